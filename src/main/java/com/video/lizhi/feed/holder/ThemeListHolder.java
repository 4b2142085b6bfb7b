/*
 * Fills one card of a theme list from a list of VideoThmeStyleModel items. The constructor looks
 * up the card's views once and keeps the page tag and channel name. bind then reads the model at
 * the given position and sets the subtitle or watch-progress text, a corner label, a status line
 * chosen by news type, the title and the cover image, and it sizes the cover from the screen
 * width. The channel "猜你喜欢" gets the category label and progress text; every other channel gets
 * the mark label with its colors. Each bind ends by attaching a fresh CardClickListener to the
 * cover, which reads pageTag and channelName back from this holder.
 */
package com.video.lizhi.feed.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.BitmapLoader;

import java.util.List;

public class ThemeListHolder extends AdapterViewHolder {
    public ImageView coverImage;
    private TextView titleText, contentText, scoreText,markText;
    public View rootLayout,coverRoot;
    /**
     * Package-visible so that CardClickListener can read them when it reports a click.
     */
    String pageTag,channelName;

    public ThemeListHolder(View view, int viewType,String pageTag,String channelName) {
        super(view);
        this.pageTag=pageTag;
        this.channelName=channelName;
        scoreText = view.findViewById(R.id.tv_des);
        coverImage = view.findViewById(R.id.iv_cover);
        titleText = view.findViewById(R.id.tv_title);
        contentText = view.findViewById(R.id.tv_content);
        rootLayout = view.findViewById(R.id.rl_root_1);
        coverRoot = view.findViewById(R.id.cv_cover_root);
        markText = view.findViewById(R.id.iv_mark);
    }

