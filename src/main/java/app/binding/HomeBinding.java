/*
 * Binds the home screen layout: a progress container, a progress bar, a tab layout and a
 * ViewPager2 under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * looks up the four children and throws NullPointerException naming the first absent ID; otherwise
 * it builds the binding through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes.
 */
public final class HomeBinding {
    private final ConstraintLayout rootView;

    /**
     * bind requires the container and the bar, each under its own ID, and does not check how the
     * two are nested.
     */
    public final FrameLayout progressContainer;
    public final ProgressBar progressBar;
    /**
     * The TabLayout and ViewPager2 are only exposed here; nothing in this class links the tabs to
     * the pager's pages.
     */
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private HomeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout progressContainer,
        @NonNull ProgressBar progressBar,
        @NonNull TabLayout tabLayout,
        @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // parent only lends layout params to the inflater. The view is added to parent afterwards
        // and only when attachToRoot is true, so parent must then be non-null.
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_home, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        FrameLayout progressContainer = ViewBindings.findChildViewById(view, ViewIds.flProgressContainer);
        if (progressContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.flProgressContainer));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(view, ViewIds.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.progressBar));
        }
        // A NullPointerException here means the two lookups before it succeeded and viewPagerMain
        // was never searched.
        TabLayout tabLayout = ViewBindings.findChildViewById(view, ViewIds.tabLayoutMain);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tabLayoutMain));
        }
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, ViewIds.viewPagerMain);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.viewPagerMain));
        }
        // The cast assumes a ConstraintLayout root; a different root type throws
        // ClassCastException before any binding is returned.
        return new HomeBinding(
            (ConstraintLayout) view,
            progressContainer,
            progressBar,
            tabLayout,
            viewPager
        );
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
