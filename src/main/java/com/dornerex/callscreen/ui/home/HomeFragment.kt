/*
 * Shows the home screen's five blurred menu tiles and sends each tap to a feature screen through
 * the host MainActivity. setupBlurMenus runs from onViewCreated and gives every tile the same blur
 * setup and a click listener. Each listener calls an on...Clicked handler, which passes a tagged
 * block to MainActivity.runAfterRate. The open... method inside that block starts the feature; for
 * the call-screen tile it asks for a rewarded ad instead. The view binding exists only between
 * onCreateView and onDestroyView, and the host must be MainActivity because several paths cast the
 * activity to it.
 */
package com.dornerex.callscreen.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resource.AppContainer
import com.dornerex.callscreen.ui.MainActivity
import app.ui.binding2.HomeFragmentBinding
import org.greenrobot.edgelight.EdgeLightModule
import org.greenrobot.ringotone.RingoToneModule
import org.greenrobot.wallpaper.WallpaperModule
import utils.ViewClickUtils

class HomeFragment : Fragment() {

    private var binding: HomeFragmentBinding? = null
    /**
     * Non-null only from onCreateView until onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val getBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view tree while
        // the fragment instance stays alive, for example on the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is reset with an empty title each time home comes
        // back to the front; the cast throws if the host is not MainActivity.
        activity?.let { act ->
            val mainActivity = act as MainActivity
            mainActivity.setToolbar("", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBlurMenus()
    }

    private fun setupBlurMenus(){
        // Captured once, so every listener below uses the binding that exists while the view is
        // being created.
        val menuBinding = getBinding
        // If the fragment has no activity, no tile gets blur or a click listener. Every tile blurs
        // the window's decor root view, uses the decor background as the frame clear drawable and
        // uses radius 8.
        activity?.let { activity ->
            menuBinding.edgeLightBlurView
                .setupWith(activity.window.decorView.rootView as ViewGroup)
                .setFrameClearDrawable(activity.window.decorView.background)
                .setBlurRadius(8f)

            ViewClickUtils.setClickListener(menuBinding.edgeLightBlurView) { view: View ->
                onEdgeLightClicked(activity, view)
            }

            menuBinding.ringtonesBlurView
                .setupWith(activity.window.decorView.rootView as ViewGroup)
                .setFrameClearDrawable(activity.window.decorView.background)
                .setBlurRadius(8f)

            ViewClickUtils.setClickListener(menuBinding.ringtonesBlurView) { view: View ->
                onRingtonesClicked(activity, view)
            }

            menuBinding.callScreenBlurView
                .setupWith(activity.window.decorView.rootView as ViewGroup)
                .setFrameClearDrawable(activity.window.decorView.background)
                .setBlurRadius(8f)

            ViewClickUtils.setClickListener(menuBinding.callScreenBlurView) { view: View ->
                onCallScreenThemeClicked(activity, view)
            }

            menuBinding.appLockerBlurView
                .setupWith(activity.window.decorView.rootView as ViewGroup)
                .setFrameClearDrawable(activity.window.decorView.background)
                .setBlurRadius(8f)

            ViewClickUtils.setClickListener(menuBinding.appLockerBlurView) { view: View ->
                onAppLockerClicked(activity, view)
            }

            menuBinding.wallpapersBlurView
                .setupWith(activity.window.decorView.rootView as ViewGroup)
                .setFrameClearDrawable(activity.window.decorView.background)
                .setBlurRadius(8f)

            ViewClickUtils.setClickListener(menuBinding.wallpapersBlurView) { view: View ->
                onWallpaperClicked(activity, view)
            }

        }
    }

    private fun onWallpaperClicked(activity: FragmentActivity, view: View){
        val main = activity as MainActivity
        // openWallpaper runs only if runAfterRate calls the block; the string is the tag that
        // identifies this tile.
        main.runAfterRate("home_wallpaper") {  openWallpaper(activity) }
    }

    private fun openWallpaper(activity: FragmentActivity){
        WallpaperModule.launch(activity)
    }

    private fun onEdgeLightClicked(activity: FragmentActivity, view: View){
        val main = activity as MainActivity
        // Same pattern as the wallpaper tile, with its own tag; the edge light module starts only
        // from inside the block.
        main.runAfterRate("home_edge_light") {  openEdgeLight(activity) }
    }

    private fun openEdgeLight(activity: FragmentActivity){
        EdgeLightModule.launchActivity(activity)
    }

    private fun onRingtonesClicked(activity: FragmentActivity, view: View){
        val main = activity as MainActivity
        main.runAfterRate("home_ringtones") {  openRingtones(activity) }
    }

    private fun openRingtones(activity: FragmentActivity){
        RingoToneModule.startActivity(activity)
    }

    private fun onCallScreenThemeClicked(activity: FragmentActivity, view: View){
        val main = activity as MainActivity
        main.runAfterRate("home_call_screen_theme") {  openCallScreenTheme(activity) }
    }

    private fun openCallScreenTheme(activity: FragmentActivity){
        val main = activity as MainActivity
        // Unlike the other tiles, this path opens no screen directly but calls showRewardedAd. Its
        // tag differs from the one passed to runAfterRate in onCallScreenThemeClicked.
        main.showRewardedAd("call_screen_home")
    }

    private fun onAppLockerClicked(activity: FragmentActivity, view: View){
        val main = activity as MainActivity
        main.runAfterRate("home_app_locker") {  openAppLocker(activity) }
    }

    private fun openAppLocker(activity: FragmentActivity){
        // App locker is reached through AppContainer instead of a module launcher like the other
        // tiles.
        AppContainer.open(activity)
    }
}
