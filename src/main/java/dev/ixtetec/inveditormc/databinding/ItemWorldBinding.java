/*
 * Builds a typed holder for the item_world layout: a FrameLayout root with two PrefsTextView
 * labels and a world icon. Unlike the card variant, there is no separate click container. The
 * inflate path and the direct bind path both end in bind, which verifies the three children before
 * building the holder.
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

public final class ItemWorldBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final PrefsTextView subtitle;
    
    @NonNull
    public final PrefsTextView title;
    
    @NonNull
    public final ImageView worldIcon;

    private ItemWorldBinding(@NonNull FrameLayout rootView, @NonNull PrefsTextView subtitle,
            @NonNull PrefsTextView title, @NonNull ImageView worldIcon) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.worldIcon = worldIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is kept false during inflation. The view is added to parent only below, so
        // passing a null parent together with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_world, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorldBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its id, so breaking out leaves the id of the missing child for
        // the message below. If subtitle is missing, the later lookups are skipped.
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

            id = R.id.worldIcon;
            // Cast to ImageView on assignment, so a view of another type under worldIcon throws
            // ClassCastException rather than being treated as missing.
            ImageView worldIcon = ViewBindings.findChildViewById(rootView, id);
            if (worldIcon == null) {
                break missingId;
            }

            return new ItemWorldBinding((FrameLayout) rootView, subtitle, title, worldIcon);
        }
        // Reached only through a break. The resource name of the stored id is added to the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
