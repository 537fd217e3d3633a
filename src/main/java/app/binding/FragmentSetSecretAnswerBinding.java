/*
 * Binds the layout holding inputs for a recovery code and a secret question, giving typed access
 * to its two inputs, refresh image, save text view, wrapper and labels. inflate creates the tree
 * and passes it to bind. bind checks nine children in a fixed order and builds the object only
 * when all are present. The first absent child stops the checks and turns into a
 * NullPointerException naming its resource, so callers never receive a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentSetSecretAnswerBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText recoveryCodeInput;

  @NonNull
  public final EditText secretQuestionInput;

  @NonNull
  public final ImageView recoveryRefreshButton;

  @NonNull
  public final LinearLayout recoveryCodeWrapper;

  @NonNull
  public final TextView saveSecretAnswerButton;

  @NonNull
  public final TextView createPasswordMessage;

  @NonNull
  public final TextView createPasswordMessageDetail;

  @NonNull
  public final TextView recoveryCodeLabel;

  @NonNull
  public final TextView secretQuestionLabel;

  /**
   * Private so that bind, which has already checked every argument for null, is the only way to
   * build an instance.
   */
  private FragmentSetSecretAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText recoveryCodeInput, @NonNull EditText secretQuestionInput,
      @NonNull ImageView recoveryRefreshButton, @NonNull LinearLayout recoveryCodeWrapper,
      @NonNull TextView saveSecretAnswerButton, @NonNull TextView createPasswordMessage,
      @NonNull TextView createPasswordMessageDetail, @NonNull TextView recoveryCodeLabel,
      @NonNull TextView secretQuestionLabel) {
    this.rootView = rootView;
    this.recoveryCodeInput = recoveryCodeInput;
    this.secretQuestionInput = secretQuestionInput;
    this.recoveryRefreshButton = recoveryRefreshButton;
    this.recoveryCodeWrapper = recoveryCodeWrapper;
    this.saveSecretAnswerButton = saveSecretAnswerButton;
    this.createPasswordMessage = createPasswordMessage;
    this.createPasswordMessageDetail = createPasswordMessageDetail;
    this.recoveryCodeLabel = recoveryCodeLabel;
    this.secretQuestionLabel = secretQuestionLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetSecretAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and adding happens below, so attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(LayoutIds.mn_app_lc_fragment_set_secret_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetSecretAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so if several children are missing the message names the
      // earliest one here, e.g. etRecoveryCode before tvSecretQuestionLabel.
      id = ViewIds.etRecoveryCode;
      EditText recoveryCodeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (recoveryCodeInput == null) {
        break missingId;
      }

      id = ViewIds.etSecretQuestion;
      EditText secretQuestionInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionInput == null) {
        break missingId;
      }

      id = ViewIds.ivBtnRecoveryRefresh;
      ImageView recoveryRefreshButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recoveryRefreshButton == null) {
        break missingId;
      }

      id = ViewIds.llRecoveryCodeWrapper;
      // Each cast assumes the layout declares the view with this type. A different type under the
      // same id throws ClassCastException rather than the missing-view error.
      LinearLayout recoveryCodeWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recoveryCodeWrapper == null) {
        break missingId;
      }

      id = ViewIds.tvBtnSaveSecretAnswer;
      TextView saveSecretAnswerButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveSecretAnswerButton == null) {
        break missingId;
      }

      id = ViewIds.tvCreatePasswordMessage;
      TextView createPasswordMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createPasswordMessage == null) {
        break missingId;
      }

      id = ViewIds.tvCreatePasswordMessageDetail;
      TextView createPasswordMessageDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createPasswordMessageDetail == null) {
        break missingId;
      }

      id = ViewIds.tvRecoveryCodeLabel;
      TextView recoveryCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recoveryCodeLabel == null) {
        break missingId;
      }

      id = ViewIds.tvSecretQuestionLabel;
      TextView secretQuestionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionLabel == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null, which is what lets every field be
      // marked NonNull. The root is cast to ConstraintLayout here.
      return new FragmentSetSecretAnswerBinding((ConstraintLayout) rootView, recoveryCodeInput,
          secretQuestionInput, recoveryRefreshButton, recoveryCodeWrapper, saveSecretAnswerButton,
          createPasswordMessage, createPasswordMessageDetail, recoveryCodeLabel,
          secretQuestionLabel);
    }
    // getResourceName turns the int id into its package:type/entry name so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
