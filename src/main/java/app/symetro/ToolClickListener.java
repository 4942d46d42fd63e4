package app.symetro;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by two tool buttons. Mode 0 switches the sketch to the eraser, and any
 * other mode opens the canvas options sheet.
 */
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
                SketchFragment fragment = this.fragment;
                int defaultPos = SketchFragment.DEFAULT_POS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.setPencilSelected(false);
                break;
            default:
                fragment = this.fragment;
                defaultPos = SketchFragment.DEFAULT_POS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A new sheet is built on every click, so it always opens with the fragment's
                // current width and color positions. They are passed under these four keys.
                fragment.pencilDialog = new SymeTroSheet();
                Bundle args = new Bundle();
                args.putInt("PencilWidthPos", fragment.pencilWidthPos);
                args.putInt("EraserWidthPos", fragment.eraserWidthPos);
                args.putInt("PencilColor", fragment.pencilColorPos);
                args.putInt("CanvasColor", fragment.canvasColorPos);
                Fragment sheet = (Fragment) fragment.pencilDialog;
                Intrinsics.checkNotNull(sheet);
                sheet.setArguments(args);
                ((SymeTroSheet) fragment.pencilDialog).listener = fragment;
                sheet = (Fragment) fragment.pencilDialog;
                Intrinsics.checkNotNull(sheet);
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                sheet = (Fragment) fragment.pencilDialog;
                Intrinsics.checkNotNull(sheet);
                String tag = sheet.getTag();
                // shows the sheet as a dialog by adding it through a new transaction
                DialogFragment dialog = (DialogFragment) sheet;
                dialog.show(fragmentManager, tag);
        }
    }
}
