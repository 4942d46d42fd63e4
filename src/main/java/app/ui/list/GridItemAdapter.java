/*
 * Adapts three parallel arrays (icon resource ids, labels and text colors) into grid cells. Each
 * cell shows an icon and a label drawn in its own color, on a white background bordered in that
 * same color. The arrays are matched by index, and the count comes from the icon array, so the
 * label and color arrays must be at least as long.
 */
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

public final class GridItemAdapter extends BaseAdapter {
    public final Context context;
    public final int[] textColors;
    public final String[] texts;
    public final int[] imageIds;

    public GridItemAdapter(Context context, int[] icons, String[] text, int[] colors) {
        this.context = context;
        this.textColors = colors;
        this.texts = text;
        this.imageIds = icons;
    }

    public final int getCount() {
        return this.imageIds.length;
    }

    public final Object getItem(int position) {
        return this.texts[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Reuses a recycled convertView when one is given, so every field is set again on each call.
     * Inflating with a null parent means the layout's root layout parameters are not applied.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.row_grid_item2, null);
        }
        ((ImageView) view.findViewById(R.id.imgVwItemIcon)).setImageResource(this.imageIds[position]);
        ((TextView) view.findViewById(R.id.txtVwItem)).setText(this.texts[position]);
        ((TextView) view.findViewById(R.id.txtVwItem)).setTextColor(textColors[position]);
        AppUtils.setBorderedBackground(context, view.findViewById(R.id.itemLayout), Color.WHITE, textColors[position], 2, 16.0f);
        return view;
    }
}
