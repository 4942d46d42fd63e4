/*
 * Exercises the slate screen opened from the dashboard host. Before each test, openSlate clicks
 * the slate tile, checks the navigation to slateParentFragment and keeps the SketchFragment found
 * in listContainer. The tests feed synthetic touch gestures into the canvas layout and read pixels
 * back from the SketchView bitmap under native graphics. They also drive the SymeTroSheet options
 * sheet through its list rows, and they check the save and share results both on disk and in the
 * intents that were started. Each click is followed by idle so that the sheet, snackbars and
 * navigation settle before assertions.
 */
package com.melvobex.mudit.dslate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.symetro.SketchFragment;
import app.symetro.SymeTroSheet;
import app.ui.SketchView;

/** The slate's canvas, its tools and its options sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SlateTest extends DashboardHost {
    /**
     * Set by openSlate before each test.
     */
    SketchFragment sketch;

    @Before
    public void openSlate() {
        current().requireView().findViewById(R.id.imgVwTypeSlate).performClick();
        idle();
        assertEquals(R.id.slateParentFragment, nav.getCurrentDestination().getId());
        sketch = (SketchFragment) current().getChildFragmentManager().findFragmentById(R.id.listContainer);
    }

    void click(int id) {
        // performClick returns true only when a click listener ran, so this also fails when the
        // view has no listener.
        assertTrue(sketch.requireView().findViewById(id).performClick());
        idle();
    }

    /**
     * Sends down, move and up 10 ms apart at three evenly spaced x positions on one row: 40 to 200
     * puts them at 40, 120 and 200.
     */
    static void drag(View v, float x0, float x1, float y) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, actions[i], x0 + (x1 - x0) * i / 2, y, 0);
            // The canvas must consume every event of the gesture.
            assertTrue(v.dispatchTouchEvent(e));
            // Returns the event to the pool once it has been dispatched.
            e.recycle();
        }
    }

    int[] colors() {
        // Pencil and canvas color rows are compared with this resource array by index.
        return activity.getResources().getIntArray(R.array.canvas_color_arr);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dragDrawsEraserRubsOutResetClearsAndDrawingGoesOn() {
        RelativeLayout canvas = sketch.requireView().findViewById(R.id.canvasLayout);
        assertEquals(1, canvas.getChildCount());
        SketchView surface = (SketchView) canvas.getChildAt(0);
        // Before any touch the canvas holds one SketchView whose bitmap is still null.
        assertNull(surface.bitmap);

        drag(canvas, 40, 200, 100);
        // x 120 is where the move event lands, so the stroke must pass there, in the default
        // pencil color at index 0.
        assertEquals(colors()[0], surface.bitmap.getPixel(120, 100));
        assertEquals(0, surface.bitmap.getPixel(120, 104)); // 2 px wide

        click(R.id.imgVwEraser);
        drag(canvas, 20, 220, 106); // 16 px wide: reaches the line 6 px off
        assertEquals(0, surface.bitmap.getPixel(120, 100));

        // Reset removes the drawing view altogether; the next drag creates a new SketchView, which
        // still draws in color 0.
        click(R.id.imgVwReset);
        assertEquals(0, canvas.getChildCount());
        drag(canvas, 40, 200, 150);
        assertEquals(1, canvas.getChildCount());
        SketchView again = (SketchView) canvas.getChildAt(0);
        assertEquals(colors()[0], again.bitmap.getPixel(120, 150));

        // Leaving through the host's back image returns to the dashboard destination.
        current().requireView().findViewById(R.id.imgVwBack).performClick();
        idle();
        assertEquals(R.id.dashboardFragment, nav.getCurrentDestination().getId());
    }

    SymeTroSheet openSheet() {
        click(R.id.imgVwMore);
        // The sheet is held in the fragment's pencilDialog field; isAdded confirms that it is
        // showing.
        SymeTroSheet sheet = sketch.pencilDialog;
        assertTrue(sheet.isAdded());
        // Open fully: Save, under all four option rows, is on screen without dragging.
        assertTrue(sheet.requireView().findViewById(R.id.btnSave).getGlobalVisibleRect(new Rect()));
        return sheet;
    }

    static View row(SymeTroSheet sheet, int list, int pos) {
        RecyclerView rv = sheet.requireView().findViewById(list);
        // A non-null background on a row's optionLayout marks the chosen entry, which is how the
        // tests read the current selection.
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.optionLayout);
    }

    /** Taps an option in the sheet and checks the sheet closed. */
    static void choose(SymeTroSheet sheet, int list, int pos) {
        // Each choice closes the sheet, so every further change needs openSheet again.
        assertTrue(row(sheet, list, pos).performClick());
        idle();
        assertFalse(sheet.isAdded());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sheetMarksCurrentChoicesAndEachChoiceChangesItsTool() {
        SymeTroSheet sheet = openSheet();
        // Initial choices: pencil width row 1, eraser width row 2, canvas color row 1.
        assertNotNull(row(sheet, R.id.recyclerViewPencilWidth, 1).getBackground());
        assertNull(row(sheet, R.id.recyclerViewPencilWidth, 0).getBackground());
        assertNotNull(row(sheet, R.id.recyclerViewEraserWidth, 2).getBackground());
        assertNotNull(row(sheet, R.id.recyclerViewCanvasColor, 1).getBackground());
        choose(sheet, R.id.recyclerViewPencilWidth, 3); // 4 dp, 4 px at mdpi

        sheet = openSheet();
        // The new pencil width is marked when the sheet is reopened, so the choice survives
        // between sheet instances.
        assertNotNull(row(sheet, R.id.recyclerViewPencilWidth, 3).getBackground());
        choose(sheet, R.id.recyclerViewEraserWidth, 0);
        // Eraser width row 0 sets eraserWidth to 8.
        assertEquals(8, sketch.sketchView.eraserWidth);

        choose(openSheet(), R.id.recyclerViewPencilColor, 2);
        drag(sketch.requireView().findViewById(R.id.canvasLayout), 40, 200, 100);
        // Along y 100 with the 4 px pencil, y 101 takes color 2 and y 103 stays transparent.
        assertEquals(colors()[2], sketch.sketchView.bitmap.getPixel(120, 101));
        assertEquals(0, sketch.sketchView.bitmap.getPixel(120, 103));

        choose(openSheet(), R.id.recyclerViewCanvasColor, 5);
        // The canvas color goes to the GradientDrawable background of canvasParentLayout, not into
        // the bitmap.
        GradientDrawable ground = (GradientDrawable) sketch.requireView()
                .findViewById(R.id.canvasParentLayout).getBackground();
        assertEquals(colors()[5], ground.getColor().getDefaultColor());
    }

    String snackbarText() {
        // Found by the material snackbar's text id in the decor view; this throws if no snackbar
        // is showing.
        TextView t = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return t.getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveAsksPermissionThenWritesJpegInDownloadsAndSaysWhere() throws IOException {
        // Both storage permissions are expected in a single request, in this order.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        openSheet().requireView().findViewById(R.id.btnSave).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(perms, request.requestedPermissions);
        // Denying both must end in the error_permission_save snackbar; the single file found later
        // shows that this attempt wrote nothing.
        activity.onRequestPermissionsResult(request.requestCode, perms,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(activity.getString(R.string.error_permission_save), snackbarText());

        // With the permissions granted, the second Save goes on to write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        TimeZone zone = TimeZone.getDefault(); // saved at 15 h local time, which 12 h clocks call 03
        // Picks a default zone whose local hour is 15: at 09 UTC the offset is +06, giving
        // GMT+06:00, and at 20 UTC it is -05.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 15 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        try {
            openSheet().requireView().findViewById(R.id.btnSave).performClick();
            idle();
        } finally {
            // Restores the real zone even if the click throws, so later tests are not affected.
            TimeZone.setDefault(zone);
        }
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        // The name must end in a 24-hour stamp; 1[56] also accepts 16 in case the hour turns
        // between setting the zone and saving.
        assertTrue(saved[0].getName(), saved[0].getName().matches(".*-1[56]\\d\\d\\.jpg"));
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read()); // JPEG start-of-image
        }
        // The snackbar names the folder and the saved file's name.
        assertEquals("Image is saved at : Downloads/" + saved[0].getName(), snackbarText());
    }

    @Test
    public void shareWritesImageInCacheAndSendsItThroughTheFileProvider() {
        click(R.id.imgVwMore);
        sketch.pencilDialog.requireView().findViewById(R.id.btnShare).performClick();
        idle();
        File image = new File(activity.getExternalCacheDir(), "image.jpeg");
        assertTrue(image.length() > 0);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.example.dslate", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/image.jpeg"));
    }
}
