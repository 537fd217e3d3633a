/*
 * Binds the photo item layout: a RelativeLayout root with a favorite button, a tags text and a
 * wallpaper image. inflate inflates the layout unattached, optionally adds the root to the parent,
 * and passes it to bind. bind looks the three children up in that order and stops at the first one
 * missing, throwing a NullPointerException with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PhotoItemBinding {
    private final RelativeLayout rootView;
    public final ImageView favoriteButton;
    public final TextView tagsText;
    public final ImageView wallpaperImage;
    /**
     * The same object as rootView; bind passes the root for both fields.
     */
    public final RelativeLayout container;

    private PhotoItemBinding(RelativeLayout rootView, ImageView favoriteButton, TextView tagsText, ImageView wallpaperImage, RelativeLayout container) {
        this.rootView = rootView;
        this.favoriteButton = favoriteButton;
        this.tagsText = tagsText;
        this.wallpaperImage = wallpaperImage;
        this.container = container;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the item's own root; attachment, if requested, needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.mn_wp_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoItemBinding bind(View view) {
        int viewId = ViewIds.favButton;
        ImageView favoriteButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (favoriteButton != null) {
            viewId = ViewIds.tagsTv;
            TextView tagsText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tagsText != null) {
                // The wallpaper image id is ViewIds.wallpaperIV, the same constant FullPageBinding
                // uses for its wallpaper image.
                viewId = ViewIds.wallpaperIV;
                ImageView wallpaperImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (wallpaperImage != null) {
                    // The root cast runs only after all three lookups succeed, so a root that is
                    // not a RelativeLayout throws ClassCastException here.
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    return new PhotoItemBinding(rootLayout, favoriteButton, tagsText, wallpaperImage, rootLayout);
                }
            }
        }
        // viewId still holds favButton, tagsTv or wallpaperIV, whichever lookup returned null.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
