/*
 * Covers the Help & Features, Our Apps and Icons screens opened from the library home. Each
 * outside click is read with viewed, which takes the next started ACTION_VIEW intent and returns
 * its data, so every such click must be matched by exactly one viewed call, in order. The fallback
 * paths go through clickNoApp and check the snackbar or toast shown instead. Navigation inside the
 * library is checked through the destination id and its arguments.
 */
package com.valnetra.lib.commonlibrary;

import static com.valnetra.lib.commonlibrary.Lib.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.melvobex.mudit.dslate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpAppsIconsTest {
    static String viewed(MainActivity a) {
        // Taking the intent removes it; if nothing was started this is null and the next line
        // throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getDataString();
    }

    /** Help & Features' rows open the help page, the site and the feature pages; back returns home. */
    @Test
    public void helpRowsOpenHelpSiteAndFeaturePages() {
        MainActivity a = open(R.id.radioBtnDSlate, R.id.btnHelpFeaturesScreen);
        assertEquals(R.id.libHelpFeaturesFragment, dest(a));
        assertEquals(1004, cur(a).requireArguments().getInt("AppId"));
        TextView header = v(a, R.id.helpLayout).findViewById(R.id.txtVwHeader);
        assertEquals(a.getString(R.string.text_help), header.getText().toString());
        // The header uses the dark color of app id 1004.
        assertEquals(a.getColor(R.color.colorPrimaryDarkDslate), header.getCurrentTextColor());
        click(v(a, R.id.helpLayout));
        assertEquals("http://www.helpsite.example/", viewed(a));
        click(v(a, R.id.websiteLayout));
        assertEquals(a.getString(R.string.txt_app_website), viewed(a));
        click(v(a, R.id.featuresLayout));
        // The features row stays inside the app, opening the splash destination with AppId 1004
        // and homeFragment as TargetFragmentId.
        assertEquals(R.id.libSplashScreenFragment2, dest(a));
        Bundle args = cur(a).requireArguments();
        assertEquals(1004, args.getInt("AppId"));
        assertEquals(R.id.homeFragment, args.getInt("TargetFragmentId"));
        back(a);
        assertEquals(R.id.homeFragment, dest(a));
    }

    /** Password Secure and Listy have their own help pages; with no app the rows show the Dismiss snackbar. */
    @Test
    public void helpPagePerAppAndNoAppSnackbar() {
        MainActivity a = open(R.id.radioBtnPwdSec, R.id.btnHelpFeaturesScreen);
        click(v(a, R.id.helpLayout));
        // Each app id has its own help page.
        assertEquals("http://www.helpsite.example/help_pws_v4.html", viewed(a));
        a = open(R.id.radioBtnListy, R.id.btnHelpFeaturesScreen);
        click(v(a, R.id.helpLayout));
        assertEquals("http://www.helpsite.example/help_listy_v2.html", viewed(a));
        // Uses the last activity, the one opened with radioBtnListy.
        for (int row : new int[] {R.id.helpLayout, R.id.websiteLayout}) {
            clickNoApp(a, v(a, row));
            assertEquals(a.getString(R.string.error_no_supporting_app), snackbar(a));
            dismissSnackbar(a, a.getString(R.string.dismiss));
        }
    }

    /** Our Apps: five cells; video, store and a cell tap send their intents, else a snackbar or a toast. */
    @Test
    public void ourAppsCellsOpenVideoAndStoreWithFallbacks() {
        MainActivity a = open(R.id.radioBtnDSlate, R.id.btnOurAppsScreen);
        assertEquals(R.id.libOurAppsFragment, dest(a));
        GridView grid = (GridView) v(a, R.id.gridViewItems);
        assertEquals(5, grid.getAdapter().getCount());
        // Child 1 matches adapter position 1 only while the grid is scrolled to its top.
        View cell = grid.getChildAt(1);
        assertEquals(a.getString(R.string.app_name_listy), text(cell, R.id.txtVwAppName));
        click(cell.findViewById(R.id.btnVideo));
        assertEquals("https://video.example/watch?v=promo02", viewed(a));
        click(cell.findViewById(R.id.btnStore));
        assertTrue(viewed(a).matches("market://details\\?id=.*listy.*"));
        // Position 1 and id 1 stand in for a tap on the cell, which must open the same store page
        // as btnStore.
        grid.performItemClick(cell, 1, 1);
        idle();
        assertTrue(viewed(a).matches("market://details\\?id=.*listy.*"));

        // Without a supporting app, video falls back to a snackbar while store and cell taps fall
        // back to an app_not_found toast.
        clickNoApp(a, cell.findViewById(R.id.btnVideo));
        assertEquals("No supporting app found to load Promotional YouTube Video!", snackbar(a));
        dismissSnackbar(a, a.getString(R.string.dismiss));
        clickNoApp(a, cell.findViewById(R.id.btnStore));
        assertEquals(a.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts so that the cell-tap check cannot pass on the store button's
        // toast.
        ShadowToast.reset();
        grid.performItemClick(cell, 1, 1);
        idle();
        assertEquals(a.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());

        click(v(a, R.id.imgVwDSlateBack)); // D Slate's own back image
        assertEquals(R.id.homeFragment, dest(a));
    }

    /** Icons: its toolbar and the menu items in the action bar; back takes them away. */
    @Test
    public void iconsShowsToolbarAndMenuItems() {
        MainActivity a = open(0, R.id.btnIconsScreen);
        assertEquals(R.id.iconsFragment, dest(a));
        // With no app checked, the screen receives AppId -1.
        assertEquals(-1, cur(a).requireArguments().getInt("AppId"));
        assertEquals(a.getString(R.string.txt_icons_screen),
                ((Toolbar) v(a, R.id.customToolbar)).getTitle().toString());
        // The menu items are inflated into the activity's action bar, so they are looked up
        // through the activity; after back they are gone.
        assertTrue(a.findViewById(R.id.menuItemHelp).isShown()); // in the action bar
        assertTrue(a.findViewById(R.id.menuItemWebsite).isShown());
        back(a);
        assertEquals(R.id.homeFragment, dest(a));
        assertNull(a.findViewById(R.id.menuItemHelp));
    }
}
