package calltheme

import ads.AdLoader
import android.app.Activity
import android.content.Intent
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import themes.AppComponents

/** Opens the call-screen themes, handing them the rewarded ad, its dialog layout and the paywall intent. */
object CallThemeLauncher {
    @JvmStatic
    @JvmOverloads
    fun start(activity: Activity, rewardDialogLayout: Int, rewardedAd: AdLoader?, paywallIntent: Intent? = null) {
        AppComponents.instance.apply {
            rewardIcon = rewardDialogLayout
            this.rewardedAd = rewardedAd
            this.paywallIntent = paywallIntent
        }
        activity.startActivity(Intent(activity, CallScreenThemesActivity::class.java))
    }
}
