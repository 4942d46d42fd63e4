package ui.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.ui.SnackbarDismissListener;
import app.ui.list.ItemClickListener;

import com.melvobex.mudit.dslate.R;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import theme.ToolbarColors;

public final class ViewUtils {

    /**
     * setupToolbar
     * @param toolbar Toolbar  -  The toolbar view instance
     * @param parentVw View  -  The view used to find the navigation for the back key
     * @param activity The host activity instance
     * @param title String  -   Toolbar title to set
     * @param destinationId Int  -   Navigation destination id for back key, -1 for none
     * @param colors Colors Instance
     */
    public static void setupToolbar(Toolbar toolbar, final View parentVw, final AppCompatActivity activity,
                                    String title, int destinationId, ToolbarColors colors)
    {
        toolbar.setNavigationIcon(R.mipmap.ic_back);

        toolbar.setTitle(title);

        toolbar.setBackgroundColor(colors.backgroundColor);
        activity.getWindow().setStatusBarColor(colors.statusBarColor);

        // With -1 the back icon is still shown, but it gets no click listener and no
        // ToolbarBackCallback is added.
        if(destinationId != -1) {
            toolbar.setNavigationOnClickListener(new ItemClickListener(
                    destinationId, 2, parentVw
            ));

            // Tied to the screen's view, so the callback goes with it and back never navigates from
            // a view that is gone.
            activity.getOnBackPressedDispatcher().addCallback(ViewTreeLifecycleOwner.get(parentVw),
                    new ToolbarBackCallback(destinationId, parentVw, activity));
        }
    }

    /**
     * bindInfoRow
     * @param rowVw View - The info row layout view instance
     * @param iconId Int - An icon drawable resource, -1 hides the icon
     * @param iconTint Int  -  Color int to tint it with, -1 for no tint
     * @param baseColor Int  -  Color int for the dividing line and text color
     * @param header String - The main text content
     * @param desc String  -  The secondary text description
     */
    public static void bindInfoRow(final View rowVw, int iconId, int iconTint, int baseColor,
            String header, String desc)
    {
        if(iconId != -1) {
            ((ImageView) rowVw.findViewById(R.id.imgVwIcon)).setImageResource(iconId);
        }

        // -1 is also the colour int for opaque white (0xFFFFFFFF), so a white tint is treated as
        // no tint.
        if(iconTint != -1) {
            ((ImageView) rowVw.findViewById(R.id.imgVwIcon)).setColorFilter(iconTint);
        }

        ((ImageView) rowVw.findViewById(R.id.imgVwIcon)).setVisibility(
                iconId == -1 ? View.GONE : View.VISIBLE
        );

        ((ImageView) rowVw.findViewById(R.id.imgVwLine)).setBackgroundColor(baseColor);

        ((TextView) rowVw.findViewById(R.id.txtVwHeader)).setText(header);
        ((TextView) rowVw.findViewById(R.id.txtVwHeader)).setTextColor(baseColor);

        ((TextView) rowVw.findViewById(R.id.txtVwDesc)).setText(desc);
    }

    /**
     * sendFeedbackEmail
     * @param coordinatorLayout FrameLayout  -  The layout that shows the error snackbar
     * @param context Context
     * @param subject String  -  The email subject
     */
    public static void sendFeedbackEmail(final FrameLayout coordinatorLayout,
                                         final Context context, final String subject) {
        try {
            // ACTION_SENDTO with a bare mailto: URI resolves only to apps handling that scheme;
            // the recipient goes in EXTRA_EMAIL, which takes a String array.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{context.getString(R.string.about_email)}
            );

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            context.startActivity(Intent.createChooser(emailIntent, "Email via..."));
        }
        catch(Exception e) {
            e.printStackTrace();
            final String message = context.getString(R.string.error_no_supporting_app);

            Intrinsics.checkNotNull(coordinatorLayout);
            // LENGTH_INDEFINITE keeps the message on screen until it is dismissed.
            Snackbar snackbar = Snackbar.make(
                    coordinatorLayout,
                    message, Snackbar.LENGTH_INDEFINITE
            );
            snackbar.setAction(R.string.dismiss, new SnackbarDismissListener(snackbar, 1));
            snackbar.show();
        }
    }

    /**
     * dpToPx Method
     * @param context Context - Context instance, may be null
     * @param value Float  -  The amount of dp to convert
     * @return Int - The resultant pixel value
     */
    public static int dpToPx(final Context context, float value) {
        // A null context, missing resources or metrics, or any exception all leave density at 0,
        // so every input returns 0.
        float density = 0;
        try {
            Resources resources = context != null ? context.getResources() : null;
            DisplayMetrics metrics = resources != null ? resources.getDisplayMetrics() : null;
            if(metrics != null) {
                density = metrics.density;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            density = 0;
        }
        // Adds 0.5 before the cast to round: 4 dp at density 2.75 is 11.5, giving 11; 1 dp at 1.5
        // gives 2. Negatives truncate toward zero, so -1.6 gives -1.
        return (int) (value * density + 0.5f);
    }

    /**
     * applyRoundedBorder -  sets a rounded border to specified view
     * @param context Context
     * @param vwRoot ViewGroup  -  Rounded Border will be applied to this view
     * @param borderColor Int - Rounded Border will be of this color
     */
    public static void applyRoundedBorder(final Context context, final ViewGroup vwRoot,
                                          int borderColor) {
        final int borderReducedThickness = 1;

        GradientDrawable gDwRoot = new GradientDrawable();
        gDwRoot.setShape(GradientDrawable.RECTANGLE);
        // Transparent fill leaves only the stroke visible over the view's content.
        gDwRoot.setColor(Color.TRANSPARENT);
        // 1 dp stroke and 4 dp radius; with a null context both compute to 0 px.
        gDwRoot.setStroke(dpToPx(context, borderReducedThickness), borderColor);

        gDwRoot.setCornerRadius(dpToPx(context, 4));

        vwRoot.setBackground(gDwRoot);
    }
}
