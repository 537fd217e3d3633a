/*
 * Binds the permission dialog layout, a ConstraintLayout holding a close button, a verify icon, a
 * title, and icons, rows and info containers for the overlay and usage-access permissions. inflate
 * builds the tree and hands it to bind. bind resolves nine child IDs in a fixed order and only
 * then constructs the binding, so no partly filled instance can exist. The fields are public and
 * final, so callers reach each widget directly, while the root stays behind getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes.
 */
public final class PermissionDialogBinding {
    private final ConstraintLayout rootView;

    /**
     * Each field is set once from bind's lookups, and all nine are non-null in any instance bind
     * returns.
     */
    public final ImageView closeButton;
    public final ImageView overlayIcon;
    public final ImageView usageAccessIcon;
    public final ImageView verifyIcon;
    /**
     * The info containers and permission rows are four separate LinearLayouts; bind requires all
     * four, each under its own ID.
     */
    public final LinearLayout overlayInfoContainer;
    public final LinearLayout overlayPermissionRow;
    public final LinearLayout usageAccessPermissionRow;
    public final LinearLayout usageAccessInfoContainer;
    public final TextView titleText;

    private PermissionDialogBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView closeButton,
        @NonNull ImageView overlayIcon,
        @NonNull ImageView usageAccessIcon,
        @NonNull ImageView verifyIcon,
        @NonNull LinearLayout overlayInfoContainer,
        @NonNull LinearLayout overlayPermissionRow,
        @NonNull LinearLayout usageAccessPermissionRow,
        @NonNull LinearLayout usageAccessInfoContainer,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.overlayIcon = overlayIcon;
        this.usageAccessIcon = usageAccessIcon;
        this.verifyIcon = verifyIcon;
        this.overlayInfoContainer = overlayInfoContainer;
        this.overlayPermissionRow = overlayPermissionRow;
        this.usageAccessPermissionRow = usageAccessPermissionRow;
        this.usageAccessInfoContainer = usageAccessInfoContainer;
        this.titleText = titleText;
    }

    @NonNull
    public static PermissionDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // parent supplies layout params only. Attaching happens afterwards and only when
        // attachToRoot is true, which requires a non-null parent.
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_permission_dialog, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PermissionDialogBinding bind(@NonNull View view) {
        // ivCloseDialog is shared by name with other dialog bindings. findChildViewById only
        // searches beneath this view, so it returns this layout's close button.
        ImageView closeButton = ViewBindings.findChildViewById(view, ViewIds.ivCloseDialog);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivCloseDialog));
        }
        ImageView overlayIcon = ViewBindings.findChildViewById(view, ViewIds.ivPermissionOverlay);
        if (overlayIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivPermissionOverlay));
        }
        ImageView usageAccessIcon = ViewBindings.findChildViewById(view, ViewIds.ivPermissionUsageAccess);
        if (usageAccessIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivPermissionUsageAccess));
        }
        ImageView verifyIcon = ViewBindings.findChildViewById(view, ViewIds.ivVerify);
        if (verifyIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivVerify));
        }
        LinearLayout overlayInfoContainer = ViewBindings.findChildViewById(view, ViewIds.llOverlayInfoContainer);
        if (overlayInfoContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.llOverlayInfoContainer));
        }
        // A layout lacking llPermissionOverlay fails here even if all earlier lookups succeeded,
        // and the three IDs after it are never searched.
        LinearLayout overlayPermissionRow = ViewBindings.findChildViewById(view, ViewIds.llPermissionOverlay);
        if (overlayPermissionRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.llPermissionOverlay));
        }
        LinearLayout usageAccessPermissionRow = ViewBindings.findChildViewById(view, ViewIds.llPermissionUsageAccess);
        if (usageAccessPermissionRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.llPermissionUsageAccess));
        }
        LinearLayout usageAccessInfoContainer = ViewBindings.findChildViewById(view, ViewIds.llUsageAccessInfoContainer);
        if (usageAccessInfoContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.llUsageAccessInfoContainer));
        }
        TextView titleText = ViewBindings.findChildViewById(view, ViewIds.tvPermissionTitle);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvPermissionTitle));
        }
        // The argument order must follow the constructor. Four ImageViews and four LinearLayouts
        // sit next to each other, so a swap within a type would compile but bind the wrong
        // widgets.
        return new PermissionDialogBinding(
            (ConstraintLayout) view,
            closeButton,
            overlayIcon,
            usageAccessIcon,
            verifyIcon,
            overlayInfoContainer,
            overlayPermissionRow,
            usageAccessPermissionRow,
            usageAccessInfoContainer,
            titleText
        );
    }

    /**
     * Returns the ConstraintLayout that bind received. When inflate ran with attachToRoot true,
     * this view is already a child of parent.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
