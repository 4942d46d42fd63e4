/*
 * Runs a multiple-choice quiz over the items of one screen category, one generated question per
 * page, with prev/next buttons and a page indicator list to move between pages. onCreate restores
 * or builds the pool of unused item indices, generateQuestion draws a random question type and an
 * unused item from that pool, and showQuestion stores the result at the current page.
 * showQuestionFragment shows that page in a child QuestionFragment, which reports answers back
 * through onAnswered. showResults hands the whole question list to a completion fragment. The
 * pool, the question list, the page and the finished flag go into the saved state so a recreated
 * fragment resumes where it left off.
 */
package com.melvobex.mudit.dslate.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvobex.mudit.dslate.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Random;

import app.symetro.DispatchClickListener;
import app.symetro.MultiClickListener;
import app.symetro.QuestionFragment;
import app.symetro.QuizButtonClickListener;
import app.symetro.QuizCompletionFragment;
import app.util.ScreenItems;
import app.listener.AnswerListener;
import app.model.Question;
import app.ui.AppUtils;
import app.ui.ImageSets;
import app.ui.list.PageIndicatorAdapter;

@SuppressLint("NotifyDataSetChanged")
public final class QuizFragment extends Fragment implements AnswerListener {

    /**
     * Maps view ids to views already found by findCachedViewById; it is cleared in onDestroyView
     * so views from a destroyed hierarchy are not handed out again.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Serves as both the first page number and the first item index.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Item indices not yet used as the subject of a question; generateQuestion removes one per
     * question, and an empty list means no more questions can be made.
     */
    public ArrayList<Integer> initialList;
    public int questionCount;
    public Integer[] questionTypes;
    /**
     * Generated questions indexed by page number.
     */
    public ArrayList<Question> questions;
    /**
     * The full range 0..questionCount-1, never shrunk, from which wrong answer choices are drawn.
     */
    public ArrayList<Integer> originalList;
    public PageIndicatorAdapter adapter;
    public String title;
    public int screenType;
    public int currentPage;
    public boolean quizFinished;

