package app.symetro;

import android.view.View;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.DashboardFragment;
import com.melvobex.mudit.dslate.fragments.SlateParentFragment;

import m3.f_2;
import u3.n0_2;

/**
 * Click handler whose action depends on kind: 0 follows the dashboard-to-slate action, and any
 * other value goes to the dashboard destination.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final int kind;
    public final View view;

    public NavigateClickListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.kind) {
            case 0:
                View view3 = this.view;
                int i = DashboardFragment.defaultPage;
                f_2.e(view3, "$view");
                // Only the kind 0 navigation is guarded. A failure there is printed and the click
                // is dropped, while exceptions in the default branch propagate.
                try {
                    n0_2.d(view3).h(R.id.action_dashboardFragment_to_slateParentFragment, null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                View view4 = this.view;
                int i2 = SlateParentFragment.ZERO;
                f_2.e(view4, "$view");
                n0_2.d(view4).h(R.id.dashboardFragment, null);
                return;
        }
    }
}
