/*
 * RecyclerView ViewHolder base that can carry a reference to an adapter; the field starts null and
 * is set through setAdapter.
 */
package com.video.lizhi.feed.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterViewHolder extends RecyclerView.ViewHolder {
    RecyclerView.Adapter adapter;

    public AdapterViewHolder(View view) {
        super(view);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
