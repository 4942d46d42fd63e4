/*
 * Sets up a home screen whose buttons each get a click listener built from this fragment, the root
 * view and a small index. It also reports which of three radio buttons picks an app id.
 * onViewCreated styles the toolbar and the activity's status bar with fixed purple colors. It then
 * wires seven buttons: four navigation listeners (indexes 0 to 3), two menu listeners (0 and 1)
 * and one action listener with code 4. getSelectedAppId and findViewCached read the live view, so
 * they only work between onViewCreated and onDestroyView.
 */
package com.valnetra.lib.commonlibrary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melvobex.mudit.dslate.R
import app.symetro.ActionClickListener
import ui.HomeMenuClickListener
import ui.HomeNavigationClickListener
import w1.HomeViewModel

class HomeFragment : Fragment() {
    lateinit var viewModel: HomeViewModel
    /**
     * Filled lazily by findViewCached and emptied in onDestroyView.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.home_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops references into the destroyed hierarchy. After a new onCreateView,
        // findViewCached then looks ids up in the new views instead of returning stale ones.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        val purple500 = ContextCompat.getColor(requireContext(), R.color.purple_500)
        val purple700 = ContextCompat.getColor(requireContext(), R.color.purple_700)
        val toolbar: Toolbar = requireView().findViewById(R.id.customToolbar)
        toolbar.setNavigationIcon(R.mipmap.ic_back)
        toolbar.title = getString(R.string.app_name)
        toolbar.setBackgroundColor(purple500)
        // This writes the host activity's window, not this fragment's view, so the color stays
        // after the fragment's view is gone unless something else resets it.
        requireActivity().window.statusBarColor = purple700

        // Navigation and menu listeners number their buttons independently, and both start at 0.
        requireView().findViewById<Button>(R.id.btnAboutUsScreen).setOnClickListener(
                HomeNavigationClickListener(this, view, 0)
        )
        requireView().findViewById<Button>(R.id.btnFeedbackScreen).setOnClickListener(
                HomeMenuClickListener(this, view, 0)
        )

        requireView().findViewById<Button>(R.id.btnHelpFeaturesScreen).setOnClickListener(
                HomeNavigationClickListener(this, view, 1)
        )
        requireView().findViewById<Button>(R.id.btnOurAppsScreen).setOnClickListener(
                HomeMenuClickListener(this, view, 1)
        )

        requireView().findViewById<Button>(R.id.btnSplashScreen).setOnClickListener(
                HomeNavigationClickListener(this, view, 2)
        )
        requireView().findViewById<Button>(R.id.btnUpdateTheme).setOnClickListener(
                ActionClickListener(4, this)
        )

        requireView().findViewById<Button>(R.id.btnIconsScreen).setOnClickListener(
                HomeNavigationClickListener(this, view, 3)
        )
    }

    // App id of the checked radio button, or -1 when none is checked
    fun getSelectedAppId(): Int {
        // Checks run top to bottom and the first checked button wins; with Listy and DSlate both
        // checked the result is 1003. requireView throws if called while the fragment has no view.
        return when (true) {
            requireView().findViewById<RadioButton>(R.id.radioBtnListy).isChecked -> 1003
            requireView().findViewById<RadioButton>(R.id.radioBtnDSlate).isChecked -> 1004
            requireView().findViewById<RadioButton>(R.id.radioBtnPwdSec).isChecked -> 1001
            else -> -1
        }
    }

    // Looks a view up in the fragment's root once and caches it by id; null without a view or id
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // A missing view or id returns null before anything is stored, so misses are never
            // cached and are looked up again on the next call.
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }
}
