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
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import adapter.OurAppsAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import model.AboutUsModel;
import model.AppDetails;
import androidx.navigation.Navigation;
import ui.helper.ViewUtils;

/**
 * One listener shared by several screens. kind decides how owner and extra are cast, so objects of
 * the wrong type for a kind throw ClassCastException only at click time.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    /**
     * Kinds: 0 film strip, 1 quiz, 2 promo listing, 3 about-us email, 4 feedback email, 5 back
     * navigation, and anything else a snackbar action.
     */
    public MultiClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        String str;
        switch (this.kind) {
            case 0:
                FilmStripFragment filmStripFragment = (FilmStripFragment) this.owner;
                View view2 = (View) this.extra;
                int i = FilmStripFragment.defaultPage;
                Intrinsics.checkNotNullParameter(filmStripFragment, "this$0");
                Intrinsics.checkNotNullParameter(view2, "$view");
                Bundle bundle = new Bundle();
                // screenType is a boxed Integer here, while QuizFragment's is a plain int.
                // Unboxing a null value throws.
                Integer num = filmStripFragment.screenType;
                Intrinsics.checkNotNull(num);
                // Kind 1 sends the same SCREEN_TYPE and SCREEN_TITLE keys to the same
                // subMenuFragment destination, so both must change together.
                bundle.putInt("SCREEN_TYPE", num.intValue());
                String str2 = filmStripFragment.title;
                Intrinsics.checkNotNull(str2);
                bundle.putString("SCREEN_TITLE", str2);
                Navigation.findNavController(view2).navigate(R.id.subMenuFragment, bundle);
                return;
            case 1:
                QuizFragment quizFragment = (QuizFragment) this.owner;
                View view3 = (View) this.extra;
                int i2 = QuizFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(quizFragment, "this$0");
                Intrinsics.checkNotNullParameter(view3, "$view");
                Bundle bundle2 = new Bundle();
                bundle2.putInt("SCREEN_TYPE", quizFragment.screenType);
                String str3 = quizFragment.title;
                Intrinsics.checkNotNull(str3);
                bundle2.putString("SCREEN_TITLE", str3);
                Navigation.findNavController(view3).navigate(R.id.subMenuFragment, bundle2);
                return;
            case 2:
                AppDetails appDetails = (AppDetails) this.owner;
                OurAppsAdapter adapter = (OurAppsAdapter) this.extra;
                int i3 = OurAppsAdapter.promoId;
                Intrinsics.checkNotNullParameter(appDetails, "$appDetails");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Ids 1002 to 1005 pick a listing. Every other id, including unknown ones, falls
                // to the last entry.
                switch (appDetails.id) {
                    case 1002:
                        str = "com.example.timetracker&hl=en-GB";
                        break;
                    case 1003:
                        str = "com.sample.example.listy&hl=en-GB";
                        break;
                    case 1004:
                        str = "com.sample.example.dslate&hl=en-GB";
                        break;
                    case 1005:
                        str = "com.sample.example.pixmark&hl=en";
                        break;
                    default:
                        str = "com.example.passwordsecure.interaction&hl=en";
                        break;
                }
                Context ctx = adapter.context;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                // Each entry carries its own language parameter, which is appended to the id as it
                // stands. Without a handler for the market scheme, startActivity throws
                // ActivityNotFoundException, which is shown as a toast below.
                Uri uri = Uri.parse("market://details?id=" + str);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    ctx.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(ctx, ctx.getString(R.string.app_not_found), 0).show();
                }
                return;
            case 3:
                LibAboutUsFragment libAboutUsFragment = (LibAboutUsFragment) this.owner;
                AboutUsModel aboutUsModel = (AboutUsModel) this.extra;
                int i4 = LibAboutUsFragment.ZERO;
                Intrinsics.checkNotNullParameter(libAboutUsFragment, "this$0");
                Intrinsics.checkNotNullParameter(aboutUsModel, "$aboutUsModel");
                // Mail is sent only once viewModel is set. Otherwise the branch ends by
                // throwing.
                if (libAboutUsFragment.viewModel != null) {
                    FrameLayout rootLayout = (FrameLayout) libAboutUsFragment.findViewCached(R.id.rootLayout);
                    Context context = libAboutUsFragment.requireContext();
                    // emailSubject is a string resource id that is resolved at click time.
                    String string = libAboutUsFragment.getString(aboutUsModel.emailSubject);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(aboutUsModel.emailSubject)");
                    ViewUtils.sendFeedbackEmail(rootLayout, context, string);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 4:
                LibFeedbackFragment libFeedbackFragment = (LibFeedbackFragment) this.owner;
                Ref.ObjectRef emailSubjectRef = (Ref.ObjectRef) this.extra;
                int i5 = LibFeedbackFragment.ZERO;
                Intrinsics.checkNotNullParameter(libFeedbackFragment, "this$0");
                Intrinsics.checkNotNullParameter(emailSubjectRef, "$emailSubject");
                if (libFeedbackFragment.viewModel != null) {
                    FrameLayout rootLayout2 = (FrameLayout) libFeedbackFragment.findViewCached(R.id.rootLayout);
                    Intrinsics.checkNotNullExpressionValue(rootLayout2, "rootLayout");
                    Context context2 = libFeedbackFragment.requireContext();
                    // The subject is the spinner's current choice, a space, then the captured
                    // subject text. For example, "Bug" and "Crash" give "Bug Crash". A null
                    // selection becomes the text "null" through concatenation.
                    String str4 = ((Spinner) libFeedbackFragment.findViewCached(R.id.spnrFeedback)).getSelectedItem() + " " + ((String) emailSubjectRef.element);
                    Intrinsics.checkNotNullParameter(str4, "emailSubject");
                    ViewUtils.sendFeedbackEmail(rootLayout2, context2, str4);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 5:
                View view4 = (View) this.extra;
                LibOurAppsFragment libOurAppsFragment = (LibOurAppsFragment) this.owner;
                int i6 = LibOurAppsFragment.CLASS_ID_OUR_APPS;
                Intrinsics.checkNotNullParameter(view4, "$view");
                Intrinsics.checkNotNullParameter(libOurAppsFragment, "this$0");
                // backFragmentId is read at click time, not at construction.
                Navigation.findNavController(view4).navigate(libOurAppsFragment.backFragmentId, null);
                return;
            default:
                BaseTransientBottomBar baseTransientBottomBar = (Snackbar) this.owner;
                View.OnClickListener onClickListener = (View.OnClickListener) this.extra;
                baseTransientBottomBar.getClass();
                // The wrapped listener runs first. dismiss() is reached only if that listener
                // returns without throwing.
                onClickListener.onClick(view);
                baseTransientBottomBar.dismiss();
                return;
        }
    }

    /**
     * Although view comes first in this parameter list, the fields match the three-argument form:
     * owner is the fragment and extra is the view.
     */
    public MultiClickListener(View view, LibOurAppsFragment fragment) {
        this.kind = 5;
        this.extra = view;
        this.owner = fragment;
    }
}
