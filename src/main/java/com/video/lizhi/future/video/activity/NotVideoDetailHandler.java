/*
 * Fills the TVNotVideoActivity detail screen from one response. On failure, the loading text
 * changes to an error message and stays visible. On success it is hidden, and the NotVideoDataBean
 * parsed by Gson supplies the title, score, category, online time, duration, description and
 * poster. The actor and image rows are hidden when their lists are empty; otherwise the lists are
 * stored on the activity and addSrcoView is called with 1 for actors and 2 for images. The
 * comments embedded in the detail seed FakeCommentNewBeans, and their count sets the same index
 * and load-more state that NotVideoCommentHandler uses for later pages.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.FakeCommentNewBean;
import com.video.lizhi.server.entry.NotVideoDataBean;
import com.video.lizhi.utils.BitmapLoader;

class NotVideoDetailHandler extends HttpCallback {
    final TVNotVideoActivity activity;

    NotVideoDetailHandler(TVNotVideoActivity tVNotVideoActivity) {
        this.activity = tVNotVideoActivity;
    }

    @Override
    public boolean onStringResponse(String result, int returnCode, String errMsg, int id, boolean isCache) {
        AppLogger.d("打印详情页获取" + result);
        if (TextUtils.isEmpty(result) || returnCode != 200) {
            this.activity.rl_loading.setText("加载出错...");
        } else {
            this.activity.rl_loading.setVisibility(View.GONE);
            NotVideoDataBean notVideoDataBean = new Gson().fromJson(result, NotVideoDataBean.class);
            // getComments must not return null, since addAll would throw. The comments are
            // appended here, before the size check further down reads the list.
            this.activity.FakeCommentNewBeans.addAll(notVideoDataBean.getComments());
            this.activity.tv_title.setText("" + notVideoDataBean.getTitle());
            this.activity.tv_grade.setText("" + notVideoDataBean.getScore());
            this.activity.tv_style.setText("类型：" + notVideoDataBean.getCat());
            // The online time goes through AppUtils.formatTime, and the duration is shown as
            // given, followed by the minutes unit.
            this.activity.tv_up_time.setText("上架时间：" + AppUtils.formatTime(notVideoDataBean.getOnline_time()));
            this.activity.tv_timer.setText("时长：" + notVideoDataBean.getDuration() + "分钟");
            this.activity.tv_desc.setText(notVideoDataBean.getDesc());
            BitmapLoader.ins().loadImage(this.activity, notVideoDataBean.getVer_pic(), this.activity.iv_fm);
            if (notVideoDataBean.getAct() == null || notVideoDataBean.getAct().size() <= 0) {
                this.activity.rl_actor.setVisibility(View.GONE);
            } else {
                this.activity.act = notVideoDataBean.getAct();
                this.activity.addSrcoView(1);
            }
            if (notVideoDataBean.getImages() == null || notVideoDataBean.getImages().size() <= 0) {
                this.activity.rl_bom.setVisibility(View.GONE);
            } else {
                this.activity.images = notVideoDataBean.getImages();
                this.activity.addSrcoView(2);
            }
            // Example: 25 embedded comments store the last one's index and keep load-more open.
            // With 8, load-more closes and index keeps its previous value, whereas the comment
            // handler would reset it to 0.
            if (this.activity.FakeCommentNewBeans.size() >= 20) {
                this.activity.index = ((FakeCommentNewBean) this.activity.FakeCommentNewBeans.get(this.activity.FakeCommentNewBeans.size() - 1)).getIndex();
                this.activity.load_more.loadMoreFinish(true, true);
            } else {
                this.activity.load_more.loadMoreFinish(false, false);
            }
            this.activity.fakeCommentAdapter.notifyDataSetChanged();
        }
        return false;
    }
}
