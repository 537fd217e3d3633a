/*
 * Gives typed access to the permission sheet and its allow button. bind looks both up under the
 * given view and builds the holder only if both exist. Otherwise the exception names the id looked
 * up last, which is the sheet's id when both are absent.
 */
package T9;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.dornerex.callscreen.R;

/** The preview's default-dialer sheet (perm_dialog): a top sheet with the allow button. */
public final class PermissionDialogBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout bottomSheet;

  public final TextView allowButton;

  private PermissionDialogBinding(CoordinatorLayout rootView, LinearLayout bottomSheet, TextView allowButton) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.allowButton = allowButton;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static PermissionDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mn_cst_perm_sheet;
      LinearLayout bottomSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.mn_cst_perm_allow;
      TextView allowButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      // The root is cast, so the view passed to bind must itself be a CoordinatorLayout.
      return new PermissionDialogBinding((CoordinatorLayout) rootView, bottomSheet, allowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
