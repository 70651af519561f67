/*
 * Builds a typed holder for the item_big_world layout: a CardView root with a clickable
 * FrameLayout, a world icon and two PrefsTextView labels. inflate(inflater) calls the
 * three-argument inflate with no parent. That overload inflates the layout, optionally attaches it
 * and hands the view to bind. bind resolves the four children in a fixed order and either returns
 * a fully populated holder or throws on the first child it cannot find.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.ixtetec.inveditormc.R;
import dev.ixtetec.unlib.view.PrefsTextView;

public final class ItemBigWorldBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    
    @NonNull
    public final PrefsTextView subtitle;
    
    @NonNull
    public final PrefsTextView title;
    
    @NonNull
    public final FrameLayout worldClick;
    
    @NonNull
    public final ImageView worldIcon;

    private ItemBigWorldBinding(@NonNull CardView rootView, @NonNull PrefsTextView subtitle,
            @NonNull PrefsTextView title, @NonNull FrameLayout worldClick, @NonNull ImageView worldIcon) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.worldClick = worldClick;
        this.worldIcon = worldIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBigWorldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBigWorldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps the parent's layout parameters without adding
        // the view. addView then runs only when requested, so a null parent with attachToParent
        // true fails at that call.
        View root = inflater.inflate(R.layout.item_big_world, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBigWorldBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the code after the labeled block can name
        // whichever child broke out first. With subtitle and title present but worldClick absent,
        // the message names worldClick's resource.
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

            id = R.id.worldClick;
            // The lookup's generic result is cast to FrameLayout when it is assigned, so a view of
            // another type under this id throws ClassCastException rather than returning null.
            FrameLayout worldClick = ViewBindings.findChildViewById(rootView, id);
            if (worldClick == null) {
                break missingId;
            }

            id = R.id.worldIcon;
            ImageView worldIcon = ViewBindings.findChildViewById(rootView, id);
            if (worldIcon == null) {
                break missingId;
            }

            // The root is cast to CardView, so the layout's top element must be a CardView.
            return new ItemBigWorldBinding((CardView) rootView, subtitle, title, worldClick, worldIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
