/*
 * Builds a typed holder for the item_shimmer_image_title layout: a ConstraintLayout root with two
 * CardView children. Inflation goes through the three-argument inflate, which attaches the view
 * only on request and then hands it to bind. bind checks that both cards exist before it
 * constructs the immutable holder.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.ixtetec.inveditormc.R;

public final class ItemShimmerImageTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final CardView name;
    
    @NonNull
    public final CardView thumbnail;

    private ItemShimmerImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView name,
            @NonNull CardView thumbnail) {
        this.rootView = rootView;
        this.name = name;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShimmerImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShimmerImageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters during inflation. Attaching happens
        // separately below and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_shimmer_image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShimmerImageTitleBinding bind(@NonNull View rootView) {
        int id;
        // Both child fields are CardView rather than text or image views. The lookup casts to
        // CardView on assignment, so a differently typed view under either id throws
        // ClassCastException.
        missingId: {
            id = R.id.name;
            CardView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Searched only after name is found. If thumbnail is missing, id now holds its value,
            // and that is the resource the exception names.
            id = R.id.thumbnail;
            CardView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout.
            return new ItemShimmerImageTitleBinding((ConstraintLayout) rootView, name, thumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
