/*
 * Builds a typed holder for the item_menu layout: a FrameLayout root with two PrefsTextView
 * labels. The inflate overloads create the view and then defer to bind. bind looks up both labels
 * and returns a holder only when both exist.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.ixtetec.inveditormc.R;
import dev.ixtetec.unlib.view.PrefsTextView;

public final class ItemMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final PrefsTextView subtitle;
    
    @NonNull
    public final PrefsTextView title;

    private ItemMenuBinding(@NonNull FrameLayout rootView, @NonNull PrefsTextView subtitle,
            @NonNull PrefsTextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false during inflation, so the parent only supplies layout
        // parameters. The optional addView below needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuBinding bind(@NonNull View rootView) {
        int id;
        // The lookups share one id variable so that a break leaves it holding the missing child's
        // id. If subtitle is absent, title is never searched and the error names subtitle.
        missingId: {
            id = R.id.subtitle;
            PrefsTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            PrefsTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The root must be a FrameLayout, or the cast
            // throws ClassCastException.
            return new ItemMenuBinding((FrameLayout) rootView, subtitle, title);
        }
        // getResourceName turns the numeric id into its package, type and entry name so that the
        // exception message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
