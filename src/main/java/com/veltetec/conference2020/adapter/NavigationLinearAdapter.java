/*
 * Binds Navigation items to rows of one layout, taking each row's background, highlight bar and
 * text colours from the item when its value contains "#", and from the "headerColor" and
 * "mainColor" preferences otherwise. Items whose menu type is "session" get a hidden button whose
 * click looks the page up in the pages table through DatabaseHelper, formats its twelfth column as
 * a day heading and stores a MyAgendaRealm entry in the default Realm. setFilter swaps the list
 * contents in place and redraws.
 */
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
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.FontManager;
import com.veltetec.conference2020.models.Navigation;
import com.veltetec.conference2020.models.Realm.MyAgendaRealm;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NavigationLinearAdapter extends RecyclerView.Adapter<NavigationLinearAdapter.MyViewHolder>
{
    /**
     * Held by reference and refilled in place by setFilter, so the caller's list must be mutable.
     */
    private List<Navigation> navList;
    private Context mCtxt;
    final SharedPreferences sharedPreferences;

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

    public NavigationLinearAdapter(List<Navigation> navList, Context mCtxt)
    {
        this.navList = navList;
        this.mCtxt = mCtxt;
        sharedPreferences = mCtxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Only one layout is used, because getItemViewType is not overridden.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        final Navigation item = navList.get(position);
        holder.title.setText(item.getItemTitle());
        holder.subtitle.setText(item.getItemSubTitle());

        // Checks the item's subtitle value: when it is empty, the subtitle is hidden and the title
        // gets 30 px padding above and below.
        if (item.getItemSubTitle().length()<1)
        {
            holder.subtitle.setVisibility(View.GONE);
            holder.title.setPadding(15,30,10,30);
        }
        else
        {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.title.setPadding(15,30,1,5);
            holder.subtitle.setPadding(15,5,10,30);
        }

        // The background is set only when the item gives a colour. Otherwise the row has none,
        // also when it is recycled from a coloured item.
        if (item.getItemBG().contains("#"))
        {
            holder.itemView.setBackgroundColor(Color.parseColor(item.getItemBG()));
        }
        else
        {
            holder.itemView.setBackground(null);
        }

        // The menu type is matched case-insensitively, so "Session" and "SESSION" also get the
        // agenda button.
        if(item.getMenuItemType().equalsIgnoreCase("session"))
        {
            holder.icon.setText(mCtxt.getResources().getString(R.string.icon_addagenda_unchecked_light));
            holder.icon.setTypeface(FontManager.getTypeface(mCtxt,"fonts/fa-regular-400.ttf"));
            // The button is set up but hidden on every bind of a session row.
            holder.icon.setVisibility(View.GONE);
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Realm realm = Realm.getDefaultInstance();

                    try
                    {
                        // The database is opened under dataPath ("none" if unset) on each click
                        // and closed before the Realm write.
                        DatabaseHelper myDbHelper = new DatabaseHelper(mCtxt, sharedPreferences.getString("dataPath", "none"));
                        myDbHelper.openDataBase();
                        // The page ID is concatenated directly into the SQL text.
                        String[][] sessionArray = myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + item.getPageID() + ";");
                        myDbHelper.close();
                        String dateHead = "";

                        // Every pass parses row 0, so dateHead is the same whatever the row count;
                        // if getPages returns an empty array, the loop is skipped and the row 0
                        // access below throws, while finally still closes Realm.
                        for (int i = 0; i < sessionArray.length; i++)
                        {
                            // Locale.UK gives English day and month names: "2020-03-05 09:30:00"
                            // becomes "Thursday 05 Mar 2020".
                            SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                            SimpleDateFormat format = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);

                            try
                            {
                                dateHead = format.format(fromFormat.parse(sessionArray[0][11]));
                            }
                            catch (ParseException e) {
                                // On a parse failure, dateHead keeps its previous value, initially
                                // "".
                                e.printStackTrace();
                            }
                        }

                        realm.beginTransaction();

                        // Stores the page ID, 0, the heading, the raw timestamp, column 2, column
                        // 33 as an int and four empty strings; Integer.parseInt throws
                        // NumberFormatException if column 0 or 33 is not numeric.
                        realm.insertOrUpdate(new MyAgendaRealm(Integer.parseInt(sessionArray[0][0]),0,dateHead,sessionArray[0][11],sessionArray[0][2],Integer.parseInt(sessionArray[0][33]),"","","",""));

                        realm.commitTransaction();
                    } finally {
                        realm.close();
                        Log.e("Constraints", "run: myagenda prepopulated finished");
                    }
                }
            });
        }
        else
        {
            // Non-session rows only hide the button; a listener set while the view was bound to a
            // session row stays attached but cannot be clicked.
            holder.icon.setVisibility(View.GONE);
        }


        // Only visibility is changed here; no image is loaded into profileImage.
        if(item.getItemImage().length()<1)
        {
            holder.profileImage.setVisibility(View.GONE);
        }
        else
        {
            holder.profileImage.setVisibility(View.VISIBLE);
        }

        // The reuse identifier doubles as the highlight colour when it contains "#";
        // Color.parseColor throws if the rest of the string is not a valid colour.
        if (item.getReuseIdentifier().contains("#"))
        {
            holder.highlightImage.setBackgroundColor(Color.parseColor(item.getReuseIdentifier()));
        }
        else
        {
            holder.highlightImage.setBackgroundColor(Color.parseColor(sharedPreferences.getString("headerColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        }

        // Without an item colour, the title uses headerColor and the subtitle uses mainColor, both
        // falling back to colorPrimary.
        if (item.getItemColor().contains("#"))
        {
            holder.title.setTextColor(Color.parseColor(item.getItemColor()));
            holder.subtitle.setTextColor(Color.parseColor(item.getItemColor()));
        }
        else
        {
            holder.title.setTextColor(Color.parseColor(sharedPreferences.getString("headerColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            holder.subtitle.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        }
    }

    @Override
    public int getItemCount()
    {
        return navList.size();
    }

    /**
     * Copies newList into navList and redraws; passing navList itself clears it before the copy,
     * leaving it empty.
     */
    public void setFilter(ArrayList<Navigation> newList) {
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }

}
