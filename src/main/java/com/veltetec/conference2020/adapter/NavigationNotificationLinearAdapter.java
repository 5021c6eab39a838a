package com.veltetec.conference2020.adapter;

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

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.FontManager;
import com.veltetec.conference2020.models.Notifications;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists notifications with their send time reformatted. Rows sent after the stored "saveTime" get
 * a solid-circle marker.
 */
public class NavigationNotificationLinearAdapter  extends RecyclerView.Adapter<NavigationNotificationLinearAdapter.MyViewHolder> {

    final SharedPreferences sharedPreferences;
    private List<Notifications> navList;
    private Context mCtxt;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public Button icon;
        public ImageView profileImage;
        public ImageView highlightImage;

        public MyViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            subtitle = (TextView) v.findViewById(R.id.subtitle);
            icon = (Button) v.findViewById(R.id.icon);
            profileImage = (ImageView) v.findViewById(R.id.profileImage);
            highlightImage = (ImageView) v.findViewById(R.id.highlightImage);


        }
    }

    public NavigationNotificationLinearAdapter(List<Notifications> navList, Context ctxt) {
        this.navList = navList;
        mCtxt= ctxt;
        sharedPreferences= mCtxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
    }

    /**
     * Every row has the same type, so any recycled holder can be bound to any position.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public NavigationNotificationLinearAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if(viewType==1)
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row_header, parent, false);

        }
        else
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row, parent, false);

        }

        return new NavigationNotificationLinearAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NavigationNotificationLinearAdapter.MyViewHolder holder, int position) {
        final Notifications item = navList.get(position);


        holder.title.setText(item.getMessage());
        holder.title.setPadding(15,30,10,5);
        holder.subtitle.setPadding(15,5,10,30);

        String formatedDateTime = "";
        // Send times are read as "yyyy-MM-dd HH:mm:ss". For example, "2020-03-05 14:30:00" is
        // shown as "Thursday 05 Mar 2020 14:30". Locale.UK keeps the day and month names in
        // English whatever the device locale is.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        SimpleDateFormat formatter2 = new SimpleDateFormat("EEEE dd MMM yyyy HH:mm", Locale.UK);
        // If the send time cannot be parsed, the subtitle is set to an empty string.
        try
        {
            Date d = formatter.parse( item.getSendDateTime());
            formatedDateTime = formatter2.format(d);
        }
        catch (ParseException e )
        {
            e.printStackTrace();
        }
        finally {
            Log.e("Constraints", "run: notification formatting finished");
        }
        holder.subtitle.setText(formatedDateTime);



        SimpleDateFormat bookmarkFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date(); //as the default constructor "initializes the object to represent the time at which it was allocated.".
        Date formatted = new Date();
        // With no stored "saveTime", the 1900 default is older than any real send time, so every
        // notification that parses gets the marker.
        String notification = sharedPreferences.getString("saveTime","1900-01-01 10:00:00");


        try {
            Date dateFormatted = bookmarkFormat.parse(notification);


            Date expiry = bookmarkFormat.parse(navList.get(position).getSendDateTime());

            // The comparison is strict, so a notification sent at exactly the saved time gets no
            // marker. INVISIBLE keeps the icon's space, so the text stays aligned with marked
            // rows.
            if (expiry.after(dateFormatted)) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setTextColor(mCtxt.getResources().getColor( R.color.colorAccent));
                holder.icon.setText(mCtxt.getResources().getString(R.string.icon_circle_solid));
                holder.icon.setTypeface(FontManager.getTypeface(mCtxt,"fonts/fa-solid-900.ttf"));
            }
            else
            {
                holder.icon.setVisibility(View.INVISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The highlight strip and both text lines share the "mainColor" colour.
        holder.highlightImage.setBackgroundColor(Color.parseColor( sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.profileImage.setVisibility(View.GONE);


        holder.title.setTextColor(Color.parseColor( sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.subtitle.setTextColor(Color.parseColor( sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));

    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

    public void setFilter(ArrayList<Notifications> newList) {
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }

}
