/*
 * Shows downloaded series as rows with a cover, title, cached episode count and total downloaded
 * size, plus a selection marker in edit mode. The selection state lives in
 * DownloadTestActivity.arrayList, keyed by newsid, and is only read here at bind time.
 * EpisodeClickListener handles taps on both the row and the marker. The size is summed again from
 * DLUtils' download records each time a row is bound.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.future.user.activity.DownloadTestActivity;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DLUtils;

import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;

public class DownloadAdapter extends BaseRecyclerAdapter<DownloadAdapter.DownloadViewHolder, DownBean> {
    Context context;
    boolean editMode;
    /**
     * The screen width is captured once, and every row container is forced to this width.
     */
    private final int itemWidth;

    public DownloadAdapter(Context context, LinkedList<DownBean> list, boolean editMode) {
        super(list);
        this.context = context;
        this.editMode = editMode;
        this.itemWidth = AppUtils.getScreenWidth();
    }

    @Override

    public void onBindViewHolder(DownloadViewHolder holder, int position, DownBean downloadBean) {
        // Set before the guard so that rows skipped below still span the screen.
        holder.container.getLayoutParams().width = itemWidth;
        // Entries that are null or have an empty id return early. Their other views keep whatever
        // a recycled holder last showed.
        if (downloadBean == null || TextUtils.isEmpty(downloadBean.getId())) {
            return;
        }
        if (editMode) {
            holder.removeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.removeLayout.setVisibility(View.GONE);
        }
        // The marker reflects whether this series' newsid is in the shared selection list. It must
        // be re-read on each bind because holders are reused.
        if (DownloadTestActivity.arrayList.contains(downloadBean.getNewsid())) {
            holder.removeButton.setBackgroundResource(R.drawable.his_item_select);
        } else {
            holder.removeButton.setBackgroundResource(R.drawable.his_item_normal);
        }
        // One listener instance serves both the marker and the whole row.
        EpisodeClickListener listener = new EpisodeClickListener(this, holder, downloadBean);
        holder.removeButton.setOnClickListener(listener);
        holder.container.setOnClickListener(listener);
        BitmapLoader.ins().loadImage(context, downloadBean.getVcover(), R.drawable.def_fanqie, holder.advertImage);
        holder.titleText.setText(downloadBean.getVname());
        holder.numberText.setText(DLUtils.ins().getIsCacheCount(downloadBean.getNewsid()) + "个视频");
        // Scans every download record. Only records with this series' newsid and status 3 add
        // their size.
        LinkedList<DownBean> list = DLUtils.ins().getDownLoadInfo();
        double size = 0;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getNewsid(), downloadBean.getNewsid())) {
                if (list.get(i).getStatus() == 3) {
                    size += list.get(i).getDowloadSizi();
                    AppLogger.debug("打印剧集大小" + downloadBean.getVmname() + size);
                }
            }
        }
        // The summed size is treated as MB. Below 1024 it prints with one decimal, e.g. 512.34
        // gives "512.3MB". Otherwise it is divided by 1024, e.g. 2048 becomes 2.0 plus 0.0005,
        // which prints as "2.0GB".
        if (size < 1024) {
            holder.sizeText.setText(String.format("%.1fMB", size));
        } else {
            double szie = size / 1024;
            if (szie > 10) {
                holder.sizeText.setText(String.format("%.1fGB", szie + 0.0005));
            } else {
                holder.sizeText.setText(String.format("%.1fGB", szie + 0.0005));
            }
        }
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download, null);
        return new DownloadViewHolder(itemView);
    }

    /**
     * Changing the mode redraws every row so that each one shows or hides its marker.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.notifyDataSetChanged();
    }

    public static class DownloadViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private View rootView;
        private LinearLayout container;
        final ImageView removeButton;
        final RelativeLayout removeLayout;
        private final ImageView advertImage;
        private final TextView titleText;
        private final TextView numberText;
        private final TextView sizeText;

        public DownloadViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            container = rootView.findViewById(R.id.ll);
            removeButton = rootView.findViewById(R.id.item_remove);
            removeLayout = rootView.findViewById(R.id.item_remove_rel);
            advertImage = rootView.findViewById(R.id.iv_advert);
            titleText = rootView.findViewById(R.id.tv_video_title);
            numberText = rootView.findViewById(R.id.tv_video_number);
            sizeText = rootView.findViewById(R.id.tv_video_size);
        }
    }
}
