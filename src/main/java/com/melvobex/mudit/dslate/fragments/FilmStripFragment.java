/*
 * Shows one item per page for a chosen category. Arguments supply the screen type, subtype and
 * title, and currentPage, kept across state saves, picks the page. showPage swaps an ItemFragment
 * into listContainer with a direction-specific animation, updates the previous and next arrows,
 * and moves the NameListAdapter strip of item names to the same page. Page changes arrive through
 * onItemSelected, since the adapter is given this fragment as its listener, and through arrow
 * listeners that also hold this fragment. onViewCreated sets pageCount before the first showPage,
 * because the arrow states compare against it.
 */
package com.melvobex.mudit.dslate.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.melvobex.mudit.dslate.R;

import java.util.LinkedHashMap;

import app.listener.AnswerListener;
import app.symetro.ActionClickListener;
import app.symetro.DispatchClickListener;
import app.symetro.ItemFragment;
import app.symetro.MultiClickListener;
import app.ui.AppUtils;
import app.ui.list.NameListAdapter;
import app.util.ScreenItems;

public final class FilmStripFragment extends Fragment implements AnswerListener {

    /**
     * Maps boxed view ids to views. findViewCached fills it, and onDestroyView clears it so no
     * views of a destroyed hierarchy are kept.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Zero-based index of the page shown. It is restored in onCreate, written in
     * onSaveInstanceState and changed by onItemSelected.
     */
    public int currentPage;
    /**
     * The boxed fields start at 0, so unboxing them in onViewCreated and showPage never meets null
     * when there are no arguments.
     */
    public Integer screenType=0;
    public Integer screenSubType=0;
    public String title;
    /**
     * Number of pages ScreenItems reports for the current type and subtype; the last page index is
     * pageCount - 1.
     */
    public int pageCount;

    /**
     * The adapter is created in onViewCreated after the first showPage call.
     */
    public NameListAdapter adapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing int key reads as 0 and a missing title as null. Without a known type, the
        // switch in onViewCreated yields no items.
        Bundle arguments = this.getArguments();

        if(arguments!= null) {
            screenType = arguments.getInt("SCREEN_TYPE");
            screenSubType = arguments.getInt("SCREEN_SUB_TYPE");
            title = arguments.getString("SCREEN_TITLE");
        }

        int page = 0;

        // Restores the page saved in onSaveInstanceState; a fresh start begins at page 0.
        if( savedInstanceState != null) {
            page = savedInstanceState.getInt("CURRENT_PAGE", 0);
        }

