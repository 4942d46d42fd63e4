package app.symetro;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

public final class DashboardDrawerToggle extends e.b_2 {
    public DashboardDrawerToggle(FragmentActivity fragmentActivity, View view) {
        // The view must be a DrawerLayout. Any other view throws ClassCastException here.
        super(fragmentActivity, (DrawerLayout) view);
    }
}
