/*
 * Gives typed access to a list-item layout: a ConstraintLayout root holding an ImageView and two
 * PrefsTextView labels. inflate creates the views and hands the root to bind. bind fetches the
 * three children in field order and builds the binding only once all are found; otherwise it
 * throws with the name of the first id it could not find.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.ixtetec.inveditormc.R;
import dev.ixtetec.unlib.view.PrefsTextView;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrefsTextView appDescription;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final PrefsTextView appName;

  private ItemAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrefsTextView appDescription, @NonNull ImageView appIcon,
      @NonNull PrefsTextView appName) {
    this.rootView = rootView;
    this.appDescription = appDescription;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of parent. The optional addView
    // below does the attaching, so a null parent with attachToParent true fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appDescription;
      PrefsTextView appDescription = ViewBindings.findChildViewById(rootView, id);
      if (appDescription == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      PrefsTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. The cast requires the layout
      // root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemAppBinding((ConstraintLayout) rootView, appDescription, appIcon, appName);
    }
    // id still holds the last id tried, which is the one whose lookup failed. A missing appIcon,
    // for example, is reported by its full resource name ending in id/appIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