        this.currentPage = page;
    }

    @Override
    public final void onDestroyView(){
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onResume(){
        super.onResume();
        AppUtils.hideSystemUi(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_film_strip, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        int type = screenType;
        int subType = screenSubType;
        // This must run before showPage, which tests currentPage against pageCount - 1 to choose
        // the arrow states.
        this.pageCount = ScreenItems.getPageCount(type, subType);
        AppUtils.setRoundedBackground(requireActivity(), (RelativeLayout) findViewCached(R.id.contentLayout), Color.WHITE, 16.0F);
        // On this first call the adapter is still null, so showPage sets the arrows and adds the
        // ItemFragment. The strip gets its starting selection from the page passed to the adapter
        // below.
        this.showPage(true);

        ImageView backButton = (ImageView) findViewCached(R.id.imgVwBack);

        MultiClickListener backListener = new MultiClickListener(0,this, view);
        backButton.setOnClickListener(backListener);

        // getContext() may return null and goes to the adapter. The arrays are read through
        // requireContext(), which throws instead of returning null.
        Context context = this.getContext();
        Context requiredContext = this.requireContext();
        String[] items;

        // The item-name array is chosen by screenType and then by subtype. For example, type 1002
        // with subtype 100201 or 100202 uses number_arr2, and any other subtype uses number_arr.
        // Types not listed here, including 0 from missing arguments, get an empty array.
        switch(screenType) {
            case 1001:
                if (screenSubType == 100102) {
                    items = requiredContext.getResources().getStringArray(R.array.alphabet_arr2);
                } else {
                    items = requiredContext.getResources().getStringArray(R.array.alphabet_arr1);
                }
                break;
            case 1002:
                if(screenSubType == 100201 || screenSubType == 100202){
                    items = requiredContext.getResources().getStringArray(R.array.number_arr2);
                } else {
                    items = requiredContext.getResources().getStringArray(R.array.number_arr);
                }
                break;
            case 1003:
                if(screenSubType == 100302) {
                    items = requiredContext.getResources().getStringArray(R.array.hindi_number_arr);
                }else {
                    items = requiredContext.getResources().getStringArray(R.array.varnamala_arr);
                }
                break;
            case 1004:
                if(screenSubType == 100401){
                    items = requiredContext.getResources().getStringArray(R.array.shape_item_text_arr2);
                } else {
                    items = requiredContext.getResources().getStringArray(R.array.shape_item_text_arr);
                }
                break;
            case 1005:
                items = requiredContext.getResources().getStringArray(R.array.color_item_text_arr);
                break;
            case 1007:
                items = requiredContext.getResources().getStringArray(R.array.fruits_item_text_arr);
                break;
            case 1008:
                items = requiredContext.getResources().getStringArray(R.array.veges_item_text_arr);
                break;
            case 1009:
                // Subtypes 100901 and 100902 each pick their own array. Any other subtype falls
                // through to all_animal_item_text_arr.
                switch(this.screenSubType) {
                    case 100901:
                        items = requiredContext.getResources().getStringArray(R.array.dom_animal_item_text_arr);
                        break;
                    case 100902:
                        items = requiredContext.getResources().getStringArray(R.array.wild_animal_item_text_arr);
                        break;
                    default:
                        items = requiredContext.getResources().getStringArray(R.array.all_animal_item_text_arr);

                }
                break;
            case 1010:
                items = requiredContext.getResources().getStringArray(R.array.birds_item_text_arr);
                break;
            case 1011:
                items = requiredContext.getResources().getStringArray(R.array.vehicle_item_text_arr);
                break;
            case 1012:
                items = requiredContext.getResources().getStringArray(R.array.lines_curves_text_arr);
                break;
            default:
                items = new String[0];

        }

        int page = this.currentPage;
        // The adapter gets the names, the starting page as its selection, and this fragment as the
        // listener that onItemSelected serves.
        adapter = new NameListAdapter(context, items, page, this);
        ((RecyclerView) findViewCached(R.id.recyclerViewItems)).setAdapter(adapter);

        ImageView nextArrow = (ImageView) findViewCached(R.id.imgVwArrowNext);
        // The next arrow uses ActionClickListener and the previous arrow uses
        // DispatchClickListener, both with code 1 and this fragment.
        ActionClickListener actionClickListener = new ActionClickListener(1,this);
        nextArrow.setOnClickListener(actionClickListener);
        ImageView prevArrow = (ImageView) findViewCached(R.id.imgVwArrowPrev);
        DispatchClickListener dispatchClickListener = new DispatchClickListener(1,this);
        prevArrow.setOnClickListener(dispatchClickListener);

    }

    /**
     * Returns the cached view, or else looks it up under getView() and caches it. It returns null
     * when there is no view yet or the id is absent, and a miss is not cached, so later calls
     * retry.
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

    /**
     * A disabled arrow is dimmed to 0.4 alpha and an enabled one is fully opaque; the enabled
     * state and the look always change together.
     */
    public final void updateArrows(boolean showPrev, boolean showNext) {
        ((ImageView) findViewCached(R.id.imgVwArrowPrev)).setEnabled(showPrev);
        ((ImageView) findViewCached(R.id.imgVwArrowPrev)).setAlpha(showPrev ? 1.0F : 0.4F);
        ((ImageView) findViewCached(R.id.imgVwArrowNext)).setEnabled(showNext);
        ((ImageView) findViewCached(R.id.imgVwArrowNext)).setAlpha(showNext ? 1.0F : 0.4F);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showPage(boolean nextAction) {

        // Page 0 disables only the previous arrow, and the last page disables only the next arrow.
        // For example, with pageCount 5, page 0 gives (false, true), page 4 gives (true, false)
        // and page 2 gives (true, true).
        int page = this.currentPage;
        if(page == 0){
            this.updateArrows(false, true);
        } else if(page == this.pageCount - 1) {
            this.updateArrows(true, false);
        } else {
            this.updateArrows(true,true);
        }

        // The child fragment manager ties each ItemFragment to this fragment's lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle arguments = new Bundle();
        // The ItemFragment is told which page to show through "Position", together with the same
        // type and subtype keys this fragment received.
        arguments.putInt("Position", this.currentPage);
        Integer type = this.screenType;
        arguments.putInt("SCREEN_TYPE", type);
        Integer subType = this.screenSubType;
        arguments.putInt("SCREEN_SUB_TYPE", subType);

        ItemFragment itemFragment = new ItemFragment();
        itemFragment.setArguments(arguments);
        // The pop animations are 0, and the transaction is never added to the back stack, so Back
        // does not step through pages.
        if (nextAction) {
            transaction.setCustomAnimations(R.anim.next_in_trans, R.anim.next_out_trans, 0, 0);
        } else {
            transaction.setCustomAnimations(R.anim.prev_in_trans, R.anim.prev_out_trans, 0, 0);
        }

        // replace removes whichever ItemFragment listContainer held, so only one page fragment
        // exists at a time.
        transaction.replace(R.id.listContainer, itemFragment);
        transaction.commit();
        NameListAdapter listAdapter = this.adapter;
        // The adapter is null until onViewCreated has built it, as on the first call.
        if(listAdapter==null){
            return;
        } else {
            // This highlights the current page in the strip and scrolls it into view.
            // notifyDataSetChanged redraws every row so the old highlight is cleared too.
            listAdapter.selectedPosition = this.currentPage;
            listAdapter.notifyDataSetChanged();
            ((RecyclerView) this.findViewCached(R.id.recyclerViewItems)).scrollToPosition(this.currentPage);
        }

    }

    /**
     * Selecting the page already shown does nothing. For example, with currentPage 2, choosing
     * page 5 sets currentPage to 5 and plays the next animations, while choosing page 1 plays the
     * previous ones.
     */
    @Override
    public final void onItemSelected(int previousPage, int page) {
        // Update current page
        if (currentPage != page) {
            boolean isNext = currentPage < page; // Determine direction
            currentPage = page; // Update the current page
            showPage(isNext); // Navigate in the specified direction
        }
    }

    // The film strip answers no questions.
    @Override
    public final void onAnswered(int position, int option, int score) {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // onCreate reads this value back under the same key, so a recreated fragment reopens on
        // the same page.
        outState.putInt("CURRENT_PAGE", this.currentPage);
    }

}
