/*
 * Shows an icons screen whose toolbar is styled from the app id passed in arguments. onCreate
 * reads AppId and BackFragmentId. onViewCreated registers a menu provider, then hands the toolbar,
 * title, back target and per-app colors to ViewUtils.setupToolbar.
 */
package com.valnetra.lib.commonlibrary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melvobex.mudit.dslate.R
import androidx.appcompat.app.AppCompatActivity
import ui.MenuItemsProvider
import theme.AppColors
import ui.helper.ViewUtils
import w1.IconsViewModel

class IconsFragment : Fragment() {
    /**
     * Stays -1 only when the fragment has no arguments at all; if a bundle exists but lacks the
     * key, getInt yields 0.
     */
    private var appId = -1
    private var backFragmentId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            appId = it.getInt("AppId")
            backFragmentId = it.getInt("BackFragmentId")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.icons_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because the provider is tied to viewLifecycleOwner, it is removed when this view is
        // destroyed, so recreated views do not stack duplicate providers.
        requireActivity().addMenuProvider(MenuItemsProvider(), viewLifecycleOwner)

        val viewModel: IconsViewModel =
                ViewModelProvider(this).get(IconsViewModel::class.java)
        val toolbarColors = AppColors.getToolbarColors(requireContext(), appId)

        val toolbar: Toolbar = requireView().findViewById(R.id.customToolbar)
        // Throws ClassCastException unless the host activity is an AppCompatActivity.
        ViewUtils.setupToolbar(
            toolbar, view, requireActivity() as AppCompatActivity, getString(R.string.txt_icons_screen),
            backFragmentId, toolbarColors
        )
    }
}
