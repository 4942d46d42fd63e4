/*
 * Builds the dashboard screen. It forces landscape and the light theme, wires the navigation
 * drawer and its toggle, and gives each dashboard image a click listener built from this fragment,
 * the root view and an integer code. All view lookups go through findViewCached, whose cache fills
 * from onViewCreated on and empties in onDestroyView. The listeners call back into openSubMenu,
 * which navigates to the sub-menu with a screen type and a title picked from db_items_arr by
 * index. They also call updateAudioIcon, which can flip the stored audio flag before it redraws
 * the speak icon.
 */
package com.melvobex.mudit.dslate.fragments;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.melvobex.mudit.dslate.R;
import com.google.android.material.navigation.NavigationView;

import app.symetro.DashboardArrowClickListener;
import app.symetro.DashboardClickListener;
import app.symetro.DashboardDrawerClickListener;
import app.symetro.DashboardDrawerToggle;
import app.symetro.DashboardItemClickListener;
import app.symetro.DashboardNavigationListener;
import app.symetro.DashboardScrollListener;
import app.symetro.NavigateClickListener;
import app.ui.AppUtils;
import app.ui.TtsManager;

import java.util.LinkedHashMap;

public final class DashboardFragment extends Fragment {

    /**
     * These are the bundle keys openSubMenu writes. FilmStripFragment and GridViewFragment read
     * their arguments under the same key strings.
     */
    public final String  screenTypeKey = "SCREEN_TYPE";
    public final String screenTitleKey = "SCREEN_TITLE";

