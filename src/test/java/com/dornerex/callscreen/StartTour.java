package com.dornerex.callscreen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dornerex.callscreen.ui.MainActivity;
import com.dornerex.callscreen.ui.onboarding.OnboardingActivity;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import app.resources.IdRes;
import app.splash.BaseSplashActivity;
import contentserver.ContentServer;

/**
 * The start command (README): starts the app from its launcher with the local content server, lets it run
 * through the splash and the onboarding (and the paywall shown before the main screen, closed by back) and
 * prints each screen it reaches. {@code mvn -B test -Dtest=StartTour}
 */
@RunWith(RobolectricTestRunner.class)
public class StartTour {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ContentServer.start(0, new File("stubs/contentserver/data"));
        System.setProperty("content.api.url", server.baseUrl());
        System.setProperty("wallpaper.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("content.api.url");
        System.clearProperty("wallpaper.api.url");
        server.stop();
    }

    @Test
    public void startReachesMainScreenThroughSplashAndOnboarding() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Screens.online();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Screens.reset();
        Screens.createProviders();
        Activity screen = Screens.start(launcher);
        for (int step = 0; step < 10 && !(screen instanceof MainActivity); step++) {
            Screens.print(screen);
            if (screen instanceof OnboardingActivity) {
                // the notification permission is asked as the onboarding starts: the user allows it
                Activity ask = Screens.next(5_000);
                assertTrue("no notification-permission page", ask instanceof TedPermissionActivity);
                Screens.print(ask);
                Screens.answerPermissions(ask, true);
                Screens.closeTop();
                printNotificationJobs(context);
                Screens.goThroughOnboarding(screen);
            } else if (!(screen instanceof BaseSplashActivity)) {
                // an ad page or the paywall: close it
                screen.onBackPressed();
            }
            screen = Screens.next(10_000);
            assertNotNull("the start stopped", screen);
        }
        Screens.print(screen);
        assertTrue(screen instanceof MainActivity);

        // From the main screen: each home card opens its feature (a rate dialog on the way is printed and closed)
        MainActivity main = (MainActivity) screen;
        for (int card : new int[] {IdRes.blurViewMenuCallScreen, IdRes.blurViewMenuEdgeLight, IdRes.blurViewMenuWallPapers,
                IdRes.blurViewMenuRingtones, IdRes.blurViewMenuAppLocker}) {
            Screens.dropStarted();
            main.findViewById(card).performClick();
            Screens.idle(300);
            DialogFragment dialog = Screens.dialog(main);
            if (dialog != null) {
                Screens.print(main);
                dialog.getDialog().findViewById(IdRes.btn_close).performClick();
            }
            Activity feature = Screens.nextPastAds(10_000);
            assertNotNull("a home card opened nothing", feature);
            Screens.idle(1000);
            Screens.print(feature);
            Screens.closeTop();
        }
        // settings from the side menu, back home, back again: the exit dialog
        main.findViewById(IdRes.menu_btn_settings).performClick();
        Screens.idle(600);
        Screens.print(main);
        main.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle(600);
        main.getOnBackPressedDispatcher().onBackPressed();
        Screens.idle(300);
        Screens.print(main);
    }

    /** Once notifications are allowed: the periodic reminder's work and the static notification. */
    private static void printNotificationJobs(Context context) throws Exception {
        for (WorkInfo work : WorkManager.getInstance(context).getWorkInfosForUniqueWork("PeriodicNotificationUniqueWork").get()) {
            System.out.println("[work] PeriodicNotificationUniqueWork: " + work.getState());
        }
        Notification posted = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(20); // the static one's id
        System.out.println("[notification] " + (posted == null ? "none" : posted.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " | " + posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
