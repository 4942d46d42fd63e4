/*
 * Turns a drawer menu selection into either a screen change or an outside action. One bundle is
 * built before the id is checked, so share and rate build it too but never use it. The navigation
 * controller comes from the stored view. The drawer is looked up through the fragment's cached
 * view lookup on every selection.
 */
package app.symetro;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.DashboardFragment;
import com.google.android.material.navigation.NavigationView;

import app.ui.AppUtils;

/**
 * Handles the dashboard drawer's items: About Us, Feedback and Our Apps open the library screens
 * as app 1004 with the dashboard to go back to, share sends the app's poster, rate opens the store.
 * Each item then closes the drawer.
 */
public final class DashboardNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final DashboardFragment fragment;
    /**
     * Used only to find the NavController. The three action ids start from the dashboard
     * destination, so that controller must currently be on the dashboard, or navigate throws
     * IllegalArgumentException.
     */
    public final View view;

    public DashboardNavigationListener(DashboardFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        Bundle bundle = new Bundle();
        bundle.putInt("AppId", 1004);
        bundle.putInt("BackFragmentId", R.id.dashboardFragment);
        // Only About Us adds AppVersion, read from the app's string resources, on top of the
        // shared AppId and BackFragmentId.
        if (itemId == R.id.nav_about_us) {
            bundle.putString("AppVersion", fragment.getString(R.string.app_version));
            Navigation.findNavController(view).navigate(R.id.action_dashboardFragment_to_aboutUsFragment, bundle);
        } else if (itemId == R.id.nav_feedback) {
            Navigation.findNavController(view).navigate(R.id.action_dashboardFragment_to_libFeedbackFragment, bundle);
        } else if (itemId == R.id.nav_our_apps) {
            Navigation.findNavController(view).navigate(R.id.action_dashboardFragment_to_libOurAppsFragment, bundle);
        } else if (itemId == R.id.nav_share) {
            AppUtils.sharePoster(fragment.requireContext(), fragment.getString(R.string.share_dslate_app));
        } else if (itemId == R.id.nav_rate) {
            AppUtils.openPlayStore(fragment.requireContext());
        }
        ((DrawerLayout) fragment.findViewCached(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // An unrecognised item id skips every branch but still closes the drawer. Returning true
        // reports the selection as handled, so NavigationView shows the item as selected.
        return true;
    }
}
