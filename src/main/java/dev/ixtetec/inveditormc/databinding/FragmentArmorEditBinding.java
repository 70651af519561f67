/*
 * Wraps the views of the fragment_armor_edit layout, a FrameLayout root with twenty-five required
 * children, in typed public fields. The children come in groups for boots, chest, head, leggings
 * and offHand. Each group has a slot ImageView, a Shine FrameLayout, a text and a Shine text, and
 * offHand also has a title and a Shine title. Alongside these sit a ConstraintLayout, a plain View
 * and a ShimmerFrameLayout. inflate hands the unattached root to bind, which looks each child up
 * in a fixed order and builds the binding only when none is missing.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import dev.ixtetec.inveditormc.R;

public final class FragmentArmorEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each slot name has a plain view and a Shine twin under separate ids; bind requires both, so
   * removing either from the layout makes binding fail.
   */
  @NonNull
  public final ImageView bootsSlot;

  @NonNull
  public final FrameLayout bootsSlotShine;

  @NonNull
  public final TextView bootsText;

  @NonNull
  public final TextView bootsTextShine;

  @NonNull
  public final ImageView chestSlot;

  @NonNull
  public final FrameLayout chestSlotShine;

  @NonNull
  public final TextView chestText;

  @NonNull
  public final TextView chestTextShine;

  @NonNull
  public final ImageView headSlot;

  @NonNull
  public final FrameLayout headSlotShine;

  @NonNull
  public final TextView headText;

  @NonNull
  public final TextView headTextShine;

  @NonNull
  public final ImageView leggingsSlot;

  @NonNull
  public final FrameLayout leggingsSlotShine;

  @NonNull
  public final TextView leggingsText;

  @NonNull
  public final TextView leggingsTextShine;

  /**
   * The view under the linearLayoutCompat id must be a ConstraintLayout or a subclass, since bind
   * casts the lookup result to that type.
   */
  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  /**
   * Typed as plain View, so any widget under the loadingAnim id satisfies bind; without a cast,
   * callers can only use View methods on it.
   */
  @NonNull
  public final View loadingAnim;

  @NonNull
  public final ImageView offHandSlot;

  @NonNull
  public final FrameLayout offHandSlotShine;

  @NonNull
  public final TextView offHandText;

  @NonNull
  public final TextView offHandTextShine;

  /**
   * Only the offHand group has a title pair; the other four slot groups bind no title views.
   */
  @NonNull
  public final TextView offHandTitle;

  @NonNull
  public final TextView offHandTitleShine;

  /**
   * Bound as ShimmerFrameLayout, so the layout must declare that class or a subclass under this
   * id.
   */
  @NonNull
  public final ShimmerFrameLayout vShimmerFrameLayout;

  /**
   * Takes the root plus twenty-five children by position. With twelve TextView parameters among
   * them, a swapped pair compiles fine and silently crosses views, so keep this order identical to
   * the call in bind.
   */
  private FragmentArmorEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView bootsSlot,
      @NonNull FrameLayout bootsSlotShine, @NonNull TextView bootsText,
      @NonNull TextView bootsTextShine, @NonNull ImageView chestSlot,
      @NonNull FrameLayout chestSlotShine, @NonNull TextView chestText,
      @NonNull TextView chestTextShine, @NonNull ImageView headSlot,
      @NonNull FrameLayout headSlotShine, @NonNull TextView headText,
      @NonNull TextView headTextShine, @NonNull ImageView leggingsSlot,
      @NonNull FrameLayout leggingsSlotShine, @NonNull TextView leggingsText,
      @NonNull TextView leggingsTextShine, @NonNull ConstraintLayout linearLayoutCompat,
      @NonNull View loadingAnim, @NonNull ImageView offHandSlot,
      @NonNull FrameLayout offHandSlotShine, @NonNull TextView offHandText,
      @NonNull TextView offHandTextShine, @NonNull TextView offHandTitle,
      @NonNull TextView offHandTitleShine, @NonNull ShimmerFrameLayout vShimmerFrameLayout) {
    this.rootView = rootView;
    this.bootsSlot = bootsSlot;
    this.bootsSlotShine = bootsSlotShine;
    this.bootsText = bootsText;
    this.bootsTextShine = bootsTextShine;
    this.chestSlot = chestSlot;
    this.chestSlotShine = chestSlotShine;
    this.chestText = chestText;
    this.chestTextShine = chestTextShine;
    this.headSlot = headSlot;
    this.headSlotShine = headSlotShine;
    this.headText = headText;
    this.headTextShine = headTextShine;
    this.leggingsSlot = leggingsSlot;
    this.leggingsSlotShine = leggingsSlotShine;
    this.leggingsText = leggingsText;
    this.leggingsTextShine = leggingsTextShine;
    this.linearLayoutCompat = linearLayoutCompat;
    this.loadingAnim = loadingAnim;
    this.offHandSlot = offHandSlot;
    this.offHandSlotShine = offHandSlotShine;
    this.offHandText = offHandText;
    this.offHandTextShine = offHandTextShine;
    this.offHandTitle = offHandTitle;
    this.offHandTitleShine = offHandTitleShine;
    this.vShimmerFrameLayout = vShimmerFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArmorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no layout params derived from one; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArmorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated FrameLayout rather than parent, which
    // bind's cast relies on; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_armor_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArmorEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // Lookups run in the order below, so the reported id is the earliest missing one in that
    // order, not in the layout. Example: if headTextShine, the twelfth lookup, is absent, eleven
    // lookups have succeeded, id holds R.id.headTextShine at the break and the last thirteen are
    // skipped.
    missingId: {
      id = R.id.bootsSlot;
      // findChildViewById walks rootView's children and returns the first match, never rootView
      // itself; a non-ViewGroup root yields null here and fails on this first id.
      ImageView bootsSlot = ViewBindings.findChildViewById(rootView, id);
      if (bootsSlot == null) {
        break missingId;
      }

      id = R.id.bootsSlotShine;
      FrameLayout bootsSlotShine = ViewBindings.findChildViewById(rootView, id);
      if (bootsSlotShine == null) {
        break missingId;
      }

      id = R.id.bootsText;
      TextView bootsText = ViewBindings.findChildViewById(rootView, id);
      if (bootsText == null) {
        break missingId;
      }

      id = R.id.bootsTextShine;
      TextView bootsTextShine = ViewBindings.findChildViewById(rootView, id);
      if (bootsTextShine == null) {
        break missingId;
      }

      id = R.id.chestSlot;
      ImageView chestSlot = ViewBindings.findChildViewById(rootView, id);
      if (chestSlot == null) {
        break missingId;
      }

      id = R.id.chestSlotShine;
      FrameLayout chestSlotShine = ViewBindings.findChildViewById(rootView, id);
      if (chestSlotShine == null) {
        break missingId;
      }

      id = R.id.chestText;
      TextView chestText = ViewBindings.findChildViewById(rootView, id);
      if (chestText == null) {
        break missingId;
      }

      id = R.id.chestTextShine;
      TextView chestTextShine = ViewBindings.findChildViewById(rootView, id);
      if (chestTextShine == null) {
        break missingId;
      }

      id = R.id.headSlot;
      ImageView headSlot = ViewBindings.findChildViewById(rootView, id);
      if (headSlot == null) {
        break missingId;
      }

      id = R.id.headSlotShine;
      FrameLayout headSlotShine = ViewBindings.findChildViewById(rootView, id);
      if (headSlotShine == null) {
        break missingId;
      }

      id = R.id.headText;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.headTextShine;
      TextView headTextShine = ViewBindings.findChildViewById(rootView, id);
      if (headTextShine == null) {
        break missingId;
      }

      id = R.id.leggingsSlot;
      ImageView leggingsSlot = ViewBindings.findChildViewById(rootView, id);
      if (leggingsSlot == null) {
        break missingId;
      }

      id = R.id.leggingsSlotShine;
      FrameLayout leggingsSlotShine = ViewBindings.findChildViewById(rootView, id);
      if (leggingsSlotShine == null) {
        break missingId;
      }

      id = R.id.leggingsText;
      TextView leggingsText = ViewBindings.findChildViewById(rootView, id);
      if (leggingsText == null) {
        break missingId;
      }

      id = R.id.leggingsTextShine;
      TextView leggingsTextShine = ViewBindings.findChildViewById(rootView, id);
      if (leggingsTextShine == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      ConstraintLayout linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.loadingAnim;
      // Any View subclass passes here, so this check only proves that the id exists.
      View loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.offHandSlot;
      ImageView offHandSlot = ViewBindings.findChildViewById(rootView, id);
      if (offHandSlot == null) {
        break missingId;
      }

      id = R.id.offHandSlotShine;
      FrameLayout offHandSlotShine = ViewBindings.findChildViewById(rootView, id);
      if (offHandSlotShine == null) {
        break missingId;
      }

      id = R.id.offHandText;
      TextView offHandText = ViewBindings.findChildViewById(rootView, id);
      if (offHandText == null) {
        break missingId;
      }

      id = R.id.offHandTextShine;
      TextView offHandTextShine = ViewBindings.findChildViewById(rootView, id);
      if (offHandTextShine == null) {
        break missingId;
      }

      id = R.id.offHandTitle;
      TextView offHandTitle = ViewBindings.findChildViewById(rootView, id);
      if (offHandTitle == null) {
        break missingId;
      }

      id = R.id.offHandTitleShine;
      TextView offHandTitleShine = ViewBindings.findChildViewById(rootView, id);
      if (offHandTitleShine == null) {
        break missingId;
      }

      id = R.id.vShimmerFrameLayout;
      ShimmerFrameLayout vShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vShimmerFrameLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout or a subclass; the arguments follow the
      // constructor's order exactly.
      return new FragmentArmorEditBinding((FrameLayout) rootView, bootsSlot, bootsSlotShine,
          bootsText, bootsTextShine, chestSlot, chestSlotShine, chestText, chestTextShine, headSlot,
          headSlotShine, headText, headTextShine, leggingsSlot, leggingsSlotShine, leggingsText,
          leggingsTextShine, linearLayoutCompat, loadingAnim, offHandSlot, offHandSlotShine,
          offHandText, offHandTextShine, offHandTitle, offHandTitleShine, vShimmerFrameLayout);
    }
    // getResourceName gives the package:type/entry name of the last id tried, which is always the
    // one whose lookup returned null, since the only way to reach this line is a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
