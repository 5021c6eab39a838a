/*
 * Fills a RecyclerView with User entries as either section headers or profile rows, choosing the
 * kind from the sign of the user's id. getItemViewType and onCreateViewHolder pick and inflate the
 * layout for that kind. onBindViewHolder then sets the name and job text, the rounded picture, a
 * highlight color, the image size and the text colors. The image folder, colors and event id come
 * from the "releaseInfo" preferences opened in the constructor. A bookmark button on each row
 * writes a MyUsersRealm record for the user to the default Realm when tapped. setFilter refills
 * the same list object and redraws all rows.
 */
package com.melrimex.allergan.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.FontManager;
import com.melrimex.allergan.models.Realm.MyUsersRealm;
import com.melrimex.allergan.models.User;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class NavigationProfileLinearAdapter extends RecyclerView.Adapter<NavigationProfileLinearAdapter.MyViewHolder> {

    final SharedPreferences sharedPreferences;
    private Context mCtxt;
    private List<User> navList;

    public NavigationProfileLinearAdapter(List<User> navList, Context ctx) {
        this.navList = navList;
        this.mCtxt = ctx;
        sharedPreferences = mCtxt.getSharedPreferences("releaseInfo", 0);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        // Type 1 comes from getItemViewType for negative ids. setAlpha(0.50f) makes the whole
        // header view, contents included, half transparent over the mainColor background.
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row_header, parent, false);
            itemView.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            itemView.setAlpha(0.50f);

        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Negative ids mark header rows: id -1 gives type 1, while id 0 or 42 gives type 2.
        // onBindViewHolder repeats the same test to pick header colors.
        if (navList.get(position).getId() < 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final User movie = navList.get(position);

        if (movie.getUserSort().equalsIgnoreCase("company")) {
            holder.title.setText(movie.getCompany());
        } else {
            holder.title.setText(movie.getFirstName() + " " + movie.getLastName());
        }

        // For people the subtitle is the job title and company on two lines; for companies it is
        // only the job title, since the company is already the title.
        if (movie.getUserSort().equalsIgnoreCase("company")) {
            holder.subtitle.setText(movie.getJobTitle());
        } else {
            holder.subtitle.setText(movie.getJobTitle() + "\n" + movie.getCompany());
        }

        //Hide an empty subtitle and adjust paddings
        if (holder.subtitle.getText().length() < 1) {
            holder.subtitle.setVisibility(View.GONE);
            // Paddings are raw pixels. With the subtitle gone, the title takes both 30-pixel gaps
            // itself. Otherwise the 30-pixel gaps sit above the title and below the subtitle, with
            // 5 on each side between them.
            holder.title.setPadding(15, 30, 10, 30);
        } else {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.title.setPadding(15, 30, 10, 5);
            holder.subtitle.setPadding(15, 5, 10, 30);
        }

        holder.icon.setText(mCtxt.getResources().getString(R.string.icon_star_light));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-regular-400.ttf"));
        // The star gets its text and light typeface but is then hidden, though the tap handler
        // below is still attached to every row.
        holder.icon.setVisibility(View.GONE);

        //bookmark the user on tap
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens its own default Realm and closes it in finally, even if the
                // transaction throws. The record is built from the user's id, sort and the stored
                // eventID (1 when unset). insertOrUpdate overwrites a record with the same primary
                // key instead of adding a second one.
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.beginTransaction();
                    realm.insertOrUpdate(new MyUsersRealm(movie.getId(), movie.getUserSort(), sharedPreferences.getInt("eventID", 1)));
                    realm.commitTransaction();
                    // The solid typeface shows the star filled, and it is set only after the
                    // commit returns.
                    holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-solid-900.ttf"));
                } finally {
                    realm.close();
                    Log.e("Constraints", "run: mybookmark finished");
                }
            }
        });

        // An empty picture URL uses the bundled placeholder. Otherwise "/uploads/" is removed and
        // the rest is read as a file under dataPath, so "/uploads/p.jpg" becomes dataPath +
        // "/p.jpg".
        if (movie.getPictureURL().length() < 1) {
            RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(mCtxt.getResources(), BitmapFactory.decodeResource(mCtxt.getResources(),
                    R.drawable.testperson));
            roundDrawable.setCornerRadius((float) 60);
            holder.profileImage.setImageDrawable(roundDrawable);
        } else {
            RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(mCtxt.getResources(), sharedPreferences.getString("dataPath", "") + "/" + movie.getPictureURL().replace("/uploads/", ""));
            roundDrawable.setCornerRadius((float) 60);
            holder.profileImage.setImageDrawable(roundDrawable);
        }

        // A reuse identifier containing "#" is parsed as a color string such as "#FF8800" for the
        // highlight view's background; anything else falls back to mainColor.
        if (movie.getReuseIdentifier().contains("#")) {
            holder.highlightImage.setBackgroundColor(Color.parseColor(movie.getReuseIdentifier()));
        } else {
            holder.highlightImage.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        }

        // Makes the picture a square a fifth of the screen width, so a 1080-pixel-wide screen
        // gives 216 x 216. The existing layout params object is changed in place.
        DisplayMetrics displayMetrics = mCtxt.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layout = holder.profileImage.getLayoutParams();
        layout.height = (int) (displayMetrics.widthPixels * 0.2);
        layout.width = (int) (displayMetrics.widthPixels * 0.2);

        // Header rows get a mainColor title background with altColor text, which falls back to the
        // background color resource; ordinary rows use mainColor text.
        if (movie.getId() < 0) {
            holder.title.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            holder.title.setTextColor(Color.parseColor(sharedPreferences.getString("altColor", mCtxt.getResources().getString(R.color.background))));
            holder.subtitle.setTextColor(Color.parseColor(sharedPreferences.getString("altColor", mCtxt.getResources().getString(R.color.background))));
        } else {
            holder.title.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            holder.subtitle.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        }
    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

    /**
     * Refills the list object given to the constructor rather than replacing the reference, so the
     * caller's list changes too; notifyDataSetChanged rebinds every row.
     */
    public void setFilter(ArrayList<User> newList) {
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Looks up the five views of a row once, when the holder is created. Both the header and
     * normal layouts are bound through all five fields, whichever view type the row has.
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
