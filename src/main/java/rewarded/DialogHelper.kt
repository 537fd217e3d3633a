package rewarded

import android.app.Activity
import android.content.Intent
import ads.AdLoader
import calltheme.CallThemeLauncher

// Opens the call-screen themes with the rewarded ad, its dialog layout and, for a user who is not premium,
// the paywall that the dialog's "get pro" button opens.
object DialogHelper {

    fun showWithIntent(activity: Activity, paywallIntent: Intent, layoutRes: Int, rewardedAd: AdLoader?, isPremium: Boolean) =
        CallThemeLauncher.start(activity, layoutRes, rewardedAd, if (isPremium) null else paywallIntent)

    fun show(activity: Activity, layoutRes: Int, rewardedAd: AdLoader?) =
        CallThemeLauncher.start(activity, layoutRes, rewardedAd)
}
