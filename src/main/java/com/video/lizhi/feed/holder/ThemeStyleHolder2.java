/*
 * Binds one VideoThmeStyleModel into a card whose layout depends on a view type code. The codes
 * 101, 102, 103, 104 and 1012 each get their own sizing and status-line rules, and any other code
 * gets only the shared label, score, subtitle, title and cover steps. The constructor looks up
 * extra views only for some codes, so those fields stay null for the other codes. bind must
 * therefore receive the same view type the holder was built with. It writes the mark label, score,
 * subtitle, per-type status line, title and cover in that order, and later steps overwrite
 * scoreText and contentText.
 */
package com.video.lizhi.feed.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DeviceUtil;

public class ThemeStyleHolder2 extends AdapterViewHolder {
    public ImageView coverImage;
    public TextView titleText, contentText, scoreText, episodeText, clausesText;
    private TextView markText, rankText;
    public RelativeLayout contentLayout;
    public View itemView;
    private View descRoot;
    public int style = 0;
    /**
     * A selection flag kept for callers through its setter and getter; bind neither reads it nor
     * resets it.
     */
    private boolean checked = false;
    public View subscribeLayout;
    public ImageView subscribeIcon;
    public TextView subscribeText;
    /**
     * Looked up for every view type, but bind does not touch it.
     */
    public ViewGroup adContainer;
    public View coverRoot;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public ThemeStyleHolder2(View view, int viewType) {
        super(view);
        this.itemView = view;
        // The score container and the episode views exist only for 102; bind reads descRoot only
        // under that same code.
        if (viewType == 102) {
            descRoot = view.findViewById(R.id.tv_des_root);
            episodeText = view.findViewById(R.id.tv_episode);
            clausesText=view.findViewById(R.id.tv_clauses);
        }
        // Subscribe views and rank exist for 1012, although bind shows the rank badge only for
        // 101.
        if (viewType == 1012) {
            subscribeLayout = view.findViewById(R.id.ll_dingyue);
            subscribeIcon = view.findViewById(R.id.iv_dingyue);
            subscribeText = view.findViewById(R.id.tv_dingyue);
            rankText = view.findViewById(R.id.tv_rank);
        }
        if (viewType == 101) {
            rankText = view.findViewById(R.id.tv_rank);
        }
        // These views are looked up for every type, and findViewById returns null where the
        // inflated layout lacks the id.
        contentLayout = view.findViewById(R.id.rel);
        scoreText = view.findViewById(R.id.tv_des);
        coverImage = view.findViewById(R.id.iv_cover);
        titleText = view.findViewById(R.id.tv_title);
        contentText = view.findViewById(R.id.tv_content);
        adContainer = view.findViewById(com.video.lizhi.R.id.rl_Ad_video);
        coverRoot = view.findViewById(R.id.cv_cover_root);
        markText = view.findViewById(R.id.iv_mark);
    }

