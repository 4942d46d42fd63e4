package ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.melvobex.mudit.dslate.R;

import i0.l_2;
import m3.f_2;

public final class MenuItemsProvider implements l_2 {
    @Override
    public void c(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_items, menu);
    }

    /**
     * Left empty, so b changes nothing in the menu.
     */
    @Override
    public void b(@NonNull Menu menu) {
    }

    // Every selected item counts as handled.
    @Override
    public boolean a(@NonNull MenuItem menuItem) {
        return true;
    }

    @Override
    public void d(@NonNull Menu menu) {
        // d does nothing beyond passing menu to f_2.e.
        f_2.e(menu, "menu");
    }
}
