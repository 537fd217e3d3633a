/*
 * Binds the full-page wallpaper layout: a RelativeLayout root with five required children, two
 * images and three LinearLayout containers. inflate inflates the layout unattached, optionally
 * adds the root to the given parent, and then calls bind. bind fetches the children in a fixed
 * order: favorite image, favorite container, save container, set container, wallpaper image. Each
 * lookup runs only if the one before it succeeded. The first child not found ends binding with a
 * NullPointerException whose message gives that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FullPageBinding {
    private final RelativeLayout rootView;
    public final ImageView favoriteImage;
    public final LinearLayout favoriteLayout;
    public final LinearLayout saveLayout;
    public final LinearLayout setLayout;
    public final ImageView wallpaperImage;

    private FullPageBinding(RelativeLayout rootView, ImageView favoriteImage, LinearLayout favoriteLayout, LinearLayout saveLayout, LinearLayout setLayout, ImageView wallpaperImage) {
        this.rootView = rootView;
        this.favoriteImage = favoriteImage;
        this.favoriteLayout = favoriteLayout;
        this.saveLayout = saveLayout;
        this.setLayout = setLayout;
        this.wallpaperImage = wallpaperImage;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FullPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root; a null parent combined with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(LayoutIds.mn_wp_fragment_full_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullPageBinding bind(View view) {
        // viewId is reassigned before each lookup so that, on failure, it identifies the view that
        // was not found.
        int viewId = ViewIds.favoriteIv;
        ImageView favoriteImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (favoriteImage != null) {
            viewId = ViewIds.favoriteLL;
            LinearLayout favoriteLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (favoriteLayout != null) {
                viewId = ViewIds.saveLL;
                LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                if (saveLayout != null) {
                    viewId = ViewIds.setLL;
                    LinearLayout setLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                    if (setLayout != null) {
                        viewId = ViewIds.wallpaperIV;
                        ImageView wallpaperImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                        if (wallpaperImage != null) {
                            // The root is cast only after all five lookups succeed, so a root that
                            // is not a RelativeLayout surfaces as ClassCastException at this
                            // point.
                            return new FullPageBinding((RelativeLayout) view, favoriteImage, favoriteLayout, saveLayout, setLayout, wallpaperImage);
                        }
                    }
                }
            }
        }
        // For example, if favoriteIv and favoriteLL are present but saveLL is not, the lookups
        // stop there and the message names saveLL's resource.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
