/*
 * Inflates or binds the background-theme layout, whose root is a FrameLayout, and exposes its one
 * RecyclerView; inflate builds the view tree and hands it to bind, which looks up the list and
 * throws if it is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes.
 */
public final class BackgroundThemeBinding {
    private final FrameLayout rootView;

    public final RecyclerView backgroundThemeList;

    private BackgroundThemeBinding(
        @NonNull FrameLayout rootView,
        @NonNull RecyclerView backgroundThemeList
    ) {
        this.rootView = rootView;
        this.backgroundThemeList = backgroundThemeList;
    }

    @NonNull
    public static BackgroundThemeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // Passing parent with attach false lets the inflater size the root from the parent's
        // LayoutParams while the attaching stays in the branch below; attachToRoot true needs a
        // non-null parent.
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_background_theme, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BackgroundThemeBinding bind(@NonNull View view) {
        RecyclerView backgroundThemeList = ViewBindings.findChildViewById(view, ViewIds.rvBackgroundThemes);
        if (backgroundThemeList == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.rvBackgroundThemes));
        }
        // The cast needs the layout's root to be a FrameLayout, otherwise it throws
        // ClassCastException.
        return new BackgroundThemeBinding((FrameLayout) view, backgroundThemeList);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
