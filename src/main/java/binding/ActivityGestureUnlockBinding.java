/*
 * Inflates the gesture unlock screen's layout and holds typed references to its root FrameLayout,
 * a back button image and a FragmentContainerView. Every instance is created through bind. bind
 * looks up both child views by id and throws NullPointerException naming the missing view's
 * resource name. As a result, a layout that lacks either view fails at inflation instead of at
 * first use.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes (lock screen activity).
 */
public final class ActivityGestureUnlockBinding {
    private final FrameLayout rootView;

    public final ImageView ivGestureBackBtn;
    public final FragmentContainerView navLockUnlock;

    private ActivityGestureUnlockBinding(
        @NonNull FrameLayout rootView,
        @NonNull ImageView ivGestureBackBtn,
        @NonNull FragmentContainerView navLockUnlock
    ) {
        this.rootView = rootView;
        this.ivGestureBackBtn = ivGestureBackBtn;
        this.navLockUnlock = navLockUnlock;
    }

    @NonNull
    public static ActivityGestureUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from XML have no parent to apply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGestureUnlockBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // Always inflates detached and adds the view afterwards, so bind gets the new view in both
        // cases. Passing attachToRoot as true requires a non-null parent.
        View view = inflater.inflate(LayoutIds.mn_app_lc_activity_gesture_unlock, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityGestureUnlockBinding bind(@NonNull View view) {
        ImageView ivGestureBackBtn = ViewBindings.findChildViewById(view, ViewIds.ivGestureBackBtn);
        if (ivGestureBackBtn == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivGestureBackBtn));
        }
        FragmentContainerView navLockUnlock = ViewBindings.findChildViewById(view, ViewIds.navLockUnlock);
        if (navLockUnlock == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.navLockUnlock));
        }
        // The layout's root must be a FrameLayout; any other root type throws ClassCastException
        // here.
        return new ActivityGestureUnlockBinding((FrameLayout) view, ivGestureBackBtn, navLockUnlock);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
