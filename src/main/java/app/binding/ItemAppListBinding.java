/*
 * Binds one row layout for a list of apps, holding a check box, an icon and a name text under a
 * ConstraintLayout root. inflate creates the row and passes it to bind. bind checks the three
 * children in order and builds the binding only when all exist; otherwise it throws with the
 * missing child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemAppListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox appLockUnlockCheckBox;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appNameText;

  private ItemAppListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox appLockUnlockCheckBox, @NonNull ImageView appIcon,
      @NonNull TextView appNameText) {
    this.rootView = rootView;
    this.appLockUnlockCheckBox = appLockUnlockCheckBox;
    this.appIcon = appIcon;
    this.appNameText = appNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets it supply layout parameters without adding
    // the row. True makes addView run here, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.mn_app_lc_item_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.cbItemAppLockUnlock;
      // The check box is looked up first, so it is the one reported when several children are
      // absent.
      MaterialCheckBox appLockUnlockCheckBox =
          (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (appLockUnlockCheckBox == null) {
        break missingId;
      }

      id = ViewIds.ivItemAppIcon;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = ViewIds.tvItemAppName;
      TextView appNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      // All three lookups succeeded here, so none of the constructor arguments is null. The root
      // cast needs a ConstraintLayout.
      return new ItemAppListBinding((ConstraintLayout) rootView, appLockUnlockCheckBox, appIcon,
          appNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
