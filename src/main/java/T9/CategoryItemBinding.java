/*
 * Binds a category list item. inflate creates the mn_cst_item_category layout and optionally
 * attaches it, then bind finds its image and name views by id, throwing a NullPointerException
 * that names whichever one is missing.
 */
package T9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ids.LayoutResources;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.ViewIds;

public final class CategoryItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView name;

  private CategoryItemBinding(ConstraintLayout rootView, ImageView image,
      TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent only when attachToParent is true;
   * parent must then be non-null.
   */
  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.mn_cst_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups, image first and then name; the root must be a ConstraintLayout for the final
   * cast.
   */
  public static CategoryItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new CategoryItemBinding((ConstraintLayout) rootView, image, name);
    }
    // Reached only after a break; id names the first view not found, checking image before name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
