/*
 * Inflates or wraps the ringtone activity layout and gives typed references to its app bar,
 * toolbar and two linear containers. Both inflate overloads hand the new tree to bind, which finds
 * each child by id once and throws before any binding exists if one is missing. As a result, a
 * constructed instance has every field non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import app.res2.Layout;
import app.res2.ViewIds;

public final class ActivityRingtoneBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppBarLayout mainAppbarLayout;

  /**
   * Same object as the root: bind casts rootView instead of looking it up, so it needs no id and
   * is never reported missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topContainer;

  private ActivityRingtoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull AppBarLayout mainAppbarLayout,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.mainAppbarLayout = mainAppbarLayout;
    this.coordinatorRoot = coordinatorRoot;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; when attachToParent is true the root is added just before bind, so parent must
    // then be non-null.
    View root = inflater.inflate(Layout.activity_ringo_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.bottomContainer;
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.mainAppbarLayout;
      AppBarLayout mainAppbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainAppbarLayout == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException instead of the named
      // missing-view error.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.topContainer;
      LinearLayout topContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new ActivityRingtoneBinding((CoordinatorLayout) rootView, bottomContainer,
          mainAppbarLayout, coordinatorRoot, toolbar, topContainer);
    }
    // id still holds the last id tried; if the toolbar is missing after bottomContainer and
    // mainAppbarLayout were found, the message names the toolbar id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
