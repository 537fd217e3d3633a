/*
 * Shows a full-screen call screen whose overlaid panels (incoming call, ongoing call, keypad, call
 * ended) are switched by call status events from CallStateHandler. Events come from a tracker
 * subscription opened in onResume and disposed in onPause. onGsmCallEvent reacts only when the
 * status changes: it loads the contact and theme on RINGING or CONNECTING, starts the duration
 * timer on ACTIVE and shows the summary on DISCONNECTED. Button actions such as answer, end, mute,
 * speaker and DTMF keys go to the call controller from CallStateHandler, and each call is skipped
 * when that controller is null. phoneNumber and callStartTime carry state from the event handlers
 * to the later call-ended actions and the duration displays.
 */
package org.greenrobot.callscreenthemes.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import ads.AdHelper
import ads.PermissionHelper
import com.bumptech.glide.Glide
import databinding.ActivityCallBinding
import io.reactivex.rxjava3.disposables.Disposable
import util.ContactLoader
import util.ThemeAnimations
import util.ThemeFiles
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.callscreenthemes.service.CallStateHandler
import themes.AppComponents
import app.ui.ids.DrawableIds
import ui.WindowUtils

class CallActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCallBinding
    /**
     * Replaced on every onResume and disposed in onPause, so events are handled only while the
     * activity is resumed.
     */
    private var callStateSubscription: Disposable? = null
    /**
     * Local view of the mic and speaker toggles. Both are reset to false on each ACTIVE transition
     * and are never read back from the controller.
     */
    private var muted = false
    private var speakerOn = false
    /**
     * Set only from a non-null event number, so a later null number keeps the previous value for
     * the call-back, SMS and add-contact actions.
     */
    private var phoneNumber: String? = null
    private var callTimer: Timer? = null
    /**
     * Null until the first ACTIVE event. showCallingUi clears it so each new call is timed from
     * zero.
     */
    private var callStartTime: Long? = null
    /**
     * Holds the last status seen, used to drop repeated events. onDestroy also checks it.
     */
    private var lastCallState: CallStateHandler.CallStatus? = null
    /**
     * Main-thread handler that moves timer ticks from the Timer thread onto the UI thread before
     * views are touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val themeIcons = arrayOf(
        DrawableIds.mn_cst_previous_theme,
        DrawableIds.mn_cst_theme_thumb,
        DrawableIds.mn_cst_next_theme
    )
    /**
     * Starts at the middle entry. Prev and next wrap around the three icons.
     */
    private var currentThemeIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupAnswerButtons ends with showCallingUi, so the incoming panel is the first one
        // visible.
        setupWindowInsets()
        setupAnswerButtons()
        setupToggleButtons()
        setupKeypad()
        setupCallButtons()
        hideNavigationBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCallTimer()
        // The controller's endCall runs on destroy only when the last status seen was
        // DISCONNECTED.
        if (lastCallState == CallStateHandler.CallStatus.DISCONNECTED) {
            CallStateHandler.getInstance(this).getCallController()?.endCall()
        }
    }

    override fun onResume() {
        super.onResume()
        // lastCallState survives pause and resume, so a status equal to the one seen before the
        // pause is still ignored after resubscribing.
        callStateSubscription = CallStateHandler.getInstance(this).getTracker().subscribe(::onGsmCallEvent)
    }

    override fun onPause() {
        super.onPause()
        callStateSubscription?.dispose()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun setupWindowInsets() {
        // Returns without changes when the decor view has no insets controller. Otherwise it hides
        // the system bars, and a swipe shows them only briefly.
        val cutoutDecorator = ViewCompat.getWindowInsetsController(window.decorView) ?: return
        cutoutDecorator.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        cutoutDecorator.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun setupCallButtons() {
        binding.callEnded.run {
            ivClose.setOnClickListener { onCancelClick() }
            ivThemeThumb.setOnClickListener { openHomeScreen() }
            ivPrev.setOnClickListener { showPreviousTheme() }
            ivNext.setOnClickListener { showNextTheme() }
            tvCall.setOnClickListener { onCallContactClick() }
            tvMessage.setOnClickListener { onSmsClick() }
            tvAddContact.setOnClickListener { onAddContactClick() }
        }
    }

    private fun setupAnswerButtons() {
        binding.incomingCall.btnNo.setOnClickListener { onDeclineClick() }
        binding.incomingCall.btnYes.setOnClickListener { onAnswerClick() }

        showCallingUi()
    }

    private fun setupToggleButtons() {
        binding.ongoingCall.run {
            btnEndCall.setOnClickListener { onEndCallClick() }
            btnShowKeypad.setOnClickListener { showKeypad() }
            btnMute.setOnClickListener { toggleMute() }
            btnSpeaker.setOnClickListener { toggleSpeaker() }
        }
    }

    private fun setupKeypad() {
        // One listener serves all twelve keys. onKeypadKeyClick tells them apart by each view's
        // tag.
        val buttonClickListener = View.OnClickListener { view ->
            onKeypadKeyClick(view)
        }

        binding.keypad.run {
            endCallButton.setOnClickListener { onKeypadEndClick() }
            hideButton.setOnClickListener { hideKeypad() }
            key1.setOnClickListener(buttonClickListener)
            key2.setOnClickListener(buttonClickListener)
            key3.setOnClickListener(buttonClickListener)
            key4.setOnClickListener(buttonClickListener)
            key5.setOnClickListener(buttonClickListener)
            key6.setOnClickListener(buttonClickListener)
            key7.setOnClickListener(buttonClickListener)
            key8.setOnClickListener(buttonClickListener)
            key9.setOnClickListener(buttonClickListener)
            key0.setOnClickListener(buttonClickListener)
            keyStar.setOnClickListener(buttonClickListener)
            keyHash.setOnClickListener(buttonClickListener)
        }
    }

    private fun onCancelClick() {
        finish()
    }

    private fun onDeclineClick() {
        endCall()
    }

    private fun onAnswerClick() {
        CallStateHandler.getInstance(this).getCallController()?.answerCall()
    }

    private fun onEndCallClick() {
        endCall()
    }

    private fun onAddContactClick() {
        val addContactIntent = Intent(ContactsContract.Intents.Insert.ACTION).apply {
            type = ContactsContract.Contacts.CONTENT_TYPE
            putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(addContactIntent)
    }

    private fun endCall() {
        CallStateHandler.getInstance(this).getCallController()?.endCall()
    }

    private fun openHomeScreen() {
        startActivity(AppComponents.instance.homeIntent().apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            AdHelper.markLauncherIntent(this)
        })
    }

    private fun showPreviousTheme() {
        // Kotlin mod keeps the result non-negative for a positive divisor. For example, index 0
        // becomes -1, and -1 mod 3 is 2, the last icon.
        currentThemeIndex = currentThemeIndex.dec().mod(themeIcons.size)
        binding.callEnded.ivThemeThumb.setImageResource(themeIcons[currentThemeIndex])
    }

    private fun showNextTheme() {
        // For example, index 2 becomes 3, and 3 mod 3 is 0, the first icon.
        currentThemeIndex = currentThemeIndex.inc().mod(themeIcons.size)
        binding.callEnded.ivThemeThumb.setImageResource(themeIcons[currentThemeIndex])
    }

    private fun showKeypad() {
        binding.keypad.root.isVisible = true
    }

    private fun hideKeypad() {
        binding.keypad.root.isVisible = false
    }

    private fun onKeypadEndClick() {
        endCall()
    }

    private fun onCallContactClick() {
        // Asks for CALL_PHONE through PermissionHelper and starts the direct-call intent from its
        // callback with the stored number.
        PermissionHelper.requestPermissionsWithCallback(mutableListOf(Manifest.permission.CALL_PHONE), cb = {
            val intent = Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:$phoneNumber")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            startActivity(intent)
        })
    }

    private fun onSmsClick() {
        val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:$phoneNumber")
        }

        startActivity(smsIntent)
    }

    private fun onKeypadKeyClick(view: View?) {
        if (view != null) {
            // The first character of the tag text is sent as the DTMF tone. For example, tag "5"
            // plays '5' and tag "#" plays '#'.
            val key = view.tag.toString().first()
            CallStateHandler.getInstance(this).getCallController()?.playDtmf(key)
        }
    }

    private fun onGsmCallEvent(eventData: CallStateHandler.GsmCall) {
        Log.d("CallActivityDebug", "gsmCall received. Status: ${eventData.getStatus()}, no: ${eventData.getNumber()}")
        // Acts only on transitions. A second RINGING event in a row, for example, does not reload
        // the contact. Statuses handled by the else branch still update lastCallState.
        if (eventData.getStatus() != this.lastCallState) {
            this.lastCallState = eventData.getStatus()
            when (eventData.getStatus()) {
                CallStateHandler.CallStatus.CONNECTING -> {
                    // CONNECTING uses the incoming layout but hides the answer button, through
                    // showConnectedUi.
                    loadContact(eventData.getNumber())
                    showConnectedUi()
                }
                CallStateHandler.CallStatus.DISCONNECTED -> showElapsedTime()
                CallStateHandler.CallStatus.ACTIVE -> startCallTimer()
                CallStateHandler.CallStatus.RINGING -> {
                    loadContact(eventData.getNumber())
                    showCallingUi()
                }
                else -> {}
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the work is tied to this activity's lifecycle. Any exception from
     * the lookup yields a null contact, and the raw number is shown instead.
     */
    private fun loadContact(phoneNumber: String?) {
        if (phoneNumber != null) {
            this.phoneNumber = phoneNumber
            lifecycleScope.launch {
                val contact = try {
                    ContactLoader.findByNumber(this@CallActivity, phoneNumber)
                } catch (e: Exception) {
                    null
                }

                // With a matched contact named "Ann", the incoming and ended panels show "Ann" and
                // the ongoing panel shows both name and number. With no match, the number replaces
                // the name and the ongoing name field is left empty.
                binding.incomingCall.tvCallerNumber.text = contact?.name ?: phoneNumber
                binding.ongoingCall.tvCallerName.text = contact?.name ?: ""
                binding.ongoingCall.tvCallerNumber.text = phoneNumber
                binding.callEnded.tvCallerNameNumber.text = contact?.name ?: phoneNumber

                // Images are cleared when there is no contact, so a photo from an earlier call is
                // not left on screen.
                if (contact == null) {
                    binding.incomingCall.ivContactImage.setImageDrawable(null)
                    binding.ongoingCall.ivContactImage.setImageDrawable(null)
                    binding.callEnded.ivContactImage.setImageDrawable(null)
                } else {
                    Glide.with(this@CallActivity).load(contact.photo).circleCrop()
                        .into(binding.incomingCall.ivContactImage)
                    Glide.with(this@CallActivity).load(contact.photo).circleCrop()
                        .into(binding.ongoingCall.ivContactImage)
                    Glide.with(this@CallActivity).load(contact.photo).circleCrop()
                        .into(binding.callEnded.ivContactImage)
                }

                // Runs CallActivityCoroutine with the contact, which may be null, on the IO
                // dispatcher and resumes on the main thread to update the views. A null result
                // hides both background views.
                val theme = withContext(Dispatchers.IO, CallActivityCoroutine(contact))
                if (theme != null) {
                    val file = ThemeFiles.previewFile(this@CallActivity, theme.background)
                    // Only type "video" plays in the VideoView. Any other type is loaded as an
                    // image URI from the same preview file.
                    if (theme.background.type == "video") {
                        binding.incomingCall.videoView.isVisible = true
                        binding.incomingCall.imageView.isVisible = false
                        binding.incomingCall.videoView.setVideoPath(file.absolutePath)
                        binding.incomingCall.videoView.setOnPreparedListener { player ->
                            // Scale the video so it fills the view without distortion
                            val videoRatio = player.videoWidth.toFloat() / player.videoHeight
                            // Compares the video's aspect ratio with the view's. For example, a
                            // 1920x1080 video (1.778) in a 1080x2340 view (0.4615) gives scale
                            // 3.85, so width is stretched. A 0.5 video in a 0.5625 view gives
                            // 0.889, so height is scaled by 1.125.
                            val scale = videoRatio /
                                (binding.incomingCall.videoView.width.toFloat() / binding.incomingCall.videoView.height)
                            if (scale >= 1f) {
                                binding.incomingCall.videoView.scaleX = scale
                            } else {
                                binding.incomingCall.videoView.scaleY = 1f / scale
                            }
                            player.start()
                        }
                        // Loop the background video
                        binding.incomingCall.videoView.setOnCompletionListener { player -> player.start() }
                    } else {
                        binding.incomingCall.videoView.isVisible = false
                        binding.incomingCall.imageView.isVisible = true
                        binding.incomingCall.imageView.setImageURI(Uri.fromFile(file))
                    }

                    // Clamps the theme's button profile to the last animation entry. For example,
                    // index 5 with three entries uses index 2.
                    val profileIndex = theme.btnProfileIndex.coerceAtMost(ThemeAnimations.items().size - 1)
                    binding.incomingCall.btnYes.setAnimation(ThemeAnimations.items()[profileIndex].yesAnimation)
                    binding.incomingCall.btnYes.playAnimation()
                    binding.incomingCall.btnNo.setAnimation(ThemeAnimations.items()[profileIndex].noAnimation)
                    binding.incomingCall.btnNo.playAnimation()
                } else {
                    binding.incomingCall.videoView.isVisible = false
                    binding.incomingCall.imageView.isVisible = false
                }
            }
        }
    }

    /**
     * Shows only the incoming panel, with the answer button, and clears callStartTime so the next
     * ACTIVE starts timing anew.
     */
    private fun showCallingUi() {
        binding.callEnded.root.isVisible = false
        binding.ongoingCall.root.isVisible = false
        binding.keypad.root.isVisible = false
        binding.incomingCall.root.isVisible = true
        binding.incomingCall.btnYesWrapper.isVisible = true

        callStartTime = null
    }

    /**
     * Same layout as showCallingUi, but without the answer button.
     */
    private fun showConnectedUi() {
        showCallingUi()
        binding.incomingCall.btnYesWrapper.isVisible = false
    }

    private fun startCallTimer() {
        // An existing start time is kept, so ACTIVE reached again after another status, with no
        // showCallingUi in between, continues the same count.
        callStartTime = callStartTime ?: System.currentTimeMillis()
        binding.ongoingCall.tvDuration.text = formatElapsed(0)
        // Cancels any earlier timer so two tick loops never update the same label.
        callTimer?.cancel()

        callTimer =
            Timer().apply {
                // First tick at once, then every 1000 ms.
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            handler.post {
                                val now = System.currentTimeMillis()
                                binding.ongoingCall.tvDuration.text =
                                    formatElapsed(now - (callStartTime ?: now))
                            }
                        }
                    },
                    0,
                    1_000
                )
            }

        // The toggles and their button backgrounds are reset to off, but the controller is not
        // called here.
        muted = false
        speakerOn = false
        updateMuteState()
        updateSpeakerState()

        // Only the ongoing panel is made visible here. The incoming panel's visibility is left as
        // it was.
        binding.ongoingCall.root.isVisible = true
    }

    /**
     * Stops the ticking before showing the summary. A call that never reached ACTIVE has a null
     * start time and shows a duration of 0.
     */
    private fun showElapsedTime() {
        stopCallTimer()
        binding.callEnded.root.isVisible = true

        val now = System.currentTimeMillis()
        val callSince = callStartTime ?: now
        binding.callEnded.tvDuration.text = formatElapsed(now - callSince)

        // The end time uses a 24-hour clock with a fixed US locale, for example "21:07".
        val sdf = SimpleDateFormat("HH:mm", Locale.US)
        binding.callEnded.tvCallEndTime.text = sdf.format(Date(now))
    }

    /**
     * Hours appear only when non-zero. For example, 3,725,000 ms is 3725 s, or 62 min, or 1 h,
     * giving "01:02:05", while 65,000 ms gives "01:05".
     */
    private fun formatElapsed(ms: Long): CharSequence {
        val totalSeconds = ms / 1000
        val totalMinutes = totalSeconds / 60
        val totalHours = totalMinutes / 60

        fun String.leadZero(): String = this.padStart(2, '0')
        fun Long.leadZero(): String = this.toString().leadZero()

        val hh = if (totalHours > 0) "${totalHours.leadZero()}:" else ""
        val mm = "${(totalMinutes % 60).leadZero()}:"
        val ss = (totalSeconds % 60).leadZero()

        return "$hh$mm$ss"
    }

    private fun toggleMute() {
        // Flips the flag, updates the button background, then passes the new value to the
        // controller.
        muted = muted.not()
        updateMuteState()

        CallStateHandler.getInstance(this).getCallController()?.setMicMuted(muted)
    }

    private fun updateMuteState() {
        binding.ongoingCall.btnMute.setBackgroundResource(
            if (muted) {
                DrawableIds.mn_cst_ellipse_active
            } else {
                DrawableIds.mn_cst_ellipse
            }
        )
    }

    private fun toggleSpeaker() {
        // Same order as toggleMute: flag, then background, then controller.
        speakerOn = speakerOn.not()
        updateSpeakerState()

        CallStateHandler.getInstance(this).getCallController()?.setSpeakerOn(speakerOn)
    }

    private fun updateSpeakerState() {
        binding.ongoingCall.btnSpeaker.setBackgroundResource(
            if (speakerOn) {
                DrawableIds.mn_cst_ellipse_active
            } else {
                DrawableIds.mn_cst_ellipse
            }
        )
    }

    private fun stopCallTimer() {
        // Only cancels the timer and keeps the reference. startCallTimer cancels it again before
        // replacing it.
        callTimer?.cancel()
    }

    private fun hideNavigationBar() {
        WindowUtils.setStatusBarVisible(this, false)
        WindowUtils.setNavigationBarVisible(this, false)
    }

    companion object
}
