/*
 * Renders a list of questions as numbered page indicators in a RecyclerView, using the same
 * layout, sizing and selection styling as NameListAdapter. Each label's background shows whether
 * its question is unanswered, answered with status 1, or answered otherwise. A tap reports the
 * position to the AnswerListener through PageClickListener. The adapter keeps the caller's list
 * reference, so changes to that list or to selectedPosition show only after the items are bound
 * again.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.AnswerListener;
import app.model.Question;
import app.ui.AppUtils;

import com.melvobex.mudit.dslate.R;

import java.util.ArrayList;

public final class PageIndicatorAdapter extends RecyclerView.Adapter<PageIndicatorAdapter.PageViewHolder> {

    public final Context context;
    public final ArrayList<Question> pages;
    public int selectedPosition;
    public final AnswerListener listener;
    public final int gap;
    public final int smallGap;
    public final int itemSize;
    public final int selectedSize;

    public PageIndicatorAdapter(Context context, ArrayList<Question> pages, int selectedPosition, AnswerListener listener) {
        this.context = context;
        this.pages = pages;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
        this.gap = AppUtils.dpToPx(context, 8f);
        this.smallGap = AppUtils.dpToPx(context, 4f);
        this.itemSize = AppUtils.dpToPx(context, 32f);
        this.selectedSize = AppUtils.dpToPx(context, 40f);
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_names_layout, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        Question question = pages.get(position);

        // The shown number comes from the question's own zero-based index, not the list position,
        // so a question with index 4 is labeled 5 wherever it sits.
        int number = question.index + 1;
        holder.label.setText(String.valueOf(number));

        holder.label.setOnClickListener(new PageClickListener(this, position));

        // -1 marks an unanswered question; otherwise the status decides success or failure.
        if (question.selectedOption == -1) {
            // Background and text color are both set in every branch, so a recycled label never
            // keeps the colors of another question.
            holder.label.setBackgroundResource(R.drawable.page_indicator_default);
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        } else {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.stroke_color));

            // Only status 1 counts as success; any other value of an answered question shows
            // failure.
            if (question.status == 1) {
                holder.label.setBackgroundResource(R.drawable.page_indicator_success);
            } else {
                holder.label.setBackgroundResource(R.drawable.page_indicator_failure);
            }
        }

        // Selected labels are 40 dp with no vertical margin, and others are 32 dp with 4 dp above
        // and below, so both take 40 dp of height.
        int targetSize = itemSize;
        int topMargin = smallGap;

        if (selectedPosition == position) {
            holder.label.setTypeface(holder.label.getTypeface(), Typeface.BOLD);
            targetSize = selectedSize;
            topMargin = 0;
        } else {
            // Passing null resets the typeface, clearing bold left behind by a recycled holder
            // that was selected before.
            holder.label.setTypeface(null, Typeface.NORMAL);
        }

        ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(targetSize, targetSize);

        layoutParams.setMargins(0, topMargin, gap, topMargin);

        holder.label.setPadding(gap, 0, gap, 0);
        holder.label.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.txtVwItemName);
        }
    }
}
