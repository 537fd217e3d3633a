/*
 * Typed holder for the main screen's layout: the content frame, navigation host, top-bar icons,
 * title, a scrollable menu of eight buttons, and a view used to block menu clicks. inflate creates
 * the tree from LayoutRes.activity_main and passes the root to bind. bind looks up all eighteen
 * child views in field order and only then calls the private constructor. A single missing id
 * therefore aborts the whole binding with a NullPointerException naming that id, and callers never
 * see a partly filled instance.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class ActivityMainBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it
     * receives to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    
    /**
     * Like every public view field here, this is set once in the constructor and is non-null,
     * because bind refuses to build the object when any lookup fails.
     */
    public final FrameLayout mainContent;

    public final ImageView backIcon;

    public final ImageView homeMenuIcon;

    public final ImageView mainBackgroundIcon;

    public final ImageView subscriptionIcon;

    public final LinearLayout homeMenuContent;

    public final TextView appLockerButton;

    public final TextView callScreenButton;

    public final TextView edgeLightingButton;

    public final TextView rateButton;

    public final TextView ringtonesButton;

    public final TextView settingsButton;

    public final TextView shareButton;

    public final TextView wallpapersButton;

    /**
     * bind checks only that a FragmentContainerView with this id exists under the root.
     */
    public final FragmentContainerView navHostFragment;

    public final ScrollView menuScroll;

    public final TextView homeTitle;

    /**
     * Declared as plain View, so its lookup applies no cast and a view of any class with that id
     * is accepted.
     */
    public final View disableMenuClickView;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private ActivityMainBinding(ConstraintLayout rootView, FrameLayout mainContent,
            ImageView backIcon, ImageView homeMenuIcon, ImageView mainBackgroundIcon,
            ImageView subscriptionIcon, LinearLayout homeMenuContent, TextView appLockerButton,
            TextView callScreenButton, TextView edgeLightingButton, TextView rateButton,
            TextView ringtonesButton, TextView settingsButton, TextView shareButton,
            TextView wallpapersButton, FragmentContainerView navHostFragment, ScrollView menuScroll,
            TextView homeTitle, View disableMenuClickView) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.backIcon = backIcon;
        this.homeMenuIcon = homeMenuIcon;
        this.mainBackgroundIcon = mainBackgroundIcon;
        this.subscriptionIcon = subscriptionIcon;
        this.homeMenuContent = homeMenuContent;
        this.appLockerButton = appLockerButton;
        this.callScreenButton = callScreenButton;
        this.edgeLightingButton = edgeLightingButton;
        this.rateButton = rateButton;
        this.ringtonesButton = ringtonesButton;
        this.settingsButton = settingsButton;
        this.shareButton = shareButton;
        this.wallpapersButton = wallpapersButton;
        this.navHostFragment = navHostFragment;
        this.menuScroll = menuScroll;
        this.homeTitle = homeTitle;
        this.disableMenuClickView = disableMenuClickView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent is given to the inflater only for layout params, with attaching off, then added by
     * addView when asked. attachToParent true with a null parent throws at addView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses a null parent and no attachment, so the root has no layout params from a parent and the
     * caller must add getRoot() to a view tree.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lookups run in the same order as the constructor's parameters, and that order decides which
     * id is reported when several views are missing.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id;
        // The labeled block serves as a single failure exit. Each break skips the return and lands
        // on the message code below, with id still holding the resource that just failed.
        missingId: {
            id = IdRes.flMainContent;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. Each result is cast to the field's type, so a view with the right id but the
            // wrong class throws ClassCastException here instead of the NullPointerException
            // below.
            FrameLayout mainContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = IdRes.iv_back;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = IdRes.ivHomeMenu;
            ImageView homeMenuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (homeMenuIcon == null) {
                break missingId;
            }

            id = IdRes.ivMainBackground;
            ImageView mainBackgroundIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainBackgroundIcon == null) {
                break missingId;
            }

            id = IdRes.ivSubscription;
            ImageView subscriptionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (subscriptionIcon == null) {
                break missingId;
            }

            id = IdRes.llHomeMenuContent;
            LinearLayout homeMenuContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeMenuContent == null) {
                break missingId;
            }

            // The eight menu buttons are checked in the order app locker, call screen, edge
            // lighting, rate, ringtones, settings, share, wallpapers. If, say, both rate and share
            // are missing, only IdRes.menu_btn_rate is reported.
            id = IdRes.menu_btn_app_locker;
            TextView appLockerButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appLockerButton == null) {
                break missingId;
            }

            id = IdRes.menu_btn_call_screen;
            TextView callScreenButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (callScreenButton == null) {
                break missingId;
            }

            id = IdRes.menu_btn_edge_lighting;
            TextView edgeLightingButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (edgeLightingButton == null) {
                break missingId;
            }

            id = IdRes.menu_btn_rate;
            TextView rateButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rateButton == null) {
                break missingId;
            }

            id = IdRes.menu_btn_ringtones;
            TextView ringtonesButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ringtonesButton == null) {
                break missingId;
            }

            id = IdRes.menu_btn_settings;
            TextView settingsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            id = IdRes.menu_btn_share;
            TextView shareButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = IdRes.menu_btn_wallpapers;
            TextView wallpapersButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wallpapersButton == null) {
                break missingId;
            }

            id = IdRes.nav_host_fragment_content_main;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = IdRes.svMainMenuWrapper;
            ScrollView menuScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (menuScroll == null) {
                break missingId;
            }

            id = IdRes.tvHomeTitle;
            TextView homeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (homeTitle == null) {
                break missingId;
            }

            id = IdRes.viewForDisableMenuClick;
            View disableMenuClickView = ViewBindings.findChildViewById(rootView, id);
            if (disableMenuClickView == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed; the root cast fails with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, mainContent, backIcon,
                    homeMenuIcon, mainBackgroundIcon, subscriptionIcon, homeMenuContent,
                    appLockerButton, callScreenButton, edgeLightingButton, rateButton,
                    ringtonesButton, settingsButton, shareButton, wallpapersButton, navHostFragment,
                    menuScroll, homeTitle, disableMenuClickView);
        }
        // getResourceName turns the failing id into its full resource name for the message, and
        // throws Resources.NotFoundException instead if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
