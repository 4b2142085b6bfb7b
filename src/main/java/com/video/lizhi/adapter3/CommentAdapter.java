/*
 * Binds comment entries to rows of a recycler list. onCreateViewHolder inflates one comment layout
 * and looks up its views once. onBindViewHolder then fills the avatar, name, time and content from
 * the entry the base adapter passes for each position.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;
import com.video.lizhi.future.view.RoundedAuthImageView;
import com.video.lizhi.server.entry.FakeCommentNewBean;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.views.CollapsibleTextView;

import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<CommentAdapter.CommentViewHolder, FakeCommentNewBean> {

    private final Context context;

    public CommentAdapter(Context context, List<FakeCommentNewBean> data) {
        super(data);
        this.context = context;
    }


    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position, FakeCommentNewBean itemData) {
        // The avatar is loaded as a round image into the inner image of the custom avatar view,
        // with a default avatar as placeholder.
        BitmapLoader.ins().loadRoundImage(context, itemData.getAvatar_img(), R.drawable.ic_def_avatar, holder.avatar.getIv_avatar());
        // Appending "" turns any value into a String, so a null field shows as the text null.
        holder.nameText.setText(itemData.getAvatar_name() + "");
        holder.timeText.setText(itemData.getComment_time() + "");
        holder.contentText.setText(itemData.getContent() + "");
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false lets the row take its layout
        // params from the list without being added twice.
        CommentViewHolder commentViewHolder = new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fake_iteml_comment, parent, false));
        return commentViewHolder;
    }

    /**
     * Holds every view the comment layout provides; this adapter fills only the avatar, name,
     * content and time.
     */
    class CommentViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public RoundedAuthImageView avatar;
        public TextView nameText;
        public CollapsibleTextView contentText;
        public TextView timeText;
        public TextView replyText;
        public TextView subContentText;
        public View replyLayout;
        public View lookMoreText;
        public View itemView;


        public CommentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatar = itemView.findViewById(R.id.icon);
            nameText = itemView.findViewById(R.id.tv_name);
            contentText = itemView.findViewById(R.id.tv_content);
            timeText = itemView.findViewById(R.id.tv_timer);
            replyText = itemView.findViewById(R.id.tv_reply);
            subContentText = itemView.findViewById(R.id.tv_cotent);
            replyLayout = itemView.findViewById(R.id.ll_zi_comment);
            lookMoreText = itemView.findViewById(R.id.tv_look_more);
        }
    }
}
