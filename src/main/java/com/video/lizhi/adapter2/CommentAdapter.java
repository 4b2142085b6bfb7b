/*
 * Binds the list of comments into rows. Each row shows the current user's avatar and nickname, the
 * commented item's picture and duration, the comment text, and the quoted parent comment when one
 * is set. Selection for deletion lives in the static CommentActivity.arrayList, keyed by comment
 * id. Binding reads that list to pick each row's checkbox icon, and CommentItemClickListener adds
 * or removes ids in it. setEditMode shows or hides the remove layout on every row by rebinding.
 * The click listener checks that visibility to choose between toggling selection and opening the
 * detail page.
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
import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.util.TimeUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.nextjoy.library.widget.roundimg.RoundedImageView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.future.user.activity.CommentActivity;
import com.video.lizhi.server.entry.CommentInformation;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.logic.UserManager;

import java.util.ArrayList;

public class CommentAdapter extends BaseRecyclerAdapter<CommentAdapter.CommentViewHolder, CommentInformation> {
    /**
     * Read once at construction; each bind forces the row container to this width.
     */
    private final int screenWidth;
    Context context;
    /**
     * When true, rows show their remove layout; it changes only through setEditMode, which rebinds
     * every row.
     */
    boolean editMode;

    /**
     * Looks up each child view once per inflated row so binding only sets values. removeLayout and
     * removeIcon are package-visible because CommentItemClickListener reads and changes them.
     */
    public static class CommentViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final LinearLayout container;
        private final RelativeLayout imageLayout;

        final RelativeLayout removeLayout;
        private final ImageView imageView;
        private final RoundedImageView avatarView;
        final ImageView removeIcon;
        private final TextView nameView;
        private final TextView timeView;
        private final TextView titleView;
        private final TextView descView;
        private final TextView durationView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rel);

            removeIcon = itemView.findViewById(R.id.item_remove);
            removeLayout = itemView.findViewById(R.id.item_remove_rel);

            nameView = itemView.findViewById(R.id.comment_name);
            avatarView = itemView.findViewById(R.id.comment_icon);
            imageLayout = itemView.findViewById(R.id.comment_image_rel);
            timeView = itemView.findViewById(R.id.comment_time);
            titleView = itemView.findViewById(R.id.comment_title);
            descView = itemView.findViewById(R.id.comment_dec);
            imageView = itemView.findViewById(R.id.comment_image);
            durationView = itemView.findViewById(R.id.comment_duartion);
        }
    }

    public CommentAdapter(Context context, ArrayList<CommentInformation> items, boolean edit) {
        super(items);
        this.context = context;
        editMode = edit;
        screenWidth = AppUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position, CommentInformation bean) {
        if (bean == null) {
            return;
        }

        // The image area spans the screen minus 26dp and keeps a 350:197 shape. At 1080px and
        // density 3 it is 1080 - 78 = 1002 wide and 1002 * 197 / 350 = 563 high, with integer
        // division dropping the fraction.
        holder.container.getLayoutParams().width = this.screenWidth;
        holder.imageLayout.getLayoutParams().width = AppUtils.getScreenWidth() - DensityUtil.dip2px(context, 26.0F);
        holder.imageLayout.getLayoutParams().height = (AppUtils.getScreenWidth() - DensityUtil.dip2px(context, 26.0F)) * 197 / 350;

        // Avatar and nickname come from UserManager, not from the bean, so every row shows the
        // same user.
        BitmapLoader.ins().loadImage(context, UserManager.ins().getHeaderimage(), holder.avatarView);
        BitmapLoader.ins().loadImage(context, bean.getNews().getPic(), R.drawable.def_fanqie, holder.imageView);

        holder.nameView.setText(UserManager.ins().getNickname());
        holder.titleView.setText(bean.getContent());
        AppLogger.d("----" + bean.getP_comment() + "----");
        // The parent comment is turned into a string and then parsed as JSON into a PCommentBean
        // for the "@name:content" line.
        if (!TextUtils.isEmpty(bean.getP_comment() + "")) {
            CommentInformation.PCommentBean data = new CommentInformation.PCommentBean();
            try {
                data = GsonUtils.json2Bean(bean.getP_comment() + "", CommentInformation.PCommentBean.class);
            } catch (Exception e) {
                AppLogger.d("错误数据寻找--" + bean.getP_comment());
            }
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText("@" + data.getNickname() + ":" + data.getContent());
        } else {
            holder.descView.setVisibility(View.GONE);
        }
        // The duration arrives as a string; a missing or non-numeric value falls back to
        // formatting zero.
        try {
            holder.durationView.setText(TimeUtil.formatDuration(Long.parseLong(bean.getNews().getDuration())) + "");
        } catch (Exception e) {
            holder.durationView.setText(TimeUtil.formatDuration(0L) + "");
        }
        try {
            // The comment time is in seconds and is scaled to milliseconds for formatTime, so
            // "1500" becomes 1500000. Any parse failure shows time zero.
            holder.timeView.setText(TimeUtil.formatTime(context, Long.parseLong(bean.getComment_time()) * 1000L));
        } catch (Exception e) {
            holder.timeView.setText(TimeUtil.formatTime(context, 0L));
        }
        if (editMode) {
            holder.removeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.removeLayout.setVisibility(View.GONE);
        }
        // Selection is read from the shared id list rather than stored in the holder, so it stays
        // correct when rows are recycled and rebound.
        if (CommentActivity.arrayList.contains(bean.getComment_id())) {
            holder.removeIcon.setBackgroundResource(R.drawable.his_item_select);
        } else {
            holder.removeIcon.setBackgroundResource(R.drawable.his_item_normal);
        }
        // A new listener per bind captures this holder and bean, so a recycled row acts on the
        // comment it currently shows.
        holder.itemView.setOnClickListener(new CommentItemClickListener(this, holder, bean));
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_my, null));
    }

    /**
     * Rebinds all rows so each one shows or hides its remove layout. Ids already in
     * CommentActivity.arrayList are not cleared here.
     */
    public void setEditMode(boolean b) {
        this.editMode = b;
        CommentAdapter.this.notifyDataSetChanged();
    }

}
