/*
 * Binds a card layout holding a single image, exposing the card as root and the image as
 * intruderImage. inflate creates the card and then calls bind, which checks for that one child and
 * either builds the binding or throws a NullPointerException naming its resource.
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

public final class ItemIntruderPhotoBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView intruderImage;

  private ItemIntruderPhotoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView intruderImage) {
    this.rootView = rootView;
    this.intruderImage = intruderImage;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntruderPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the card is added to parent by hand, so
    // parent must be non-null in that case.
    View root = inflater.inflate(LayoutIds.mn_app_lc_item_intruder_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntruderPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view when it is missing.
    int id;
    missingId: {
      id = ViewIds.ivItemIntruder;
      ImageView intruderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (intruderImage == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ItemIntruderPhotoBinding((MaterialCardView) rootView, intruderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
