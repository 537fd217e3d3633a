/*
 * Wraps the theme selection screen's layout so callers reach its progress container, progress bar,
 * tab layout and pager through typed fields instead of repeated lookups. inflate builds the view
 * tree and hands it to bind. bind finds each required child by id and stops at the first missing
 * one with its resource name, and only when all are found does it call the private constructor.
 * Because of that order every public field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentSelectThemeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final ViewPager2 themesPager;

  private FragmentSelectThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progressContainer, @NonNull ProgressBar progressBar,
      @NonNull TabLayout mainTabLayout, @NonNull ViewPager2 themesPager) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.mainTabLayout = mainTabLayout;
    this.themesPager = themesPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root. Attaching is then done by hand below, so when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.mn_app_lc_fragment_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.flProgressContainer;
      FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tabLayoutMain;
      TabLayout mainTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPagerThemes;
      ViewPager2 themesPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (themesPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must itself be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new FragmentSelectThemeBinding((ConstraintLayout) rootView, progressContainer,
          progressBar, mainTabLayout, themesPager);
    }
    // Example: if the container and bar are found but the tab layout is not, id still holds
    // ViewIds.tabLayoutMain, so the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
