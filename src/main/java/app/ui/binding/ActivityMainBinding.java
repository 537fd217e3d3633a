/*
 * Holds typed references to the main activity layout's root and its nine required child views. An
 * instance comes from inflate, which inflates the layout and then calls bind, or from bind on a
 * root that is already inflated. bind looks the children up by id in a fixed order and builds the
 * binding only when every one is found. The first one missing stops the lookup with a
 * NullPointerException that names that id's resource. The root LinearLayout is stored twice:
 * privately for getRoot and in the public root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code mn_wp_activity_main} layout.
 */
public final class ActivityMainBinding {
    /**
     * The same object as the public root field; getRoot returns this one.
     */
    private final LinearLayout rootLayout;

    public final LinearLayout root;
    public final ImageView backImage;
    public final LinearLayout bottomContainer;
    public final ImageView favImage;
    public final FragmentContainerView mainNavHost;
    public final ImageView searchImage;
    public final SearchView searchView;
    public final ImageView shareApp;
    public final TextView title;
    public final Toolbar toolbar;

    private ActivityMainBinding(LinearLayout rootLayout, LinearLayout root, ImageView backImage,
                                LinearLayout bottomContainer, ImageView favImage, FragmentContainerView mainNavHost,
                                ImageView searchImage, SearchView searchView, ImageView shareApp,
                                TextView title, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.root = root;
        this.backImage = backImage;
        this.bottomContainer = bottomContainer;
        this.favImage = favImage;
        this.mainNavHost = mainNavHost;
        this.searchImage = searchImage;
        this.searchView = searchView;
        this.shareApp = shareApp;
        this.title = title;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root belongs to no parent.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so this call returns the layout's own root, not the
        // parent, and attaches it afterwards if asked. If attachToParent is true while parent is
        // null, addView throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.mn_wp_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View view) {
        // Throws ClassCastException before any child lookup if the given view is not a
        // LinearLayout.
        LinearLayout root = (LinearLayout) view;
        // Always holds the id of the most recent lookup, so when a lookup fails it is the id of
        // the missing child.
        int viewId;
        viewId = ViewIds.backImage;
        // findChildViewById searches the root's descendants for the id; a null result means that
        // required view is absent, and the nesting below stops at the first null.
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (backImage != null) {
            viewId = ViewIds.bottomContainer;
            LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (bottomContainer != null) {
                viewId = ViewIds.favImage;
                ImageView favImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (favImage != null) {
                    viewId = ViewIds.main_nav_host;
                    FragmentContainerView mainNavHost = (FragmentContainerView) ViewBindings.findChildViewById(view, viewId);
                    if (mainNavHost != null) {
                        viewId = ViewIds.searchImage;
                        ImageView searchImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                        if (searchImage != null) {
                            viewId = ViewIds.searchview;
                            SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, viewId);
                            if (searchView != null) {
                                viewId = ViewIds.shareApp;
                                ImageView shareApp = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                if (shareApp != null) {
                                    viewId = ViewIds.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (title != null) {
                                        viewId = ViewIds.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, viewId);
                                        if (toolbar != null) {
                                            // root is passed for both the private rootLayout and
                                            // the public root field.
                                            return new ActivityMainBinding(root, root, backImage, bottomContainer, favImage,
                                                    mainNavHost, searchImage, searchView, shareApp, title, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if backImage and bottomContainer
        // are found but favImage is not, viewId still equals ViewIds.favImage, and that id's
        // resource name ends up in the exception message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
