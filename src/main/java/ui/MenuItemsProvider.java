package ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.melvobex.mudit.dslate.R;

import androidx.core.view.MenuProvider;

public final class MenuItemsProvider implements MenuProvider {
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_items, menu);
    }

    /**
     * Left empty, so onMenuClosed changes nothing in the menu.
     */
    @Override
    public void onMenuClosed(@NonNull Menu menu) {
    }

    // Every selected item counts as handled.
    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        return true;
    }

    // The menu needs no preparing.
    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }
}
