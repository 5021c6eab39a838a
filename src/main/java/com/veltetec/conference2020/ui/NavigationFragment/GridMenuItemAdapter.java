/*
 * Builds the grid menu cells from an array of GridMenuItem. Each cell gets a title coloured from
 * the stored sideColor, an icon loaded from a file under the stored dataPath, and a notification
 * badge chosen by the item's flag. getView inflates a cell and caches its child views in a
 * ViewHolder tag, then reuses the holder when the grid passes back a recycled view. The item array
 * is fixed at construction, so the cell count equals its length.
 */
package com.veltetec.conference2020.ui.NavigationFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltetec.conference2020.R;

/**
 * Simple adapter class for the grid menu cells. Takes in a context and
 * array of menu items and maps the appropriate fields.
 */
public class GridMenuItemAdapter extends BaseAdapter {

    private final Context mContext;
    private final GridMenuItem[] menuItem;
    DisplayMetrics dm;
    /**
     * Opened once here to colour the titles of newly inflated cells.
     */
    final SharedPreferences sharedPreferences;


    public GridMenuItemAdapter(Context context, GridMenuItem[] gridItems) {
        this.mContext = context;
        this.menuItem = gridItems;
        this.sharedPreferences =  this.mContext.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
    }

    private class ViewHolder {
        private final TextView menuItemTitle;
        private final ImageView menuItemIcon;
        private final ImageView notificationIconImage;
        private final TextView notificationIconText;

        public ViewHolder(TextView menuItemTitle, ImageView menuItemIcon, ImageView notificationIconImage, TextView notificationIconText) {
            this.menuItemTitle = menuItemTitle;
            this.menuItemIcon = menuItemIcon;
            this.notificationIconImage = notificationIconImage;
            this.notificationIconText = notificationIconText;
        }
    }

    @Override
    public int getCount() {
        return menuItem.length;
    }

    /**
     * Returns 0 for every position, and getItem returns null for every position, so callers must
     * read items from the array they supplied.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        ImageView imageView;

        GridMenuItem item = menuItem[position];

        // Inflation and view lookups happen only for new cells; recycled cells reuse the holder
        // stored in their tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.linearlayout_gridmenuitem, null);

            imageView = convertView.findViewById(R.id.itemIcon);

            TextView menuItemTitle = convertView.findViewById(R.id.itemTitle);
            // The title colour is set only at inflation, from sideColor with colorPrimary as the
            // fallback; Color.parseColor throws IllegalArgumentException on an unparseable value.
            menuItemTitle.setTextColor(Color.parseColor(this.sharedPreferences.getString("sideColor", mContext.getResources().getString(R.color.colorPrimary))));

            ImageView notificationIconImage = convertView.findViewById(R.id.notificationCountIcon);
            TextView notificationIconText = convertView.findViewById(R.id.notificationCountText);

            holder = new ViewHolder(menuItemTitle, imageView, notificationIconImage, notificationIconText);

            // dm is assigned only when a new cell view is inflated, yet the icon sizing below
            // reads it for every cell.
            dm = mContext.getResources().getDisplayMetrics();

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.menuItemTitle.setText(item.getItemName());
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("releaseInfo", mContext.MODE_PRIVATE);
        // The icon path is dataPath followed by the image path with "/uploads/" removed. For
        // example, dataPath "/data/app/" and image "/uploads/icons/a.png" give
        // "/data/app/icons/a.png". If no drawable can be created from that file, the icon gets no
        // drawable.
        holder.menuItemIcon.setImageDrawable(BitmapDrawable.createFromPath(sharedPreferences.getString("dataPath", "") + item.getMenuItemImage().replace("/uploads/", "")));
        // Icons are square at 20% of the screen width, so a 1080 px screen gives 216 by 216 px.
        holder.menuItemIcon.getLayoutParams().height = (int) (dm.widthPixels * 0.20);
        holder.menuItemIcon.getLayoutParams().width = (int) (dm.widthPixels * 0.20);

        // Text and image are set on every call, because a recycled cell may still show a previous
        // item's badge.
        int tmpNotification = item.getNotification() ? R.drawable.notification_enabled : R.drawable.notification_disabled;
        holder.notificationIconImage.setImageResource(tmpNotification);
        String tmpNotificationText = item.getNotification() ? "1" : "";
        holder.notificationIconText.setText(tmpNotificationText);
        return convertView;
    }
}
