/*
 * Wraps the views of the dialog_fragment_edit_slot layout, a ConstraintLayout root with thirteen
 * required children, in typed public fields. inflate loads the layout without letting the inflater
 * attach it and forwards the root to bind. bind looks the children up one by one and constructs
 * the binding only after every lookup succeeds; otherwise it throws, naming the first id it could
 * not find. No state is kept beyond the view references.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import dev.ixtetec.inveditormc.R;
import dev.ixtetec.unlib.view.PrefsTextView;

public final class DialogFragmentEditSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout changeItem;

  @NonNull
  public final PrefsTextView countTitle;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ChipGroup enchantmentsGroup;

  @NonNull
  public final PrefsTextView itemEnchantments;

  @NonNull
  public final PrefsTextView itemName;

  @NonNull
  public final PrefsTextView itemTitle;

  @NonNull
  public final EditText slotCount;

  @NonNull
  public final PrefsTextView slotEditorTitle;

  @NonNull
  public final Button storeNewStackSize;

  @NonNull
  public final Button storeNewTag;

  @NonNull
  public final EditText tagEdit;

  @NonNull
  public final PrefsTextView tagTitle;

  /**
   * Argument order must match the call in bind; since several parameters share the PrefsTextView,
   * EditText or Button type, swapping two of them would still compile but wire the wrong views.
   */
  private DialogFragmentEditSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout changeItem, @NonNull PrefsTextView countTitle,
      @NonNull ImageView editIcon, @NonNull ChipGroup enchantmentsGroup,
      @NonNull PrefsTextView itemEnchantments, @NonNull PrefsTextView itemName,
      @NonNull PrefsTextView itemTitle, @NonNull EditText slotCount,
      @NonNull PrefsTextView slotEditorTitle, @NonNull Button storeNewStackSize,
      @NonNull Button storeNewTag, @NonNull EditText tagEdit, @NonNull PrefsTextView tagTitle) {
    this.rootView = rootView;
    this.changeItem = changeItem;
    this.countTitle = countTitle;
    this.editIcon = editIcon;
    this.enchantmentsGroup = enchantmentsGroup;
    this.itemEnchantments = itemEnchantments;
    this.itemName = itemName;
    this.itemTitle = itemTitle;
    this.slotCount = slotCount;
    this.slotEditorTitle = slotEditorTitle;
    this.storeNewStackSize = storeNewStackSize;
    this.storeNewTag = storeNewTag;
    this.tagEdit = tagEdit;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEditSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view comes back unattached, without params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_edit_slot, parent, false);
    // Attaching here instead of in the inflate call keeps root pointing at the ConstraintLayout
    // that bind casts; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEditSlotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // Example: if changeItem, countTitle and editIcon exist but enchantmentsGroup does not, the
    // break leaves id at R.id.enchantmentsGroup and the other nine lookups never run.
    missingId: {
      id = R.id.changeItem;
      FrameLayout changeItem = ViewBindings.findChildViewById(rootView, id);
      if (changeItem == null) {
        break missingId;
      }

      id = R.id.countTitle;
      PrefsTextView countTitle = ViewBindings.findChildViewById(rootView, id);
      if (countTitle == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.enchantmentsGroup;
      ChipGroup enchantmentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (enchantmentsGroup == null) {
        break missingId;
      }

      // The id here is item_enchantments while the field is itemEnchantments, so a failure reports
      // ":id/item_enchantments"; renaming the id in the layout means changing this R.id reference,
      // not the field.
      id = R.id.item_enchantments;
      PrefsTextView itemEnchantments = ViewBindings.findChildViewById(rootView, id);
      if (itemEnchantments == null) {
        break missingId;
      }

      id = R.id.itemName;
      PrefsTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      PrefsTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.slotCount;
      // slotCount and tagEdit are typed EditText, so the layout may declare EditText or any
      // subclass under these ids; any other widget type fails with ClassCastException.
      EditText slotCount = ViewBindings.findChildViewById(rootView, id);
      if (slotCount == null) {
        break missingId;
      }

      id = R.id.slotEditorTitle;
      PrefsTextView slotEditorTitle = ViewBindings.findChildViewById(rootView, id);
      if (slotEditorTitle == null) {
        break missingId;
      }

      id = R.id.storeNewStackSize;
      // Typed as plain Button, so any Button subclass in the layout passes.
      Button storeNewStackSize = ViewBindings.findChildViewById(rootView, id);
      if (storeNewStackSize == null) {
        break missingId;
      }

      id = R.id.storeNewTag;
      Button storeNewTag = ViewBindings.findChildViewById(rootView, id);
      if (storeNewTag == null) {
        break missingId;
      }

      id = R.id.tagEdit;
      EditText tagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tagEdit == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      PrefsTextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root handed to bind is a ConstraintLayout.
      return new DialogFragmentEditSlotBinding((ConstraintLayout) rootView, changeItem, countTitle,
          editIcon, enchantmentsGroup, itemEnchantments, itemName, itemTitle, slotCount,
          slotEditorTitle, storeNewStackSize, storeNewTag, tagEdit, tagTitle);
    }
    // Resources.getResourceName yields the package:type/entry form, so the message names the
    // missing id in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
