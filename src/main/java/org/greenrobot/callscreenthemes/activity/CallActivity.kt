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
import base.BaseActivity
import com.bumptech.glide.Glide
import databinding.ActivityCallBinding
import disposable.Subscription
import extensions.prepareLaunch
import extensions.withPermissions
import helpers.ButtonProfiles
import helpers.ContactLookup
import helpers.ThemeFiles
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.callscreenthemes.service.CallManager
import sdk.CallThemes
import app.ui.ids.DrawableIds
import ui.WindowUtils

class CallActivity : BaseActivity() {
    private lateinit var binding: ActivityCallBinding
    private var callStateSubscription: Subscription? = null
    private var muted = false
    private var speakerOn = false
    private var phoneNumber: String? = null
    private var callTimer: Timer? = null
    private var callStartTime: Long? = null
    private var lastCallState: CallManager.Status? = null
    private val handler = Handler(Looper.getMainLooper())
    private val themeIcons = arrayOf(
        DrawableIds.mn_cst_previous_theme,
        DrawableIds.mn_cst_theme_thumb,
        DrawableIds.mn_cst_next_theme
    )
    private var currentThemeIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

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
        CallManager.getInstance(this).currentCall()?.hangUp()
    }

    override fun onResume() {
        super.onResume()
        callStateSubscription = CallManager.getInstance(this).callEvents().subscribe(::onGsmCallEvent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun setupWindowInsets() {
        val cutoutDecorator = ViewCompat.getWindowInsetsController(window.decorView) ?: return
        cutoutDecorator.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        cutoutDecorator.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun setupCallButtons() {
        binding.callEnded.run {
            closeButton.setOnClickListener { onCancelClick() }
            themeThumb.setOnClickListener { openHomeScreen() }
            previousThemeButton.setOnClickListener { showPreviousTheme() }
            nextThemeButton.setOnClickListener { showNextTheme() }
            callBackButton.setOnClickListener { onCallContactClick() }
            smsButton.setOnClickListener { onSmsClick() }
            addContactButton.setOnClickListener { onAddContactClick() }
        }
    }

    private fun setupAnswerButtons() {
        binding.incomingCall.declineButton.setOnClickListener { onDeclineClick() }
        binding.incomingCall.answerButton.setOnClickListener { onAnswerClick() }

        showCallingUi()
    }

    private fun setupToggleButtons() {
        binding.ongoingCall.run {
            endCallButton.setOnClickListener { onEndCallClick() }
            keypadButton.setOnClickListener { showKeypad() }
            muteButton.setOnClickListener { toggleMute() }
            speakerButton.setOnClickListener { toggleSpeaker() }
        }
    }

    private fun setupKeypad() {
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
        CallManager.getInstance(this).currentCall()?.answer()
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
        CallManager.getInstance(this).currentCall()?.hangUp()
    }

    private fun openHomeScreen() {
        startActivity(CallThemes.getInstance().homeIntent().apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            prepareLaunch(this)
        })
    }

    private fun showPreviousTheme() {
        currentThemeIndex = currentThemeIndex.dec().mod(themeIcons.size)
        binding.callEnded.themeThumb.setImageResource(themeIcons[currentThemeIndex])
    }

    private fun showNextTheme() {
        currentThemeIndex = currentThemeIndex.inc().mod(themeIcons.size)
        binding.callEnded.themeThumb.setImageResource(themeIcons[currentThemeIndex])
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
        withPermissions(mutableListOf(Manifest.permission.CALL_PHONE)) {
            val intent = Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:$phoneNumber")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            startActivity(intent)
        }
    }

    private fun onSmsClick() {
        val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:$phoneNumber")
        }

        startActivity(smsIntent)
    }

    private fun onKeypadKeyClick(view: View?) {
        if (view != null) {
            val key = view.tag.toString().first()
            CallManager.getInstance(this).currentCall()?.sendDtmf(key)
        }
    }

    private fun onGsmCallEvent(eventData: CallManager.GsmCall) {
        Log.d("CallActivityDebug", "gsmCall received. Status: ${eventData.status}, no: ${eventData.number}")
        if (eventData.status != this.lastCallState) {
            this.lastCallState = eventData.status
            when (eventData.status) {
                CallManager.Status.CONNECTING -> {
                    loadContact(eventData.number)
                    showConnectedUi()
                }
                CallManager.Status.DISCONNECTED -> showElapsedTime()
                CallManager.Status.ACTIVE -> startCallTimer()
                CallManager.Status.RINGING -> {
                    loadContact(eventData.number)
                    showCallingUi()
                }
                else -> {}
            }
        }
    }

    private fun loadContact(phoneNumber: String?) {
        if (phoneNumber != null) {
            this.phoneNumber = phoneNumber
            lifecycleScope.launch {
                val contact = try {
                    ContactLookup.findByNumber(this@CallActivity, phoneNumber)
                } catch (e: Exception) {
                    null
                }

                binding.incomingCall.nameText.text = contact?.name ?: phoneNumber
                binding.ongoingCall.nameText.text = contact?.name ?: ""
                binding.ongoingCall.numberText.text = phoneNumber
                binding.callEnded.nameText.text = contact?.name ?: phoneNumber

                if (contact == null) {
                    binding.incomingCall.avatarImage.setImageDrawable(null)
                    binding.ongoingCall.avatarImage.setImageDrawable(null)
                    binding.callEnded.avatarImage.setImageDrawable(null)
                } else {
                    Glide.with(this@CallActivity).load(contact.photoUri).e()
                        .into(binding.incomingCall.avatarImage)
                    Glide.with(this@CallActivity).load(contact.photoUri).e()
                        .into(binding.ongoingCall.avatarImage)
                    Glide.with(this@CallActivity).load(contact.photoUri).e()
                        .into(binding.callEnded.avatarImage)
                }

                val theme = withContext(Dispatchers.IO, CallActivityCoroutine(contact))
                if (theme != null) {
                    val file = ThemeFiles.getBackgroundFile(this@CallActivity, theme.background)
                    if (theme.background.type == "video") {
                        binding.incomingCall.backgroundVideo.isVisible = true
                        binding.incomingCall.backgroundImage.isVisible = false
                        binding.incomingCall.backgroundVideo.setVideoPath(file.absolutePath)
                        binding.incomingCall.backgroundVideo.setOnPreparedListener { player ->
                            // Scale the video so it fills the view without distortion
                            val videoRatio = player.videoWidth.toFloat() / player.videoHeight
                            val scale = videoRatio /
                                (binding.incomingCall.backgroundVideo.width.toFloat() / binding.incomingCall.backgroundVideo.height)
                            if (scale >= 1f) {
                                binding.incomingCall.backgroundVideo.scaleX = scale
                            } else {
                                binding.incomingCall.backgroundVideo.scaleY = 1f / scale
                            }
                            player.start()
                        }
                        // Loop the background video
                        binding.incomingCall.backgroundVideo.setOnCompletionListener { player -> player.start() }
                    } else {
                        binding.incomingCall.backgroundVideo.isVisible = false
                        binding.incomingCall.backgroundImage.isVisible = true
                        binding.incomingCall.backgroundImage.setImageURI(Uri.fromFile(file))
                    }

                    val profileIndex = theme.btnProfileIndex.coerceAtMost(ButtonProfiles.profiles.size - 1)
                    binding.incomingCall.answerButton.setAnimation(ButtonProfiles.profiles[profileIndex].answerAnimation)
                    binding.incomingCall.answerButton.playAnimation()
                    binding.incomingCall.declineButton.setAnimation(ButtonProfiles.profiles[profileIndex].declineAnimation)
                    binding.incomingCall.declineButton.playAnimation()
                } else {
                    binding.incomingCall.backgroundVideo.isVisible = false
                    binding.incomingCall.backgroundImage.isVisible = false
                }
            }
        }
    }

    private fun showCallingUi() {
        binding.callEnded.root.isVisible = false
        binding.ongoingCall.root.isVisible = false
        binding.keypad.root.isVisible = false
        binding.incomingCall.root.isVisible = true
        binding.incomingCall.actionsContainer.isVisible = true

        callStartTime = null
    }

    private fun showConnectedUi() {
        showCallingUi()
        binding.incomingCall.actionsContainer.isVisible = false
    }

    private fun startCallTimer() {
        callStartTime = System.currentTimeMillis()
        binding.ongoingCall.durationText.text = formatElapsed(0)

        callTimer =
            Timer().apply {
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            handler.post {
                                val now = System.currentTimeMillis()
                                binding.ongoingCall.durationText.text =
                                    formatElapsed(now - (callStartTime ?: now))
                            }
                        }
                    },
                    0,
                    1_000
                )
            }

        muted = false
        speakerOn = false
        updateMuteState()
        updateSpeakerState()

        binding.ongoingCall.root.isVisible = true
    }

    private fun showElapsedTime() {
        stopCallTimer()
        binding.callEnded.root.isVisible = true

        val now = System.currentTimeMillis()
        val callSince = callStartTime ?: now
        binding.callEnded.durationText.text = formatElapsed(now - callSince)

        val sdf = SimpleDateFormat("HH:mm", Locale.US)
        binding.callEnded.timeText.text = sdf.format(Date(now))
    }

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
        muted = muted.not()
        updateMuteState()

        CallManager.getInstance(this).currentCall()?.setMuted(muted)
    }

    private fun updateMuteState() {
        binding.ongoingCall.muteButton.setBackgroundResource(
            if (muted) {
                DrawableIds.mn_cst_ellipse_active
            } else {
                DrawableIds.mn_cst_ellipse
            }
        )
    }

    private fun toggleSpeaker() {
        speakerOn = speakerOn.not()
        updateSpeakerState()

        CallManager.getInstance(this).currentCall()?.setSpeakerOn(speakerOn)
    }

    private fun updateSpeakerState() {
        binding.ongoingCall.speakerButton.setBackgroundResource(
            if (speakerOn) {
                DrawableIds.mn_cst_ellipse_active
            } else {
                DrawableIds.mn_cst_ellipse
            }
        )
    }

    private fun stopCallTimer() {
        callTimer?.cancel()
    }

    private fun hideNavigationBar() {
        WindowUtils.setStatusBarVisible(this, false)
        WindowUtils.setNavigationBarVisible(this, false)
    }

    companion object
}
