/*
 * Inflates or binds the dialog_choose_be_item layout and exposes its four views by id. Both
 * inflate overloads end in bind. bind looks up each view below the root in declaration order,
 * casts the root to LinearLayout and hands everything to the private constructor. The first
 * missing id ends the lookup with a NullPointerException that names it.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.ixtetec.inveditormc.R;

/**
 * Typed handles to the views of R.layout.dialog_choose_be_item; every field is non-null once
 * bind returns.
 */
public final class DialogChooseBeItemBinding implements ViewBinding {
    /**
     * The layout root itself, which is not found by id. getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText enchantmentLevel;

    @NonNull
    public final LinearLayout enchantmentLevelLayout;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final EditText itemsSearch;

    private DialogChooseBeItemBinding(@NonNull LinearLayout rootView,
            @NonNull EditText enchantmentLevel, @NonNull LinearLayout enchantmentLevelLayout,
            @NonNull RecyclerView itemsList, @NonNull EditText itemsSearch) {
        this.rootView = rootView;
        this.enchantmentLevel = enchantmentLevel;
        this.enchantmentLevelLayout = enchantmentLevelLayout;
        this.itemsList = itemsList;
        this.itemsSearch = itemsSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseBeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseBeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are made for it. Attaching is done
        // by hand below so that bind always receives the layout root; inflating with attach set to
        // true would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_choose_be_item, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated and bound views go through the same checks as a view bound directly.
        return bind(root);
    }

    @NonNull
    public static DialogChooseBeItemBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id looked up, so a break reports the first view that was not found.
        missingId: {
            id = R.id.enchantmentLevel;
            EditText enchantmentLevel = ViewBindings.findChildViewById(rootView, id);
            if (enchantmentLevel == null) {
                break missingId;
            }

            id = R.id.enchantmentLevelLayout;
            LinearLayout enchantmentLevelLayout = ViewBindings.findChildViewById(rootView, id);
            if (enchantmentLevelLayout == null) {
                break missingId;
            }

            id = R.id.itemsList;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.itemsSearch;
            EditText itemsSearch = ViewBindings.findChildViewById(rootView, id);
            if (itemsSearch == null) {
                break missingId;
            }

            // The cast holds only for a LinearLayout root; a view of any other type throws
            // ClassCastException here, after all four lookups succeed.
            return new DialogChooseBeItemBinding((LinearLayout) rootView, enchantmentLevel,
                    enchantmentLevelLayout, itemsList, itemsSearch);
        }
        // Example: with itemsList missing, enchantmentLevel and enchantmentLevelLayout are found,
        // the break leaves id at R.id.itemsList, and itemsSearch is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
