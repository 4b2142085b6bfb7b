/*
 * Shows one page of hot search words as numbered rows, with distinct colors for the first three
 * ranks and one grey for the rest. Each bound row gets a RankItemClickListener, which later passes
 * the tapped word's title to the WordClickListener given at construction. The items list and the
 * listener are package-visible so that the click listener can read them.
 */
package com.video.lizhi.future.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.server.entry.SearchHotItemList;

import java.util.ArrayList;

public class RankAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PichAdapter";
    /**
     * Kept by reference and read again at tap time, so positions must still match this list when a
     * row is tapped.
     */
    ArrayList<SearchHotItemList> items;
    private Context context;
    WordClickListener listener;


    public RankAdapter(Context context, ArrayList<SearchHotItemList> items,WordClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankViewHolder viewHolder = (RankViewHolder) holder;

        // The rank number is position plus one, so position 0 shows "1"; the cases differ only in
        // color, with position 3 and beyond all grey.
        switch (position) {
            case 0:
                viewHolder.rankText.setTextColor(Color.parseColor("#EF0000"));
                viewHolder.rankText.setText((position + 1) + "");
                break;
            case 1:
                viewHolder.rankText.setTextColor(Color.parseColor("#EF0033"));
                viewHolder.rankText.setText((position + 1) + "");
                break;
            case 2:
                viewHolder.rankText.setTextColor(Color.parseColor("#EF9D00"));
                viewHolder.rankText.setText((position + 1) + "");
                break;
            default:
                viewHolder.rankText.setTextColor(Color.parseColor("#898989"));
                viewHolder.rankText.setText((position + 1) + "");
        }
        viewHolder.wordText.setText(items.get(position).getTitle());

        // The listener captures the bound position rather than the word, so the title is looked up
        // only when the tap happens.
        viewHolder.root.setOnClickListener(new RankItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        itemView = LayoutInflater.from(context).inflate(R.layout.srarch_tab_item_adapter, parent, false);
        return new RankViewHolder(itemView);
    }

    class RankViewHolder extends AdapterViewHolder {

        private TextView rankText;
        private TextView wordText;
        private View root;
        public RankViewHolder(View root) {
            super(root);
            this.root = root;
            rankText = root.findViewById(R.id.tv_ranking);
            wordText = root.findViewById(R.id.tv_centent);
        }
    }

    /**
     * Receives the title text of the tapped word; one instance is shared by every page that shows
     * words.
     */
    public interface WordClickListener{
         void onWordClick(String word);
    }

    public interface ItemSelectListener {
        void select(int position);
    }

    public interface PositionSelectListener {
        void onSelect(int positon);
    }
}
