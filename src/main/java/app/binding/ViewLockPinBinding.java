/*
 * Binds a PIN entry layout under a ConstraintLayout: a backspace image, a wrapper for indicators,
 * ten digit text views for 0 to 9, an OK text view and four indicator views. inflate builds the
 * tree and delegates to bind. bind looks up the seventeen children in a fixed order and constructs
 * the binding only when every lookup succeeds. The first missing child stops the lookups and
 * becomes a NullPointerException naming its resource. The four indicator slots are kept as plain
 * View, so bind assigns them without casting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ViewLockPinBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backspaceButton;

  @NonNull
  public final LinearLayout pinIndicatorWrapper;

  /**
   * pinNumberN holds the view under ViewIds.tvPinNumberN for N from 0 to 9, so the field number
   * equals the digit in the id name.
   */
  @NonNull
  public final TextView pinNumber0;

  @NonNull
  public final TextView pinNumber1;

  @NonNull
  public final TextView pinNumber2;

  @NonNull
  public final TextView pinNumber3;

  @NonNull
  public final TextView pinNumber4;

  @NonNull
  public final TextView pinNumber5;

  @NonNull
  public final TextView pinNumber6;

  @NonNull
  public final TextView pinNumber7;

  @NonNull
  public final TextView pinNumber8;

  @NonNull
  public final TextView pinNumber9;

  @NonNull
  public final TextView pinNumberOk;

  /**
   * Typed only as View, so any view class in the layout under viewPinIndicator1 to 4 binds without
   * a ClassCastException. Callers needing a subtype must cast themselves.
   */
  @NonNull
  public final View pinIndicator1;

  @NonNull
  public final View pinIndicator2;

  @NonNull
  public final View pinIndicator3;

  @NonNull
  public final View pinIndicator4;

  /**
   * Private. bind calls it only after all seventeen arguments were found non-null.
   */
  private ViewLockPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backspaceButton, @NonNull LinearLayout pinIndicatorWrapper,
      @NonNull TextView pinNumber0, @NonNull TextView pinNumber1, @NonNull TextView pinNumber2,
      @NonNull TextView pinNumber3, @NonNull TextView pinNumber4, @NonNull TextView pinNumber5,
      @NonNull TextView pinNumber6, @NonNull TextView pinNumber7, @NonNull TextView pinNumber8,
      @NonNull TextView pinNumber9, @NonNull TextView pinNumberOk, @NonNull View pinIndicator1,
      @NonNull View pinIndicator2, @NonNull View pinIndicator3, @NonNull View pinIndicator4) {
    this.rootView = rootView;
    this.backspaceButton = backspaceButton;
    this.pinIndicatorWrapper = pinIndicatorWrapper;
    this.pinNumber0 = pinNumber0;
    this.pinNumber1 = pinNumber1;
    this.pinNumber2 = pinNumber2;
    this.pinNumber3 = pinNumber3;
    this.pinNumber4 = pinNumber4;
    this.pinNumber5 = pinNumber5;
    this.pinNumber6 = pinNumber6;
    this.pinNumber7 = pinNumber7;
    this.pinNumber8 = pinNumber8;
    this.pinNumber9 = pinNumber9;
    this.pinNumberOk = pinNumberOk;
    this.pinIndicator1 = pinIndicator1;
    this.pinIndicator2 = pinIndicator2;
    this.pinIndicator3 = pinIndicator3;
    this.pinIndicator4 = pinIndicator4;
  }

  @NonNull
  public static ViewLockPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is detached, and a non-null parent contributes only layout parameters.
    // When attachToParent is true, addView runs on parent, so parent must be non-null.
    View root = inflater.inflate(LayoutIds.mn_app_lc_view_lock_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Backspace and the wrapper are checked before any digit, so their absence is reported ahead
      // of a missing digit.
      id = ViewIds.ivBtnBackspace;
      ImageView backspaceButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backspaceButton == null) {
        break missingId;
      }

      id = ViewIds.llPinIndicatorWrapper;
      LinearLayout pinIndicatorWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pinIndicatorWrapper == null) {
        break missingId;
      }

      // Digits are looked up 0 through 9 and then OK. For example, with tvPinNumber3 and
      // tvPinNumber7 both absent, the message names tvPinNumber3.
      id = ViewIds.tvPinNumber0;
      TextView pinNumber0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinNumber0 == null) {
        break missingId;
      }

      id = ViewIds.tvPinNumber1;
      TextView pinNumber1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinNumber1 == null) {
        break missingId;
      }

      id = ViewIds.tvPinNumber2;
      TextView pinNumber2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinNumber2 == null) {
        break missingId;
      }

      id = ViewIds.tvPinNumber3;
      TextView pinNumber3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinNumber3 == null) {
        break missingId;
      }

      id = ViewIds.tvPinNumber4;
      TextView pinNumber4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinNumber4 == null) {
        break missingId;
      }

      id = ViewIds.tvPinNumber5;
      TextView pinNumber5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinNumber5 == null) {
        break missingId;
      }

      id = ViewIds.tvPinNumber6;
      TextView pinNumber6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinNumber6 == null) {
        break missingId;
      }

      id = ViewIds.tvPinNumber7;
      TextView pinNumber7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinNumber7 == null) {
        break missingId;
      }

      id = ViewIds.tvPinNumber8;
      TextView pinNumber8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinNumber8 == null) {
        break missingId;
      }

      id = ViewIds.tvPinNumber9;
      TextView pinNumber9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinNumber9 == null) {
        break missingId;
      }

      id = ViewIds.tvPinNumberOk;
      TextView pinNumberOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinNumberOk == null) {
        break missingId;
      }

      // There is no cast here because the fields are declared as View; only a null result ends the
      // block.
      id = ViewIds.viewPinIndicator1;
      View pinIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (pinIndicator1 == null) {
        break missingId;
      }

      id = ViewIds.viewPinIndicator2;
      View pinIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (pinIndicator2 == null) {
        break missingId;
      }

      id = ViewIds.viewPinIndicator3;
      View pinIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (pinIndicator3 == null) {
        break missingId;
      }

      id = ViewIds.viewPinIndicator4;
      View pinIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (pinIndicator4 == null) {
        break missingId;
      }

      // Reached after all seventeen lookups succeed. The root cast requires a ConstraintLayout.
      return new ViewLockPinBinding((ConstraintLayout) rootView, backspaceButton,
          pinIndicatorWrapper, pinNumber0, pinNumber1, pinNumber2, pinNumber3, pinNumber4,
          pinNumber5, pinNumber6, pinNumber7, pinNumber8, pinNumber9, pinNumberOk, pinIndicator1,
          pinIndicator2, pinIndicator3, pinIndicator4);
    }
    // getResourceName maps the id last assigned above to its package:type/entry name. That id is
    // always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
