/*
 * Wraps the splash/loading layout. inflate builds the view tree from LayoutRes.activity_initial,
 * and bind finds the progress indicator, icon and loading text under the root. The result is an
 * object whose final fields hold these views. bind needs all three views: the first one not found
 * stops the lookups and raises a NullPointerException naming its resource. As a result, no field
 * is ever null once an instance exists.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import app.resources.IdRes;
import app.resources.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityInitialBinding {
    private final ConstraintLayout rootView;

    
    public final LinearProgressIndicator progressIndicator;

    public final ImageView splashIcon;

    public final TextView loadingText;

    private ActivityInitialBinding(ConstraintLayout rootView,
            LinearProgressIndicator progressIndicator, ImageView splashIcon, TextView loadingText) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.splashIcon = splashIcon;
        this.loadingText = loadingText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent is passed to the inflater only so the root gets layout params from it, with attaching
     * off. Attaching happens afterwards through addView, so attachToParent true needs a non-null
     * parent.
     */
    public static ActivityInitialBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_initial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no parent the root gets no layout params and is not attached; the caller must place
     * getRoot() in a view tree.
     */
    public static ActivityInitialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInitialBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the view that was
        // missing. For example, if the icon is absent, id is IdRes.splashIconIv and the message
        // reports that resource.
        missingId: {
            id = IdRes.progressSplash;
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = IdRes.splashIconIv;
            ImageView splashIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (splashIcon == null) {
                break missingId;
            }

            id = IdRes.tvProgressLoading;
            TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated layout's root is not a
            // ConstraintLayout.
            return new ActivityInitialBinding((ConstraintLayout) rootView, progressIndicator,
                    splashIcon, loadingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
