/*
 * Handles a tap on one answer option, in one of two setups fixed by the constructor used. The
 * fields first, second and index hold a different pair of objects in each setup. In an options
 * sheet it dismisses the sheet and reports the option's group and position. In a question screen
 * it shows whether the tapped option is the right answer.
 */
package app.symetro;

import android.view.View;

import java.util.List;

import app.model.Question;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions runs.
    public final int kind;
    public final Object first;
    public final int index;
    public final Object second;

    /**
     * Sheet setup: first is the adapter, second is the tapped option item and index is its
     * position.
     */
    public OptionClickListener(SymeTroSheet.OptionsAdapter optionsAdapter, SymeTroSheet.OptionItem optionItem, int index) {
        this.kind = 0;
        this.first = optionsAdapter;
        this.second = optionItem;
        this.index = index;
    }

    /**
     * Question setup: first is the fragment, second is the option list and index is the tapped
     * position in it.
     */
    public OptionClickListener(QuestionFragment questionFragment, int index, List list) {
        this.kind = 1;
        this.first = questionFragment;
        this.index = index;
        this.second = list;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SymeTroSheet.OptionsAdapter adapter = (SymeTroSheet.OptionsAdapter) first;
                SymeTroSheet.OptionItem item = (SymeTroSheet.OptionItem) second;
                adapter.sheet.dismiss();
                // The sheet's adapter listener gets the option's group along with the tapped
                // position.
                adapter.listener.onItemSelected(item.group, index);
                return;
            }
            default: {
                QuestionFragment fragment = (QuestionFragment) first;
                List optionsArr = (List) second;
                Question question = fragment.question;
                // A null question throws NullPointerException here, before any result is shown.
                Intrinsics.checkNotNull(question);
                // index is the position in optionsArr of the option the user tapped.
                fragment.showAnswerResult(index, question, optionsArr, true);
                return;
            }
        }
    }
}
