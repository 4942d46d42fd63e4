/*
 * Runs one screen of the app without a device and dumps what it shows. The launch method builds
 * the chosen activity and idles so the first layout and draw have happened. It then renders the
 * decor view into a bitmap saved as a PNG and walks the view tree, printing the visible text.
 * NATIVE graphics mode lets the draw produce real pixels, and the qualifiers fix the landscape
 * screen size the PNG is rendered at.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvobex.mudit.dslate.activity.DashboardActivityNew;
import com.valnetra.lib.commonlibrary.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts DashboardActivityNew, or MainActivity with -Dlaunch=main, in Robolectric,
 * lets the first screen lay out and draw, writes a PNG of it under target/ and prints the texts it shows.
 * Not a test of its own: surefire runs it only when named with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Any other value of the launch property, or none at all, starts DashboardActivityNew.
        boolean main = "main".equals(System.getProperty("launch"));
        Activity activity = main
                ? Robolectric.buildActivity(MainActivity.class).setup().get()
                : Robolectric.buildActivity(DashboardActivityNew.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view's laid-out size; createBitmap throws on a zero width or
        // height, which is why the looper is idled first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target/
        // does not exist.
        File png = new File("target", (main ? "MainActivity" : "DashboardActivityNew") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " started; screen written to " + png.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Returning here prunes the whole subtree, so texts inside GONE or INVISIBLE containers
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print; the output follows the tree depth
        // first, parents before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
