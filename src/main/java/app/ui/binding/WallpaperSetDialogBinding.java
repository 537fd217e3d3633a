/*
 * Binds a layout whose root is itself a TextView, so bind does no child lookup. It rejects a null
 * view and then uses the cast root for both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.LayoutIds;

public final class WallpaperSetDialogBinding {
    private final TextView rootView;

    public final TextView text;

    private WallpaperSetDialogBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static WallpaperSetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.wp_fragment_wallpaper_set_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WallpaperSetDialogBinding bind(View view) {
        if (view == null) {
            // The only failure check, since there are no child ids to look up; the message is
            // "rootView", not an id name.
            throw new NullPointerException("rootView");
        }
        // A non-TextView root throws ClassCastException.
        TextView textView = (TextView) view;
        return new WallpaperSetDialogBinding(textView, textView);
    }
}
