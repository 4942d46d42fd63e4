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

import androidx.fragment.app.Fragment;

import com.melvobex.mudit.dslate.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.listener.AnswerListener;
import app.model.Question;
import app.ui.TtsInitListener;
import app.ui.TtsManager;
import app.util.DefaultBufferTable;

/**
 * Shows one quiz question with four options and marks the chosen answer. It reports that answer to
 * answerListener and reads text aloud when TTS is enabled.
 */
public final class QuestionFragment extends Fragment {
    public static final int INITIAL_POSITION = 0;
    public Question question;
    public int position;
    public AnswerListener answerListener;
    public TextToSpeech textToSpeech;
    public LinkedHashMap<Integer, View> viewCache;

    @Override
    public final void A(Bundle bundle) {
        super.A(bundle);

        if (i != null) {
            // Both values are read only when i is present. If i is absent, position stays 0.
            question = i.getParcelable("Question");
            position = i.getInt("Position");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        m3.f_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_quiz_question, container, false);
    }

    @Override
    public final void C() {
        G = true;
        viewCache.clear();
    }

    @Override
    public final void L() {
        G = true;
        // The question is read aloud only while no option is chosen (-1), so returning to an
        // answered question stays silent.
        if (question.selectedOption == -1)
            speakQuestion();
    }

    @Override
    public final void M() {
        G = true;
        if (textToSpeech != null) {
            m3.f_2.b(textToSpeech);
            // Stops any speech still running from this fragment.
            textToSpeech.stop();
        }
    }

