/*
 * Lists users and section headers in a RecyclerView, where a negative id marks a header row with
 * its own layout and colours. For each row the bind step picks title and subtitle text by the
 * user's sort, hides an empty subtitle, and loads a rounded profile photo. It also tints a
 * highlight strip and sizes the photo from the screen width. A hidden star button, when clicked,
 * saves the user into the default Realm as a MyUsersRealm for the stored event id. Colours come
 * from the "releaseInfo" preferences, and setFilter replaces the held list in place.
 */
package com.veltetec.conference2020.adapter;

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

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.FontManager;
import com.veltetec.conference2020.models.Realm.MyUsersRealm;
import com.veltetec.conference2020.models.User;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class NavigationProfileLinearAdapter  extends RecyclerView.Adapter<NavigationProfileLinearAdapter.MyViewHolder> {

    final SharedPreferences sharedPreferences;
    private List<User> navList;
    private Context mCtxt;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public Button icon;
        public ImageView profileImage;
        public ImageView highlightImage;

        public  MyViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            subtitle = (TextView) v.findViewById(R.id.subtitle);
            icon = (Button) v.findViewById(R.id.icon);
            profileImage = (ImageView) v.findViewById(R.id.profileImage);
            highlightImage = (ImageView) v.findViewById(R.id.highlightImage);


        }
    }

    public NavigationProfileLinearAdapter(List<User> navList, Context ctxt) {
        this.navList = navList;
        mCtxt= ctxt;
        sharedPreferences= mCtxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemViewType(int position) {
        // Negative ids give view type 1 (header layout); zero and positive ids give type 2.
        // onCreateViewHolder treats any value other than 1 as a normal row.
        if(navList.get(position).getId()<0) {
            return 1;
        }
        else
        {
            return 2;
        }
    }

    @Override
    public NavigationProfileLinearAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if(viewType==1)
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row_header, parent, false);

            // Header styling happens here rather than in onBindViewHolder, so it is applied once
            // per created holder: a headerColor background at half opacity.
            itemView.setBackgroundColor(Color.parseColor( sharedPreferences.getString("headerColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            itemView.setAlpha(0.5f);



        }
        else
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row, parent, false);

        }

        return new NavigationProfileLinearAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NavigationProfileLinearAdapter.MyViewHolder holder, int position) {
        final User item = navList.get(position);




        if(item.getUserSort().equalsIgnoreCase("company"))
        {
            holder.title.setText(item.getCompany());

        }
        else
        {
            holder.title.setText(item.getFirstName() + " " +item.getLastName());

        }

        // For a company the subtitle is only the job title, so it can be empty. A person's
        // subtitle is job title, newline, company, which is never empty, so only company rows can
        // reach the hidden-subtitle branch below.
        if(item.getUserSort().equalsIgnoreCase("company"))
        {
            holder.subtitle.setText(item.getJobTitle());

        }
        else
        {
            holder.subtitle.setText(item.getJobTitle()+ "\n"+ item.getCompany());

        }
        // Visibility and padding are set in both branches because a recycled holder keeps whatever
        // the previous row left.
        if(holder.subtitle.getText().length()<1)
        {
            holder.subtitle.setVisibility(View.GONE);
            holder.title.setPadding(15,30,10,30);
        }
        else
        {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.title.setPadding(15,30,10,5);
            holder.subtitle.setPadding(15,5,10,30);
        }

        // The star starts in the regular outline font and is then hidden; the click listener below
        // switches it to the solid font once the save commits.
        holder.icon.setText( mCtxt.getResources().getString(R.string.icon_star_light));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt,"fonts/fa-regular-400.ttf"));
        holder.icon.setVisibility(View.GONE);

        // A new listener is attached on every bind, so a recycled holder saves the item it
        // currently shows rather than the one it was created for.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Realm realm;
                realm = Realm.getDefaultInstance();

                try {
                    realm.beginTransaction();

                    // The event id falls back to 1 when "eventID" has never been stored. The font
                    // switch that follows runs only after commitTransaction returns.
                    realm.insertOrUpdate(new MyUsersRealm(item.getId(),item.getUserSort(), sharedPreferences.getInt("eventID",1)));
                    realm.commitTransaction();
                    holder.icon.setTypeface(FontManager.getTypeface(mCtxt,"fonts/fa-solid-900.ttf"));


                }
                finally
                {
                    // The Realm instance from getDefaultInstance is closed whether or not the
                    // write succeeded.
                    realm.close();
                    Log.e("Constraints", "run: mybookmark finished");
                }
            }
        });


        // An empty picture URL uses the testperson drawable. Otherwise "/uploads/" is removed and
        // the rest is read as a file under dataPath, so "/uploads/b.jpg" becomes dataPath +
        // "/b.jpg".
        if(item.getPictureURL().length()<1) {

            RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create( mCtxt.getResources(), BitmapFactory.decodeResource( mCtxt.getResources(), R.drawable.testperson));
            dr.setCornerRadius(60.0f);
            holder.profileImage.setImageDrawable(dr);

        }
        else
        {
            RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create( mCtxt.getResources(), sharedPreferences.getString("dataPath","")+ "/" +item.getPictureURL().replace("/uploads/",""));
            dr.setCornerRadius(60.0f);
            holder.profileImage.setImageDrawable(dr);

        }

        // A reuse identifier containing "#" is parsed as a colour string such as "#FF8800" for the
        // highlight; anything else uses headerColor.
        if(item.getReuseIdentifier().contains("#"))
        {
            holder.highlightImage.setBackgroundColor(Color.parseColor( item.getReuseIdentifier()));
        }
        else
        {
            holder.highlightImage.setBackgroundColor(Color.parseColor( sharedPreferences.getString("headerColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        }

        final DisplayMetrics displayMetrics = mCtxt.getResources().getDisplayMetrics();

        // get the Width of device
        final int deviceWidth = displayMetrics.widthPixels;

        // The photo becomes a square 20% of the screen width, truncated to int: on a 1080 px wide
        // display that is 216 x 216 px.
        holder.profileImage.getLayoutParams().height = (int) (deviceWidth*0.2);
        holder.profileImage.getLayoutParams().width = (int) (deviceWidth*0.2);

        // Header rows (negative id) get a headerColor title background with altColor text, which
        // falls back to the background colour resource. Other rows use headerColor for the title
        // and mainColor for the subtitle.
        if(item.getId()<0)
        {
            holder.title.setBackgroundColor(Color.parseColor( sharedPreferences.getString("headerColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            holder.title.setTextColor(Color.parseColor( sharedPreferences.getString("altColor", mCtxt.getResources().getString(R.color.background))));
            holder.subtitle.setTextColor(Color.parseColor( sharedPreferences.getString("altColor", mCtxt.getResources().getString(R.color.background))));

        }
        else
        {
            holder.title.setTextColor(Color.parseColor( sharedPreferences.getString("headerColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            holder.subtitle.setTextColor(Color.parseColor( sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));

        }

    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

    /**
     * Refills the list object passed to the constructor, so callers holding that list see the
     * change.
     */
    public void setFilter(ArrayList<User> newList) {
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }

}
