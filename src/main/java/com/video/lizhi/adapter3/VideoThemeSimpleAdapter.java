/*
 * Shows one page of a theme column's models, at most pageSize (6) at a time, and rotates through
 * the full list with switchPage. The models list is changed in place: the shown page is appended
 * to its end and then removed from its front, which brings the next items to the front. Holders
 * are ThemeListHolder instances bound with the full models list and a position.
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
import com.video.lizhi.feed.holder.ThemeListHolder;
import com.video.lizhi.server.entry.VideoThmeStyleModel;

import java.util.ArrayList;
import java.util.List;

public class VideoThemeSimpleAdapter extends RecyclerView.Adapter {
    private static final String TAG = "VideoThmeStyleAdapter";
    private List<VideoThmeStyleModel> models = null;
    private List<VideoThmeStyleModel> visibleList = new ArrayList<>();
    private Context context;
    private String columnId, columnTitle;
    private int pageSize = 6;

    public VideoThemeSimpleAdapter(Context context, List<VideoThmeStyleModel> models, String mid, String title) {
        this.context = context;
        this.models = models;
        AppLogger.d("打印长度--" + models.size() + "---" + visibleList.size());
        // With 6 or more models, the first page is copied into visibleList. With fewer,
        // visibleList becomes the very same list object as models, so the sizes always match and
        // switchPage returns early.
        if (models.size() >= pageSize) {
            visibleList.clear();
            visibleList.addAll(models.subList(0, pageSize));
        } else visibleList = models;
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
            // Equal sizes mean everything is already shown, so there is nothing to rotate.
            if (models.size() == visibleList.size()) {
                return;
            }
            AppLogger.d("打印长度--" + models.size() + "---" + visibleList.size());
            // With 8 models A..H showing A..F, appending gives A..H,A..F (14 entries), and
            // removing the first six leaves G,H,A,B,C,D,E,F. The new page is then G,H,A,B,C,D.
            models.addAll(visibleList);
            AppLogger.d("打印长度--" + models.size() + "---" + visibleList.size());
            models.subList(0, pageSize).clear();//清除第一页数据
            visibleList.clear();//清空显示集合
            visibleList.addAll(models.subList(0, pageSize));
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return visibleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Binding passes models rather than visibleList. After construction and after each switchPage,
     * the first pageSize entries of models are the shown page, so any position below getItemCount
     * points to the same item in both lists.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ThemeListHolder) viewHolder).bind(context, position, models);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the layout's own params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.two_slide_layout, parent, false);
        return new ThemeListHolder(view, viewType, columnId, columnTitle);
    }
}
