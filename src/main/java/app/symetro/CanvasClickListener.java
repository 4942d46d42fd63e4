package app.symetro;

import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvobex.mudit.dslate.R;

/**
 * Index 0 selects the pencil. Any other value clears the drawing and resets the tools.
 */
public final class CanvasClickListener implements View.OnClickListener {
    public final SketchFragment fragment;
    public final int index;

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                SketchFragment sketchFragment = fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sketchFragment, "this$0");
                sketchFragment.setPencilSelected(true);
                return;
            }
            default: {
                SketchFragment sketchFragment = fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sketchFragment, "this$0");
                ((RelativeLayout) sketchFragment.findCachedViewById(R.id.canvasLayout)).removeAllViews();
                // The child views of canvasLayout and the stored palettes are both cleared for a
                // full reset.
                SparseArray sparseArray = sketchFragment.colorPalettes;
                kotlin.jvm.internal.Intrinsics.checkNotNull(sparseArray);
                sparseArray.clear();
                // Width positions return to pencil 1 and eraser 2 before the pencil is selected,
                // ending in the same tool state as index 0.
                sketchFragment.setPencilWidthPos(1);
                sketchFragment.setEraserWidthPos(2);
                sketchFragment.setPencilSelected(true);
                return;
            }
        }
    }

    public CanvasClickListener(SketchFragment sketchFragment, int i) {
        index = i;
        fragment = sketchFragment;
    }
}
