/*
 * Shows an array of names as rounded, uniformly sized labels in a RecyclerView. A tapped label's
 * position is reported to the AnswerListener through an ItemClickListener in mode 0. The label at
 * selectedPosition is drawn bold and larger. Because selectedPosition is a plain public field, a
 * change to it only appears once the affected items are bound again.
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
import app.ui.AppUtils;

import com.melvobex.mudit.dslate.R;

public final class NameListAdapter extends RecyclerView.Adapter<NameListAdapter.NameViewHolder> {

    public final Context context;
    public final String[] items;
    public int selectedPosition;
    public final AnswerListener listener;
    public final int gap;
    public final int smallGap;
    public final int itemSize;
    public final int selectedSize;

    public NameListAdapter(Context context, String[] items, int selectedPosition, AnswerListener listener) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
        // Converted to pixels once here, so each bind reuses these values instead of converting
        // again.
        this.gap = AppUtils.dpToPx(context, 8f);
        this.smallGap = AppUtils.dpToPx(context, 4f);
        this.itemSize = AppUtils.dpToPx(context, 32f);
        this.selectedSize = AppUtils.dpToPx(context, 40f);
    }

    @NonNull
    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_names_layout, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NameViewHolder holder, int position) {
        String name = items[position];
        holder.label.setText(name);

        AppUtils.setRoundedBackground(context, holder.label, ContextCompat.getColor(context, R.color.tracing_bg_color), 8f);

        // A new listener per bind captures the position this holder now shows, since recycled
        // holders move between positions.
        holder.label.setOnClickListener(new ItemClickListener(position, 0, this));

        int targetSize = itemSize;
        int topMargin = smallGap;

        // The sizes balance out. An unselected label is 32 dp with 4 dp above and below, 40 dp in
        // all. The selected one is 40 dp with no vertical margin, so the row height stays the
        // same.
        if (selectedPosition == position) {
            holder.label.setTypeface(holder.label.getTypeface(), Typeface.BOLD);
            targetSize = selectedSize;
            topMargin = 0;
        } else {
            // Resetting to the default typeface is needed because a recycled holder may still
            // carry bold from an earlier selected binding.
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
        return items.length;
    }

    public static final class NameViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public NameViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.txtVwItemName);
        }
    }

}
