package app.symetro;

import android.view.View;

import com.melvobex.mudit.dslate.fragments.DashboardFragment;
import com.google.android.material.navigation.NavigationView;

/**
 * Keeps the dashboard fragment and view for navigation callbacks. It declares no methods of its
 * own.
 */
public final class DashboardNavigationListener implements NavigationView.a_2 {
    public final DashboardFragment fragment;
    public final View view;

    public DashboardNavigationListener(DashboardFragment dashboardFragment, View view2) {
        this.fragment = dashboardFragment;
        this.view = view2;
    }
}
