/*
 * Navigates from a stored view on click. Kind 0 opens the slate screen through the dashboard's
 * action, and any other kind goes to the dashboard destination.
 */
package app.symetro;

import android.view.View;

import com.melvobex.mudit.dslate.R;

import androidx.navigation.Navigation;

public final class NavigateClickListener implements View.OnClickListener {
    public final int kind;
    public final View view;

    public NavigateClickListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.kind) {
            case 0:
                try {
                    Navigation.findNavController(view).navigate(R.id.action_dashboardFragment_to_slateParentFragment, null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Navigation.findNavController(view).navigate(R.id.dashboardFragment, null);
                return;
        }
    }
}
