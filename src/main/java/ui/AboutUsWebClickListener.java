/*
 * Opens the website or the privacy policy in an outside viewer when the matching about-us entry is
 * tapped, choosing by kind. Both branches check the fragment's viewModel and fetch the root layout
 * and context before the try, so the catch block can use them. When no activity can be started,
 * the error is printed and a snackbar with a dismiss action stays on the root layout until it is
 * closed.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.SnackbarDismissListener;

import com.melvobex.mudit.dslate.R;
import com.valnetra.lib.commonlibrary.fragments.LibAboutUsFragment;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUsWebClickListener implements View.OnClickListener {
    public AboutUsWebClickListener(LibAboutUsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Selects the page to open: 0 the website, anything else the privacy policy.
    public final int kind;
    public final LibAboutUsFragment fragment;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The Kotlin helper always throws UninitializedPropertyAccessException naming
                // viewModel, so the throw null after it is never reached.
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Fetched outside the try: a failing requireContext or view lookup is not caught
                // and ends the click with an exception.
                final FrameLayout layout = (FrameLayout) fragment.findViewCached(R.id.rootLayout);
                final Context context = fragment.requireContext();
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.developer.example/"));
                    // Starting the activity throws ActivityNotFoundException when nothing can open
                    // an http link, and the catch below handles that case.
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    final String errNoApp = context.getString(R.string.error_no_supporting_app);
                    // checkNotNull throws NullPointerException for a missing root layout, so the
                    // snackbar needs that view to exist.
                    Intrinsics.checkNotNull(layout);
                    final Snackbar snackbar = Snackbar.make(layout,
                            errNoApp, Snackbar.LENGTH_INDEFINITE);
                    // The snackbar is passed to its own action listener so that the dismiss button
                    // can act on it.
                    snackbar.setAction(R.string.dismiss, new SnackbarDismissListener(snackbar, 1));
                    snackbar.show();
                }
                break;
            }
            default: {
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                FrameLayout layout = (FrameLayout) fragment.findViewCached(R.id.rootLayout);
                Context context = fragment.requireContext();
                try {
                    // The privacy policy is opened as a web page through the same ACTION_VIEW path
                    // as the website, with the same fallback when it fails.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://firebasestorage.googleapis.com/v0/b/PROJECT_ID.appspot.com/o/privacy_policy.html?alt=media&token=TOKEN_PLACEHOLDER"));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    String errNoApp = context.getString(R.string.error_no_supporting_app);
                    Intrinsics.checkNotNull(layout);
                    Snackbar snackbar = Snackbar.make(layout,
                            errNoApp, Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(R.string.dismiss, new SnackbarDismissListener(snackbar, 1));
                    snackbar.show();
                }
            }
        }
    }
}
