/*
 * Shows one four-option question, marks the chosen answer and speaks the question or the result
 * aloud. onCreate reads the question and its position from the arguments. onViewCreated fills in
 * the number, the text and the options (as text or as images) and attaches the click listeners.
 * showAnswerResult colors the chosen and correct options, disables all four and reports the score
 * to answerListener. A question whose selectedOption is not -1 counts as answered: its result is
 * redrawn without speech, and onStart does not read it out.
 */
package app.symetro;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melvobex.mudit.dslate.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.listener.AnswerListener;
import app.model.Question;
import app.ui.TtsInitListener;
import app.ui.TtsManager;
import app.util.ScreenItems;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class QuestionFragment extends Fragment {
    public Question question;
    public int position;
    public AnswerListener answerListener;
    public TextToSpeech textToSpeech;
    /**
     * Maps view ids to views found under the fragment's root. It is filled lazily by
     * findViewCached and emptied in onDestroyView, so views from a destroyed layout are not handed
     * out for the next one.
     */
    public LinkedHashMap<Integer, View> viewCache;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getArguments() != null) {
            // Both values are read only when arguments are present. Without them, position stays 0.
            question = getArguments().getParcelable("Question");
            position = getArguments().getInt("Position");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_question, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // -1 is the unanswered state that onViewCreated also checks, so a question that already
        // has an answer is not read out again when the fragment restarts.
        if (question.selectedOption == -1)
            speakQuestion();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops any speech when the fragment leaves the screen; the next speak or speakQuestion
        // call replaces this engine with a new one.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

    /**
     * Returns the view for an id from viewCache, or else finds it under getView() and caches it.
     * It returns null while the fragment has no view. A failed lookup is not cached, so that id is
     * searched again on every call.
     */
    public final View findViewCached(int key) {
        View result = viewCache.get(key);
        if (result == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            result = view.findViewById(key);
            if (result != null) {
                viewCache.put(key, result);
            }
        }
        return result;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // With no question, nothing is filled in and no listeners are attached.
        if (question != null) {
            // category 1003 holds the Hindi questions
            boolean isHindi = question.category == 1003;

            String numberText = getString((isHindi) ?
                    R.string.ques_no_txt_hindi : R.string.ques_no_txt);
            // index is zero-based, so index 4 gives the localized prefix followed by "5.".
            numberText += (question.index + 1) + ".";

            ((TextView) findViewCached(R.id.txtVwQuesNo)).setText(numberText);

            String questionString = question.text;

            // type 101: the part between the first and the last "@" is shown as a blank
            if(question.type == 101)
                if(questionString.contains("@")) {
                    // The span runs from the first "@" to the last one inclusive, so "2 + @3@ = 5"
                    // yields "@3@" and shows "2 + " blank " = 5". With a single "@", only that
                    // character is replaced, and replace swaps every occurrence of the span.
                    String replaceString = questionString.substring(
                            questionString.indexOf("@"),
                            questionString.lastIndexOf("@") + 1);

                    questionString = questionString.replace(
                            replaceString,
                            getString(R.string.txt_blank));
                }

            ((TextView) findViewCached(R.id.txtVwQuestionTxt)).setText(questionString);
            // optionFormat 1 shows the four options as text with the icons hidden; any other value
            // shows icons and hides the text views.
            boolean isOptionIconUsed = (question.optionFormat == 1);

            ((ImageView) findViewCached(R.id.imgVwOptionIcon1)).setVisibility((isOptionIconUsed) ? View.GONE : View.VISIBLE);
            ((TextView) findViewCached(R.id.txtVwOptionTxt1)).setVisibility((isOptionIconUsed) ? View.VISIBLE : View.GONE);

            ((ImageView) findViewCached(R.id.imgVwOptionIcon2)).setVisibility((isOptionIconUsed) ? View.GONE : View.VISIBLE);
            ((TextView) findViewCached(R.id.txtVwOptionTxt2)).setVisibility((isOptionIconUsed) ? View.VISIBLE : View.GONE);

            ((ImageView) findViewCached(R.id.imgVwOptionIcon3)).setVisibility((isOptionIconUsed) ? View.GONE : View.VISIBLE);
            ((TextView) findViewCached(R.id.txtVwOptionTxt3)).setVisibility((isOptionIconUsed) ? View.VISIBLE : View.GONE);

            ((ImageView) findViewCached(R.id.imgVwOptionIcon4)).setVisibility((isOptionIconUsed) ? View.GONE : View.VISIBLE);
            ((TextView) findViewCached(R.id.txtVwOptionTxt4)).setVisibility((isOptionIconUsed) ? View.VISIBLE : View.GONE);

            // split the comma separated option ids
            String options = question.options;
            // Throws NullPointerException if the question has no option string.
            Intrinsics.checkNotNull(options);
            String[] delimiters = {","};
            String delimiter = delimiters[0];
            List<String> optionList;
            // The delimiter here is always ",", so this branch does the split by hand. For
            // "3,7,1,9" it adds "3", "7" and "1" inside the loop and "9" after it. Empty pieces
            // are kept ("3,,1" gives "3", "", "1"), and a string with no comma becomes a
            // one-element list.
            if (delimiter.length() != 0) {
                int end = options.indexOf(delimiter);
                if (end != -1) {
                    ArrayList<String> parts = new ArrayList<>(10);
                    optionList = parts;
                    int start = 0;
                    do {
                        parts.add(options.subSequence(start, end).toString());
                        start = delimiter.length() + end;
                        end = options.indexOf(delimiter, start);
                    } while (end != -1);
                    parts.add(options.subSequence(start, options.length()).toString());
                } else {
                    optionList = Collections.singletonList(options.toString());
                }
            } else {
                // Kotlin's own split takes the general form: an empty delimiter matches at every position.
                ArrayList<String> parts = new ArrayList<>(StringsKt.split(options, delimiters, false, 0));
                optionList = parts;
            }
            // The question category is the key that ScreenItems uses to map option ids to texts or
            // images.
            int type = this.question.category;

            // optionList needs at least four entries that parse as integers. Fewer throws
            // IndexOutOfBoundsException, and a non-numeric entry throws NumberFormatException.
            if (isOptionIconUsed) {
                ((TextView) findViewCached(R.id.txtVwOptionTxt1))
                        .setText(ScreenItems.getOptionText(requireContext(),
                                type,
                                Integer.parseInt(optionList.get(0))));
                ((TextView) findViewCached(R.id.txtVwOptionTxt2))
                        .setText(ScreenItems.getOptionText(requireContext(),
                                type,
                                Integer.parseInt(optionList.get(1))));
                ((TextView) findViewCached(R.id.txtVwOptionTxt3))
                        .setText(ScreenItems.getOptionText(requireContext(),
                                type,
                                Integer.parseInt(optionList.get(2))));
                ((TextView) findViewCached(R.id.txtVwOptionTxt4))
                        .setText(ScreenItems.getOptionText(requireContext(),
                                type,
                                Integer.parseInt(optionList.get(3))));
            } else {
                ((ImageView) findViewCached(R.id.imgVwOptionIcon1))
                        .setImageResource(ScreenItems.getOptionImage(
                                type,
                                Integer.parseInt(optionList.get(0))));

                ((ImageView) findViewCached(R.id.imgVwOptionIcon2))
                        .setImageResource(ScreenItems.getOptionImage(
                                type,
                                Integer.parseInt(optionList.get(1))));

                ((ImageView) findViewCached(R.id.imgVwOptionIcon3))
                        .setImageResource(ScreenItems.getOptionImage(
                                type,
                                Integer.parseInt(optionList.get(2))));
                ((ImageView) findViewCached(R.id.imgVwOptionIcon4))
                        .setImageResource(ScreenItems.getOptionImage(
                                type,
                                Integer.parseInt(optionList.get(3))));
            }

            RelativeLayout[] optionLayoutList = new RelativeLayout[] {
                    (RelativeLayout) findViewCached(R.id.layoutOption1),
                    (RelativeLayout) findViewCached(R.id.layoutOption2),
                    (RelativeLayout) findViewCached(R.id.layoutOption3),
                    (RelativeLayout) findViewCached(R.id.layoutOption4)
            };

            // Each layout's listener gets its position 0 to 3 along with the split list, so a
            // click can be matched to its option id.
            for (int x = 0; x < optionLayoutList.length; x++)
                optionLayoutList[x].setOnClickListener(new OptionClickListener(this, x, optionList));

            ((ImageView) findViewCached(R.id.imgVwSpeak)).setOnClickListener(new ActionClickListener(2, this));

            // For an already answered question the result is drawn again without speech, and
            // answerListener is called again with the same position, option and score.
            if(question.selectedOption != -1)
                showAnswerResult(question.selectedOption, question, optionList, false);
        }
    }

    /**
     * clickedOption is an index from 0 to 3 into both the layouts and optionList. The answer is
     * correct when the option id at that index equals questionDetails.answer. The method draws the
     * result, locks the options and reports a score of 1 or 0 with this fragment's position.
     */
    public final void showAnswerResult(int clickedOption, Question questionDetails, List<String> optionList, boolean speak) {
        boolean isHindi = questionDetails.category == 1003;
        int score;
        RelativeLayout[] optionLayoutList = new RelativeLayout[] {
                (RelativeLayout) findViewCached(R.id.layoutOption1),
                (RelativeLayout) findViewCached(R.id.layoutOption2),
                (RelativeLayout) findViewCached(R.id.layoutOption3),
                (RelativeLayout) findViewCached(R.id.layoutOption4)
        };

        RelativeLayout clickedLayout = optionLayoutList[clickedOption];

        if(Integer.parseInt(optionList.get(clickedOption))
                == questionDetails.answer) {
            clickedLayout.setBackgroundResource(R.drawable.icon_success);
            ((TextView) findViewCached(R.id.txtVwResponse)).setText(
                    getString((isHindi) ?
                            R.string.correct_txt_hindi : R.string.correct_txt));
            ((RelativeLayout) findViewCached(R.id.responseLayout)).setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.green_success));
            score = 1;
            if(speak)
                speak(getString((isHindi) ? R.string.correct_vo_hindi : R.string.correct_vo));
        } else {
            // Finds which option holds the correct id so it can be shown even after a wrong
            // choice. If no id matches, correctPos stays 0.
            int correctPos = 0;
            for(int index=0; index<optionLayoutList.length; index++)
                if(Integer.parseInt(optionList.get(index)) == questionDetails.answer) {
                    correctPos = index;
                    break;
                }

            optionLayoutList[correctPos]
                    .setBackgroundResource(R.drawable.icon_success);

            // Set after the success background, so the clicked option shows failure even when no
            // id matched and option 0 was also the one clicked.
            clickedLayout.setBackgroundResource(R.drawable.icon_failure);

            ((TextView) findViewCached(R.id.txtVwResponse)).setText(
                    getString((isHindi) ?
                            R.string.incorrect_txt_hindi : R.string.incorrect_txt));
            ((RelativeLayout) findViewCached(R.id.responseLayout)).setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.red_error));
            score = 0;
            if(speak)
                speak(getString((isHindi) ? R.string.incorrect_vo_hindi : R.string.incorrect_vo));
        }

        // Disabling all four options means only the first choice is scored for this view.
        for(RelativeLayout checkLayout : optionLayoutList)
            checkLayout.setEnabled(false);

        ((RelativeLayout) findViewCached(R.id.responseLayout)).setVisibility(View.VISIBLE);

        if(answerListener != null)
            answerListener.onAnswered(position, clickedOption, score);
    }

    /**
     * Shuts down the previous engine, then builds a new TextToSpeech only when TtsManager reports
     * audio enabled and the text is not empty; otherwise textToSpeech ends up null. Any exception
     * also leaves it null, and the error is printed.
     */
    public final void speak(String text) {
        if(textToSpeech != null)
            textToSpeech.shutdown();

        Context ctx = requireContext();
        int category = question.category;

        try {
            // The holder is passed to TtsInitListener before the new engine is stored in it, so
            // the listener can reach that engine once it exists.
            Ref.ObjectRef<TextToSpeech> ttsHolder =
                    new Ref.ObjectRef<>();
            TtsManager ttsManager = TtsManager.getInstance(ctx);
            if(TtsManager.isAudioEnabled() && !text.equals("")) {
                ttsHolder.element =
                        new TextToSpeech(
                                ctx, new TtsInitListener(category, text, ttsHolder));
            }
            textToSpeech = ttsHolder.element;
        } catch (Exception e) {
            e.printStackTrace();
            textToSpeech = null;
        }
    }

    /**
     * Works like speak, but first adapts the question text by type so the blank markers are not
     * read aloud.
     */
    public final void speakQuestion() {
        if(textToSpeech != null)
            textToSpeech.shutdown();

        Context ctx = requireContext();
        String questionText = question.text;
        Intrinsics.checkNotNull(questionText);
        try {
            boolean isHindi = (question.category == 1003);

            // drop the blank markers before the text is spoken
            switch (question.type) {
                case 101:
                    // Only the markers go, so the blank's content is spoken: "2 + @3@ = 5" becomes
                    // "2 + 3 = 5".
                    questionText = questionText.replace("@", "");
                    break;

                case 102:
                // The localized blank text is removed, so nothing is spoken in its place.
                case 103:
                    String removeText = ctx.getString(R.string.txt_blank);
                    questionText = questionText.replace(removeText, "");
                    break;

                case 104:
                    String andText = (isHindi) ?
                            ctx.getString(R.string.txt_and_hindi) :
                            ctx.getString(R.string.txt_and);
                    String blankText = ctx.getString(R.string.txt_blank);
                    // The blank is spoken as the word "and", in Hindi for category 1003. Any other
                    // type is spoken unchanged.
                    questionText = questionText.replace(blankText, andText);
                    break;
            }

            try {
                Ref.ObjectRef<TextToSpeech> ttsHolder =
                        new Ref.ObjectRef<>();
                TtsManager ttsManager = TtsManager.getInstance(ctx);
                if(TtsManager.isAudioEnabled() && !questionText.equals("")) {
                    ttsHolder.element =
                            new TextToSpeech(ctx, new TtsInitListener(
                                    question.category, questionText, ttsHolder));
                }
                textToSpeech = ttsHolder.element;
            } catch (Exception e) {
                e.printStackTrace();
                textToSpeech = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            textToSpeech = null;
        }
    }

    /**
     * The cache is created here so that findViewCached works from its very first call.
     */
    public QuestionFragment() {
        viewCache = new LinkedHashMap<>();
    }
}
