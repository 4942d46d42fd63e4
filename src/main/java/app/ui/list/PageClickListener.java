/*
 * Forwards a click on a page indicator to the owning adapter's listener, passing -1 and the stored
 * position, as ItemClickListener does in mode 0.
 */
package app.ui.list;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {
    public final PageIndicatorAdapter owner;
    public final int position;

    public PageClickListener(PageIndicatorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        PageIndicatorAdapter adapter = owner;
        int position = this.position;
        adapter.listener.onItemSelected(-1, position);
    }
}
