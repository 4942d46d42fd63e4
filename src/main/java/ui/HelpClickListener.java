/*
 * Handles taps on the help screen's rows according to one kind fixed at construction. Kind 0
 * navigates within the host's navigation graph to the splash screen, passing this app's ids in a
 * bundle. Every other kind fires an ACTION_VIEW intent for the website string, and if starting it
 * throws, reports the failure through an indefinite snackbar on the fragment's root layout. The
 * listener holds nothing beyond the fragment and the kind, so one instance can serve repeated
 * taps.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.Navigation;

import app.ui.SnackbarDismissListener;

import com.melvobex.mudit.dslate.R;
import com.valnetra.lib.commonlibrary.fragments.LibHelpFeaturesFragment;
import com.google.android.material.snackbar.Snackbar;

/**
 * The Help & Features rows: kind 0 shows the app's feature pages, any other kind opens the app's
 * website in another app, with a snackbar when nothing can handle the link.
 */
public final class HelpClickListener implements View.OnClickListener {
    public HelpClickListener(LibHelpFeaturesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Selects the action: 0 the feature pages, anything else the website.
    public final int kind;
    public final LibHelpFeaturesFragment fragment;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The feature pages are the splash screen's; its skip and back both lead where
                // this screen's back does.
                final Bundle bundle = new Bundle();
                bundle.putInt("AppId", fragment.appId);
                bundle.putInt("BackFragmentId", fragment.backFragmentId);
                bundle.putInt("TargetFragmentId", fragment.backFragmentId);
                // requireView throws if the fragment has no view, so this branch only works while
                // the screen is shown.
                Navigation.findNavController(fragment.requireView())
                        .navigate(R.id.libSplashScreenFragment2, bundle);
                break;
            }
            default: {
                // Layout and context are read before the try so the catch can use them.
                final FrameLayout layout = (FrameLayout) fragment.findViewCached(R.id.rootLayout);
                final Context context = fragment.requireContext();
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(context.getString(R.string.txt_app_website)));
                    // When no app can handle the URI, startActivity throws
                    // ActivityNotFoundException; the catch below turns that into the snackbar
                    // instead of a crash.
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    final String errNoApp = context.getString(R.string.error_no_supporting_app);
                    // The message stays until dismissed, since LENGTH_INDEFINITE never times out.
                    final Snackbar snackbar = Snackbar.make(layout,
                            errNoApp, Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(context.getString(R.string.dismiss),
                            new SnackbarDismissListener(snackbar, 1));
                    snackbar.show();
                }
            }
        }
    }
}
