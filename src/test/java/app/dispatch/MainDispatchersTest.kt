/*
 * Checks that MainDispatchers.mainDispatcher runs coroutines on Robolectric's main looper. A plain
 * launch is posted and runs only when the looper is idled. A launch on immediate runs in place,
 * since the test already runs on the main thread. A delay resumes on the main looper once that
 * looper's clock has moved one second.
 */
package app.dispatch

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainDispatchersTest {

    @Test
    fun dispatchesOnTheMainLooperAndDelaysThere() {
        val main = MainDispatchers.mainDispatcher!!
        val seen = mutableListOf<String>()
        val scope = CoroutineScope(main)

        scope.launch { seen += "posted" }
        scope.launch(main.immediate) { seen += "immediate" } // already on the main thread: runs in place
        scope.launch {
            delay(1_000)
            seen += "delayed on main: ${Looper.myLooper() == Looper.getMainLooper()}"
        }
        assertEquals(listOf("immediate"), seen)

        // idle runs the posted coroutine but not the one waiting out its delay.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("immediate", "posted"), seen)

        // idleFor moves the looper's clock forward one second, so the delay ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("immediate", "posted", "delayed on main: true"), seen)
    }
}
