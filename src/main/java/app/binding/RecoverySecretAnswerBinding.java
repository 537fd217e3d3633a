/*
 * Binds the recovery screen layout under a ConstraintLayout root. It holds a recovery code input
 * with a wrapper and a label, a secret question with its label, message and detail texts, and an
 * enter-answer button. inflate creates the tree and calls bind, which looks up eight IDs in order
 * and throws NullPointerException naming the first absent one. Only when all eight are found does
 * bind construct the binding. The root is private and reachable through getRoot, while the widgets
 * are public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes.
 */
public final class RecoverySecretAnswerBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the EditText for the recovery code; this class neither reads nor validates its
     * contents.
     */
    public final EditText recoveryCodeInput;
    public final LinearLayout recoveryCodeWrapper;
    public final TextView enterAnswerButton;
    /**
     * messageText and messageDetailText come from tvCreatePasswordMessage and
     * tvCreatePasswordMessageDetail. The first ID is also used in CreatePasswordBinding, but each
     * lookup stays within its own tree.
     */
    public final TextView messageText;
    public final TextView messageDetailText;
    public final TextView recoveryCodeLabel;
    public final TextView secretQuestionText;
    public final TextView secretQuestionLabel;

    private RecoverySecretAnswerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull EditText recoveryCodeInput,
        @NonNull LinearLayout recoveryCodeWrapper,
        @NonNull TextView enterAnswerButton,
        @NonNull TextView messageText,
        @NonNull TextView messageDetailText,
        @NonNull TextView recoveryCodeLabel,
        @NonNull TextView secretQuestionText,
        @NonNull TextView secretQuestionLabel
    ) {
        this.rootView = rootView;
        this.recoveryCodeInput = recoveryCodeInput;
        this.recoveryCodeWrapper = recoveryCodeWrapper;
        this.enterAnswerButton = enterAnswerButton;
        this.messageText = messageText;
        this.messageDetailText = messageDetailText;
        this.recoveryCodeLabel = recoveryCodeLabel;
        this.secretQuestionText = secretQuestionText;
        this.secretQuestionLabel = secretQuestionLabel;
    }

    @NonNull
    public static RecoverySecretAnswerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // parent is used for layout params during inflation. It receives the view only when
        // attachToRoot is true, and must be non-null then.
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_recovery_secret_answer, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecoverySecretAnswerBinding bind(@NonNull View view) {
        // Each check runs right after its lookup. If both etRecoveryCode and tvSecretQuestion were
        // absent, the message would name etRecoveryCode, the earlier of the two.
        EditText recoveryCodeInput = ViewBindings.findChildViewById(view, ViewIds.etRecoveryCode);
        if (recoveryCodeInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.etRecoveryCode));
        }
        LinearLayout recoveryCodeWrapper = ViewBindings.findChildViewById(view, ViewIds.llRecoveryCodeWrapper);
        if (recoveryCodeWrapper == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.llRecoveryCodeWrapper));
        }
        TextView enterAnswerButton = ViewBindings.findChildViewById(view, ViewIds.tvBtnEnterSecretAnswer);
        if (enterAnswerButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvBtnEnterSecretAnswer));
        }
        TextView messageText = ViewBindings.findChildViewById(view, ViewIds.tvCreatePasswordMessage);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvCreatePasswordMessage));
        }
        TextView messageDetailText = ViewBindings.findChildViewById(view, ViewIds.tvCreatePasswordMessageDetail);
        if (messageDetailText == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvCreatePasswordMessageDetail));
        }
        TextView recoveryCodeLabel = ViewBindings.findChildViewById(view, ViewIds.tvRecoveryCodeLabel);
        if (recoveryCodeLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvRecoveryCodeLabel));
        }
        TextView secretQuestionText = ViewBindings.findChildViewById(view, ViewIds.tvSecretQuestion);
        if (secretQuestionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvSecretQuestion));
        }
        TextView secretQuestionLabel = ViewBindings.findChildViewById(view, ViewIds.tvSecretQuestionLabel);
        if (secretQuestionLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvSecretQuestionLabel));
        }
        // Five TextView parameters in a row make the argument order easy to break without a
        // compile error, so it must match the constructor exactly.
        return new RecoverySecretAnswerBinding(
            (ConstraintLayout) view,
            recoveryCodeInput,
            recoveryCodeWrapper,
            enterAnswerButton,
            messageText,
            messageDetailText,
            recoveryCodeLabel,
            secretQuestionText,
            secretQuestionLabel
        );
    }

    /**
     * Returns the ConstraintLayout that bind received. When inflate was called with attachToRoot
     * true, this view is already a child of parent.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
