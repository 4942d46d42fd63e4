package app.symetro;

import android.view.View;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.DashboardFragment;
import com.melvobex.mudit.dslate.fragments.SlateParentFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;

/**
 * Click handler whose action depends on kind: 0 follows the dashboard-to-slate action, and any
 * other value goes to the dashboard destination.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final int kind;
    public final View view;

    public NavigateClickListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.kind) {
            case 0:
                View view3 = this.view;
                int i = DashboardFragment.defaultPage;
                Intrinsics.checkNotNullParameter(view3, "$view");
                // Only the kind 0 navigation is guarded. A failure there is printed and the click
                // is dropped, while exceptions in the default branch propagate.
                try {
                    Navigation.findNavController(view3).navigate(R.id.action_dashboardFragment_to_slateParentFragment, null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                View view4 = this.view;
                int i2 = SlateParentFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view4, "$view");
                Navigation.findNavController(view4).navigate(R.id.dashboardFragment, null);
                return;
        }
    }
}
