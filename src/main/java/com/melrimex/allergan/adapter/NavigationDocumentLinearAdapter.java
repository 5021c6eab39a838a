/*
 * Shows a list of Documents in a RecyclerView, with two row kinds picked by getItemViewType: rows
 * whose abstract ID is negative use a half-transparent header layout, and all other rows use the
 * normal layout with a title, an author subtitle and an optional round image. Every color comes
 * from the "mainColor" entry of the "releaseInfo" preferences, falling back to the colorPrimary
 * resource read as a string. The star button's click handler stores the document in Realm as a
 * MyDocumentsRealm record. setFilter replaces the contents of the list given to the constructor in
 * place, so the caller and the adapter share that list.
 */
package com.melrimex.allergan.adapter;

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

import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.FontManager;
import com.melrimex.allergan.models.Documents;
import com.melrimex.allergan.models.Realm.MyDocumentsRealm;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class NavigationDocumentLinearAdapter extends RecyclerView.Adapter<NavigationDocumentLinearAdapter.MyViewHolder> {
    private List<Documents> navList;
    private Context mCtxt;
    /**
     * Holds the "releaseInfo" preferences, read on each bind for "mainColor" and "dataPath".
     */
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

    public NavigationDocumentLinearAdapter(List<Documents> navList, Context ctxt) {
        this.navList = navList;
        mCtxt = ctxt;
        sharedPreferences = ctxt.getSharedPreferences("releaseInfo",Context.MODE_PRIVATE);
    }

    @Override
    public NavigationDocumentLinearAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=null;
        // viewType 1 comes from getItemViewType for rows with a negative abstract ID. Those header
        // rows are tinted once here when created, not on each bind.
        if(viewType==1) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row_header, parent, false);
            itemView.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            itemView.setAlpha(.5f);
        }else{
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.navigation_list_row, parent, false);
        }

        return new NavigationDocumentLinearAdapter.MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Picks the layout by the sign of the abstract ID. For example, ID -1 gives 1 (header) and
        // IDs 0 or 7 give 2 (normal row).
        int viewType = 2;
        if(navList.get(position).getAbstractID()<0){
            viewType=1;
        }return viewType;
    }

    @Override
    public void onBindViewHolder(NavigationDocumentLinearAdapter.MyViewHolder holder, int position) {
        final Documents doc = navList.get(position);

        holder.title.setText(doc.getAbstractTitle());
        holder.subtitle.setText(doc.getAbstractAuthor());
        // An empty author hides the subtitle and gives the title 30 px above and below. Otherwise
        // the title and subtitle share 5 px each between them and keep 30 px at the outer edges.
        // Visibility and padding are set in both branches because recycled holders keep the
        // previous row's values.
        if(holder.subtitle.getText().length()<1){
            holder.subtitle.setVisibility(View.GONE);
            holder.title.setPadding(15,30,10,30);
        }
        else{
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.title.setPadding(15,30,10,5);
            holder.subtitle.setPadding(15,5,10,30);
        }
        // Resets the icon to the light star in the regular font on every bind, so a recycled
        // holder never keeps the solid star from an earlier click.
        holder.icon.setText(mCtxt.getResources().getString(R.string.icon_star_light));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-regular-400.ttf"));
        holder.icon.setVisibility(View.GONE);

        // A click opens the default Realm and inserts or replaces a MyDocumentsRealm built from
        // the abstract ID, an empty string and the event ID. Only after the commit does the icon
        // switch to the solid star. The finally block closes the Realm even if a step throws.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Realm myRealm = Realm.getDefaultInstance();
                try{
                    myRealm.beginTransaction();
                    myRealm.insertOrUpdate(new MyDocumentsRealm(doc.getAbstractID(),"",doc.getEventID()));
                    myRealm.commitTransaction();
                    holder.icon.setText(mCtxt.getResources().getString(R.string.icon_star_solid));
                    holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-solid-900.ttf"));
                }finally {
                    myRealm.close();
                    Log.e("Constraints", "run: mydocuments added" );
                }
            }
        });

        // An empty icon path hides the image. Otherwise the file path is dataPath plus "/" plus
        // the icon path with "/uploads/" removed. For example, dataPath "/d" and icon
        // "/uploads/a.png" give "/d/a.png".
        if (doc.getAbstractIcon().length() < 1) {
            holder.profileImage.setVisibility(View.GONE);
        } else {
            holder.profileImage.setVisibility(View.VISIBLE);
            RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(mCtxt.getResources(), sharedPreferences.getString("dataPath", "")+"/"+doc.getAbstractIcon().replace("/uploads/",""));
            // The image is a square sized to 20% of the screen width, so 1080 px gives 216 px a
            // side. A corner radius of 60 px rounds it.
            circularBitmapDrawable.setCornerRadius(60);
            holder.profileImage.setImageDrawable(circularBitmapDrawable);
             DisplayMetrics metrics = mCtxt.getResources().getDisplayMetrics();
             holder.profileImage.getLayoutParams().height=(int)(metrics.widthPixels*.2);
             holder.profileImage.getLayoutParams().width=(int)(metrics.widthPixels*.2);
        }
        // The highlight strip, title and subtitle all use the same mainColor, which
        // Color.parseColor must be able to read or it throws IllegalArgumentException.
        holder.highlightImage.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor",mCtxt.getResources().getString(R.color.colorPrimary))));

        holder.title.setTextColor(Color.parseColor(
                sharedPreferences.getString("mainColor",
                        mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.subtitle.setTextColor(Color.parseColor(
                sharedPreferences.getString("mainColor",
                        mCtxt.getResources().getString(R.color.colorPrimary))));    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

    // filter
    public void setFilter(ArrayList<Documents> newList) {
        // The list is cleared and refilled rather than swapped, so newList must be a different
        // object. Passing navList itself would empty it before the copy and leave it empty.
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }
}
