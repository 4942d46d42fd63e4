/*
 * Supplies ViewPager2 with three PwdSecSplashFragment pages, each built with its own position as
 * the page number.
 */
package ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class PwdSecSplashAdapter extends FragmentStateAdapter {
    public final int pageCount = 3;

    public PwdSecSplashAdapter(@NonNull FragmentManager fragmentManager,
                               @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 asks only for positions below getItemCount, 0 to 2; position 0 falls to the
        // default case and gets page 0.
        switch (position) {
            case 1:
                return new PwdSecSplashFragment(1);
            case 2:
                return new PwdSecSplashFragment(2);
            default:
                return new PwdSecSplashFragment(0);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three pages, which match the three content sets the fragment can show.
        return pageCount;
    }
}
