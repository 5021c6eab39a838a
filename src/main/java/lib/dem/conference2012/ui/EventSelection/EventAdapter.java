/*
 * Builds list rows for events from a list of EventSearchResults. getView inflates a new row for
 * each entry whose page ID is set, using a dark layout for the special ID -1000. It fills in the
 * title, the HTML description and the ID, and sizes the row and the icon from the screen's
 * dimensions. The icon is read from a file under the stored data path.
 */
package lib.dem.conference2012.ui.EventSelection;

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

import java.util.ArrayList;

import lib.dem.conference2012.R;

public class EventAdapter extends BaseAdapter {

    /**
     * This field is static, so building another adapter replaces the list for every existing
     * instance too.
     */
    private static ArrayList<EventSearchResults> searchArrayList;
    final SharedPreferences sharedPreferences;
    private Context contxt;
    private LayoutInflater mInflater;

    public EventAdapter(Context contxt, ArrayList<EventSearchResults> results) {
        searchArrayList = results;
        this.contxt = contxt;
        mInflater = LayoutInflater.from(contxt);
        sharedPreferences = contxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
    }

    public int getCount() {
        return searchArrayList.size();
    }

    public Object getItem(int position) {
        return searchArrayList.get(position);
    }

    public long getItemId(int position) {
        // The position also serves as the row ID; no ID from the data is used.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // With a null page ID no row is built and the incoming convertView is returned as it is.
        // Otherwise a new view is inflated every time, and convertView is not reused.
        if (searchArrayList.get(position).getPageID() != null) {
            if (searchArrayList.get(position).getPageID() == -1000) {
                convertView = mInflater.inflate(R.layout.introitemblack, null);
            } else {
                convertView = mInflater.inflate(R.layout.introitem, null);
            }

            holder = new ViewHolder();
            DisplayMetrics dm = contxt.getResources().getDisplayMetrics();
            holder.txtTitle = (TextView) convertView.findViewById(R.id.Title);
            holder.txtDes = (TextView) convertView.findViewById(R.id.Description);
            holder.imCheckbox = (ImageView) convertView.findViewById(R.id.logo);
            holder.txtID = (TextView) convertView.findViewById(R.id.ID);
            holder.eventLL = (LinearLayout) convertView.findViewById(R.id.ll_01);
            // Row height is 15% of the screen height, so a 2000 px screen gives 300 px.
            holder.eventLL.getLayoutParams().height = (int) (dm.heightPixels * 0.15);
            convertView.setTag(holder);

            holder.txtTitle.setText(searchArrayList.get(position).getTitle());
            // The app info text is rendered as HTML, so any tags in it format the description.
            holder.txtDes.setText(Html.fromHtml(searchArrayList.get(position).getAppInfo()));
            holder.txtID.setText(searchArrayList.get(position).getPageID().toString());
            // Image paths longer than three characters are read from disk: "/uploads/a.png" with
            // data path "/d" loads "/d/a.png". Shorter values fall back to the app icon.
            if (searchArrayList.get(position).getImage().length() > 3) {
                holder.imCheckbox.setImageDrawable(BitmapDrawable.createFromPath(sharedPreferences.getString("dataPath", "") + "/" + searchArrayList.get(position).getImage().replace("/uploads/", "")));
            } else {
                holder.imCheckbox.setImageResource(R.drawable.icon);
            }

            // The icon is a square whose side is 10% of the screen width, for example 108 px on a
            // 1080 px screen.
            holder.imCheckbox.getLayoutParams().height = (int) (dm.widthPixels * 0.1);
            holder.imCheckbox.getLayoutParams().width = (int) (dm.widthPixels * 0.1);


        }
        return convertView;
    }

    static class ViewHolder {
        TextView txtID;
        TextView txtTitle;
        TextView txtDes;
        ImageView imCheckbox;
        LinearLayout eventLL;
    }


}
