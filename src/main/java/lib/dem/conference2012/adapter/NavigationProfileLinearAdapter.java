/*
 * Lists users in RecyclerView rows, where any entry with a negative id acts as a section header.
 * getItemViewType returns 1 for those entries, onCreateViewHolder gives them a header layout
 * tinted with "mainColor" at half opacity, and onBindViewHolder gives their title a mainColor
 * background with "altColor" text. Other rows show a name or company, the job title, a rounded
 * picture sized to a fifth of the screen width, and a highlight strip whose colour can come from
 * the user's reuse identifier. A star icon saves the user as a bookmark for the current event in
 * the default Realm. setFilter refills the constructor's list and rebinds all rows.
 */
package lib.dem.conference2012.adapter;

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

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.FontManager;
import lib.dem.conference2012.models.Realm.MyUsersRealm;
import lib.dem.conference2012.models.User;

public class NavigationProfileLinearAdapter extends RecyclerView.Adapter<NavigationProfileLinearAdapter.MyViewHolder> {

  private List<User> navList;
  private Context mCtxt;
  final SharedPreferences sharedPreferences;

  public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView title, subtitle;
    public Button icon;
    public ImageView profileImage, highlightImage;
    public MyViewHolder(View view) {
      super(view);
      title = view.findViewById(R.id.title);
      subtitle = view.findViewById(R.id.subtitle);
      icon = view.findViewById(R.id.icon);
      profileImage = view.findViewById(R.id.profileImage);
      highlightImage = view.findViewById(R.id.highlightImage);
    }
  }


  public NavigationProfileLinearAdapter(List<User> navList, Context mCtxt) {
    this.navList = navList;
    this.mCtxt = mCtxt;
    sharedPreferences = this.mCtxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView;
    if (viewType == 1) {
      itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.navigation_list_row_header, parent, false);
      // The header tint is applied once, at creation, so a colour change reaches headers only when
      // new header views are inflated.
      itemView.setBackgroundColor(
          Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
      // setAlpha fades the whole header view, including the text inside it.
      itemView.setAlpha(0.5f);
    } else {
      itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.navigation_list_row, parent, false);
    }
    return new MyViewHolder(itemView);
  }

  @Override
  public int getItemViewType(int position) {
    // Entries with a negative id are section headers
    if (navList.get(position).getId() < 0)
      return 1;
    // Any value other than 1 falls through to the plain row layout.
    return 2;
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, int position) {

    final User item = navList.get(position);

    if (item.getUserSort().equalsIgnoreCase("company")) {
      holder.title.setText(item.getCompany());
    } else {
      holder.title.setText(item.getFirstName() + " " + item.getLastName());
    }
    if (item.getUserSort().equalsIgnoreCase("company")) {
      holder.subtitle.setText(item.getJobTitle());
    } else {
      // People get a two-line subtitle, job title over company, while company entries show only
      // the job title.
      holder.subtitle.setText(item.getJobTitle()+"\n"+item.getCompany());
    }

    // Only company entries can reach the hidden-subtitle branch, because a person's subtitle
    // always holds at least the newline.
    if (holder.subtitle.getText().length() < 1) {
      holder.subtitle.setVisibility(View.GONE);
      holder.title.setPadding(15, 30, 10, 30);
    } else {
      holder.subtitle.setVisibility(View.VISIBLE);
      holder.title.setPadding(15, 30, 10, 5);
      holder.subtitle.setPadding(15, 5, 10, 30);
    }
    holder.icon.setText(mCtxt.getResources().getString(R.string.icon_star_light));
    // Reset to the regular-weight font on every bind, because a tap switches this recycled
    // holder's icon to the solid font.
    holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-regular-400.ttf"));
    // Hidden on every bind, while the click listener below is still attached to the icon.
    holder.icon.setVisibility(View.GONE);
    holder.icon.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {

        // Each tap opens its own default Realm instance, and the finally block closes it whether
        // or not the write succeeds.
        Realm realm = Realm.getDefaultInstance();
        try {
          realm.beginTransaction();
          // The final item captured here is the user bound at the time of the tap. The event id
          // falls back to 1 when no "eventID" preference is stored.
          MyUsersRealm myUsersRealm = new MyUsersRealm(item.getId(), item.getUserSort(), sharedPreferences.getInt("eventID", 1));
          realm.insertOrUpdate(myUsersRealm);
          realm.commitTransaction();
          // The solid font marks the star as saved, but only for this holder until its next bind.
          holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-solid-900.ttf"));
        } finally {
          realm.close();
          Log.e("Constraints", "run: mybookmark finished");
        }
      }

    });

    RoundedBitmapDrawable profileRoundedDrawable;
    // Unlike the grid adapter, any non-empty URL is tried as a file, and only an empty one falls
    // back to the placeholder.
    if(item.getPictureURL().length()<1) {
      profileRoundedDrawable = RoundedBitmapDrawableFactory.create(mCtxt.getResources(),
          BitmapFactory.decodeResource(mCtxt.getResources(), R.drawable.testperson));
      profileRoundedDrawable.setCornerRadius(60);
      holder.profileImage.setImageDrawable(profileRoundedDrawable);
    } else {
      profileRoundedDrawable = RoundedBitmapDrawableFactory.create(mCtxt.getResources(),
          sharedPreferences.getString("dataPath", "") + "/" + item.getPictureURL().replace("/uploads/", ""));
      profileRoundedDrawable.setCornerRadius(60);
      holder.profileImage.setImageDrawable(profileRoundedDrawable);

    }

    // A reuse identifier that contains "#", such as "#FF0000", is parsed as the strip colour, and
    // anything else falls back to mainColor.
    if (item.getReuseIdentifier().contains("#")) {
      holder.highlightImage.setBackgroundColor(
          Color.parseColor(item.getReuseIdentifier()));
    } else {
      holder.highlightImage.setBackgroundColor(
          Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
    }

    DisplayMetrics metrics = mCtxt.getResources().getDisplayMetrics();

    // Example: on a screen 1080 pixels wide the picture is set to 216 by 216 pixels.
    holder.profileImage.getLayoutParams().height = (int) (metrics.widthPixels * 0.2);
    holder.profileImage.getLayoutParams().width = (int) (metrics.widthPixels * 0.2);
    // Same negative-id test as getItemViewType, so header rows get a mainColor title background
    // with altColor text, which falls back to the background resource.
    if (item.getId() < 0) {
      holder.title.setBackgroundColor(
          Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
      holder.title.setTextColor(
          Color.parseColor(sharedPreferences.getString("altColor", mCtxt.getResources().getString(R.color.background))));
      holder.subtitle.setTextColor(
          Color.parseColor(sharedPreferences.getString("altColor", mCtxt.getResources().getString(R.color.background))));
    } else {
      holder.title.setTextColor(
          Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
      holder.subtitle.setTextColor(
          Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
    }
  }


  @Override
  public int getItemCount() {
    return navList.size();
  }


  public void setFilter(ArrayList<User> readList){
    navList.clear();
    navList.addAll(readList);
    // Every row is rebound, so view types are worked out again for the new contents.
    notifyDataSetChanged();
  }
}
