/*
 * Recycler adapter for the in-progress download list. Each row shows a DownBean's cover, title, a
 * status label derived from its numeric status, percentage and progress bar, and a check icon
 * driven by the shared list DownloadCacheTestActivity.arrayList. Taps go to
 * DownloadItemClickListener, which changes bean statuses in this adapter's list and then calls
 * notifyDataSetChanged and checkDownloads. updateTask merges downloader progress reports into
 * matching beans by URL. checkDownloads tells the CacheCallback whether any row is paused.
 */
package com.video.lizhi.adapter2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.future.user.activity.DownloadCacheTestActivity;
import com.video.lizhi.utils.BitmapLoader;

import java.util.LinkedList;
import java.util.List;

import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.bean.M3U8Task;

/**
 *  describe: 下载缓存Adapter
 */
public class DownloadCacheAdapter extends BaseRecyclerAdapter<DownloadCacheAdapter.CacheViewHolder, DownBean> {


    /**
     * Receives pause or onFinish, and only from checkDownloads; it is called without a null check,
     * so it must be non-null.
     */
    private CacheCallback callback;
    /**
     * Used for cover loading, and by DownloadItemClickListener to show dialogs and to start
     * downloads.
     */
    Activity activity;
    /**
     * When true, bind shows each row's remove layout, which the click listener treats as selection
     * mode.
     */
    boolean editMode;

    private final int itemWidth;


    public DownloadCacheAdapter(Activity activity, LinkedList<DownBean> temp, boolean editMode, CacheCallback callback) {
        super(temp);
        this.activity = activity;
        this.callback = callback;
        this.editMode = editMode;
        itemWidth = AppUtils.getScreenWidth();
    }


    /**
     * Rebinds every row so the remove layouts follow the new mode at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public CacheViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CacheViewHolder holder = new CacheViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cache_item,
                null));

        return holder;
    }

    @Override
    public void onBindViewHolder(final CacheViewHolder holder, int position, final DownBean bean) {
        // A bean with no id is skipped, so the recycled holder keeps whatever it showed before.
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            return;
        }
        if (DownloadCacheTestActivity.arrayList.contains(bean.getId())) {
            holder.removeIcon.setBackgroundResource(R.drawable.his_item_select);
        } else {
            holder.removeIcon.setBackgroundResource(R.drawable.his_item_normal);
        }
        // Status is compared as text. Status 0 and unknown statuses show "waiting" unless the text
        // already contains "准备" and the holder was last bound to this same bean. The click handler
        // sets that label when it starts a download, so the label survives the rebind that follows.
        if (TextUtils.equals("0", bean.getStatus() + "")) {
            holder.statusText.setTextColor(Color.parseColor("#666666"));
            if (!holder.statusText.getText().toString().contains("准备") || !TextUtils.equals(holder.boundId, bean.getId())) {
                holder.statusText.setText("等待下载");
            }
        } else if (TextUtils.equals("1", bean.getStatus() + "")) {
            holder.statusText.setTextColor(Color.parseColor("#666666"));
            holder.statusText.setText("下载中");
        } else if (TextUtils.equals("2", bean.getStatus() + "")) {
            holder.statusText.setTextColor(Color.parseColor("#FE0636"));
            holder.statusText.setText("已暂停");
        } else if (TextUtils.equals("5", bean.getStatus() + "")) {
            holder.statusText.setText("下载失败,点击重试");
            holder.statusText.setTextColor(Color.parseColor("#DA2929"));
        } else {
            holder.statusText.setTextColor(Color.parseColor("#666666"));
            if (!holder.statusText.getText().toString().contains("准备") || !TextUtils.equals(holder.boundId, bean.getId())) {
                holder.statusText.setText("等待下载");
            }
        }
        holder.boundId = bean.getId();


        // A new listener is created on each bind and captures this position; the pause and resume
        // branches index the list with it.
        DownloadItemClickListener localClickListenter = new DownloadItemClickListener(this,holder,bean,position);
        holder.itemView.setOnClickListener(localClickListenter);
        holder.removeLayout.setOnClickListener(localClickListenter);


        // The bar runs from 0 to 100 and gets progress × 100, so progress is treated as a 0–1
        // fraction.
        holder.progressBar.setMax(100);

        BitmapLoader.ins().loadImage(activity, bean.getVcover(), R.drawable.def_fanqie, holder.advertImage);
        holder.titleText.setText(bean.getVmname());


        // The text is progress × 99, capped at 99.9. For example, 0.5 shows "49.5 %" while the bar
        // shows 50, and 1.0 shows "99.0 %".
        if (bean.getProgress() * 99.0f > 99.9) {
            holder.sizeText.setText(String.format("%.1f ", 99.9) + "%");
        } else {
            holder.sizeText.setText(String.format("%.1f ", (bean.getProgress() * 99.0f)) + "%");
        }

        holder.progressBar.setProgress((int) (bean.getProgress() * 100f));

        // This visibility is the edit-mode flag that DownloadItemClickListener reads on each tap.
        if (editMode) {
            holder.removeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.removeLayout.setVisibility(View.GONE);
        }
        if (DownloadCacheTestActivity.arrayList.contains(bean.getId())) {
            holder.removeIcon.setBackgroundResource(R.drawable.his_item_select);
        } else {
            holder.removeIcon.setBackgroundResource(R.drawable.his_item_normal);
        }

    }

    /**
     * removeIcon, statusText, removeLayout and boundId are package-visible because
     * DownloadItemClickListener reads or writes them directly.
     */
    public static class CacheViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private final ImageView advertImage;
        final ImageView removeIcon;
        private final ProgressBar progressBar;
        private final TextView titleText;
        final TextView statusText;
        private final TextView sizeText;
        private final LinearLayout container;
        final RelativeLayout removeLayout;
        /**
         * Id of the bean this holder was last bound to; bind compares it to decide whether to keep
         * the "准备" label.
         */
        String boundId;

