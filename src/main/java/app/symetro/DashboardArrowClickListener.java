package app.symetro;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 scrolls the dashboard down and hides the arrow. Any other kind finishes the activity.
 */
public final class DashboardArrowClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final int kind;

    public DashboardArrowClickListener(DashboardFragment dashboardFragment, int i) {
        this.kind = i;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DashboardFragment dashboardFragment = this.fragment;
                int i = DashboardFragment.defaultPage;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                ((ScrollView) dashboardFragment.findViewCached(R.id.dbScrollView)).smoothScrollTo(0, ((ScrollView) dashboardFragment.findViewCached(R.id.dbScrollView)).getHeight());
                ((ImageView) dashboardFragment.findViewCached(R.id.imgVwArrowDown)).setVisibility(8);
                return;
            default:
                Fragment fragment2 = this.fragment;
                int i2 = DashboardFragment.defaultPage;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // finish() ends the whole activity, not only this fragment.
                fragment2.requireActivity().finish();
                return;
        }
    }
}
