/*
 * Named ad source that loads for an activity, reporting through a BooleanCallback.
 */
package ads;

import android.app.Activity;

public interface AdProvider {
    String getName();

    void load(Activity activity, BooleanCallback booleanCallback);
}
