/*
 * A click handler that dismisses the Snackbar it was built with. AppUtils.showIndefiniteSnackbar
 * attaches it as the dismiss action, with variant 0.
 */
package app.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissListener implements View.OnClickListener {

    public final int variant;
    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar param, int variant) {
        this.variant = variant;
        this.snackbar = param;
    }

    /**
     * Both branches call dismiss, so any variant value, not only 0, closes the snackbar.
     */
    @Override public void onClick(View view) {
        // Dismisses the snackbar with a manual dismiss event.
        switch (variant) {
            case 0:
                snackbar.dismiss();
                return;
            default:
                snackbar.dismiss();
                return;
        }
    }

}
