/*
 * Drives the dashboard activity end to end under Robolectric. It taps tiles and sub menu icons and
 * checks which destination opens and with which SCREEN_TYPE and SCREEN_SUB_TYPE. It flips the
 * speech toggle across a fresh activity, opens drawer items and inspects the screens or intents
 * they produce, and checks the scroll arrow. Helpers query the current fragment again on every
 * lookup, and every click is followed by idling the main looper.
 */
package com.melvobex.mudit.dslate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.TtsManager;

/** The dashboard, its drawer and the category sub menus. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DashboardTest extends DashboardHost {
    <T extends View> T view(int id) {
        // Looks the id up in whichever fragment is primary now, so each call sees the screen in
        // front rather than one left behind by an earlier navigation.
        return current().requireView().findViewById(id);
    }

    void click(int id) {
        // performClick returns true only when a click listener ran, so this also fails if the view
        // has no listener.
        assertTrue(view(id).performClick());
        idle();
    }

    int destination() {
        return nav.getCurrentDestination().getId();
    }

    /** Opens a tile's sub menu, taps one of its icons, returns the arguments of the screen it opened. */
    Bundle open(int tile, int icon, int expectedDestination) {
        // Popping to the dashboard without removing it makes every call start from the same
        // screen, however deep the previous call left the stack.
        nav.popBackStack(R.id.dashboardFragment, false);
        idle();
        click(tile);
        click(icon);
        assertEquals(expectedDestination, destination());
        return nav.getCurrentBackStackEntry().getArguments();
    }

    static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tileOpensSubMenuWhoseIconsOpenScreensAndBackReturns() {
        assertEquals(R.id.dashboardFragment, destination());
        click(R.id.imgVwTypeNum);
        assertEquals(R.id.subMenuFragment, destination());
        assertEquals("Numbers", ((TextView) view(R.id.txtVwTitle)).getText().toString());
        assertEquals(View.GONE, view(R.id.imgVwCategory4).getVisibility());
        assertEquals(R.mipmap.submenu_icon2a, icon(view(R.id.imgVwSubMenu1a)));

        // Each row pairs a sub menu icon with the destination it must open and the sub type it
        // must pass. The sub type is the screen type followed by a two-digit item, so 1002 with
        // item 2 gives 100202; -1 means the icon names no item.
        int[][] steps = { // icon, destination, sub type
                {R.id.imgVwCategory5, R.id.filmStripFragment, 100202},
                {R.id.imgVwCategory2, R.id.gridViewFragment, -1},
                {R.id.imgVwCategory7, R.id.quizFragment, -1}};
        for (int[] s : steps) {
            click(s[0]);
            assertEquals(s[1], destination());
            Bundle args = nav.getCurrentBackStackEntry().getArguments();
            assertEquals(1002, args.getInt("SCREEN_TYPE"));
            assertEquals(s[2], args.getInt("SCREEN_SUB_TYPE"));
            click(R.id.imgVwBack);
            assertEquals(R.id.subMenuFragment, destination());
            assertEquals("Numbers", ((TextView) view(R.id.txtVwTitle)).getText().toString());
        }
        click(R.id.imgVwBack);
        assertEquals(R.id.dashboardFragment, destination());
        click(R.id.imgVwBack);
        // Back on the start destination leaves the graph and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigateToScreenComputesSubTypeAndAnimalsPickTheScreen() {
        // alphabets, icon 5 = item 3: the third tracing sub type
        assertEquals(100103, open(R.id.imgVwTypeAlpha, R.id.imgVwCategory5, R.id.filmStripFragment)
                .getInt("SCREEN_SUB_TYPE"));
        // varnamala, icon 1 = no item: no sub type
        assertEquals(-1, open(R.id.imgVwTypeVarn, R.id.imgVwCategory1, R.id.filmStripFragment)
                .getInt("SCREEN_SUB_TYPE"));
        assertEquals(101201, open(R.id.imgVwTypeLines, R.id.imgVwCategory3, R.id.filmStripFragment)
                .getInt("SCREEN_SUB_TYPE"));
        // animals: icon 4 asks for the film strip with item 2, 1009 turns it into the grid
        Bundle b = open(R.id.imgVwTypeAnimals, R.id.imgVwCategory4, R.id.gridViewFragment);
        assertEquals(1009, b.getInt("SCREEN_TYPE"));
        assertEquals(100902, b.getInt("SCREEN_SUB_TYPE"));
        assertEquals("Animals", b.getString("SCREEN_TITLE"));
        assertEquals(100903, open(R.id.imgVwTypeAnimals, R.id.imgVwCategory5, R.id.filmStripFragment)
                .getInt("SCREEN_SUB_TYPE"));
        // the quiz keeps its destination and 1009 never yields -1
        assertEquals(100901, open(R.id.imgVwTypeAnimals, R.id.imgVwCategory7, R.id.quizFragment)
                .getInt("SCREEN_SUB_TYPE"));
    }

    @Test
    public void speakToggleFlipsAndPersists() {
        // The toggle is saved in the default shared preferences file (package name plus
        // _preferences, mode 0 private) under isAudioEnabled and mirrored in TtsManager's static
        // flag, and both are checked.
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(R.mipmap.ic_speak, icon(view(R.id.imgVwSpeak)));
        click(R.id.imgVwSpeak);
        assertEquals(R.mipmap.ic_mute, icon(view(R.id.imgVwSpeak)));
        assertFalse(app.getSharedPreferences(app.getPackageName() + "_preferences", 0)
                .getBoolean("isAudioEnabled", true));
        assertFalse(TtsManager.isAudioEnabled());

        // Destroying the activity and rebuilding it through start() gives a fresh activity that
        // must read the muted state back from storage. Because start replaces ctl, @After then
        // closes this second activity.
        ctl.pause().stop().destroy();
        start();
        assertEquals(R.mipmap.ic_mute, icon(view(R.id.imgVwSpeak)));
        click(R.id.imgVwSpeak);
        assertEquals(R.mipmap.ic_speak, icon(view(R.id.imgVwSpeak)));
        assertTrue(TtsManager.isAudioEnabled());
    }

    /** Robolectric draws no frames: run the drawer's slide as the frames' computeScroll would. */
    static void settle(DrawerLayout drawer) {
        // 30 passes of 20 ms each give the slide 600 ms of looper time, with computeScroll
        // advancing the drawer's settle on each pass.
        for (int i = 0; i < 30; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    DrawerLayout drawerItem(int item) {
        DrawerLayout drawer = view(R.id.drawer_layout);
        click(R.id.imgVwMenu);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nv = view(R.id.navigation_view);
        // performIdentifierAction runs the menu's selection handling as a tap on that item would,
        // and returns false if nothing handled it.
        assertTrue(nv.getMenu().performIdentifierAction(item, 0));
        settle(drawer);
        return drawer;
    }

    @Test
    public void drawerItemsOpenLibraryScreensAsThisAppOrSendIntents() {
        Application app = RuntimeEnvironment.getApplication();
        drawerItem(R.id.nav_about_us);
        assertEquals(R.id.aboutUsFragment, destination());
        Bundle args = nav.getCurrentBackStackEntry().getArguments();
        // 1004 is the id AppColors maps to the D Slate colours, so the about screen dresses up as
        // this app, and its back leads to the dashboard.
        assertEquals(1004, args.getInt("AppId"));
        assertEquals(R.id.dashboardFragment, args.getInt("BackFragmentId"));
        assertEquals(activity.getString(R.string.app_version), args.getString("AppVersion"));

        nav.popBackStack();
        idle();
        assertFalse(drawerItem(R.id.nav_share).isDrawerOpen(GravityCompat.START));
        assertEquals(R.id.dashboardFragment, destination());
        // getNextStartedActivity removes the intent it returns, so the rate check below sees only
        // the rate intent.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri poster = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared poster is served through a FileProvider, which is why DashboardHost empties
        // its root cache around each test.
        assertEquals("com.example.dslate", poster.getAuthority());

        drawerItem(R.id.nav_rate);
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.melvobex.mudit.dslate", rate.getDataString());
    }

    @Test
    public void scrollingHidesTheArrowAndTheArrowScrollsDown() {
        ScrollView scroll = view(R.id.dbScrollView);
        ImageView arrow = view(R.id.imgVwArrowDown);
        int tile = view(R.id.imgVwTypeAlpha).getHeight();
        assertTrue(tile > 0);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        // Scrolling one pixel past a tile's height is enough to hide the arrow, and scrolling back
        // to the top shows it again.
        scroll.scrollTo(0, tile + 1);
        assertEquals(View.GONE, arrow.getVisibility());
        scroll.scrollTo(0, 0);
        assertEquals(View.VISIBLE, arrow.getVisibility());

        click(R.id.imgVwArrowDown);
        // The arrow's scroll animates, so one second of looper time lets it move before the
        // position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(scroll.getScrollY() > 0);
        assertEquals(View.GONE, arrow.getVisibility());
    }
}