        public CacheViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll);
            removeIcon = itemView.findViewById(R.id.item_remove);
            removeLayout = itemView.findViewById(R.id.item_remove_rel);
            progressBar = itemView.findViewById(R.id.id_dawload_progress);

            advertImage = itemView.findViewById(R.id.iv_advert);
            titleText = itemView.findViewById(R.id.tv_video_title);
            statusText = itemView.findViewById(R.id.tv_video_dowloading);
            sizeText = itemView.findViewById(R.id.tv_video_size);
        }
    }

    /**
     * 有暂停的任务时回调pause，否则回调onFinish
     */
    final void checkDownloads() {
        // The first bean with status 2 triggers pause and stops the scan; an empty list, or one
        // with no paused bean, goes to onFinish.
        List<DownBean> downBeanList = getDataList();
        if (downBeanList.size() > 0) {
            for (DownBean task : downBeanList) {
                if (task.getStatus() == 2) {
                    callback.pause();
                    return;
                }
            }
        }
        callback.onFinish();
    }

    /**
     * 更新任务
     */
    public void updateTask(M3U8Task bean) {
        // The callback fires before this report is applied, so it reflects the statuses from
        // before the update; it fires even for a null report.
        checkDownloads();
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            return;
        }
        for (int i = 0; i < getDataList().size(); i++) {
            // A bean matches when its path or its wurl equals the reported URL; every matching
            // bean is updated, not just the first.
            if (!TextUtils.isEmpty(bean.getUrl()) && (TextUtils.equals(getDataList().get(i).getPath(), bean.getUrl()) || TextUtils.equals(getDataList().get(i).getWurl(), bean.getUrl()))) {
                // A paused bean (status 2) keeps its progress and status, so a report that arrives
                // after a pause does not set it back to 1.
                if (getDataList().get(i).getStatus() != 2) {
                    getDataList().get(i).setProgress(bean.getProgress());
                    getDataList().get(i).setStatus(1);
                }
            }

        }
        // The whole list is redrawn even when no bean matched.
        notifyDataSetChanged();
    }

    /**
     * Implemented by the hosting screen.
     */
    public interface CacheCallback {
        void onFinish();

        void pause();
    }

}
