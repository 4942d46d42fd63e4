/*
 * Builds a feedback screen for the app id and back target read from arguments, and styles the
 * toolbar with per-app colors. For ids 1001, 1003 and 1004 it sets the header text, the mail
 * subject and the Done button background. A spinner is filled from feedback_types_arr. The Done
 * button gets a listener holding this fragment and the mail subject holder. Id 1004 also locks the
 * activity to portrait and shows an extra back image with its own action listener.
 */
package com.valnetra.lib.commonlibrary.fragments

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melvobex.mudit.dslate.R
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import app.symetro.MenuActionListener
import app.symetro.MultiClickListener
import theme.ToolbarColors
import theme.AppColors
import ui.helper.ViewUtils
import w1.LibFeedbackViewModel

class LibFeedbackFragment : Fragment() {
    lateinit var viewModel: LibFeedbackViewModel
    private var appId = -1
    @JvmField
    var backFragmentId = -1
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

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
        return inflater.inflate(R.layout.lib_feedback_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (appId == 1004) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requireView().findViewById<ImageView>(R.id.imgVwDSlateBack).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgVwDSlateBack).setOnClickListener(
                    MenuActionListener(4, view, this)
            )
        }
        viewModel = ViewModelProvider(this).get(LibFeedbackViewModel::class.java)
        val toolbarColors: ToolbarColors = AppColors.getToolbarColors(requireContext(), appId)

        val toolbar: Toolbar = requireView().findViewById(R.id.customToolbar)
        ViewUtils.setupToolbar(
                toolbar, view, requireActivity() as AppCompatActivity, getString(R.string.title_feedback),
                backFragmentId, toolbarColors
        )
        // A mutable holder rather than a String; the listener below receives this holder object
        // itself, so it sees whatever element holds when it looks.
        val mailSubject = Ref.ObjectRef<String>()
        // Stays empty for any appId other than the three below, and the header then keeps its
        // layout text.
        mailSubject.element = ""
        when (appId) {
            1001 -> {
                requireView().findViewById<TextView>(R.id.txtVwHeader)
                        .text = getString(R.string.text_feedback_pwd_sec)
                val str = getString(R.string.about_pwd_sec_mail_subject2)
                mailSubject.element = str
            }

            1003 -> {
                requireView().findViewById<TextView>(R.id.txtVwHeader)
                        .text = getString(R.string.text_feedback_listy)
                val str = getString(R.string.about_listy_mail_subject2)
                mailSubject.element = str
            }

            1004 -> {
                requireView().findViewById<TextView>(R.id.txtVwHeader)
                        .text = getString(R.string.text_feedback_dslate)
                val str = getString(R.string.about_dslate_mail_subject2)
                mailSubject.element = str
            }
        }
        // Draws a rounded border in the hint color around the spinner's parent layout.
        ViewUtils.applyRoundedBorder(
            context, requireView().findViewById(R.id.layoutSpnrParent),
            ContextCompat.getColor(requireContext(), R.color.hint_color)
        )
        // No dropdown resource is set, so the ArrayAdapter uses lib_spinner_layout for both the
        // closed item and the dropdown rows.
        val spinner: Spinner = requireView().findViewById(R.id.spnrFeedback)
        // Create an ArrayAdapter using the feedback types string array
        spinner.adapter = ArrayAdapter<String?>(
                requireContext(), R.layout.lib_spinner_layout,
                resources.getStringArray(R.array.feedback_types_arr)
        )
        // The button drawable follows appId: 1003 gives listy_theme_button, and anything
        // unmatched, including -1 or 0, gives app_theme_button.
        requireView().findViewById<Button>(R.id.btnDone).background =
                ContextCompat.getDrawable(
                        requireContext(),
                        when (appId) {
                            1001 -> {
                                R.drawable.pwd_sec_theme_button
                            }

                            1003 -> {
                                R.drawable.listy_theme_button
                            }

                            1004 -> {
                                R.drawable.dslate_theme_button
                            }

                            else -> {
                                R.drawable.app_theme_button
                            }
                        }
                )
        // Created after mailSubject is filled, with action code 4 and the fragment itself.
        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener(
                MultiClickListener(
                    4, this,
                    mailSubject
                )
        )
    }

    // Looks a view up in the fragment's root once and caches it by id; null without a view or id
    fun findViewCached(id: Int): View? {
        // Misses return null without being stored and are retried on the next call; onDestroyView
        // empties the cache so views from an old hierarchy are not returned.
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }
}
