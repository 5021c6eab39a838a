package com.melrimex.allergan.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.DisplayMetrics;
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
import com.melrimex.allergan.models.Realm.MyChatRealm;
import com.melrimex.allergan.models.User;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of users. Entries with a negative id are section headers and use their own
 * layout and colors.
 */
public class NavigationChatLinearAdapter extends RecyclerView.Adapter<NavigationChatLinearAdapter.MyViewHolder> {
    private List<User> navList;
    private Context mCtxt;
    final SharedPreferences sharedPreferences;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public Button icon;
        public ImageView profileImage, highlightImage;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            subtitle = (TextView) view.findViewById(R.id.subtitle);
            icon = (Button) view.findViewById(R.id.icon);
            profileImage = (ImageView) view.findViewById(R.id.profileImage);
            highlightImage = (ImageView) view.findViewById(R.id.highlightImage);
        }
    }

    /**
     * The given list is kept as is, not copied, and setFilter later clears and refills this same
     * object. All colors are read from the "releaseInfo" preferences.
     */
    public NavigationChatLinearAdapter(List<User> navList, Context ctxt) {
        this.navList = navList;
        mCtxt = ctxt;
        sharedPreferences = ctxt.getSharedPreferences("releaseInfo",Context.MODE_PRIVATE);
    }

    @Override
    public NavigationChatLinearAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=null;
        // View type 1 is returned only for negative ids. Header rows get the stored main color at
        // half opacity once, when the view is created, not on each bind.
        if(viewType==1) {
            itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_list_row_header, parent, false);
            // The "mainColor" value must be a string Color.parseColor accepts, such as "#RRGGBB".
            // Otherwise parseColor throws IllegalArgumentException. Without a stored value, the
            // colorPrimary resource string is used.
            itemView.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            itemView.setAlpha(.5f);
        }else{
            itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_list_row, parent, false);
        }

        return new NavigationChatLinearAdapter.MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Any id of zero or above gives type 2, the plain row layout.
        int viewType = 2;
        if(navList.get(position).getId()<0){
            viewType=1;
        }return viewType;
    }

    @Override
    public void onBindViewHolder(NavigationChatLinearAdapter.MyViewHolder holder, int position) {
        final User user = navList.get(position);

        // When the sort is "company" (any case), the title shows the company name and the subtitle
        // shows only the job title. For other users, the title shows the full name and the
        // subtitle shows the job title and company on two lines.
        if(user.getUserSort().equalsIgnoreCase("company")){
            holder.title.setText(user.getCompany());
        }else{
            holder.title.setText(user.getFirstName()+" "+user.getLastName());
        }
        if(user.getUserSort().equalsIgnoreCase("company")){
            holder.subtitle.setText(user.getJobTitle());}else{
            holder.subtitle.setText(user.getJobTitle()+"\n"+user.getCompany());
        }
        // The subtitle can only be empty for company rows with no job title, because the other
        // form always holds "\n". An empty subtitle is hidden, and the title takes 30 px top and
        // bottom.
        if(holder.subtitle.getText().length()<1){
            holder.subtitle.setVisibility(View.GONE);
            holder.title.setPadding(15,30,10,30);
        }
        else{
            holder.title.setPadding(15,30,10,5);
            holder.subtitle.setPadding(15,5,10,30);
        }
        holder.icon.setText(mCtxt.getResources().getString(R.string.icon_comments_solid));
        holder.icon.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-regular-400.ttf"));
        // The chat icon is shown only for real users (positive id) whose registration status is 1.
        if(user.getId()>0 && user.getRegistrationStatus().intValue()==1){
            holder.icon.setVisibility(View.VISIBLE);
            Realm realm = Realm.getDefaultInstance();
            // Unread messages are matched on the chat address built as chatPrefix + "-" + id + "@"
            // + chatDomain. For example, id 42 gives "<prefix>-42@<domain>". Any row with
            // messageRead 0 switches the icon to the accent color and the solid font.
            RealmResults<MyChatRealm> result = realm.where(MyChatRealm.class).equalTo("displayUser",mCtxt.getString(R.string.chatPrefix)+"-"+user.getId()+"@"+mCtxt.getString(R.string.chatDomain)).equalTo("messageRead",0).findAll();
            if(result.size()>0){
                holder.icon.setTextColor(mCtxt.getResources().getColor(R.color.colorAccent));
                holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-solid-900.ttf"));
            }
            // The Realm instance is opened and closed inside this bind, so the results are not
            // touched after this line.
            realm.close();
        }else{
                holder.icon.setVisibility(View.GONE);
        }
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // get device size to set image size

        DisplayMetrics metrics = mCtxt.getResources().getDisplayMetrics();
        // The icon side is 10% of the screen width, for example 108 px on a 1080 px wide screen.
        holder.icon.getLayoutParams().height=(int)(metrics.widthPixels*.1);
        holder.icon.getLayoutParams().width=(int)(metrics.widthPixels*.1);

        if (user.getPictureURL().length() < 1) {
            holder.profileImage.setVisibility(View.GONE);
        } else {
            RoundedBitmapDrawable circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(mCtxt.getResources(), sharedPreferences.getString("dataPath", "")+"/"+user.getPictureURL().replace("/uploads/",""));
            circularBitmapDrawable.setCornerRadius(60);
            holder.profileImage.setImageDrawable(circularBitmapDrawable);
            // The picture is 20% of the screen width, for example 216 px on a 1080 px wide screen.
            holder.profileImage.getLayoutParams().height=(int)(metrics.widthPixels*.2);
            holder.profileImage.getLayoutParams().width=(int)(metrics.widthPixels*.2);
        }

        // A reuse identifier containing "#" is used as the highlight color. Otherwise the main
        // color is used.
        if (user.getReuseIdentifier().contains("#")) {
            holder.highlightImage.setBackgroundColor(Color.parseColor(user.getReuseIdentifier()));
        }else{
            holder.highlightImage.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor",mCtxt.getResources().getString(R.color.colorPrimary))));
        }
        // Header rows color only the title, using "altColor", which falls back to the background
        // resource.
        if(user.getId()<0){
            // section header
            holder.title.setTextColor(Color.parseColor(
                    sharedPreferences.getString("altColor",
                            mCtxt.getResources().getString(R.color.background))));
        }else{
            holder.title.setTextColor(Color.parseColor(
                    sharedPreferences.getString("mainColor",
                            mCtxt.getResources().getString(R.color.colorPrimary))));
            holder.subtitle.setTextColor(Color.parseColor(
                    sharedPreferences.getString("mainColor",
                            mCtxt.getResources().getString(R.color.colorPrimary))));
        }
    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

    // filter
    public void setFilter(ArrayList<User> newList) {
        // newList must be a different object from the held list, since clearing first would also
        // empty it.
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }
}
