/*
 * Shows a tutorial screen that walks through switching on a permission for this app. It fills in
 * the app's name and icon, bounces a cursor image, and then flips a demo switch on after a delay.
 * The close button finishes the activity.
 */
package org.greenrobot.applocker.view.permission

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ads.AppFolders
import app.binding.TutorialBinding
import app.resource.AppContainer
import app.resource.StringRes
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class PermissionDialogTutorialActivity : AppCompatActivity() {
    private lateinit var binding: TutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpViews()
    }

    private fun setUpViews() {
        // Both lookups fail silently: an error leaves the name empty and the icon null, so the
        // description is still formatted and ivAppIcon keeps whatever the layout gave it.
        var appName = ""
        try {
            appName = AppFolders.getAppName(AppContainer.instance.context)
        } catch (e: Exception) {
        }
        var appIcon: Bitmap? = null
        try {
            appIcon = AppFolders.getAppIcon(AppContainer.instance.context)
        } catch (e: Exception) {
        }

        binding.tvDescription.text = getString(StringRes.mn_app_lc_find_app_name_turn_on, appName)
        binding.tvAppName.text = appName
        if (appIcon != null) binding.ivAppIcon.setImageBitmap(appIcon)

        binding.btnClose.setOnClickListener(::onCloseClick)

        // Bounce animation after a short delay
        YoYo.with(Techniques.Bounce)
            .delay(500)
            .duration(700)
            .playOn(binding.ivCursor)

        // Turn the demo switch on after 1.3 s
        Handler(Looper.getMainLooper()).postDelayed(::checkEnableSwitch, 1300)
    }

    /**
     * This only sets the checked state, because the switch is a demonstration and nothing here
     * reads it back.
     */
    private fun checkEnableSwitch() {
        binding.switchPermission.isChecked = true
    }

    private fun onCloseClick(v: View) {
        finish()
    }
}
