package lock

import android.app.Activity
import android.content.Intent

/**
 * Back on the lock screen of another app: go to the home screen (never back into the locked app)
 * and close the lock screen.
 */
object BackNavigation {
    fun handleBack(activity: Activity) {
        val home = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(home)
        activity.finish()
    }
}
