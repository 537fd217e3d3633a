/*
 * Binds a dialog layout that has a LinearLayout root to two required text views: cancel and
 * confirm. inflate inflates without attaching, adds the view to the parent only if asked, and
 * passes it to bind. bind looks up cancel first and then confirm, and throws with the resource
 * name of the first one missing. It builds the binding only when both are found, so both public
 * fields are never null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes (delete intruder photos dialog).
 */
public final class DeleteIntruderDialogBinding {
    /**
     * Private and returned by getRoot. Callers reach the dialog's root only through that method.
     */
    private final LinearLayout rootView;

    public final TextView tvDeleteIntruderCancel;
    public final TextView tvDeleteIntruderConfirm;

    /**
     * Private, so every instance comes from bind after both lookups have succeeded.
     */
    private DeleteIntruderDialogBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView tvDeleteIntruderCancel,
        @NonNull TextView tvDeleteIntruderConfirm
    ) {
        this.rootView = rootView;
        this.tvDeleteIntruderCancel = tvDeleteIntruderCancel;
        this.tvDeleteIntruderConfirm = tvDeleteIntruderConfirm;
    }

    @NonNull
    public static DeleteIntruderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a binding for a view that is not attached to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteIntruderDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // The view is inflated with the parent but not attached, so it gets the parent's layout
        // params. A non-null parent is needed if attachToRoot is true.
        View view = inflater.inflate(LayoutIds.mn_app_lc_dialog_delete_intruder, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DeleteIntruderDialogBinding bind(@NonNull View view) {
        // The generic lookup is cast to TextView when assigned. A different view class with this
        // ID throws ClassCastException.
        TextView tvDeleteIntruderCancel = ViewBindings.findChildViewById(view, ViewIds.tvDeleteIntruderCancel);
        if (tvDeleteIntruderCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvDeleteIntruderCancel));
        }
        // If the cancel view is missing, the code never reaches this line, so only that first
        // missing ID is reported.
        TextView tvDeleteIntruderConfirm = ViewBindings.findChildViewById(view, ViewIds.tvDeleteIntruderConfirm);
        if (tvDeleteIntruderConfirm == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvDeleteIntruderConfirm));
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new DeleteIntruderDialogBinding((LinearLayout) view, tvDeleteIntruderCancel, tvDeleteIntruderConfirm);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
