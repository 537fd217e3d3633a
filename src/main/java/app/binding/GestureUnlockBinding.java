/*
 * Binds the unlock screen layout. Under its ConstraintLayout root sit the app icon, a background
 * image, message and remaining-attempts text, a fingerprint view, and both a pattern view and a
 * PIN view. A caller creates the tree through inflate or uses an existing tree through bind. bind
 * fetches all seven children before constructing, so a binding never exists with some widgets
 * missing. Both lock input widgets are bound together, and nothing in this class chooses which one
 * is shown.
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
import androidx.viewbinding.ViewBindings;

import org.greenrobot.applocker.widget.LockPinView;
import org.greenrobot.applocker.widget.pattern.PatternLockImageView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes.
 */
public final class GestureUnlockBinding {
    private final ConstraintLayout rootView;

    public final ImageView appIcon;
    public final ImageView backgroundImage;
    public final TextView passwordMessage;
    public final TextView remainingAttemptsText;
    /**
     * Typed only as View, so the binding offers no fingerprint-specific API; callers get whatever
     * the layout places under viewLockFingerPrint.
     */
    public final View fingerprintView;
    /**
     * The pattern and PIN inputs are both required, and bind throws if either is absent from the
     * layout.
     */
    public final PatternLockImageView patternLockView;
    public final LockPinView pinLockView;

    private GestureUnlockBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView appIcon,
        @NonNull ImageView backgroundImage,
        @NonNull TextView passwordMessage,
        @NonNull TextView remainingAttemptsText,
        @NonNull View fingerprintView,
        @NonNull PatternLockImageView patternLockView,
        @NonNull LockPinView pinLockView
    ) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.backgroundImage = backgroundImage;
        this.passwordMessage = passwordMessage;
        this.remainingAttemptsText = remainingAttemptsText;
        this.fingerprintView = fingerprintView;
        this.patternLockView = patternLockView;
        this.pinLockView = pinLockView;
    }

    @NonNull
    public static GestureUnlockBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // Inflating with false and then calling addView gives the same tree as letting the
        // inflater attach. parent still supplies layout params and must be non-null when
        // attachToRoot is true.
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_gesture_unlock, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GestureUnlockBinding bind(@NonNull View view) {
        // findChildViewById searches below the given root. For a missing ID, the message comes
        // from getResourceName, which has the form package:id/ivAppIcon.
        ImageView appIcon = ViewBindings.findChildViewById(view, ViewIds.ivAppIcon);
        if (appIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivAppIcon));
        }
        ImageView backgroundImage = ViewBindings.findChildViewById(view, ViewIds.ivBackgroundTheme);
        if (backgroundImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivBackgroundTheme));
        }
        TextView passwordMessage = ViewBindings.findChildViewById(view, ViewIds.tvPasswordMessage);
        if (passwordMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvPasswordMessage));
        }
        TextView remainingAttemptsText = ViewBindings.findChildViewById(view, ViewIds.tvPasswordRemainingAttempt);
        if (remainingAttemptsText == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvPasswordRemainingAttempt));
        }
        View fingerprintView = ViewBindings.findChildViewById(view, ViewIds.viewLockFingerPrint);
        if (fingerprintView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.viewLockFingerPrint));
        }
        PatternLockImageView patternLockView = ViewBindings.findChildViewById(view, ViewIds.viewLockPattern);
        if (patternLockView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.viewLockPattern));
        }
        LockPinView pinLockView = ViewBindings.findChildViewById(view, ViewIds.viewLockPin);
        if (pinLockView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.viewLockPin));
        }
        // The cast to ConstraintLayout is the only check on the root's type; a layout rooted in
        // another ViewGroup throws ClassCastException here.
        return new GestureUnlockBinding(
            (ConstraintLayout) view,
            appIcon,
            backgroundImage,
            passwordMessage,
            remainingAttemptsText,
            fingerprintView,
            patternLockView,
            pinLockView
        );
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
