/*
 * Binds the intrusion alert screen: a delete-photos button, a RecyclerView of intruder photos, and
 * a snapshot switch with its off and on labels, all under a LinearLayout root. inflate produces
 * the view tree and calls bind. bind resolves five IDs in order and stops with a
 * NullPointerException on the first absent one, so a returned binding always holds all five
 * widgets. This class sets no adapter or layout manager on the RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes.
 */
public final class IntrusionAlertBinding {
    private final LinearLayout rootView;

    public final ImageView deletePhotosButton;
    public final RecyclerView intruderPhotosList;
    /**
     * The switch and the two labels are separate widgets, and nothing here keeps the labels in
     * step with the switch state.
     */
    public final SwitchMaterial snapshotSwitch;
    public final TextView snapshotOffLabel;
    public final TextView snapshotOnLabel;

    private IntrusionAlertBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView deletePhotosButton,
        @NonNull RecyclerView intruderPhotosList,
        @NonNull SwitchMaterial snapshotSwitch,
        @NonNull TextView snapshotOffLabel,
        @NonNull TextView snapshotOnLabel
    ) {
        this.rootView = rootView;
        this.deletePhotosButton = deletePhotosButton;
        this.intruderPhotosList = intruderPhotosList;
        this.snapshotSwitch = snapshotSwitch;
        this.snapshotOffLabel = snapshotOffLabel;
        this.snapshotOnLabel = snapshotOnLabel;
    }

    @NonNull
    public static IntrusionAlertBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // Inflates without attaching, then adds the view to parent only if attachToRoot is true.
        // parent must be non-null in that case.
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_intrusion_alert, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static IntrusionAlertBinding bind(@NonNull View view) {
        // The order of the lookups decides which ID the exception names when several are absent;
        // the earliest in this sequence wins.
        ImageView deletePhotosButton = ViewBindings.findChildViewById(view, ViewIds.ivBtnDeleteIntruderPhotos);
        if (deletePhotosButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivBtnDeleteIntruderPhotos));
        }
        // rvIntruderPhotos is required even though the list may be empty at runtime; bind only
        // checks that the view exists.
        RecyclerView intruderPhotosList = ViewBindings.findChildViewById(view, ViewIds.rvIntruderPhotos);
        if (intruderPhotosList == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.rvIntruderPhotos));
        }
        SwitchMaterial snapshotSwitch = ViewBindings.findChildViewById(view, ViewIds.swSecuritySnapshot);
        if (snapshotSwitch == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.swSecuritySnapshot));
        }
        TextView snapshotOffLabel = ViewBindings.findChildViewById(view, ViewIds.tvSecuritySnapshotOff);
        if (snapshotOffLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvSecuritySnapshotOff));
        }
        TextView snapshotOnLabel = ViewBindings.findChildViewById(view, ViewIds.tvSecuritySnapshotOn);
        if (snapshotOnLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvSecuritySnapshotOn));
        }
        // Arguments must match the constructor's order. The two TextView labels sit side by side,
        // so swapping them would compile but invert off and on.
        return new IntrusionAlertBinding(
            (LinearLayout) view,
            deletePhotosButton,
            intruderPhotosList,
            snapshotSwitch,
            snapshotOffLabel,
            snapshotOnLabel
        );
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
