/*
 * Holds the four views of the category drawer under a ConstraintLayout root, including the close
 * icon and the RecyclerView of categories. bind finds them by id and throws a NullPointerException
 * naming the first one that is missing.
 */
package T9;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.ui.ids.ViewIds;

public final class CategoryDrawerBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView5;

  public final ImageView ivCloseDrawer;

  public final RecyclerView rvCategories;

  public final TextView textView2;

  private CategoryDrawerBinding(ConstraintLayout rootView, ImageView imageView5,
      ImageView ivCloseDrawer, RecyclerView rvCategories,
      TextView textView2) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.ivCloseDrawer = ivCloseDrawer;
    this.rvCategories = rvCategories;
    this.textView2 = textView2;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, and any null breaks out of the labeled block, skipping the
   * remaining lookups. A view of the wrong type fails at its cast with ClassCastException.
   */
  public static CategoryDrawerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = ViewIds.iv_close_drawer;
      ImageView ivCloseDrawer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDrawer == null) {
        break missingId;
      }

      // The cast requires the view under rv_categories to be a RecyclerView or one of its
      // subclasses.
      id = ViewIds.rv_categories;
      RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new CategoryDrawerBinding((ConstraintLayout) rootView, imageView5, ivCloseDrawer,
          rvCategories, textView2);
    }
    // Example: if iv_close_drawer is absent, id still equals ViewIds.iv_close_drawer here, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
