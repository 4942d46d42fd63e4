/*
 * Forwards a dashboard click to DashboardFragment.openSubMenu, passing the view stored at
 * construction and a pair of ints chosen by kind. In each pair the second value is the first plus
 * 1001; for example, kind 4 gives 0 and 1001, and any kind above 4 gives 2 and 1003.
 */
package app.symetro;

import android.view.View;

import com.melvobex.mudit.dslate.fragments.DashboardFragment;

public final class DashboardClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    // Selects which sub menu the click opens.
    public final int kind;
    /**
     * This is the view handed to openSubMenu, not the view that was clicked; the onClick parameter
     * is ignored.
     */
    public final View view;

    public DashboardClickListener(DashboardFragment fragment, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (kind) {
            case 0: {
                fragment.openSubMenu(view, 4, 1005);
                return;
            }
            case 1: {
                fragment.openSubMenu(view, 6, 1007);
                return;
            }
            case 2: {
                fragment.openSubMenu(view, 8, 1009);
                return;
            }
            case 3: {
                fragment.openSubMenu(view, 10, 1011);
                return;
            }
            case 4: {
                fragment.openSubMenu(view, 0, 1001);
                return;
            }
            default: {
                fragment.openSubMenu(view, 2, 1003);
                return;
            }
        }
    }
}
