/*
 * Binds a list of Notes into RecyclerView rows inflated from navigation_list_row. Each row shows
 * the note's text as the title and its header as the subtitle. Both are tinted with a colour read
 * from the "releaseInfo" shared preferences. The list given to the constructor is held by
 * reference, and setFilter replaces its contents in place before asking the RecyclerView to rebind
 * every row.
 */
package com.veltetec.conference2020.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.models.Notes;

import java.util.ArrayList;
import java.util.List;

public class NavigationNotesLinearAdapter  extends RecyclerView.Adapter<NavigationNotesLinearAdapter.MyViewHolder> {
    /**
     * Read on every bind for "mainColor"; the stored value must be a string Color.parseColor
     * accepts, such as "#RRGGBB", or binding throws.
     */
    final SharedPreferences sharedPreferences;
    private List<Notes> navList;
    private Context mCtxt;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public Button icon;

        public MyViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            subtitle = (TextView) v.findViewById(R.id.subtitle);
            icon = (Button) v.findViewById(R.id.icon);
        }
    }

    public NavigationNotesLinearAdapter(List<Notes> navList, Context ctxt) {
        this.navList = navList;
        mCtxt= ctxt;
        sharedPreferences= mCtxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant view type is enough.
        return 0;
    }

    @Override
    public NavigationNotesLinearAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_list_row, parent, false);


        return new NavigationNotesLinearAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NavigationNotesLinearAdapter.MyViewHolder holder, int position) {
        final Notes item = navList.get(position);


        holder.title.setText(item.getNotesText());
        holder.subtitle.setText(item.getNotesHeader());
        // Both branches set visibility and padding because holders are recycled. An empty header
        // hides the subtitle and gives the title 30 px bottom padding; a non-empty header puts 5
        // px below the title and 5 px above the subtitle so the two sit close together.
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

        holder.icon.setVisibility(View.GONE);

        holder.title.setTextColor(Color.parseColor( sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.subtitle.setTextColor(Color.parseColor( sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));


    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

    /**
     * Clears and refills the same list object the constructor received, so the caller's list
     * changes too, and that list must support clear and addAll.
     */
    public void setFilter(ArrayList<Notes> newList) {
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }

}
