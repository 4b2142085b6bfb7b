/*
 * Pages through a theme column's models six at a time as a rotating window, with card rows and ad
 * rows. Items whose showType is 120 use view type 120, inflate an ad layout, and are tracked in
 * loadedPositions so that each position is handled once per page. Other items are bound by
 * FeedCardHolder from visibleList. switchPage rotates models in place, rebuilds visibleList from
 * its first six entries, and clears loadedPositions so that ad slots on the new page are handled
 * again.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.FeedCardHolder;
import com.video.lizhi.server.entry.VideoThmeStyleModel;

import java.util.ArrayList;
import java.util.List;

public class VideoThemeStyleAdapter2 extends RecyclerView.Adapter {
    private static final String TAG = "VideoThmeStyleAdapter";
    private List<VideoThmeStyleModel> models = null;
    private Context context;
    private String columnId, columnTitle;
    /**
     * Positions of ad rows already handled on the current page. Cleared on each page switch.
     */
    private ArrayList<Integer> loadedPositions = new ArrayList<>();
    private List<VideoThmeStyleModel> visibleList = new ArrayList<>();
    private int pageSize = 6;

    public VideoThemeStyleAdapter2(Context context, List<VideoThmeStyleModel> models, String mid, String title) {
        this.context = context;
        this.models = models;
        // With fewer than six models, visibleList is the models list itself, and switchPage then
        // returns at the size check.
        if (models.size() >= pageSize) {
            visibleList.addAll(models.subList(0, pageSize));
        } else
            visibleList = models;
        this.columnTitle = title;
        this.columnId = mid;
    }

    /**
     * 切换集合方法
     */
    public void switchPage() {
        try {
            if (models == null || visibleList == null) {
                return;
            }
            if (models.size() == visibleList.size()) {
                return;
            }
            // Appending the shown page and then removing the first six moves the unseen items to
            // the front. For example, 7 models A..G showing A..F become G,A,B,C,D,E,F, and the new
            // page is G,A,B,C,D,E.
            models.addAll(visibleList);
            models.subList(0, pageSize).clear();//清除第一页数据
            visibleList.clear();//清空显示集合
            visibleList.addAll(models.subList(0, pageSize));
            loadedPositions.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception is logged and swallowed, and the steps already done before it stay
            // done.
            AppLogger.d("切换失败--" + e.toString());
        }

    }

    @Override
    public int getItemCount() {
        return visibleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 120 marks an ad entry. Every other entry uses the default view type.
        if (visibleList.get(position).getShowType() == 120) {//广告业务类型
            return 120;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 120) {
            // A holder rebound at a position that was already handled is skipped. loadedPositions
            // only grows until switchPage clears it.
            if (loadedPositions.contains(position)) {
                /**
                 * 发现复用
                 * **/
                AppLogger.d("免加载----");
            } else {
                ViewGroup adContainer = ((FeedCardHolder) viewHolder).adContainer;
                loadedPositions.add(position);
                AppLogger.d("aaaaaa", "111111111");
            }
        } else {
            ((FeedCardHolder) viewHolder).bind(context, position, visibleList);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // View type 120 gets the ad layout. Both kinds of row use FeedCardHolder with the column
        // id and title.
        if (viewType == 120) {
            view = LayoutInflater.from(context).inflate(R.layout.ad_item_tv, parent, false);
        } else view = LayoutInflater.from(context).inflate(R.layout.three_slide_layout, parent, false);
        return new FeedCardHolder(view, viewType, columnId, columnTitle);

    }

}
