package app.symetro;

import android.view.View;

import com.melvobex.mudit.dslate.fragments.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dashboard tile handler where kind selects which pair of numbers goes to openSubMenu.
 */
public final class DashboardItemClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final int kind;
    public final View view;

    public DashboardItemClickListener(DashboardFragment dashboardFragment, View view2, int i) {
        this.kind = i;
        this.fragment = dashboardFragment;
        this.view = view2;
    }

    @Override
    public final void onClick(View view2) {
        // Kinds 0 to 3 pass (7, 1008), (9, 1010), (11, 1012) and (1, 1002). Any other kind,
        // including a negative one, falls to (3, 1004).
        switch (this.kind) {
            case 0:
                DashboardFragment dashboardFragment = this.fragment;
                View view3 = this.view;
                int i = DashboardFragment.defaultPage;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(view3, "$view");
                // The second numbers, 1002 to 1012, are also screen type cases that
                // LetterItemClickListener switches on, so changing one here without the other
                // breaks that match.
                dashboardFragment.openSubMenu(view3, 7, 1008);
                return;
            case 1:
                DashboardFragment dashboardFragment2 = this.fragment;
                View view4 = this.view;
                int i2 = DashboardFragment.defaultPage;
                Intrinsics.checkNotNullParameter(dashboardFragment2, "this$0");
                Intrinsics.checkNotNullParameter(view4, "$view");
                dashboardFragment2.openSubMenu(view4, 9, 1010);
                return;
            case 2:
                DashboardFragment dashboardFragment3 = this.fragment;
                View view5 = this.view;
                int i3 = DashboardFragment.defaultPage;
                Intrinsics.checkNotNullParameter(dashboardFragment3, "this$0");
                Intrinsics.checkNotNullParameter(view5, "$view");
                dashboardFragment3.openSubMenu(view5, 11, 1012);
                return;
            case 3:
                DashboardFragment dashboardFragment4 = this.fragment;
                View view6 = this.view;
                int i4 = DashboardFragment.defaultPage;
                Intrinsics.checkNotNullParameter(dashboardFragment4, "this$0");
                Intrinsics.checkNotNullParameter(view6, "$view");
                dashboardFragment4.openSubMenu(view6, 1, 1002);
                return;
            default:
                DashboardFragment dashboardFragment5 = this.fragment;
                View view7 = this.view;
                int i5 = DashboardFragment.defaultPage;
                Intrinsics.checkNotNullParameter(dashboardFragment5, "this$0");
                Intrinsics.checkNotNullParameter(view7, "$view");
                dashboardFragment5.openSubMenu(view7, 3, 1004);
                return;
        }
    }
}
