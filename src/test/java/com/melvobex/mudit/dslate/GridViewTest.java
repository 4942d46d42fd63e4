/*
 * Exercises the item grid screen. openGrid walks from a dashboard tile to a sub menu icon and
 * returns the ItemGridFragment in listContainer. tapCell clicks a cell through the GridView's item
 * listener and reads the name in the detail panel. One test follows a fruit through display,
 * colour, picture, speech, preview and engine release, then repeats with speech off. The other
 * checks that numbers use text cells while each animal icon binds its own image set.
 */
package com.melvobex.mudit.dslate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.melvobex.mudit.dslate.activity.DashboardActivityNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.symetro.ItemGridFragment;
import app.symetro.PreviewDialog;
import app.ui.ImageSets;
import app.ui.list.GridItemAdapter;
import app.ui.list.ModeAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GridViewTest {

    ActivityController<DashboardActivityNew> ctl = Robolectric.buildActivity(DashboardActivityNew.class).setup();
    DashboardActivityNew act = ctl.get();

    /** Leftover activities would answer later tests' night-mode changes (AppCompat keeps every live one). */
    @After
    public void close() {
        ctl.pause().stop().destroy();
    }

    Fragment top() {
        return act.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_dashboard)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The fragment is looked up anew because the previous tap may have navigated.
     */
    void tap(int id) {
        top().requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    int destination() {
        return Navigation.findNavController(act, R.id.nav_host_fragment_dashboard).getCurrentDestination().getId();
    }

    /** From the dashboard: the tile, then the sub menu icon that leads to the grid. */
    ItemGridFragment openGrid(int tile, int icon) {
        tap(tile);
        tap(icon);
        assertEquals(R.id.gridViewFragment, destination());
        // The grid screen hosts the ItemGridFragment as a child, and the cells and detail panel
        // live in its rootView.
        return (ItemGridFragment) top().getChildFragmentManager().findFragmentById(R.id.listContainer);
    }

    /** Taps grid cell pos as a user would and returns the name shown in the detail panel. */
    static String tapCell(ItemGridFragment grid, int pos) {
        GridView gv = grid.rootView.findViewById(R.id.gridViewItems);
        // The child index equals the adapter position only while the grid sits unscrolled at its
        // first row; the position also serves as the row id.
        gv.performItemClick(gv.getChildAt(pos), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) grid.rootView.findViewById(R.id.txtVwItemName)).getText().toString();
    }

    static int imageRes(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappedItemIsShownSpokenAndPreviewed() {
        ItemGridFragment grid = openGrid(R.id.imgVwTypeFruits, R.id.imgVwCategory2);
        // Fruits open with screen type 1007, and category icon 2 leads to the grid.
        assertEquals(1007, grid.screenType);
        String name = act.getResources().getStringArray(R.array.fruits_item_text_arr)[2];
        // Index 2 in the name, colour and icon arrays all belongs to the third cell.
        int color = act.getResources().getIntArray(R.array.text_color_arr)[2];

        assertEquals(name, tapCell(grid, 2));
        TextView nameView = grid.rootView.findViewById(R.id.txtVwItemName);
        assertEquals(color, nameView.getCurrentTextColor());
        ImageView picture = grid.rootView.findViewById(R.id.imgVwItemImg);
        assertEquals(ImageSets.FRUIT_ICONS[2], imageRes(picture));
        // Tapping a cell is what creates the engine while speech is on.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertSame(tts, grid.textToSpeech);
        // Calling onInit with SUCCESS is what lets the shadow report the spoken name.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(name, shadowOf(tts).getLastSpokenText());

        picture.performClick();
        PreviewDialog preview = (PreviewDialog) ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertEquals(name, ((TextView) preview.findViewById(R.id.txtVwImageTitle)).getText().toString());
        assertEquals(ImageSets.FRUIT_ICONS[2], imageRes(preview.findViewById(R.id.imgVwIcon)));
        preview.findViewById(R.id.imgVwClose).performClick();
        assertFalse(preview.isShowing());
        tapCell(grid, 3); // a new tap releases the earlier engine; leaving the screen releases the last
        assertTrue(shadowOf(tts).isShutdown());
        // Keep the engine from cell 3 to check that it is released when the screen is left.
        tts = ShadowTextToSpeech.getLastTextToSpeechInstance();

        // back to the sub menu, then the dashboard, where speech is switched off: a tap stays silent
        tap(R.id.imgVwBack);
        assertEquals(R.id.subMenuFragment, destination());
        assertTrue(shadowOf(tts).isShutdown());
        tap(R.id.imgVwBack);
        // With speech switched off, the same tap must create no engine: textToSpeech stays null
        // and the last instance is still the one from before.
        tap(R.id.imgVwSpeak);
        grid = openGrid(R.id.imgVwTypeFruits, R.id.imgVwCategory2);
        assertEquals(name, tapCell(grid, 2));
        assertNull(grid.textToSpeech);
        assertSame(tts, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void letterScreensShowTextButtonsOthersPicturesAnimalSubTypesTheirOwnSet() {
        ItemGridFragment grid = openGrid(R.id.imgVwTypeNum, R.id.imgVwCategory2);
        GridView gv = grid.rootView.findViewById(R.id.gridViewItems);
        assertTrue(gv.getAdapter() instanceof ModeAdapter);
        String number = act.getResources().getStringArray(R.array.number_arr)[4];
        // ModeAdapter hands out the number string itself as the item, index 4 of number_arr.
        assertEquals(number, gv.getAdapter().getItem(4));
        // Text cells have no icon view, unlike the picture cells checked below.
        assertNull(gv.getChildAt(0).findViewById(R.id.imgVwItemIcon));
        tapCell(grid, 4);
        assertEquals(number, ((TextView) grid.rootView.findViewById(R.id.txtVwLetter1)).getText().toString());

        // animals: category icons 2, 4 and 6 lead to the domestic, wild and all-animal grids
        tap(R.id.imgVwBack);
        tap(R.id.imgVwBack);
        tap(R.id.imgVwTypeAnimals);
        int[] icons = {R.id.imgVwCategory2, R.id.imgVwCategory4, R.id.imgVwCategory6};
        int[][] sets = {ImageSets.DOMESTIC_ANIMAL_ICONS, ImageSets.WILD_ANIMAL_ICONS, ImageSets.ANIMAL_ICONS};
        int[] names = {R.array.dom_animal_item_text_arr, R.array.wild_animal_item_text_arr, R.array.all_animal_item_text_arr};
        for (int i = 0; i < 3; i++) {
            tap(icons[i]);
            grid = (ItemGridFragment) top().getChildFragmentManager().findFragmentById(R.id.listContainer);
            gv = grid.rootView.findViewById(R.id.gridViewItems);
            // assertSame requires the adapter to hold the very ImageSets array, not a copy or
            // another set.
            assertSame(sets[i], ((GridItemAdapter) gv.getAdapter()).imageIds);
            assertNotNull(gv.getChildAt(0).findViewById(R.id.imgVwItemIcon));
            assertEquals(act.getResources().getStringArray(names[i])[1], tapCell(grid, 1));
            assertEquals(sets[i][1], imageRes(grid.rootView.findViewById(R.id.imgVwItemImg)));
            // Back to the animals sub menu so the next icon is there to tap.
            tap(R.id.imgVwBack);
        }
    }
}
