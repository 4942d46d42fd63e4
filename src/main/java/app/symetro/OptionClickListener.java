package app.symetro;

import android.view.View;

import java.util.List;

import app.model.Question;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor chosen decides the kind, so first, index and second always match the types cast
 * in onClick.
 */
public final class OptionClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions runs.
    public final int kind;
    public final Object first;
    public final int index;
    public final Object second;

    public OptionClickListener(SymeTroSheet.OptionsAdapter optionsAdapter, SymeTroSheet.OptionItem optionItem, int i) {
        this.kind = 0;
        this.first = optionsAdapter;
        this.second = optionItem;
        this.index = i;
    }

    public OptionClickListener(QuestionFragment questionFragment, int i, List list) {
        this.kind = 1;
        this.first = questionFragment;
        this.index = i;
        this.second = list;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SymeTroSheet.OptionsAdapter this$0 = (SymeTroSheet.OptionsAdapter) first;
                SymeTroSheet.OptionItem itemDetails = (SymeTroSheet.OptionItem) second;
                // The adapter position is reported together with the item's group.
                int position = index;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(itemDetails, "$itemDetails");
                this$0.sheet.dismiss();
                this$0.listener.onItemSelected(itemDetails.group, position);
                return;
            }
            default: {
                QuestionFragment this$0 = (QuestionFragment) first;
                // Index into optionsArr for the option the user tapped.
                int position = index;
                List optionsArr = (List) second;
                int initialPosition = QuestionFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(optionsArr, "$optionsArr");
                // The answer can only be shown once a question has been set on the fragment.
                Question question = this$0.question;
                Intrinsics.checkNotNull(question);
                this$0.showAnswerResult(position, question, optionsArr, true);
                return;
            }
        }
    }
}
