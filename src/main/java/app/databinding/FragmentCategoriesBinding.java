/*
 * Turns the categories layout into a binding of six required views under a ConstraintLayout root.
 * inflate builds the tree and hands it to bind; bind looks the views up in order inside a labelled
 * block and returns the binding when all are found. Otherwise it falls out of the block and throws
 * for the first id that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.res2.Layout;
import app.res2.ViewIds;

public final class FragmentCategoriesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: backButton is backIV, categoriesRecycler is categoriesRV,
   * favoritesButton is favsIV, loadButton is randomLL, loadingView is loadingLL and searchInput is
   * searchET.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final ImageView favoritesButton;

  @NonNull
  public final LinearLayout loadButton;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final EditText searchInput;

  private FragmentCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView categoriesRecycler,
      @NonNull ImageView favoritesButton, @NonNull LinearLayout loadButton,
      @NonNull LinearLayout loadingView, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoriesRecycler = categoriesRecycler;
    this.favoritesButton = favoritesButton;
    this.loadButton = loadButton;
    this.loadingView = loadingView;
    this.searchInput = searchInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams to the root while attaching stays below; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(Layout.ringotone_fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // The block ends only through return or break, so the lines after it run only when a lookup
    // came back null.
    missingId: {
      id = ViewIds.backIV;
      // A view of the wrong class under an id fails with ClassCastException at these casts, not
      // with the NullPointerException below.
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.categoriesRV;
      RecyclerView categoriesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      id = ViewIds.favsIV;
      ImageView favoritesButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoritesButton == null) {
        break missingId;
      }

      id = ViewIds.randomLL;
      LinearLayout loadButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadButton == null) {
        break missingId;
      }

      id = ViewIds.loadingLL;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.searchET;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new FragmentCategoriesBinding((ConstraintLayout) rootView, backButton,
          categoriesRecycler, favoritesButton, loadButton, loadingView, searchInput);
    }
    // Example: if backIV and categoriesRV are found but favsIV is not, id still holds favsIV here
    // and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
