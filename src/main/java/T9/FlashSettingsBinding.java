/*
 * Holds the views of the flash settings panel under a ConstraintLayout root: four plain image
 * views, a close icon, the swFlash switch and one text view. bind finds all seven by id in field
 * order and creates the binding only if every one exists. The first missing id ends the search and
 * is reported in a NullPointerException.
 */
package T9;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.ids.ViewIds;

public final class FlashSettingsBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView10;

  public final ImageView imageView11;

  public final ImageView imageView7;

  public final ImageView imageView9;

  public final ImageView ivCloseDrawer;

  public final Switch swFlash;

  public final TextView textView;

  private FlashSettingsBinding(ConstraintLayout rootView, ImageView imageView10,
      ImageView imageView11, ImageView imageView7, ImageView imageView9,
      ImageView ivCloseDrawer, Switch swFlash, TextView textView) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.ivCloseDrawer = ivCloseDrawer;
    this.swFlash = swFlash;
    this.textView = textView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView. A view found under an id but of
   * another class throws ClassCastException at its cast instead of reaching the error path.
   */
  public static FlashSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = ViewIds.imageView11;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = ViewIds.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = ViewIds.imageView9;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = ViewIds.iv_close_drawer;
      ImageView ivCloseDrawer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDrawer == null) {
        break missingId;
      }

      // The cast is to android.widget.Switch, so the view under sw_flash must be a Switch or a
      // subclass of it, or this line throws ClassCastException.
      id = ViewIds.sw_flash;
      Switch swFlash = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (swFlash == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FlashSettingsBinding((ConstraintLayout) rootView, imageView10, imageView11,
          imageView7, imageView9, ivCloseDrawer, swFlash, textView);
    }
    // Example: with the four image views found but iv_close_drawer missing, id is
    // ViewIds.iv_close_drawer here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
