/*
 * Handles a click for a SketchFragment by index: 0 selects the pencil, and any other index wipes
 * the canvas and puts the drawing tools back to their starting state.
 */
package app.symetro;

import android.view.View;
import android.widget.RelativeLayout;

import com.melvobex.mudit.dslate.R;

public final class CanvasClickListener implements View.OnClickListener {
    public final SketchFragment fragment;
    public final int index;

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                fragment.setPencilSelected(true);
                return;
            }
            default: {
                ((RelativeLayout) fragment.findCachedViewById(R.id.canvasLayout)).removeAllViews();
                fragment.colorPalettes.clear();
                fragment.setPencilWidthPos(1);
                fragment.setEraserWidthPos(2);
                fragment.setPencilSelected(true);
                return;
            }
        }
    }

    public CanvasClickListener(SketchFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
