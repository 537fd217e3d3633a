/*
 * Binds the wallpaper list layout: a LinearLayout root containing one required RecyclerView.
 * inflate inflates the layout unattached, adds the root to the parent if attachToParent is true,
 * and calls bind. bind builds the binding when the RecyclerView is found and otherwise throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class WallpaperListBinding {
    private final LinearLayout rootView;
    public final RecyclerView wallpapersRecycler;

    private WallpaperListBinding(LinearLayout rootView, RecyclerView wallpapersRecycler) {
        this.rootView = rootView;
        this.wallpapersRecycler = wallpapersRecycler;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WallpaperListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root; attaching with a null parent makes addView throw.
        View root = inflater.inflate(LayoutIds.mn_wp_fragment_wallpaper_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WallpaperListBinding bind(View view) {
        int viewId = ViewIds.wallpapersRV;
        RecyclerView wallpapersRecycler = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (wallpapersRecycler != null) {
            // The cast comes after the lookup, so a root of another type throws ClassCastException
            // only once the RecyclerView has been found.
            return new WallpaperListBinding((LinearLayout) view, wallpapersRecycler);
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
