/*
 * Wraps the spinner_item layout, whose root is itself the single PrefsTextView, so the holder
 * exposes that view both as the root and as text1. No child lookup takes place, and bind cannot
 * fail for a missing id.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dev.ixtetec.inveditormc.R;
import dev.ixtetec.unlib.view.PrefsTextView;

public final class SpinnerItemBinding implements ViewBinding {
    @NonNull
    private final PrefsTextView rootView;
    
    @NonNull
    public final PrefsTextView text1;

    private SpinnerItemBinding(@NonNull PrefsTextView rootView, @NonNull PrefsTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public PrefsTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemBinding bind(@NonNull View rootView) {
        // An explicit null check is made here because, without a child lookup, nothing else would
        // touch rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // text1 and the root are the same object, since the layout has no children to search. Any
        // other view type passed in throws ClassCastException.
        PrefsTextView text1 = (PrefsTextView) rootView;
        return new SpinnerItemBinding((PrefsTextView) rootView, text1);
    }
}
