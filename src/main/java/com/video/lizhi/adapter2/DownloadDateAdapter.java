/*
 * Recycler adapter for finished downloads. Each row shows the cover, title, downloaded size, a
 * watched-percentage label read from preferences, and the edit-mode check icon tied to
 * DownloadDateTestActivity.arrayList. Taps are handled by DateItemClickListener, which reads this
 * adapter's context and the holder's remove views. The label uses the same two-step preference
 * lookup that the listener clears, so a cleared path shows as not watched on its next bind.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.future.user.activity.DownloadDateTestActivity;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;

/**
 *  describe: 下载数据Adapter
 */
public class DownloadDateAdapter extends BaseRecyclerAdapter<DownloadDateAdapter.DateViewHolder, DownBean>{

    /**
     * Used for cover loading, and by DateItemClickListener to start the player.
     */
    Context context;
    boolean editMode;
    private final int itemWidth;


    public DownloadDateAdapter(Context context, LinkedList<DownBean> temp, boolean editMode) {
        super(temp);
        this.context = context;
        this.editMode = editMode;
        itemWidth = AppUtils.getScreenWidth();
    }


    /**
     * Rebinds every row so the remove layouts and the listener's mode check follow the new flag.
     */
    public void setEditMode(boolean editMode){
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        DateViewHolder holder = new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download_date,
                null));

        return holder;
    }

    @Override
    public void onBindViewHolder(final DateViewHolder holder, int position, final DownBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            return;
        }


        // A new listener is created on each bind, holding this holder and bean.
        holder.itemView.setOnClickListener(new DateItemClickListener(this, holder, bean));

        BitmapLoader.ins().loadImage(context, bean.getVcover(), R.drawable.def_fanqie, holder.advertImage);
        holder.titleText.setText(bean.getVmname());


        // The size is treated as megabytes: below 1024 it is shown as MB, otherwise divided by
        // 1024 as GB. For example, 512.3 shows "512.3MB" and 2048 shows "2.0GB".
        if (bean.getDowloadSizi() < 1024) {
            holder.sizeText.setText(String.format("%.1fMB", bean.getDowloadSizi()));
        } else if (bean.getDowloadSizi() / 1024 > 10.00) {
            holder.sizeText.setText(String.format("%.1fGB", ((bean.getDowloadSizi() / 1024) + 0.0005)));
        } else {
            holder.sizeText.setText(String.format("%.1fGB", ((bean.getDowloadSizi() / 1024) + 0.0005)));
        }

        // DateItemClickListener treats a visible remove layout as selection mode.
        if (editMode) {
            holder.removeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.removeLayout.setVisibility(View.GONE);
        }
        if (DownloadDateTestActivity.arrayList.contains(bean.getId())) {
            holder.removeIcon.setBackgroundResource(R.drawable.his_item_select);
        } else {
            holder.removeIcon.setBackgroundResource(R.drawable.his_item_normal);
        }
        // First the path gives the stored position string, then that string gives the total. For
        // example, pos 300 and min 1200 show "观看至25%".
        if (TextUtils.isEmpty(PreferenceHelper.ins().getStringShareData(bean.getPath(), ""))) {
            holder.watchedText.setText("未观看");
        } else {
            String pos = PreferenceHelper.ins().getStringShareData(bean.getPath(), "");
            String min = PreferenceHelper.ins().getStringShareData(pos, "");
            if (!TextUtils.isEmpty(pos) && !TextUtils.isEmpty(min)) {
                try {
                    long posl = Long.parseLong(pos);
                    long minl = Long.parseLong(min);
                    holder.watchedText.setText("观看至" + posl * 100 / minl + "%");
                } catch (Exception e) {
                    holder.watchedText.setText("未观看");
                }
            } else {
                holder.watchedText.setText("未观看");
            }
        }
    }

    /**
     * removeIcon and removeLayout are package-visible because DateItemClickListener reads and
     * changes them.
     */
    public static class DateViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private final ImageView advertImage;
        private final TextView titleText,watchedText;
        private final TextView sizeText;
        final ImageView removeIcon;
        final RelativeLayout removeLayout;

        public DateViewHolder(View itemView) {
            super(itemView);
            removeIcon = itemView.findViewById(R.id.item_remove);
            removeLayout = itemView.findViewById(R.id.item_remove_rel);
            advertImage = itemView.findViewById(R.id.iv_advert);
            titleText = itemView.findViewById(R.id.tv_video_title);
            watchedText = itemView.findViewById(R.id.tv_is_play);
            sizeText = itemView.findViewById(R.id.tv_video_size);
        }
    }

}