    /**
     * Raw map from boxed view id to View. findViewCached fills it lazily, and it is emptied when
     * the view hierarchy is destroyed.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view. Without this clear, a recreated view would
        // be served stale views from the old hierarchy.
        viewCache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.hideSystemUi(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both settings are applied each time the view is created. setDefaultNightMode is
        // app-wide, so it affects every screen, not only this fragment.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // findViewCached already works here because getView() returns the inflated root by the
        // time onViewCreated runs.
        NavigationView navigationView = (NavigationView) findViewCached(R.id.navigation_view);
        DashboardNavigationListener listener = new DashboardNavigationListener(this, view);
        navigationView.setNavigationItemSelectedListener(listener);

        FragmentActivity activity = this.getActivity();
        View drawerView = findViewCached(R.id.drawer_layout);
        // drawerView and drawerLayout are the same view (R.id.drawer_layout). The second lookup is
        // served from the cache and only adds the DrawerLayout cast.
        ActionBarDrawerToggle drawerToggle = new DashboardDrawerToggle(activity, drawerView);
        DrawerLayout drawerLayout = (DrawerLayout) findViewCached(R.id.drawer_layout);

        // Adds the toggle to the drawer's listeners
        drawerLayout.addDrawerListener(drawerToggle);

        // Updates the toggle's indicator for the drawer's current state
        drawerToggle.syncState();

        // The scroll view and the down arrow are both required before either is wired.
        // setOnScrollChangeListener exists only from API 23, so older devices get the arrow click
        // but no scroll tracking.
        if(((ScrollView) findViewCached(R.id.dbScrollView))!=null && ((ImageView) findViewCached(R.id.imgVwArrowDown))!=null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ScrollView scrollView = (ScrollView) findViewCached(R.id.dbScrollView);
                DashboardScrollListener scrollListener = new DashboardScrollListener(this);
                scrollView.setOnScrollChangeListener(scrollListener);
            }
            ((ImageView) findViewCached(R.id.imgVwArrowDown)).setOnClickListener(new DashboardArrowClickListener(this, 0));
        }

        // Passing false redraws the icon from the stored flag without toggling it.
        updateAudioIcon(false);

        // The integer on each listener is an action code. The same listener class serves several
        // views and is told apart only by this code, here 0 for the speak image and 1 for the menu
        // image.
        DashboardDrawerClickListener speakListener = new DashboardDrawerClickListener(this, 0);
        ((ImageView) findViewCached(R.id.imgVwSpeak)).setOnClickListener(speakListener);
        DashboardArrowClickListener backListener = new DashboardArrowClickListener(this, 1);
        ((ImageView) findViewCached(R.id.imgVwBack)).setOnClickListener(backListener);
        DashboardDrawerClickListener menuListener = new DashboardDrawerClickListener(this, 1);
        ((ImageView) findViewCached(R.id.imgVwMenu)).setOnClickListener(menuListener);

        // Codes are counted per listener class, not across the dashboard. DashboardClickListener
        // gets 0 to 5 and DashboardItemClickListener gets 0 to 4, on different images.
        DashboardClickListener alphaListener = new DashboardClickListener(this, view, 4);
        ((ImageView) findViewCached(R.id.imgVwTypeAlpha)).setOnClickListener(alphaListener);
        DashboardItemClickListener numListener = new DashboardItemClickListener(this, view, 3);
        ((ImageView) findViewCached(R.id.imgVwTypeNum)).setOnClickListener(numListener);
        DashboardClickListener varnListener = new DashboardClickListener(this, view, 5);
        ((ImageView) findViewCached(R.id.imgVwTypeVarn)).setOnClickListener(varnListener);
        DashboardItemClickListener shapesListener = new DashboardItemClickListener(this, view, 4);
        ((ImageView) findViewCached(R.id.imgVwTypeShapes)).setOnClickListener(shapesListener);
        DashboardClickListener colorsListener = new DashboardClickListener(this, view, 0);
        ((ImageView) findViewCached(R.id.imgVwTypeColors)).setOnClickListener(colorsListener);
        // The slate image gets NavigateClickListener with only the root view and code 0, with no
        // reference to this fragment.
        NavigateClickListener slateListener = new NavigateClickListener(view, 0);
        ((ImageView) findViewCached(R.id.imgVwTypeSlate)).setOnClickListener(slateListener);

        DashboardClickListener fruitsListener = new DashboardClickListener(this, view, 1);
        ((ImageView) findViewCached(R.id.imgVwTypeFruits)).setOnClickListener(fruitsListener);
        DashboardItemClickListener vegeListener = new DashboardItemClickListener(this, view, 0);
        ((ImageView) findViewCached(R.id.imgVwTypeVege)).setOnClickListener(vegeListener);
        DashboardClickListener animalsListener = new DashboardClickListener(this, view, 2);
        ((ImageView) findViewCached(R.id.imgVwTypeAnimals)).setOnClickListener(animalsListener);
        DashboardItemClickListener birdsListener = new DashboardItemClickListener(this, view, 1);
        ((ImageView) findViewCached(R.id.imgVwTypeBirds)).setOnClickListener(birdsListener);
        DashboardClickListener vehicListener = new DashboardClickListener(this, view, 3);
        ((ImageView) findViewCached(R.id.imgVwTypeVehic)).setOnClickListener(vehicListener);
        DashboardItemClickListener linesListener = new DashboardItemClickListener(this, view, 2);
        ((ImageView) findViewCached(R.id.imgVwTypeLines)).setOnClickListener(linesListener);

    }

    /**
     * Returns the cached view for the id, or else looks it up under getView() and caches it. It
     * returns null when there is no view yet or the id is absent. Misses are not cached, so a
     * later call retries the lookup.
     */
    public final View findViewCached(int viewId) {
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = getView();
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
     * code indexes db_items_arr for the title, and screenType is passed on unchanged. An
     * out-of-range code, a view with no NavController or a bad navigate call throws; the exception
     * is caught and printed, and no navigation happens.
     */
    public final void openSubMenu(View view, int code, int screenType) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt(this.screenTypeKey, screenType);
            bundle.putString(this.screenTitleKey, this.getResources().getStringArray(R.array.db_items_arr)[code]);
            Navigation.findNavController(view).navigate(R.id.action_dashboardFragment_to_subMenuFragment, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void updateAudioIcon(boolean fromListener) {
        // The instance is used here for its editor field. The flag itself is read through the
        // static TtsManager.isAudioEnabled().
        TtsManager manager = TtsManager.getInstance(this.getContext());
        if (fromListener) {
            // When fromListener is true, the current flag is inverted and stored under
            // "isAudioEnabled" with apply(). For example, true is written as false, and the icon
            // below is then chosen from the flag as read again.
            boolean enabled = !TtsManager.isAudioEnabled();
            (manager.editor = TtsManager.preferences.edit()).putBoolean("isAudioEnabled", enabled);
            manager.editor.apply();
        }

        // A true flag shows ic_speak and a false one shows ic_mute.
        boolean audioEnabled = TtsManager.isAudioEnabled();
        ((ImageView) findViewCached(R.id.imgVwSpeak))
                .setImageResource(audioEnabled ? R.mipmap.ic_speak : R.mipmap.ic_mute);
    }
}
