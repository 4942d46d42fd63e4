/*
 * Hosts a SketchFragment as its child in the list container and wires the back image to a
 * NavigateClickListener. The back view lookup uses the same cache-then-findViewById pattern as the
 * other fragments, with the cache cleared when the view is destroyed.
 */
package com.melvobex.mudit.dslate.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melvobex.mudit.dslate.R;

import java.util.LinkedHashMap;

import app.symetro.NavigateClickListener;
import app.symetro.SketchFragment;

public final class SlateParentFragment extends Fragment {

    public LinkedHashMap viewCache = new LinkedHashMap();

    public SlateParentFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slate_parent, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentManager fm = this.getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Runs on every view creation, so a recreated view gets a new sketch child in place of any
        // earlier one.
        transaction.replace(R.id.listContainer, new SketchFragment());
        transaction.commit();

        LinkedHashMap cache = viewCache;
        Integer backId = R.id.imgVwBack;
        // Looks in viewCache first and falls back to the root view; the click listener below
        // assumes the layout provides this image.
        View backView = (View) cache.get(backId);
        if (backView == null) {
            View root = getView();
            if (root != null) {
                backView = root.findViewById(R.id.imgVwBack);
                if (backView != null) {
                    cache.put(backId, backView);
                } else {
                    backView = null;
                }
            } else {
                backView = null;
            }
        }
        ((ImageView) backView).setOnClickListener(new NavigateClickListener(view, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so a later view creation looks them up again.
        viewCache.clear();
    }
}
