/*
 * Gives typed access to the home layout's views. inflate builds the view tree without attaching it
 * and passes the root to bind. bind finds each required view by id in a fixed order, binds the two
 * included drawer layouts through their own binding classes, and builds the holder only when every
 * lookup has produced a view. The first missing id ends the lookups and is named in the thrown
 * exception, so callers get either every field filled or no holder at all.
 */
package T9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.LayoutResources;
import app.ui.ids.ViewIds;
import com.dornerex.callscreen.R;

/** The themes home screen: the backgrounds grid, the favourites, the recent ones, and the category and flash drawers. */
public final class HomeFragmentBinding {
  /**
   * The layout root; the same object is also exposed as drawerLayout.
   */
  private final DrawerLayout rootView;

  public final DrawerLayout drawerLayout;

  public final CategoryDrawerBinding categoriesMenu;

  public final View categoryOverlay;

  public final ConstraintLayout contentHome;

  public final FlashSettingsBinding flashMenu;

  public final ImageView ivCategoriesBtn;

  public final ImageView ivFlashBtn;

  public final ProgressBar progressBar;

  public final RecyclerView rvBackgrounds;

  public final RecyclerView rvFavoriteBackgrounds;

  public final RecyclerView rvRecentBackgrounds;

  public final TextView tvCategoryName;

  /**
   * Private so that instances come only from bind, after all lookups have succeeded.
   */
  private HomeFragmentBinding(DrawerLayout rootView, DrawerLayout drawerLayout, CategoryDrawerBinding categoriesMenu, View categoryOverlay, ConstraintLayout contentHome, FlashSettingsBinding flashMenu, ImageView ivCategoriesBtn, ImageView ivFlashBtn, ProgressBar progressBar, RecyclerView rvBackgrounds, RecyclerView rvFavoriteBackgrounds, RecyclerView rvRecentBackgrounds, TextView tvCategoryName) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.categoriesMenu = categoriesMenu;
    this.categoryOverlay = categoryOverlay;
    this.contentHome = contentHome;
    this.flashMenu = flashMenu;
    this.ivCategoriesBtn = ivCategoriesBtn;
    this.ivFlashBtn = ivFlashBtn;
    this.progressBar = progressBar;
    this.rvBackgrounds = rvBackgrounds;
    this.rvFavoriteBackgrounds = rvFavoriteBackgrounds;
    this.rvRecentBackgrounds = rvRecentBackgrounds;
    this.tvCategoryName = tvCategoryName;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with parent but attachToRoot false lets parent supply the layout params while
   * returning the layout's own root, which bind needs. When attachToParent is true, parent must
   * not be null, since addView is called on it.
   */
  public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.mn_cst_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeFragmentBinding bind(View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // A break from this block means a required view is absent and jumps to the error path; falling
    // through to the return means all of them were found.
    missingId: {
      id = ViewIds.categories_menu;
      // findChildViewById searches the views below rootView, not rootView itself.
      View categoriesMenuView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesMenuView == null) {
        break missingId;
      }
      // The drawer is an included layout: its own binding wraps the found view and may throw for
      // views missing inside it, before the remaining lookups here run.
      CategoryDrawerBinding categoriesMenu = CategoryDrawerBinding.bind(categoriesMenuView);

      id = ViewIds.category_overlay;
      View categoryOverlay = ViewBindings.findChildViewById(rootView, id);
      if (categoryOverlay == null) {
        break missingId;
      }

      id = ViewIds.content_home;
      // A view that exists under this id but has another type throws ClassCastException here, not
      // the missing-view exception.
      ConstraintLayout contentHome = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }

      id = ViewIds.flash_menu;
      View flashMenuView = ViewBindings.findChildViewById(rootView, id);
      if (flashMenuView == null) {
        break missingId;
      }
      FlashSettingsBinding flashMenu = FlashSettingsBinding.bind(flashMenuView);

      id = ViewIds.iv_categories_btn;
      ImageView ivCategoriesBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCategoriesBtn == null) {
        break missingId;
      }

      id = ViewIds.iv_flash_btn;
      ImageView ivFlashBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlashBtn == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rv_backgrounds;
      RecyclerView rvBackgrounds = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBackgrounds == null) {
        break missingId;
      }

      id = ViewIds.rv_favorite_backgrounds;
      RecyclerView rvFavoriteBackgrounds = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteBackgrounds == null) {
        break missingId;
      }

      id = R.id.rv_recent_backgrounds;
      RecyclerView rvRecentBackgrounds = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecentBackgrounds == null) {
        break missingId;
      }

      id = ViewIds.tv_category_name;
      TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as drawerLayout, so the layout's root must
      // itself be a DrawerLayout or this cast throws.
      return new HomeFragmentBinding((DrawerLayout) rootView, (DrawerLayout) rootView, categoriesMenu, categoryOverlay, contentHome, flashMenu, ivCategoriesBtn, ivFlashBtn, progressBar, rvBackgrounds, rvFavoriteBackgrounds, rvRecentBackgrounds, tvCategoryName);
    }
    // getResourceName yields text such as package:id/entry, so the message names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
