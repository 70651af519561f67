/*
 * Builds a typed holder for the layout_target layout: a ConstraintLayout root with two Buttons and
 * a TextView. Callers inflate through either overload or wrap an existing view with bind. Either
 * way, bind resolves all three children before the holder exists, so its fields can be used
 * without null checks.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.ixtetec.inveditormc.R;

public final class LayoutTargetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final Button closeSpotlight;
    
    @NonNull
    public final Button closeTarget;
    
    @NonNull
    public final TextView customText;

    private LayoutTargetBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeSpotlight,
            @NonNull Button closeTarget, @NonNull TextView customText) {
        this.rootView = rootView;
        this.closeSpotlight = closeSpotlight;
        this.closeTarget = closeTarget;
        this.customText = customText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout parameters only. Attaching is done separately below and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTargetBinding bind(@NonNull View rootView) {
        int id;
        // The resource ids are snake case (close_spotlight, close_target, custom_text), while the
        // fields are camel case. Renaming an id in the layout means changing the R.id reference
        // here as well.
        missingId: {
            id = R.id.close_spotlight;
            // Assigned as Button, so a view of another type under this id throws
            // ClassCastException.
            Button closeSpotlight = ViewBindings.findChildViewById(rootView, id);
            if (closeSpotlight == null) {
                break missingId;
            }

            id = R.id.close_target;
            Button closeTarget = ViewBindings.findChildViewById(rootView, id);
            if (closeTarget == null) {
                break missingId;
            }

            // Searched last. If it is the only one missing, id holds custom_text when the block is
            // left, and the error names it.
            id = R.id.custom_text;
            TextView customText = ViewBindings.findChildViewById(rootView, id);
            if (customText == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, or the cast throws.
            return new LayoutTargetBinding((ConstraintLayout) rootView, closeSpotlight, closeTarget, customText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
