/*
 * Binds a VideoThmeStyleModel list into either one full-width card or a row of two horizontal
 * cards. Position -1 selects single mode and shows list index 0. Any other position is a row
 * showing index position*2+1 on the left and position*2+2 on the right, or only the left card when
 * the list has no right item. Each card follows the same description, label, subtitle, title and
 * cover rules. The mode then decides the sizes, and one ThemeItemClickListener, which reads
 * fromPage and fromModule, is set on both covers.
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

import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DeviceUtil;

import java.util.List;

public class ThemeStyleHolder extends AdapterViewHolder {
    /**
     * Card frames inside the left and right slots; bind sizes them only in row mode.
     */
    private final View coverRoot;
    private final View coverRoot1;
    /**
     * Read by ThemeItemClickListener through package access.
     */
    String fromPage;
    String fromModule;
    /**
     * Right and left slot containers; root2 is hidden whenever the row has no second item.
     */
    View root2;
    View root1;
    private TextView desc;
    private ImageView cover;
    private TextView title;
    private TextView content;
    private TextView mark;
    private TextView desc1;
    private ImageView cover1;
    private TextView title1;
    private TextView content1;
    private TextView mark1;

    public ThemeStyleHolder(View view, int position, String fromPage, String fromModule) {
        super(view);
        this.fromPage = fromPage;
        this.fromModule = fromModule;
        desc = view.findViewById(R.id.tv_des);
        cover = view.findViewById(R.id.iv_cover);
        title = view.findViewById(R.id.tv_title);
        content = view.findViewById(R.id.tv_content);
        mark = view.findViewById(R.id.iv_mark);
        desc1 = view.findViewById(R.id.tv_des1);
        cover1 = view.findViewById(R.id.iv_cover1);
        title1 = view.findViewById(R.id.tv_title1);
        content1 = view.findViewById(R.id.tv_content1);
        mark1 = view.findViewById(R.id.iv_mark1);
        root2 = view.findViewById(R.id.rl_root_2);
        root1 = view.findViewById(R.id.rl_root_1);
        coverRoot = view.findViewById(R.id.cv_cover_root);
        coverRoot1 = view.findViewById(R.id.cv_cover_root1);
    }

    public void bind(Context context, int position, List<VideoThmeStyleModel> list) {
        // Returns without touching the views when the list is null, empty or starts with null,
        // even for rows that never show index 0.
        if (list == null || list.size() == 0 || list.get(0) == null) {
            return;
        }
        // A full row needs index position*2+2 to exist: with 6 items, position 1 shows 3 and 4,
        // while position 2 fails 6 > 6 and shows only index 5. Position -1 always takes the else
        // branch.
        if (list.size() > (position * 2 + 2) && position != -1) {
            root1.setVisibility(View.VISIBLE);
            root2.setVisibility(View.VISIBLE);
            // Left item's description: "12" shows the full episode count when the total equals the
            // updated count, otherwise the updated-to count, and an empty count clears it.
            // getNews_type must be non-null, and other types keep the previous text.
            VideoThmeStyleModel videoThmeStyleModel = list.get(position * 2 + 1);
            if (videoThmeStyleModel.getNews_type().equals("12")) {
                desc.setTextColor(Color.parseColor("#ffffff"));
                if (TextUtils.isEmpty(videoThmeStyleModel.getTotal_count()) || TextUtils.isEmpty(videoThmeStyleModel.getUp_count())) {
                    desc.setText("");
                } else if (TextUtils.equals(videoThmeStyleModel.getTotal_count(), videoThmeStyleModel.getUp_count())) {
                    desc.setText("全" + videoThmeStyleModel.getTotal_count() + "集");
                } else {
                    desc.setText("更新至第" + videoThmeStyleModel.getUp_count() + "集");
                }
                desc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            } else if (videoThmeStyleModel.getNews_type().equals("13")) {
                desc.setTextColor(Color.parseColor("#ffffff"));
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
                desc.setTextColor(Color.parseColor("#FF7136"));
                desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                desc.setText(videoThmeStyleModel.getScore());
            }
            // Left label text and colors come from the item's mark fields.
            AppUtils.bindLabelColors(mark, videoThmeStyleModel.getMark(), videoThmeStyleModel.getMark_sizecolor(), videoThmeStyleModel.getMark_bgcolor());
            // The right item follows the same rules, written to desc1 and mark1.
            VideoThmeStyleModel videoThmeStyleModel1 = list.get(position * 2 + 2);
            if (videoThmeStyleModel1.getNews_type().equals("12")) {
                desc1.setTextColor(Color.parseColor("#ffffff"));
                if (TextUtils.isEmpty(videoThmeStyleModel1.getTotal_count()) || TextUtils.isEmpty(videoThmeStyleModel1.getUp_count())) {
                    desc1.setText("");
                } else {
                    if (TextUtils.equals(videoThmeStyleModel1.getTotal_count(), videoThmeStyleModel1.getUp_count())) {
                        desc1.setText("全" + videoThmeStyleModel1.getTotal_count() + "集");
                    } else {
                        desc1.setText("更新至第" + videoThmeStyleModel1.getUp_count() + "集");
                    }
                }
                desc1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (videoThmeStyleModel1.getNews_type().equals("13")) {
                desc1.setTextColor(Color.parseColor("#ffffff"));
                if (videoThmeStyleModel1.getOnline_time() == 0) {
                    if (TextUtils.isEmpty(videoThmeStyleModel1.getTotal_count()) || TextUtils.isEmpty(videoThmeStyleModel1.getUp_count()))
                        desc1.setText("");
                    else {
                        if (TextUtils.equals(videoThmeStyleModel1.getTotal_count(), videoThmeStyleModel1.getUp_count())) {
                            desc1.setText("全" + videoThmeStyleModel1.getTotal_count() + "期");
                        } else {
                            desc1.setText("更新至第" + videoThmeStyleModel1.getUp_count() + "期");
                        }
                    }
                } else {
                    desc1.setText(TimeUtil.formatDate(videoThmeStyleModel1.getOnline_time()) + " ");
                }
                desc1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (videoThmeStyleModel1.getNews_type().equals("11")) {
                desc1.setTextColor(Color.parseColor("#FF7136"));
                desc1.setText(videoThmeStyleModel1.getScore());
                desc1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            AppUtils.bindLabelColors(mark1, videoThmeStyleModel1.getMark(), videoThmeStyleModel1.getMark_sizecolor(), videoThmeStyleModel1.getMark_bgcolor());
            // The subtitle line shows only when the subtitle is non-empty.
            content.setText(list.get(position * 2 + 1).getSub_title());
            if (!TextUtils.isEmpty(list.get(position * 2 + 1).getSub_title())) {
                content.setText(list.get(position * 2 + 1).getSub_title());
                content.setVisibility(View.VISIBLE);

            } else {
                content.setVisibility(View.GONE);
            }
            title.setText(list.get(position * 2 + 1).getTitle());
            // Covers prefer the horizontal picture and fall back to the vertical one when it is
            // empty, with def_fanqie as the placeholder.
            if (TextUtils.isEmpty(list.get(position * 2 + 1).getHar_pic())) {
                BitmapLoader.ins().loadImage(context, list.get(position * 2 + 1).getVer_pic(), R.drawable.def_fanqie, cover);
            } else {
                BitmapLoader.ins().loadImage(context, list.get(position * 2 + 1).getHar_pic(), R.drawable.def_fanqie, cover);
            }
            if (TextUtils.isEmpty(list.get(position * 2 + 2).getHar_pic())) {
                BitmapLoader.ins().loadImage(context, list.get(position * 2 + 2).getVer_pic(), R.drawable.def_fanqie, cover1);
            } else {
                BitmapLoader.ins().loadImage(context, list.get(position * 2 + 2).getHar_pic(), R.drawable.def_fanqie, cover1);
            }
            // The right subtitle view is hidden when its subtitle is empty.
            if (!TextUtils.isEmpty(list.get(position * 2 + 2).getSub_title())) {
                content1.setText(list.get(position * 2 + 2).getSub_title());
                content1.setVisibility(View.VISIBLE);
            } else {
                content1.setVisibility(View.GONE);
            }
            title1.setText(list.get(position * 2 + 2).getTitle());
        } else {
            // positions is 0 for the single card and position*2+1 for a half row, which requires
            // that index to exist. INVISIBLE keeps the right slot's space so the left card stays
            // half width; GONE in single mode frees it.
            int positions = 0;
            if (position != -1) {

                positions = position * 2 + 1;
                root2.setVisibility(View.INVISIBLE);
            } else {
                root2.setVisibility(View.GONE);
            }
            root1.setVisibility(View.VISIBLE);
            VideoThmeStyleModel videoThmeStyleModel = list.get(positions);
            // Same description rules as the row path, written to the left card.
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
                desc.setTextColor(Color.parseColor("#FF7136"));
                desc.setText(videoThmeStyleModel.getScore());
                desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            AppUtils.bindLabelColors(mark, videoThmeStyleModel.getMark(), videoThmeStyleModel.getMark_sizecolor(), videoThmeStyleModel.getMark_bgcolor());
            // Both subtitle views get the same text and visibility here.
            if (!TextUtils.isEmpty(list.get(positions).getSub_title())) {
                content1.setText(list.get(positions).getSub_title());
                content1.setVisibility(View.VISIBLE);
                content.setText(list.get(positions).getSub_title());
                content.setVisibility(View.VISIBLE);
            } else {
                content1.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
            }
            // The right slot's title, cover, description and label keep whatever an earlier bind
            // set, since that slot is not visible on this path.
            title.setText(list.get(positions).getTitle());
            // The cover prefers the horizontal picture over the vertical one, as in the row path.
            if (TextUtils.isEmpty(list.get(positions).getHar_pic())) {
                BitmapLoader.ins().loadImage(context, list.get(positions).getVer_pic(), R.drawable.def_fanqie, cover);
            } else {
                BitmapLoader.ins().loadImage(context, list.get(positions).getHar_pic(), R.drawable.def_fanqie, cover);
            }
        }
        // Each slot is half the screen, and each cover frame is 1dp narrower with a 186:105 ratio;
        // on a 1080px screen with 1dp = 3px that is 537 wide and 537 * 105 / 186 = 303 high. The
        // left frame's 1dp right margin and the right frame's 1dp left margin leave a 2dp gap.
        if (position != -1) {//横屏数据修改尺寸
            //根屏宽的一半来适配横屏视频大小
            root1.getLayoutParams().width = AppUtils.getScreenWidth() / 2;
            root2.getLayoutParams().width = AppUtils.getScreenWidth() / 2;
            coverRoot.getLayoutParams().width = AppUtils.getScreenWidth() / 2 - DensityUtil.dpToPx(context, 1);
            coverRoot1.getLayoutParams().width = AppUtils.getScreenWidth() / 2 - DensityUtil.dpToPx(context, 1);
            coverRoot.getLayoutParams().height = (AppUtils.getScreenWidth() / 2 - DensityUtil.dpToPx(context, 1)) * 105 / 186;
            coverRoot1.getLayoutParams().height = (AppUtils.getScreenWidth() / 2 - DensityUtil.dpToPx(context, 1)) * 105 / 186;
            RelativeLayout.LayoutParams relLp = (RelativeLayout.LayoutParams) coverRoot.getLayoutParams();
            relLp.setMargins(0, DensityUtil.dpToPx(context, 0), DensityUtil.dpToPx(context, 1), 0);
            coverRoot.setLayoutParams(relLp);
            RelativeLayout.LayoutParams relLp1 = (RelativeLayout.LayoutParams) coverRoot1.getLayoutParams();
            relLp1.setMargins(DensityUtil.dpToPx(context, 1), DensityUtil.dpToPx(context, 0), 0, 0);
            coverRoot1.setLayoutParams(relLp1);
        } else {
            // Single mode sizes the cover itself, whose parent must be a RelativeLayout: full
            // screen width and a 375:211 ratio, so 1080px gives 1080 * 211 / 375 = 607 high. The
            // description gets 7dp right and 12dp bottom padding.
            RelativeLayout.LayoutParams relLp = (RelativeLayout.LayoutParams) cover.getLayoutParams();
            relLp.width = AppUtils.getScreenWidth();
            relLp.height = AppUtils.getScreenWidth() * 211 / 375;
            relLp.setMargins(0, 0, 0, 0);
            cover.setLayoutParams(relLp);
            desc.setPadding(0, 0, DeviceUtil.dipToPixel(7, context), DeviceUtil.dipToPixel(12, context));
        }
        // One listener serves both covers and tells them apart by view id; it captures this
        // position and list.
        ThemeItemClickListener themeItemClickListener = new ThemeItemClickListener(this, position, list, context);
        cover.setOnClickListener(themeItemClickListener);
        cover1.setOnClickListener(themeItemClickListener);
    }
}
