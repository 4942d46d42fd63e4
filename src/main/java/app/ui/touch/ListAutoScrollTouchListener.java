/*
 * Attaches auto scrolling to a ListView by passing the list to the base listener.
 */
package app.ui.touch;

import android.widget.ListView;

/**
 * Auto scroll touch listener for a {@link ListView}: the list is both the touched view and the one
 * that scrolls.
 */
public final class ListAutoScrollTouchListener extends AutoScrollTouchListener {

    /**
     * The list that is scrolled.
     */
    public final ListView listView;

    public ListAutoScrollTouchListener(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
