/*
 * Inflates or binds the dialog_edit layout and exposes its two views, an EditText and a TextView,
 * as final fields. Inflation goes through bind, which finds bannerName and then shareMessage below
 * the root. If either is absent, bind throws a NullPointerException that names the first one
 * missing.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.ixtetec.inveditormc.R;

/**
 * Typed handles to the views of R.layout.dialog_edit; every field is non-null once bind returns.
 */
public final class DialogEditBinding implements ViewBinding {
    /**
     * The layout root, which getRoot returns typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText bannerName;

    @NonNull
    public final TextView shareMessage;

    private DialogEditBinding(@NonNull LinearLayout rootView, @NonNull EditText bannerName,
            @NonNull TextView shareMessage) {
        this.rootView = rootView;
        this.bannerName = bannerName;
        this.shareMessage = shareMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attaching is done separately so that bind gets
        // the layout root, not the parent.
        View root = inflater.inflate(R.layout.dialog_edit, parent, false);
        // When this is true, the parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id looked up, so a break reports the first view that was not found.
        missingId: {
            id = R.id.bannerName;
            // Searches below rootView only, so the root itself never matches.
            EditText bannerName = ViewBindings.findChildViewById(rootView, id);
            if (bannerName == null) {
                break missingId;
            }

            id = R.id.shareMessage;
            TextView shareMessage = ViewBindings.findChildViewById(rootView, id);
            if (shareMessage == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other view throws ClassCastException here.
            return new DialogEditBinding((LinearLayout) rootView, bannerName, shareMessage);
        }
        // Example: a layout that has bannerName but no shareMessage reaches here with id equal to
        // R.id.shareMessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
