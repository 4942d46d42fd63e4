/*
 * Watches a dashboard scroll view and shows or hides the down arrow depending on how far it has
 * scrolled vertically.
 */
package app.symetro;

import android.view.View;
import android.widget.ImageView;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.DashboardFragment;

public final class DashboardScrollListener implements View.OnScrollChangeListener {
    public final DashboardFragment fragment;

    public DashboardScrollListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Hide the down arrow once scrolled past the header image.
        int visibility = View.VISIBLE;
        // The header height is read on every event, so the check follows layout changes. The test
        // is strict: with a 300 px header, scrollY 300 keeps the arrow visible and 301 hides it.
        if (scrollY > fragment.findViewCached(R.id.imgVwTypeAlpha).getHeight()) {
            visibility = View.GONE;
        }
        ((ImageView) fragment.findViewCached(R.id.imgVwArrowDown)).setVisibility(visibility);
    }
}
