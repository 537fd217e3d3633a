/*
 * Binds the lock theme screen, whose FrameLayout root contains a single RecyclerView of themes.
 * inflate creates the tree, and bind fetches that one child or throws NullPointerException naming
 * its ID.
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
public final class LockThemeBinding {
    private final FrameLayout rootView;

    public final RecyclerView themesList;

    private LockThemeBinding(
        @NonNull FrameLayout rootView,
        @NonNull RecyclerView themesList
    ) {
        this.rootView = rootView;
        this.themesList = themesList;
    }

    @NonNull
    public static LockThemeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // The view is added to parent only when attachToRoot is true, and parent must be non-null
        // then.
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_lock_theme, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LockThemeBinding bind(@NonNull View view) {
        RecyclerView themesList = ViewBindings.findChildViewById(view, ViewIds.rvLockThemes);
        if (themesList == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.rvLockThemes));
        }
        // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
        // thrown.
        return new LockThemeBinding((FrameLayout) view, themesList);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
