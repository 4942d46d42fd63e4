/*
 * Shows one page of a three-page splash: a header, four text rows and four images, all chosen by
 * page number. The page is stored both in the field and in the arguments Bundle. onCreateView
 * reads the arguments back before choosing content, so a fragment that the fragment manager
 * recreates through the no-argument constructor shows the same page.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvobex.mudit.dslate.R;

import java.util.LinkedHashMap;


public final class PwdSecSplashFragment extends Fragment {
    public LinkedHashMap cache = new LinkedHashMap();
    /**
     * Left at -1 by the no-argument constructor, which lands in the default case like page 0.
     * A page kept in the arguments replaces it.
     */
    public int page = -1;

    /**
     * The fragment manager needs a public no-argument constructor to recreate the fragment, for
     * example after a configuration change.
     */
    public PwdSecSplashFragment() {
    }

    public PwdSecSplashFragment(int page) {
        // Runs the field initialisers first, so page is set to -1 and then overwritten with the
        // given value.
        this();
        this.page = page;
        // Kept in the arguments, which the fragment manager hands back to a restored page.
        Bundle arguments = new Bundle();
        arguments.putInt("page", page);
        setArguments(arguments);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pwd_sec_splash_item, container, false);
        // Bundle.getInt returns 0 for a missing key, so arguments without "page" give page 0
        // rather than keeping the field's value.
        if (getArguments() != null) {
            page = getArguments().getInt("page");
        }
        String header;
        String[] items;
        int[] drawables;
        // For example, page 2 selects the third header, its four rows and the ninth to twelfth
        // icons. The values -1, 0 or anything other than 1 and 2 select the first set.
        switch (page) {
            case 1: {
                header = getString(R.string.text_splash_pwd_sec_21);
                // Each branch must supply exactly four texts and four drawables, because the rows
                // below are filled by index 0 to 3 with no length check, and a shorter array would
                // throw ArrayIndexOutOfBoundsException.
                items = new String[]{
                        getString(R.string.text_splash_pwd_sec_22),
                        getString(R.string.text_splash_pwd_sec_23),
                        getString(R.string.text_splash_pwd_sec_24),
                        getString(R.string.text_splash_pwd_sec_25)};
                drawables = new int[]{
                        R.mipmap.ic_splash_pwdsec5,
                        R.mipmap.ic_splash_pwdsec6,
                        R.mipmap.ic_splash_pwdsec7,
                        R.mipmap.ic_splash_pwdsec8
                };
                break;
            }
            case 2: {
                header = getString(R.string.text_splash_pwd_sec_31);
                items = new String[]{
                        getString(R.string.text_splash_pwd_sec_32),
                        getString(R.string.text_splash_pwd_sec_33),
                        getString(R.string.text_splash_pwd_sec_34),
                        getString(R.string.text_splash_pwd_sec_35)};
                drawables = new int[]{
                        R.mipmap.ic_splash_pwdsec9,
                        R.mipmap.ic_splash_pwdsec10,
                        R.mipmap.ic_splash_pwdsec11,
                        R.mipmap.ic_splash_pwdsec12
                };
                break;
            }
            default: {
                header = getString(R.string.text_splash_pwd_sec_11);
                items = new String[]{
                        getString(R.string.text_splash_pwd_sec_12),
                        getString(R.string.text_splash_pwd_sec_13),
                        getString(R.string.text_splash_pwd_sec_14),
                        getString(R.string.text_splash_pwd_sec_15)};
                drawables = new int[]{
                        R.mipmap.ic_splash_pwdsec1,
                        R.mipmap.ic_splash_pwdsec2,
                        R.mipmap.ic_splash_pwdsec3,
                        R.mipmap.ic_splash_pwdsec4
                };
            }
        }
        ((TextView) view.findViewById(R.id.txtVwSplashHeader)).setText(header);
        ((TextView) view.findViewById(R.id.txtVwItem1)).setText(items[0]);
        ((TextView) view.findViewById(R.id.txtVwItem2)).setText(items[1]);
        ((TextView) view.findViewById(R.id.txtVwItem3)).setText(items[2]);
        ((TextView) view.findViewById(R.id.txtVwItem4)).setText(items[3]);
        ((ImageView) view.findViewById(R.id.imgVwItem1)).setImageResource(drawables[0]);
        ((ImageView) view.findViewById(R.id.imgVwItem2)).setImageResource(drawables[1]);
        ((ImageView) view.findViewById(R.id.imgVwItem3)).setImageResource(drawables[2]);
        ((ImageView) view.findViewById(R.id.imgVwItem4)).setImageResource(drawables[3]);
        // The view is inflated with attachToRoot false and returned, so the pager attaches it
        // itself.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied each time the view is torn down, so a rebuilt view starts with no
        // entries.
        cache.clear();
    }
}
