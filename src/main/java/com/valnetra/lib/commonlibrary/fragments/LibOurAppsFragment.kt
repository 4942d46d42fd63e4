/*
 * Shows a grid of five app entries, each an AppDetails built from string, image and color
 * resources, and hands the list to OurAppsAdapter and AppItemClickListener. onCreate reads the app
 * id, application id and back-target id from the arguments. onViewCreated uses the app id to pick
 * toolbar colors and, for 1004 only, locks the activity to portrait and shows an extra back image.
 * The list is rebuilt on every onViewCreated call, and the adapter and the item-click listener
 * receive the same instance.
 */
package com.valnetra.lib.commonlibrary.fragments

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.symetro.MultiClickListener
import app.symetro.viewmodel.OurAppsViewModel
import theme.AppColors
import com.melvobex.mudit.dslate.R
import androidx.appcompat.app.AppCompatActivity
import ui.AppItemClickListener
import model.AppDetails
import adapter.OurAppsAdapter
import ui.helper.ViewUtils

class LibOurAppsFragment : Fragment() {

    /**
     * Stays -1 only without arguments; if arguments exist but lack the key, getInt returns 0,
     * which does not match the 1004 check below.
     */
    private var appId: Int = -1
    @JvmField
    var backFragmentId = -1
    /**
     * Becomes null if arguments exist but lack the key, because Bundle.getString returns null for
     * a missing key.
     */
    private var applicationId: String? = ""
    private lateinit var viewModel: OurAppsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            appId = it.getInt("AppId")
            applicationId = it.getString("ApplicationId")
            backFragmentId = it.getInt("BackFragmentId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lib_our_apps_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * The lint warning about locking orientation is suppressed because the 1004 branch below sets
     * portrait on purpose.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // requestedOrientation belongs to the host activity, so the portrait lock applies to the
        // whole activity, not only to this fragment.
        if (appId == 1004) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // The back image is made visible only in this branch; for other app ids it keeps
            // whatever visibility the layout gives it.
            requireView().findViewById<ImageView>(R.id.imgVwDSlateBack).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgVwDSlateBack).setOnClickListener(
            MultiClickListener(view, this))
        }

        // Scoped to this fragment, so the same instance is returned across configuration changes
        // while the fragment lives.
        viewModel = ViewModelProvider(this).get(OurAppsViewModel::class.java)

        //Set up the app's back navigation
        val colorsObj = AppColors.getToolbarColors(requireContext(), appId)

        // Throws ClassCastException unless the host activity is an AppCompatActivity.
        ViewUtils.setupToolbar(
            requireView().findViewById<Toolbar>(R.id.customToolbar), view,
            requireActivity() as AppCompatActivity, getString(R.string.title_our_apps),
            backFragmentId, colorsObj
            )

        // Elements are declared nullable, although every entry added below is non-null.
        val shareModelList = ArrayList<AppDetails?>()

        // requireContext throws if the fragment is detached; every string and color lookup below
        // goes through this one reference.
        val context = requireContext()
        // Arguments are positional: id, name, icon, description, share text, poster, primary
        // color, dark color, then two link strings, so a swap of same-typed values would compile
        // silently.
        shareModelList.add(
            AppDetails(1001,
                context.getString(R.string.app_name_pwd_sec),
                R.mipmap.app_icon_pwd_sec,
                context.getString(R.string.password_secure_desc),
                context.getString(R.string.share_pwd_secure_app),
                R.mipmap.pwd_secure_poster,
                ContextCompat.getColor(context, R.color.colorPrimaryPwdSecure),
                ContextCompat.getColor(context, R.color.colorPrimaryDarkPwdSecure),
                "https://video.example/watch?v=promo01",
                "http://link.example/app01"
            )
        )

        shareModelList.add(
            AppDetails(1003,
                context.getString(R.string.app_name_listy),
                R.mipmap.app_icon_listy,
                context.getString(R.string.listy_desc),
                context.getString(R.string.share_listy_app),
                R.mipmap.listy_poster,
                ContextCompat.getColor(context, R.color.colorPrimaryListy),
                ContextCompat.getColor(context, R.color.colorPrimaryDarkListy),
                "https://video.example/watch?v=promo02",
                "http://link.example/app02"
            )
        )

        shareModelList.add(
            AppDetails(
                1004,
                context.getString(R.string.app_name_dslate),
                R.mipmap.app_icon_dslate,
                context.getString(R.string.dslate_desc),
                context.getString(R.string.share_dslate_app),
                R.mipmap.dslate_poster,
                ContextCompat.getColor(context, R.color.colorPrimaryDslate),
                ContextCompat.getColor(context, R.color.colorPrimaryDarkDslate),
                "https://video.example/watch?v=promo03",
                "http://link.example/app03"
            )
        )

        shareModelList.add(
            AppDetails(
                1005,
                context.getString(R.string.app_name_pixmark),
                R.mipmap.app_icon_pixmark,
                context.getString(R.string.pixmark_desc),
                context.getString(R.string.share_pixmark_app),
                R.mipmap.pixmark_poster,
                ContextCompat.getColor(context, R.color.colorPrimaryPixmark),
                ContextCompat.getColor(context, R.color.colorPrimaryDarkPixmark),
                "",
                "https://link.example/app04"
            )
        )

        // 1002 is added last, so the list order is 1001, 1003, 1004, 1005, 1002 rather than
        // numeric order; inserting an entry shifts the position of every entry after it.
        shareModelList.add(
            AppDetails(1002,
                context.getString(R.string.app_name_time_tracker),
                R.mipmap.app_icon_time_tracker,
                context.getString(R.string.time_tracker_desc),
                context.getString(R.string.share_time_tracker_app),
                R.mipmap.time_tracker_poster,
                ContextCompat.getColor(context, R.color.colorPrimaryTimeTracker),
                ContextCompat.getColor(context, R.color.colorPrimaryDarkTimeTracker),
                "https://video.example/watch?v=promo05",
                "http://link.example/app05"
            )
        )

        //Prepare the GridView and the adapter
        requireView().findViewById<GridView>(R.id.gridViewItems).adapter =
            OurAppsAdapter(requireContext(),
                shareModelList, requireView().findViewById<FrameLayout>(R.id.rootLayout)
            )

        // The listener gets the same list instance as the adapter, so any change to the list's
        // contents or order applies to both.
        requireView().findViewById<GridView>(R.id.gridViewItems).setOnItemClickListener(
            AppItemClickListener(this, shareModelList))
    }
}
