package com.melrimex.allergan.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.FontManager;
import com.melrimex.allergan.models.Notifications;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NavigationNotificationLinearAdapter extends RecyclerView.Adapter<NavigationNotificationLinearAdapter.MyViewHolder> {

    final SharedPreferences sharedPreferences;
    private Context mCtxt;
    private List<Notifications> navList;

    /**
     * Keeps the caller's list itself, so setFilter below also empties and refills that same list.
     * Preferences are read on every bind, so colour changes show on the next bind.
     */
    public NavigationNotificationLinearAdapter(List<Notifications> navList, Context ctx) {
        this.navList = navList;
        this.mCtxt = ctx;
        sharedPreferences = mCtxt.getSharedPreferences("releaseInfo", 0);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row_header, parent, false);


        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Notifications movie = navList.get(position);
        holder.title.setText(movie.getMessage());
        // Padding values are raw pixels, not dp.
        holder.title.setPadding(15,30,10,5);
        holder.subtitle.setPadding(15,5,10,30);

        // Stays empty when the send time cannot be parsed, so the subtitle is blanked instead of
        // the bind failing.
        String datetosave = "";
        try {
            // Locale.UK keeps weekday and month names in English whatever the device locale.
            // Seconds are dropped, and the month becomes a three-letter name.
            SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
            SimpleDateFormat myFormat = new SimpleDateFormat("EEEE dd MMM yyyy HH:mm", Locale.UK);
            try {
                datetosave = myFormat.format(fromUser.parse(movie.getSendDateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } finally {
            Log.e("Constraints", "run: notification formatting finished");
        }


        holder.subtitle.setText(datetosave);

        //Reading new notifications
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-mm-dd HH:mm:ss");
        Date date = new Date();
        Date date2 = new Date();
        try {
            // With no saved "saveTime", the default lies far in the past, so every notification
            // counts as new.
            date2 = simpleDateFormat.parse(sharedPreferences.getString("saveTime", "1900-01-01 10:00:00"));
            date = simpleDateFormat.parse(navList.get(position).getSendDateTime());

            // Only a strictly later send time shows the dot. A time equal to the saved one counts
            // as read.
            if (date.after(date2)) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setTextColor(mCtxt.getResources().getColor(R.color.colorAccent));
                holder.icon.setText(mCtxt.getResources().getString(R.string.icon_circle_solid));
                holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-solid-900.ttf"));
            } else {
               // INVISIBLE keeps the icon's space so the text stays aligned. A recycled holder
               // must be reset here, or the dot from another row would stay.
               holder.icon.setVisibility(View.INVISIBLE);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // "mainColor" must be a string Color.parseColor accepts, such as "#RRGGBB", or parseColor
        // throws IllegalArgumentException. The fallback is the colorPrimary resource read as text.
        holder.highlightImage.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.profileImage.setVisibility(View.GONE);
        holder.title.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.subtitle.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor",mCtxt.getResources().getString(R.color.colorPrimary))));
    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

    /**
     * newList must not be the list this adapter holds, or clear() empties it before addAll copies
     * it.
     */
    public void setFilter(ArrayList<Notifications> newList) {
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Both row layouts must hold these ids, and the icon view must be a Button, or the casts fail.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subtitle;
        public Button icon;
        public ImageView profileImage;
        public ImageView highlightImage;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            subtitle = (TextView) view.findViewById(R.id.subtitle);
            icon = (Button) view.findViewById(R.id.icon);
            profileImage = (ImageView) view.findViewById(R.id.profileImage);
            highlightImage = (ImageView) view.findViewById(R.id.highlightImage);
        }
    }
}
