/*
 * Binds a list of forum comments into rows showing avatar, nickname, content, relative time, an
 * author badge and a delete link. Taps are routed through CommentReplyClickListener and
 * CommentDeleteClickListener, which call back into this adapter's CommentActionListener. The host
 * then calls removeComment to drop a comment by id and redraw. The comment list is kept by
 * reference, so the caller and the adapter share it. The device id read at construction decides
 * which rows offer a reply.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.ForumCommentInfo;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.PhoneInfoUtil;

import java.util.List;

public class CommentAdapter2 extends RecyclerView.Adapter {
    Context context;
    CommentActionListener listener;
    private List<ForumCommentInfo> comments = null;
    /**
     * Compared with each comment's device id so that comments from this device do not offer a
     * reply.
     */
    private String deviceId;

    public CommentAdapter2(Context mContext, List<ForumCommentInfo> comments, CommentActionListener listener) {
        this.context = mContext;
        this.comments = comments;
        this.listener = listener;
        // Read once, so every bind uses the same value.
        deviceId = PhoneInfoUtil.getOneDeviceId(AppUtils.getApplication());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        CommentViewHolder holder = (CommentViewHolder) holder1;
        ForumCommentInfo info = comments.get(position);
        BitmapLoader.ins().loadImage(context, info.getHead_img(), holder.avatarImage);
        holder.nicknameText.setText(info.getNickname());
        // With no main comment, the row is a top-level comment. Otherwise it is a reply and is
        // drawn with the quoted parent.
        if (info.getMain_comment() == null) {
            holder.contentText.setText(info.getContent());
            // The reply label and its click listener are added only when the comment's device id
            // differs from this device's.
            if (!TextUtils.equals(deviceId, info.getDeviceid())) {
                holder.timeText.setText(AppUtils.formatRelativeTime((info.getComment_time()), context) + " · " + "回复");
                holder.timeText.setOnClickListener(new CommentReplyClickListener(this, info));
            } else {
                holder.timeText.setText("" + AppUtils.formatRelativeTime((info.getComment_time()), context));
                // The listener is cleared because holders are recycled. A row that once offered a
                // reply would otherwise keep the old listener.
                holder.timeText.setOnClickListener(null);
            }
        } else {
            // Example: content "ok" replying to nickname "x" with content "hi" gives "ok//用户x:hi",
            // with the marker and nickname shown in blue.
            String comment = info.getContent() + "<font color='#2196F3'>//用户" + info.getMain_comment().getNickname() + "</font>:" + info.getMain_comment().getContent();
            holder.contentText.setText(Html.fromHtml(comment));
            holder.timeText.setText(AppUtils.formatRelativeTime((info.getComment_time()), context));
            holder.timeText.setOnClickListener(null);
        }
        // Any value other than "0" shows the badge.
        if (info.getIs_author().equals("0")) {
            holder.authorIcon.setVisibility(View.GONE);
        } else {
            holder.authorIcon.setVisibility(View.VISIBLE);
        }

        if (info.getCan_delete().equals("0")) {
            holder.deleteText.setVisibility(View.GONE);
        } else {
            holder.deleteText.setVisibility(View.VISIBLE);
        }
        // The listener is set even when the link is hidden. A hidden view receives no taps, so
        // this has no effect.
        holder.deleteText.setOnClickListener(new CommentDeleteClickListener(this, info));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.forum_item_comment_layout, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Removes only the first comment whose id matches. The loop breaks right after removal so the
     * for-each does not keep iterating over the changed list. With no match, nothing changes and
     * nothing is redrawn.
     */
    public void removeComment(String commentId) {
        for (ForumCommentInfo info : comments) {
            if (info.getComment_id().equals(commentId)) {
                comments.remove(info);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Implemented by the host. It receives delete and reply requests and performs them, for
     * example by calling removeComment after a delete.
     */
    public interface CommentActionListener {
        void onDeleteComment(String commentId);

        void onReplyComment(String commentId, String nickname);
    }

    class CommentViewHolder extends AdapterViewHolder {
        private ImageView avatarImage;
        private ImageView authorIcon;
        private TextView nicknameText;
        private TextView contentText;
        private TextView deleteText;
        private TextView timeText;

        public CommentViewHolder(View view) {
            super(view);
            avatarImage = view.findViewById(R.id.iv_title);
            nicknameText = view.findViewById(R.id.tv_title);
            authorIcon = view.findViewById(R.id.iv_isroot);
            contentText = view.findViewById(R.id.tv_comment);
            timeText = view.findViewById(R.id.tv_time_call);
            deleteText = view.findViewById(R.id.tv_delect);
        }
    }
}
