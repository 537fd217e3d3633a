/*
 * Binds a card layout for one theme choice, with the theme image and a second image named for its
 * checked state. inflate creates the card and calls bind. bind requires both images in order and
 * throws with the first missing one's resource name; otherwise it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemSelectThemeBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final ImageView themeCheckedImage;

  private ItemSelectThemeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView themeImage, @NonNull ImageView themeCheckedImage) {
    this.rootView = rootView;
    this.themeImage = themeImage;
    this.themeCheckedImage = themeCheckedImage;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the card to parent directly, so parent must then be non-null. False
    // only uses parent for layout parameters.
    View root = inflater.inflate(LayoutIds.mn_app_lc_item_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.ivTheme;
      ImageView themeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      // Reached only when ivTheme was found, so a missing ivThemeChecked is reported only if the
      // first image exists.
      id = ViewIds.ivThemeChecked;
      ImageView themeCheckedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeCheckedImage == null) {
        break missingId;
      }

      // The root cast requires a MaterialCardView.
      return new ItemSelectThemeBinding((MaterialCardView) rootView, themeImage, themeCheckedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
