/*
 * Robolectric tests for standalone helpers: a buffer table reader, a list auto-scroll touch
 * listener, a Material elevation overlay provider and an arc corner path effect. Each test builds
 * its helper directly, feeds it fixed input and asserts on the helper's public fields. The
 * auto-scroll test pauses the Choreographer with a 16 ms frame delay, so scrolling advances only
 * as the test clock is idled.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.shape.ShapePath;
import com.melvobex.mudit.dslate.R;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.ui.theme.ElevationOverlayProvider;
import app.ui.touch.ListAutoScrollTouchListener;
import buffer.BufferTable;
import ui.graphics.ArcPathEffect;

@RunWith(RobolectricTestRunner.class)
public class PublicHelpersTest {

    @Test
    public void bufferTableReadsVtableAndSlots() {
        // The buffer starts zero-filled, so every byte not written below reads 0.
        ByteBuffer buffer = ByteBuffer.allocate(64);
        buffer.putInt(40, 12);           // the table at 40 points 12 back, to its vtable at 28
        buffer.putShort(28, (short) 8);  // vtable length
        buffer.putShort(32, (short) 16); // slot 4
        BufferTable table = new BufferTable();
        // Traced: rootOffset is 40, vtableOffset is 40 minus the int 12 stored there, giving 28,
        // and vtableLength is the short at 28, which is 8.
        table.init(40, buffer);
        assertEquals(40, table.rootOffset);
        assertEquals(28, table.vtableOffset);
        assertEquals(8, table.vtableLength);
        // Slot 4 reads the short at 28 + 4 = 32, which is 16; slot 8 sits at vtableLength itself
        // and reads 0.
        assertEquals(16, table.getSlot(4));
        assertEquals(0, table.getSlot(8));

        // With a null buffer, init leaves vtableOffset at 0 and getSlot returns 0 rather than
        // throwing.
        table.init(40, null);
        assertEquals(0, table.vtableOffset);
        assertEquals(0, table.getSlot(0));
    }

    @Test
    public void listAutoScrollScrollsListWhileTouchStaysAtBottomEdge() {
        // Frames come every 16 ms of the test clock instead of at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView listView = new ListView(activity);
        String[] items = new String[100];
        for (int i = 0; i < items.length; i++) {
            items[i] = "Item " + i;
        }
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        activity.setContentView(listView);
        // Idling 100 ms of test time lets the list lay out and draw its first frames before
        // positions are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, listView.getFirstVisiblePosition());
        assertEquals(0, listView.getChildAt(0).getTop());

        ListAutoScrollTouchListener listener = new ListAutoScrollTouchListener(listView);
        // The listener is switched on by hand before any touch.
        listener.enabled = true;
        // A touch in the middle of the list is outside both edge bands: nothing starts.
        listener.onTouch(listView, touch(MotionEvent.ACTION_DOWN, listView.getHeight() / 2f));
        assertFalse(listener.active);
        // A touch held near the top while the list is at its start cannot scroll up.
        listener.onTouch(listView, touch(MotionEvent.ACTION_MOVE, 1f));
        assertFalse(listener.active);

        // Held near the bottom edge, the list scrolls down.
        listener.onTouch(listView, touch(MotionEvent.ACTION_MOVE, listView.getHeight() - 2f));
        assertTrue(listener.active);
        // A positive scroller target means scrolling toward later items.
        assertTrue(listener.scroller.targetY > 0);
        // One second of 16 ms frames lets the scroll carry the list past item 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(listView.getFirstVisiblePosition() > 0);

        // After the finger lifts the scroll ramps down and stops.
        listener.onTouch(listView, touch(MotionEvent.ACTION_UP, listView.getHeight() - 2f));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(listener.active);
        int stoppedAt = listView.getFirstVisiblePosition();
        // A further second with no movement shows the scroll has really stopped and is not just
        // slow.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(stoppedAt, listView.getFirstVisiblePosition());
    }

    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 10 and down time equals event time; y is in the list's own coordinates,
        // since the event goes straight to onTouch.
        return MotionEvent.obtain(now, now, action, 10f, y, 0);
    }

    @Test
    public void elevationOverlayReadsMaterialThemeValues() {
        Context app = RuntimeEnvironment.getApplication();

        // The theme wrapper makes the provider read its attributes from that theme; the dark
        // MaterialComponents theme turns the overlay on.
        ElevationOverlayProvider dark = new ElevationOverlayProvider(
                new ContextThemeWrapper(app, R.style.Theme_MaterialComponents));
        assertTrue(dark.overlayEnabled);
        assertEquals(0xFFFFFFFF, dark.overlayColor);   // colorOnSurface of the dark theme
        assertEquals(0xFF121212, dark.surfaceColor);
        assertEquals(0, dark.accentColor);             // not set by the theme: the default 0
        // Density is taken from the app's display metrics.
        assertEquals(app.getResources().getDisplayMetrics().density, dark.density, 0f);

        ElevationOverlayProvider light = new ElevationOverlayProvider(
                new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light));
        assertFalse(light.overlayEnabled);
        assertEquals(0xFF000000, light.overlayColor);
        assertEquals(0xFFFFFFFF, light.surfaceColor);
        assertEquals(5, ElevationOverlayProvider.ROUNDING_OFFSET);
    }

    @Test
    public void arcPathEffectCutsCornerAtNinetyDegrees() {
        ShapePath path = new ShapePath();
        // With interpolation 0.5 and size 200, the corner's ends land 100 along each axis, from
        // (0, 100) to (100, 0).
        new ArcPathEffect().getCornerPath(path, 90f, 0.5f, 200f);
        assertEquals(0f, path.startX, 1e-4f);
        assertEquals(100f, path.startY, 1e-4f);
        assertEquals(100f, path.endX, 1e-4f);
        assertEquals(0f, path.endY, 1e-4f);
    }
}
