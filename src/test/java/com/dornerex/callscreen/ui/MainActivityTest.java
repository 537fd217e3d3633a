/*
 * Drives MainActivity under Robolectric. Each test clicks a view, lets queued work run with
 * Screens.idle, then checks one of three things: which activity was started, which navigation
 * destination is current, or which dialog fragment is attached. The opens helper handles every
 * click-then-launch check. It clicks, idles, reads the intent started past any interstitial, and
 * returns that intent's class name, or its action when it has no component. setUp clears
 * TagCounter and builds a fresh activity before each test. Tests that publish remote config reset
 * AdsTestState, rebuild main so the new values are read, and reset again before they end.
 */
package com.dornerex.callscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.applovin.impl.StandInAd;
import com.dornerex.callscreen.R;
import com.dornerex.callscreen.Screens;
import com.dornerex.callscreen.ui.subscription.SubscriptionActivity;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity;
import org.greenrobot.edgelight.EdgeLightActivity;
import org.greenrobot.rate.TagCounter;
import org.greenrobot.ringotone.RingoToneActivity;
import org.greenrobot.wallpaper.WallpaperMainActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdsTestState;
import app.resources.IdRes;
import screens.SecondaryScreen;

/** The main screen: the side menu, the subscription icon and the home cards open their targets; settings; back and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Rebuilt by setUp for each test and replaced by the tests that publish their own remote
     * config. opens and exitDialog read this field when called, so they act on the latest
     * activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The rate dialog comes every few menu clicks (its counts live for the process, as after a start)
        TagCounter.clearCounts();
        // setup() runs create, start and resume, and makes the window visible, so views can be
        // found and clicked at once. The short idle after it lets work posted during startup
        // finish.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
    }

    /**
     * Returns a class name such as EdgeLightActivity's, or an action such as ACTION_CHOOSER for
     * the share item, whose intent has no component. The idle after the click lets posted click
     * handling run before the started intent is read.
     */
    private String opens(int viewId) {
        main.findViewById(viewId).performClick();
        Screens.idle(600);
        Intent started = Screens.startedPastInterstitial(main);
        // The failure message names the view by its resource entry name rather than its integer
        // id, so a broken item is easy to spot.
        assertNotNull(main.getResources().getResourceEntryName(viewId) + " opened nothing", started);
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
    }

    @Test
    public void menuItemsOpenTheirFeatures() {
        assertEquals(CallScreenThemesActivity.class.getName(), opens(IdRes.menu_btn_call_screen));
        assertEquals(org.greenrobot.applocker.view.MainActivity.class.getName(), opens(IdRes.menu_btn_app_locker));
        assertEquals(EdgeLightActivity.class.getName(), opens(IdRes.menu_btn_edge_lighting));
        // TagCounter is cleared after the first three clicks so its count starts again before the
        // next four clicks. This keeps the rate dialog, which setUp says comes every few menu
        // clicks, from taking the place of a launch.
        TagCounter.clearCounts();
        assertEquals(WallpaperMainActivity.class.getName(), opens(IdRes.menu_btn_wallpapers));
        assertEquals(RingoToneActivity.class.getName(), opens(IdRes.menu_btn_ringtones));
        // Share starts a chooser intent with no component, so opens returns its action instead of
        // a class name.
        assertEquals(Intent.ACTION_CHOOSER, opens(IdRes.menu_btn_share));
        // not premium: the subscription icon opens the paywall
        assertEquals(SubscriptionActivity.class.getName(), opens(IdRes.ivSubscription));
    }

    @Test
    public void homeCardsOpenTheirFeatures() {
        assertEquals(CallScreenThemesActivity.class.getName(), opens(IdRes.blurViewMenuCallScreen));
        assertEquals(org.greenrobot.applocker.view.MainActivity.class.getName(), opens(IdRes.blurViewMenuAppLocker));
        assertEquals(EdgeLightActivity.class.getName(), opens(IdRes.blurViewMenuEdgeLight));
        // Cleared again for the same reason as in the menu test: the card clicks feed the same
        // rate-dialog count.
        TagCounter.clearCounts();
        assertEquals(WallpaperMainActivity.class.getName(), opens(IdRes.blurViewMenuWallPapers));
        assertEquals(RingoToneActivity.class.getName(), opens(IdRes.blurViewMenuRingtones));
    }

    @Test
    public void settingsOpensFromTheMenuAndBackReturnsHome() {
        // The NavController is read from the nav host fragment before the click. Settings is then
        // checked as a destination of the same graph, not as a started activity.
        NavController nav = ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(IdRes.nav_host_fragment_content_main)).getNavController();
        main.findViewById(IdRes.menu_btn_settings).performClick();
        Screens.idle(600);
        assertEquals(IdRes.navSettingsFragment, nav.getCurrentDestination().getId());
        // The home title view is reused for settings, so its text shows which destination is on
        // screen.
        assertEquals("Settings", ((TextView) main.findViewById(IdRes.tvHomeTitle)).getText().toString());
        // Both settings entries start activities of their own, so opens works here as it does for
        // menu items.
        assertEquals(LibsActivity.class.getName(), opens(IdRes.llLicenseContainer));
        assertEquals(SubscriptionActivity.class.getName(), opens(IdRes.tvPaymentsAndSubscription));

        // Back from settings pops to home and must not raise the exit dialog, which comes only
        // from back at the home root.
        main.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle(600);
        assertEquals(IdRes.navHomeFragment, nav.getCurrentDestination().getId());
        assertNull(exitDialog());
    }

    @Test
    public void licencesListTheBuildsLibrariesWithTheirLicences() throws Exception {
        main.findViewById(IdRes.menu_btn_settings).performClick();
        Screens.idle(600);
        main.findViewById(IdRes.llLicenseContainer).performClick();
        Screens.idle(600);
        // Screens.start turns the intent read past the interstitial into a running activity, so
        // its RecyclerView can be read.
        Activity licences = Screens.start(Screens.startedPastInterstitial(main));
        Screens.idle(1000);
        RecyclerView list = licences.findViewById(com.mikepenz.aboutlibraries.R.id.cardListView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // Rows are created and bound by hand through the adapter rather than read from laid-out
        // children. This way, rows beyond the visible area are checked too.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(Screens.texts(row.itemView));
        }
        // Each row reads as name, version and licence joined by " | ". On failure the message
        // prints every row for comparison.
        assertTrue(rows.toString(), rows.contains("Glide | 4.16.0 | Apache License 2.0"));
        assertTrue(rows.toString(), rows.contains("okhttp | 4.12.0 | Apache License 2.0"));
    }

    @Test
    public void rateMenuShowsTheRateDialog() {
        main.findViewById(IdRes.menu_btn_rate).performClick();
        Screens.idle(600);
        boolean shown = false;
        // Any attached DialogFragment counts, since the test only needs to see that a dialog
        // opened after the rate item.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) shown |= f instanceof DialogFragment;
        assertTrue(shown);
    }

    @Test
    public void backClosesTheMenuThenShowsTheExitDialogWhoseLeaveFinishes() {
        main.findViewById(IdRes.ivHomeMenu).performClick();
        Screens.idle(600);
        // The test treats a visible viewForDisableMenuClick as the sign of an open side menu. The
        // first back hides it (INVISIBLE, not GONE) without showing the exit dialog.
        assertEquals(View.VISIBLE, main.findViewById(IdRes.viewForDisableMenuClick).getVisibility());
        main.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle(600);
        assertEquals(View.INVISIBLE, main.findViewById(IdRes.viewForDisableMenuClick).getVisibility());
        assertNull(exitDialog());

        // The second back, with the menu closed at the home root, shows the exit dialog. Stay
        // removes it and the activity keeps running.
        main.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle(300);
        assertNotNull(exitDialog());
        exitDialog().getDialog().findViewById(IdRes.btn_stay).performClick();
        Screens.idle(300);
        assertNull(exitDialog());
        assertTrue(!main.isFinishing());

        // A third back shows the dialog again, and Leave finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle(300);
        exitDialog().getDialog().findViewById(IdRes.btn_leave).performClick();
        Screens.idle(300);
        assertTrue(main.isFinishing());
    }

    @Test
    public void withTheExitDialogSwitchedOffBackAtTheRootLeavesAtOnce() {
        // The reset comes before publish, and main is rebuilt after it, because setUp's activity
        // was built with the earlier remote values.
        AdsTestState.INSTANCE.reset();
        // With exit_dialog_enabled false, back at the root finishes the activity without adding
        // SecondaryScreen.
        FirebaseRemoteConfig.publish(Collections.singletonMap("exit_dialog_enabled", "false"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        main.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle(300);
        assertTrue(main.isFinishing());
        AdsTestState.INSTANCE.reset(); // the remote value stays with this test
    }

    /** A fresh session where every action shows the interstitial: a home card tapped, its ad page shown and closed. */
    private void closeFirstInterstitial() {
        AdsTestState.INSTANCE.reset();
        FirebaseRemoteConfig.publish(Collections.singletonMap("common_inters_frequency", "1"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        main.findViewById(IdRes.blurViewMenuEdgeLight).performClick();
        Screens.idle(600);
        // Closing the ad page takes its intent off the started queue. After this, the next started
        // activity a caller reads is whatever the app starts once the ad is closed.
        Screens.closeAdPage(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void thePaywallOpensAfterTheFirstInterstitialThenTheFeature() {
        closeFirstInterstitial();
        Intent paywall = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), paywall.getComponent().getClassName());
        // After the first interstitial only the paywall is started; the feature is not yet queued
        // behind it.
        assertNull(shadowOf(main).peekNextStartedActivity());
        // The paywall runs as its own activity with the received intent. The test leaves it with
        // back and then a full pause, stop and destroy. Only after that does it expect Edge
        // Lighting to be started from main.
        ActivityController<?> closed = Robolectric.buildActivity(SubscriptionActivity.class, paywall).setup();
        closed.get().onBackPressed();
        closed.pause().stop().destroy();
        Screens.idle(600);
        assertEquals(EdgeLightActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AdsTestState.INSTANCE.reset(); // the remote value stays with this test
    }

    @Test
    public void aShownInterstitialsRevenueReachesAdjust() {
        // Sizes are taken first because Adjust's tracked lists keep entries from earlier work in
        // the process. Only entries at or after these indices are checked.
        int revenues = Adjust.trackedAdRevenues().size();
        int events = Adjust.trackedEvents().size();
        closeFirstInterstitial();
        // The first revenue tracked after the ad is compared with StandInAd.REVENUE, within 1e-9
        // for double rounding.
        assertEquals(StandInAd.REVENUE, Adjust.trackedAdRevenues().get(revenues).revenue, 1e-9);
        // MyApplication.logRevenue: CPM 10 reaches the CPM-5 event
        List<AdjustEvent> cpm = Adjust.trackedEvents().subList(events, Adjust.trackedEvents().size());
        // anyMatch allows other events tracked in the same span; only the presence of the
        // adjust_native_cmp_5 token is required.
        assertTrue(cpm.stream().anyMatch(e -> e.eventToken.equals(main.getString(R.string.adjust_native_cmp_5))));
        AdsTestState.INSTANCE.reset(); // the remote value stays with this test
    }

    /**
     * Returns null when no fragment with the SecondaryScreen simple-name tag is attached, which
     * the tests read as no exit dialog.
     */
    private SecondaryScreen exitDialog() {
        return (SecondaryScreen) main.getSupportFragmentManager().findFragmentByTag(SecondaryScreen.class.getSimpleName());
    }
}
