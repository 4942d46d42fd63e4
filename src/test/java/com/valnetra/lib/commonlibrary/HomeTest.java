package com.valnetra.lib.commonlibrary;

import static com.valnetra.lib.commonlibrary.Lib.*;
import static org.junit.Assert.*;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.melvobex.mudit.dslate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Issue 8: a button opens its screen with the checked app's id; back returns to one home. */
    @Test
    public void buttonOpensScreenForCheckedAppAndBackReturnsHome() {
        MainActivity a = launch();
        assertEquals(R.id.homeFragment, dest(a));
        assertEquals(a.getString(R.string.app_name), ((Toolbar) v(a, R.id.customToolbar)).getTitle().toString());
        click(v(a, R.id.radioBtnListy));
        click(v(a, R.id.btnAboutUsScreen));
        assertEquals(R.id.aboutUsFragment, dest(a));
        Bundle args = cur(a).requireArguments();
        assertEquals(1003, args.getInt("AppId"));
        assertEquals(R.id.homeFragment, args.getInt("BackFragmentId"));
        assertEquals("3.0.X", args.getString("AppVersion"));
        back(a);
        assertEquals(R.id.homeFragment, dest(a));
        back(a); // home is the only screen left: back closes the activity
        assertTrue(a.isFinishing());
    }

    /** The theme button sets dark or light night mode as the theme radio says. */
    @Test
    public void themeButtonSwitchesLightOrDark() {
        try {
            MainActivity a = launch();
            click(v(a, R.id.radioBtnThemeDark));
            click(v(a, R.id.btnUpdateTheme));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            a = launch();
            click(v(a, R.id.radioBtnThemeLight));
            click(v(a, R.id.btnUpdateTheme));
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
