/*
 * Binds the password overlay layout, holding an app icon, a background image, a message text and
 * three lock views: a plain view for fingerprint, a pattern lock image view and a PIN view.
 * inflate builds the tree and calls bind. bind requires all six children in order and builds the
 * binding only when each is found; otherwise it throws a NullPointerException naming the first
 * missing id. All three lock views are bound together, so the layout must contain each of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.applocker.widget.LockPinView;
import org.greenrobot.applocker.widget.pattern.PatternLockImageView;

public final class ViewOverlayPasswordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView backgroundThemeImage;

  @NonNull
  public final TextView passwordMessage;

  /**
   * Typed as plain View, so bind assigns it without a cast and the layout may declare any view
   * class under viewLockFingerPrint.
   */
  @NonNull
  public final View fingerPrintLockView;

  @NonNull
  public final PatternLockImageView patternLockView;

  @NonNull
  public final LockPinView pinLockView;

  /**
   * Private; only bind constructs it.
   */
  private ViewOverlayPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull ImageView backgroundThemeImage,
      @NonNull TextView passwordMessage, @NonNull View fingerPrintLockView,
      @NonNull PatternLockImageView patternLockView, @NonNull LockPinView pinLockView) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.backgroundThemeImage = backgroundThemeImage;
    this.passwordMessage = passwordMessage;
    this.fingerPrintLockView = fingerPrintLockView;
    this.patternLockView = patternLockView;
    this.pinLockView = pinLockView;
  }

  @NonNull
  public static ViewOverlayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(LayoutIds.mn_app_lc_view_overlay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.ivAppIcon;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = ViewIds.ivBackgroundTheme;
      ImageView backgroundThemeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundThemeImage == null) {
        break missingId;
      }

      id = ViewIds.tvPasswordMessage;
      TextView passwordMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordMessage == null) {
        break missingId;
      }

      id = ViewIds.viewLockFingerPrint;
      View fingerPrintLockView = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintLockView == null) {
        break missingId;
      }

      id = ViewIds.viewLockPattern;
      // This cast and the next need the layout to declare viewLockPattern and viewLockPin as the
      // PatternLockImageView and LockPinView types; otherwise ClassCastException is thrown.
      PatternLockImageView patternLockView =
          (PatternLockImageView) ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = ViewIds.viewLockPin;
      LockPinView pinLockView = (LockPinView) ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root cast requires a
      // ConstraintLayout.
      return new ViewOverlayPasswordBinding((ConstraintLayout) rootView, appIcon,
          backgroundThemeImage, passwordMessage, fingerPrintLockView, patternLockView, pinLockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
