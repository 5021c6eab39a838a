/*
 * Binds a list of Documents to RecyclerView rows, using a header layout for entries with a
 * negative abstract ID and the standard row layout for all others. Colours come from the
 * "mainColor" preference, with the colorPrimary resource string as the fallback. Each row has a
 * hidden star button; clicking it stores the document as a MyDocumentsRealm record in the default
 * Realm and switches the icon to the solid star. setFilter replaces the list contents in place and
 * redraws every row.
 */
package com.veltetec.conference2020.adapter;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.veltetec.conference2020.models.Documents;
import com.veltetec.conference2020.models.Realm.MyDocumentsRealm;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class NavigationDocumentLinearAdapter extends RecyclerView.Adapter<NavigationDocumentLinearAdapter.MyViewHolder>
{
    /**
     * Held by reference: setFilter clears and refills this same list, so the caller's list changes
     * too and must be mutable.
     */
    private List<Documents> navList;
    private Context mCtxt;
    /**
     * Opened once in the constructor and read on every bind for colours and the data path.
     */
    final SharedPreferences sharedPreferences;

    /**
     * onBindViewHolder uses every field for both view types, so the header layout must contain the
     * same view ids as the standard row.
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

    public NavigationDocumentLinearAdapter(List<Documents> navList, Context mCtxt)
    {
        this.navList = navList;
        this.mCtxt = mCtxt;
        sharedPreferences = mCtxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView;

        // Type 1 comes from getItemViewType for entries with a negative abstract ID.
        if (viewType==1)
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row_header, parent, false);
            // The header background is set once, when the view is created, and is not reapplied on
            // bind; Color.parseColor throws IllegalArgumentException for an unparseable stored
            // colour.
            itemView.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            // The 0.5 alpha applies to the whole header view, including its text.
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
        // For example, abstractID -1 gives header type 1, and 0 or any positive ID gives row type
        // 2.
        if(navList.get(position).getAbstractID()<0)
        {
            return 1;
        }
        else
        {
            return 2;
        }

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position)
    {
        final Documents doc = navList.get(position);
        holder.title.setText(doc.getAbstractTitle());
        holder.subtitle.setText(doc.getAbstractAuthor());

        // Checks the text as set on the view: an empty author hides the subtitle and gives the
        // title equal top and bottom padding of 30 px; otherwise the 5 px paddings keep the two
        // lines close together.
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

        holder.icon.setText(mCtxt.getResources().getString(R.string.icon_star_light));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt,"fonts/fa-regular-400.ttf"));
        // The icon is reset to the light star and hidden on every bind, so a recycled row does not
        // keep the solid star from an earlier document.
        holder.icon.setVisibility(View.GONE);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Realm instance is opened for each click and closed in finally, whether or
                // not the write succeeds.
                Realm realm = Realm.getDefaultInstance();

                try {
                    realm.beginTransaction();

                    // The record holds the document's abstract ID, an empty string and its event
                    // ID.
                    realm.insertOrUpdate(new MyDocumentsRealm(doc.getAbstractID(),"",doc.getEventID()));

                    realm.commitTransaction();
                    // The icon changes only after the commit returns; if the write throws, it
                    // stays as the light star.
                    holder.icon.setText(mCtxt.getResources().getString(R.string.icon_star_solid));
                    holder.icon.setTypeface(FontManager.getTypeface(mCtxt,"fonts/fa-solid-900.ttf"));
                } finally {
                    realm.close();
                    Log.e("Constraints", "run: mydocuments added");
                }
            }
        });

        // An empty icon path hides the image; otherwise the image is loaded from local storage.
        if(doc.getAbstractIcon().length()<1)
        {
            holder.profileImage.setVisibility(View.GONE);
        }
        else
        {
            // The path is dataPath, a slash, then the icon path with "/uploads/" removed; for
            // example, "/data/x" and "/uploads/a.png" give "/data/x/a.png".
            RoundedBitmapDrawable pictureItem = RoundedBitmapDrawableFactory.create(mCtxt.getResources(), sharedPreferences.getString("dataPath", "")+"/"+doc.getAbstractIcon().replace("/uploads/",""));
            pictureItem.setCornerRadius(60.0f);
            holder.profileImage.setImageDrawable(pictureItem);
            holder.profileImage.setVisibility(View.VISIBLE);
            DisplayMetrics displayMetrics = mCtxt.getResources().getDisplayMetrics();
            // Square sized from screen width: 1080 px wide gives (int)(1080 * 0.2) = 216 px per
            // side.
            holder.profileImage.getLayoutParams().height = (int) (displayMetrics.widthPixels * 0.2);
            holder.profileImage.getLayoutParams().width = (int) (displayMetrics.widthPixels * 0.2);
        }

        // The highlight bar and both text colours all use the same mainColor value.
        holder.highlightImage.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));

        holder.title.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.subtitle.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
    }

    @Override
    public int getItemCount()
    {
        return navList.size();
    }

    /**
     * Copies newList into navList; if newList is navList itself, clear empties it first and the
     * list ends up empty.
     */
    public void setFilter(ArrayList<Documents> newList) {
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }
}
