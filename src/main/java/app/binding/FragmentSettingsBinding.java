/*
 * Binds the settings screen layout, whose root is a ScrollView, exposing three switches and four
 * text views. inflate produces the tree and delegates to bind. bind looks up the seven children in
 * order and constructs the binding only when none is missing. A missing child ends the lookup and
 * raises a NullPointerException carrying that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsBinding {
  /**
   * Typed as ScrollView, unlike the ConstraintLayout roots of the other bindings in this package,
   * so getRoot returns a ScrollView and bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat fingerPrintSwitch;

  @NonNull
  public final SwitchCompat hidePatternSwitch;

  @NonNull
  public final SwitchCompat vibratePatternSwitch;

  @NonNull
  public final TextView alertInstructions;

  @NonNull
  public final TextView changeSecurityQuestionButton;

  @NonNull
  public final TextView resetChangePatternButton;

  @NonNull
  public final TextView themesButton;

  /**
   * Private, so instances come only from bind after every argument was checked non-null.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat fingerPrintSwitch, @NonNull SwitchCompat hidePatternSwitch,
      @NonNull SwitchCompat vibratePatternSwitch, @NonNull TextView alertInstructions,
      @NonNull TextView changeSecurityQuestionButton, @NonNull TextView resetChangePatternButton,
      @NonNull TextView themesButton) {
    this.rootView = rootView;
    this.fingerPrintSwitch = fingerPrintSwitch;
    this.hidePatternSwitch = hidePatternSwitch;
    this.vibratePatternSwitch = vibratePatternSwitch;
    this.alertInstructions = alertInstructions;
    this.changeSecurityQuestionButton = changeSecurityQuestionButton;
    this.resetChangePatternButton = resetChangePatternButton;
    this.themesButton = themesButton;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent only supplies layout parameters. With
    // attachToParent true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.mn_app_lc_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // switchFingerPrint is checked first, so its absence is reported even when later views are
      // missing too.
      id = ViewIds.switchFingerPrint;
      SwitchCompat fingerPrintSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintSwitch == null) {
        break missingId;
      }

      id = ViewIds.switchHidePattern;
      SwitchCompat hidePatternSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (hidePatternSwitch == null) {
        break missingId;
      }

      id = ViewIds.switchVibratePattern;
      SwitchCompat vibratePatternSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (vibratePatternSwitch == null) {
        break missingId;
      }

      id = ViewIds.tvBtnAlertInstr;
      TextView alertInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertInstructions == null) {
        break missingId;
      }

      id = ViewIds.tvBtnChangeSecurityQuestion;
      TextView changeSecurityQuestionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeSecurityQuestionButton == null) {
        break missingId;
      }

      id = ViewIds.tvBtnResetChangePattern;
      TextView resetChangePatternButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resetChangePatternButton == null) {
        break missingId;
      }

      id = ViewIds.tvBtnThemes;
      TextView themesButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themesButton == null) {
        break missingId;
      }

      // Built only once all seven lookups succeed. If the root is not a ScrollView this cast
      // throws ClassCastException before any binding exists.
      return new FragmentSettingsBinding((ScrollView) rootView, fingerPrintSwitch, hidePatternSwitch,
          vibratePatternSwitch, alertInstructions, changeSecurityQuestionButton,
          resetChangePatternButton, themesButton);
    }
    // Example: with all switches present but tvBtnThemes absent, id ends as ViewIds.tvBtnThemes
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
