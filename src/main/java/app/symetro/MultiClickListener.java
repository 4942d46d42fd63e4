/*
 * One click listener class serves several screens. kind selects the action, and owner and extra
 * hold the two objects that action needs; they are cast to the expected types only when the click
 * arrives. Kinds 0 and 1 return to the sub-menu with a screen type and title, kind 2 opens a store
 * listing, kinds 3 and 4 send a feedback email, kind 5 navigates back, and any other kind runs a
 * wrapped listener and then dismisses a snackbar. A kind that does not match its objects fails
 * with ClassCastException on click, not at construction.
 */
package app.symetro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.FilmStripFragment;
import com.melvobex.mudit.dslate.fragments.QuizFragment;
import com.valnetra.lib.commonlibrary.fragments.LibAboutUsFragment;
import com.valnetra.lib.commonlibrary.fragments.LibFeedbackFragment;
import com.valnetra.lib.commonlibrary.fragments.LibOurAppsFragment;
import com.google.android.material.snackbar.Snackbar;

import adapter.OurAppsAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import model.AboutUsModel;
import model.AppDetails;
import androidx.navigation.Navigation;
import ui.helper.ViewUtils;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Must agree with the types of owner and extra, because each case casts them without checking.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public MultiClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        String listing;
        switch (this.kind) {
            case 0:
                FilmStripFragment filmStripFragment = (FilmStripFragment) this.owner;
                View filmStripView = (View) this.extra;
                Bundle bundle = new Bundle();
                // A null screen type or title makes checkNotNull throw before navigating, so both
                // must be set on the film strip fragment.
                Integer screenType = filmStripFragment.screenType;
                Intrinsics.checkNotNull(screenType);
                bundle.putInt("SCREEN_TYPE", screenType);
                String title = filmStripFragment.title;
                Intrinsics.checkNotNull(title);
                bundle.putString("SCREEN_TITLE", title);
                Navigation.findNavController(filmStripView).navigate(R.id.subMenuFragment, bundle);
                return;
            case 1:
                QuizFragment quizFragment = (QuizFragment) this.owner;
                View quizView = (View) this.extra;
                Bundle quizBundle = new Bundle();
                // Unlike the film strip's, the quiz's screen type is a plain int, so only the
                // title is checked.
                quizBundle.putInt("SCREEN_TYPE", quizFragment.screenType);
                String quizTitle = quizFragment.title;
                Intrinsics.checkNotNull(quizTitle);
                quizBundle.putString("SCREEN_TITLE", quizTitle);
                Navigation.findNavController(quizView).navigate(R.id.subMenuFragment, quizBundle);
                return;
            case 2:
                AppDetails appDetails = (AppDetails) this.owner;
                OurAppsAdapter adapter = (OurAppsAdapter) this.extra;
                // Each known app id maps to a listing id, and any other id falls back to the
                // default entry.
                switch (appDetails.id) {
                    case 1002:
                        listing = "com.example.timetracker&hl=en-GB";
                        break;
                    case 1003:
                        listing = "com.sample.example.listy&hl=en-GB";
                        break;
                    case 1004:
                        listing = "com.sample.example.dslate&hl=en-GB";
                        break;
                    case 1005:
                        listing = "com.sample.example.pixmark&hl=en";
                        break;
                    default:
                        listing = "com.example.passwordsecure.interaction&hl=en";
                        break;
                }
                Context ctx = adapter.context;
                // With no app installed that handles the market scheme, startActivity throws
                // ActivityNotFoundException and a short toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + listing);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    ctx.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ctx, ctx.getString(R.string.app_not_found), Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                LibAboutUsFragment libAboutUsFragment = (LibAboutUsFragment) this.owner;
                AboutUsModel aboutUsModel = (AboutUsModel) this.extra;
                // Mail is sent only once viewModel is set. Otherwise the branch ends by
                // throwing.
                if (libAboutUsFragment.viewModel != null) {
                    FrameLayout rootLayout = (FrameLayout) libAboutUsFragment.findViewCached(R.id.rootLayout);
                    Context context = libAboutUsFragment.requireContext();
                    // emailSubject is a string resource id, resolved against the fragment.
                    String subject = libAboutUsFragment.getString(aboutUsModel.emailSubject);
                    ViewUtils.sendFeedbackEmail(rootLayout, context, subject);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 4:
                LibFeedbackFragment libFeedbackFragment = (LibFeedbackFragment) this.owner;
                // The holder supplies the rest of the subject. It is read at click time, so a
                // value set after construction is the one used.
                Ref.ObjectRef emailSubjectRef = (Ref.ObjectRef) this.extra;
                if (libFeedbackFragment.viewModel != null) {
                    FrameLayout feedbackLayout = (FrameLayout) libFeedbackFragment.findViewCached(R.id.rootLayout);
                    Intrinsics.checkNotNullExpressionValue(feedbackLayout, "rootLayout");
                    Context feedbackContext = libFeedbackFragment.requireContext();
                    // The subject is the selected spinner entry, a space, then the holder's
                    // element. A null selection or element appears as the text null.
                    String emailSubject = ((Spinner) libFeedbackFragment.findViewCached(R.id.spnrFeedback)).getSelectedItem() + " " + emailSubjectRef.element;
                    ViewUtils.sendFeedbackEmail(feedbackLayout, feedbackContext, emailSubject);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 5:
                View ourAppsView = (View) this.extra;
                LibOurAppsFragment libOurAppsFragment = (LibOurAppsFragment) this.owner;
                // Goes to the fragment's backFragmentId with no arguments, and that id must be
                // reachable from the current destination.
                Navigation.findNavController(ourAppsView).navigate(libOurAppsFragment.backFragmentId, null);
                return;
            default:
                Snackbar snackbar = (Snackbar) this.owner;
                View.OnClickListener onClickListener = (View.OnClickListener) this.extra;
                // The wrapped listener runs first. dismiss() is reached only if that listener
                // returns without throwing.
                onClickListener.onClick(view);
                snackbar.dismiss();
                return;
        }
    }

    /**
     * Shortcut for kind 5: the view becomes extra and the fragment becomes owner, matching the
     * casts in that case.
     */
    public MultiClickListener(View view, LibOurAppsFragment fragment) {
        this.kind = 5;
        this.extra = view;
        this.owner = fragment;
    }
}
