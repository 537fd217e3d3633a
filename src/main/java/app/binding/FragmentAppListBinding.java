/*
 * Inflate turns the app-list layout into a view tree and passes it to bind, which finds the
 * RecyclerView by ViewIds.rvAppList and wraps it together with the FrameLayout root.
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
public final class FragmentAppListBinding {
    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    private FragmentAppListBinding(
        @NonNull FrameLayout rootView,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentAppListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_app_list, parent, false);
        // With attachToRoot true the parent must be non-null, since it is dereferenced here.
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentAppListBinding bind(@NonNull View view) {
        // findChildViewById searches the views below the root at any depth but not the root
        // itself; when no view has the id, the exception names its resource.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, ViewIds.rvAppList);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.rvAppList));
        }
        // The root is cast to FrameLayout, so the layout's top element must be one.
        return new FragmentAppListBinding((FrameLayout) view, recyclerView);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
