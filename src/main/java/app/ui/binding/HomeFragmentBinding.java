/*
 * Binds the home fragment layout: a LinearLayout root with a single required RecyclerView. inflate
 * inflates the layout unattached, adds the root to the parent when asked, and calls bind. bind
 * returns the binding if the RecyclerView is found and otherwise throws a NullPointerException
 * naming its id.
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

public final class HomeFragmentBinding {
    private final LinearLayout rootView;

    public final RecyclerView categoryRecycler;

    private HomeFragmentBinding(LinearLayout rootView, RecyclerView categoryRecycler) {
        this.rootView = rootView;
        this.categoryRecycler = categoryRecycler;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the fragment root itself; a null parent with attachToParent true fails in
        // addView.
        View root = inflater.inflate(LayoutIds.mn_wp_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeFragmentBinding bind(View view) {
        int viewId = ViewIds.categoryRv;
        RecyclerView categoryRecycler = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (categoryRecycler != null) {
            // The root cast happens after the lookup, so a root that is not a LinearLayout throws
            // ClassCastException only once the RecyclerView has been found.
            return new HomeFragmentBinding((LinearLayout) view, categoryRecycler);
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
