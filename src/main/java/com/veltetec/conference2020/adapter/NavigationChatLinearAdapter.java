package com.veltetec.conference2020.adapter;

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

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.FontManager;
import com.veltetec.conference2020.models.Realm.MyChatRealm;
import com.veltetec.conference2020.models.User;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat user list. Entries with a negative id are section headers. Registered users with a positive
 * id get a chat icon, which turns accent-coloured and solid when they have unread messages.
 */
public class NavigationChatLinearAdapter extends RecyclerView.Adapter<NavigationChatLinearAdapter.MyViewHolder>
{
    private List<User> navList;
    private Context mCtxt;
    final SharedPreferences sharedPreferences;

    /**
     * The same holder type serves both the header and the item layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;
        public TextView subtitle;
        public Button icon;
        public ImageView profileImage;
        public ImageView highlightImage;

        public MyViewHolder(View view)
        {
            super(view);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            icon = view.findViewById(R.id.icon);
            profileImage = view.findViewById(R.id.profileImage);
            highlightImage = view.findViewById(R.id.highlightImage);
        }
    }

    public NavigationChatLinearAdapter(List<User> navList, Context mCtxt)
    {
        this.navList = navList;
        this.mCtxt = mCtxt;
        // Every colour below comes from these preferences and falls back to colorPrimary, except
        // the header title, which falls back to the background colour.
        sharedPreferences = mCtxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView;

        // View type 1 is a header row, tinted with mainColor at half opacity.
        if (viewType==1)
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row_header, parent, false);
            itemView.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            itemView.setAlpha(0.5f);
        }
        else
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position)
    {
        // A negative id marks a header (type 1); zero and positive ids are ordinary rows (type 2).
        if(navList.get(position).getId()<0)
        {
            return 1;
        }
        else
        {
            return 2;
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        final User item = navList.get(position);

        // For users whose sort is "company" (any case), the company is the title and the job title
        // alone is the subtitle. Everyone else gets "First Last" as the title, with job title and
        // company on two lines below.
        if (item.getUserSort().equalsIgnoreCase("company"))
        {
            holder.title.setText(item.getCompany());
        }
        else
        {
            holder.title.setText(item.getFirstName() + " " + item.getLastName());
        }

        if (item.getUserSort().equalsIgnoreCase("company"))
        {
            holder.subtitle.setText(item.getJobTitle());
        }
        else
        {
            holder.subtitle.setText(item.getJobTitle() + "\n" + item.getCompany());
        }

        // An empty subtitle is hidden and its bottom padding moves to the title. The row keeps 30
        // px above and below either way: 30/30 on the title alone, or 30/5 plus 5/30.
        if (holder.subtitle.getText().length()<1)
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

        holder.icon.setText(mCtxt.getResources().getString(R.string.icon_comments_solid));
        holder.icon.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt,"fonts/fa-regular-400.ttf"));

        // Only rows with a positive id and registration status 1 show the icon; headers and id 0
        // hide it.
        if(item.getId()>0 && item.getRegistrationStatus()==1) {
            holder.icon.setVisibility(View.VISIBLE);
            // The chat key has the form chatPrefix-<id>@chatDomain, so user 42 becomes
            // "<prefix>-42@<domain>". This Realm instance serves only the unread count.
            Realm realm = Realm.getDefaultInstance();

            // Highlight the icon when there are unread messages from this user
            RealmResults realmMyFavoritesUnread = realm.where(MyChatRealm.class)
                    .equalTo("displayUser",mCtxt.getString(R.string.chatPrefix)+"-"+item.getId()+"@"+mCtxt.getString(R.string.chatDomain))
                    .equalTo("messageRead",0)
                    .findAll();
            if(realmMyFavoritesUnread.size()>0)
            {
                holder.icon.setTextColor(mCtxt.getResources().getColor(R.color.colorAccent));
                holder.icon.setTypeface(FontManager.getTypeface(mCtxt,"fonts/fa-solid-900.ttf"));
            }

            realm.close();
        }
        else
        {
            holder.icon.setVisibility(View.GONE);
        }

        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // "/uploads/" is stripped and the file is resolved under dataPath: "/uploads/a.jpg"
        // becomes dataPath + "/a.jpg". The image is a square one fifth of the screen width, so a
        // 1080 px wide screen gives 216 px.
        if(item.getPictureURL().length()<1)
        {
            holder.profileImage.setVisibility(View.GONE);
        }
        else
        {
            holder.profileImage.setVisibility(View.VISIBLE);
            RoundedBitmapDrawable pictureItem = RoundedBitmapDrawableFactory.create(mCtxt.getResources(), sharedPreferences.getString("dataPath", "")+"/"+item.getPictureURL().replace("/uploads/",""));
            pictureItem.setCornerRadius(60.0f);
            holder.profileImage.setImageDrawable(pictureItem);
            DisplayMetrics displayMetrics = mCtxt.getResources().getDisplayMetrics();
            holder.profileImage.getLayoutParams().height = (int) (displayMetrics.widthPixels * 0.2);
            holder.profileImage.getLayoutParams().width = (int) (displayMetrics.widthPixels * 0.2);
        }

        // A reuse identifier containing "#" is parsed as a colour for the highlight strip.
        // Otherwise mainColor is used.
        if (item.getReuseIdentifier().contains("#"))
        {
            holder.highlightImage.setBackgroundColor(Color.parseColor(item.getReuseIdentifier()));
        }
        else
        {
            holder.highlightImage.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        }

        if (item.getId()<0)
        {
            holder.title.setTextColor(Color.parseColor(sharedPreferences.getString("altColor", mCtxt.getResources().getString(R.color.background))));
        }
        else
        {
            holder.title.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            holder.subtitle.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        }
    }

    @Override
    public int getItemCount()
    {
        return navList.size();
    }

    /**
     * Replaces the contents in place. The adapter holds the list passed to its constructor, so
     * that list changes too. Passing the adapter's own list would empty it before the copy.
     */
    public void setFilter(ArrayList<User> newList) {
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }
}
