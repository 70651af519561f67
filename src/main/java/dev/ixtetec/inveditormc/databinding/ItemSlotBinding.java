/*
 * Builds a typed holder for the item_slot layout: a FrameLayout root with an ImageView slot and
 * two plain TextView labels, pos and title. The inflate overloads inflate the layout, optionally
 * attach it and delegate to bind. bind resolves the three children in order and constructs the
 * holder only when all of them are present.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.ixtetec.inveditormc.R;

public final class ItemSlotBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final ImageView itemSlot;
    
    @NonNull
    public final TextView pos;
    
    @NonNull
    public final TextView title;

    private ItemSlotBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemSlot, @NonNull TextView pos,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.itemSlot = itemSlot;
        this.pos = pos;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets the parent shape the layout parameters without
        // adding the view. The explicit addView below is the only attach path and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlotBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break reports the first absent child. For
        // example, if itemSlot and pos are found but title is missing, the message names title.
        missingId: {
            id = R.id.itemSlot;
            ImageView itemSlot = ViewBindings.findChildViewById(rootView, id);
            if (itemSlot == null) {
                break missingId;
            }

            id = R.id.pos;
            // pos and title are plain TextView fields. A PrefsTextView under these ids would still
            // match, as long as it extends TextView.
            TextView pos = ViewBindings.findChildViewById(rootView, id);
            if (pos == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The FrameLayout cast fails with ClassCastException if the layout root is of another
            // type.
            return new ItemSlotBinding((FrameLayout) rootView, itemSlot, pos, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
