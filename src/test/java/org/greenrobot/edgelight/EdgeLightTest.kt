/*
 * Drives the edge-light feature under Robolectric with native graphics. Each test opens the editor
 * through EdgeLightModule.launchActivity, finds the home fragment inside the nav host, and works
 * its controls. It then checks the preview view and the saved preferences. On the wallpaper path
 * it also checks the started intents and the pixels the wallpaper engine draws. The @Before step
 * installs fakes for the interstitial gate and the banner, so ad calls are only recorded, and the
 * interstitial fake runs its continuation at once. setWallpaper bridges the background write and
 * the main-thread follow-up by polling the preferences file and then draining the main looper.
 */
package org.greenrobot.edgelight

import ads.BannerAd
import ads.BannerStyle
import ads.DummyInterstitialLoader
import ads.RemoteConfigGate
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ids.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import storage.WallpaperFiles
import java.io.File

/** The edge-light jobs, from EdgeLightModule as the app reaches it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EdgeLightTest {
    /**
     * Application context shared by preference reads, file paths and the wallpaper component name.
     */
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * The tests read back saved settings through this file name, and setWallpaper polls it to
     * learn when the save has started.
     */
    private val prefs = app.getSharedPreferences("El_Module", Context.MODE_PRIVATE)
    /**
     * Every layout the fake banner was asked to fill, in call order; the editor test expects
     * exactly one, the bottom container.
     */
    private val shownAds = mutableListOf<LinearLayout>()
    /**
     * Remote-config keys passed to the fake interstitial's show, in call order.
     */
    private val interstitials = mutableListOf<String>()

    @Before
    fun configure() {
        // Replaces the module's ad dependencies before every test; the key given to the gate's
        // constructor differs from the key show later records.
        EdgeLightModule.configure(object : RemoteConfigGate("edge_lighting_inters_enabled") {
            override fun buildDialog(activity: Activity) = DummyInterstitialLoader().attach(activity)
            override fun show(rcKey: String, activity: Activity, runnable: Runnable) {
                // Runs the continuation at once, so the work gated behind the interstitial goes on
                // inside the same call.
                interstitials += rcKey; runnable.run()
            }
        }, object : BannerAd() {
            override fun show(activity: Activity, linearLayout: LinearLayout, bannerStyle: BannerStyle?) {
                // Only records the container; no banner is loaded.
                shownAds += linearLayout
            }
        })
    }

    /**
     * Starts a plain activity and asks the module to launch the editor from it, so the real launch
     * intent is used. The home fragment is the nav host's primary navigation fragment once setup()
     * has resumed the activity.
     */
    private fun openEditor(): Pair<EdgeLightActivity, ElHomeFragment> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        EdgeLightModule.launchActivity(caller)
        // nextStartedActivity hands back and removes the intent launchActivity started; it is null
        // if nothing was started.
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(EdgeLightActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.el_nav_host_fragment) as NavHostFragment
        return activity to host.childFragmentManager.primaryNavigationFragment as ElHomeFragment
    }

    /**
     * RecyclerView creates holders only for laid-out positions, so the list is laid out at 4000 by
     * 300 px. A position that still has no holder makes the !! throw.
     */
    private fun tapPreset(fragment: ElHomeFragment, position: Int) {
        val rv = fragment.binding.colorsRV
        rv.measure(0, 0); rv.layout(0, 0, 4000, 300)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Set wallpaper: the settings are written on IO, then the chooser is asked for on Main. */
    private fun setWallpaper(fragment: ElHomeFragment) {
        fragment.binding.setBG.performClick()
        val deadline = System.currentTimeMillis() + 5000
        // The click writes settings off the main thread, so this polls every 10 ms, for up to 5 s,
        // until the border size key appears.
        while (!prefs.contains("PREF_BORDER_SIZE") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // Gives the rest of the write and its post to the main thread time to land before the
        // looper is drained.
        Thread.sleep(50)
        // Runs the queued main-thread work, which includes the chooser request.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editorOpensWithBottomAdAndBackFinishes() {
        val (activity, fragment) = openEditor()
        assertNotNull(fragment.view)
        // The banner fake must have been called once, with the activity's bottom container.
        assertEquals(listOf(activity.findViewById<LinearLayout>(ViewIds.bottomContainer)), shownAds)
        // Back arrives through the dispatcher as the system would deliver it, and the editor must
        // finish rather than stay open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun chosenPresetAndSlidersShowInPreviewAndAreSaved() {
        val (_, fragment) = openEditor()
        // Preset 3 gives the colour pair asserted below; the slider and switch changes reach the
        // preview before anything is saved.
        tapPreset(fragment, 3)
        fragment.binding.speedSB.progress = 15
        fragment.binding.notchSWithc.isChecked = false
        val preview = fragment.binding.borderBView
        assertEquals(listOf(-139258, -456955), preview.gradientColors.toList())
        assertEquals(15, preview.cycleSpeed)
        assertFalse(preview.enableNotch)
        // Turning the notch switch off also hides the notch settings row.
        assertEquals(View.GONE, fragment.binding.notchLL.visibility)

        setWallpaper(fragment)
        // Saving goes through the interstitial under this key, not the key the gate was built
        // with.
        assertEquals(listOf("edge_light_inters"), interstitials)
        // Gradient colours are stored as their int values joined by an underscore, in preset
        // order.
        assertEquals("-139258_-456955", prefs.getString("PREF_BORDER_GRADIENT_COLORS", null))
        assertEquals(15, prefs.getInt("PREF_CYCLE_SPEED", 0))
        assertFalse(prefs.getBoolean("PREF_ENABLE_NOTCH", true))
    }

    @Test
    fun pickedImageIsPreviewedAndStored() {
        val (activity, fragment) = openEditor()
        val png = File(app.cacheDir, "picked.png")
        // A real, decodable PNG file that the picker result can point to through a file Uri.
        png.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Turning the image switch on launches a picker for a result, which the test then answers
        // with the PNG's Uri.
        fragment.binding.bgSwitch.isChecked = true
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        assertTrue(fragment.binding.borderBView.enableImage)
        assertNotNull(fragment.binding.borderBView.backgroundImage)

        setWallpaper(fragment)
        assertTrue(prefs.getBoolean("PREF_ENABLE_IMAGE", false))
        // The picked image is written to the file WallpaperFiles names, which must be non-empty
        // after saving.
        assertTrue(WallpaperFiles.getFile(app).length() > 0)
    }

    @Test
    fun setWallpaperOpensLiveWallpaperChooserAndServiceDrawsSavedBorder() {
        // Robolectric's package manager resolves no activities by default, so a chooser is
        // registered for the live-wallpaper action to give the intent somewhere to resolve.
        val chooser = ComponentName("android", "LiveWallpaperChooser")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(chooser)
            addIntentFilterForActivity(chooser, IntentFilter(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val (activity, fragment) = openEditor()
        tapPreset(fragment, 4)
        setWallpaper(fragment)
        val started = shadowOf(activity).nextStartedActivity
        // The chooser intent names this app's wallpaper service as the live wallpaper to offer.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        assertEquals(ComponentName(app, ELWallPaperService::class.java),
            started.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))

        // The engine runs after the save, so its frame reflects the saved settings from preset 4.
        val frame = drawOneFrame(1080, 2000)
        assertEquals(Color.BLACK, frame.getPixel(2, 2))          // outside the rounded corner
        assertEquals(Color.BLACK, frame.getPixel(540, 20))       // the notch
        assertNotEquals(0, Color.alpha(frame.getPixel(5, 1000))) // the border line on the left edge
        assertNotEquals(Color.BLACK, frame.getPixel(5, 1000))
        assertEquals(0, frame.getPixel(540, 1000))               // inside stays clear
    }

    // --- the rules the jobs rest on ---

    @Test
    fun borderLineRunsAlongTheOutlineAndTheOutsideAndNotchAreMasked() {
        // Built directly, outside the editor, with red at both gradient stops so that a border
        // pixel reads exactly red.
        val view = BorderView(app, Robolectric.buildAttributeSet().build())
        view.gradientColors = intArrayOf(Color.RED, Color.RED)
        view.measure(0, 0); view.layout(0, 0, 1080, 2000)
        // The visibility toggle comes just before the sleep that waits out the one-second intro.
        view.visibility = View.INVISIBLE; view.visibility = View.VISIBLE
        Thread.sleep(1400) // past the one-second intro
        // In a 1080 by 2000 frame, the corner at (2, 2) and the top centre at (540, 5) are black,
        // the left edge at (5, 1000) is red, and the centre stays transparent (0).
        val withNotch = Bitmap.createBitmap(1080, 2000, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        assertEquals(Color.BLACK, withNotch.getPixel(2, 2))
        assertEquals(Color.RED, withNotch.getPixel(5, 1000))
        assertEquals(0, withNotch.getPixel(540, 1000))
        assertEquals(Color.BLACK, withNotch.getPixel(540, 5))

        // With the notch off, the top centre is drawn as part of the border line.
        view.enableNotch = false
        val without = Bitmap.createBitmap(1080, 2000, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        assertEquals(Color.RED, without.getPixel(540, 5))
    }

    /**
     * Lays the list out the same way as tapPreset, then keeps each position whose selection mark
     * is visible; a single selection gives a one-element list.
     */
    private fun selectedPositions(fragment: ElHomeFragment): List<Int> {
        val rv = fragment.binding.colorsRV
        rv.measure(0, 0); rv.layout(0, 0, 4000, 300)
        return (0 until rv.adapter!!.itemCount).filter {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(ViewIds.selectedIV).visibility == View.VISIBLE
        }
    }

    @Test
    fun presetsWithTheSameColoursAreChosenApart() {
        val (_, fragment) = openEditor()
        // A fresh editor marks the first preset.
        assertEquals(listOf(0), selectedPositions(fragment))
        // Only position 10 may be marked, so the selection must tell the two presets apart
        // although their colours match.
        tapPreset(fragment, 10) // the same colours as preset 8
        assertEquals(listOf(10), selectedPositions(fragment))
    }

    @Test
    fun resetReturnsToTheFirstPresetAndDefaults() {
        val (_, fragment) = openEditor()
        tapPreset(fragment, 5)
        fragment.binding.borderSize.progress = 45
        fragment.binding.notchSWithc.isChecked = false
        // Reset must undo the preset, the border size and the notch switch: first preset's
        // colours, border size 20, notch on, notch row shown, position 0 marked.
        fragment.binding.reset.performClick()
        val preview = fragment.binding.borderBView
        assertEquals(listOf(-935421, -257380), preview.gradientColors.toList())
        assertEquals(20, preview.borderSize)
        assertTrue(preview.enableNotch)
        assertEquals(View.VISIBLE, fragment.binding.notchLL.visibility)
        assertEquals(listOf(0), selectedPositions(fragment))
    }

    /** Runs the live wallpaper's engine over a surface that draws into a bitmap, for one frame. */
    private fun drawOneFrame(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A Surface whose hardware canvas draws into the bitmap so the frame can be read pixel by
        // pixel; posting does nothing.
        val surface = object : Surface() {
            override fun isValid() = true
            override fun lockHardwareCanvas() = Canvas(bitmap)
            override fun unlockCanvasAndPost(canvas: Canvas) {}
        }
        val holder = FakeHolder(surface)
        // The engine gets the lifecycle calls in the order the system makes them: create, surface
        // size, then visible.
        val engine = Robolectric.setupService(ELWallPaperService::class.java).onCreateEngine()
        engine.onCreate(holder)
        engine.onSurfaceChanged(holder, 0, width, height)
        engine.onVisibilityChanged(true)
        Thread.sleep(1400) // past the border's one-second intro (the engine reads System.nanoTime)
        // Runs a single main-looper task, the frame the engine queued on becoming visible; hiding
        // the engine afterwards ends the drawing.
        shadowOf(Looper.getMainLooper()).runOneTask()
        engine.onVisibilityChanged(false)
        return bitmap
    }

    /**
     * Hands out only the given surface. Its own lockCanvas returns null, so drawing works only
     * through the surface's lockHardwareCanvas.
     */
    private class FakeHolder(private val surface: Surface) : SurfaceHolder {
        override fun getSurface() = surface
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun isCreating() = false
        override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun lockCanvas() = null
        override fun lockCanvas(dirty: android.graphics.Rect?) = null
        override fun unlockCanvasAndPost(canvas: Canvas?) {}
        override fun getSurfaceFrame() = android.graphics.Rect()
    }
}
