package app.transform;

import android.content.Context;

import com.bumptech.glide.i_2;

public abstract class Transformation {

    public void apply(Context context, com.bumptech.glide.b_2 bitmapPool, i_2 resource) {}
}
