/*
 * Binds the caller-background list item layout. It either inflates that layout itself or accepts
 * an already inflated root, then finds eight child views by id, among them the caller image, name
 * and phone, a CardView, and like and lock icons. It constructs the binding only when every lookup
 * succeeds; otherwise a NullPointerException names the first missing id.
 */
package T9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ids.LayoutResources;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.ViewIds;

public final class CallerBackgroundItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView callerImage;

  public final TextView callerName;

  public final TextView callerPhone;

  public final CardView cardView;

  public final ImageView image;

  public final ImageView ivContactOrCommonTheme;

  public final ImageView likeIcon;

  public final ImageView lockIcon;

  private CallerBackgroundItemBinding(ConstraintLayout rootView,
      ImageView callerImage, TextView callerName, TextView callerPhone,
      CardView cardView, ImageView image,
      ImageView ivContactOrCommonTheme, ImageView likeIcon,
      ImageView lockIcon) {
    this.rootView = rootView;
    this.callerImage = callerImage;
    this.callerName = callerName;
    this.callerPhone = callerPhone;
    this.cardView = cardView;
    this.image = image;
    this.ivContactOrCommonTheme = ivContactOrCommonTheme;
    this.likeIcon = likeIcon;
    this.lockIcon = lockIcon;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates mn_cst_item_background with attachToRoot false, so parent only supplies layout
   * parameters, and then adds the view by hand when asked. If attachToParent is true, parent must
   * be non-null for addView to work.
   */
  public static CallerBackgroundItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.mn_cst_item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child view throws only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Views are searched in field order and the first absent one stops the search. A view of the
   * wrong class fails its cast with ClassCastException.
   */
  public static CallerBackgroundItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.caller_image;
      ImageView callerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callerImage == null) {
        break missingId;
      }

      id = ViewIds.caller_name;
      TextView callerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = ViewIds.caller_phone;
      TextView callerPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callerPhone == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.iv_contact_or_common_theme;
      ImageView ivContactOrCommonTheme = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContactOrCommonTheme == null) {
        break missingId;
      }

      // The field name differs from the id: likeIcon comes from iv_like, and lockIcon below comes
      // from lockIv.
      id = ViewIds.iv_like;
      ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = ViewIds.lockIv;
      ImageView lockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      return new CallerBackgroundItemBinding((ConstraintLayout) rootView, callerImage, callerName,
          callerPhone, cardView, image, ivContactOrCommonTheme, likeIcon, lockIcon);
    }
    // id still holds the id of the lookup that failed. For example, it is ViewIds.caller_phone
    // when caller_image and caller_name were found but caller_phone was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
