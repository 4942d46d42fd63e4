/*
 * Opens one of five dashboard sub-menus on click. Each kind fixes a pair of numbers that is passed
 * to openSubMenu together with the stored view.
 */
package app.symetro;

import android.view.View;

import com.melvobex.mudit.dslate.fragments.DashboardFragment;

public final class DashboardItemClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final int kind;
    /**
     * The view given at construction, not the clicked one, is the view passed on to openSubMenu.
     */
    public final View view;

    public DashboardItemClickListener(DashboardFragment fragment, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.kind) {
            case 0:
                fragment.openSubMenu(view, 7, 1008);
                return;
            case 1:
                fragment.openSubMenu(view, 9, 1010);
                return;
            case 2:
                fragment.openSubMenu(view, 11, 1012);
                return;
            case 3:
                fragment.openSubMenu(view, 1, 1002);
                return;
            // Kind 4 and any unexpected kind share this branch, so an out-of-range kind opens the
            // 3, 1004 sub-menu instead of failing.
            default:
                fragment.openSubMenu(view, 3, 1004);
                return;
        }
    }
}
