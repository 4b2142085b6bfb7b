/*
 * Binds comment records into list rows: avatar with auth badges, nickname, collapsible content,
 * relative time, and a reply button whose look depends on the reply count and on whether the
 * sub-comment parses as JSON. Each bind attaches three click listeners, on the reply button, the
 * content and the look-more view, and each opens a CommentPopup at anchorView with a count
 * callback. That callback writes the new count into the bean and redraws the reply button of the
 * holder captured at bind time. This is why the holder views and the adapter's context, anchorView
 * and targetId are visible to the package.
 */
package com.video.lizhi.comment.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.video.lizhi.utils.views.CollapsibleTextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentAdapter extends BaseRecyclerAdapter<CommentAdapter.CommentViewHolder, CommentNewBean> {
    final Context context;
    /**
     * While this is null, the row listeners open no popup.
     */
    View anchorView;
    String targetId;

    private boolean expanded;

    public CommentAdapter(Context context, List<CommentNewBean> data, View anchorView, String targetId, boolean expanded) {
        super(data);
        this.context = context;
        this.anchorView = anchorView;
        this.expanded = expanded;
        this.targetId = targetId;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Holders are recycled, so the reply button's drawable, text and background are set on every
     * path below; leaving one out would show a previous row's state.
     */
    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position, final CommentNewBean b) {
        BitmapLoader.ins().loadImage(this.context, b.getHeaderimage_bz(), R.drawable.ic_def_avatar, holder.avatar.getIv_avatar());
        holder.avatar.setAuthStatus(b.getFirm_finish(), b.getIdcard_finish());
        // Each listener captures this bean, position and holder, and the next bind of the holder
        // replaces them.
        holder.replyButton.setOnClickListener(new ExpandedReplyClickListener(this, b, position, holder));
        holder.contentView.setOnClickListener(new ReplyClickListener(this, b, position, holder));
        holder.lookMoreView.setOnClickListener(new ItemClickListener(this, b, position, holder));
        holder.contentView.setFullString(b.getContent());
        holder.nameView.setText(b.getNickname());
        holder.timeView.setText(AppUtils.formatRelativeTime(b.getComment_time(), this.context));
        // Stays empty when getSub_comment() returns null, because toString() then throws and the
        // catch swallows it; the empty value sends the row to the plain-reply branch.
        String content = "";
        try {
            content = b.getSub_comment().toString();
        } catch (Exception e) {
        }

        // A row has replies only with a nonzero count and a sub-comment whose text is neither
        // empty nor the word null. Example: count 3 with {"nickname":"A","content":"hi"} shows a
        // bold black A, a full-width colon and hi, and the button shows 3 followed by the reply
        // label and a right arrow.
        if (b.getComment_count() != 0 && !TextUtils.isEmpty(content) && !TextUtils.equals(content, "null")) {
            content = b.getSub_comment().toString();

            try {
                JSONObject jsonObject = new JSONObject(content);
                String name = jsonObject.optString("nickname");
                String nameStr = "<strong><font color=#000000>" + name + "</font></strong>";
                Spanned spanned = Html.fromHtml(nameStr + "：" + jsonObject.optString("content"));
                holder.subCommentView.setText(spanned);
                Drawable drawable = this.context.getResources().getDrawable(R.drawable.arrow_right_fanqie);
                holder.replyButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                holder.replyButton.setText(b.getComment_count() + "回复");
                holder.replyButton.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
                Drawable drawable = this.context.getResources().getDrawable(R.drawable.arrow_right_fanqie);
                holder.replyButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                holder.replyButton.setText(b.getComment_count() + "回复");
                holder.replyButton.setBackgroundResource(R.drawable.shape_comment_huifu_null);
            }

            // This runs after either outcome of the try, so every row in this branch ends with
            // this background.
            holder.replyButton.setBackgroundResource(R.drawable.shape_comment_huifu);
        } else {
            // With no replies, the arrow is dropped, only the reply label is shown and the
            // sub-comment is cleared.
            holder.replyButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.replyButton.setText("回复");
            holder.replyButton.setBackgroundResource(R.drawable.shape_comment_huifu_null);
            holder.subCommentView.setText("");
        }

    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_final_comment, parent, false));
    }

    /**
     * Its views are public so the listeners and count updaters in this package can rewrite the
     * reply button after binding.
     */
    class CommentViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public RoundedAuthImageView avatar;
        public TextView nameView;
        public CollapsibleTextView contentView;
        public TextView replyButton;
        public TextView timeView;
        public TextView subCommentView;
        public View subCommentLayout;
        public View lookMoreView;
        public View itemView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.avatar = itemView.findViewById(R.id.icon);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.contentView = itemView.findViewById(R.id.tv_content);
            this.timeView = itemView.findViewById(R.id.tv_timer);
            this.replyButton = itemView.findViewById(R.id.tv_reply);
            this.subCommentView = itemView.findViewById(R.id.tv_cotent);
            this.subCommentLayout = itemView.findViewById(R.id.ll_zi_comment);
            this.lookMoreView = itemView.findViewById(R.id.tv_look_more);
        }
    }
}
