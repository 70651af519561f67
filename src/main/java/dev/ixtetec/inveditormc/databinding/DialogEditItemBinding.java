/*
 * Inflates or binds the dialog_edit_item layout, whose root is a ScrollView, and exposes five
 * views by id. bind looks them up below the root in declaration order. It either builds the
 * binding or throws a NullPointerException naming the first id that is absent. The inflate
 * overloads only produce the root and pass it to bind.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.ixtetec.inveditormc.R;

/**
 * Typed handles to the views of R.layout.dialog_edit_item; every field is non-null once bind
 * returns. states is the row container that state_pair_layout rows are inflated into.
 */
public final class DialogEditItemBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so the whole content scrolls as one unit once it grows taller than the
     * root.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button addState;

    @NonNull
    public final EditText damage;

    @NonNull
    public final EditText itemName;

    @NonNull
    public final TextView shareMessage;

    /**
     * Only the container is bound. Rows added to it at run time are reached through its children,
     * not through fields of this binding.
     */
    @NonNull
    public final LinearLayout states;

    private DialogEditItemBinding(@NonNull ScrollView rootView, @NonNull Button addState,
            @NonNull EditText damage, @NonNull EditText itemName, @NonNull TextView shareMessage,
            @NonNull LinearLayout states) {
        this.rootView = rootView;
        this.addState = addState;
        this.damage = damage;
        this.itemName = itemName;
        this.shareMessage = shareMessage;
        this.states = states;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attaching is done below so that bind receives
        // the layout root, not the parent.
        View root = inflater.inflate(R.layout.dialog_edit_item, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditItemBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id looked up, so a break reports the first view that was not found.
        missingId: {
            // Lookups run in declaration order, and the first one that fails stops the rest.
            id = R.id.addState;
            Button addState = ViewBindings.findChildViewById(rootView, id);
            if (addState == null) {
                break missingId;
            }

            id = R.id.damage;
            EditText damage = ViewBindings.findChildViewById(rootView, id);
            if (damage == null) {
                break missingId;
            }

            id = R.id.itemName;
            EditText itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.shareMessage;
            TextView shareMessage = ViewBindings.findChildViewById(rootView, id);
            if (shareMessage == null) {
                break missingId;
            }

            id = R.id.states;
            LinearLayout states = ViewBindings.findChildViewById(rootView, id);
            if (states == null) {
                break missingId;
            }

            // The cast needs a ScrollView root. Binding a view of any other type throws
            // ClassCastException, but only after all five lookups succeed.
            return new DialogEditItemBinding((ScrollView) rootView, addState, damage, itemName,
                    shareMessage, states);
        }
        // Example: if states were missing, the four earlier lookups pass, id ends as R.id.states,
        // and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
