package app.symetro;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 calls updateAudioIcon with true. Any other kind opens the start drawer of the view found
 * under drawer_layout.
 */
public final class DashboardDrawerClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final int kind;

    public DashboardDrawerClickListener(DashboardFragment dashboardFragment, int i) {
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
                dashboardFragment.updateAudioIcon(true);
                return;
            default:
                DashboardFragment dashboardFragment2 = this.fragment;
                int i2 = DashboardFragment.defaultPage;
                Intrinsics.checkNotNullParameter(dashboardFragment2, "this$0");
                ((DrawerLayout) dashboardFragment2.findViewCached(R.id.drawer_layout)).openDrawer(GravityCompat.START);
                return;
        }
    }
}
