/*
 * Builds typed view handles for the main activity layout. bind looks up six views by id beneath
 * the given root, in a fixed order, and either passes them all to the private constructor or
 * throws a NullPointerException that names the first id it could not find. Every ViewDataBinding
 * override here reports that the layout has nothing to bind, so the base class's rebinding does no
 * work and only the final fields matter.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import dev.ixtetec.inveditormc.R;

/**
 * Typed handles to the views of R.layout.activity_main. MainActivity gets it from
 * DataBindingUtil.setContentView, so it is a ViewDataBinding that androidx.databinding's
 * DataBinderMapperImpl builds. The layout has no variables or expressions, so there is nothing
 * to bind or observe.
 */
public final class ActivityMainBinding extends ViewDataBinding {
    /**
     * Paired with dismissBannerMode: the banner-mode test expects both to be VISIBLE when the app
     * starts with banner extras, and GONE after the dismiss button is clicked.
     */
    @NonNull
    public final TextView addBannerMode;

    @NonNull
    public final MaterialButton dismissBannerMode;

    @NonNull
    public final FrameLayout nativeAdBanner;

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final CoordinatorLayout snackbarLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only way in, and every argument has already been checked for null by
     * the time this runs.
     */
    private ActivityMainBinding(@NonNull View rootView, @NonNull TextView addBannerMode,
            @NonNull MaterialButton dismissBannerMode, @NonNull FrameLayout nativeAdBanner,
            @NonNull BottomNavigationView navView, @NonNull CoordinatorLayout snackbarLayout,
            @NonNull MaterialToolbar toolbar) {
        // No binding adapters are used, so no DataBindingComponent, and no observed fields.
        super((Object) null, rootView, 0);
        this.addBannerMode = addBannerMode;
        this.dismissBannerMode = dismissBannerMode;
        this.nativeAdBanner = nativeAdBanner;
        this.navView = navView;
        this.snackbarLayout = snackbarLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returning false means a change to a field never schedules a rebinding. The constructor
     * registers zero observed fields in any case.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * False tells the caller that the id is not a variable of this layout, whatever the value is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    /**
     * Empty because the layout has no expressions to write into its views.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Reports no pending work to callers that check before rebinding.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Takes the view that activity_main was inflated into. DataBinderMapperImpl calls this for
     * that layout id only.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id looked up, so a break reports the first view that was not found.
        missingId: {
            // Each lookup searches the descendants of rootView. If an id in the layout is wrong or
            // renamed, the failure shows up here as the exception below, not as a null field
            // later.
            id = R.id.addBannerMode;
            TextView addBannerMode = ViewBindings.findChildViewById(rootView, id);
            if (addBannerMode == null) {
                break missingId;
            }

            id = R.id.dismissBannerMode;
            MaterialButton dismissBannerMode = ViewBindings.findChildViewById(rootView, id);
            if (dismissBannerMode == null) {
                break missingId;
            }

            id = R.id.nativeAdBanner;
            FrameLayout nativeAdBanner = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdBanner == null) {
                break missingId;
            }

            id = R.id.navView;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.snackbarLayout;
            CoordinatorLayout snackbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (snackbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMainBinding(rootView, addBannerMode, dismissBannerMode,
                    nativeAdBanner, navView, snackbarLayout, toolbar);
        }
        // Example: if the layout lacked the toolbar, the five earlier lookups succeed, id is left
        // at R.id.toolbar, and the message ends with its full resource name in the form
        // package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
