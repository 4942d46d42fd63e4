/*
 * One click listener that bundles seven unrelated button actions, choosing one by the kind fixed
 * at construction and casting the shared target to the type that case needs. Kind 0 closes a
 * SymeTroSheet and reports to its listener. Kind 1 moves a film strip forward. Kind 2 speaks a
 * question. Kind 3 navigates to the dashboard. Kind 4 switches the night mode. Kind 5 closes a
 * dialog, and any other kind refreshes a text field's end icon. A target that does not match its
 * kind fails with ClassCastException on the first click, not at construction.
 */
package app.symetro;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.FilmStripFragment;
import com.valnetra.lib.commonlibrary.fragments.HomeFragment;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatDelegate;

import app.listener.AnswerListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions runs.
    public final int kind;
    /**
     * Typed as Object and cast inside onClick, so its runtime type must match the case picked by
     * kind; kind 1, for example, needs a FilmStripFragment.
     */
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SymeTroSheet sheet = (SymeTroSheet) target;
                // The sheet is dismissed first, and a null listener means the click only closes
                // it.
                sheet.dismiss();
                AnswerListener answerListener = sheet.listener;
                if (answerListener != null) {
                    // Sends 6 as the first argument, where DispatchClickListener kind 0 sends 5
                    // for the same kind of sheet; the second argument is -1 in both.
                    answerListener.onItemSelected(6, -1);
                    return;
                }
                return;
            }
            case 1: {
                FilmStripFragment fragment = (FilmStripFragment) target;
                // The counter is raised before showPage(true) so that showPage works on the new
                // page; no upper bound is checked here.
                fragment.currentPage++;
                fragment.showPage(true);
                return;
            }
            case 2: {
                ((QuestionFragment) target).speakQuestion();
                return;
            }
            case 3: {
                View targetView = (View) target;
                Navigation.findNavController(targetView).navigate(R.id.dashboardFragment, null);
                return;
            }
            case 4: {
                HomeFragment fragment = (HomeFragment) target;
                // viewModel is read only for this check, so an unset property fails fast; the
                // throw after it is never reached because the intrinsic always throws.
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Light when the light theme button is checked, dark otherwise.
                AppCompatDelegate.setDefaultNightMode(!((RadioButton) fragment.findViewCached(R.id.radioBtnThemeLight)).isChecked() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                return;
            }
            case 5: {
                ((Dialog) target).dismiss();
                return;
            }
            // Catches every kind other than 0 to 5, negatives included.
            default: {
                ((TextInputLayout) target).refreshEndIconDrawableState();
                return;
            }
        }
    }
}
