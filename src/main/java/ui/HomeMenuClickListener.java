package ui;

import android.os.Bundle;
import android.view.View;

import com.melvobex.mudit.dslate.R;
import com.valnetra.lib.commonlibrary.fragments.HomeFragment;

import m3.f_2;
import u3.n0_2;

/**
 * Opens feedback or our apps from the home fragment, carrying the selected app id and homeFragment
 * as the back target.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    public HomeMenuClickListener(HomeFragment fragment, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    // Selects the destination: 0 feedback, anything else our apps.
    public final int kind;
    public final HomeFragment fragment;
    public final View view;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                HomeFragment fragment = this.fragment;
                View view2 = this.view;
                int ZERO = HomeFragment.ZERO;
                f_2.e(fragment, "this$0");
                f_2.e(view2, "$view");
                // A missing viewModel ends the click with a NullPointerException from throw null.
                if (fragment.viewModel == null) {
                    f_2.i("viewModel");
                    throw null;
                }
                int appId = fragment.getSelectedAppId();
                Bundle bundle = new Bundle();
                bundle.putInt("AppId", appId);
                bundle.putInt("BackFragmentId", R.id.homeFragment);
                n0_2.d(view2)
                        .h(R.id.action_homeFragment_to_libFeedbackFragment, bundle);
                break;
            }
            default: {
                HomeFragment fragment = this.fragment;
                View v = this.view;
                int ZERO = HomeFragment.ZERO;
                f_2.e(fragment, "this$0");
                f_2.e(v, "$view");
                if (fragment.viewModel == null) {
                    f_2.i("viewModel");
                    throw null;
                }
                int appId = fragment.getSelectedAppId();
                Bundle bundle = new Bundle();
                bundle.putInt("AppId", appId);
                // The application id is a fixed string, not read from the running app.
                bundle.putString("ApplicationId", "com.example.lib.commonlibrary");
                bundle.putInt("BackFragmentId", R.id.homeFragment);
                n0_2.d(v)
                        .h(R.id.action_homeFragment_to_libOurAppsFragment, bundle);
            }
        }
    }
}
