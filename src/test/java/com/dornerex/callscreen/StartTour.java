package com.dornerex.callscreen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dornerex.callscreen.ui.MainActivity;
import com.dornerex.callscreen.ui.onboarding.OnboardingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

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
        Activity screen = Screens.start(launcher);
        for (int step = 0; step < 10 && !(screen instanceof MainActivity); step++) {
            Screens.print(screen);
            if (screen instanceof OnboardingActivity) {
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
    }
}
