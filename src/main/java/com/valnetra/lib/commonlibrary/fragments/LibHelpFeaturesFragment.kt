/*
 * Builds a help screen with three tappable rows (features, help and website), each tinted with an
 * icon color chosen from the app id passed in the arguments. onCreate reads the app id and
 * back-target id from the arguments, and onCreateView inflates the layout. onViewCreated then sets
 * up the toolbar, works out the colors, and binds each row through ViewUtils.bindInfoRow before
 * attaching its click listener. The view cache holds entries only until onDestroyView empties it.
 */
package com.valnetra.lib.commonlibrary.fragments

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.symetro.DispatchClickListener
import app.symetro.viewmodel.HelpFeaturesViewModel
import theme.AppColors
import com.melvobex.mudit.dslate.R
import androidx.appcompat.app.AppCompatActivity
import ui.HelpClickListener
import ui.helper.ViewUtils

class LibHelpFeaturesFragment : Fragment() {

    /**
     * Stays -1 only when the fragment has no arguments; if arguments exist but lack the key,
     * Bundle.getInt yields 0, which falls into the default branches of the icon and color choices
     * below.
     */
    @JvmField
    var appId: Int = -1
    @JvmField
    var backFragmentId = -1
    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HelpFeaturesViewModel
    /**
     * Filled by findViewCached and keyed by view id; insertion order is kept but not relied on
     * here.
     */
    private val viewCache = LinkedHashMap<Int, View>()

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
        return inflater.inflate(R.layout.lib_help_features_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, after the view is recreated, findViewCached would keep returning views
        // from the destroyed hierarchy.
        viewCache.clear()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(HelpFeaturesViewModel::class.java)

        //Set up the app's back navigation
        val colorsObj = AppColors.getToolbarColors(requireContext(), appId)
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // AppCompatActivity.
        ViewUtils.setupToolbar(
            requireView().findViewById<Toolbar>(R.id.customToolbar), view,
            requireActivity() as AppCompatActivity, getString(R.string.title_help_features),
            backFragmentId, colorsObj
            )

        val textColor = colorsObj.textColor

        //Check whether the dark theme is on
        var isDarkTheme = false
        // Masking uiMode isolates the night bits; UI_MODE_NIGHT_UNDEFINED matches neither branch
        // and leaves isDarkTheme false.
        when(resources.configuration.uiMode
            and Configuration.UI_MODE_NIGHT_MASK){
            Configuration.UI_MODE_NIGHT_YES -> {
                isDarkTheme = true
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                isDarkTheme = false
            }
        }

        // Only 1003 depends on the theme: appId 1003 gives argb(255,197,99,85) in dark mode and
        // argb(255,93,4,2) otherwise, while any id other than 1001, 1003 or 1004 (including -1 or
        // 0) gets argb(255,187,134,252).
        val iconColor = when(appId){
            1001 -> Color.argb(255,1,131,208)
            1003 -> {
                if(isDarkTheme)
                    Color.argb(255,197,99,85)
                else
                    Color.argb(255,93,4,2)
            }
            1004 -> Color.argb(255, 211, 47,47)
            else -> Color.argb(255,187, 134, 252)
        }

        //Set the features layout
        var featureIconId = R.mipmap.ic_launcher
        // Ids other than 1001 and 1003 keep the launcher icon set just above.
        when(appId){
            1001 -> featureIconId = R.mipmap.ic_pwd_sec_icon
            1003 -> featureIconId = R.mipmap.ic_listy_icon
        }
        var featLayout = requireView().findViewById<View>(R.id.featuresLayout)
        ViewUtils.bindInfoRow(featLayout, featureIconId,
            iconColor, textColor,
            getString(R.string.text_features),
            getString(R.string.txt_app_features)
        )

        //Interaction on the features layout
        requireView().findViewById<View>(R.id.featuresLayout).setOnClickListener(
            HelpClickListener(this, 0))

        //Set the help layout
        var helpLayout = requireView().findViewById<View>(R.id.helpLayout)
        ViewUtils.bindInfoRow(helpLayout, R.mipmap.ic_help,
            iconColor, textColor,
            getString(R.string.text_help),
            getString(R.string.txt_app_help)
        )

        //Interaction on the help layout
        requireView().findViewById<View>(R.id.helpLayout).setOnClickListener(
            DispatchClickListener(5, this)
        )

        //Set the website layout
        var webLayout = requireView().findViewById<View>(R.id.websiteLayout)
        ViewUtils.bindInfoRow(webLayout, R.mipmap.ic_website,
            iconColor, textColor,
            getString(R.string.text_website),
            getString(R.string.txt_app_website)
        )

        //Interaction on the website layout
        requireView().findViewById<View>(R.id.websiteLayout).setOnClickListener(
            HelpClickListener(this, 1))

        //Make website link clickable
        val websiteLayout = requireView().findViewById<View>(R.id.websiteLayout)
        // txtVwDesc is looked up inside the website row, so this is that row's own description
        // view rather than the one in the features or help rows.
        val websiteText = websiteLayout.findViewById<TextView>(R.id.txtVwDesc)
        // Runs after bindInfoRow, so it scans whatever text that call put in the view and turns
        // web URLs in it into clickable spans.
        Linkify.addLinks(websiteText, Linkify.WEB_URLS)
    }

    // Looks a view up in the fragment's root once and caches it by id
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // If the fragment has no view or the id is not found, null is returned and nothing is
            // cached, so a later call looks the view up again.
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }
}
