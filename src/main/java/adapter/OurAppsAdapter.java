/*
 * Binds a list of AppDetails to grid cells. The count, item and id come straight from list, and
 * getView fills a cell from the AppDetails at its position. Each cell's two buttons get listeners
 * built from that app and this adapter, so a click can reach the adapter's context and container.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvobex.mudit.dslate.R;

import java.util.ArrayList;

import app.symetro.MenuActionListener;
import app.symetro.MultiClickListener;
import model.AppDetails;

/**
 * The Our Apps grid's adapter: one cell an app, with its icon, name and description, a button for
 * its promotional video and one for its store page.
 */
public final class OurAppsAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The adapter keeps the caller's list itself and reads it on every getCount and getView call,
     * so a change to it shows once the grid rebinds its cells.
     */
    public final ArrayList<AppDetails> list;
    /**
     * The layout that shows the snackbar when no app can play the video.
     */
    public final ViewGroup container;

    public OurAppsAdapter(Context context, ArrayList<AppDetails> list, ViewGroup container) {
        this.context = context;
        this.list = list;
        this.container = container;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and are not stable when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; only a null convertView inflates a new one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lib_our_apps_item, parent, false);
        }
        AppDetails appDetails = list.get(position);
        ((ImageView) convertView.findViewById(R.id.imgVwAppIcon)).setImageResource(appDetails.iconRes);
        ((TextView) convertView.findViewById(R.id.txtVwAppName)).setText(appDetails.name);
        ((TextView) convertView.findViewById(R.id.txtVwAppName)).setTextColor(appDetails.primaryColor);
        ((TextView) convertView.findViewById(R.id.txtVwAppDesc)).setText(appDetails.description);
        // Listeners are set on every bind and replace those of a recycled cell, so a click always
        // acts on the app the cell now shows.
        Button btnVideo = convertView.findViewById(R.id.btnVideo);
        btnVideo.setBackgroundColor(appDetails.primaryDarkColor);
        btnVideo.setOnClickListener(new MenuActionListener(2, appDetails, this));
        Button btnStore = convertView.findViewById(R.id.btnStore);
        btnStore.setBackgroundColor(appDetails.primaryColor);
        btnStore.setOnClickListener(new MultiClickListener(2, appDetails, this));
        return convertView;
    }
}
