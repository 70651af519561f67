/*
 * Builds a typed holder for the state_pair_layout layout: a LinearLayoutCompat row with two
 * EditText fields for a state name and a state value. inflate creates the row and optionally
 * attaches it, then passes it to bind. bind finds both EditTexts and reuses the root itself as the
 * statePair field.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.ixtetec.inveditormc.R;

public final class StatePairLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    
    @NonNull
    public final EditText stateName;
    
    @NonNull
    public final LinearLayoutCompat statePair;
    
    @NonNull
    public final EditText stateValue;

    private StatePairLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText stateName,
            @NonNull LinearLayoutCompat statePair, @NonNull EditText stateValue) {
        this.rootView = rootView;
        this.stateName = stateName;
        this.statePair = statePair;
        this.stateValue = stateValue;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static StatePairLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatePairLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets the parent only shape the layout parameters.
        // addView below runs solely when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.state_pair_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatePairLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id carries the lookup in progress. If stateName is found but stateValue is not, the
        // exception names stateValue.
        missingId: {
            id = R.id.stateName;
            // findChildViewById searches only below rootView and never matches rootView itself,
            // which is why statePair is taken from the root by a cast instead of a lookup.
            EditText stateName = ViewBindings.findChildViewById(rootView, id);
            if (stateName == null) {
                break missingId;
            }

            // The root layout itself is the state pair container
            LinearLayoutCompat statePair = (LinearLayoutCompat) rootView;

            // Looked up after the root cast. If the root is not a LinearLayoutCompat, that cast
            // has already thrown ClassCastException and this line is never reached.
            id = R.id.stateValue;
            EditText stateValue = ViewBindings.findChildViewById(rootView, id);
            if (stateValue == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as statePair, so both fields refer to the
            // same container.
            return new StatePairLayoutBinding((LinearLayoutCompat) rootView, stateName, statePair, stateValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
