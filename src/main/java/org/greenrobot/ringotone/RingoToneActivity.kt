/*
 * Hosts the ringtone screens: it connects a navigation host to the toolbar, shows a native banner
 * in the bottom container and pads the layout for the system bars. Fragments call its public
 * methods to get contacts permission, write-settings access, a picked contact or an interstitial
 * ad before an action. Each of these flows keeps the caller's lambda in a single field and runs it
 * when the matching dialog or activity result comes back. A second request made before the first
 * finishes therefore replaces the earlier callback. RingoToneModule must be configured before this
 * activity is created, because onCreate reads it.
 */
package org.greenrobot.ringotone

import ads.AdHelper
import ads.BannerStyle
import ads.PermissionHelper
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.databinding.ActivityRingtoneBinding
import com.dornerex.callscreen.R
import utils.InsetsHelper
import utils.WindowUtils

class RingoToneActivity : AppCompatActivity() {

    lateinit var binding: ActivityRingtoneBinding
    private lateinit var navController: NavController

    /**
     * Each slot holds one pending action, and the empty defaults make a result with nothing
     * pending do nothing.
     */
    private var pendingSettingsCallback: () -> Unit = {}
    private var contactPickCallback: (Uri?) -> Unit = {}
    private var permissionGrantedFun: () -> Unit = {}

    /**
     * The write-settings screen returns no useful result code, so the permission is checked again
     * on return; if the user left it off, the stored callback does not run.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (Settings.System.canWrite(this)) {
            pendingSettingsCallback()
        }
    }

    /**
     * A cancelled pick runs no callback, and an OK result that carries no data passes null.
     */
    private val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            contactPickCallback.invoke(result.data?.data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the window is already edge-to-edge when the content
        // view is set; setupWindowInsets then pads the root for the system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityRingtoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.ringtone_home_navigation) as NavHostFragment
        navController = navHostFragment.navController

        // Only the graph's start destination counts as top-level, so every other screen shows an
        // Up arrow in the toolbar.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        initAdsSdk()
        setupWindowInsets()

    }

    private fun initAdsSdk() {
        // This needs RingoToneModule.configure to have run; otherwise getInstance throws
        // IllegalStateException and the activity fails to start.
        RingoToneModule.getInstance().inters.buildDialog(this)

        setupNavigation()
    }

    private fun setupWindowInsets() {
        WindowUtils.setLightStatusBar(this, true)
        WindowUtils.setLightNavigationBar(this, true)
        InsetsHelper.doOnApplyWindowInsets(binding.coordinatorRoot) { view, windowInsetsCompat ->
            InsetsHelper.applyTopInset(view, InsetsHelper.topInset(windowInsetsCompat))
            InsetsHelper.applyBottomInset(view, InsetsHelper.bottomInset(windowInsetsCompat))
        }
    }

    private fun setupNavigation() {
        val style = BannerStyle.Builder(this)
            .enableTitle()
            .enableBorder()
            .setCornerRadius(R.color.ring_tone_native_border)
            .build()
        RingoToneModule.getInstance()
            .nativeModule
            .show(this, binding.bottomContainer, style)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.ringtone_home_navigation) as NavHostFragment
        val navController = navHostFragment.navController
        // The listener captures this flag and flips it on each destination change. If
        // isBackgroundTimeout returns true every time, the banner goes visible, gone, visible;
        // once the banner has been shown, the next change hides it whatever AdHelper returns.
        var bannerShown = false
        // The banner shows on at most every other destination change, and only when AdHelper allows it.
        navController.addOnDestinationChangedListener { _, _, _ ->
            bannerShown = if (!bannerShown) {
                AdHelper.isBackgroundTimeout()
            } else {
                false
            }
            binding.bottomContainer.visibility = if (bannerShown) View.VISIBLE else View.GONE
        }
    }

    /**
     * The action runs at once only if both READ_CONTACTS and WRITE_CONTACTS are granted; otherwise
     * it is stored and an explanatory dialog is shown first.
     */
    fun checkContactsPermission(permissionGrantedFun: () -> Unit) {
        this.permissionGrantedFun = permissionGrantedFun
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PermissionChecker.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_CONTACTS
            ) == PermissionChecker.PERMISSION_GRANTED
        ) {
            permissionGrantedFun()
        } else {
            showPermissionDialog()
        }
    }

    private fun showPermissionDialog() {
        val dialog = AlertDialog.Builder(this)
            .setView(R.layout.ring_tone_dialog_permission)
            .show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.findViewById<View>(R.id.closeIV)?.setOnClickListener { dialog.dismiss() }
        // Only this button leads to the system permission request; closing the dialog drops the
        // request and leaves the stored action unrun.
        dialog.findViewById<View>(R.id.buttonAskPermission)?.setOnClickListener {
            dialog.dismiss()
            requestContactsPermission()
        }
    }

    private fun requestContactsPermission() {
        PermissionHelper.requestPermissionsWithCallback(
            listOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
            )
        ) {
            // Runs the action stored by the latest checkContactsPermission call, not one captured
            // in this method.
            permissionGrantedFun()
        }
    }

    fun showChangeSettingsDialog(callBack: () -> Unit) {
        val dialog = AlertDialog.Builder(this)
            .setView(R.layout.ring_tone_dialog_change_settings)
            .show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.findViewById<View>(R.id.buttonAskPermission)?.setOnClickListener {
            dialog.dismiss()
            // The callback is stored only when the user agrees, so closing the dialog leaves any
            // earlier pending callback in place.
            pendingSettingsCallback = callBack
            // The package: URI opens the write-settings page for this app rather than the general
            // list.
            settingsLauncher.launch(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    .setData(Uri.parse("package:$packageName"))
            )
        }
        dialog.findViewById<View>(R.id.closeIV)?.setOnClickListener { dialog.dismiss() }
    }

    fun pickContact(callBack: (Uri?) -> Unit) {
        contactPickCallback = callBack
        contactPickerLauncher.launch(
            Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            )
        )
    }

    /**
     * The string key names the interstitial placement, and the action is handed to the ad gate
     * instead of running right away.
     */
    fun showInterstitialThen(afterAd: () -> Unit) {
        RingoToneModule.getInstance().inters.show(
            "ringotone_inters",
            this,
            { afterAd() },
        )
    }
}
