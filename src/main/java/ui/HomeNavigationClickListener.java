/*
 * Sends the user from the home fragment to about us, help, the splash screen or icons, as chosen
 * by kind. Every branch checks that the fragment's viewModel is set, reads the selected app id at
 * click time and puts it in a Bundle with the home fragment as BackFragmentId. The about-us branch
 * also passes a version string taken from the checked radio button. The splash branch also names
 * the home fragment as TargetFragmentId.
 */
package ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.melvobex.mudit.dslate.R;
import com.valnetra.lib.commonlibrary.fragments.HomeFragment;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNavigationClickListener implements View.OnClickListener {
    public HomeNavigationClickListener(HomeFragment fragment, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    // Selects the destination: 0 about us, 1 help, 2 splash screen, anything else icons.
    public final int kind;
    public final HomeFragment fragment;
    public final View view;

    @Override
    public void onClick(View clicked) {
        switch (kind) {
            case 0: {
                // A missing viewModel ends the click with an UninitializedPropertyAccessException
                // naming the field.
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                final int appId = fragment.getSelectedAppId();
                // The three radio buttons are tried in order and the first checked one wins. For
                // example, if radioBtnListy is unchecked and radioBtnDSlate is checked, the result
                // is "3.1.X". If none is checked, an empty string is sent.
                final String selectedLibAppVersion =
                        ((RadioButton) fragment.findViewCached(R.id.radioBtnListy)).isChecked()
                                ? "3.0.X" : ((RadioButton) fragment.findViewCached(R.id.radioBtnDSlate)).isChecked() ? "3.1.X"
                                : ((RadioButton) fragment.findViewCached(R.id.radioBtnPwdSec)).isChecked() ? "4.5.X" : "";
                Bundle bundle = new Bundle();
                bundle.putInt("AppId", appId);
                // The version is always put in the bundle, even when it is the empty string.
                bundle.putString("AppVersion", selectedLibAppVersion);
                bundle.putInt("BackFragmentId", R.id.homeFragment);
                Navigation.findNavController(view)
                        .navigate(R.id.action_homeFragment_to_aboutUsFragment, bundle);
                break;
            }
            case 1: {
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                final int appId = fragment.getSelectedAppId();
                Bundle bundle = new Bundle();
                bundle.putInt("AppId", appId);
                bundle.putInt("BackFragmentId", R.id.homeFragment);
                // The help screen gets only the app id and the back destination.
                Navigation.findNavController(view)
                        .navigate(R.id.action_homeFragment_to_libHelpFeaturesFragment, bundle);
                break;
            }
            case 2: {
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                final int appId = fragment.getSelectedAppId();
                final Bundle bundle = new Bundle();
                bundle.putInt("AppId", appId);
                bundle.putInt("BackFragmentId", R.id.homeFragment);
                // Only the splash branch sets TargetFragmentId, and it uses the same home fragment
                // id as BackFragmentId.
                bundle.putInt("TargetFragmentId", R.id.homeFragment);
                Navigation.findNavController(view)
                        .navigate(R.id.action_homeFragment_to_libSplashScreenFragment2, bundle);
                break;
            }
            default: {
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                final int appId = fragment.getSelectedAppId();
                final Bundle bundle = new Bundle();
                bundle.putInt("AppId", appId);
                bundle.putInt("BackFragmentId", R.id.homeFragment);
                // The icons screen is reached from the default case, so any kind other than 0, 1
                // or 2 lands here.
                Navigation.findNavController(view)
                        .navigate(R.id.action_homeFragment_to_iconsFragment, bundle);
            }
        }
    }
}
