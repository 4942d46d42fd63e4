package app.symetro;

import android.view.View;
import android.widget.ImageView;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardScrollListener implements View.OnScrollChangeListener {
    public final DashboardFragment fragment;

    public DashboardScrollListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        DashboardFragment this$0 = this.fragment;
        int defaultPage = DashboardFragment.defaultPage;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Hide the down arrow once scrolled past the header image.
        int visibility = 0;
        // Example: a 300 px header shows the arrow up to scrollY 300 and hides it (GONE) from 301.
        // Before layout the height is 0, so any downward scroll hides it.
        if (scrollY > this$0.findViewCached(R.id.imgVwTypeAlpha).getHeight()) {
            visibility = 8;
        }
        ((ImageView) this$0.findViewCached(R.id.imgVwArrowDown)).setVisibility(visibility);
    }
}
