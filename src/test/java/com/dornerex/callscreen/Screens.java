package com.dornerex.callscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.test.core.app.ApplicationProvider;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.dornerex.callscreen.ui.subscription.SubscriptionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.resources.IdRes;
import paywall.PaywallLauncher;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/** Runs the app's screens under Robolectric the way a user meets them: starts activities, waits, reads the screen. */
public final class Screens {
    private static final Deque<ActivityController<?>> STACK = new ArrayDeque<>();

    private Screens() {
    }

    /**
     * The host's part of the process start, which Robolectric leaves out: creates the manifest's providers that
     * jobs need, TedPermission's (the context of its permission checks) and androidx.startup's (WorkManager, the
     * process lifecycle). WorkManager and androidx.startup keep an earlier test's instances: a new process has none.
     */
    public static void createProviders() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(TedPermissionProvider.class, app.getPackageName() + ".tedpermissionprovider");
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        if (workManager != null && workManager.getApplicationContext() == app) return; // this test's process has them
        try {
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field startup = AppInitializer.class.getDeclaredField("sInstance");
            startup.setAccessible(true);
            startup.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    /** Gives the device a network with internet (the paywall before the main screen is for users online). */
    public static void online() {
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** Starts the activity the intent names over the current one (which pauses and stops) and resumes it. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<?> below = STACK.peek();
        if (below != null && !below.get().isFinishing()) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (below != null) {
            if (below.get().isFinishing()) {
                below.stop().destroy();
                STACK.remove(below);
            } else {
                below.stop();
            }
        }
        STACK.push(controller);
        idle(200);
        return controller.get();
    }

    /** Forgets the screens of an earlier run and the activities started and not yet shown. */
    public static void reset() {
        STACK.clear();
        dropStarted();
    }

    /** Drops the activities started and not yet shown. */
    public static void dropStarted() {
        while (shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The next screen the activity started; an interstitial shown on the way is closed by the user first. */
    public static Intent startedPastInterstitial(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null || started.getComponent() == null
                || !AppLovinFullscreenActivity.class.getName().equals(started.getComponent().getClassName())) {
            return started;
        }
        closeAdPage(started);
        closePaywallAfterInterstitial();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The user closes the full-screen ad page the intent starts; the action behind it goes on. */
    public static void closeAdPage(Intent started) {
        ActivityController<AppLovinFullscreenActivity> page = Robolectric.buildActivity(AppLovinFullscreenActivity.class, started).setup();
        page.get().finish();
        page.pause().stop().destroy();
        idle(600);
    }

    /** The user closes (back) the paywall that the session's first interstitial opens, when it was started. */
    public static void closePaywallAfterInterstitial() {
        ShadowApplication app = shadowOf((Application) ApplicationProvider.getApplicationContext());
        Intent started = app.peekNextStartedActivity();
        if (started == null || !isPaywallAfterInterstitial(started)) return;
        ActivityController<SubscriptionActivity> paywall = Robolectric.buildActivity(SubscriptionActivity.class, app.getNextStartedActivity()).setup();
        paywall.get().getOnBackPressedDispatcher().onBackPressed();
        paywall.pause().stop().destroy();
        idle(600);
    }

    private static boolean isPaywallAfterInterstitial(Intent intent) {
        return "paywall_after_nth_inters".equals(intent.getStringExtra(PaywallLauncher.EXTRA_SUBS_TAG));
    }

    /** The user answers the permission page TedPermission opened (allow or deny) for all it asks. */
    public static void answerPermissions(Activity page, boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        if (allow) shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        System.out.println("[permission] " + String.join(", ", asked.requestedPermissions) + (allow ? ": allowed" : ": denied"));
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle(200);
    }

    /** Leaves the top screen (finished and destroyed): the one below comes back and is returned. */
    public static Activity closeTop() {
        ActivityController<?> top = STACK.pop();
        top.get().finish();
        top.pause().stop().destroy();
        ActivityController<?> below = STACK.peek();
        below.restart().resume();
        idle(200);
        return below.get();
    }

    /** The dialog fragment the activity shows, or null. */
    public static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    /** Lets the main looper (and the background work it waits for) run for about the given time. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits up to the given time for the next screen: an activity started by any screen, or, when the top one
     * finished without starting one, the one below it coming back.
     */
    public static Activity next(long maxMillis) throws ClassNotFoundException {
        for (long t = 0; t <= maxMillis; t += 100) {
            Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) return start(started);
            ActivityController<?> top = STACK.peek();
            if (top != null && top.get().isFinishing()) {
                top.pause().stop().destroy();
                STACK.pop();
                ActivityController<?> below = STACK.peek();
                if (below != null && !below.get().isFinishing()) below.restart().resume();
            }
            idle(100);
        }
        return null;
    }

    /** The next screen that is not an ad page (the ad pages and the paywall after one, printed, met on the way are closed). */
    public static Activity nextPastAds(long maxMillis) throws ClassNotFoundException {
        Activity screen = next(maxMillis);
        while (screen != null && (screen.getClass().getName().startsWith("com.applovin.") || isPaywallAfterInterstitial(screen.getIntent()))) {
            if (screen instanceof SubscriptionActivity) print(screen);
            screen.onBackPressed();
            screen = next(maxMillis);
        }
        return screen;
    }

    /** Pages through the onboarding with its continue button, printing each page, up to "start now" and past it. */
    public static void goThroughOnboarding(Activity onboarding) {
        TextView next = onboarding.findViewById(IdRes.btnTutContinue);
        for (int page = 0; page < 5 && !onboarding.isFinishing(); page++) {
            if (page > 0) print(onboarding);
            for (int t = 0; t < 200 && !next.isEnabled(); t++) idle(100);
            next.performClick();
            idle(600);
        }
    }

    /** The screen as a line: the activity, its visible fragments and dialogs, and the texts shown. */
    public static String describe(Activity activity) {
        // the app's own screens by their short name, the features' by their full one (two are named MainActivity)
        Class<?> cls = activity.getClass();
        StringBuilder sb = new StringBuilder(cls.getName().startsWith("com.dornerex.") ? cls.getSimpleName() : cls.getName());
        if (activity instanceof FragmentActivity) {
            for (String f : fragments(((FragmentActivity) activity).getSupportFragmentManager())) sb.append(" > ").append(f);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    collectTexts(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
                }
            }
        }
        return sb.append(": ").append(String.join(" | ", texts)).toString();
    }

    /** Prints the screen (the start command's output) and returns the line. */
    public static String print(Activity activity) {
        String line = describe(activity);
        System.out.println("[screen] " + line);
        return line;
    }

    /** The texts shown in the view, joined as in the printed line. */
    public static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return String.join(" | ", texts);
    }

    private static List<String> fragments(FragmentManager fm) {
        List<String> names = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            if (!f.getClass().getName().startsWith("androidx.")) names.add(f.getClass().getSimpleName());
            names.addAll(fragments(f.getChildFragmentManager()));
        }
        return names;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
