/*
 * Drives the dashboard's quiz end to end in an 800x480 landscape configuration. Each test builds
 * DashboardActivityNew, clicks a category tile and then imgVwCategory7 to reach the QuizFragment,
 * and reads the current page from that fragment's listContainer. The helpers click option layouts,
 * the navigation arrows and the page-indicator list, and they drain the main looper after every
 * click so that fragment commits and view updates have landed before an assertion runs. Results
 * are read as drawable resource ids, texts and text-to-speech shadow state. The ctl field is the
 * only shared state: openQuiz assigns it, and close tears down the activity it holds.
 */
package com.melvobex.mudit.dslate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvobex.mudit.dslate.activity.DashboardActivityNew;
import com.melvobex.mudit.dslate.fragments.QuizFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.List;

import app.model.Question;
import app.symetro.QuestionFragment;
import app.util.ScreenItems;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class QuizTest {

    /**
     * The three arrays are indexed by option position 0..3 in the same order, so OPT[i], TXT[i]
     * and IMG[i] belong to one option; answer and check rely on this alignment and on there being
     * exactly four options.
     */
    static final int[] OPT = {R.id.layoutOption1, R.id.layoutOption2, R.id.layoutOption3, R.id.layoutOption4};
    static final int[] TXT = {R.id.txtVwOptionTxt1, R.id.txtVwOptionTxt2, R.id.txtVwOptionTxt3, R.id.txtVwOptionTxt4};
    static final int[] IMG = {R.id.imgVwOptionIcon1, R.id.imgVwOptionIcon2, R.id.imgVwOptionIcon3, R.id.imgVwOptionIcon4};

    /**
     * Null until openQuiz runs, so close only works in tests that opened a quiz; a second openQuiz
     * overwrites it.
     */
    ActivityController<DashboardActivityNew> ctl;

    /** Leftover activities would answer later tests' night-mode changes (AppCompat keeps every live one). */
    @After
    public void close() {
        // Walks the activity through pause, stop and destroy in lifecycle order, which also
        // destroys its fragments.
        ctl.pause().stop().destroy();
    }

    /**
     * Runs every task already queued on the main looper, so clicks have finished their navigation
     * and fragment transactions before the caller continues.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Goes through the nav host to its primary navigation fragment on every call, so after
     * recreate it returns the new quiz instead of a stale one; the cast throws if another
     * destination is showing.
     */
    QuizFragment quiz() {
        return (QuizFragment) ctl.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_dashboard)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Dashboard, the tile, then the sub menu's quiz icon. */
    QuizFragment openQuiz(int tile) {
        // setup() takes the activity through create, start, resume and visible, so the dashboard's
        // views can be clicked straight away.
        ctl = Robolectric.buildActivity(DashboardActivityNew.class).setup();
        // The tile is clicked first and the looper drained before imgVwCategory7 is looked up, so
        // the tile's navigation has completed before the second click.
        for (int id : new int[]{tile, R.id.imgVwCategory7}) {
            ctl.get().findViewById(id).performClick();
            idle();
        }
        return quiz();
    }

    /**
     * Returns whichever page sits in listContainer of the quiz's child manager: a QuestionFragment
     * while answering, the results page after Finish, which is why callers cast.
     */
    static Fragment page(QuizFragment f) {
        return f.getChildFragmentManager().findFragmentById(R.id.listContainer);
    }

    static void tap(QuizFragment f, int id) {
        f.requireView().findViewById(id).performClick();
        idle();
    }

    /** Chooses the right option (or the one after it) on the shown question; returns its position. */
    static int answer(QuizFragment f, boolean right) {
        QuestionFragment q = (QuestionFragment) page(f);
        // The correct option is found by the answer's id as a string among the comma-separated
        // option ids; the answer must be one of them, or indexOf returns -1.
        int pos = options(q).indexOf(String.valueOf(q.question.answer));
        // A wrong pick is the next position, wrapping around: correct at 3 gives wrong 0, correct
        // at 1 gives 2.
        int pick = right ? pos : (pos + 1) % 4;
        q.requireView().findViewById(OPT[pick]).performClick();
        idle();
        return pick;
    }

    /**
     * Options are stored as one comma-separated string of ids whose order is the on-screen
     * position order, matching OPT, TXT and IMG.
     */
    static List<String> options(QuestionFragment q) {
        return Arrays.asList(q.question.options.split(","));
    }

    static int bg(View v) {
        // Compares backgrounds by the resource id Robolectric recorded when the drawable was
        // loaded, not by pixels.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    static int badge(QuizFragment f, int pos) {
        RecyclerView rv = f.requireView().findViewById(R.id.recyclerViewItems);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this only reads badges that are visible in the list.
        return bg(rv.findViewHolderForAdapterPosition(pos).itemView);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void answersAreMarkedAndTheResultsAddUp() {
        QuizFragment f = openQuiz(R.id.imgVwTypeFruits);
        // 1007 is the screen type the fruits tile gives the quiz, the same value later passed to
        // ScreenItems.getItemName.
        assertEquals(1007, f.screenType);
        // The first page's engine is kept before answering, because the page's textToSpeech field
        // is read again after the answer.
        TextToSpeech asked = ((QuestionFragment) page(f)).textToSpeech;
        int right = answer(f, true);
        assertTrue(shadowOf(asked).isShutdown()); // the answer's speech releases the question's engine
        TextToSpeech said = ((QuestionFragment) page(f)).textToSpeech;
        View v = page(f).requireView();
        assertEquals(R.drawable.icon_success, bg(v.findViewById(OPT[right])));
        assertEquals("Correct!", text(v, R.id.txtVwResponse));
        // Answering disables the options, checked here through the first one, so a question cannot
        // be answered twice.
        assertFalse(v.findViewById(OPT[0]).isEnabled());
        // Badge 0 is the page indicator for question index 0.
        assertEquals(R.drawable.page_indicator_success, badge(f, 0));

        tap(f, R.id.imgVwNext);
        assertTrue(shadowOf(said).isShutdown()); // the question left releases its engine
        QuestionFragment q = (QuestionFragment) page(f);
        assertEquals(1, q.question.index);
        int wrong = answer(f, false);
        // Answering keeps the same page, so the fragment captured before the answer still shows
        // the marks.
        v = q.requireView();
        assertEquals(R.drawable.icon_failure, bg(v.findViewById(OPT[wrong])));
        // (wrong + 3) % 4 undoes the +1 in answer: correct at 3 gives wrong 0, and (0 + 3) % 4
        // brings back 3, which must be marked as the success.
        assertEquals(R.drawable.icon_success, bg(v.findViewById(OPT[(wrong + 3) % 4])));
        assertEquals("Wrong answer", text(v, R.id.txtVwResponse));
        assertEquals(R.drawable.page_indicator_failure, badge(f, 1));

        tap(f, R.id.txtVwFinishQuiz);
        v = page(f).requireView();
        // Only the two questions created so far are counted; one right and one wrong out of 2
        // gives the 50% score.
        assertEquals("Total questions: 2", text(v, R.id.txtVwTotalQues));
        assertEquals("Attempted: 2", text(v, R.id.txtVwAttemptedQues));
        assertEquals("Correct: 1", text(v, R.id.txtVwCorrectResp));
        assertEquals("Incorrect: 1", text(v, R.id.txtVwIncorrectResp));
        assertEquals("Score: 50%", text(v, R.id.txtVwScore));
        // quiz_response3 is the comment expected for a 50% score.
        assertEquals(f.getString(R.string.quiz_response3), text(v, R.id.txtVwComments));
    }

    @Test
    public void storedQuestionsKeepTheirAnswersThroughNavigationAndRecreation() {
        QuizFragment f = openQuiz(R.id.imgVwTypeFruits);
        // The first question is answered wrongly, and two Next taps create questions 2 and 3.
        int wrong = answer(f, false);
        tap(f, R.id.imgVwNext);
        // The second question's text is kept so that Prev can be shown to bring back the stored
        // question rather than a newly made one.
        String second = f.questions.get(1).text;
        tap(f, R.id.imgVwNext);
        tap(f, R.id.imgVwPrev);
        assertEquals(second, ((QuestionFragment) page(f)).question.text);
        // Moving back and forth added nothing: three questions exist after two Next taps, and Prev
        // reused index 1.
        assertEquals(3, f.questions.size());

        RecyclerView rv = f.requireView().findViewById(R.id.recyclerViewItems);
        // Tapping badge 0 jumps to the first question, whose stored selection must redraw its
        // failure mark and open its response panel.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View v = page(f).requireView();
        assertEquals(R.drawable.icon_failure, bg(v.findViewById(OPT[wrong])));
        assertEquals(View.VISIBLE, v.findViewById(R.id.responseLayout).getVisibility());

        // The texts are copied out before recreate, because f is discarded with the old activity.
        String[] texts = {f.questions.get(0).text, second, f.questions.get(2).text};
        ctl.recreate();
        idle();
        QuizFragment g = quiz();
        // A different instance proves that questions, selection and badges came back through
        // recreation, not through a kept fragment.
        assertNotSame(f, g);
        assertEquals(3, g.questions.size());
        for (int i = 0; i < 3; i++) assertEquals(texts[i], g.questions.get(i).text);
        // selectedOption holds the option position, the same 0..3 index that answer returned.
        assertEquals(wrong, g.questions.get(0).selectedOption);
        assertEquals(R.drawable.icon_failure, bg(page(g).requireView().findViewById(OPT[wrong])));
        assertEquals(R.drawable.page_indicator_failure, badge(g, 0));
        // The second question was visited but never answered, so its badge stays default.
        assertEquals(R.drawable.page_indicator_default, badge(g, 1));
    }

    /** Shows the question and checks the shown text, the spoken text and the option kind. */
    static void check(QuizFragment f, int type, String blankSpokenAs, boolean textOptions) {
        QuestionFragment q = (QuestionFragment) page(f);
        Question qu = q.question;
        assertEquals(type, qu.type);
        String shown = text(q.requireView(), R.id.txtVwQuestionTxt);
        // Placeholder markers must have been replaced in the shown text; the shown text is the
        // failure message.
        assertFalse(shown, shown.contains("[") || shown.contains("@"));
        assertTrue(shown, shown.contains(f.getString(R.string.txt_blank)));
        // The most recently created engine must be the one this page holds, which ties the spoken
        // text to this question.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertSame(tts, q.textToSpeech);
        // The init callback is fired by hand with SUCCESS, after which the page's spoken text can
        // be read from the shadow.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The spoken text is the shown text with the blank marker replaced by blankSpokenAs, for
        // example the answer item's name on a fruit question.
        assertEquals(shown.replace(f.getString(R.string.txt_blank), blankSpokenAs), shadowOf(tts).getLastSpokenText());
        List<String> ids = options(q);
        // For each position exactly one of the text and image views is visible, and the expected
        // text or image comes from ScreenItems using the question's category and that position's
        // option id.
        for (int i = 0; i < 4; i++) {
            View t = q.requireView().findViewById(TXT[i]), im = q.requireView().findViewById(IMG[i]);
            assertEquals(textOptions, t.getVisibility() == View.VISIBLE);
            assertEquals(!textOptions, im.getVisibility() == View.VISIBLE);
            int id = Integer.parseInt(ids.get(i));
            if (textOptions) assertEquals(ScreenItems.getOptionText(f.requireContext(), qu.category, id), ((TextView) t).getText().toString());
            else assertEquals(ScreenItems.getOptionImage(qu.category, id), shadowOf(((android.widget.ImageView) im).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void questionTextIsFilledAndSpokenAndOptionsSuitTheScreen() {
        QuizFragment f = openQuiz(R.id.imgVwTypeFruits);
        // On the fruits screen the blank is spoken as the answer item's name, looked up with
        // screen type 1007.
        String fruit = ScreenItems.getItemName(f.requireContext(), 1007, f.questions.get(0).answer);
        // false: this fruit question shows picture options.
        check(f, 101, fruit, false);

        f = openQuiz(R.id.imgVwTypeAlpha);
        // questionTypes is replaced before Next because the next question is built when the tap
        // navigates; the asserted type shows that it came from this array.
        f.questionTypes = new Integer[]{101};
        tap(f, R.id.imgVwNext);
        // On the letter screen, type 101 speaks the blank as the name of the answer at index 1
        // under screen type 1001, with text options.
        check(f, 101, ScreenItems.getItemName(f.requireContext(), 1001, f.questions.get(1).answer), true);
        f.questionTypes = new Integer[]{104};
        tap(f, R.id.imgVwNext);
        // With type 104 the blank is spoken as the txt_and string.
        check(f, 104, f.getString(R.string.txt_and), true);
        // "Which picture goes with the letter ...": pictures on a letter screen too
        f.questionTypes = new Integer[]{106};
        tap(f, R.id.imgVwNext);
        QuestionFragment q = (QuestionFragment) page(f);
        // optionFormat 0 goes with picture options even on the letter screen.
        assertEquals(0, q.question.optionFormat);
        assertEquals(View.VISIBLE, q.requireView().findViewById(IMG[0]).getVisibility());
        assertEquals(View.GONE, q.requireView().findViewById(TXT[0]).getVisibility());
    }
}
