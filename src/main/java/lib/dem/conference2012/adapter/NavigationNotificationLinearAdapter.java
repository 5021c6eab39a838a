/*
 * Shows notifications as RecyclerView rows. The message is the title and the send time, rewritten
 * in readable form, is the subtitle. A solid dot icon marks each notification sent after the
 * "saveTime" value stored in the "releaseInfo" preferences. The title, the subtitle and the
 * highlight strip take the "mainColor" preference colour, falling back to colorPrimary, and the
 * profile image is always hidden. setFilter refills the list that was passed to the constructor
 * and then rebinds every row.
 */
package lib.dem.conference2012.adapter;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.FontManager;
import lib.dem.conference2012.models.Notifications;

public class NavigationNotificationLinearAdapter extends RecyclerView.Adapter<NavigationNotificationLinearAdapter.MyViewHolder> {

  private List<Notifications> navList;
  private Context mCtxt;
  final SharedPreferences sharedPreferences;

  public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView title, subtitle;
    public ImageView profileImage, highlightImage;
    public Button icon;
    public MyViewHolder(View view) {
      super(view);
      title = view.findViewById(R.id.title);
      subtitle = view.findViewById(R.id.subtitle);
      icon = view.findViewById(R.id.icon);
      profileImage = view.findViewById(R.id.profileImage);
      highlightImage = view.findViewById(R.id.highlightImage);
    }
  }


  public NavigationNotificationLinearAdapter(List<Notifications> navList, Context mCtxt) {
    this.navList = navList;
    this.mCtxt = mCtxt;
    sharedPreferences = this.mCtxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
  }

  @Override
  public int getItemViewType(int position) {
    // Every row reports view type 0, which onCreateViewHolder maps to the plain row layout.
    return 0;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View itemView = null;
    if (viewType == 1) {
      itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.navigation_list_row_header, parent, false);
    } else {
      itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.navigation_list_row, parent, false);
     }

    return new MyViewHolder(itemView);

  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, int position) {


    Notifications notifications = navList.get(position);
    holder.title.setText(notifications.getMessage());
     // The padding is fixed because the subtitle is never hidden here, even when it stays empty.
     holder.title.setPadding(15, 30, 10, 5);
     holder.subtitle.setPadding(15, 5, 10, 30);

    // Stays empty when the send time fails to parse, which leaves a blank subtitle.
    String x = "";
    try {
      // Input in "yyyy-MM-dd HH:mm:ss" form is rewritten as full weekday, two-digit day, short
      // month name, year and hours:minutes. Locale.UK makes the day and month names English
      // whatever the device language is.
      SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
      Date newDate = spf.parse(notifications.getSendDateTime());
      spf = new SimpleDateFormat("EEEE dd MMM yyyy HH:mm", Locale.UK);
      x = spf.format(newDate);
    } catch (ParseException e) {
      e.printStackTrace();
    } finally {
      // Runs on every bind, whether the formatting worked or not.
      Log.e("Constraints", "run: notification formatting finished");
    }

    holder.subtitle.setText(x);
    // Notifications sent after the saved time are marked as new
    SimpleDateFormat spf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date CurrentTime = new Date();
    // Replaced by the parsed preference below. When no "saveTime" is stored, the fallback lies far
    // in the past, so every notification that parses counts as new.
    Date SaveTime = new Date();
    try {
      SaveTime=spf.parse(sharedPreferences.getString("saveTime", "1900-01-01 10:00:00"));
      // after() is strict, so a notification sent at exactly the saved time is not marked as new.
      // This formatter uses the default locale, unlike the UK one above.
      if(spf.parse(navList.get(position).getSendDateTime()).after(SaveTime)) {
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.setTextColor(mCtxt.getResources().getColor(R.color.colorAccent));
        holder.icon.setText(mCtxt.getResources().getString(R.string.icon_circle_solid));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-solid-900.ttf"));
      } else {

        // INVISIBLE keeps the icon's space, so titles in old rows line up with titles in new rows.
        holder.icon.setVisibility(View.INVISIBLE);
      }
    } catch (ParseException e1) {
      // If either time fails to parse, the icon keeps whatever visibility this recycled holder had
      // from its previous bind.
      e1.printStackTrace();
    }


    // The highlight strip is tinted with the same mainColor used for the text.
    holder.highlightImage.setBackgroundColor(
            Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));


    holder.profileImage.setVisibility(View.GONE);
    holder.title.setTextColor(
        Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
    holder.subtitle.setTextColor(
        Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));

  }


  @Override
  public int getItemCount() {
    return navList.size();
  }


  public void setFilter(ArrayList<Notifications> readList){
    navList.clear();
    navList.addAll(readList);
    // Must be called with a list other than navList itself, because clear() runs before addAll().
    notifyDataSetChanged();
  }
}
