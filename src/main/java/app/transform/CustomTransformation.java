/*
 * Transformation hook that is enabled by default and whose register does nothing until a subclass
 * overrides it.
 */
package app.transform;

import android.content.Context;

public abstract class CustomTransformation extends Transformation {

    public boolean isEnabled() {
        return true;
    }

    public void register(Context context, com.bumptech.glide.GlideBuilder glide) {}
}
