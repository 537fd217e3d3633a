/*
 * Binds the category item layout: a RelativeLayout root with a required image child and a required
 * title child. inflate inflates without attaching, adds the root to the parent when asked, and
 * then calls bind. bind looks up the image first and the title second. If either is missing, it
 * throws a NullPointerException naming the first id that was not found.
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

public final class CategoryItemBinding {
    private final RelativeLayout rootLayout;

    public final RelativeLayout root;
    public final ImageView categoryImage;
    public final TextView categoryTitle;

    private CategoryItemBinding(RelativeLayout rootLayout, RelativeLayout root, ImageView categoryImage,
                                TextView categoryTitle) {
        this.rootLayout = rootLayout;
        this.root = root;
        this.categoryImage = categoryImage;
        this.categoryTitle = categoryTitle;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root itself is returned; passing attachToParent true
        // with a null parent fails in addView.
        View root = inflater.inflate(LayoutIds.mn_wp_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CategoryItemBinding bind(View view) {
        // A root that is not a RelativeLayout throws ClassCastException before either lookup.
        RelativeLayout root = (RelativeLayout) view;
        int viewId = ViewIds.categoryIv;
        ImageView categoryImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (categoryImage != null) {
            viewId = ViewIds.categoryTV;
            TextView categoryTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (categoryTitle != null) {
                // The root is stored twice: privately for getRoot and in the public root field.
                return new CategoryItemBinding(root, root, categoryImage, categoryTitle);
            }
        }
        // viewId still holds the id of the lookup that failed, either categoryIv or categoryTV.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
