/*
 * Binds forum posts to rows. Each row shows a one-character badge taken from the title, the title,
 * relative time, a status indicator, read and comment counts, a description and a pinned marker.
 * Row taps go to ForumListItemClickListener, which increments the read count in the shared records
 * list and redraws before opening the post. The host uses updateCommentCount to write back a new
 * comment count for a post id.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.feed.holder.AdapterViewHolder;

import java.util.List;

public class ForumListAdapter extends RecyclerView.Adapter {


    /**
     * Package-private so that ForumListItemClickListener can read and change entries in place.
     */
    List<ForumRecordListInfo> records = null;
    Context context;

    public ForumListAdapter(Context mContext, List<ForumRecordListInfo> mList) {
        this.context = mContext;
        this.records = mList;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ForumListViewHolder holder = (ForumListViewHolder) holder1;
        ForumRecordListInfo info = records.get(position);
        // The position is captured at bind time. The listener later indexes records by it.
        holder.itemView.setOnClickListener(new ForumListItemClickListener(this, position, info));
        // Takes the title's first character, so the title must be non-empty.
        holder.leftText.setText(info.getTitle().substring(0, 1));
        holder.titleText.setText(info.getTitle());
        holder.timeText.setText(AppUtils.formatRelativeTime(info.getAdd_time(), context));
        // Status "2" shows success, "1" shows in progress and "4" hides both. Any other status
        // also hides both.
        switch (info.getAsk_status()) {
            case "2":
                holder.forumSuccessView.setVisibility(View.VISIBLE);
                holder.forumIngText.setVisibility(View.GONE);
                break;
            case "1":
                holder.forumSuccessView.setVisibility(View.GONE);
                holder.forumIngText.setVisibility(View.VISIBLE);
                break;
            case "4":
            default:
                holder.forumSuccessView.setVisibility(View.GONE);
                holder.forumIngText.setVisibility(View.GONE);
                break;
        }

        // The count fields are strings and are set directly as text. The like-count view shows the
        // read count.
        holder.likeCountText.setText(info.getRead_count());
        if (!TextUtils.isEmpty(info.getDesc())) {
            holder.contentText.setText(info.getDesc());
        } else {
            // Cleared explicitly so that a recycled holder does not keep a previous post's
            // description.
            holder.contentText.setText("");
        }
        holder.commentCountText.setText(info.getComment_count());
        //判断是否置顶,隐藏置顶布局
        if (info.getIs_top().equals("1")) {
            holder.stickIcon.setVisibility(View.VISIBLE);
            holder.leftText.setBackgroundResource(R.drawable.roundness_pink_ico);
        } else {
            holder.stickIcon.setVisibility(View.GONE);
            holder.leftText.setBackgroundResource(R.drawable.roundness_violet_ico);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.forum_list_item, parent, false);
        return new ForumListViewHolder(view);
    }

    class ForumListViewHolder extends AdapterViewHolder {
        private View itemRoot;
        private View stickIcon;
        private TextView leftText;
        private TextView titleText;
        private TextView timeText;
        private TextView contentText;
        private TextView likeCountText;
        private TextView commentCountText;
        private View itemView;
        private View forumSuccessView;
        private TextView forumIngText;

        public ForumListViewHolder(View view) {
            super(view);
            itemView = view;
            itemRoot = view.findViewById(R.id.item_root);
            leftText = view.findViewById(R.id.tv_left);
            titleText = view.findViewById(R.id.tv_title);
            timeText = view.findViewById(R.id.tv_timer);
            stickIcon = view.findViewById(R.id.iv_stick);
            contentText = view.findViewById(R.id.tv_cotent);
            forumIngText = view.findViewById(R.id.forum_ing);
            forumSuccessView = view.findViewById(R.id.forum_succees);
            likeCountText = view.findViewById(R.id.tv_lk_num);
            commentCountText = view.findViewById(R.id.tv_comment_num);

        }
    }

    /**
     * Finds the first record with this id and sets its comment count to the text of page, e.g.
     * page 7 becomes "7". It then redraws. A null or empty list, or no matching id, leaves
     * everything unchanged.
     */
    public void updateCommentCount(String id, int page, int dec) {
        if (records != null && records.size() > 0) {
            for (ForumRecordListInfo info : records) {
                if (info.getId().equals(id)) {
                    info.setComment_count("" + page);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
