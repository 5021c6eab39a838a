/*
 * Turns a list of event entries into ListView rows. Each row shows the title, the info text
 * rendered as HTML, the page id and an icon loaded from the app's data directory, with sizes
 * scaled to the screen. The list lives in a static field, so creating a new adapter replaces the
 * list every instance reads. Rows are inflated fresh on each getView call, and a page id of -1000
 * selects the alternative row layout.
 */
package com.veltetec.conference2020.ui.EventSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltetec.conference2020.R;

import java.util.ArrayList;

public class EventAdapter extends BaseAdapter {
    /**
     * The Inflater
     */
    private LayoutInflater mInflater;
    /**
     * The Search Array List
     */
    private static ArrayList<EventSearchResults> searchArrayList;
    /**
     * Read for the "dataPath" entry, which gives the directory that event images are loaded from.
     */
    final SharedPreferences sharedPreferences;

    private Context contxt;

    /**
     * Constructor
     *
     * @param context  The current context
     * @param results The Search results
     */
    public EventAdapter(Context context,
                        ArrayList<EventSearchResults> results) {
        // The caller's list is kept by reference and assigned to the shared static field.
        searchArrayList = results;
        contxt = context;
        mInflater = LayoutInflater.from(context);
        this.sharedPreferences = context.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);


    }

    @Override
    public int getCount() {
        return searchArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return searchArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }


    /**
     * Bundles the row's child views found by id and is attached to the row as its tag.
     */
    static class ViewHolder {
        TextView txtID;
        TextView txtTitle;
        TextView txtDes;
        ImageView imCheckbox;
        LinearLayout eventLL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated fresh on every call rather than reusing convertView. For an item with
        // a null page id, the standard row layout is used with an empty id field.
        if (searchArrayList.get(position) != null) {
            // The null check comes before comparing with -1000, because unboxing a null Integer
            // would throw.
            if (searchArrayList.get(position).getPageID() != null && searchArrayList.get(position).getPageID() == -1000) {
                convertView = mInflater.inflate(R.layout.introitemblack, null);
            } else {
                convertView = mInflater.inflate(R.layout.introitem, null);
            }
            holder = new ViewHolder();
            DisplayMetrics metrics = contxt.getResources().getDisplayMetrics();

            holder.txtTitle = (TextView) convertView.findViewById(R.id.Title);
            holder.txtDes = (TextView) convertView.findViewById(R.id.Description);
            holder.imCheckbox = (ImageView) convertView.findViewById(R.id.logo);
            holder.txtID = (TextView) convertView.findViewById(R.id.ID);

            holder.eventLL = (LinearLayout) convertView.findViewById(R.id.ll_01);

            // The row container is given 15% of the screen height, so a 2000 px tall screen gives
            // 300 px.
            holder.eventLL.getLayoutParams().height = (int) (metrics.heightPixels * 0.15);

            convertView.setTag(holder);

            holder.txtTitle.setText(searchArrayList.get(position).getTitle());
            holder.txtDes.setText(Html.fromHtml(searchArrayList.get(position).getAppInfo()));
            holder.txtID.setText(searchArrayList.get(position).getPageID() != null ? searchArrayList.get(position).getPageID().toString() : "");

            // Image strings of three characters or fewer count as absent and get the bundled icon.
            // Longer ones have "/uploads/" removed and are appended to the data path. For example,
            // "/uploads/logo.png" with path /data/x becomes /data/x/logo.png.
            if (searchArrayList.get(position).getImage().length() > 3) {
                holder.imCheckbox.setImageDrawable(BitmapDrawable.createFromPath(sharedPreferences.getString("dataPath", "") + "/" + searchArrayList.get(position).getImage().replace("/uploads/", "")));
            } else {
                holder.imCheckbox.setImageResource(R.drawable.icon);
            }

            // The icon becomes a square 10% of the screen width on each side, so 1080 px gives 108
            // px.
            holder.imCheckbox.getLayoutParams().height = (int) (metrics.widthPixels * 0.1);
            holder.imCheckbox.getLayoutParams().width = (int) (metrics.widthPixels * 0.1);
        }
        return convertView;
    }
}
