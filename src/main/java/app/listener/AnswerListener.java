/*
 * Declares the callback interface through which fragments receive selections and answers.
 */
package app.listener;

/**
 * What a list, question or options sheet reports to the fragment that shows it: a selection (a page,
 * an item or a tool action with its position) and an answered question.
 */
public interface AnswerListener {
    void onItemSelected(int type, int position);

    void onAnswered(int position, int option, int score);
}
