/*
 * Builds a ringing android.telecom.Call whose commands go to a recording IInCallAdapter proxy,
 * hands it to BindInCallService, and drives the CallActivity that the service starts. A state
 * change is simulated by setting new details and then triggering the change on the shadow call;
 * the test waits for the matching panel each time. One test walks a themed call from ringing
 * through answer, mute, a keypad tone and hang-up to the call-ended panel. The other checks that
 * closing the screen during an active call sends no disconnect.
 */
package org.greenrobot.callscreenthemes

import android.net.Uri
import android.telecom.Call
import android.telecom.InCallAdapter
import android.view.View
import android.widget.TextView
import app.ui.ids.ViewIds
import com.android.internal.telecom.IInCallAdapter
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.callscreenthemes.activity.CallActivity
import org.greenrobot.callscreenthemes.model.Theme
import org.greenrobot.callscreenthemes.service.BindInCallService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.util.ReflectionHelpers
import storage.ThemeStore
import util.ThemeFiles

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncomingCallTest {
    private lateinit var support: CallThemesTestSupport

    @Before
    fun setUp() {
        support = CallThemesTestSupport()
    }

    @After
    fun tearDown() = support.stop()

    /**
     * The handle tel:5550100 supplies the number the call screen shows.
     */
    private fun details(state: Int) =
        CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:5550100")).setState(state).build()

    private fun ringingCall(commands: MutableList<String>): Call {
        // The proxy implements every IInCallAdapter method by recording its name and returning
        // null, so each Telecom command shows up in commands in call order; answering, for
        // example, adds "answerCall".
        val telecom = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInCallAdapter::class.java)) { _, method, _ ->
            commands += method.name
            null
        } as IInCallAdapter
        val call = ReflectionHelpers.callConstructor(Call::class.java)
        ReflectionHelpers.setField(call, "mCallbackRecords", CopyOnWriteArrayList<Any>())
        // A real InCallAdapter wraps the proxy, so Call methods such as answer and disconnect pass
        // through it to the recording proxy.
        shadowOf(call).setInCallAdapter(ReflectionHelpers.callConstructor(InCallAdapter::class.java,
            ReflectionHelpers.ClassParameter.from(IInCallAdapter::class.java, telecom)))
        shadowOf(call).setDetails(details(Call.STATE_RINGING))
        return call
    }

    @Test
    fun leavingTheCallScreenDuringACallKeepsTheCall() {
        val commands = mutableListOf<String>()
        val call = ringingCall(commands)
        // onCallAdded starts CallActivity; the intent it sent is taken from the application and
        // used to build the screen.
        Robolectric.setupService(BindInCallService::class.java).onCallAdded(call)
        val screen = Robolectric.buildActivity(CallActivity::class.java, shadowOf(support.app).nextStartedActivity).setup()
        // Details are set before the trigger so that callbacks reading them already see ACTIVE.
        shadowOf(call).setDetails(details(Call.STATE_ACTIVE))
        shadowOf(call).triggerStateChanged(Call.STATE_ACTIVE)
        support.waitUntil("the in-call controls") { screen.get().findViewById<View>(ViewIds.layout_in_call).visibility == View.VISIBLE }

        screen.pause().stop().destroy()
        // Destroying the screen mid-call must not send disconnectCall.
        assertFalse("disconnectCall" in commands)
    }

    @Test
    fun aRingingCallOpensTheCallScreenWithTheAppliedThemeAndItsButtonsDriveTheCall() {
        val forest = support.background("bg/forest.png", "nature")
        // Copying the stub image into the theme's preview file gives the call screen a local image
        // without any download.
        File("stubs/contentserver/data/callthemes/bg/forest.png").copyTo(ThemeFiles.previewFile(support.app, forest))
        // A null contactId makes this the common theme, which any caller gets.
        ThemeStore.applyTheme(Theme(forest, 2, null))

        // Telecom hands the ringing call to the app's InCallService; the call's commands reach Telecom's adapter.
        val commands = mutableListOf<String>()
        val call = ringingCall(commands)
        val service = Robolectric.setupService(BindInCallService::class.java)
        service.onCallAdded(call)

        val started = shadowOf(support.app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(CallActivity::class.java, started).setup().get()
        val ringing = activity.findViewById<View>(ViewIds.layout_call_ringing)
        // The image view shows once the theme has loaded; the video view stays hidden because
        // forest is an image background.
        support.waitUntil("the theme shown") { ringing.findViewById<View>(ViewIds.image_view).visibility == View.VISIBLE }
        assertEquals("5550100", ringing.findViewById<TextView>(ViewIds.tv_caller_number).text.toString())
        assertEquals(View.GONE, ringing.findViewById<View>(ViewIds.video_view).visibility)

        ringing.findViewById<View>(ViewIds.btn_yes).performClick()
        // Answering sends exactly one command.
        assertEquals(listOf("answerCall"), commands)

        shadowOf(call).setDetails(details(Call.STATE_ACTIVE))
        shadowOf(call).triggerStateChanged(Call.STATE_ACTIVE)
        support.waitUntil("the in-call controls") { activity.findViewById<View>(ViewIds.layout_in_call).visibility == View.VISIBLE }
        activity.findViewById<View>(ViewIds.btn_mute).performClick()
        activity.findViewById<View>(ViewIds.btn_show_keypad).performClick()
        activity.findViewById<View>(ViewIds.iv_keypad_5).performClick()
        // Muting goes through the service's audio state and adds no adapter command; the keypad 5
        // key adds a tone start and a tone stop.
        assertTrue(service.callAudioState.isMuted)
        assertEquals(listOf("answerCall", "playDtmfTone", "stopDtmfTone"), commands)
        // The end-call button is the one inside the keypad layout, since the keypad is open.
        activity.findViewById<View>(ViewIds.layout_keypad).findViewById<View>(ViewIds.btn_end_call).performClick()
        assertEquals("disconnectCall", commands.last())

        shadowOf(call).setDetails(details(Call.STATE_DISCONNECTED))
        shadowOf(call).triggerStateChanged(Call.STATE_DISCONNECTED)
        // After the disconnect the activity stays open, showing the number and a non-empty end
        // time.
        support.waitUntil("the call-ended panel") { activity.findViewById<View>(ViewIds.layout_call_end).visibility == View.VISIBLE }
        assertEquals("5550100", activity.findViewById<TextView>(ViewIds.tv_caller_name_number).text.toString())
        assertTrue(activity.findViewById<TextView>(ViewIds.tv_call_end_time).text.isNotEmpty())
        assertFalse(activity.isFinishing)
    }
}
