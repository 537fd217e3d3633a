/*
 * Binds the theme preview layout: a close button, a background image, a pattern view and a save
 * button under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks up
 * the four children in order and throws NullPointerException naming the first absent ID; otherwise
 * it builds the binding.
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
import androidx.viewbinding.ViewBindings;

import org.greenrobot.applocker.widget.pattern.PatternLockImageView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes.
 */
public final class PreviewThemeBinding {
    private final LinearLayout rootView;

    public final ImageView closeButton;
    public final ImageView previewBackground;
    /**
     * The same widget type that CreatePasswordBinding and GestureUnlockBinding bind, but found
     * here under previewLockPattern.
     */
    public final PatternLockImageView previewPatternView;
    public final TextView savePatternButton;

    private PreviewThemeBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView closeButton,
        @NonNull ImageView previewBackground,
        @NonNull PatternLockImageView previewPatternView,
        @NonNull TextView savePatternButton
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.previewBackground = previewBackground;
        this.previewPatternView = previewPatternView;
        this.savePatternButton = savePatternButton;
    }

    @NonNull
    public static PreviewThemeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // The view is attached to parent only when attachToRoot is true, so parent may be null
        // only when it is false.
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_preview_theme, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PreviewThemeBinding bind(@NonNull View view) {
        ImageView closeButton = ViewBindings.findChildViewById(view, ViewIds.ivCloseDialog);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivCloseDialog));
        }
        ImageView previewBackground = ViewBindings.findChildViewById(view, ViewIds.ivPreviewBackground);
        if (previewBackground == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.ivPreviewBackground));
        }
        PatternLockImageView previewPatternView = ViewBindings.findChildViewById(view, ViewIds.previewLockPattern);
        if (previewPatternView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.previewLockPattern));
        }
        // tvBtnSavePattern is also the save button ID in CreatePasswordBinding. The lookup is
        // confined to this tree, so the two layouts can reuse it.
        TextView savePatternButton = ViewBindings.findChildViewById(view, ViewIds.tvBtnSavePattern);
        if (savePatternButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvBtnSavePattern));
        }
        // The cast requires a LinearLayout root. The arguments must follow the constructor's
        // order, in which the two ImageViews are adjacent and easy to swap unnoticed.
        return new PreviewThemeBinding(
            (LinearLayout) view,
            closeButton,
            previewBackground,
            previewPatternView,
            savePatternButton
        );
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
