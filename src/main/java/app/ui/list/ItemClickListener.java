/*
 * Carries a fixed position, a mode and a target object, so that one class can serve several click
 * sources. onClick reads the mode and casts the target to the matching type, so a target of the
 * wrong class fails with a ClassCastException when clicked.
 */
package app.ui.list;

import android.view.View;

import app.symetro.ItemGridFragment;
import app.symetro.PreviewDialog;

import androidx.navigation.Navigation;

/**
 * Type 0 selects an item of a {@link NameListAdapter}, type 1 opens a preview from an
 * {@link ItemGridFragment}, any other type navigates from the given view.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int position;

    public ItemClickListener(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        int i = this.type;
        int position = this.position;
        Object obj = this.target;
        switch (i) {
            case 0: {
                NameListAdapter nameListAdapter = (NameListAdapter) obj;
                nameListAdapter.listener.onItemSelected(-1, position);
                return;
            }
            case 1: {
                ItemGridFragment itemGridFragment = (ItemGridFragment) obj;
                new PreviewDialog(position, itemGridFragment.context, itemGridFragment.title).show();
                return;
            }
            default: {
                // Here position is passed as the navigation destination or action id, so callers
                // using this mode must supply a resource id, not a list index.
                Navigation.findNavController((View) obj).navigate(position, null);
            }
        }
    }
}
