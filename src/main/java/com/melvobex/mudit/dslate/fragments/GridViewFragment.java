/*
 * Hosts a grid of items for one category. It reads the screen type, subtype and title from its
 * arguments, then on view creation places an ItemGridFragment in listContainer with the forward
 * animation and sets a MenuActionListener on the back image. The grid receives a single TYPE value
 * derived from the type and subtype.
 */
package com.melvobex.mudit.dslate.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melvobex.mudit.dslate.R;

import java.util.LinkedHashMap;

import app.symetro.ItemGridFragment;
import app.symetro.MenuActionListener;
import app.ui.AppUtils;

public final class GridViewFragment extends Fragment {

    /**
     * Maps boxed view ids to views for findViewCached. The map is cleared in onDestroyView so a
     * recreated view never gets stale entries.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * The boxed fields start at 0, so the comparison and unboxing in onViewCreated work even
     * without arguments.
     */
    public Integer screenType=0;
    public Integer screenSubType=0;

    public String title;

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if(arguments!=null) {
            this.screenType = arguments.getInt("SCREEN_TYPE");
            this.screenSubType = arguments.getInt("SCREEN_SUB_TYPE");
            this.title = arguments.getString("SCREEN_TITLE");
        }
    }

    @Override
    public final void onDestroyView(){
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grid_view, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.setRoundedBackground(requireActivity(), (RelativeLayout) this.findViewCached(R.id.contentLayout), Color.WHITE, 16.0F);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.next_in_trans, R.anim.next_out_trans, 0, 0);
        Bundle arguments = new Bundle();
        Integer itemType;
        // For type 1009 only the subtype is sent as TYPE, so 1009 with 100902 sends 100902. Every
        // other type sends screenType and drops the subtype.
        if(this.screenType == 1009){
            itemType = this.screenSubType;
        } else {
            itemType = screenType;
        }

        arguments.putInt("TYPE", itemType);
        ItemGridFragment gridFragment = new ItemGridFragment();
        gridFragment.setArguments(arguments);
        // This runs on every view creation, so a recreated view gets a fresh ItemGridFragment in
        // place of whatever listContainer held. Nothing is added to the back stack.
        transaction.replace(R.id.listContainer, gridFragment);
        transaction.commit();
        ImageView backButton = (ImageView) this.findViewCached(R.id.imgVwBack);
        // The back image gets code 1 with this fragment and the root view.
        MenuActionListener backListener = new MenuActionListener(1, this ,view );
        backButton.setOnClickListener(backListener);
    }

    /**
     * Same rules as in FilmStripFragment: returns null with no view or an unknown id, retries
     * misses, and keeps entries until onDestroyView() clears them.
     */
    public final View findViewCached(int viewId) {
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            if (view == null) {
                return null;
            }
            this.viewCache.put(viewId, view);
        }
        return view;
    }

}