    public final View findViewCached(int key) {
        View result = viewCache.get(key);
        if (result == null) {
            View view = I;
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
    public final void N(View view) {
        m3.f_2.e(view, "view");
        if (question != null) {
            // category 1003 holds the Hindi questions
            boolean isHindi = question.category == 1003;

            String numberText = getString((isHindi) ?
                    R.string.ques_no_txt_hindi : R.string.ques_no_txt);
            m3.f_2.d(numberText, "if(questionDetails!!.cat…ing(R.string.ques_no_txt)");
            // The displayed number is 1-based: index 0 shows as "...1.".
            numberText += (question.index + 1) + ".";

            ((TextView) findViewCached(R.id.txtVwQuesNo)).setText(numberText);

            String questionString = question.text;

            // type 101: the part between the first and the last "@" is shown as a blank
            if(question.type == 101)
                if(t3.f_2.B(questionString, "@")) {
                    // The end index is the last "@" plus one because substring's end is exclusive.
                    // Both markers therefore fall inside the replaced span, e.g. "2 + @3@ = 5"
                    // replaces "@3@".
                    String replaceString = questionString.substring(
                            t3.f_2.F(questionString, "@", 0, false, 6),
                            t3.f_2.H(questionString, "@", 6) + 1);

                    questionString = t3.d.A(questionString,
                            replaceString,
                            getString(R.string.txt_blank));
                }

            ((TextView) findViewCached(R.id.txtVwQuestionTxt)).setText(questionString);
            // Format 1 shows text options and hides the icons. Every other value shows the icons.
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
            m3.f_2.b(options);
            String[] delimiters = {","};
            String delimiter = delimiters[0];
            List<String> optionList;
            // The delimiter is the fixed ",", so only this branch runs. The else branch is the
            // general form for an empty delimiter.
            if (delimiter.length() != 0) {
                t3.f_2.J(0);
                int end = t3.f_2.D(0, options, delimiter, false);
                if (end != -1) {
                    ArrayList<String> parts = new ArrayList<>(10);
                    optionList = parts;
                    int start = 0;
                    do {
                        // Empty pieces are kept: "3,,5" yields "3", "" and "5".
                        parts.add(options.subSequence(start, end).toString());
                        start = delimiter.length() + end;
                        end = t3.f_2.D(start, options, delimiter, false);
                    } while (end != -1);
                    // Text after the last comma becomes the final piece, so "3,7,1,9" gives four
                    // ids.
                    parts.add(options.subSequence(start, options.length()).toString());
                } else {
                    optionList = u3.n0_2.l(options.toString());
                }
            } else {
                t3.f_2.J(0);
                List delimiterList = Arrays.asList(delimiters);
                t3.a_2 ranges = new t3.a_2(options, 0, 0, new t3.e_2(delimiterList, false));
                s3.h_2 rangeSequence = new s3.h_2(ranges);
                ArrayList<String> parts = new ArrayList<>(e3.f_2.u(rangeSequence, 10));
                Iterator<Object> iterator = rangeSequence.iterator();
                while (iterator.hasNext()) {
                    q3.a_2 range = (q3.c_2) iterator.next();
                    parts.add(options.subSequence(range.d, range.e + 1).toString());
                }
                optionList = parts;
            }
            // The category, not question.type, selects the option text and image tables.
            int type = this.question.category;

            // At least four numeric ids are needed. A shorter list or a non-number throws here.
            if (isOptionIconUsed) {
                ((TextView) findViewCached(R.id.txtVwOptionTxt1))
                        .setText(DefaultBufferTable.getOptionText(S(),
                                type,
                                Integer.parseInt(optionList.get(0))));
                ((TextView) findViewCached(R.id.txtVwOptionTxt2))
                        .setText(DefaultBufferTable.getOptionText(S(),
                                type,
                                Integer.parseInt(optionList.get(1))));
                ((TextView) findViewCached(R.id.txtVwOptionTxt3))
                        .setText(DefaultBufferTable.getOptionText(S(),
                                type,
                                Integer.parseInt(optionList.get(2))));
                ((TextView) findViewCached(R.id.txtVwOptionTxt4))
                        .setText(DefaultBufferTable.getOptionText(S(),
                                type,
                                Integer.parseInt(optionList.get(3))));
            } else {
                ((ImageView) findViewCached(R.id.imgVwOptionIcon1))
                        .setImageResource(DefaultBufferTable.getOptionImage(
                                type,
                                Integer.parseInt(optionList.get(0))));

                ((ImageView) findViewCached(R.id.imgVwOptionIcon2))
                        .setImageResource(DefaultBufferTable.getOptionImage(
                                type,
                                Integer.parseInt(optionList.get(1))));

                ((ImageView) findViewCached(R.id.imgVwOptionIcon3))
                        .setImageResource(DefaultBufferTable.getOptionImage(
                                type,
                                Integer.parseInt(optionList.get(2))));
                ((ImageView) findViewCached(R.id.imgVwOptionIcon4))
                        .setImageResource(DefaultBufferTable.getOptionImage(
                                type,
                                Integer.parseInt(optionList.get(3))));
            }

            RelativeLayout[] optionLayoutList = new RelativeLayout[] {
                    (RelativeLayout) findViewCached(R.id.layoutOption1),
                    (RelativeLayout) findViewCached(R.id.layoutOption2),
                    (RelativeLayout) findViewCached(R.id.layoutOption3),
                    (RelativeLayout) findViewCached(R.id.layoutOption4)
            };

            // Layout x is tied to optionList entry x, so the two orders must match.
            for (int x = 0; x < optionLayoutList.length; x++)
                optionLayoutList[x].setOnClickListener(new OptionClickListener(this, x, optionList));

            ((ImageView) findViewCached(R.id.imgVwSpeak)).setOnClickListener(new ActionClickListener(2, this));

            // An answer chosen earlier is redrawn without speech. This also reports it to
            // answerListener again.
            if(question.selectedOption != -1)
                showAnswerResult(question.selectedOption, question, optionList, false);
        }
    }

    /**
     * Marks the clicked option right or wrong, highlights the correct one, disables all four and
     * reports a score of 1 or 0. clickedOption must be 0 to 3.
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

        // Options are compared by their parsed id, not by their position.
        if(Integer.parseInt(optionList.get(clickedOption))
                == questionDetails.answer) {
            clickedLayout.setBackgroundResource(R.drawable.icon_success);
            ((TextView) findViewCached(R.id.txtVwResponse)).setText(
                    getString((isHindi) ?
                            R.string.correct_txt_hindi : R.string.correct_txt));
            ((RelativeLayout) findViewCached(R.id.responseLayout)).setBackgroundColor(
                    z.a_2.a(S(), R.color.green_success));
            score = 1;
            if(speak)
                speak(getString((isHindi) ? R.string.correct_vo_hindi : R.string.correct_vo));
        } else {
            // If no option id equals the answer, position 0 is highlighted as correct.
            int correctPos = 0;
            for(int index=0; index<optionLayoutList.length; index++)
                if(Integer.parseInt(optionList.get(index)) == questionDetails.answer) {
                    correctPos = index;
                    break;
                }

            optionLayoutList[correctPos]
                    .setBackgroundResource(R.drawable.icon_success);

            clickedLayout.setBackgroundResource(R.drawable.icon_failure);

            ((TextView) findViewCached(R.id.txtVwResponse)).setText(
                    getString((isHindi) ?
                            R.string.incorrect_txt_hindi : R.string.incorrect_txt));
            ((RelativeLayout) findViewCached(R.id.responseLayout)).setBackgroundColor(
                    z.a_2.a(S(), R.color.red_error));
            score = 0;
            if(speak)
                speak(getString((isHindi) ? R.string.incorrect_vo_hindi : R.string.incorrect_vo));
        }

        // Disabling every option means a question can be answered only once.
        for(RelativeLayout checkLayout : optionLayoutList)
            checkLayout.setEnabled(false);

        ((RelativeLayout) findViewCached(R.id.responseLayout)).setVisibility(View.VISIBLE);

        // Reports the option position, not the option id.
        if(answerListener != null)
            answerListener.onAnswered(position, clickedOption, score);
    }

    public final void speak(String text) {
        // Earlier speech is stopped so two utterances do not overlap.
        if(textToSpeech != null)
            textToSpeech.stop();

        Context ctx = S();
        int category = question.category;

        try {
            m3.m<TextToSpeech> textToSpeechMetadata =
                    new m3.m<>();
            TtsManager ttsManager = TtsManager.getInstance(ctx);
            // An engine is created only when TTS is enabled and the text is not empty. The same
            // holder is passed to TtsInitListener.
            if(ttsManager.isTtsEnabled() && !text.equals("")) {
                textToSpeechMetadata.d =
                        new TextToSpeech(
                                ctx, new TtsInitListener(category, text, textToSpeechMetadata));
            }
            textToSpeech = textToSpeechMetadata.d;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure leaves the field null, so later stop() calls skip it.
            textToSpeech = null;
        }
    }

    public final void speakQuestion() {
        if(textToSpeech != null)
            textToSpeech.stop();

        Context ctx = S();
        String questionText = question.text;
        m3.f_2.b(questionText);
        try {
            boolean isHindi = (question.category == 1003);

            // drop the blank markers before the text is spoken
            switch (question.type) {
                // Only the '@' characters are removed, so the words between the markers are spoken
                // even though the screen shows a blank there.
                case 101:
                    questionText = t3.d.A(questionText, "@", "");
                    break;

                case 102:
                case 103:
                    String removeText = ctx.getString(R.string.txt_blank);
                    questionText = t3.d.A(questionText, removeText, "");
                    break;

                // Type 104 reads each blank as the word for "and" in the question's language.
                case 104:
                    String andText = (isHindi) ?
                            ctx.getString(R.string.txt_and_hindi) :
                            ctx.getString(R.string.txt_and);
                    String blankText = ctx.getString(R.string.txt_blank);
                    questionText = t3.d.A(questionText, blankText, andText);
                    break;
            }

            // Types not listed above are spoken as stored.
            try {
                m3.m<TextToSpeech> textToSpeechMetadata =
                        new m3.m<>();
                TtsManager ttsManager = TtsManager.getInstance(ctx);
                if(ttsManager.isTtsEnabled() && !questionText.equals("")) {
                    textToSpeechMetadata.d =
                            new TextToSpeech(ctx, new TtsInitListener(
                                    question.category, questionText, textToSpeechMetadata));
                }
                textToSpeech = textToSpeechMetadata.d;
            } catch (Exception e) {
                e.printStackTrace();
                textToSpeech = null;
            }
        } catch (Exception e) {
            // The outer catch covers the type rewriting. Like the inner catch, it leaves no engine
            // behind.
            e.printStackTrace();
            textToSpeech = null;
        }
    }

    public QuestionFragment() {
        // The cache map exists from construction, so findViewCached never meets a null map.
        viewCache = new LinkedHashMap<>();
    }
}
