/*
 * Walks OnboardingActivity through its three pages under Robolectric. After each click or back
 * press, the test reads the continue button's label and the activity's current page.
 * Screens.online and Screens.createProviders run before the activity is built. The last click must
 * finish onboarding and start SubscriptionActivity past any interstitial.
 */
package com.dornerex.callscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dornerex.callscreen.ui.onboarding.OnboardingActivity;
import com.dornerex.callscreen.ui.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources.IdRes;
import com.dornerex.callscreen.Screens;

/** Onboarding: continue and back move between the three pages; "start now" on the last page leaves for home. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    /**
     * One idle length serves every step, so page changes and label updates have run before each
     * assertion.
     */
    private static void idle() {
        Screens.idle(600);
    }

    @Test
    public void continueAndBackMoveBetweenPagesAndTheLastPageGoesHome() {
        Screens.online();
        Screens.createProviders();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        idle();
        TextView next = onboarding.findViewById(IdRes.btnTutContinue);
        TextView description = onboarding.findViewById(IdRes.tvOnbDescription);
        // The label goes Next, Continue, Start now on pages 0, 1 and 2.
        assertEquals("Next", next.getText().toString());
        assertEquals(onboarding.getString(app.resources.StringRes.onb_edge_lighting_message), description.getText().toString());

        next.performClick();
        idle();
        assertEquals(1, onboarding.getCurrentPage());
        assertEquals("Continue", next.getText().toString());

        // Back on page 1 steps to page 0 instead of leaving the activity.
        onboarding.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(0, onboarding.getCurrentPage());

        next.performClick();
        idle();
        next.performClick();
        idle();
        assertEquals(2, onboarding.getCurrentPage());
        assertEquals("Start now", next.getText().toString());

        next.performClick();
        idle();
        // The step home reaches the paywall first, and onboarding finishes itself as it leaves.
        Intent home = Screens.startedPastInterstitial(onboarding);
        assertEquals(SubscriptionActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }
}
