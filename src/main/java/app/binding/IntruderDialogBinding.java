/*
 * Holds the two image views of the intruder dialog, a close button and the photo, under a
 * LinearLayout root. The binding is created either by inflate or by bind on an existing tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes.
 */
public final class IntruderDialogBinding {
    private final LinearLayout rootView;

    public final ImageView closeButton;
    public final ImageView intruderPhoto;

    private IntruderDialogBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView closeButton,
        @NonNull ImageView intruderPhoto
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.intruderPhoto = intruderPhoto;
    }

    @NonNull
    public static IntruderDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // parent only lends layout params here. When attachToRoot is true the view is added
        // afterwards, so parent must then be non-null.
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_intruder_dialog, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static IntruderDialogBinding bind(@NonNull View view) {
        // ivCloseDialog is also bound by PermissionDialogBinding and PreviewThemeBinding; each
        // bind searches only its own tree.
        ImageView closeButton = ViewBindings.findChildViewById(view, ViewIds.ivCloseDialog);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivCloseDialog));
        }
        ImageView intruderPhoto = ViewBindings.findChildViewById(view, ViewIds.ivIntruder);
        if (intruderPhoto == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivIntruder));
        }
        // The cast to LinearLayout throws ClassCastException if the layout's root has another
        // type.
        return new IntruderDialogBinding((LinearLayout) view, closeButton, intruderPhoto);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
