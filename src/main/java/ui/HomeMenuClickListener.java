/*
 * Moves from the home fragment to the feedback screen (kind 0) or the our-apps screen (any other
 * kind) when a home menu entry is tapped. Each branch passes the selected app id in a Bundle, with
 * the home fragment as the back destination. The NavController is found from the view given to the
 * constructor, not from the clicked view.
 */
package ui;

import android.os.Bundle;
import android.view.View;

import com.melvobex.mudit.dslate.R;
import com.valnetra.lib.commonlibrary.fragments.HomeFragment;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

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
    public void onClick(View clicked) {
        switch (kind) {
            case 0: {
                // A missing viewModel ends the click with an UninitializedPropertyAccessException.
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The app id is read from the fragment on each click rather than stored in the
                // listener.
                int appId = fragment.getSelectedAppId();
                Bundle bundle = new Bundle();
                bundle.putInt("AppId", appId);
                bundle.putInt("BackFragmentId", R.id.homeFragment);
                // findNavController searches upward from the stored view and throws
                // IllegalStateException if none of its ancestors holds a NavController.
                Navigation.findNavController(view)
                        .navigate(R.id.action_homeFragment_to_libFeedbackFragment, bundle);
                break;
            }
            default: {
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                int appId = fragment.getSelectedAppId();
                Bundle bundle = new Bundle();
                bundle.putInt("AppId", appId);
                // Only the our-apps branch adds this fixed ApplicationId string; the feedback
                // branch sends only the two ints.
                bundle.putString("ApplicationId", "com.example.lib.commonlibrary");
                bundle.putInt("BackFragmentId", R.id.homeFragment);
                Navigation.findNavController(view)
                        .navigate(R.id.action_homeFragment_to_libOurAppsFragment, bundle);
            }
        }
    }
}
