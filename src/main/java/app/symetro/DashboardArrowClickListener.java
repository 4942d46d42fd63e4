/*
 * Handles a dashboard click in one of two ways fixed when the listener is built: kind 0 scrolls
 * the dashboard down and hides the down arrow, and any other kind finishes the hosting activity.
 */
package app.symetro;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.DashboardFragment;

public final class DashboardArrowClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final int kind;

    public DashboardArrowClickListener(DashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Scrolling to the view's own height moves toward the bottom of the content. The arrow
            // is then hidden, although the view is not scrolled back up afterwards.
            case 0:
                ((ScrollView) fragment.findViewCached(R.id.dbScrollView)).smoothScrollTo(0, ((ScrollView) fragment.findViewCached(R.id.dbScrollView)).getHeight());
                ((ImageView) fragment.findViewCached(R.id.imgVwArrowDown)).setVisibility(View.GONE);
                return;
            // Any kind other than 0 lands here and ends the whole activity instead of navigating
            // back.
            default:
                fragment.requireActivity().finish();
                return;
        }
    }
}
