/*
 * Routes a click to SubMenuFragment.navigateToScreen with the stored view and two numbers picked
 * by the mode given at construction: modes 0, 1 and 2 pass 3 with -1, 1 or 3, and any other mode
 * passes 5 with -1.
 */
package app.symetro;

import android.view.View;

import com.melvobex.mudit.dslate.fragments.SubMenuFragment;

public final class SubMenuClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final SubMenuFragment fragment;
    public final View view;

    public SubMenuClickListener(SubMenuFragment fragment, View view, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                fragment.navigateToScreen(view, 3, -1);
                break;
            case 1:
                fragment.navigateToScreen(view, 3, 1);
                break;
            case 2:
                fragment.navigateToScreen(view, 3, 3);
                break;
            default:
                fragment.navigateToScreen(view, 5, -1);

        }
    }
}
