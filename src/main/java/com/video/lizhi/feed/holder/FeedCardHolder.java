/*
 * Fills one cell of a three-column poster grid from a VideoThmeStyleModel list: label, description
 * by news_type, optional subtitle, title and vertical cover. It then sizes the cell from the
 * screen width and its column, and wires the cover to FeedItemClickListener, which reads this
 * holder's source and channel.
 */
package com.video.lizhi.feed.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.BitmapLoader;

import java.util.List;

public class FeedCardHolder extends AdapterViewHolder {
    private final View cardRoot;
    String source;
    String channel;
    private TextView desc;
    private ImageView cover;
    private TextView title;
    private TextView content;
    private TextView mark;
    public ViewGroup adContainer;

    public FeedCardHolder(View view, int position, String fromPage, String fromModule) {
        super(view);
        this.source = fromPage;
        this.channel = fromModule;
        desc = view.findViewById(R.id.tv_des);
        cover = view.findViewById(R.id.iv_cover);
        title = view.findViewById(R.id.tv_title);
        content = view.findViewById(R.id.tv_content);
        adContainer = view.findViewById(com.video.lizhi.R.id.rl_Ad_video);
        cardRoot = view.findViewById(R.id.cv_cover_root);
        mark = view.findViewById(R.id.iv_mark);

    }

    public void bind(Context context, int position, List<VideoThmeStyleModel> list) {
        // list must be non-null and position in range; a null entry returns early and leaves the
        // recycled views showing the previous item.
        if (list.get(position) == null) {
            return;
        }
        // For the "猜你喜欢" module the label comes from the category value; any other module gets the
        // mark text with its own text and background colors.
        if (TextUtils.equals("猜你喜欢", channel)) {
            AppUtils.setCategoryLabel(mark, list.get(position).getNews_typeN());
        } else {

            AppUtils.bindLabelColors(mark, list.get(position).getMark(), list.get(position).getMark_sizecolor(), list.get(position).getMark_bgcolor());
        }
        VideoThmeStyleModel videoThmeStyleModel = list.get(position);
        // getNews_type must be non-null. For "12", equal total and updated counts show the
        // full-count text, otherwise the updated-to text, so total "30" and up "12" give 更新至第12集.
        // Types other than 11, 12 and 13 keep the previous text.
        if (videoThmeStyleModel.getNews_type().equals("12")) {
            desc.setTextColor(Color.parseColor("#ffffff"));
            if (TextUtils.isEmpty(videoThmeStyleModel.getTotal_count()) || TextUtils.isEmpty(videoThmeStyleModel.getUp_count()))
                desc.setText("");
            else {
                if (TextUtils.equals(videoThmeStyleModel.getTotal_count(), videoThmeStyleModel.getUp_count())) {
                    desc.setText("全" + videoThmeStyleModel.getTotal_count() + "集");
                } else {
                    desc.setText("更新至第" + videoThmeStyleModel.getUp_count() + "集");
                }
            }
            desc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (videoThmeStyleModel.getNews_type().equals("13")) {
            desc.setTextColor(Color.parseColor("#ffffff"));
            // An online_time of 0 uses the count texts with the 期 unit; any other value shows the
            // formatted date followed by a space.
            if (videoThmeStyleModel.getOnline_time() == 0) {
                if (TextUtils.isEmpty(videoThmeStyleModel.getTotal_count()) || TextUtils.isEmpty(videoThmeStyleModel.getUp_count()))
                    desc.setText("");
                else {
                    if (TextUtils.equals(videoThmeStyleModel.getTotal_count(), videoThmeStyleModel.getUp_count())) {
                        desc.setText("全" + videoThmeStyleModel.getTotal_count() + "期");
                    } else {
                        desc.setText("更新至第" + videoThmeStyleModel.getUp_count() + "期");
                    }
                }
            } else {
                desc.setText(TimeUtil.formatDate(videoThmeStyleModel.getOnline_time()) + " ");
            }
            desc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (videoThmeStyleModel.getNews_type().equals("11")) {
            // Scores are shown bold in orange instead of white.
            desc.setTextColor(Color.parseColor("#FF7136"));
            desc.setText(videoThmeStyleModel.getScore());
            desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (!TextUtils.isEmpty(list.get(position).getSub_title())) {
            content.setText(list.get(position).getSub_title());
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }
        title.setText(list.get(position).getTitle());
        BitmapLoader.ins().loadImage(context, list.get(position).getVer_pic(), R.drawable.def_fanqie_v, cover);
        RelativeLayout.LayoutParams relLp = (RelativeLayout.LayoutParams) cardRoot.getLayoutParams();
        // The column comes from position % 3: the left cell gets 1dp on the right, the right cell
        // 1dp on the left and the middle both, giving 2dp gaps and 4dp of margin per row.
        if (position % 3 == 0) {
            relLp.setMargins(0, 0, DensityUtil.dpToPx(context, 1), 0);
        } else if (position % 3 == 2) {
            relLp.setMargins(DensityUtil.dpToPx(context, 1), 0, 0, 0);
        } else {
            relLp.setMargins(DensityUtil.dpToPx(context, 1), 0, DensityUtil.dpToPx(context, 1), 0);
        }
        cardRoot.setLayoutParams(relLp);
        // Width splits the screen minus those 4dp into thirds, and height keeps a 123:174 ratio;
        // with a 1080px screen and 4dp = 12px, width is 356 and height is 356 * 174 / 123 = 503.
        cardRoot.getLayoutParams().width = (AppUtils.getScreenWidth() - DensityUtil.dpToPx(context, 4)) / 3;
        cardRoot.getLayoutParams().height = ((AppUtils.getScreenWidth() - DensityUtil.dpToPx(context, 4)) / 3) * 174 / 123;
        // A new listener per bind captures this list and position; only the cover gets it.
        FeedItemClickListener itemClickListener = new FeedItemClickListener(this, list, position, context);
        cover.setOnClickListener(itemClickListener);
    }
}
