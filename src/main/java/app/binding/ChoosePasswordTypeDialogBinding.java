/*
 * Inflates the choose-password-type dialog layout and holds typed references to its two radio
 * buttons and its continue text view. Callers use inflate, which creates the view tree and hands
 * it to bind, or they call bind directly on a tree they already have. In both cases bind checks
 * each required child and throws before any binding object is built if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes.
 */
public final class ChoosePasswordTypeDialogBinding {
    /**
     * Same view that bind received; getRoot returns it so the caller can attach or show the dialog
     * content.
     */
    private final LinearLayout rootView;

    public final RadioButton patternRadio;
    public final RadioButton pinRadio;
    public final TextView continueButton;

    private ChoosePasswordTypeDialogBinding(
        @NonNull LinearLayout rootView,
        @NonNull RadioButton patternRadio,
        @NonNull RadioButton pinRadio,
        @NonNull TextView continueButton
    ) {
        this.rootView = rootView;
        this.patternRadio = patternRadio;
        this.pinRadio = pinRadio;
        this.continueButton = continueButton;
    }

    @NonNull
    public static ChoosePasswordTypeDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // Passes false so the inflater only uses parent for layout params, and attaching happens
        // below only when asked. parent must be non-null whenever attachToRoot is true.
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_choose_password_type_dialog, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChoosePasswordTypeDialogBinding bind(@NonNull View view) {
        // Lookups run in declaration order. The first missing ID throws a NullPointerException
        // naming its resource, and the lookups after it are never run.
        RadioButton patternRadio = ViewBindings.findChildViewById(view, ViewIds.rbPasswordTypePattern);
        if (patternRadio == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.rbPasswordTypePattern));
        }
        RadioButton pinRadio = ViewBindings.findChildViewById(view, ViewIds.rbPasswordTypePin);
        if (pinRadio == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.rbPasswordTypePin));
        }
        TextView continueButton = ViewBindings.findChildViewById(view, ViewIds.tvBtnContinue);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvBtnContinue));
        }
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ChoosePasswordTypeDialogBinding((LinearLayout) view, patternRadio, pinRadio, continueButton);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