    public void bind(Context context, int position, List<VideoThmeStyleModel> models) {
        // The guard covers a null list, an empty list and a null first element. After an early
        // return the views keep whatever an earlier bind set on them.
        if (models == null || models.size() == 0 || models.get(0)==null) {
            return;
        }
        // This is the default subtitle handling; the "猜你喜欢" branch below may overwrite both the
        // text and the visibility.
        if (!TextUtils.isEmpty(models.get(position).getSub_title())) {
            contentText.setText(models.get(position).getSub_title());
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);

        }
        if (TextUtils.equals("猜你喜欢",channelName)){
            AppUtils.setCategoryLabel(markText, models.get(position).getNews_typeN());
            // Forced visible even when sub_title was empty, because this branch always writes its
            // own text.
            contentText.setVisibility(View.VISIBLE);
            // Without a play position the text falls back to comment, then to desc, then to an
            // empty string.
            if (TextUtils.isEmpty(models.get(position).getPlay_seconds())) {
                if (TextUtils.isEmpty(models.get(position).getComment())){
                    if (!TextUtils.isEmpty(models.get(position).getDesc())) {
                        contentText.setText(""+models.get(position).getDesc());
                    } else {
                        contentText.setText("");
                    }
                }else {
                    contentText.setText(""+models.get(position).getComment());
                }
            } else {
                // play_seconds must parse as a long, and for types other than "11" playlink_num
                // must parse as an int. The episode shown is playlink_num + 1, so "0" reads as
                // 第1集.
                if (models.get(position).getNews_type().equals("11")){
                    contentText.setText("观看至"+TimeUtil.formatDuration(Long.parseLong(models.get(position).getPlay_seconds())));
                }else {
                    contentText.setText("观看至第" + (Integer.parseInt(models.get(position).getPlaylink_num()) + 1) + "集  " + TimeUtil.formatDuration(Long.parseLong(models.get(position).getPlay_seconds())));
                }
            }
        }else{
            AppLogger.d("打印剧名"+models.get(position).getTitle()+"--"+models.get(position).getMark());
            // Other channels show the mark text with its own text color and background color.
            AppUtils.bindLabelColors(markText, models.get(position).getMark(), models.get(position).getMark_sizecolor(), models.get(position).getMark_bgcolor());
        }
        rootLayout.setVisibility(View.VISIBLE);
        VideoThmeStyleModel lableModel = models.get(position);
        // The status line depends on news_type: "12" shows an episode count with 集, "13" shows an
        // online date or a count with 期, and "11" shows the score in bold orange. Any other type
        // leaves scoreText as an earlier bind set it.
        if (lableModel.getNews_type().equals("12")) {
            AppLogger.d("条目展示类型--电视剧--" + lableModel.getTitle());
            scoreText.setTextColor(Color.parseColor("#ffffff"));
            if (TextUtils.isEmpty(lableModel.getTotal_count()) || TextUtils.isEmpty(lableModel.getUp_count())) {
                scoreText.setText("");
            } else {
                // The counts are compared as strings. A total of "40" with an up count of "40"
                // gives 全40集, and an up count of "12" gives 更新至第12集.
                if (TextUtils.equals(lableModel.getTotal_count(), lableModel.getUp_count())) {
                    scoreText.setText("全"+lableModel.getTotal_count()+"集");
                }else {
                    scoreText.setText("更新至第"+lableModel.getUp_count()+"集");
                }
            }
            scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (lableModel.getNews_type().equals("13")) {
            scoreText.setTextColor(Color.parseColor("#ffffff"));
            // With an online_time of 0 the counts are shown; any other value is shown as a
            // formatted date followed by a space.
            if (lableModel.getOnline_time() == 0) {
                if (TextUtils.isEmpty(lableModel.getTotal_count()) || TextUtils.isEmpty(lableModel.getUp_count())) {
                    scoreText.setText("");
                } else {
                    if (TextUtils.equals(lableModel.getTotal_count(), lableModel.getUp_count())) {
                        scoreText.setText("全"+lableModel.getTotal_count()+"期");
                    }else {
                        scoreText.setText("更新至第"+lableModel.getUp_count()+"期");
                    }
                }
            } else {
                scoreText.setText(TimeUtil.formatDate(lableModel.getOnline_time()) + " ");
            }
            scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (lableModel.getNews_type().equals("11")) {
            AppLogger.d("条目展示类型--电影--" + lableModel.getTitle());
            scoreText.setTextColor(Color.parseColor("#FF7136"));
            scoreText.setText(lableModel.getScore());
            scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        titleText.setText(models.get(position).getTitle());
        // The horizontal picture is preferred, and ver_pic is used only when har_pic is empty.
        if (TextUtils.isEmpty(models.get(position).getHar_pic())) {
            BitmapLoader.ins().loadImage(context, models.get(position).getVer_pic(), coverImage);
        } else {
            BitmapLoader.ins().loadImage(context, models.get(position).getHar_pic(), coverImage);
        }
        // A position of -1 selects full-width sizing; any other position gets a half-screen cell.
        if (position!=-1){
            AppLogger.logObject("----------");
            // Each cell is half the screen minus 2 dp. At 1080 px wide and 3 px per dp that is
            // (1080 - 6) / 2 = 537 px, and the cover height is 537 * 93 / 164 = 304 px after
            // integer division.
            rootLayout.getLayoutParams().width = (AppUtils.getScreenWidth() - DensityUtil.dpToPx(context,2.0F))/2;
            coverRoot.getLayoutParams().width = (AppUtils.getScreenWidth() - DensityUtil.dpToPx(context,2.0F))/2;
            coverRoot.getLayoutParams().height = (AppUtils.getScreenWidth() - DensityUtil.dpToPx(context,2.0F))/2* 93 / 164;
        }else {
            AppLogger.d("----------");
            // Full-width cover at a 375:211 ratio, for example 1080 * 211 / 375 = 607 px.
            coverRoot.getLayoutParams().width = AppUtils.getScreenWidth();
            coverRoot.getLayoutParams().height =AppUtils.getScreenWidth() *211/375;
        }
        // Both parities set the same 1 dp side margins. The cast requires coverRoot's parent to be
        // a RelativeLayout, and setLayoutParams requests a layout, so the width and height set
        // above also take effect.
        if (position%2 == 0) {
            AppLogger.logObject("getTitle==="+models.get(position).getTitle());
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) coverRoot.getLayoutParams();
            param.setMargins(DensityUtil.dpToPx(context,1.0F), 0, DensityUtil.dpToPx(context,1.0F), 0);
            coverRoot.setLayoutParams(param);
        } else {
           AppLogger.d("getTitle==="+models.get(position).getTitle());
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) coverRoot.getLayoutParams();
            param.setMargins(DensityUtil.dpToPx(context,1.0F), 0, DensityUtil.dpToPx(context,1.0F), 0);
            coverRoot.setLayoutParams(param);
        }
        // A new listener is made on each bind and captures this list and position, so a recycled
        // holder reports the item it shows now.
        CardClickListener listener=new CardClickListener(this,models,position,context);
        coverImage.setOnClickListener(listener);
    }

}
