/*
 * Opens an outside page when an about-us entry is tapped, using an ACTION_VIEW intent picked by
 * kind. Each branch first checks that the fragment's viewModel is set. It then fetches the root
 * layout and a context before trying to start the activity. If starting fails, the stack trace is
 * printed and an indefinite snackbar on the root layout reports that no app supports the link.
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

public final class AboutUsSocialClickListener implements View.OnClickListener {
    public AboutUsSocialClickListener(LibAboutUsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Selects the page to open: 0 the Facebook page, anything else the YouTube channel.
    public final int kind;
    public final LibAboutUsFragment fragment;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
                // null after it is never reached and only marks the branch as ending.
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Layout and context are fetched before the try so the catch block can build the
                // snackbar; requireContext throws IllegalStateException when the fragment is not
                // attached, and that happens outside the try.
                final FrameLayout layout = (FrameLayout) fragment.findViewCached(R.id.rootLayout);
                final Context context = fragment.requireContext();
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("fb://page/000000000000000"));
                    // Throws ActivityNotFoundException when no installed app handles the page
                    // link, which the catch below turns into the snackbar instead of a crash.
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    String errNoApp = context.getString(R.string.error_no_supporting_app);
                    // A null root layout ends the handler here with a NullPointerException, so no
                    // snackbar is shown.
                    Intrinsics.checkNotNull(layout);
                    Snackbar snackbar = Snackbar.make(layout,
                            errNoApp, Snackbar.LENGTH_INDEFINITE);
                    // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed; the
                    // action button uses the dismiss string and hands the snackbar to
                    // SnackbarDismissListener.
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
                // Same order as the first branch: the viewModel check, then the layout and
                // context, then the attempt to open the channel.
                FrameLayout layout = (FrameLayout) fragment.findViewCached(R.id.rootLayout);
                Context context = fragment.requireContext();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                    // A failure here falls to the same no-supporting-app snackbar as the Facebook
                    // branch.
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
