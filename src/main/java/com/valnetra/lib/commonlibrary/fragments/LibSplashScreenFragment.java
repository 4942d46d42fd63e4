/*
 * Shows a splash screen branded by appId. It reads the app and fragment ids from the arguments.
 * When the view is created, it tints the status bar, animates the icon, name and features area in,
 * and picks images, texts and background by appId. It also wires a feature pager whose page
 * changes, along with three indicator views, reach a SplashViewModel. Views are looked up through
 * a cache that onDestroyView empties.
 */
package com.valnetra.lib.commonlibrary.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import java.util.LinkedHashMap;

import ui.PwdSecSplashAdapter;
import ui.SplashFeaturesAdapter;
import anim.AnimateView;
import ui.helper.ToolbarBackCallback;
import app.symetro.DispatchClickListener;
import theme.AppColors;
import splash.PageChangeListener;
import splash.SplashViewModel;
import theme.ToolbarColors;

@SuppressLint("CustomSplashScreen")
public final class LibSplashScreenFragment extends Fragment {
    /**
     * Page index handed to the view model when the splash screen starts.
     */
    public static final int START_INDEX = 0;
    /**
     * Each id stays -1 unless the arguments supply it; appId later picks resources, colors and the
     * pager adapter in onViewCreated.
     */
    public int appId = -1;
    public int backFragmentId = -1;
    /**
     * Maps boxed view ids to views of the current view hierarchy, filled lazily by findCachedView
     * and emptied in onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    public View parentView;
    public int targetFragmentId = -1;
    public SplashViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments the ids stay -1; a Bundle that lacks a key yields 0 from getInt
        // instead.
        if (arguments != null) {
            this.appId = arguments.getInt("AppId");
            this.backFragmentId = arguments.getInt("BackFragmentId");
            this.targetFragmentId = arguments.getInt("TargetFragmentId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(com.melvobex.mudit.dslate.R.layout.lib_splash_screen_fragment, container, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing keeps findCachedView from returning views of the destroyed hierarchy when the
        // view is created again.
        this.viewCache.clear();
        // The view model lets go of the old indicators too; onViewCreated hands it the new ones.
        this.viewModel.indicators = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance comes back when the view is
        // recreated; its indicators are reassigned below each time.
        this.viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        this.parentView = view;
        ToolbarColors toolbarColors = AppColors.getToolbarColors(requireContext(), this.appId);
        AppCompatActivity hostActivity = (AppCompatActivity) requireActivity();
        hostActivity.getWindow().setStatusBarColor(toolbarColors.statusBarColor);
        // Bound to the view lifecycle owner, so the dispatcher drops this callback when the view
        // is destroyed, and a fresh one is added on recreation.
        hostActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ToolbarBackCallback(this.backFragmentId, view, hostActivity));
        AnimateView.fadeInAnimation(findCachedView(com.melvobex.mudit.dslate.R.id.imgVwAppIcon), 200);
        TextView textView = (TextView) findCachedView(com.melvobex.mudit.dslate.R.id.txtVwAppName);
        // The name waits 600 ms, then over 300 ms slides up from 80 pixels below its place while
        // its alpha goes from 0 to 1.
        long startOffset = 600;
        long duration = 300;
        float zero = (float) 0;
        AlphaAnimation alphaAnimation = new AlphaAnimation(zero, 1.0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(startOffset);
        TranslateAnimation translateAnimation = new TranslateAnimation(zero, zero, 80.0f, zero);
        translateAnimation.setDuration(duration);
        translateAnimation.setStartOffset(startOffset);
        // Passing false lets each child animation keep its own interpolator rather than sharing
        // the set's.
        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        textView.startAnimation(animationSet);
        textView.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(com.melvobex.mudit.dslate.R.id.featuresLayout);
        AnimateView.fadeInAnimation(relativeLayout, 2000);
        // Background, icons and names depend on which app hosts the library
        ((LinearLayout) findCachedView(com.melvobex.mudit.dslate.R.id.initScreenLayout)).setBackground(ContextCompat.getDrawable(requireContext(), this.appId == 1001 ? com.melvobex.mudit.dslate.R.drawable.gradient_pwd_sec : this.appId == 1003 ? com.melvobex.mudit.dslate.R.drawable.gradient_listy : com.melvobex.mudit.dslate.R.drawable.app_theme_button));
        ((ImageView) findCachedView(com.melvobex.mudit.dslate.R.id.imgVwAppIcon)).setImageResource(this.appId == 1001 ? com.melvobex.mudit.dslate.R.mipmap.splash_icon_pwd_sec : this.appId == 1003 ? com.melvobex.mudit.dslate.R.mipmap.splash_icon_listy : com.melvobex.mudit.dslate.R.mipmap.ic_launcher);
        ((TextView) findCachedView(com.melvobex.mudit.dslate.R.id.txtVwAppName)).setText(getString(this.appId == 1001 ? com.melvobex.mudit.dslate.R.string.app_name_pwd_sec : this.appId == 1003 ? com.melvobex.mudit.dslate.R.string.app_name_listy : this.appId == 1004 ? com.melvobex.mudit.dslate.R.string.app_name_dslate : com.melvobex.mudit.dslate.R.string.app_name));
        ((ImageView) findCachedView(com.melvobex.mudit.dslate.R.id.imgVwAppIcon2)).setImageResource(this.appId == 1001 ? com.melvobex.mudit.dslate.R.mipmap.splash_icon_pwd_sec_dark : this.appId == 1003 ? com.melvobex.mudit.dslate.R.mipmap.splash_icon_listy : com.melvobex.mudit.dslate.R.mipmap.ic_launcher);
        ((TextView) findCachedView(com.melvobex.mudit.dslate.R.id.txtVwAppName2)).setText(getString(this.appId == 1001 ? com.melvobex.mudit.dslate.R.string.app_name_pwd_sec : this.appId == 1003 ? com.melvobex.mudit.dslate.R.string.app_name_listy : this.appId == 1004 ? com.melvobex.mudit.dslate.R.string.app_name_dslate : com.melvobex.mudit.dslate.R.string.app_name));
        ((TextView) findCachedView(com.melvobex.mudit.dslate.R.id.txtVwAppName2)).setTextColor(toolbarColors.textColor);
        ((TextView) findCachedView(com.melvobex.mudit.dslate.R.id.textViewSkip)).setTextColor(toolbarColors.textColor);
        ImageView indicator1 = (ImageView) findCachedView(com.melvobex.mudit.dslate.R.id.imgVwPageInd1);
        ImageView indicator2 = (ImageView) findCachedView(com.melvobex.mudit.dslate.R.id.imgVwPageInd2);
        ImageView indicator3 = (ImageView) findCachedView(com.melvobex.mudit.dslate.R.id.imgVwPageInd3);
        // The view model gets the three indicators in the order 1, 2, 3, as a new array on every
        // view creation.
        ImageView[] indicators = {indicator1, indicator2, indicator3};
        this.viewModel.indicators = indicators;
        ViewPager2 viewPager2 = (ViewPager2) findCachedView(com.melvobex.mudit.dslate.R.id.featurePager);
        // appId 1003 selects SplashFeaturesAdapter; every other value, including the -1 default,
        // selects PwdSecSplashAdapter. Both get the child fragment manager and the fragment's
        // lifecycle, not the view's.
        if (this.appId == 1003) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Lifecycle lifecycle = getLifecycle();
            viewPager2.setAdapter(new SplashFeaturesAdapter(childFragmentManager, lifecycle));
        } else {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Lifecycle lifecycle = getLifecycle();
            viewPager2.setAdapter(new PwdSecSplashAdapter(childFragmentManager, lifecycle));
        }
        Context context = requireContext();
        int selectedAppId = this.appId;
        // This is the same instance as viewPager2 above, because findCachedView returns the stored
        // view for a repeated id.
        ViewPager2 featurePager = (ViewPager2) findCachedView(com.melvobex.mudit.dslate.R.id.featurePager);
        TextView textViewSkip = (TextView) findCachedView(com.melvobex.mudit.dslate.R.id.textViewSkip);
        // Page changes are reported to the view model together with the appId, the skip label and
        // the context.
        featurePager.registerOnPageChangeCallback(new PageChangeListener(this.viewModel, selectedAppId, textViewSkip, context));
        ((TextView) findCachedView(com.melvobex.mudit.dslate.R.id.textViewSkip)).setOnClickListener(new DispatchClickListener(6, this));
        // Runs last, after the indicators are assigned and the page callback is registered.
        this.viewModel.initialize(START_INDEX, this.appId);
    }

    // Looks a view up in the fragment's root once and caches it by id
    public final View findCachedView(int id) {
        // Returns the cached view when present; otherwise it searches the root from getView, which
        // is null before onCreateView has returned or after the view is destroyed.
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(id));
        View found = null;
        if (view == null) {
            View root = getView();
            if (root != null) {
                found = root.findViewById(id);
            }
            // A miss returns null without caching, so a later call searches again. For example,
            // before the view exists getView is null, found stays null, and null comes back.
            if (found == null) {
                return null;
            }
            // Stored under the boxed id, the same key form the lookup above uses.
            map.put(Integer.valueOf(id), found);
            view = found;
        }
        return view;
    }
}
