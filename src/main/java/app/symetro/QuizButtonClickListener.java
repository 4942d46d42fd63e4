/*
 * Handles a QuizFragment button click by index: 0 moves currentPage back by one and redraws that
 * question through showQuestion(false), and any other index shows the results.
 */
package app.symetro;

import android.view.View;

import com.melvobex.mudit.dslate.fragments.QuizFragment;

public final class QuizButtonClickListener implements View.OnClickListener {
    public final QuizFragment fragment;
    public final int index;

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                fragment.currentPage--;
                fragment.showQuestion(false);
                return;
            }
            default: {
                fragment.showResults();
                return;
            }
        }
    }

    public QuizButtonClickListener(QuizFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
