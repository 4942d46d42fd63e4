/*
 * Base for the Robolectric dashboard tests. Before each test it builds and fully starts the
 * dashboard activity and finds its NavController; after each test it tears the activity down.
 * Around both it empties FileProvider's static root cache by reflection. Subclasses reach the
 * shown screen through current(), which asks the nav host for its primary navigation fragment, and
 * call idle() after actions so queued main-looper work has run before they assert.
 */
package com.melvobex.mudit.dslate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.melvobex.mudit.dslate.activity.DashboardActivityNew;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The started dashboard activity and its NavController, shared by the dashboard and slate tests. */
public abstract class DashboardHost {
    ActivityController<DashboardActivityNew> ctl;
    DashboardActivityNew activity;
    NavController nav;

    @Before
    public void start() {
        // setup() drives the activity through create, start, resume and visible, so the nav host
        // has already placed the start destination.
        ctl = Robolectric.buildActivity(DashboardActivityNew.class).setup();
        activity = ctl.get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment_dashboard);
    }

    /** Leftover activities would answer later tests' night-mode changes (AppCompat keeps every live one). */
    @After
    public void close() {
        ctl.pause().stop().destroy();
    }

    /** FileProvider keeps its roots in a static cache across tests, each with its own temp dirs (robolectric#8773). */
    @Before
    @After
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_dashboard);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
