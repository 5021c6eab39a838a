/*
 * Shows notes in a RecyclerView using the shared navigation row layout. Each row uses the note
 * text as the title and the note header as the subtitle, always hides the icon button, and colors
 * both texts with the "mainColor" preference, falling back to colorPrimary. Every row has the same
 * view type. setFilter refills the list given to the constructor in place.
 */
package com.melrimex.allergan.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.allergan.R;
import com.melrimex.allergan.models.Notes;

import java.util.ArrayList;
import java.util.List;

public class NavigationNotesLinearAdapter extends RecyclerView.Adapter<NavigationNotesLinearAdapter.MyViewHolder> {
    private List<Notes> navList;
    private Context mCtxt;
    final SharedPreferences sharedPreferences;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public Button icon;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            subtitle = (TextView) view.findViewById(R.id.subtitle);
            icon = (Button) view.findViewById(R.id.icon);
        }
    }

    public NavigationNotesLinearAdapter(List<Notes> navList, Context ctxt) {
        this.navList = navList;
        mCtxt = ctxt;
        // Supplies "mainColor" for the text colors on each bind.
        sharedPreferences = ctxt.getSharedPreferences("releaseInfo",Context.MODE_PRIVATE);
    }

    @Override
    public NavigationNotesLinearAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_list_row, parent, false);

        return new NavigationNotesLinearAdapter.MyViewHolder(itemView);
   }

    @Override
      public void onBindViewHolder(NavigationNotesLinearAdapter.MyViewHolder holder, int position) {
        final Notes notes = navList.get(position);

        // The note text goes in the larger title slot and the header goes in the subtitle below
        // it.
        holder.title.setText(notes.getNotesText());
        holder.subtitle.setText(notes.getNotesHeader());
        // An empty header hides the subtitle and centers the title with 30 px above and below.
        // Otherwise each view keeps 30 px at its outer edge and 5 px between them.
        if(holder.subtitle.getText().length()<1){
            holder.subtitle.setVisibility(View.GONE);
            holder.title.setPadding(15,30,10,30);
        }
        else{
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.title.setPadding(15,30,10,5);
            holder.subtitle.setPadding(15,5,10,30);
        }
        // The row layout has an icon button, but notes never show it.
        holder.icon.setVisibility(View.GONE);
        holder.title.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.subtitle.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

     /**
      * Returns 0 for every position, so all rows share one view type and onCreateViewHolder
      * ignores it.
      */
     public int getItemViewType(int position) {
        int viewType = 0;
        return viewType;
    }

    // filter
    public void setFilter(ArrayList<Notes> newList) {
        // Clears and then copies, so passing navList itself as newList would leave the list empty.
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }
}
