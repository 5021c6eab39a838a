package com.veltetec.conference2020.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetec.conference2020.R;

/**
 * Holder of one card of the profile grid (recyclerview_row_item): the photo, the name and the
 * job title.
 */
public class FlowerViewHolder extends RecyclerView.ViewHolder {
    ImageView mImage;
    TextView mTitle;
    TextView mSubTitle;

    FlowerViewHolder(View itemView) {
        super(itemView);
        mImage = itemView.findViewById(R.id.ivImage);
        mTitle = itemView.findViewById(R.id.tvTitle);
        mSubTitle = itemView.findViewById(R.id.tvSubTitle);
    }
}
