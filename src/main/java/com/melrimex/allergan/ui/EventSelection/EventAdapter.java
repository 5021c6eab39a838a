/*
 * Binds a list of EventSearchResults to list rows. Each getView call inflates a fresh row and does
 * not reuse convertView. It picks the introitemblack layout for page id -1000 and introitem for
 * other ids, and sizes the row and logo from the screen metrics. Rows with a null page id become
 * an empty View. Logos are loaded from files under the stored "dataPath" preference.
 */
package com.melrimex.allergan.ui.EventSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrimex.allergan.R;

import java.util.ArrayList;

public class EventAdapter extends BaseAdapter {

	/**
	 * The list is static, so building a new adapter replaces the list that every instance reads.
	 */
	private static ArrayList<EventSearchResults> searchArrayList;
	private LayoutInflater mInflater;

	private Context contxt;
	final SharedPreferences sharedPreferences;

	public EventAdapter(Context context,
			ArrayList<EventSearchResults> results) {
		searchArrayList = results;
		contxt = context;
		mInflater = LayoutInflater.from(context);
		sharedPreferences = context.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

	}

	public int getCount() {
		return searchArrayList.size();
	}

	public Object getItem(int position) {
		return searchArrayList.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}
	
	/**
	 * A holder is stored as the row's tag, but getView never reads it back.
	 */
	static class ViewHolder {
		TextView txtTitle;
		TextView txtID;
		TextView txtDes;
		ImageView imCheckbox;
		LinearLayout eventLL;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A row with a null page ID gets no layout of its own; an empty view is returned for it.
		if (searchArrayList.get(position).getPageID() != null)
		{
			// -1000 is compared by value after unboxing.
			if (searchArrayList.get(position).getPageID() == -1000)
			{
				convertView = mInflater.inflate(R.layout.introitemblack,
						null);
			} else
			{
				convertView = mInflater.inflate(R.layout.introitem,
						null);
			}

			holder = new ViewHolder();
			final DisplayMetrics dm = contxt.getResources().getDisplayMetrics();

			holder.txtTitle = convertView.findViewById(R.id.Title);
			holder.txtDes = convertView.findViewById(R.id.Description);
			holder.imCheckbox = convertView.findViewById(R.id.logo);
			holder.txtID = convertView.findViewById(R.id.ID);
			holder.eventLL = convertView.findViewById(R.id.ll_01);

			int height = dm.heightPixels;
			// The row takes 15% of the screen height; on a 1920 px tall screen that is 288 px.
			holder.eventLL.getLayoutParams().height =  (int) (height * 0.15);

			convertView.setTag(holder);

			holder.txtTitle.setText(searchArrayList.get(position).getTitle());

			// appInfo is rendered as HTML, so markup in the stored text is interpreted.
			holder.txtDes.setText(Html.fromHtml(searchArrayList.get(position).getAppInfo()));
			holder.txtID.setText(searchArrayList.get(position).getPageID()
					.toString());

			// Image strings of three characters or fewer fall back to the bundled icon. Longer
			// ones have "/uploads/" removed and are joined to dataPath, so "/uploads/a.png"
			// becomes dataPath + "/a.png".
			if (searchArrayList.get(position).getImage().length() > 3) {
				 Drawable icon = BitmapDrawable.createFromPath(sharedPreferences.getString("dataPath", "") + "/" + searchArrayList.get(position).getImage().replace("/uploads/", ""));
				 holder.imCheckbox.setImageDrawable(icon);
			} else {
				holder.imCheckbox.setImageResource(R.drawable.icon);
			}

			// The logo is a square whose side is 10% of the screen width; on a 1080 px wide screen
			// that is 108 px.
			holder.imCheckbox.getLayoutParams().height = (int) (dm.widthPixels * 0.10);
			holder.imCheckbox.getLayoutParams().width = (int) (dm.widthPixels * 0.10);

		} else {
			convertView = new View(contxt);
		}

		return convertView;
	}

}
