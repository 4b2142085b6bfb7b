/*
 * Plain ViewHolder with no additions, used as the holder bound of BaseRecycleAdapter and its click
 * listeners.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder{
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
