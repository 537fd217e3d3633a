/*
 * Binds a layout that has a LinearLayout root to five required children: a back button, a title, a
 * button found under the settings-button ID, a fragment container, and a bottom container. inflate
 * inflates without attaching, adds the view to the parent only if asked, and then calls bind. bind
 * checks the children one at a time, in field order, and throws with the resource name of the
 * first missing one. A binding is therefore only ever returned with every field filled.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes (app locker shell).
 */
public final class ActivityMainBinding {
    /**
     * Private and exposed through getRoot. It is the same object as contentLayout.
     */
    private final LinearLayout rootView;

    /**
     * This is not a separate child. The constructor sets it to the root.
     */
    public final LinearLayout contentLayout;
    public final ImageView backButton;
    public final TextView titleText;
    /**
     * This is the view with the ID ivMainSettingsBtn, whatever the field is called.
     */
    public final ImageView lockButton;
    public final FragmentContainerView navAppLockerMain;
    public final LinearLayout llNativeBottomContainer;

    /**
     * Private, so bind is the only way to build one, and only after all five lookups succeed.
     */
    private ActivityMainBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView backButton,
        @NonNull TextView titleText,
        @NonNull ImageView lockButton,
        @NonNull FragmentContainerView navAppLockerMain,
        @NonNull LinearLayout llNativeBottomContainer
    ) {
        this.rootView = rootView;
        // The root is used as the content layout, which is why bind does not look one up.
        this.contentLayout = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.lockButton = lockButton;
        this.navAppLockerMain = navAppLockerMain;
        this.llNativeBottomContainer = llNativeBottomContainer;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a binding whose view has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // Inflating with the parent but without attaching gives the view that parent's layout
        // params. If attachToRoot is true, the parent must not be null.
        View view = inflater.inflate(LayoutIds.mn_app_lc_activity_main, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // findChildViewById is generic, so the result is cast to the declared type when it is
        // assigned. A view of another class with this ID throws ClassCastException here instead of
        // returning null.
        ImageView backButton = ViewBindings.findChildViewById(view, ViewIds.ivMainBackBtn);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivMainBackBtn));
        }
        // Lookups run in a fixed order, so when several views are missing, only the first one in
        // this order is named in the error.
        TextView titleText = ViewBindings.findChildViewById(view, ViewIds.tvMainTitle);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvMainTitle));
        }
        ImageView lockButton = ViewBindings.findChildViewById(view, ViewIds.ivMainSettingsBtn);
        if (lockButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivMainSettingsBtn));
        }
        // The fragment container is looked up like the other views.
        FragmentContainerView navAppLockerMain = ViewBindings.findChildViewById(view, ViewIds.navAppLockerMain);
        if (navAppLockerMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.navAppLockerMain));
        }
        // This is the last required view. Only when it is found does the binding get built.
        LinearLayout llNativeBottomContainer = ViewBindings.findChildViewById(view, ViewIds.llNativeBottomContainer);
        if (llNativeBottomContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.llNativeBottomContainer));
        }
        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityMainBinding((LinearLayout) view, backButton, titleText, lockButton, navAppLockerMain, llNativeBottomContainer);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
