/*
 * Routes a dashboard click either to the audio icon refresh or to the navigation drawer. Each
 * instance keeps the fragment it acts on and one fixed action.
 */
package app.symetro;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.DashboardFragment;

/**
 * Kind 0 calls updateAudioIcon with true. Any other kind opens the start drawer of the view found
 * under drawer_layout.
 */
public final class DashboardDrawerClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    /**
     * Fixed at construction, so one listener instance always takes the same branch in onClick.
     */
    public final int kind;

    public DashboardDrawerClickListener(DashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                fragment.updateAudioIcon(true);
                return;
            // Any kind other than 0 opens the drawer, so an unexpected kind still has a visible
            // effect.
            default:
                ((DrawerLayout) fragment.findViewCached(R.id.drawer_layout)).openDrawer(GravityCompat.START);
                return;
        }
    }
}
