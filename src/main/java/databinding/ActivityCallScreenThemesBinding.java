/*
 * Binds the themes screen layout. Its LinearLayout root is exposed both as the root and as mainLL,
 * and bottomBanner is the only child that is looked up. inflate adds the view to the parent only
 * when asked and then calls bind; bind throws with the banner's resource name if the banner is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.ids.LayoutResources;
import app.ui.ids.ViewIds;

/** The themes screen: the nav host and the bottom banner. */
public final class ActivityCallScreenThemesBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. It is not a separate child view.
   */
  public final LinearLayout mainLL;

  public final LinearLayout bottomBanner;

  private ActivityCallScreenThemesBinding(LinearLayout rootView, LinearLayout mainLL, LinearLayout bottomBanner) {
    this.rootView = rootView;
    this.mainLL = mainLL;
    this.bottomBanner = bottomBanner;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCallScreenThemesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCallScreenThemesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for its layout params but not attached. A non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(LayoutResources.mn_cst_activity_call_screen_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCallScreenThemesBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottom_banner;
      // Only the banner is searched for. A view with this ID that is not a LinearLayout makes the
      // cast throw ClassCastException.
      LinearLayout bottomBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainLL, so the layout's root must be a
      // LinearLayout.
      return new ActivityCallScreenThemesBinding((LinearLayout) rootView, (LinearLayout) rootView, bottomBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
