/*
 * Checks the library home. Its buttons pass the checked app's id, a back target and a version to
 * the screen they open, and its theme controls set AppCompat's default night mode. That mode is
 * process-wide and outlives the activity, so the theme test restores it in finally.
 */
package com.valnetra.lib.commonlibrary;

import static com.valnetra.lib.commonlibrary.Lib.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import com.melvobex.mudit.dslate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** A button opens its screen with the checked app's id; back returns to the same home. */
    @Test
    public void buttonOpensScreenForCheckedAppAndBackReturnsHome() {
        MainActivity a = launch();
        assertEquals(R.id.homeFragment, dest(a));
        assertEquals(a.getString(R.string.app_name), ((Toolbar) v(a, R.id.customToolbar)).getTitle().toString());
        // The radio is checked first, since the opened screen gets the app checked at the moment
        // of the button click.
        click(v(a, R.id.radioBtnListy));
        click(v(a, R.id.btnAboutUsScreen));
        assertEquals(R.id.aboutUsFragment, dest(a));
        Bundle args = cur(a).requireArguments();
        assertEquals(1003, args.getInt("AppId"));
        // BackFragmentId names homeFragment as the destination that back returns to.
        assertEquals(R.id.homeFragment, args.getInt("BackFragmentId"));
        assertEquals("3.0.X", args.getString("AppVersion"));
        back(a);
        assertEquals(R.id.homeFragment, dest(a));
        assertTrue(((RadioButton) v(a, R.id.radioBtnListy)).isChecked()); // the same home, its choice kept
        click(v(a, R.id.btnAboutUsScreen));
        assertEquals(1003, cur(a).requireArguments().getInt("AppId"));
        back(a);
        back(a); // home is the only screen left: back closes the activity
        assertTrue(a.isFinishing());
    }

    /** The theme button sets dark or light night mode as the theme radio says; dark screens stay readable. */
    @Test
    public void themeButtonSwitchesLightOrDark() {
        try {
            MainActivity a = launch();
            click(v(a, R.id.radioBtnThemeDark));
            click(v(a, R.id.btnUpdateTheme));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            // A new launch builds an activity under the new default mode.
            a = launch();
            // Readable in the dark: white text on the home buttons, light headers on About Us's dark ground.
            assertEquals(Color.WHITE, ((Button) v(a, R.id.btnAboutUsScreen)).getCurrentTextColor());
            click(v(a, R.id.btnAboutUsScreen));
            int header = ((TextView) v(a, R.id.feedbackLayout).findViewById(R.id.txtVwHeader)).getCurrentTextColor();
            // 0xFF121212 is taken as About Us's dark ground; the header must reach at least a
            // 4.5:1 contrast ratio against it.
            assertTrue(ColorUtils.calculateContrast(header, 0xFF121212) >= 4.5);
            a = launch();
            click(v(a, R.id.radioBtnThemeLight));
            click(v(a, R.id.btnUpdateTheme));
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // Returns to FOLLOW_SYSTEM so that later tests in the same process do not start in
            // dark or light mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
