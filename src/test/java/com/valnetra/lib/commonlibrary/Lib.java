/*
 * Robolectric helpers that launch MainActivity, find views on the screen now shown, act on them
 * and then drain the main looper so the action's effects are in place before the caller asserts.
 * Every action helper ends with idle(), so callers never pump the looper themselves. View lookups
 * go through cur(), so they only reach the fragment of the current navigation destination. The
 * snackbar helpers search the window's decor view, so they find a snackbar wherever in the window
 * it is attached.
 */
package com.valnetra.lib.commonlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.melvobex.mudit.dslate.R;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Drives MainActivity as a user would: launch, check an app, press a button. */
final class Lib {
    /**
     * Runs the tasks now due on the main looper, so posted work such as navigation and fragment
     * transactions has happened before the next assertion.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void click(View v) { v.performClick(); idle(); }

    /** Clicks with no app to take intents, muting the stack trace the code prints for it. */
    static void clickNoApp(Activity a, View v) {
        // With checkActivities on, startActivity throws when no activity resolves the intent,
        // which is the no-app case this helper needs.
        shadowOf(a.getApplication()).checkActivities(true);
        PrintStream err = System.err;
        // System.err is restored in the finally, so output stays muted only for this click, even
        // when the click throws.
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        try { click(v); } finally { System.setErr(err); }
    }

    static MainActivity launch() {
        // setup() takes the activity through create, start and resume and makes it visible.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    /** Home screen: checks the radio button (none when 0) and presses the button. */
    static MainActivity open(int radio, int button) {
        MainActivity a = launch();
        // A radio id of 0 means no radio click, so 0 cannot be passed as a real view id.
        if (radio != 0) click(v(a, radio));
        click(v(a, button));
        return a;
    }

    static int dest(MainActivity a) {
        // The id of the nav graph destination shown now, for comparing with destination ids such
        // as R.id.homeFragment.
        return androidx.navigation.Navigation.findNavController(a, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    static Fragment cur(MainActivity a) {
        return ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * requireView throws IllegalStateException when the current fragment has no view; a missing id
     * gives null.
     */
    static View v(MainActivity a, int id) { return cur(a).requireView().findViewById(id); }

    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    /**
     * Back goes through the OnBackPressedDispatcher, so registered callbacks such as navigation's
     * back handling run as for a real press.
     */
    static void back(Activity a) { ((MainActivity) a).getOnBackPressedDispatcher().onBackPressed(); idle(); }

    /** The shown snackbar's text, or null. */
    static String snackbar(Activity a) {
        TextView t = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** Presses the snackbar's action, checks its word, waits for it to go. */
    static void dismissSnackbar(Activity a, String word) {
        TextView action = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        org.junit.Assert.assertEquals(word, action.getText().toString());
        click(action);
        // Advancing the fake clock by two seconds lets the snackbar's delayed hiding run, so the
        // assertNull below sees it gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        org.junit.Assert.assertNull(snackbar(a));
    }
}
