/*
 * Wraps the views of the dialog_edit_tile_entity layout in typed fields. inflate loads the layout
 * and passes its root to bind, which finds each of the ten required children by id and builds an
 * instance only when all of them are present. Callers then use the public final fields and
 * getRoot. A layout that lacks any of the ids makes bind throw rather than return a partial
 * binding.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dev.ixtetec.inveditormc.R;
import dev.ixtetec.unlib.view.PrefsTextView;

public final class DialogEditTileEntityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView chestList;

  @NonNull
  public final PrefsTextView chestLootTitle;

  @NonNull
  public final MaterialButton colorButton;

  @NonNull
  public final PrefsTextView colorTitle;

  @NonNull
  public final MaterialButton entityButton;

  @NonNull
  public final PrefsTextView entityTitle;

  @NonNull
  public final MaterialButton plantButton;

  @NonNull
  public final PrefsTextView plantTitle;

  @NonNull
  public final PrefsTextView tileInfo;

  @NonNull
  public final PrefsTextView tileName;

  private DialogEditTileEntityBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView chestList, @NonNull PrefsTextView chestLootTitle,
      @NonNull MaterialButton colorButton, @NonNull PrefsTextView colorTitle,
      @NonNull MaterialButton entityButton, @NonNull PrefsTextView entityTitle,
      @NonNull MaterialButton plantButton, @NonNull PrefsTextView plantTitle,
      @NonNull PrefsTextView tileInfo, @NonNull PrefsTextView tileName) {
    this.rootView = rootView;
    this.chestList = chestList;
    this.chestLootTitle = chestLootTitle;
    this.colorButton = colorButton;
    this.colorTitle = colorTitle;
    this.entityButton = entityButton;
    this.entityTitle = entityTitle;
    this.plantButton = plantButton;
    this.plantTitle = plantTitle;
    this.tileInfo = tileInfo;
    this.tileName = tileName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTileEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTileEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; bind needs that NestedScrollView, and attaching is done by hand below. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_edit_tile_entity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTileEntityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // id is declared outside the labeled block so the last id tried survives the break. Example:
    // if chestList is found but chestLootTitle is missing, id holds R.id.chestLootTitle and the
    // message ends in ":id/chestLootTitle".
    missingId: {
      id = R.id.chestList;
      // findChildViewById searches rootView's children, not rootView itself, and gives null if
      // rootView is not a ViewGroup; a view of another class under this id fails the implicit cast
      // with ClassCastException.
      RecyclerView chestList = ViewBindings.findChildViewById(rootView, id);
      if (chestList == null) {
        break missingId;
      }

      id = R.id.chestLootTitle;
      PrefsTextView chestLootTitle = ViewBindings.findChildViewById(rootView, id);
      if (chestLootTitle == null) {
        break missingId;
      }

      id = R.id.colorButton;
      MaterialButton colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.colorTitle;
      PrefsTextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.entityButton;
      MaterialButton entityButton = ViewBindings.findChildViewById(rootView, id);
      if (entityButton == null) {
        break missingId;
      }

      id = R.id.entityTitle;
      PrefsTextView entityTitle = ViewBindings.findChildViewById(rootView, id);
      if (entityTitle == null) {
        break missingId;
      }

      id = R.id.plantButton;
      MaterialButton plantButton = ViewBindings.findChildViewById(rootView, id);
      if (plantButton == null) {
        break missingId;
      }

      id = R.id.plantTitle;
      PrefsTextView plantTitle = ViewBindings.findChildViewById(rootView, id);
      if (plantTitle == null) {
        break missingId;
      }

      id = R.id.tileInfo;
      PrefsTextView tileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tileInfo == null) {
        break missingId;
      }

      id = R.id.tileName;
      PrefsTextView tileName = ViewBindings.findChildViewById(rootView, id);
      if (tileName == null) {
        break missingId;
      }

      // rootView must itself be a NestedScrollView, or this cast throws even after all ten
      // children were found.
      return new DialogEditTileEntityBinding((NestedScrollView) rootView, chestList,
          chestLootTitle, colorButton, colorTitle, entityButton, entityTitle, plantButton,
          plantTitle, tileInfo, tileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
