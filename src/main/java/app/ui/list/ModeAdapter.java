package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.AppUtils;

import com.melvobex.mudit.dslate.R;

/**
 * Mode 0 shows bordered text buttons; any other mode shows splash rows with an icon,
 * and mode 1 rows are not enabled.
 */
public final class ModeAdapter extends BaseAdapter {
    public final int mode;
    public final Context c;
    public final int[] clrArr;
    public final String[] txtlst;


    /**
     * In mode 0 ids holds colors; in any other mode it holds image resource ids. Either way it is
     * indexed by position, so it must be at least as long as slIn.
     */
    public ModeAdapter(Context cin, String[] slIn, int[] ids, int mode) {
        this.mode = mode;
        this.c = cin;
        this.clrArr = ids;
        this.txtlst = slIn;
    }

    @Override
    public int getCount() {
        // Every mode counts the text array.
        return mode == 0 ? txtlst.length : txtlst.length;
    }

    @Override
    public Object getItem(int i) {
        return mode == 0 ? txtlst[i] : txtlst[i];
    }

    @Override
    public long getItemId(int i) {
        return mode == 0 ? i : i;
    }

    @Override
    public boolean isEnabled(int position) {
        // Mode 1 rows cannot be clicked or selected; other modes use BaseAdapter's default, which
        // enables every row.
        return mode == 1 ? false : super.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mode == 0)
        {
            LayoutInflater mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = convertView;

        /* create a new view of my layout and inflate it in the row */

            if (v == null) {
                v = mInflater.inflate(R.layout.row_grid_item, null);
            }
            ((TextView) v.findViewById(R.id.txtVwItem)).setText(this.txtlst[position]);
            ((TextView) v.findViewById(R.id.txtVwItem)).setTextColor(clrArr[position]);
            AppUtils.setBorderedBackground(c, v.findViewById(R.id.itemLayout), Color.WHITE, clrArr[position], 2, 48.0f);
            return v;
        }
        LayoutInflater li = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Splash rows inflate against the parent without attaching, so the item root keeps its
            // layout_* attributes, unlike the mode 0 rows.
            convertView = li.inflate(R.layout.fragment_listy_splash_item, parent, false);
        }
        String txt = txtlst[position];
        ((TextView)convertView.findViewById(R.id.txtVwSplashTxt)).setText(txt);
        ((ImageView)convertView.findViewById(R.id.imgVwSplashIcon)).setImageResource(clrArr[position]);
        return convertView;
    }
}
