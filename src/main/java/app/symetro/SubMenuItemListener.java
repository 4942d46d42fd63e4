/*
 * Turns the mode given at construction into a SubMenuFragment.navigateToScreen call on the stored
 * view: mode 0 passes 4 and -1, mode 1 passes 3 and 2, and any other mode passes 3 and 4.
 */
package app.symetro;

import android.view.View;

import com.melvobex.mudit.dslate.fragments.SubMenuFragment;

public final class SubMenuItemListener implements android.view.View.OnClickListener {
    public final int mode;
    public final SubMenuFragment fragment;
    public final View view;

    public SubMenuItemListener(SubMenuFragment fragment, View view, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                fragment.navigateToScreen(view, 4, -1);
                break;
            case 1:
                fragment.navigateToScreen(view, 3, 2);
                break;
            default:
                fragment.navigateToScreen(view, 3, 4);
        }
    }
}
