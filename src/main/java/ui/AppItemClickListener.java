/*
 * Turns a tap on a grid cell into the store-page action for the app at that cell, handing the
 * launch to a MenuActionListener built on each tap.
 */
package ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.symetro.MenuActionListener;
import model.AppDetails;

/**
 * The Our Apps grid's item listener: a tap on a cell opens that app's store page.
 */
public final class AppItemClickListener implements AdapterView.OnItemClickListener {
    public final Fragment fragment;
    /**
     * The grid's position indexes this list directly, so it must hold the apps in the adapter's
     * order; requireContext throws once the fragment is detached.
     */
    public final List<AppDetails> list;

    public AppItemClickListener(Fragment fragment, List<AppDetails> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // MenuActionListener's last kind opens the store page, with its toast when no store app is
        // there.
        new MenuActionListener(5, fragment.requireContext(), list.get(position)).onClick(view);
    }
}
