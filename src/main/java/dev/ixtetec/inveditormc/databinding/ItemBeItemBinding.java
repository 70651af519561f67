/*
 * Builds a typed holder for the item_be_item layout: a FrameLayout root with one image slot and
 * two PrefsTextView labels. Both inflate overloads end in bind, and callers can also pass an
 * already inflated view to bind directly. bind looks up every child before it constructs the
 * holder, so a returned instance has all of its fields set.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.ixtetec.inveditormc.R;
import dev.ixtetec.unlib.view.PrefsTextView;

public final class ItemBeItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final PrefsTextView additionalInfo;
    
    @NonNull
    public final ImageView itemSlot;
    
    @NonNull
    public final PrefsTextView title;

    /**
     * Private, so bind is the only way to get an instance, and every reference has been checked
     * for null before it arrives here.
     */
    private ItemBeItemBinding(@NonNull FrameLayout rootView, @NonNull PrefsTextView additionalInfo,
            @NonNull ImageView itemSlot, @NonNull PrefsTextView title) {
        this.rootView = rootView;
        this.additionalInfo = additionalInfo;
        this.itemSlot = itemSlot;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters. Attaching is
        // forced off here and done below on request, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_be_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBeItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before it searches, so after a break the id names the first
        // child that was not found. For example, if additionalInfo is found but itemSlot is not,
        // the exception reports itemSlot's resource name and title is never searched.
        missingId: {
            id = R.id.additionalInfo;
            PrefsTextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfo == null) {
                break missingId;
            }

            id = R.id.itemSlot;
            ImageView itemSlot = ViewBindings.findChildViewById(rootView, id);
            if (itemSlot == null) {
                break missingId;
            }

            id = R.id.title;
            PrefsTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type fails here
            // with ClassCastException.
            return new ItemBeItemBinding((FrameLayout) rootView, additionalInfo, itemSlot, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
