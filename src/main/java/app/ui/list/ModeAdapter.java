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
    public final Context context;
    public final int[] ids;
    public final String[] texts;


    /**
     * In mode 0 ids holds colors; in any other mode it holds image resource ids. Either way it is
     * indexed by position, so it must be at least as long as texts.
     */
    public ModeAdapter(Context context, String[] texts, int[] ids, int mode) {
        this.mode = mode;
        this.context = context;
        this.ids = ids;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        // Every mode counts the text array.
        return texts.length;
    }

    @Override
    public Object getItem(int i) {
        return texts[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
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
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = convertView;

        /* create a new view of my layout and inflate it in the row */

            if (v == null) {
                v = inflater.inflate(R.layout.row_grid_item, null);
            }
            ((TextView) v.findViewById(R.id.txtVwItem)).setText(this.texts[position]);
            ((TextView) v.findViewById(R.id.txtVwItem)).setTextColor(ids[position]);
            AppUtils.setBorderedBackground(context, v.findViewById(R.id.itemLayout), Color.WHITE, ids[position], 2, 48.0f);
            return v;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Splash rows inflate against the parent without attaching, so the item root keeps its
            // layout_* attributes, unlike the mode 0 rows.
            convertView = inflater.inflate(R.layout.fragment_listy_splash_item, parent, false);
        }
        String txt = texts[position];
        ((TextView)convertView.findViewById(R.id.txtVwSplashTxt)).setText(txt);
        ((ImageView)convertView.findViewById(R.id.imgVwSplashIcon)).setImageResource(ids[position]);
        return convertView;
    }
}
