/*
 * Binds a list of Notes into RecyclerView rows that all use one row layout. Each row shows the
 * note text as its title and the note header as a subtitle, and the subtitle is hidden when the
 * header is empty. Text colour comes from the "mainColor" string in the "releaseInfo" shared
 * preferences, or from the colorPrimary resource when none is stored. The constructor keeps the
 * list it is given rather than a copy, so setFilter refills that same list and then tells the
 * RecyclerView to rebind every row.
 */
package lib.dem.conference2012.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.dem.conference2012.R;
import lib.dem.conference2012.models.Notes;

public class NavigationNotesLinearAdapter extends RecyclerView.Adapter<NavigationNotesLinearAdapter.MyViewHolder> {

  private List<Notes> navList;
  private Context mCtxt;
  /**
   * Opened once in the constructor but read again on every bind, so a colour newly saved to the
   * preferences appears the next time rows are rebound.
   */
  final SharedPreferences sharedPreferences;

  public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView title, subtitle;
    public Button icon;
    public MyViewHolder(View view) {
      super(view);
      title = view.findViewById(R.id.title);
      subtitle = view.findViewById(R.id.subtitle);
      icon = view.findViewById(R.id.icon);
    }
  }


  public NavigationNotesLinearAdapter(List<Notes> navList, Context mCtxt) {
    this.navList = navList;
    this.mCtxt = mCtxt;
    sharedPreferences = this.mCtxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
  }

  @Override
  public int getItemViewType(int position) {
    // Every row reports the same view type, so onCreateViewHolder never has to choose between
    // layouts.
    return 0;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View itemView = null;
      itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.navigation_list_row, parent, false);

    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, int position) {

    Notes notes = navList.get(position);
    holder.title.setText(notes.getNotesText());
    holder.subtitle.setText(notes.getNotesHeader());

    // Tests the text as it was set on the view. An empty header hides the subtitle, and the title
    // then takes the 30-pixel bottom padding that the subtitle would otherwise carry.
    if (holder.subtitle.getText().length() < 1) {
      holder.subtitle.setVisibility(View.GONE);
      holder.title.setPadding(15, 30, 10, 30);
    } else {
      holder.subtitle.setVisibility(View.VISIBLE);
      holder.title.setPadding(15, 30, 10, 5);
      holder.subtitle.setPadding(15, 5, 10, 30);
    }

    // Notes never show the icon, so it is hidden on every bind.
    holder.icon.setVisibility(View.GONE);
    // Color.parseColor throws IllegalArgumentException if the stored or default string is not a
    // colour it accepts, such as "#RRGGBB".
    holder.title.setTextColor(
        Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
    holder.subtitle.setTextColor(
        Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));

  }


  @Override
  public int getItemCount() {
    return navList.size();
  }


  public void setFilter(ArrayList<Notes> readList){
    // The list is cleared before it is refilled, so readList must be a different list object, or
    // the rows end up empty.
    navList.clear();
    navList.addAll(readList);
    notifyDataSetChanged();
  }
}
