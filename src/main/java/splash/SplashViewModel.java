/*
 * Holds the splash indicator views and the current page, and fades every indicator except the
 * selected one.
 */
package splash;

import android.widget.ImageView;

import androidx.lifecycle.ViewModel;

/**
 * Keeps the splash screen's page indicators and marks the one of the page shown.
 */
public final class SplashViewModel extends ViewModel {
    public ImageView[] indicators;
    /**
     * Stays -1 until the first selectPage call.
     */
    public int currentPage = -1;
    public int appId = -1;

    /**
     * Called once the indicators are set: marks the start page for the given app.
     */
    public void initialize(int page, int appId) {
        this.appId = appId;
        selectPage(page);
    }

    // The shown page's indicator is drawn in full, the others faded.
    public void selectPage(int page) {
        this.currentPage = page;
        // indicators must be set first. For example, with 3 indicators and page 1, the alphas
        // become 0.3, 1.0 and 0.3.
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setAlpha(i == page ? 1.0f : 0.3f);
        }
    }
}
