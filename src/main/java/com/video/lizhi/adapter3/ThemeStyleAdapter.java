/*
 * Shows a page of at most five theme items from a longer list and binds them through
 * ThemeStyleHolder. loadMore rotates the full list so the shown page moves to the end and the next
 * five items become visible.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.feed.holder.ThemeStyleHolder;

import java.util.ArrayList;
import java.util.List;

public class ThemeStyleAdapter extends RecyclerView.Adapter {
    private static final String TAG = "VideoThmeStyleAdapter";
    private Context context;
    private List<VideoThmeStyleModel> allItems = null;
    private List<VideoThmeStyleModel> visibleItems = new ArrayList<>();
    private int pageSize = 5;

    private String type;
    private String source;

    public ThemeStyleAdapter(Context c, List<VideoThmeStyleModel> items, String type, String source) {
        this.context = c;
        this.allItems = items;
        // With fewer than five items, the shown list is the full list itself rather than a copy,
        // so loadMore later finds equal sizes and does nothing.
        if (allItems.size() >= pageSize) {
            visibleItems.addAll(allItems.subList(0, pageSize));
        } else {
            visibleItems = allItems;
        }

        this.type = type;
        this.source = source;
    }

    /**
     * Moves the shown page to the end of the list and shows the next one.
     */
    public void loadMore() {
        // Any exception thrown inside is caught and ignored.
        try {
            if (allItems == null || visibleItems == null) {
                return;
            }

            // Equal sizes mean there is nothing more to show, as with exactly five items. With 12
            // items, items 0-4 are appended and then removed from the front, leaving 5-11 followed
            // by 0-4, and items 5-9 become visible.
            if (allItems.size() != visibleItems.size()) {
                allItems.addAll(visibleItems);
                allItems.subList(0, pageSize).clear();
                visibleItems.clear();
                visibleItems.addAll(allItems.subList(0, pageSize));
                notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        if (visibleItems.isEmpty()) {
            return 0;
        }
        // One row holds the first item, and one more row is added for every two remaining items,
        // rounded up. For example, 5 items give 4/2+1 = 3 rows, and 4 items give 3/2+2 = 3 rows.
        if ((visibleItems.size() - 1) % 2 == 0) {
            return ((visibleItems.size() - 1) / 2) + 1;
        } else {
            return ((visibleItems.size() - 1) / 2) + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ThemeStyleHolder) holder).bind(context, position - 1, visibleItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.two_slide_layout2, parent, false);
        return new ThemeStyleHolder(view, viewType, type, source);
    }
}
