/*
 * Handles the eraser and settings buttons of SketchFragment. Mode 0 switches the fragment to the
 * eraser. Any other mode builds a new SymeTroSheet and hands it the fragment's current width and
 * color positions as arguments. It makes the fragment the sheet's listener, so choices return
 * through onItemSelected, and stores the sheet in pencilDialog so that onPause can dismiss it.
 */
package app.symetro;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class ToolClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final SketchFragment fragment;

    public ToolClickListener(SketchFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                fragment.setPencilSelected(false);
                break;
            default:
                fragment.pencilDialog = new SymeTroSheet();
                Bundle args = new Bundle();
                args.putInt("PencilWidthPos", fragment.pencilWidthPos);
                args.putInt("EraserWidthPos", fragment.eraserWidthPos);
                args.putInt("PencilColor", fragment.pencilColorPos);
                args.putInt("CanvasColor", fragment.canvasColorPos);
                fragment.pencilDialog.setArguments(args);
                fragment.pencilDialog.listener = fragment;
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                // The sheet has not been added yet, so its tag is null here.
                String tag = fragment.pencilDialog.getTag();
                // shows the sheet as a dialog by adding it through a new transaction
                fragment.pencilDialog.show(fragmentManager, tag);
        }
    }
}
