/*
 * Inflates or wraps the category list item layout and exposes its icon, name text and right-hand
 * icon as typed fields. inflate builds the row and passes it to bind, which resolves each child by
 * id once and throws, naming the id, if one is missing, so a built binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import app.res2.Layout;
import app.res2.ViewIds;

public final class CategoryItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  /**
   * Refers to the root view itself, cast in bind, not to a separate child.
   */
  @NonNull
  public final LinearLayoutCompat categoryContainer;

  @NonNull
  public final ImageView rightIcon;

  private CategoryItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView categoryIcon,
      @NonNull TextView categoryName, @NonNull LinearLayoutCompat categoryContainer,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.categoryContainer = categoryContainer;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the item; with attachToParent true it is added to parent
    // afterwards, and parent then must not be null.
    View root = inflater.inflate(Layout.ringo_tone_list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.categoryIcon;
      ImageView categoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = ViewIds.categoryName;
      TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      LinearLayoutCompat categoryContainer = (LinearLayoutCompat) rootView;

      // The field is named rightIcon but the lookup id is rightIV; renaming one does not change
      // the other.
      id = ViewIds.rightIV;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new CategoryItemBinding((LinearLayoutCompat) rootView, categoryIcon, categoryName,
          categoryContainer, rightIcon);
    }
    // getResourceName turns the recorded id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
