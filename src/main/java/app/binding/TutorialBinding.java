/*
 * Inflates or binds the permission-tutorial layout and holds six required child views under a
 * LinearLayout root. bind looks each one up in turn and throws on the first that is not found, so
 * a half-built binding is never returned; the one-argument inflate forwards with no parent and no
 * attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import com.dornerex.callscreen.R;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes (permission tutorial).
 */
public final class TutorialBinding {
    private final LinearLayout rootView;

    /**
     * Field names differ from the ids they are bound to: tvDescription comes from tvFindAppName,
     * tvAppName from tvAppNameLabel, and btnClose, a TextView, from tvBtnGotIt.
     */
    public final TextView tvDescription;
    public final TextView tvAppName;
    public final ImageView ivAppIcon;
    public final TextView btnClose;
    public final ImageView ivCursor;
    public final SwitchCompat switchPermission;

    private TutorialBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView tvDescription,
        @NonNull TextView tvAppName,
        @NonNull ImageView ivAppIcon,
        @NonNull TextView btnClose,
        @NonNull ImageView ivCursor,
        @NonNull SwitchCompat switchPermission
    ) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvAppName = tvAppName;
        this.ivAppIcon = ivAppIcon;
        this.btnClose = btnClose;
        this.ivCursor = ivCursor;
        this.switchPermission = switchPermission;
    }

    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no LayoutParams for the root, so its layout_width
        // and layout_height attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        View view = inflater.inflate(LayoutIds.mn_app_lc_activity_permission_tutorial, parent, false);
        // A null parent with attachToRoot true fails here with NullPointerException.
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TutorialBinding bind(@NonNull View view) {
        // Lookups run in field order; the first id not found ends bind with a NullPointerException
        // naming that id's resource, and later views are not checked.
        TextView tvDescription = ViewBindings.findChildViewById(view, ViewIds.tvFindAppName);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvFindAppName));
        }
        TextView tvAppName = ViewBindings.findChildViewById(view, ViewIds.tvAppNameLabel);
        if (tvAppName == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvAppNameLabel));
        }
        ImageView ivAppIcon = ViewBindings.findChildViewById(view, ViewIds.ivAppIcon);
        if (ivAppIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivAppIcon));
        }
        TextView btnClose = ViewBindings.findChildViewById(view, ViewIds.tvBtnGotIt);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvBtnGotIt));
        }
        // These two ids come from R.id directly rather than from ViewIds; both must exist in the
        // layout inflated above.
        ImageView ivCursor = ViewBindings.findChildViewById(view, R.id.ivCursor);
        if (ivCursor == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(R.id.ivCursor));
        }
        // If the view with this id is not a SwitchCompat, the assignment throws ClassCastException
        // rather than the NullPointerException below.
        SwitchCompat switchPermission = ViewBindings.findChildViewById(view, R.id.switchPermission);
        if (switchPermission == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(R.id.switchPermission));
        }
        // The root cast needs the layout's top element to be a LinearLayout.
        return new TutorialBinding((LinearLayout) view, tvDescription, tvAppName, ivAppIcon, btnClose, ivCursor, switchPermission);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
