/*
 * Previews a call-screen background, passed in the fragment arguments as an image or a looping
 * video, together with answer and decline button animations that cycle with previous and next
 * taps. The user can also pick a contact and then apply or cancel the theme. When the view is
 * created, the "background" argument goes to showBackground. That method wires every button and
 * checks on the IO dispatcher whether a saved theme exists, which decides whether the main button
 * applies or cancels. Applying first needs this app to be the default dialer. If it is not, the
 * save is parked in pendingAction until the role request returns RESULT_OK. The fields themeIndex
 * and contactId carry the user's choices into the Theme that gets saved.
 */
package org.greenrobot.callscreenthemes.ui.preview

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.ids.StringIds
import util.ContactLoader
import util.ThemeAnimations
import util.ThemeFiles
import ads.PermissionHelper
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.InsetsHelper
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Theme
import org.greenrobot.callscreenthemes.view.TopSheetBehavior
import T9.PreviewFragmentBinding
import contacts.ContactInfo
import java.io.File

class PreviewFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; every listener and view-scoped coroutine below dereferences it with !!.
     */
    private var binding: PreviewFragmentBinding? = null
    private val getBinding get() = binding!!

    private lateinit var pickContactResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var setCallerPermResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Index into ThemeAnimations.items(); the previous and next handlers keep it in range and it
     * is stored in the saved Theme.
     */
    private var themeIndex = 0
    /**
     * Written only by showContact, so it stays null until a contact is picked or restored from a
     * saved theme.
     */
    private var contactId: String? = null
    /**
     * Work to run once the default-dialer request succeeds; set in requestDialerRole and cleared
     * after it runs.
     */
    private var pendingAction: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are registered in onCreate because registerForActivityResult must be
        // called before the fragment is started.
        pickContactResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onContactPicked)
        setCallerPermResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task = pendingAction
                if (task != null) {
                    task.run()
                    pendingAction = null
                } else {
                    context?.let {
                        Toast.makeText(it, StringIds.mn_cst_permission_set_theme, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PreviewFragmentBinding.inflate(inflater, container, false)
        arguments?.let {
            // On API 33 and later the typed getParcelable overload is used; older versions use the
            // untyped one with a safe cast, so a value of another type yields null and no
            // background is shown.
            val bg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("background", Background::class.java)
            } else {
                it.getParcelable<Parcelable>("background") as? Background
            }
            bg?.let {
                showBackground(it)
            }
        }
        // Insets are wired even when no background argument was passed.
        applyWindowInsets()
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    private fun applyWindowInsets() {
        // The back icon gets top padding and the bottom buttons get a bottom margin, keeping both
        // clear of the system bars.
        InsetsHelper.setOnApplyInsets(binding!!.imageViewBack, this::applyTopInsets)
        InsetsHelper.setOnApplyInsets(binding!!.bottomButtons, this::applyBottomInsets)
    }

    private fun applyTopInsets(view: View, insets: WindowInsetsCompat) {
        InsetsHelper.applyPadding(view, InsetsHelper.topInsets(insets))
    }

    private fun applyBottomInsets(view: View, insets: WindowInsetsCompat) {
        InsetsHelper.applyMargin(view, InsetsHelper.bottomInsets(insets))
    }

    private fun showBackground(background: Background) {
        // With no context the media is skipped, but the listeners below are still wired.
        context?.let {
            val file = ThemeFiles.backgroundFile(it, background)
            // Only the exact type "video" uses the VideoView; any other type is shown as an image
            // file.
            if (background.type == "video") {
                binding!!.videoView.visibility = View.VISIBLE
                binding!!.image.visibility = View.GONE
                binding!!.videoView.setVideoPath(file.absolutePath)
                // The prepared listener scales and starts the video and the completion listener
                // starts it again, so it loops.
                binding!!.videoView.setOnPreparedListener(this::scaleVideo)
                binding!!.videoView.setOnCompletionListener(this::startVideo)
            } else {
                binding!!.videoView.visibility = View.GONE
                binding!!.image.visibility = View.VISIBLE
                binding!!.image.setImageURI(Uri.fromFile(file))
            }
        }

        binding!!.imageViewBack.setOnClickListener(this::onBackClicked)

        // Shows the animation pair at the current themeIndex, which is 0 on first display.
        updateAnimations()
        binding!!.imageViewPrev.setOnClickListener(this::onPreviousClicked)
        binding!!.imageViewNext.setOnClickListener(this::onNextClicked)
        binding!!.imageViewAddContact.setOnClickListener(this::onContactClicked)
        // Runs in the view's lifecycle scope; a null result from the IO lookup shows the Apply
        // button, otherwise Cancel is shown and the theme's contact, if any, is restored.
        viewLifecycleOwner.lifecycleScope.launch {
            val theme = withContext(Dispatchers.IO) {
                loadBackgroundFile(background)
            }
            if (theme == null) {
                setupApplyButton(background)
            } else {
                setupCancelButton(theme)
                theme.contactId?.let(this@PreviewFragment::loadContact)
            }
        }
    }

    private fun startVideo(videoPlayer: MediaPlayer) {
        videoPlayer.start()
    }

    // Scales the video so it fills the view while keeping its aspect ratio
    private fun scaleVideo(videoPlayer: MediaPlayer) {
        val videoView = binding!!.videoView
        // Example: a 1920x1080 video in a 1080x1920 view gives 1.778 / 0.5625 ≈ 3.16, so scaleX =
        // 3.16; the reverse sizes give ≈ 0.316, so scaleY = 1 / 0.316 ≈ 3.16. A ratio of exactly 1
        // leaves the scale at 1.
        val ratio = (videoPlayer.videoWidth.toFloat() / videoPlayer.videoHeight) / (videoView.width.toFloat() / videoView.height)
        if (ratio >= 1) {
            videoView.scaleX = ratio
        } else {
            videoView.scaleY = 1 / ratio
        }
        videoPlayer.start()
    }

    private fun onBackClicked(v: View) {
        findNavController().navigateUp()
    }

    private fun onPreviousClicked(v: View) {
        val animationsCount = ThemeAnimations.items().size
        // floorMod wraps the index into [0, count); with 5 animations, 0 − 1 gives 4 here, and 4 +
        // 1 gives 0 in onNextClicked.
        themeIndex = Math.floorMod(themeIndex - 1, animationsCount)
        updateAnimations()
    }

    private fun onNextClicked(v: View) {
        val animationsCount = ThemeAnimations.items().size
        themeIndex = Math.floorMod(themeIndex + 1, animationsCount)
        updateAnimations()
    }

    private fun onContactClicked(v: View) {
        // The contact picker opens only after the callback reports that READ_CONTACTS was granted.
        PermissionHelper.requestPermissionsWithCallback(listOf(Manifest.permission.READ_CONTACTS), StringIds.mn_cst_permission_read_contact, this::onPermissionGranted)
    }

    private fun onPermissionGranted() {
        pickContact()
    }

    private fun showContact(contact: ContactInfo) {
        contactId = contact.contactId
        // Falls back to the number when the contact has no display name.
        binding!!.imageViewCallerNumber.text = contact.name ?: contact.number
        Glide.with(this).load(contact.photo).circleCrop().into(binding!!.imageViewContactImage)
    }

    private fun onContactPicked(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = result.data?.data ?: return
        val context = context ?: return
        try {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                // The returned URI is a single phone row from the picker, so the number, display
                // name and contact id all come from that one row.
                it.moveToFirst()
                val number = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))
                val name = it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val id = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))

                var bitmap: Bitmap? = null
                // The photo is looked up by contact id under Contacts.CONTENT_URI; a null stream,
                // meaning no photo, leaves bitmap null.
                val inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.contentResolver, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id!!.toLong()))
                inputStream?.use {
                    bitmap = BitmapFactory.decodeStream(it)
                }
                showContact(ContactInfo(id, name, number, bitmap))
            }
        } catch (e: Exception) {
            Log.e("PreviewFragment", "", e)
        }
    }

    private fun pickContact() {
        // Picking from Phone.CONTENT_URI makes the result a phone-number row, which matches the
        // columns read in onContactPicked.
        val intent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        )
        pickContactResultLauncher.launch(intent)
    }

    private fun loadContact(contactId: String) {
        // ContactLoader.load runs on the calling thread, here the main one; a null result leaves
        // the contact area unchanged.
        context?.let {contact ->
            val statContactId = ContactLoader.load(contact, contactId)
            statContactId?.let {
                showContact(it)
            }
        }
    }

    private fun updateAnimations() {
        val animation = ThemeAnimations.items()[themeIndex]
        binding!!.btnYes.setAnimation(animation.yesAnimation)
        binding!!.btnYes.playAnimation()
        binding!!.btnNo.setAnimation(animation.noAnimation)
        binding!!.btnNo.playAnimation()
    }

    /**
     * If this package is already the default dialer, the runnable runs at once. Otherwise it waits
     * until the user taps allow on the sheet and the role request returns RESULT_OK.
     */
    private fun requireDefaultDialer(runnable: Runnable) {
        val context = context ?: return
        val packageName = context.packageName
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        if (telecomManager.defaultDialerPackage == packageName) {
            runnable.run()
        } else {
            // open the permission sheet
            TopSheetBehavior.from(binding!!.permDialog.bottomSheet).state = 3
            // Each call replaces the listener, so only the latest runnable is handed to
            // requestDialerRole.
            binding!!.permDialog.allowButton.setOnClickListener {
                requestDialerRole(context, runnable, packageName)
            }
        }
    }

    private fun requestDialerRole(
        context: Context,
        runnable: Runnable,
        packageName: String
    ) {
        // close the permission sheet
        TopSheetBehavior.from(binding!!.permDialog.bottomSheet).state = 4
        // Below Android Q the legacy change-default-dialer action is used; from Q on, the
        // RoleManager request intent is used, after checking that the dialer role exists.
        val intent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
        } else {
            val roleManager = context.getSystemService(Context.ROLE_SERVICE) as RoleManager
            if (!roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                Toast.makeText(context, StringIds.mn_cst_some_error, Toast.LENGTH_LONG).show()
                return
            }
            roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
        }
        // Stored before launching so the result callback can find it; the early return above
        // leaves any earlier value in place.
        pendingAction = runnable
        intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName)
        setCallerPermResultLauncher.launch(intent)
    }

    internal fun setupApplyButton(background: Background) {
        binding!!.textViewApplyTheme.setText(StringIds.mn_cst_apply_theme)
        binding!!.textViewApplyTheme.setOnClickListener {
            onApplyClicked(background, it)
        }
    }

    private fun onApplyClicked(background: Background, v: View) {
        requireDefaultDialer {
            saveAndApplyTheme(background)
        }
    }

    private fun saveAndApplyTheme(background: Background) {
        // themeIndex and contactId are read when the runnable actually runs, which may be after
        // the role request returns.
        val theme = Theme(background, themeIndex, contactId)
        viewLifecycleOwner.lifecycleScope.launch {
            var preview: File? = null
            try {
                val ctx = context ?: return@launch
                val file = ThemeFiles.backgroundFile(ctx, background)
                // A missing or zero-length background file ends the coroutine silently, with
                // nothing copied or saved.
                if (!file.exists() || file.length() <= 0) return@launch
                preview = ThemeFiles.previewFile(ctx, background)
                // If the copy or the save throws, the catch below deletes the preview file so that
                // a partial copy is not left behind.
                copyBackgroundFiles(file, preview!!)
                saveTheme(theme)
                val activity = activity
                // The toast and the switch to Cancel happen only under CallScreenThemesActivity,
                // after its interstitial callback; any other host saves the theme without
                // feedback.
                if (activity is CallScreenThemesActivity) {
                    activity.showInterstitial {
                        showThemeSetToast(ctx, theme)
                    }
                }
            } catch (e: Exception) {
                Log.e("PreviewFragment", "", e)
                try {
                    preview?.delete()
                } catch (e: Exception) {
                    Log.e("PreviewFragment", "", e)
                }
            }
        }
    }

    private fun showThemeSetToast(ctx: Context, theme: Theme) {
        Toast.makeText(ctx, StringIds.mn_cst_theme_is_set, Toast.LENGTH_LONG).show()
        // The next tap on the button now cancels this theme.
        setupCancelButton(theme)
    }

    private suspend fun saveTheme(theme: Theme) {
        withContext(Dispatchers.IO) {
            // Moves the apply work off the main thread; the caller resumes on the main thread
            // afterwards.
            applyThemeInBackground(theme)
        }
    }

    private suspend fun copyBackgroundFiles(from: File, to: File) {
        withContext(Dispatchers.IO) {
            // overwrite = true replaces an earlier preview copy; copyTo throws if the source file
            // is missing.
            from.copyTo(to, overwrite = true)
        }
    }

    private fun setupCancelButton(theme: Theme) {
        // Replacing the click listener makes the same button toggle between apply and cancel.
        binding!!.textViewApplyTheme.setText(StringIds.mn_cst_cancel_theme)
        binding!!.textViewApplyTheme.setOnClickListener {
            onCancelClicked(theme, it)
        }
    }

    private fun onCancelClicked(theme: Theme, v: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Deletes the applied file and the theme for its contactId, then offers to apply again.
            cancelTheme(theme)
        }
    }

    companion object
}
