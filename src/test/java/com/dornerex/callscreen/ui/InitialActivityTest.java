/*
 * Runs the launcher three times through Screens, changing the state each time, and checks which
 * activity comes first after the splash. Ad pages and the paywall that follows an interstitial are
 * passed over on the way. Each run clears Screens' stack, so activities from the run before are
 * forgotten.
 */
package com.dornerex.callscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import com.dornerex.callscreen.Screens;
import com.dornerex.callscreen.ui.onboarding.OnboardingActivity;
import com.dornerex.callscreen.ui.subscription.SubscriptionActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import ads.AdsTestState;
import onboarding.OnboardingPrefs;

/** Where the launcher goes after the splash: onboarding while it is due, then the paywall when online, else main. */
@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        AdsTestState.INSTANCE.reset();
    }

    @After
    public void tearDown() {
        AdsTestState.INSTANCE.reset(); // the remote value stays with this test
    }

    private String nextAfterSplash() throws Exception {
        Screens.reset();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Screens.start(launcher);
        // Waits up to ten seconds; a null result fails here with NullPointerException rather than
        // with an assertion message.
        return Screens.nextPastAds(10_000).getClass().getName();
    }

    @Test
    public void onboardingWhileDueThenPaywallWhenOnlineElseMain() throws Exception {
        // With frequency "once", onboarding stays due until it is marked shown.
        FirebaseRemoteConfig.publish(Collections.singletonMap("onboarding_show_frequency", "once"));
        Screens.online();
        assertEquals(OnboardingActivity.class.getName(), nextAfterSplash());

        OnboardingPrefs.INSTANCE.markShown(context);
        // Onboarding is now shown and the network is still online, so the paywall comes next.
        assertEquals(SubscriptionActivity.class.getName(), nextAfterSplash());

        // With no active network info the device counts as offline, so the paywall is skipped and
        // main follows the splash.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(MainActivity.class.getName(), nextAfterSplash());
    }
}
