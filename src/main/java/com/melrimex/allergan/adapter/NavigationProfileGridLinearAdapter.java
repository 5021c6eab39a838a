/*
 * Shows a list of User records as RecyclerView rows, each with a rounded picture, a title and a
 * subtitle. The constructor opens the "releaseInfo" preferences. Every bind reads the image folder
 * ("dataPath") and the text color ("mainColor") from them. RecyclerView calls onCreateViewHolder
 * to inflate a row and onBindViewHolder to fill it. setFilter swaps the list contents in place and
 * redraws every row.
 */
package com.melrimex.allergan.adapter;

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

import com.melrimex.allergan.R;
import com.melrimex.allergan.models.User;

import java.util.ArrayList;
import java.util.List;

public class NavigationProfileGridLinearAdapter extends
        RecyclerView.Adapter<FlowerViewHolder> {

    final SharedPreferences sharedPreferences;
    private Context mContext;
    private List<User> mUserList;

    public NavigationProfileGridLinearAdapter(Context context, List<User> userlist) {
        mContext = context;
        mUserList = userlist;
        sharedPreferences = mContext.getSharedPreferences("releaseInfo", 0);
    }

    @Override
    public FlowerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recyclerview_row_item, viewGroup,
                        false);
        return new FlowerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlowerViewHolder flowerViewHolder, int i) {

        User userObject = mUserList.get(i);

        RoundedBitmapDrawable roundDrawable;

        // Every "/uploads/" occurrence is removed, and the rest is used as a file name under
        // dataPath only when more than three characters remain. For example, "/uploads/ab.png"
        // leaves "ab.png" (6 characters) and loads that file. "/uploads/" alone leaves an empty
        // name, so the bundled placeholder is used.
        if (userObject.getPictureURL().replace("/uploads/", "").length() > 3) {
            roundDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), sharedPreferences.getString("dataPath", "") + "/" + userObject.getPictureURL().replace("/uploads/", ""));
        } else {
            roundDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.testperson));
        }

        roundDrawable.setCornerRadius((float) 60);
        flowerViewHolder.mImage.setImageDrawable(roundDrawable);
        // Company accounts show the company name as the title, and any other sort shows first and
        // last name joined by a space; both show the job title beneath.
        if (userObject.getUserSort().equalsIgnoreCase("company")) {
            flowerViewHolder.mTitle.setText(userObject.getCompany());
            flowerViewHolder.mSubTitle.setText(userObject.getJobTitle());
        } else {
            flowerViewHolder.mTitle.setText(userObject.getFirstName() + " " + userObject.getLastName());
            flowerViewHolder.mSubTitle.setText(userObject.getJobTitle());
        }

        // When mainColor is unset, the colorPrimary resource string is used; either value goes
        // through Color.parseColor.
        flowerViewHolder.mTitle.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mContext.getResources().getString(R.color.colorPrimary))));
        flowerViewHolder.mSubTitle.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mContext.getResources().getString(R.color.colorPrimary))));


    }

    /**
     * Refills the list object given to the constructor rather than replacing the reference, so the
     * caller's list changes too.
     */
    public void setFilter(ArrayList<User> newList) {
        mUserList.clear();
        mUserList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mUserList.size();
    }
}