    public QuizFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            screenType = bundle.getInt("SCREEN_TYPE");
            title = bundle.getString("SCREEN_TITLE");
        }

        // Each restored field falls back to its default when there is no saved state, so a first
        // launch leaves the lists null and triggers the fresh setup below.
        currentPage = savedInstanceState != null ? savedInstanceState.getInt("CURRENT_PAGE", DEFAULT_INDEX) : DEFAULT_INDEX;
        initialList = savedInstanceState != null ? savedInstanceState.getIntegerArrayList("INITIAL_ARR_LIST") : null;
        originalList = savedInstanceState != null ? savedInstanceState.getIntegerArrayList("ORIGINAL_ARR_LIST") : null;
        questions = savedInstanceState != null ? savedInstanceState.getParcelableArrayList("QUESTIONS_LIST") : null;
        quizFinished = savedInstanceState != null && savedInstanceState.getBoolean("IS_QUIZ_FINISHED", false);
        // The restored pool decides whether a quiz is being resumed; the question list alone is
        // not checked.
        final boolean hasSavedState = initialList != null;

        // Screens 1001, 1002 and 1003 each have their own set of allowed question types; every
        // other screen shares one set.
        switch (screenType) {
            case 1001:
                questionTypes = ImageSets.ALPHABET_QUESTION_TYPES;
                break;
            case 1002:
                questionTypes = ImageSets.NUMBER_QUESTION_TYPES;
                break;
            case 1003:
                questionTypes = ImageSets.VARNAMALA_QUESTION_TYPES;
                break;
            default:
                questionTypes = ImageSets.OTHER_QUESTION_TYPES;
                break;
        }

        // questionCount is used both as the number of item indices and as the page bound for the
        // next button in showQuestionFragment.
        questionCount = ScreenItems.getQuestionCount(screenType, -1);

        if (!hasSavedState) {
            // Fresh quiz: every item index is still available for questions.
            questions = new ArrayList<>();
            initialList = new ArrayList<>(questionCount);
            originalList = new ArrayList<>(questionCount);
            int upper = questionCount;
            for (int index = DEFAULT_INDEX; index < upper; index++) {
                originalList.add(index);
                initialList.add(index);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Views cached from the old hierarchy must not outlive it.
        viewCache.clear();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        outState.putInt("CURRENT_PAGE", currentPage);
        outState.putIntegerArrayList("INITIAL_ARR_LIST", initialList);
        outState.putIntegerArrayList("ORIGINAL_ARR_LIST", originalList);
        outState.putParcelableArrayList("QUESTIONS_LIST", questions);
        outState.putBoolean("IS_QUIZ_FINISHED", quizFinished);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Wires the back, prev, next and finish controls to helper listener classes, whose integer
        // arguments select the action inside them.
        AppUtils.setRoundedBackground(requireActivity(), (RelativeLayout) findCachedViewById(R.id.contentLayout), Color.WHITE, 16.0F);

        ((ImageView) findCachedViewById(R.id.imgVwBack)).setOnClickListener(new MultiClickListener(1, this, view));
        ((ImageView) findCachedViewById(R.id.imgVwPrev)).setOnClickListener(new QuizButtonClickListener(this, 0));
        ((ImageView) findCachedViewById(R.id.imgVwNext)).setOnClickListener(new DispatchClickListener(4, this));
        ((TextView) findCachedViewById(R.id.txtVwFinishQuiz)).setOnClickListener(new QuizButtonClickListener(this, 1));

        // A finished quiz goes straight to the results screen on recreation instead of reopening a
        // question.
        if (quizFinished) {
            showResults();
        } else {
            // The adapter is still null here, so showQuestion only generates and shows the
            // question; the indicator list is set up just below from the same questions list and
            // current page.
            showQuestion(true);
            showQuestionFragment(true);
            Context context = requireContext();
            adapter = new PageIndicatorAdapter(context, questions, currentPage, this);
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerViewItems);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Looks the id up in viewCache first and falls back to findViewById on the fragment's root
     * view, caching any hit; it returns null when the view is not created yet or the id is not in
     * the layout.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap cache = viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }

    /**
     * A disabled arrow is dimmed to 40% opacity so the user can see it does nothing.
     */
    public final void updateNavButtons(boolean leftVisible, boolean rightVisible) {
        ((ImageView) findCachedViewById(R.id.imgVwPrev)).setEnabled(leftVisible);
        ((ImageView) findCachedViewById(R.id.imgVwPrev)).setAlpha((leftVisible ? 1.0F : 0.4F));
        ((ImageView) findCachedViewById(R.id.imgVwNext)).setEnabled(rightVisible);
        ((ImageView) findCachedViewById(R.id.imgVwNext)).setAlpha((rightVisible ? 1.0F : 0.4F));
    }

    /**
     * Builds one question from a random allowed type and a random unused item, or returns null
     * once every item has been used. For type 102 (before) on a 26-item screen, index 0 is
     * excluded, so if item 5 is picked the question names item 5 and the answer becomes 4. For
     * type 104 (between) the last two indices are excluded, so picking 3 names items 3 and 5 and
     * the answer is 4.
     */
    public final Question generateQuestion() {
        if (this.initialList.size() > 0) {
            Integer typeId = null;
            if (this.questionTypes != null) {
                int lastTypeIndex = this.questionTypes.length - 1;
                if (lastTypeIndex < 0) {
                    throw new IllegalArgumentException("-1");
                }
                // Picks one allowed question type uniformly at random; with no type set, typeId
                // stays null and the question text stays empty.
                int index = new Random(System.nanoTime()).nextInt(lastTypeIndex + 1);
                typeId = this.questionTypes[index];
            }

            Context context = requireContext();

            int screenType;

            String questionStr = "";
            if (typeId != null && typeId == 101) {
                screenType = this.screenType;
                // Screens 1001 and 1002 share one wording, 1003 and 1005 each have their own, and
                // all other screens use a third.
                questionStr = screenType != 1001 && screenType != 1002 ? (screenType != 1003 ? (screenType != 1005 ? context.getString(R.string.ques_where_is3) : context.getString(R.string.ques_where_is2)) : context.getString(R.string.ques_where_is4)) : context.getString(R.string.ques_where_is1);
            } else if (typeId != null && typeId == 102) {
                screenType = this.screenType;
                questionStr = screenType != 1003 ? context.getString(R.string.ques_what_comes_before) : context.getString(R.string.ques_what_comes_before2);
            } else if (typeId != null && typeId == 103) {
                screenType = this.screenType;
                questionStr = screenType != 1003 ? context.getString(R.string.ques_what_comes_after) : context.getString(R.string.ques_what_comes_after2);
            } else if (typeId != null && typeId == 104) {
                screenType = this.screenType;
                questionStr = screenType != 1003 ? context.getString(R.string.ques_what_comes_between) : context.getString(R.string.ques_what_comes_between2);
            } else if (typeId != null && typeId == 106) {
                screenType = this.screenType;
                questionStr = screenType != 1003 ? context.getString(R.string.ques_identify_item) : context.getString(R.string.ques_identify_item2);
            } else if (typeId != null && typeId == 105) {
                questionStr = context.getString(R.string.ques_odd_one_out);
            }

            // Items that have no neighbour in the asked direction cannot be used.
            ArrayList<Integer> itemNoArr = new ArrayList<>();
            // A copy is filtered so that the shared pool keeps items which are only unusable for
            // this one type.
            itemNoArr.addAll(this.initialList);
            int randomIndex;
            if (typeId != null && typeId == 102) {
                itemNoArr.remove(Integer.valueOf(DEFAULT_INDEX));
            } else if (typeId != null && typeId == 103) {
                itemNoArr.remove(Integer.valueOf(this.questionCount - 1));
            } else if (typeId != null && typeId == 104) {
                itemNoArr.remove(Integer.valueOf(this.questionCount - 1));
                itemNoArr.remove(Integer.valueOf(this.questionCount - 2));
            }

            int answerIndex;
            Question question;
            if (itemNoArr.size() > 0) {
                String categoryStr = getString(R.string.txt_category);
                // The wording holds a category placeholder that is swapped for the screen's
                // category word; a screen not listed below gets an empty string instead.
                if (questionStr.contains(categoryStr)) {
                    String oldText = getString(R.string.txt_category);
                    Context ctx = requireContext();
                    int num = this.screenType;
                    String screenText = "";
                    switch (num) {
                        case 1001:
                            screenText = ctx.getString(R.string.txt_alphabet);
                            break;
                        case 1002:
                            screenText = ctx.getString(R.string.txt_number);
                            break;
                        case 1003:
                            screenText = ctx.getString(R.string.txt_varnamala);
                            break;
                        case 1004:
                            screenText = ctx.getString(R.string.txt_shape);
                            break;
                        case 1007:
                            screenText = ctx.getString(R.string.txt_fruit);
                            break;
                        case 1008:
                            screenText = ctx.getString(R.string.txt_vegetable);
                            break;
                        case 1009:
                            screenText = ctx.getString(R.string.txt_animal);
                            break;
                        case 1010:
                            screenText = ctx.getString(R.string.txt_bird);
                            break;
                        case 1011:
                            screenText = ctx.getString(R.string.txt_vehicle);
                            break;
                        case 1005:
                            screenText = ctx.getString(R.string.txt_color);
                            break;
                        default:
                            break;
                    }

                    questionStr = questionStr.replace(oldText, screenText);
                }

                randomIndex = itemNoArr.size() - 1;
                int stepValue = 0;
                if (randomIndex < stepValue) {
                    throw new IllegalArgumentException("-1");
                }
                // Picks a random position in the filtered copy; the stepValue of 0 keeps the range
                // at 0..size-1.
                int itemNoVal = (new Random(System.nanoTime())).nextInt(randomIndex - stepValue + 1) + stepValue;
                answerIndex = itemNoArr.get(itemNoVal).intValue();

                // Removed by value, not by position, so the item is no longer available as a
                // subject for later questions.
                this.initialList.remove(Integer.valueOf(answerIndex));

                String itemName = ScreenItems.getItemName(requireContext(), this.screenType, answerIndex);
                String txtItem = getString(R.string.txt_item);
                if (questionStr.contains(txtItem)) {
                    questionStr = questionStr.replace(getString(R.string.txt_item), itemName);
                }

                if (typeId != null && typeId == 104) {
                    // For "between" questions the second named item is two places after the picked
                    // one, leaving the answer in the middle.
                    itemName = ScreenItems.getItemName(requireContext(), this.screenType, answerIndex + 2);
                    String txtItemBetween = getString(R.string.txt_item2);
                    if (questionStr.contains(txtItemBetween)) {
                        questionStr = questionStr.replace(getString(R.string.txt_item2), itemName);
                    }
                }

                // The correct answer is the neighbour of the picked item.
                switch (typeId) {
                    case 102:
                        answerIndex--;
                        break;
                    case 103:
                    case 104:
                        answerIndex++;
                        break;
                    default:
                        break;
                }

                question = new Question();
                question.index = this.currentPage;
                question.type = typeId;
                question.category = this.screenType;
                question.text = questionStr;

                // Pick three distinct wrong choices besides the answer.
                ArrayList<Integer> choices = new ArrayList<>();
                // The answer is always one of the four options.
                choices.add(answerIndex);
                int choiceCount = 0;
                // Draws indices from 0..originalList.size()-1 and keeps only ones that are neither
                // the answer nor already chosen, so the loop ends with exactly four distinct
                // options.
                while (choiceCount < 3) {
                    int lastIndex = this.originalList.size() - 1;
                    if (lastIndex < 0) {
                        throw new IllegalArgumentException("-1");
                    }
                    int choice = new Random(System.nanoTime()).nextInt(lastIndex + 1);
                    if (choice != answerIndex && !choices.contains(choice)) {
                        choices.add(choice);
                        choiceCount++;
                    }
                }

                Collections.shuffle(choices);
                // The shuffled options are stored as a comma-separated string such as "4,17,2,9",
                // with the answer at a random position.
                String choiceStr = String.valueOf(choices.get(0).intValue());
                int size = choices.size();
                for (int choiceIndex = 1; choiceIndex < size; choiceIndex++) {
                    choiceStr = choiceStr + "," + choices.get(choiceIndex).intValue();
                }

                question.options = choiceStr;
                screenType = this.screenType;
                // The format is 1 for types 102, 103 and 104, also 1 for types 101 and 105 on
                // screens 1001, 1002 and 1003, and 0 in every other case, including type 106.
                int mode = 1;
                if (typeId == 101) {
                    switch (screenType) {
                        case 1001:
                        case 1002:
                        case 1003:
                            break;
                        default:
                            mode = 0;
                            break;
                    }
                } else if (typeId != 102 && typeId != 103 && typeId != 104) {
                    if (typeId == 105) {
                        switch (screenType) {
                            case 1001:
                            case 1002:
                            case 1003:
                                break;
                            default:
                                mode = 0;
                                break;
                        }
                    } else {
                        mode = 0;
                    }
                }

                question.optionFormat = mode;
                question.answer = answerIndex;
                // -1 marks a question that has not been answered or scored yet.
                question.selectedOption = -1;
                question.status = -1;
                return question;
            } else {
                // Every unused item was excluded for the drawn type, so it tries again with a
                // fresh random type while leaving the pool unchanged.
                return generateQuestion();
            }
        } else {
            return null;
        }
    }

    /**
     * Generates a question only when the current page has none yet, so revisiting a page keeps its
     * earlier question and answer.
     */
    public final void showQuestion(boolean nextQuestion) {
        if (questions.size() <= currentPage) {
            Question question = generateQuestion();
            if (question != null) {
                // Reached only when currentPage is at least the list size, so this appends when
                // the page is the next one after the last question.
                questions.add(currentPage, question);
            }
        }
        showQuestionFragment(nextQuestion);
        // The indicator list is synced only once it exists; during onViewCreated it is still null
        // here.
        if (adapter != null) {
            adapter.selectedPosition = currentPage;
            adapter.notifyDataSetChanged();
            ((RecyclerView) findCachedViewById(R.id.recyclerViewItems)).scrollToPosition(currentPage);
        }
    }

    @Override
    public final void onItemSelected(int type, int nextPage) {
        // The direction of travel chooses the slide animation; selecting the page already shown
        // does nothing.
        int currPage = this.currentPage;
        if (currPage != nextPage) {
            boolean nextQuestion = currPage < nextPage;
            this.currentPage = nextPage;
            // Unlike showQuestion, this does not generate a question for the chosen page.
            this.showQuestionFragment(nextQuestion);
            this.adapter.selectedPosition = this.currentPage;
            this.adapter.notifyDataSetChanged();
        }

    }

    public final void showQuestionFragment(boolean nextQuestion) {
        // The first page disables prev and the page at questionCount-1 disables next; every other
        // page enables both.
        if (this.currentPage == DEFAULT_INDEX) {
            this.updateNavButtons(false, true);
        } else if (this.currentPage == this.questionCount - 1) {
            this.updateNavButtons(true, false);
        } else {
            this.updateNavButtons(true, true);
        }

        if (this.currentPage < this.questions.size()) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Bundle args = new Bundle();
            args.putInt("Position", this.currentPage);
            args.putParcelable("Question", questions.get(this.currentPage));
            QuestionFragment fragment = new QuestionFragment();
            // The child reports answers back to this fragment, which records them in onAnswered.
            fragment.answerListener = this;
            fragment.setArguments(args);
            if (nextQuestion) {
                transaction.setCustomAnimations(R.anim.next_in_trans, R.anim.next_out_trans, 0, 0);
            } else {
                transaction.setCustomAnimations(R.anim.prev_in_trans, R.anim.prev_out_trans, 0, 0);
            }

            // Replacing keeps only one question fragment in the container at a time.
            transaction.replace(R.id.listContainer, fragment);
            transaction.commit();
        } else {
            // No question could be generated for this page.
            --this.questionCount;
        }
    }

    public final void showResults() {
        // Set before anything else so a later save records the quiz as finished.
        quizFinished = true;
        ((ImageView) findCachedViewById(R.id.imgVwPrev)).setVisibility(View.INVISIBLE);
        ((ImageView) findCachedViewById(R.id.imgVwNext)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) findCachedViewById(R.id.layoutRecyclerView)).setVisibility(View.INVISIBLE);
        ((TextView) findCachedViewById(R.id.txtVwFinishQuiz)).setVisibility(View.GONE);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle args = new Bundle();
        // The results screen receives every question together with its chosen option and score.
        args.putParcelableArrayList("QUESTIONS_LIST", questions);
        Fragment fragment = new QuizCompletionFragment();
        fragment.setArguments(args);
        transaction.setCustomAnimations(R.anim.next_in_trans, R.anim.next_out_trans, 0, 0);
        transaction.replace(R.id.listContainer, fragment);
        transaction.commit();
    }

    @Override
    public final void onAnswered(int clickedPos, int option, int score) {
        // Records the chosen option and its score on the question for that page and refreshes the
        // indicator list; until then both stay at -1.
        Question question = this.questions.get(clickedPos);
        question.selectedOption = option;
        question.status = score;
        this.questions.set(clickedPos, question);
        this.adapter.notifyDataSetChanged();
    }
}
