/*
 * Shows the summary of a finished quiz from the question list passed in the arguments.
 * onViewCreated counts each question's status and turns the correct count into a whole-number
 * percentage. It writes five count lines through setResponseText, colors the header against a pass
 * mark of 50, and picks an emoji and a comment from score bands. Views are looked up through
 * viewCache, which onDestroyView clears.
 */
package app.symetro;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melvobex.mudit.dslate.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.model.Question;

public final class QuizCompletionFragment extends Fragment {

    public ArrayList<Question> questions;
    public LinkedHashMap<Integer, View> viewCache;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The list is read only when arguments are present. onViewCreated indexes the list and
            // divides by its size.
            questions = getArguments().getParcelableArrayList("QUESTIONS_LIST");
        }
    }

    public final View findViewCached(int key) {
        View result = viewCache.get(key);
        if (result == null) {
            View view = getView();
            if (view == null) return null;
            result = view.findViewById(key);
            if (result != null) viewCache.put(key, result);
        }
        return result;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A status of -1 is unattempted, 0 is incorrect and 1 is correct. Any other value is
        // counted in none of these, yet still counts as attempted.
        int correct = 0, attempted, incorrect = 0, unattempted = 0;
        for (int i = 0; i < questions.size(); i++) {
            int status = questions.get(i).status; // question status
            if (status == -1)
                unattempted++;
            else if(status == 0)
                incorrect++;
            else if(status == 1)
                correct++;
        }

        // Multiplying before dividing keeps the percentage. With integer division 2 correct out of
        // 3 gives 200 / 3 = 66, while dividing first would give 0. An empty list throws
        // ArithmeticException here.
        int marks = (int) (correct * 100 / questions.size());
        // Attempted is everything not marked -1, so it can exceed correct plus incorrect.
        attempted = questions.size() - unattempted;

        setResponseText(R.string.quiz_response_text1, questions.size(),
                "", (TextView) findViewCached(R.id.txtVwTotalQues));

        setResponseText(R.string.quiz_response_text2, attempted,
                "", (TextView) findViewCached(R.id.txtVwAttemptedQues));

        setResponseText(R.string.quiz_response_text3, correct,
                "", (TextView) findViewCached(R.id.txtVwCorrectResp));

        setResponseText(R.string.quiz_response_text4, incorrect,
                "", (TextView) findViewCached(R.id.txtVwIncorrectResp));

        setResponseText(R.string.quiz_response_text5, marks,
                "%", (TextView) findViewCached(R.id.txtVwScore));

        ((TextView) findViewCached(R.id.txtVwHeader)).setTextColor(
                ContextCompat.getColor(requireContext(), (marks >= 50) ?
                        R.color.green_success : R.color.red_error));

        // The bands are 100, 75 to 99, 50 to 74, 33 to 49, and below 33. For example, 66 falls
        // into the third band and shows emoji_ok.
        if (marks == 100) {
            ((TextView) findViewCached(R.id.txtVwEmoji)).setText(getString(R.string.emoji_perfect));
            ((TextView) findViewCached(R.id.txtVwComments)).setText(getString(R.string.quiz_response1));

        } else if (marks >= 75) {
            ((TextView) findViewCached(R.id.txtVwEmoji)).setText(getString(R.string.emoji_good));
            ((TextView) findViewCached(R.id.txtVwComments)).setText(getString(R.string.quiz_response2));

        } else if (marks >= 50) {
            ((TextView) findViewCached(R.id.txtVwEmoji)).setText(getString(R.string.emoji_ok));
            ((TextView) findViewCached(R.id.txtVwComments)).setText(getString(R.string.quiz_response3));

        } else if (marks >= 33) {
            ((TextView) findViewCached(R.id.txtVwEmoji)).setText(getString(R.string.emoji_sad));
            ((TextView) findViewCached(R.id.txtVwComments)).setText(getString(R.string.quiz_response4));

        } else {
            ((TextView) findViewCached(R.id.txtVwEmoji)).setText(getString(R.string.emoji_poor));
            ((TextView) findViewCached(R.id.txtVwComments)).setText(getString(R.string.quiz_response5));
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setResponseText(int stringRes, int count, String percentage, TextView txtVw) {
        final String htmlText = getString(stringRes) + " <b>" + count + "</b>";
        String responseText;

        // API 24 and later take the two-argument Html.fromHtml. Older versions use the
        // single-argument one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            responseText = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY).toString();

        } else {
            responseText = Html.fromHtml(htmlText).toString();
        }

        txtVw.setText(responseText + percentage);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_completion, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * The cache is created here so that findViewCached works as soon as the view exists.
     */
    public QuizCompletionFragment() {
        viewCache = new LinkedHashMap<>();
    }
}
