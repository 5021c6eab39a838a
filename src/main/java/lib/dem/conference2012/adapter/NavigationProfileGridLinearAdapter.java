/*
 * Fills grid cells, built from recyclerview_row_item through FlowerViewHolder, with a user's
 * rounded picture, a title and the job title. The picture file lives in the "dataPath" preference
 * directory under the picture URL with "/uploads/" removed. A bundled placeholder is used instead
 * when too little of the URL remains. Company entries are titled by company name and everyone else
 * by first and last name, all in the "mainColor" preference colour. setFilter refills the
 * constructor's list and rebinds every cell.
 */
package lib.dem.conference2012.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.dem.conference2012.R;
import lib.dem.conference2012.models.User;

public class NavigationProfileGridLinearAdapter extends RecyclerView.Adapter<FlowerViewHolder> {

  private Context mContext;
  private List<User> mUserList;
  final SharedPreferences sharedPreferences;

  public NavigationProfileGridLinearAdapter(Context mContext, List<User> mUserList) {
    this.mContext = mContext;
    this.mUserList = mUserList;
    sharedPreferences = this.mContext.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
  }

  @Override
  public FlowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_row_item, parent, false);
    FlowerViewHolder viewHolder = new FlowerViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(FlowerViewHolder holder,int position) {

    User user = mUserList.get(position);

    RoundedBitmapDrawable pictureRoundedDrawable;
    // Example: "/uploads/ab.jpg" leaves "ab.jpg", six characters, so that file is used.
    // "/uploads/" on its own leaves nothing, so the placeholder is drawn. getPictureURL must not
    // be null.
    if(user.getPictureURL().replace("/uploads/","").length()>3) {
      // RoundedBitmapDrawableFactory.create with a String treats it as a file path and decodes the
      // bitmap from it.
      pictureRoundedDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(),
          sharedPreferences.getString("dataPath", "") + "/" + user.getPictureURL().replace("/uploads/", ""));
    } else {
      pictureRoundedDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(),
          BitmapFactory.decodeResource(mContext.getResources(), R.drawable.testperson));
    }

    // Both branches get the same 60-pixel corner radius, so placeholder and real photos look
    // alike.
    pictureRoundedDrawable.setCornerRadius(60);
    holder.mImage.setImageDrawable(pictureRoundedDrawable);

    // equalsIgnoreCase also matches "Company" or "COMPANY". getUserSort must not be null.
    if (user.getUserSort().equalsIgnoreCase("company")) {
      holder.mTitle.setText(user.getCompany());
      holder.mSubTitle.setText(user.getJobTitle());
    } else {
      holder.mTitle.setText(user.getFirstName() + " " + user.getLastName());
      holder.mSubTitle.setText(user.getJobTitle());
    }

    holder.mTitle.setTextColor(
        Color.parseColor(sharedPreferences.getString("mainColor", mContext.getResources().getString(R.color.colorPrimary))));
    holder.mSubTitle.setTextColor(
        Color.parseColor(sharedPreferences.getString("mainColor", mContext.getResources().getString(R.color.colorPrimary))));
  }


  /**
   * The list is cleared first, so passing the adapter's own list would empty the grid.
   */
  public void setFilter(ArrayList<User> userList){
    mUserList.clear();
    mUserList.addAll(userList);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return mUserList.size();
  }
}
