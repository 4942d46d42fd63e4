package app.symetro;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.FilmStripFragment;
import com.melvobex.mudit.dslate.fragments.SubMenuFragment;
import com.valnetra.lib.commonlibrary.fragments.HomeFragment;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatDelegate;

import app.listener.AnswerListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions runs.
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SymeTroSheet this$0 = (SymeTroSheet) target;
                int defaultState = SymeTroSheet.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Same flow as the first case in DispatchClickListener, but reports 6 instead of
                // 5.
                this$0.dismiss();
                AnswerListener answerListener = this$0.listener;
                if (answerListener != null) {
                    answerListener.onItemSelected(6, -1);
                    return;
                }
                return;
            }
            case 1: {
                FilmStripFragment this$0 = (FilmStripFragment) target;
                int defaultPage = FilmStripFragment.defaultPage;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Steps one page forward. This is the counterpart of the backward case in
                // DispatchClickListener.
                this$0.currentPage++;
                this$0.showPage(true);
                return;
            }
            case 2: {
                QuestionFragment this$0 = (QuestionFragment) target;
                int initialPosition = QuestionFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.speakQuestion();
                return;
            }
            case 3: {
                // This kind's target is the clicked screen's view itself rather than a fragment.
                View targetView = (View) target;
                int defaultScreenType = SubMenuFragment.DEFAULT_SCREEN_TYPE;
                Intrinsics.checkNotNullParameter(targetView, "$view");
                Navigation.findNavController(targetView).navigate(R.id.dashboardFragment, null);
                return;
            }
            case 4: {
                HomeFragment this$0 = (HomeFragment) target;
                int zero = HomeFragment.ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Passes 1 when the light theme button is checked and 2 otherwise.
                AppCompatDelegate.setDefaultNightMode(!((RadioButton) this$0.findViewCached(R.id.radioBtnThemeLight)).isChecked() ? 2 : 1);
                return;
            }
            case 5: {
                Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            // Any kind above 5 lands here.
            default: {
                ((TextInputLayout) target).refreshEndIconDrawableState();
                return;
            }
        }
    }
}
