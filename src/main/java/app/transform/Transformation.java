/*
 * Base hook receiving the Context, the Glide instance and the Registry; apply does nothing unless
 * overridden.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class Transformation {

    public void apply(Context context, Glide bitmapPool, Registry resource) {}
}
