/*
 * Wraps the fragment_recycler_list_shimmer layout's FrameLayout root and its three required
 * children, a plain View, a RecyclerView and a ShimmerFrameLayout, in typed fields; inflate passes
 * the unattached root to bind, which returns a binding only when all three ids are found.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import dev.ixtetec.inveditormc.R;

public final class FragmentRecyclerListShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget under the empty id.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout vShimmerFrameLayout;

  private FragmentRecyclerListShimmerBinding(@NonNull FrameLayout rootView, @NonNull View empty,
      @NonNull RecyclerView list, @NonNull ShimmerFrameLayout vShimmerFrameLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.vShimmerFrameLayout = vShimmerFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the FrameLayout itself; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_recycler_list_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerListShimmerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // Example: if empty is found but list is not, the break leaves id at R.id.list, the shimmer
    // lookup never runs, and the message ends in ":id/list".
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.vShimmerFrameLayout;
      ShimmerFrameLayout vShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vShimmerFrameLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentRecyclerListShimmerBinding((FrameLayout) rootView, empty, list,
          vShimmerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
