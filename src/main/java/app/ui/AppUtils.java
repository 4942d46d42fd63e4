package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.melvobex.mudit.dslate.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;

public final class AppUtils {

    /**
     * Shows an indefinite snackbar until the user clicks the dismiss button.
     *
     * @param rootLayout - The layout showing the image
     * @param message    - The message to show in the snackbar.
     */
    public static void showIndefiniteSnackbar(FrameLayout rootLayout, String message) {
        final Snackbar snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_INDEFINITE);
        // Passes variant 0, although the listener treats every variant the same way.
        snackbar.setAction(R.string.dismiss, new SnackbarDismissListener(snackbar, 0));
        snackbar.show();
    }

    /**
     * Sets border and rounded background to a view
     *
     * @param context      - The context of the calling Activity.
     * @param view         - The view to set the background to.
     * @param bgcolor      - Fill color inside view for background.
     * @param strokecolor  - Border color.
     * @param strokeWidth  - Size of border in dp.
     * @param cornerRadius - Size of corner radius in dp.
     */
    public static void setBorderedBackground(Context context, View view, int bgcolor, int strokecolor, int strokeWidth, float cornerRadius) {
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setColor(bgcolor);
        // Stroke width is given in dp and converted here. At density 2.0, a width of 3 becomes 6
        // px.
        border.setStroke(AppUtils.dpToPx(context, strokeWidth), strokecolor);
        // The radius is rounded to whole pixels by dpToPx, so a fractional dp radius loses its
        // fraction.
        border.setCornerRadius(AppUtils.dpToPx(context, cornerRadius));
        view.setBackground(border);
    }

    /**
     * Sets rounded corner background to a view
     *
     * @param context      - The context of the calling Activity.
     * @param view         - The view to set the background to.
     * @param bgcolor      - Fill color inside view for background.
     * @param cornerRadius - Size of corner radius in dp.
     */
    public static void setRoundedBackground(Context context, View view, int bgcolor, float cornerRadius) {
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setColor(bgcolor);
        border.setCornerRadius(AppUtils.dpToPx(context, cornerRadius));
        view.setBackground(border);
    }

    /**
     * Opens the PlayStore to show the app.
     *
     * @param context - The context of the calling Activity.
     */
    public static void openPlayStore(Context context) {
        // The market scheme needs an installed app store to handle it. Without one, startActivity
        // throws ActivityNotFoundException and only a short toast is shown.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            String pkgNotFound = context.getString(R.string.app_not_found);
            Toast.makeText(context, pkgNotFound, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the app's poster
     * @param caption - caption text for the poster
     */
    public static void sharePoster(Context context, String caption) {
        // An empty builder replaces the process-wide VM policy, so any VM checks set earlier are
        // off from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Get image from drawable resources as a bitmap
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.mipmap.dslate_poster);
        // Path of the shared image in the external cache
        String sharedImgLoc = context.getExternalCacheDir().getPath() + "/Share.jpeg";
        File file = new File(sharedImgLoc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality.
            image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        File imageFile = new File(context.getExternalCacheDir().getPath(), "Share.jpeg");
        // Uses the same authority string as shareImageFile.
        Uri uri = FileProvider.getUriForFile(context, "com.example.dslate", imageFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // We're going to share jpg file
        shareIntent.setType("image/jpeg");
        // Replaces the type set on the line above with the type the content resolver reports for
        // the URI.
        shareIntent.setDataAndType(uri, context.getContentResolver().getType(uri));
        // Add the URI to the Intent.
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Add subject to intent information
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, caption);
        // Add content information to intent information
        shareIntent.putExtra(Intent.EXTRA_TEXT, caption + "\n\n" + "http://dslate.example/app");
        // Start the chooser to share the image.
        context.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    /**
     * Shares an image file as jpg image
     * @param filePath - Path of the image file to share
     */
    public static void shareImageFile(Context context, String filePath) {
        File file = new File(filePath);
        // A missing file makes the method return without any feedback.
        if (file.exists()) {
            String shareContent = context.getString(R.string.share_dslate_img) + "\n\n" + "http://dslate.example/app";
            Uri uri = FileProvider.getUriForFile(context, "com.example.dslate", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // We're going to share jpg file
            shareIntent.setType("image/jpg");
            shareIntent.setDataAndType(uri, context.getContentResolver().getType(uri));
            // Add the URI to the Intent.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
            // Add subject to intent information
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "image.jpeg");
            context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
    }

    public static void hideSystemUi(Context context) {
        // Sticky immersive mode with the navigation bar hidden.
        Window window = ((Activity) context).getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Converts dp to px for the display density of the context.
     *
     * @param context - The context of the calling Activity.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative dp. At density
        // 1.5, 3 dp gives 4.5 + 0.5 = 5 px.
        return (int) ((dp * density) + 0.5f);
    }
}
