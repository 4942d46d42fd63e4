/*
 * Builds four rows of canvas options in a bottom sheet and reports the user's picks to listener.
 * onViewCreated reads the chosen positions from the arguments and builds OptionItem lists from
 * resource arrays. It then gives each row its own OptionsAdapter, which draws the options as bars
 * or swatches and holds a reference to the listener.
 */
package app.symetro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvobex.mudit.dslate.R;

import java.util.ArrayList;
import java.util.List;

import app.listener.AnswerListener;
import app.ui.AppUtils;

/**
 * The canvas options sheet. Its arguments PencilWidthPos, EraserWidthPos, PencilColor and
 * CanvasColor are the positions marked as chosen. A chosen option closes the sheet and reports
 * (group, position) to listener: 1 pencil width, 2 eraser width, 3 pencil colour, 4 canvas colour.
 * Save reports 5 and share reports 6.
 */
public final class SymeTroSheet extends BottomSheetDialogFragment {
    /**
     * This position is marked when the sheet has no arguments. Bundle.getInt also yields 0 for a
     * missing key, so both cases mark the first option.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * The showing fragment sets this. It is read only when setOptions runs, so a value set after
     * onViewCreated never reaches the rows.
     */
    public AnswerListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_symetro_sheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = getArguments();
        int pencilWidthPos = args != null ? args.getInt("PencilWidthPos") : DEFAULT_STATE;
        int eraserWidthPos = args != null ? args.getInt("EraserWidthPos") : DEFAULT_STATE;
        int pencilColorPos = args != null ? args.getInt("PencilColor") : DEFAULT_STATE;
        int canvasColorPos = args != null ? args.getInt("CanvasColor") : DEFAULT_STATE;

        // Width options carry the stroke width in pixels: pencil widths are in dp, eraser widths
        // are plain pixels, as SketchFragment uses them.
        List<OptionItem> pencilWidths = new ArrayList<>();
        for (int width : getResources().getIntArray(R.array.pencil_width_arr)) {
            // Group 1 stores the dp value already converted to pixels, so the adapter can use it
            // as a bar height directly. For example, an entry of 4 becomes dpToPx(4).
            pencilWidths.add(new OptionItem(1, AppUtils.dpToPx(context, width)));
        }
        List<OptionItem> eraserWidths = new ArrayList<>();
        for (int width : getResources().getIntArray(R.array.eraser_width_arr)) {
            eraserWidths.add(new OptionItem(2, width));
        }
        // Pencil and canvas colours both come from canvas_color_arr.
        int[] colors = getResources().getIntArray(R.array.canvas_color_arr);
        List<OptionItem> pencilColors = new ArrayList<>();
        List<OptionItem> canvasColors = new ArrayList<>();
        // Each colour gets two items with the same value at the same position, so a colour sits at
        // the same position in the pencil row and the canvas row.
        for (int color : colors) {
            pencilColors.add(new OptionItem(3, color));
            canvasColors.add(new OptionItem(4, color));
        }

        // Each row keeps its own list and marked position. The position indexes that list, so a
        // value past its end marks nothing.
        setOptions((RecyclerView) view.findViewById(R.id.recyclerViewPencilWidth), pencilWidths, pencilWidthPos);
        setOptions((RecyclerView) view.findViewById(R.id.recyclerViewEraserWidth), eraserWidths, eraserWidthPos);
        setOptions((RecyclerView) view.findViewById(R.id.recyclerViewPencilColor), pencilColors, pencilColorPos);
        setOptions((RecyclerView) view.findViewById(R.id.recyclerViewCanvasColor), canvasColors, canvasColorPos);

        ((Button) view.findViewById(R.id.btnSave)).setOnClickListener(new DispatchClickListener(0, this));
        ((Button) view.findViewById(R.id.btnShare)).setOnClickListener(new ActionClickListener(0, this));

        // The sheet opens fully, so that each option can be tapped at once.
        BottomSheetBehavior<FrameLayout> behavior = ((BottomSheetDialog) requireDialog()).getBehavior();
        // With the collapsed state skipped, dragging the sheet down hides it instead of leaving it
        // half open.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Lays one row out horizontally and gives it a fresh adapter holding this sheet, the current
     * listener, the items and the marked position.
     */
    public final void setOptions(RecyclerView recyclerView, List<OptionItem> items, int selectedPosition) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new OptionsAdapter(this, listener, items, selectedPosition));
    }

    /**
     * One option of a group: a stroke width in pixels (groups 1 and 2) or a colour (groups 3 and
     * 4).
     */
    public static final class OptionItem {
        public final int group;
        public final int value;

        public OptionItem(int group, int value) {
            this.group = group;
            this.value = value;
        }
    }

    /**
     * Shows one group's options in a row, the chosen one marked. A click goes through
     * OptionClickListener kind 0.
     */
    public static final class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionHolder> {
        public final SymeTroSheet sheet;
        public final AnswerListener listener;
        public final List<OptionItem> items;
        /**
         * This is fixed for the adapter's life, so a click does not move the mark within this
         * adapter.
         */
        public final int selectedPosition;

        public OptionsAdapter(SymeTroSheet sheet, AnswerListener listener, List<OptionItem> items, int selectedPosition) {
            this.sheet = sheet;
            this.listener = listener;
            this.items = items;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public final OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_symetro_option, parent, false));
        }

        @Override
        public final void onBindViewHolder(OptionHolder holder, int position) {
            Context context = holder.itemView.getContext();
            OptionItem item = items.get(position);
            // The chosen option sits on a highlighted ground.
            if (position == selectedPosition) {
                AppUtils.setRoundedBackground(context, holder.optionLayout, ContextCompat.getColor(context, R.color.slate_option_selected), 8f);
            } else {
                holder.optionLayout.setBackground(null);
            }
            // A new drawable is made on each bind, so no holder shares or keeps another option's
            // shape or colour.
            GradientDrawable drawable = new GradientDrawable();
            // Both branches set the width and the height, so a recycled holder's old size never
            // carries over.
            ViewGroup.LayoutParams params = holder.viewOption.getLayoutParams();
            if (item.group <= 2) {
                // A bar as thick as the stroke.
                drawable.setColor(Color.DKGRAY);
                // For example, an option of value 12 draws a bar 32dp wide and 12 pixels high.
                params.width = AppUtils.dpToPx(context, 32);
                params.height = item.value;
            } else {
                // A swatch of the colour, outlined so that a white one still shows.
                drawable.setColor(item.value);
                drawable.setStroke(AppUtils.dpToPx(context, 1), Color.GRAY);
                drawable.setCornerRadius(AppUtils.dpToPx(context, 4));
                params.width = AppUtils.dpToPx(context, 32);
                params.height = AppUtils.dpToPx(context, 32);
            }
            // The changed params must be set back on the view before the new size is laid out.
            holder.viewOption.setLayoutParams(params);
            holder.viewOption.setBackground(drawable);
            // A new listener on each bind carries this adapter, the item and its position, and
            // replaces the one a recycled holder had.
            holder.optionLayout.setOnClickListener(new OptionClickListener(this, item, position));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        /**
         * Caches the row's frame, which takes the highlight and the click, and the inner view that
         * shows the option.
         */
        public static final class OptionHolder extends RecyclerView.ViewHolder {
            public final FrameLayout optionLayout;
            public final View viewOption;

            public OptionHolder(View itemView) {
                super(itemView);
                optionLayout = itemView.findViewById(R.id.optionLayout);
                viewOption = itemView.findViewById(R.id.viewOption);
            }
        }
    }
}
