/*
 * Typed holder for the exit dialog's layout, whose root is a FrameLayout holding close, leave and
 * stay buttons, an app icon, a question text and a wrapper layout. inflate creates the tree from
 * LayoutRes.fragment_exit_dialog and hands the root to bind. bind finds each of the six children
 * in field order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import app.resources.IdRes;
import app.resources.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ExitDialogBinding {
    /**
     * Root of the dialog tree, returned by getRoot; bind casts the incoming view to FrameLayout,
     * so a root of another class fails there.
     */
    private final FrameLayout rootView;

    
    /**
     * The public view fields are final and non-null, because the private constructor is reached
     * only after every lookup in bind succeeded.
     */
    public final TextView closeButton;

    public final TextView leaveButton;

    public final TextView stayButton;

    public final ImageView exitAppIcon;

    public final LinearLayout exitNativeWrapper;

    public final TextView exitQuestionText;

    private ExitDialogBinding(FrameLayout rootView, TextView closeButton, TextView leaveButton,
            TextView stayButton, ImageView exitAppIcon, LinearLayout exitNativeWrapper,
            TextView exitQuestionText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.leaveButton = leaveButton;
        this.stayButton = stayButton;
        this.exitAppIcon = exitAppIcon;
        this.exitNativeWrapper = exitNativeWrapper;
        this.exitQuestionText = exitQuestionText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies layout params to the inflater, but attaching is done separately through
     * addView. attachToParent true therefore needs a non-null parent, and the view is attached
     * before bind runs.
     */
    public static ExitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run close, leave, stay, icon, wrapper, question. The first one that returns null
     * decides the reported id, and the later ones are never tried.
     */
    public static ExitDialogBinding bind(View rootView) {
        int id;
        // Each break exits this block with id still set to the failed lookup. For example, a
        // missing stay button leaves id as IdRes.btn_stay, and that name appears in the exception
        // message.
        missingId: {
            id = IdRes.btn_close;
            // findChildViewById searches only below the root, and the cast makes a view of the
            // wrong class fail with ClassCastException rather than being reported as missing.
            TextView closeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = IdRes.btn_leave;
            TextView leaveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leaveButton == null) {
                break missingId;
            }

            id = IdRes.btn_stay;
            TextView stayButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stayButton == null) {
                break missingId;
            }

            id = IdRes.ivExitAppIcon;
            ImageView exitAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (exitAppIcon == null) {
                break missingId;
            }

            id = IdRes.llExitNativeWrapper;
            LinearLayout exitNativeWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exitNativeWrapper == null) {
                break missingId;
            }

            id = IdRes.tvExitQuestion;
            TextView exitQuestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exitQuestionText == null) {
                break missingId;
            }

            return new ExitDialogBinding((FrameLayout) rootView, closeButton, leaveButton,
                    stayButton, exitAppIcon, exitNativeWrapper, exitQuestionText);
        }
        // getResourceName resolves the id to its full resource name, and throws
        // Resources.NotFoundException itself if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
