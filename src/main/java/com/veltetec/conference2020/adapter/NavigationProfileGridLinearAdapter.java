/*
 * Fills grid cells from recyclerview_row_item with a user's rounded photo, a title and a subtitle,
 * and colours the text from the "releaseInfo" preferences. Photos are loaded as files under the
 * "dataPath" preference. Users whose sort is "company" are shown by company name rather than
 * personal name. setFilter swaps the held list's contents in place and rebinds all cells.
 */
package com.veltetec.conference2020.adapter;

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

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.models.User;

import java.util.ArrayList;
import java.util.List;

public class NavigationProfileGridLinearAdapter extends RecyclerView.Adapter<FlowerViewHolder> {
    final SharedPreferences sharedPreferences;
    private Context mContext;
    private List<User> mUserList;

    public NavigationProfileGridLinearAdapter(Context context, List<User> userList) {
        mContext = context;
        mUserList = userList;
        sharedPreferences= mContext.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
    }

    @Override
    public FlowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        view = mInflater.inflate(R.layout.recyclerview_row_item, parent, false);

        return new FlowerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlowerViewHolder holder, int position) {

        final User user = mUserList.get(position);
        RoundedBitmapDrawable dr = null;
        // The "/uploads/" prefix is stripped, and the remainder must be longer than three
        // characters to count as a file name. For example, "/uploads/a.png" leaves "a.png" (5
        // characters) and is loaded from dataPath + "/a.png", while "/uploads/" leaves an empty
        // string and falls back to the bundled testperson drawable.
        if( user .getPictureURL().replace("/uploads/","").length()>3)
        {
            dr = RoundedBitmapDrawableFactory.create(mContext.getResources(), sharedPreferences.getString("dataPath","") + "/" + user.getPictureURL().replace("/uploads/",""));
        }
        else
        {
            dr = RoundedBitmapDrawableFactory.create(mContext.getResources(), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.testperson));
        }
        // Both sources get the same 60 px corner radius so every cell's image is rounded alike.
        dr.setCornerRadius(60.0f);
        holder.mImage.setImageDrawable(dr);


        // The sort is compared ignoring case. Company entries show company and job title; everyone
        // else shows first and last name joined by a space, with the job title beneath.
        if(user.getUserSort().equalsIgnoreCase("company"))
        {
            holder.mTitle.setText(user.getCompany());
            holder.mSubTitle.setText(user.getJobTitle());


        }
        else
        {
            holder.mTitle.setText(user .getFirstName() +" "+ user.getLastName());
            holder.mSubTitle.setText(user  .getJobTitle());

        }
        // The text colour comes from "mainColor" and falls back to the string form of
        // colorPrimary; a value Color.parseColor cannot read makes binding throw.
        holder.mTitle.setTextColor(Color.parseColor( sharedPreferences.getString("mainColor", mContext.getResources().getString(R.color.colorPrimary))));
        holder.mSubTitle.setTextColor(Color.parseColor( sharedPreferences.getString("mainColor", mContext.getResources().getString(R.color.colorPrimary))));

    }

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
