/*
 * Lists forum request records as rows. Each row shows a title, a status indicator, optional act
 * and category lines, and a relative time. The details text opens the record's comment list
 * through ForumDetailClickListener. The play area opens the linked video through
 * ForumPlayClickListener. Both listeners read this adapter's context.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.feed.holder.AdapterViewHolder;

import java.util.ArrayList;

public class ForumRecordAdapter extends RecyclerView.Adapter {
    /**
     * Package-private so the click listeners can use it to start screens and log events.
     */
    Context context;
    private ArrayList<ForumRecordListInfo> records = null;

    public ForumRecordAdapter(Context mContext, ArrayList<ForumRecordListInfo> records) {
        this.context = mContext;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ForumRecordViewHolder holder = (ForumRecordViewHolder) holder1;
        ForumRecordListInfo info = records.get(position);
        holder.titleText.setText(info.getTitle());
        // Status "2" shows the success icon and the play area. Status "1" and any other value show
        // the in-progress text and hide the play area, so playback is reachable only for "2".
        switch (info.getAsk_status()) {
            case "1":
                holder.ingText.setVisibility(View.VISIBLE);
                holder.succeedIcon.setVisibility(View.GONE);
                holder.lookVideoLayout.setVisibility(View.GONE);
                break;
            case "2":
                holder.succeedIcon.setVisibility(View.VISIBLE);
                holder.ingText.setVisibility(View.GONE);
                holder.lookVideoLayout.setVisibility(View.VISIBLE);
                break;
            default:
                holder.ingText.setVisibility(View.VISIBLE);
                holder.succeedIcon.setVisibility(View.GONE);
                holder.lookVideoLayout.setVisibility(View.GONE);
                break;
        }

        // Each optional line is hidden when its text is null or empty. Its stale text in a
        // recycled holder then stays out of view.
        if (!TextUtils.isEmpty(info.getAct())) {
            holder.homeNameText.setText(info.getAct());
            holder.homeNameLayout.setVisibility(View.VISIBLE);
        } else {
            holder.homeNameLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getCat())) {
            holder.styleText.setText(info.getCat());
            holder.styleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.styleLayout.setVisibility(View.GONE);
        }
        // New listeners are created on every bind so that a recycled row acts on its current
        // record.
        holder.timerText.setText(AppUtils.formatRelativeTime(info.getAdd_time(), context));
        //详情
        holder.particularsText.setOnClickListener(new ForumDetailClickListener(this, info));
        //播放
        holder.lookVideoLayout.setOnClickListener(new ForumPlayClickListener(this, info));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.forum_item_layout, parent, false);
        return new ForumRecordViewHolder(view);
    }

    class ForumRecordViewHolder extends AdapterViewHolder {
        private TextView titleText;
        private View lookVideoLayout;
        private ImageView succeedIcon;
        private TextView ingText;
        private TextView homeNameText;
        private TextView styleText;
        private TextView timerText;
        private TextView particularsText;
        private TextView playVideoText;
        private View homeNameLayout;
        private View styleLayout;

        public ForumRecordViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title);
            lookVideoLayout = view.findViewById(R.id.ll_look_video);
            succeedIcon = view.findViewById(R.id.iv_qp_succeed);
            ingText = view.findViewById(R.id.tv_qp_ing);
            homeNameText = view.findViewById(R.id.tv_hom_name);
            styleText = view.findViewById(R.id.tv_style);
            timerText = view.findViewById(R.id.tv_timer);
            particularsText = view.findViewById(R.id.tv_particulars);
            playVideoText = view.findViewById(R.id.tv_play_video);
            homeNameLayout = view.findViewById(R.id.ll_hom_name);
            styleLayout = view.findViewById(R.id.ll_style);

        }
    }
}
