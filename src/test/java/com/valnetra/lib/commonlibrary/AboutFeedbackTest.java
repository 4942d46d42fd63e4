/*
 * Checks the library's About Us and Feedback screens, the outside intents they start, and the
 * toolbar colors chosen per app id. Each test uses the helpers imported from Lib to check an app
 * radio button (0 for none) and press a home button, then inspects the destination's views and
 * arguments. Intents are read from the activity shadow, where each one can be taken only once. The
 * app id carried in the arguments decides the name, version, mail subject, colors and whether the
 * extra back image shows.
 */
package com.valnetra.lib.commonlibrary;

import static com.valnetra.lib.commonlibrary.Lib.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.melvobex.mudit.dslate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme.AppColors;
import theme.ToolbarColors;

@RunWith(RobolectricTestRunner.class)
public class AboutFeedbackTest {
    /** The mail that went out through the chooser. */
    static Intent mail(MainActivity a) {
        // The mail goes out as a chooser wrapping ACTION_SENDTO with a bare mailto: data string
        // and the address in EXTRA_EMAIL; the subject is left for the caller to check, and taking
        // the intent consumes it.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent m = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, m.getAction());
        assertEquals("mailto:", m.getDataString());
        assertEquals(a.getString(R.string.about_email), m.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        return m;
    }

    /** About Us dresses up as the checked app, mails with its subject; toolbar back returns home. */
    @Test
    public void aboutUsShowsCheckedAppAndToolbarBackReturnsHome() {
        MainActivity a = open(R.id.radioBtnPwdSec, R.id.btnAboutUsScreen);
        assertEquals(R.id.aboutUsFragment, dest(a));
        View root = cur(a).requireView();
        assertEquals(a.getString(R.string.app_name_pwd_sec), text(root, R.id.txtVwAppName));
        // The version shown is the one given for radioBtnPwdSec.
        assertEquals("4.5.X", text(root, R.id.txtVwAppVersion));
        Toolbar tb = root.findViewById(R.id.customToolbar);
        assertEquals(a.getString(R.string.title_about_us), tb.getTitle().toString());
        // The toolbar background is a plain ColorDrawable in the app's primary color; the cast
        // fails if another drawable is used.
        assertEquals(ContextCompat.getColor(a, R.color.colorPrimaryPwdSecure), ((ColorDrawable) tb.getBackground()).getColor());
        // The extra back image stays hidden for this app id.
        assertFalse(root.findViewById(R.id.imgVwDSlateBack).isShown());
        click(root.findViewById(R.id.emailLayout));
        assertEquals(a.getString(R.string.about_pwd_sec_mail_subject), mail(a).getStringExtra(Intent.EXTRA_SUBJECT));
        // The navigation button is found as the toolbar's ImageButton child and clicked.
        for (int i = 0; i < tb.getChildCount(); i++) // the toolbar's back button
            if (tb.getChildAt(i) instanceof ImageButton) click(tb.getChildAt(i));
        assertEquals(R.id.homeFragment, dest(a));

        a = open(0, R.id.btnAboutUsScreen); // no app checked: the library's own name
        assertEquals(a.getString(R.string.app_name), text(cur(a).requireView(), R.id.txtVwAppName));
    }

    /** Feedback: the app's header and types; Done mails "chosen type + app subject"; device back returns home. */
    @Test
    public void feedbackMailsChosenTypeWithAppSubject() {
        MainActivity a = open(R.id.radioBtnListy, R.id.btnFeedbackScreen);
        assertEquals(R.id.libFeedbackFragment, dest(a));
        assertEquals(a.getString(R.string.text_feedback_listy), text(cur(a).requireView(), R.id.txtVwHeader));
        Spinner sp = (Spinner) v(a, R.id.spnrFeedback);
        // Five feedback types are offered; selection 1 becomes the "Bug Report" prefix, followed
        // by a space and the app's subject.
        assertEquals(5, sp.getAdapter().getCount());
        sp.setSelection(1);
        // Lets the spinner's selection settle before Done reads it.
        idle();
        click(v(a, R.id.btnDone));
        assertEquals("Bug Report " + a.getString(R.string.about_listy_mail_subject2),
                mail(a).getStringExtra(Intent.EXTRA_SUBJECT));
        // Device back, as opposed to the toolbar back in the test above.
        back(a);
        assertEquals(R.id.homeFragment, dest(a));
    }

    /** Every outside link of About Us (and the mail) falls back to a snackbar with a Dismiss action. */
    @Test
    public void noSupportingAppShowsSnackbarWithDismiss() {
        MainActivity a = open(R.id.radioBtnDSlate, R.id.btnAboutUsScreen);
        int[] rows = {R.id.facebookLayout, R.id.websiteLayout, R.id.youtubeLayout, R.id.termsConditionLayout};
        // With apps available, each outside row starts an ACTION_VIEW that carries data.
        for (int row : rows) {
            click(v(a, row));
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertNotNull(i.getData());
        }
        // The same rows plus the mail row are tried again through clickNoApp; each must end in the
        // error snackbar, dismissed before the next row so that the next read gets a fresh one.
        for (int row : new int[] {rows[0], rows[1], rows[2], rows[3], R.id.emailLayout}) {
            clickNoApp(a, v(a, row));
            assertEquals(a.getString(R.string.error_no_supporting_app), snackbar(a));
            dismissSnackbar(a, a.getString(R.string.dismiss));
        }
        // A failed launch leaves the user on About Us.
        assertEquals(R.id.aboutUsFragment, dest(a));
    }

    /** For D Slate (1004) the extra back image of About Us and Feedback returns to BackFragmentId. */
    @Test
    public void dSlateBackImageReturnsHome() {
        for (int button : new int[] {R.id.btnAboutUsScreen, R.id.btnFeedbackScreen}) {
            MainActivity a = open(R.id.radioBtnDSlate, button);
            // radioBtnDSlate gives AppId 1004 to both screens.
            assertEquals(1004, cur(a).requireArguments().getInt("AppId"));
            click(v(a, R.id.imgVwDSlateBack));
            assertEquals(R.id.homeFragment, dest(a));
        }
    }

    /** Each app id gets its own toolbar, status bar and text colours; any other the library's purple. */
    @Test
    public void toolbarColorsPerAppId() {
        Context c = RuntimeEnvironment.getApplication();
        // -1 stands for an id that no app has, which falls back to purple_500 and purple_700.
        int[] ids = {1001, 1003, 1004, -1};
        int[] bg = {R.color.colorPrimaryPwdSecure, R.color.colorPrimaryListy, R.color.colorPrimaryDslate, R.color.purple_500};
        int[] dark = {R.color.colorPrimaryDarkPwdSecure, R.color.colorPrimaryDarkListy, R.color.colorPrimaryDarkDslate, R.color.purple_700};
        for (int i = 0; i < ids.length; i++) {
            ToolbarColors t = AppColors.getToolbarColors(c, ids[i]);
            assertEquals(c.getColor(bg[i]), t.backgroundColor);
            assertEquals(c.getColor(dark[i]), t.statusBarColor);
            // The text color is the same dark color as the status bar.
            assertEquals(c.getColor(dark[i]), t.textColor);
        }
    }
}
