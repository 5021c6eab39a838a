/*
 * Supplies grid cells for an array of GridMenuItem, each showing the item's name, an icon loaded
 * from a file under the stored data path, and a notification badge. getView inflates a cell only
 * when no recycled view is offered and keeps its child views in a ViewHolder tag. It then refills
 * the holder for the item at that position, so a recycled cell gets every per-item value reset.
 */
package lib.dem.conference2012.ui.NavigationFragment;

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

import lib.dem.conference2012.R;

public class GridMenuItemAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Screen metrics, assigned in getView the first time a cell is inflated and read for every
     * cell after that.
     */
    DisplayMetrics dm;
    final SharedPreferences sharedPreferences;

    private final GridMenuItem[] menuItem;

    public GridMenuItemAdapter(Context context, GridMenuItem[] menuItem) {
        this.mContext = context;
        this.menuItem = menuItem;
        sharedPreferences = mContext.getSharedPreferences("releaseInfo",  Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return menuItem.length;
    }

    /**
     * getItem always returns null and getItemId always returns 0, so item data comes only from the
     * array given to the constructor.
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
        final GridMenuItem item = menuItem[position];

        View rowView;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);

            rowView = inflater.inflate(R.layout.linearlayout_gridmenuitem, null);

            final ImageView menuItemIcon = (ImageView) rowView.findViewById(R.id.itemIcon);
            final TextView menuItemTitle = (TextView) rowView.findViewById(R.id.itemTitle);
            // The sideColor title color is set only when the cell is inflated, since it is the
            // same for every item.
            menuItemTitle.setTextColor(Color.parseColor(sharedPreferences.getString("sideColor", mContext.getResources().getString(R.color.colorPrimary))));
            final ImageView notificationIconImage = (ImageView) rowView.findViewById(R.id.notificationCountIcon);
            final TextView notificationIconText = (TextView) rowView.findViewById(R.id.notificationCountText);

            final ViewHolder viewHolder = new ViewHolder(menuItemTitle, menuItemIcon, notificationIconImage, notificationIconText);
            dm = mContext.getResources().getDisplayMetrics();
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
        }

        ViewHolder holder = (ViewHolder) rowView.getTag();
        holder.menuItemTitle.setText(item.getItemName());
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("releaseInfo",  Context.MODE_PRIVATE);
        // The icon path is dataPath followed by the image URL with every /uploads/ removed, so
        // /data/x/ and /uploads/icons/a.png give /data/x/icons/a.png; a file that can't be decoded
        // leaves the icon empty.
        holder.menuItemIcon.setImageDrawable(BitmapDrawable.createFromPath(sharedPreferences.getString("dataPath",  "") + item.getMenuItemImage().replace("/uploads/", "")));
        // The icon is a square one fifth of the screen width, which is 216 pixels on a
        // 1080-pixel-wide screen.
        holder.menuItemIcon.getLayoutParams().height = (int) (dm.widthPixels * 0.2);
        holder.menuItemIcon.getLayoutParams().width = (int) (dm.widthPixels * 0.2);
        // Set on every call because a recycled cell may still show another item's badge; an
        // enabled item shows the count 1.
        holder.notificationIconImage.setImageResource(item.getNotification() ? R.drawable.notification_enabled : R.drawable.notification_disabled);
        holder.notificationIconText.setText(item.getNotification() ? "1" : "");
        return rowView;
    }

    private class ViewHolder {
        private final TextView menuItemTitle;
        private final ImageView notificationIconImage;
        private final TextView notificationIconText;
        private final ImageView menuItemIcon;

        public ViewHolder(TextView title, ImageView icon, ImageView iconImage, TextView iconText) {
            this.menuItemTitle = title;
            this.menuItemIcon = icon;
            this.notificationIconImage = iconImage;
            this.notificationIconText = iconText;
        }
    }
}
