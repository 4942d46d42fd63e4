/*
 * Dashboard drawer toggle that casts the given view to a DrawerLayout, so any other view fails
 * with ClassCastException, and passes the drawer open and close strings.
 */
package app.symetro;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.melvobex.mudit.dslate.R;

public final class DashboardDrawerToggle extends ActionBarDrawerToggle {
    public DashboardDrawerToggle(FragmentActivity fragmentActivity, View view) {
        super(fragmentActivity, (DrawerLayout) view, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }
}
