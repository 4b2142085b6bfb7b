/*
 * RecyclerView adapter that shows a fixed number of identical rows: the count comes from the
 * constructor, each row inflates layout_pich_item into a PickViewHolder, and binding sets no data,
 * so every row displays the layout as inflated.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;

public class PickAdapter extends RecyclerView.Adapter {
    /**
     * A count of 0 gives an empty list; the count is set only in the constructor.
     */
    private int itemCount = 0;
    private Context context;

    public PickAdapter(int itemCount, Context context) {
        this.itemCount = itemCount;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the root's XML layout params
        // and leaves attaching to RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_pich_item, parent, false);
        return new PickViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


    }

    class PickViewHolder extends AdapterViewHolder {

        public PickViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
