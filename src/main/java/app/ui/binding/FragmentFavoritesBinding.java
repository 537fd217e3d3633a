/*
 * Binds the favorites fragment layout: a LinearLayout root holding a RecyclerView and a TextView.
 * inflate inflates the layout without attaching it, adds the root to the parent when
 * attachToParent is true, and passes it to bind. bind requires both children, checking the
 * RecyclerView first. The first one missing causes a NullPointerException carrying its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentFavoritesBinding {
    private final LinearLayout rootView;
    public final RecyclerView favoriteWallpapersRecycler;
    public final TextView emptyFavoritesText;

    private FragmentFavoritesBinding(LinearLayout rootView, RecyclerView favoriteWallpapersRecycler, TextView emptyFavoritesText) {
        this.rootView = rootView;
        this.favoriteWallpapersRecycler = favoriteWallpapersRecycler;
        this.emptyFavoritesText = emptyFavoritesText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root rather than the parent; attachment happens only in the
        // next step.
        View root = inflater.inflate(LayoutIds.mn_wp_fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFavoritesBinding bind(View view) {
        // The lookup order matters for the error: if both children are missing, only
        // favoriteWallpapersRV is reported.
        int viewId = ViewIds.favoriteWallpapersRV;
        RecyclerView favoriteWallpapersRecycler = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (favoriteWallpapersRecycler != null) {
            viewId = ViewIds.tvNoFavorite;
            TextView emptyFavoritesText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (emptyFavoritesText != null) {
                // The root is cast here, after both lookups, so a root of the wrong type fails
                // with ClassCastException only once both children have been found.
                return new FragmentFavoritesBinding((LinearLayout) view, favoriteWallpapersRecycler, emptyFavoritesText);
            }
        }
        // viewId names whichever lookup returned null last.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
