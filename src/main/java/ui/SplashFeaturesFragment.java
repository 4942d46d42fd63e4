/*
 * Shows one page of the feature splash: a header text and a grid built by ModeAdapter from a
 * string array resource and a set of icons, chosen by page number. The page lives in the field and
 * in the arguments Bundle. onCreateView takes it from the arguments, so a fragment that the
 * fragment manager recreates shows the same page.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.ui.list.ModeAdapter;

import com.melvobex.mudit.dslate.R;

import java.util.LinkedHashMap;


public final class SplashFeaturesFragment extends Fragment {
    public LinkedHashMap cache = new LinkedHashMap();
    /**
     * Left at -1 by the no-argument constructor, which lands in the default case and shows the
     * same content as page 0.
     * A page kept in the arguments replaces it.
     */
    public int page = -1;

    /**
     * A public no-argument constructor is needed by the fragment manager; used alone, it leaves
     * page at -1 until arguments supply one.
     */
    public SplashFeaturesFragment() {
    }

    public SplashFeaturesFragment(int page) {
        this();
        // The field is set here, but onCreateView replaces it with the value saved in the
        // arguments.
        this.page = page;
        // Kept in the arguments, which the fragment manager hands back to a restored page.
        Bundle arguments = new Bundle();
        arguments.putInt("page", page);
        setArguments(arguments);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the pager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_lib_splash_screen_features, container, false);
        if (getArguments() != null) {
            // A missing "page" key reads as 0, which selects the same content as the default case.
            page = getArguments().getInt("page");
        }
        String header;
        String[] headers;
        int[] drawables;

        switch (page) {
            case 1: {
                header = getString(R.string.splash_text2);
                // The strings come from an array resource, so their count is set there and not in
                // this code.
                headers = getResources().getStringArray(R.array.splash_text_array2);
                // Each page passes six drawables to ModeAdapter along with the array; the six is
                // fixed here, while the array's length comes from resources.
                drawables = new int[]{
                        R.mipmap.ic_splash_listy_note,
                        R.mipmap.ic_splash_listy_check_list,
                        R.mipmap.ic_splash_listy_task_list,
                        R.mipmap.ic_splash_listy_web_list,
                        R.mipmap.ic_splash_listy_docs_list,
                        R.mipmap.ic_splash_listy_more};
                break;
            }
            case 2: {
                header = getString(R.string.splash_text3);
                headers = getResources().getStringArray(R.array.splash_text_array3);
                drawables = new int[]{
                        R.mipmap.ic_splash_listy_biometric,
                        R.mipmap.ic_splash_listy_confidential,
                        R.mipmap.ic_splash_listy_backup,
                        R.mipmap.ic_splash_listy_reminder,
                        R.mipmap.ic_splash_listy_share,
                        R.mipmap.ic_splash_listy_priority};
                break;
            }
            default: {
                header = getString(R.string.splash_text1);
                headers = getResources().getStringArray(R.array.splash_text_array1);
                drawables = new int[]{
                        R.mipmap.ic_splash_listy_notes,
                        R.mipmap.ic_splash_listy_grocery,
                        R.mipmap.ic_splash_listy_fb,
                        R.mipmap.ic_splash_listy_bill,
                        R.mipmap.ic_splash_listy_todo,
                        R.mipmap.ic_splash_listy_confidential};
            }
        }
        ((TextView) view.findViewById(R.id.txtVwHeader)).setText(header);

        // The grid is looked up in the view that was just inflated, so it is filled before the
        // view is returned.
        GridView gridView = view.findViewById(R.id.gridViewItems);
        // A new adapter is built on every onCreateView; requireContext throws
        // IllegalStateException if the fragment is no longer attached.
        gridView.setAdapter(
                new ModeAdapter(requireContext(), headers, drawables, 1));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is destroyed, so a later view for the same fragment
        // starts empty.
        cache.clear();
    }
}