    public void bind(Context context, int viewType, VideoThmeStyleModel themeStyleModel, int position) {
        // A null model or an empty title leaves the card as an earlier bind set it.
        if (themeStyleModel == null || TextUtils.isEmpty(themeStyleModel.getTitle())) {
            return;
        }
        AppUtils.bindLabelColors(markText, themeStyleModel.getMark(), themeStyleModel.getMark_sizecolor(), themeStyleModel.getMark_bgcolor());
        // An empty score or exactly "0.0" counts as no score. The text becomes a single space, and
        // for 102 the whole score container is hidden.
        if (TextUtils.isEmpty(themeStyleModel.getScore()) || themeStyleModel.getScore().equals("0.0")) {
            scoreText.setText(" ");
            if (viewType == 102) {
                descRoot.setVisibility(View.GONE);
            }
        } else {
            if (viewType == 102) {
                // Shown again here because a recycled 102 card may have been hidden by a scoreless
                // model.
                descRoot.setVisibility(View.VISIBLE);
                String score = themeStyleModel.getScore();
                // A score like "8.5" is shown with its leading digit enlarged
                if (!TextUtils.isEmpty(score) && score.length() == 3) {
                    String one = score.substring(0, 1);
                    String two = score.substring(1, score.length());
                    scoreText.setText(Html.fromHtml("<big>" + one + "</big>" + two));
                } else if (!TextUtils.isEmpty(score) && score.length() == 4) {
                    String one = score.substring(0, 2);
                    scoreText.setText(one);
                } else {
                    scoreText.setText("" + score);
                }
            } else {
                // Other types show the raw score here, but the per-type blocks below may replace
                // it.
                scoreText.setText(themeStyleModel.getScore());
            }

        }
        AppLogger.d("打印副标题--" + themeStyleModel.getSub_title() + "-----" + position);
        // An empty subtitle hides contentText; the 104 branch may later make it visible again.
        if (!TextUtils.isEmpty(themeStyleModel.getSub_title())) {
            contentText.setText(themeStyleModel.getSub_title());
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);

        }
        if (viewType == 101) {
            // Three columns: at 1080 px wide and 3 px per dp the cover is 1080 / 3 - 6 = 354 px
            // wide and 354 * 305 / 240 = 449 px tall.
            itemView.findViewById(R.id.cv_cover_root).getLayoutParams().width = (AppUtils.getScreenWidth() / 3 - DeviceUtil.dipToPixel(2.0F, context));
            itemView.findViewById(R.id.cv_cover_root).getLayoutParams().height = (AppUtils.getScreenWidth() / 3 - DeviceUtil.dipToPixel(2.0F, context)) * 305 / 240;
            if (rankText != null) {
                // Rank badges go only to the first three positions, numbered from 1, and only when
                // is_show_rank is 1; position 0 shows "1".
                if (position < 3 && themeStyleModel.getIs_show_rank() == 1) {
                    rankText.setVisibility(View.VISIBLE);
                    rankText.setText("" + (position + 1));
                } else {
                    rankText.setVisibility(View.GONE);
                }
            }


            // Made visible first because a recycled holder may have hidden it. A non-empty id then
            // hides it again and skips the status line.
            scoreText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(themeStyleModel.getId())) {
                scoreText.setVisibility(View.GONE);
            } else if (themeStyleModel.getNews_type().equals("12")) {
                scoreText.setTextColor(Color.parseColor("#ffffff"));
                // Counts are compared as strings: equal counts give 全N集 from total_count, and
                // otherwise 更新至第N集 from up_count.
                if (TextUtils.equals(themeStyleModel.getTotal_count(), themeStyleModel.getUp_count())) {
                    scoreText.setText("全"+themeStyleModel.getTotal_count()+"集");
                }else {
                    scoreText.setText("更新至第"+themeStyleModel.getUp_count()+"集");
                }
                scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (themeStyleModel.getNews_type().equals("13")) {
                scoreText.setTextColor(Color.parseColor("#ffffff"));
                // An online_time of 0 falls back to the 期 counts, which become empty if either
                // count is missing; any other value is shown as a formatted date with a trailing
                // space.
                if (themeStyleModel.getOnline_time() == 0) {
                    if (TextUtils.isEmpty(themeStyleModel.getTotal_count()) || TextUtils.isEmpty(themeStyleModel.getUp_count())) {
                        scoreText.setText("");
                    } else {
                        if (TextUtils.equals(themeStyleModel.getTotal_count(), themeStyleModel.getUp_count())) {
                            scoreText.setText("全"+themeStyleModel.getTotal_count()+"期");
                        }else {
                            scoreText.setText("更新至第"+themeStyleModel.getUp_count()+"期");
                        }
                    }
                } else {
                    scoreText.setText(TimeUtil.formatDate(themeStyleModel.getOnline_time()) + " ");
                }
                scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (themeStyleModel.getNews_type().equals("11")) {
                // The score text is set here in bold orange, on top of whatever the score step
                // above wrote.
                scoreText.setTextColor(Color.parseColor("#FF7136"));
                scoreText.setText(themeStyleModel.getScore());
                scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        } else if (viewType == 102) {
            // These are the same status rules as for 101, but without the id check and with an
            // empty line when either 集 count is missing.
            if (themeStyleModel.getNews_type().equals("12")) {
                scoreText.setTextColor(Color.parseColor("#ffffff"));
                if (TextUtils.isEmpty(themeStyleModel.getTotal_count()) || TextUtils.isEmpty(themeStyleModel.getUp_count())) {
                    scoreText.setText("");
                } else {
                    if (TextUtils.equals(themeStyleModel.getTotal_count(), themeStyleModel.getUp_count())) {
                        scoreText.setText("全"+themeStyleModel.getTotal_count()+"集");
                    }else {
                        scoreText.setText("更新至第"+themeStyleModel.getUp_count()+"集");
                    }
                }
                scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (themeStyleModel.getNews_type().equals("13")) {
                scoreText.setTextColor(Color.parseColor("#ffffff"));
                if (themeStyleModel.getOnline_time() == 0) {
                    if (TextUtils.isEmpty(themeStyleModel.getTotal_count()) || TextUtils.isEmpty(themeStyleModel.getUp_count())) {
                        scoreText.setText("");
                    } else {
                        if (TextUtils.equals(themeStyleModel.getTotal_count(), themeStyleModel.getUp_count())) {
                            scoreText.setText("全"+themeStyleModel.getTotal_count()+"期");
                        }else {
                            scoreText.setText("更新至第"+themeStyleModel.getUp_count()+"期");
                        }
                    }
                } else {
                    scoreText.setText(TimeUtil.formatDate(themeStyleModel.getOnline_time()) + " ");
                }
                scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (themeStyleModel.getNews_type().equals("11")) {
                scoreText.setTextColor(Color.parseColor("#FF7136"));
                scoreText.setText(themeStyleModel.getScore());
                scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        } else if (viewType == 103) {
            scoreText.setTextColor(Color.parseColor("#ffffff"));
            // Half-screen cover: at 1080 px and 3 px per dp it is 1080 / 2 - 3 = 537 px wide and
            // 537 * 93 / 164 = 304 px tall.
            itemView.findViewById(R.id.cv_cover_root).getLayoutParams().width = (AppUtils.getScreenWidth() / 2 - DeviceUtil.dipToPixel(1.0F, context));
            itemView.findViewById(R.id.cv_cover_root).getLayoutParams().height = (AppUtils.getScreenWidth() / 2 - DeviceUtil.dipToPixel(1.0F, context)) * 93 / 164;
            // Type "13" always shows the date here, even for an online_time of 0. Type "11" clears
            // the line, and every other type uses the 集 counts.
            if (themeStyleModel.getNews_type().equals("13")) {
                scoreText.setText(TimeUtil.formatDate(themeStyleModel.getOnline_time()) + "   ");
            } else if (themeStyleModel.getNews_type().equals("11")) {
                scoreText.setText("");
            } else {
                if (TextUtils.equals(themeStyleModel.getTotal_count(), themeStyleModel.getUp_count())) {
                    scoreText.setText("全"+themeStyleModel.getTotal_count()+"集");
                }else {
                    scoreText.setText("更新至第"+themeStyleModel.getUp_count()+"集");
                }
            }

        } else if (viewType == 104) {
            scoreText.setTextColor(Color.parseColor("#ffffff"));
            // Reset to visible before the id check, which hides it again for a model with a
            // non-empty id.
            scoreText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(themeStyleModel.getId())) {
                scoreText.setVisibility(View.GONE);
            } else if (themeStyleModel.getNews_type().equals("13")) {
                scoreText.setText(TimeUtil.formatDate(themeStyleModel.getOnline_time()) + "   ");
            } else if (themeStyleModel.getNews_type().equals("11")) {
                scoreText.setText("");
            } else {
                if (TextUtils.equals(themeStyleModel.getTotal_count(), themeStyleModel.getUp_count())) {
                    // The counts are equal in this branch, so up_count gives the same number that
                    // total_count would.
                    scoreText.setText("全" + themeStyleModel.getUp_count() + "集");
                } else {
                    scoreText.setText("更新至第" + themeStyleModel.getUp_count() + "集");
                }
            }
            // Interposition type 1 replaces the mark with the category label and replaces the
            // subtitle with watch progress, or with the comment, or with the desc.
            if (themeStyleModel.getInterpositionType() == 1) {
                AppUtils.setCategoryLabel(markText, themeStyleModel.getNews_typeN());
                contentText.setVisibility(View.VISIBLE);
                // Progress is shown only when both play_seconds and playlink_num are present. For
                // example, playlink_num "4" reads 第5集 followed by the formatted play_seconds; type
                // "11" shows only the duration.
                if (TextUtils.isEmpty(themeStyleModel.getPlay_seconds()) || TextUtils.isEmpty(themeStyleModel.getPlaylink_num())) {
                    if (TextUtils.isEmpty(themeStyleModel.getComment())) {
                        if (!TextUtils.isEmpty(themeStyleModel.getDesc())) {
                            contentText.setText("" + themeStyleModel.getDesc());
                        } else {
                            contentText.setText("");
                        }
                    } else {
                        contentText.setText("" + themeStyleModel.getComment());
                    }
                } else {
                    if (themeStyleModel.getNews_type().equals("11")) {
                        contentText.setText("观看至" + TimeUtil.formatDuration(Long.parseLong(themeStyleModel.getPlay_seconds())));
                    } else {
                        contentText.setText("观看至第" + (Integer.parseInt(themeStyleModel.getPlaylink_num()) + 1) + "集  " + TimeUtil.formatDuration(Long.parseLong(themeStyleModel.getPlay_seconds())));
                    }
                }
            }

        } else if (viewType == 1012) {
            // Three columns: 354 px wide as for 101, but taller, 354 * 315 / 228 = 489 px at 1080
            // px and 3 px per dp.
            itemView.findViewById(R.id.cv_cover_root).getLayoutParams().width = (AppUtils.getScreenWidth() / 3 - DeviceUtil.dipToPixel(2.0F, context));
            itemView.findViewById(R.id.cv_cover_root).getLayoutParams().height = (AppUtils.getScreenWidth() / 3 - DeviceUtil.dipToPixel(2.0F, context)) * 315 / 228;
            // These are the same status rules as for 101, but without the id check or the rank
            // badge.
            if (themeStyleModel.getNews_type().equals("12")) {
                scoreText.setTextColor(Color.parseColor("#ffffff"));
                if (TextUtils.equals(themeStyleModel.getTotal_count(), themeStyleModel.getUp_count())) {
                    scoreText.setText("全"+themeStyleModel.getTotal_count()+"集");
                }else {
                    scoreText.setText("更新至第"+themeStyleModel.getUp_count()+"集");
                }
                scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (themeStyleModel.getNews_type().equals("13")) {
                scoreText.setTextColor(Color.parseColor("#ffffff"));
                if (themeStyleModel.getOnline_time() == 0) {
                    if (TextUtils.isEmpty(themeStyleModel.getTotal_count()) || TextUtils.isEmpty(themeStyleModel.getUp_count())) {
                        scoreText.setText("");
                    } else {
                        if (TextUtils.equals(themeStyleModel.getTotal_count(), themeStyleModel.getUp_count())) {
                            scoreText.setText("全"+themeStyleModel.getTotal_count()+"期");
                        }else {
                            scoreText.setText("更新至第"+themeStyleModel.getUp_count()+"期");
                        }
                    }
                } else {
                    scoreText.setText(TimeUtil.formatDate(themeStyleModel.getOnline_time()) + " ");
                }
                scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (themeStyleModel.getNews_type().equals("11")) {
                scoreText.setTextColor(Color.parseColor("#FF7136"));
                scoreText.setText(themeStyleModel.getScore());
                scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        titleText.setText(themeStyleModel.getTitle());
        // Types 103 and 104 prefer the horizontal picture and fall back to ver_pic when har_pic is
        // empty. All other types always load ver_pic.
        if (viewType == 104 || viewType == 103) {
            if (TextUtils.isEmpty(themeStyleModel.getHar_pic())) {
                BitmapLoader.ins().loadImage(context, themeStyleModel.getVer_pic(), coverImage);
            } else {
                BitmapLoader.ins().loadImage(context, themeStyleModel.getHar_pic(), coverImage);
            }
        } else {
            BitmapLoader.ins().loadImage(context, themeStyleModel.getVer_pic(), coverImage);
        }


    }
}
