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
 * Items come from three parallel arrays indexed by position; the count is taken from icons, so
 * text and colors must be at least as long as icons.
 */
public final class GridItemAdapter extends BaseAdapter {
    public final Context c;
    public final int[] textClr;
    public final String[] txtLst;
    public final int[] imgIds;

    public GridItemAdapter(Context context, int[] icons, String[] text, int[] colors) {
        this.c = context;
        this.textClr = colors;
        this.txtLst = text;
        this.imgIds = icons;
    }

    public final int getCount() {
        return this.imgIds.length;
    }

    public final Object getItem(int position) {
        return this.txtLst[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conVw = convertView;
        if (conVw == null) {
            // With a null parent the row root's layout_* attributes are not applied; the grid cell
            // decides the size.
            conVw = inflater.inflate(R.layout.row_grid_item2, null);
        }
        ((ImageView) conVw.findViewById(R.id.imgVwItemIcon)).setImageResource(this.imgIds[position]);
        ((TextView) conVw.findViewById(R.id.txtVwItem)).setText(this.txtLst[position]);
        ((TextView) conVw.findViewById(R.id.txtVwItem)).setTextColor(textClr[position]);
        // The border reuses the item's text color, so every cell has one color for both text and
        // outline.
        AppUtils.setBorderedBackground(c, conVw.findViewById(R.id.itemLayout), Color.WHITE, textClr[position], 2, 16.0f);
        return conVw;
    }
}
