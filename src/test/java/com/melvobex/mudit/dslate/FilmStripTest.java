/*
 * Exercises the film strip screen, where a list of items steps through pages. Each page is an
 * ItemFragment in listContainer, with the tracing canvas as that page's child in sketchContainer.
 * Tests reach the screen through dashboard taps or by navigating with a bundle. They then check a
 * page's text, colour, picture and speech, arrow and list navigation, the preview dialog, the last
 * page of every screen type, recreation and muted speech. Each test instance builds its own
 * activity in a field, so every test starts on a fresh dashboard.
 */
package com.melvobex.mudit.dslate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.melvobex.mudit.dslate.activity.DashboardActivityNew;
import com.melvobex.mudit.dslate.fragments.FilmStripFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.symetro.ItemFragment;
import app.symetro.PreviewDialog;
import app.ui.ImageSets;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class FilmStripTest {

    ActivityController<DashboardActivityNew> ctl = Robolectric.buildActivity(DashboardActivityNew.class).setup();

    /** Leftover activities would answer later tests' night-mode changes (AppCompat keeps every live one). */
    @After
    public void close() {
        ctl.pause().stop().destroy();
    }
    /**
     * Must stay below ctl: field initialisers run in textual order, and ctl would still be null
     * above it.
     */
    Resources res = ctl.get().getResources();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    NavController nav() {
        return Navigation.findNavController(ctl.get(), R.id.nav_host_fragment_dashboard);
    }

    Fragment top() {
        return ctl.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_dashboard)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * top() is asked again for each id because the previous tap may have navigated to another
     * fragment.
     */
    void tap(int... ids) {
        for (int id : ids) {
            top().requireView().findViewById(id).performClick();
            idle();
        }
    }

    static ItemFragment item(FilmStripFragment f) {
        return (ItemFragment) f.getChildFragmentManager().findFragmentById(R.id.listContainer);
    }

    static int page(FilmStripFragment f) {
        // Each page carries its index as its Position argument, so reading it shows which page the
        // strip currently shows.
        return item(f).requireArguments().getInt("Position");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int imageRes(View iv) {
        return shadowOf(((ImageView) iv).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void filmStripFromSubMenuShowsSpeaksStepsJumpsPreviewsAndGoesBack() {
        tap(R.id.imgVwTypeAlpha, R.id.imgVwCategory1);
        assertEquals(R.id.filmStripFragment, nav().getCurrentDestination().getId());
        FilmStripFragment f = (FilmStripFragment) top();
        View v = item(f).requireView();
        // The first page reads index 0 of the name, colour, letter and icon arrays alike, since
        // page number and array index are the same.
        String name = res.getStringArray(R.array.item_text_arr)[0];
        int color = res.getIntArray(R.array.text_color_arr)[0];
        assertEquals(res.getStringArray(R.array.alphabet_arr)[0], text(v, R.id.txtVwLetter1));
        assertEquals(name, text(v, R.id.txtVwItemName));
        assertEquals(color, ((TextView) v.findViewById(R.id.txtVwLetter1)).getCurrentTextColor());
        assertEquals(color, ((TextView) v.findViewById(R.id.txtVwItemName)).getCurrentTextColor());
        assertEquals(ImageSets.ALPHABET_ICONS[0], imageRes(v.findViewById(R.id.imgVwItemImg)));

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertSame(item(f).tts, tts);
        // Robolectric's shadow leaves initialisation to the test; calling onInit with SUCCESS is
        // what lets the page's speech reach getLastSpokenText.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(name, shadowOf(tts).getLastSpokenText());
        v.findViewById(R.id.imgVwSpeakAgain).performClick(); // releases the earlier engine
        assertTrue(shadowOf(tts).isShutdown());
        // Speak-again built a new engine, so keep it and make the next check against the current
        // one.
        tts = item(f).tts;

        View prev = f.findViewCached(R.id.imgVwArrowPrev);
        assertFalse(prev.isEnabled());
        tap(R.id.imgVwArrowNext);
        assertTrue(shadowOf(tts).isShutdown()); // the page left releases its engine
        assertEquals(1, page(f));
        assertTrue(prev.isEnabled());
        tap(R.id.imgVwArrowPrev);
        assertEquals(0, page(f));
        assertFalse(prev.isEnabled());

        RecyclerView list = f.requireView().findViewById(R.id.recyclerViewItems);
        // Tapping the fourth list row jumps straight to page 3 and moves the adapter's highlight
        // with it.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertEquals(3, page(f));
        assertEquals(3, f.adapter.selectedPosition);

        v = item(f).requireView();
        v.findViewById(R.id.imgVwItemImg).performClick();
        PreviewDialog preview = (PreviewDialog) ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview repeats the page's name and shows icon 3, the same index as the page.
        assertEquals(text(v, R.id.txtVwItemName), text(preview.getWindow().getDecorView(), R.id.txtVwImageTitle));
        assertEquals(ImageSets.ALPHABET_ICONS[3], imageRes(preview.findViewById(R.id.imgVwIcon)));
        preview.findViewById(R.id.imgVwClose).performClick();
        assertFalse(preview.isShowing());

        tap(R.id.imgVwBack);
        assertEquals(R.id.subMenuFragment, nav().getCurrentDestination().getId());
    }

    /**
     * For every screen and sub type the sub menu offers: the page count matches the name list and
     * the arrays ItemFragment indexes (its last page binds, next disabled there), and the tracing
     * canvas shows the tracing text (string array) or image (ImageSets array), blank without one.
     */
    @Test
    public void lastPageOfEveryScreenBindsWithItsTracing() {
        // Each row holds a screen type, a sub type and a tracing source. The source is an int[]
        // from ImageSets for an image, a string-array resource id (a boxed Integer) for text, or
        // null for a blank canvas, and the instanceof check below tells the first two apart.
        Object[][] cases = {
                {1001, -1, null}, {1001, 100101, R.array.alphabet_arr1}, {1001, 100102, R.array.alphabet_arr2},
                {1001, 100103, ImageSets.TRACING_SET_2}, {1002, -1, null}, {1002, 100201, ImageSets.TRACING_TENS_2},
                {1002, 100202, ImageSets.TRACING_TENS_3}, {1003, -1, null}, {1003, 100301, R.array.arvind_dotted_arr},
                {1003, 100302, R.array.number_arr}, {1004, -1, null}, {1004, 100401, ImageSets.TRACING_SHAPES},
                {1005, -1, null}, {1007, -1, null}, {1008, -1, null}, {1009, 100901, null}, {1009, 100902, null},
                {1009, 100903, null}, {1010, -1, null}, {1011, -1, null}, {1012, -1, null},
                {1012, 101201, ImageSets.LINE_CURVE_TR_ICONS}};
        for (Object[] c : cases) {
            String at = c[0] + "/" + c[1];
            Bundle b = new Bundle();
            b.putInt("SCREEN_TYPE", (Integer) c[0]);
            b.putInt("SCREEN_SUB_TYPE", (Integer) c[1]);
            b.putString("SCREEN_TITLE", "T");
            // Navigating with a bundle skips the dashboard and sub menu, so every pair is opened
            // the same way whichever icon offers it.
            nav().navigate(R.id.filmStripFragment, b);
            idle();
            FilmStripFragment f = (FilmStripFragment) top();
            // The last page is the strictest index, because every array the page reads must hold
            // at least pageCount entries; a shorter array fails here first.
            int last = f.pageCount - 1;
            assertEquals(at, f.pageCount, f.adapter.getItemCount());
            // Selects the last page directly rather than tapping the arrow pageCount-1 times.
            f.onItemSelected(-1, last);
            idle();
            assertEquals(at, last, page(f));
            assertFalse(at, f.findViewCached(R.id.imgVwArrowNext).isEnabled());
            assertFalse(at, item(f).speechText.isEmpty());
            View canvas = item(f).getChildFragmentManager().findFragmentById(R.id.sketchContainer).requireView();
            TextView tracingTxt = canvas.findViewById(R.id.txtVwTracingTxt);
            View tracingImg = canvas.findViewById(R.id.imgVwTracingImg);
            if (c[2] instanceof int[]) {
                assertEquals(at, View.VISIBLE, tracingImg.getVisibility());
                assertEquals(at, ((int[]) c[2])[last], imageRes(tracingImg));
            } else {
                assertEquals(at, View.GONE, tracingImg.getVisibility());
                String want = c[2] == null ? "" : res.getStringArray((Integer) c[2])[last];
                assertEquals(at, want, tracingTxt.getText().toString());
            }
            // Popping after each case keeps the back stack from growing across the 22 navigations.
            nav().popBackStack();
            idle();
        }
    }

    @Test
    public void pageSurvivesRecreation() {
        // Two next taps from page 0 leave the strip on page 2.
        tap(R.id.imgVwTypeFruits, R.id.imgVwCategory1, R.id.imgVwArrowNext, R.id.imgVwArrowNext);
        FilmStripFragment before = (FilmStripFragment) top();
        // recreate destroys and rebuilds the activity, so the fragment is a new instance that must
        // restore its page from saved state and rebind page, highlight and text.
        ctl.recreate();
        idle();
        FilmStripFragment f = (FilmStripFragment) top();
        assertNotSame(before, f);
        assertEquals(2, f.currentPage);
        assertEquals(2, page(f));
        assertEquals(2, f.adapter.selectedPosition);
        assertEquals(res.getStringArray(R.array.fruits_item_text_arr)[2], text(item(f).requireView(), R.id.txtVwItemName));
    }

    @Test
    public void noSpeechEngineWhenSpeechIsOff() {
        // Tapping the dashboard's speak toggle first switches speech off before the fruits screen
        // opens.
        tap(R.id.imgVwSpeak, R.id.imgVwTypeFruits, R.id.imgVwCategory1);
        FilmStripFragment f = (FilmStripFragment) top();
        assertNull(item(f).tts);
        item(f).requireView().findViewById(R.id.imgVwSpeakAgain).performClick();
        assertNull(item(f).tts);
        // No engine was created anywhere in this test, not merely none kept by the page.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }
}
