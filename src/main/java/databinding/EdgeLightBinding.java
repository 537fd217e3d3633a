/*
 * Binds the edge-light layout to its bottom container and toolbar. Its root is accepted as any
 * View and is also exposed as mainCL. inflate inflates without attaching, adds the view to the
 * parent only if asked, and then calls bind. bind looks up the container first and the toolbar
 * second, and builds the binding only when both are found. Otherwise it throws with the name of
 * the ID that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.dornerex.callscreen.R;

import app.ids.ViewIds;

/** View binding for the edge-light activity layout {@code el_activity_main}. */
public final class EdgeLightBinding {
    /**
     * Typed as plain View, so any root class is accepted without a cast.
     */
    private final View rootView;
    public final LinearLayout bottomContainer;
    /**
     * This is the root view itself, not a looked-up child.
     */
    public final View mainCL;
    public final Toolbar toolbar;

    private EdgeLightBinding(View rootView, LinearLayout bottomContainer, View mainCL, Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.mainCL = mainCL;
        this.toolbar = toolbar;
    }

    public View getRoot() {
        return rootView;
    }

    public static EdgeLightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EdgeLightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with the parent for its layout params but not attached. If
        // attachToParent is true, the parent must not be null.
        View root = inflater.inflate(R.layout.el_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EdgeLightBinding bind(View view) {
        // viewId always holds the ID being searched for. If a lookup fails, control falls through
        // to the throw, which then names that ID.
        int viewId = ViewIds.bottomContainer;
        LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (bottomContainer != null) {
            viewId = ViewIds.toolbar;
            // Only reached when the container was found. If the toolbar is missing, viewId now
            // names the toolbar.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, viewId);
            if (toolbar != null) {
                // The root is passed twice, as rootView and as mainCL.
                return new EdgeLightBinding(view, bottomContainer, view, toolbar);
            }
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
