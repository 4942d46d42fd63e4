/*
 * Shows an item image full screen with its name as a title and a close button, keeping the system
 * bars hidden while open. The constructor binds the views, onCreate stretches the window across
 * the screen, and show sets the immersive flags around the actual display.
 */
package app.symetro;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvobex.mudit.dslate.R;
import app.ui.AppUtils;
import androidx.core.content.ContextCompat;

public final class PreviewDialog extends Dialog {

    public PreviewDialog(int imageResource, Context context, String itemName) {

        super(context);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_icon_preview);

        //bind views
        ImageView imgVwIcon = findViewById(R.id.imgVwIcon);
        TextView txtVwImageTitle = findViewById(R.id.txtVwImageTitle);

        //assign values
        imgVwIcon.setImageResource(imageResource);
        txtVwImageTitle.setText(itemName);

        AppUtils.hideSystemUi(context);

        // Gives the title a rounded tint-coloured background with a radius of 4.
        AppUtils.setRoundedBackground(context,
                findViewById(R.id.txtVwImageTitle),
                ContextCompat.getColor(context, R.color.tint_color),
                4f);

        findViewById(R.id.imgVwClose).setOnClickListener(v -> dismiss());

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(getWindow().getAttributes());
            // Makes the dialog window fill the screen in both directions.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void show() {
        if (getWindow() != null) {
            // The window stays unfocusable while it appears so that showing it does not bring the
            // system bars back; after the decor view gets the immersive flags, focus is allowed
            // again so the dialog can take key input.
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // Set before super.show so the showing window picks up this animation.
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            super.show();
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

    }

}
