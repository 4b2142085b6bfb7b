/*
 * Parses the forum post detail response and sets up the comment screen from it: title, whether
 * commenting is allowed, an optional link row, read and comment counts, post time, and a layout
 * chosen by the post type. Any exception during parsing or binding shows a toast and closes the
 * screen. A failed request closes it too, unless the screen is already finishing. It sets
 * isBenCommen, which the list callback reads, and isConetntTop on the activity.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.TextFormatUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.utils.ToastUtil;

/**
 * 论坛详情数据回调
 */
class ForumDetailCallback extends HttpCallback {
    final ForumComentListActivity activity;

    ForumDetailCallback(ForumComentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String responseString, int errorCode, String errorMsg, int what, boolean isCache) {
        if (errorCode == 200 && !TextUtils.isEmpty(responseString)) {
            try {
                ForumRecordListInfo info = new Gson().fromJson(responseString, ForumRecordListInfo.class);
                activity.title = info.getTitle();
                activity.tv_title.setText(activity.title);

                // Any can_comment value other than "1" bans commenting. The input bar, count row
                // and comment list are hidden, the forbid notice is shown, and isBenCommen stops
                // the list callback from showing the empty view later.
                if (info.getCan_comment().equals("1")) {
                    activity.rl_input_touch.setVisibility(View.VISIBLE);
                } else {
                    activity.isBenCommen = true;
                    activity.rl_input_touch.setVisibility(View.GONE);
                    activity.findViewById(R.id.ll_comment_look_num).setVisibility(View.GONE);
                    activity.findViewById(R.id.forbid_comment).setVisibility(View.VISIBLE);
                    activity.refresh_layout.setVisibility(View.GONE);
                    activity.rl_not_data.setVisibility(View.GONE);
                }
                //设置外链信息
                switch (info.getLink_type()) {
                    case "3":
                        activity.ll_hd.setVisibility(View.VISIBLE);
                        activity.tv_hd_name.setText(info.getLink_title());
                        activity.ll_hd.setOnClickListener(new WelfareClickListener(ForumDetailCallback.this));
                        break;
                    case "2":
                        activity.ll_hd.setVisibility(View.VISIBLE);
                        activity.tv_hd_name.setText(info.getLink_title());
                        activity.ll_hd.setOnClickListener(new VideoLinkClickListener(ForumDetailCallback.this, info));
                        break;
                    case "1":
                        activity.ll_hd.setVisibility(View.VISIBLE);
                        activity.tv_hd_name.setText(info.getLink_title());
                        activity.ll_hd.setOnClickListener(new LinkClickListener(ForumDetailCallback.this, info));
                        break;
                    case "0":
                        activity.ll_hd.setVisibility(View.GONE);
                        break;
                }
                // Counts are parsed from strings and then formatted for display. A non-numeric
                // value throws NumberFormatException, which the catch below turns into a toast and
                // closing the screen.
                activity.tv_look.setText(TextFormatUtil.formatCount(Long.parseLong(info.getRead_count())));
                activity.tv_comment_num.setText(TextFormatUtil.formatCount(Long.parseLong(info.getComment_count())));
                activity.tv_timer.setText(AppUtils.formatRelativeTime(info.getAdd_time(), activity));

                // Type "2" hides the status, play and category views and shows the description.
                // Every other type shows status views driven by ask_status.
                if (info.getType().equals("2")) {
                    activity.isConetntTop = true;
                    activity.tv_titlebar.setText(info.getTitle());
                    activity.iv_qp_succeed.setVisibility(View.GONE);
                    activity.tv_qp_ing.setVisibility(View.GONE);
                    activity.findViewById(R.id.tv_t_left_1).setVisibility(View.GONE);
                    activity.findViewById(R.id.tv_t_left_2).setVisibility(View.GONE);
                    activity.tv_particulars.setVisibility(View.GONE);
                    activity.tv_play_video.setVisibility(View.GONE);
                    activity.tv_style.setVisibility(View.GONE);
                    activity.tv_desc.setVisibility(View.VISIBLE);
                    activity.tv_desc.setText(info.getDesc());
                } else {
                    activity.tv_title.setText(info.getTitle());
                    // Ask status "2" shows the success image and the play button. "1" and any
                    // other value show the in-progress text and hide play.
                    switch (info.getAsk_status()) {
                        case "1":
                            activity.tv_qp_ing.setVisibility(View.VISIBLE);
                            activity.iv_qp_succeed.setVisibility(View.GONE);
                            activity.tv_play_video.setVisibility(View.GONE);
                            break;
                        case "2":
                            activity.iv_qp_succeed.setVisibility(View.VISIBLE);
                            activity.tv_qp_ing.setVisibility(View.GONE);
                            activity.tv_play_video.setVisibility(View.VISIBLE);
                            break;
                        default:
                            activity.tv_qp_ing.setVisibility(View.VISIBLE);
                            activity.iv_qp_succeed.setVisibility(View.GONE);
                            activity.tv_play_video.setVisibility(View.GONE);
                            break;
                    }
                    // The act and cat rows appear only when their text is non-empty.
                    if (!TextUtils.isEmpty(info.getAct())) {
                        activity.tv_hom_name.setText(info.getAct());
                        activity.ll_hom_name.setVisibility(View.VISIBLE);
                    } else {
                        activity.ll_hom_name.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(info.getCat())) {
                        activity.tv_style.setText(info.getCat());
                        activity.ll_style.setVisibility(View.VISIBLE);
                    } else {
                        activity.ll_style.setVisibility(View.GONE);
                    }

                    // The play listener is attached for every type other than "2", but the button
                    // is visible only for ask status "2".
                    activity.tv_play_video.setOnClickListener(new VideoClickListener(ForumDetailCallback.this, info));
                }
            } catch (Exception ex) {
                ToastUtil.showBottomToast("数据出错，请稍后重试");
                activity.finish();
            }
        } else {
            // The isFinishing check skips the toast and finish when the screen is already closing.
            if (!activity.isFinishing()) {
                ToastUtil.showBottomToast("数据加载出错，请稍后重试");
                activity.finish();
            }
        }
        return false;
    }
}
