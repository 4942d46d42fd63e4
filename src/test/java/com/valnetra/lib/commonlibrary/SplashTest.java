/*
 * Robolectric tests of the splash screen reached from the home screen. Each test checks an app's
 * radio button and presses the splash button. It then inspects the destination's arguments, its
 * app name and the ViewPager2 feature pages, and checks where skip or back leads. Pages are found
 * through the fragment tag "f" plus position, the tag FragmentStateAdapter gives a page when item
 * ids equal positions. The page indicators' alpha and the skip text are checked as they follow the
 * pager.
 */
package com.valnetra.lib.commonlibrary;

import static com.valnetra.lib.commonlibrary.Lib.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.melvobex.mudit.dslate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /** The pager page at a position, which must be on screen. */
    static View page(MainActivity a, int position) {
        // Looked up in the splash fragment's own child manager, where the pager's page fragments
        // live.
        Fragment f = cur(a).getChildFragmentManager().findFragmentByTag("f" + position);
        // isShown needs the page attached and visible up the whole hierarchy, so a page that is
        // kept but off screen fails here.
        assertTrue(f.requireView().isShown());
        return f.requireView();
    }

    /** The splash shows the checked app and its first feature page; skip goes to TargetFragmentId. */
    @Test
    public void splashShowsAppAndFirstPageAndSkipGoesToTarget() {
        MainActivity a = open(R.id.radioBtnPwdSec, R.id.btnSplashScreen);
        assertEquals(R.id.libSplashScreenFragment2, dest(a));
        // The arguments carry the chosen app and the destination skip should lead to, both set by
        // the home screen when it navigates.
        assertEquals(1001, cur(a).requireArguments().getInt("AppId"));
        assertEquals(R.id.homeFragment, cur(a).requireArguments().getInt("TargetFragmentId"));
        assertEquals(a.getString(R.string.app_name_pwd_sec), text(cur(a).requireView(), R.id.txtVwAppName));
        assertEquals(a.getString(R.string.text_splash_pwd_sec_11), text(page(a, 0), R.id.txtVwSplashHeader));
        TextView skip = (TextView) v(a, R.id.textViewSkip);
        assertEquals(a.getString(R.string.text_splash_skip), skip.getText().toString());
        // Skip navigates to the TargetFragmentId argument checked above, here the home fragment.
        click(skip);
        assertEquals(R.id.homeFragment, dest(a));
    }

    /** Listy's feature pages: captions and icons per page, indicators follow, skip text ends the tour. */
    @Test
    public void pagesIndicatorsAndSkipTextFollowThePager() {
        MainActivity a = open(R.id.radioBtnListy, R.id.btnSplashScreen);
        assertEquals(a.getString(R.string.splash_text1), text(page(a, 0), R.id.txtVwHeader));
        // The first Listy page's grid holds six items.
        assertEquals(6, ((GridView) page(a, 0).findViewById(R.id.gridViewItems)).getAdapter().getCount());
        ViewPager2 pager = (ViewPager2) v(a, R.id.featurePager);
        int[] ind = {R.id.imgVwPageInd1, R.id.imgVwPageInd2, R.id.imgVwPageInd3};
        // The indicator of the shown page is fully opaque; the others are dimmed below 1.
        assertEquals(1f, v(a, ind[0]).getAlpha(), 0);
        // Passing false jumps without a smooth scroll, so one idle settles the page and the
        // callbacks that update the indicators and the skip text.
        pager.setCurrentItem(2, false);
        idle();
        assertEquals(a.getString(R.string.splash_text3), text(page(a, 2), R.id.txtVwHeader));
        assertEquals(a.getString(R.string.text_splash_finish), text(cur(a).requireView(), R.id.textViewSkip));
        assertTrue(v(a, ind[2]).getAlpha() == 1f && v(a, ind[0]).getAlpha() < 1f && v(a, ind[1]).getAlpha() < 1f);
        pager.setCurrentItem(1, false);
        idle();
        assertEquals(a.getString(R.string.splash_text2), text(page(a, 1), R.id.txtVwHeader));
        assertEquals(a.getString(R.string.text_splash_skip), text(cur(a).requireView(), R.id.textViewSkip));
        assertTrue(v(a, ind[1]).getAlpha() == 1f && v(a, ind[2]).getAlpha() < 1f);
        back(a); // to BackFragmentId
        assertEquals(R.id.homeFragment, dest(a));
    }

    /** Recreated (say, on rotation), each app's second page still shows its own header. */
    @Test
    public void recreatedPagesKeepTheirContent() {
        // Each case holds the radio button id, the header view id on the page and the string that
        // header must show on page index 1.
        int[][] cases = {{R.id.radioBtnPwdSec, R.id.txtVwSplashHeader, R.string.text_splash_pwd_sec_21},
                {R.id.radioBtnListy, R.id.txtVwHeader, R.string.splash_text2}};
        for (int[] c : cases) {
            // The controller is kept so recreate() can be called; ctl.get() returns the new
            // instance afterwards, so every lookup goes through it again.
            ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
            idle();
            click(v(ctl.get(), c[0]));
            click(v(ctl.get(), R.id.btnSplashScreen));
            ((ViewPager2) v(ctl.get(), R.id.featurePager)).setCurrentItem(1, false);
            idle();
            // recreate() destroys the activity and rebuilds it from saved state, so the pager's
            // restored page 1 must bind its content again.
            ctl.recreate();
            idle();
            assertEquals(ctl.get().getString(c[2]), text(page(ctl.get(), 1), c[1]));
        }
    }
}
