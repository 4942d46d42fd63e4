/*
 * Builds an About Us screen tailored to the app id read from the fragment arguments. onCreate
 * stores the id, the version text and the back target. onViewCreated picks an AboutUsModel for
 * that id, fills the icon, name and version, and binds four info rows with colors from AppColors.
 * It then attaches listeners to the social, web, terms and email rows. Id 1004 also locks the
 * activity to portrait, shows an extra back image, shows the terms row and swaps the about icon.
 */
package com.valnetra.lib.commonlibrary.fragments

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melvobex.mudit.dslate.R
import de.hdodenhof.circleimageview.CircleImageView
import androidx.appcompat.app.AppCompatActivity
import app.symetro.MenuActionListener
import app.symetro.MultiClickListener
import ui.AboutUsSocialClickListener
import ui.AboutUsWebClickListener
import model.AboutUsModel
import theme.AppColors
import ui.helper.ViewUtils
import w1.LibAboutUsViewModel

class LibAboutUsFragment : Fragment() {
    lateinit var viewModel: LibAboutUsViewModel
    private var appId = -1
    /**
     * Shown as is in txtVwAppVersion unless arguments supply AppVersion.
     */
    private var appVersion = "1.0"
    @JvmField
    var backFragmentId = -1
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.lib_about_us_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            appId = it.getInt("AppId")
            // getString gives null for a missing key, and toString on null yields the text "null",
            // so the version row then reads "null" rather than "1.0".
            appVersion = it.getString("AppVersion").toString()
            backFragmentId = it.getInt("BackFragmentId")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (appId == 1004) {
            // Sets the orientation on the host activity, so the portrait lock outlasts this
            // fragment unless changed elsewhere.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // For other app ids this image keeps the visibility it was inflated with and gets no
            // listener.
            requireView().findViewById<ImageView>(R.id.imgVwDSlateBack).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgVwDSlateBack).setOnClickListener(
                    MenuActionListener(3, view, this)
            )
        }
        viewModel = ViewModelProvider(this).get(LibAboutUsViewModel::class.java)
        val toolbarColors = AppColors.getToolbarColors(requireContext(), appId)

        val toolbar: Toolbar = requireView().findViewById(R.id.customToolbar)
        ViewUtils.setupToolbar(
                toolbar, view, requireActivity() as AppCompatActivity, getString(R.string.title_about_us),
                backFragmentId, toolbarColors
        )

        // Text color comes from the same palette as the toolbar and is reused for the developer
        // name and every info row.
        val colorTextId = toolbarColors.textColor
        // 1001, 1003 and 1004 each get their own icon, name, mail subject and thanks text. Any
        // other appId gets the launcher icon, the app's name and a general subject and thanks text.
        val aboutUsModel = when (appId) {
            1001 -> {
                AboutUsModel(
                        R.mipmap.app_icon_pwd_sec,
                        R.string.app_name_pwd_sec, R.string.about_pwd_sec_mail_subject,
                        R.string.about_text2
                )
            }

            1003 -> {
                AboutUsModel(
                        R.mipmap.app_icon_listy,
                        R.string.app_name_listy, R.string.about_listy_mail_subject,
                        R.string.about_text2
                )
            }

            1004 -> {
                AboutUsModel(
                        R.mipmap.app_icon_dslate,
                        R.string.app_name_dslate, R.string.about_dslate_mail_subject,
                        R.string.about_text3
                )
            }

            else -> {
                AboutUsModel(
                        R.mipmap.ic_launcher, R.string.app_name, R.string.about_mail_subject,
                        R.string.about_text2
                )
            }
        }

        // Icon and name come from the model picked above; for example, appId 1003 shows
        // app_icon_listy and app_name_listy.
        requireView().findViewById<ImageView>(R.id.imgVwAppIcon)
                .setImageResource(aboutUsModel.iconRes)
        requireView().findViewById<TextView>(R.id.txtVwAppName)
                .text = getString(aboutUsModel.nameRes)
        requireView().findViewById<TextView>(R.id.txtVwAppVersion).text = appVersion

        requireView().findViewById<TextView>(R.id.txtVwDeveloperName)
                .setTextColor(colorTextId)
        ViewUtils.bindInfoRow(
                requireView().findViewById(R.id.feedbackLayout), -1, -1,
                colorTextId, getString(R.string.about_feedback),
                getString(R.string.about_text1)
        )
        ViewUtils.bindInfoRow(
                requireView().findViewById(R.id.thanksLayout), -1, -1,
                colorTextId, getString(R.string.about_thanks),
                getString(aboutUsModel.thanksTxtRes)
        )
        // The row is visible only for 1004, yet it is still bound below and given a click listener
        // for every app id.
        requireView().findViewById<View>(R.id.termsConditionLayout).isVisible =
                (appId == 1004)
        ViewUtils.bindInfoRow(
                requireView().findViewById(R.id.termsConditionLayout), -1, -1,
                colorTextId, getString(R.string.about_privacy),
                getString(R.string.about_text5)
        )
        ViewUtils.bindInfoRow(
                requireView().findViewById(R.id.creditsLayout), -1, -1, colorTextId,
                getString(R.string.about_credits), getString(R.string.about_text4)
        )
        // Runs after bindInfoRow, so it scans whatever text the credits row holds by then.
        // Searching inside creditsLayout targets that row's own txtVwDesc.
        Linkify.addLinks(
                requireView().findViewById<View>(R.id.creditsLayout)
                        .findViewById<TextView>(R.id.txtVwDesc), Linkify.WEB_URLS
        )

        if (appId == 1004) {
            requireView().findViewById<CircleImageView>(R.id.imgVwAboutIcon)
                    .setImageResource(R.drawable.about_mudit_icon_dslate)
        }

        // The social listener takes index 0 here and 1 for youtubeLayout. The web listener
        // likewise uses 0 for the website and 1 for the terms row.
        requireView().findViewById<RelativeLayout>(R.id.facebookLayout).setOnClickListener(
                AboutUsSocialClickListener(this, 0)
        )

        requireView().findViewById<RelativeLayout>(R.id.websiteLayout).setOnClickListener(
                AboutUsWebClickListener(this, 0)
        )

        requireView().findViewById<RelativeLayout>(R.id.youtubeLayout).setOnClickListener(
                AboutUsSocialClickListener(this, 1)
        )

        requireView().findViewById<View>(R.id.termsConditionLayout).setOnClickListener(
                AboutUsWebClickListener(this, 1)
        )
        // The listener receives the model chosen above, including its mail subject resource, so it
        // follows the same appId choice.
        requireView().findViewById<LinearLayout>(R.id.emailLayout).setOnClickListener(
                MultiClickListener(3, this, aboutUsModel)
        )
    }

    // Looks a view up in the fragment's root once and caches it by id; null without a view or id
    fun findViewCached(id: Int): View? {
        // Misses (no view or unknown id) return null without being stored; onDestroyView empties
        // the cache so old views are not returned.
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }
}
