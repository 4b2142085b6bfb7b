/*
 * Binds comment records into the popup's list. Each row shows the nickname, avatar with auth
 * badges, plain content text and relative comment time. Unlike CommentAdapter, it attaches no
 * listeners and has no reply button, so rows here only display data.
 */
package com.video.lizhi.comment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.future.view.RoundedAuthImageView;
import com.video.lizhi.server.entry.CommentNewBean;
import com.video.lizhi.utils.BitmapLoader;

import java.util.List;

public class PopupCommentAdapter extends BaseRecyclerAdapter<PopupCommentAdapter.PopupCommentViewHolder, CommentNewBean> {
    private Context context;

    public PopupCommentAdapter(Context context, List<CommentNewBean> data) {
        super(data);
        this.context = context;
    }

    /**
     * Each bind sets every view from the bean; the avatar falls back to the default drawable
     * through BitmapLoader.
     */
    @Override
    public void onBindViewHolder(PopupCommentViewHolder holder, int position, CommentNewBean b) {
        holder.nameView.setText(b.getNickname());
        BitmapLoader.ins().loadImage(this.context, b.getHeaderimage_bz(), R.drawable.ic_def_avatar, holder.avatarView.getIv_avatar());
        holder.avatarView.setAuthStatus(b.getFirm_finish(), b.getIdcard_finish());
        holder.contentView.setText(b.getContent());
        holder.timeView.setText(AppUtils.formatRelativeTime(b.getComment_time(), this.context));
        holder.nameView.setText(b.getNickname());
    }

    @Override
    public PopupCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_comment_item, null);
        return new PopupCommentViewHolder(view);
    }

    /**
     * The fields are private, but the enclosing adapter can still read them because this is a
     * nested class.
     */
    class PopupCommentViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private TextView nameView;
        private RoundedAuthImageView avatarView;
        private TextView contentView;
        private TextView timeView;

        public PopupCommentViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_hom_name);
            this.avatarView = itemView.findViewById(R.id.iv_avatar2);
            this.contentView = itemView.findViewById(R.id.tv_context);
            this.timeView = itemView.findViewById(R.id.tv_content_timer);
        }
    }
}
