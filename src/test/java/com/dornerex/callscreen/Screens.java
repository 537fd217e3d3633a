package com.dornerex.callscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Runs the app's screens under Robolectric the way a user meets them: starts activities, waits, reads the screen. */
final class Screens {
    private Screens() {
    }

    /** Starts the activity the intent names and brings it to the resumed state. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(200);
        return activity;
    }

    /** Lets the main looper (and the background work it waits for) run for about the given time. */
    static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits up to the given time for the activity to start another one, then starts that one. */
    static Activity next(Activity from, long maxMillis) throws ClassNotFoundException {
        for (long t = 0; t <= maxMillis; t += 100) {
            Intent started = shadowOf(from).getNextStartedActivity();
            if (started != null && started.getComponent() != null) return start(started);
            idle(100);
        }
        return null;
    }

    /** The screen as a line: the activity, its visible fragments and dialogs, and the texts shown. */
    static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName());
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
    static String print(Activity activity) {
        String line = describe(activity);
        System.out.println("[screen] " + line);
        return line;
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
        if (!view.isShown() || view.getAlpha() == 0f) return;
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
