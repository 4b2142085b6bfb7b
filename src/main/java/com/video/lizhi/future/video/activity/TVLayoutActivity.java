/*
 * Base screen for a video detail page. It binds the player, ad, share-overlay and list views of
 * activity_particulars_layout into protected fields for subclasses. It also inflates a header with
 * title, rating, episode, source and action controls into the community list. initView binds the
 * main layout first and calls initHeadView last, because initHeadView sets click handlers on share
 * and ad views that initView has just found. The activity itself is the click listener for every
 * bound control, and onResume switches the header action icons between light and dark drawables.
 */
package com.video.lizhi.future.video.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.FileUtils;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

public class TVLayoutActivity extends BaseActivity {

    protected FrameLayout mAdSelectBom;
    protected FrameLayout rl_Ad_video;
    protected TextView close_ad;
    protected RelativeLayout AD_JL;
    protected TextView AD_timer;
    protected MySuperPlayerView superVodPlayerView;
    protected View rl_play_cover;
    protected View rl_beroot;
    protected RelativeLayout advbb_rel;
    protected ImageView advbb_image;
    protected ImageView advbb_close;
    protected FrameLayout video_container_cbx;
    protected ImageView image_cbx;
    protected View iv_back;
    protected View vp_root;
    protected WrapRecyclerView rv_community;
    protected LoadMoreRecycleViewContainer load_more;
    protected ImageView iv_collect;
    protected ImageView iv_dowload;
    protected ImageView iv_share;
    protected RelativeLayout rl_detile_top_ad;
    protected View rl_detil_bom_ad;
    protected WrapRecyclerView rv_series;
    protected View rl_video_root;
    protected TextView tv_title;
    protected TextView tv_give_mark;
    protected TextView tv_style;
    protected TextView tv_number;
    protected WrapRecyclerView rv_sign;
    protected TextView tv_pitch_number;
    protected View rl_pitch_root;
    protected WrapRecyclerView rv_pitch;
    protected TextView tv_pitch_title;
    protected View v_pitch;
    protected WrapRecyclerView wrl_sources;
    protected ImageView iv_bofangyuan_ic;
    protected TextView tv_bofangyuan;
    protected View iv_loding_root;
    /**
     * Frame animation read from iv_loding's background; the cast requires that background to be an
     * AnimationDrawable.
     */
    protected AnimationDrawable loding_Animation;
    protected View v_bofangyuan;
    protected ImageView tv_bug_up_red_point;
    protected ImageView tv_bug_up;
    protected LinearLayout share_wx;
    protected TextView rebroad;
    protected View iv_ad_back;
    protected TextView tv_comment_number;
    protected LinearLayout share_wx_pyq;
    protected LinearLayout share_qq;
    protected LinearLayout share_qzone;
    protected View dateRootView;
    protected View share_play_finally;
    /**
     * Header inflated by initHeadView and added to rv_community; most header fields below are
     * looked up inside it rather than in the window.
     */
    protected ViewGroup headRootView;


    /**
     * Precondition: rv_community, share_play_finally, the four share buttons, rebroad, iv_back and
     * AD_JL must already be bound. This method adds the header to rv_community and sets listeners
     * on those views, and initView meets the precondition by calling it last.
     */
    protected void initHeadView() {
        // Inflated without a parent; the addHeaderView call below is what places it in the list.
        headRootView = (ViewGroup) View.inflate(this, R.layout.layout_particulars_hom_head, null);
        rv_community.addHeaderView(headRootView);
        dateRootView = headRootView.findViewById(R.id.ll_root);
        rl_detile_top_ad = headRootView.findViewById(R.id.rl_detile_top_ad);
        rv_sign = headRootView.findViewById(R.id.rv_sign);
        rv_pitch = headRootView.findViewById(R.id.rv_pitch);
        tv_bug_up_red_point = headRootView.findViewById(R.id.tv_bug_up_red_point);
        tv_bug_up = headRootView.findViewById(R.id.tv_bug_up);
        wrl_sources = headRootView.findViewById(R.id.wrl_sources);
        headRootView.findViewById(R.id.ll_intro).setOnClickListener(this);
        tv_title = headRootView.findViewById(R.id.tv_title);
        tv_give_mark = headRootView.findViewById(R.id.tv_give_mark);
        tv_style = headRootView.findViewById(R.id.tv_style);
        tv_number = headRootView.findViewById(R.id.tv_number);
        iv_collect = headRootView.findViewById(R.id.iv_collect);
        iv_dowload = headRootView.findViewById(R.id.iv_dowload);
        iv_share = headRootView.findViewById(R.id.iv_share);
        tv_pitch_number = headRootView.findViewById(R.id.tv_pitch_number);
        iv_bofangyuan_ic = headRootView.findViewById(R.id.iv_bofangyuan_ic);
        tv_bofangyuan = headRootView.findViewById(R.id.tv_bofangyuan);
        v_bofangyuan = headRootView.findViewById(R.id.v_bofangyuan);
        tv_pitch_title = headRootView.findViewById(R.id.tv_pitch_title);
        v_pitch = headRootView.findViewById(R.id.v_pitch);
        // Unlike the lookups around them, these three views and iv_loding come from the activity
        // layout, not from headRootView.
        tv_comment_number = findViewById(R.id.tv_comment_number);
        iv_loding_root = findViewById(R.id.iv_loding_root);
        iv_ad_back = findViewById(R.id.iv_ad_back);
        ImageView iv_loding = findViewById(R.id.iv_loding);
        loding_Animation = (AnimationDrawable) iv_loding.getBackground();
        // The loading animation starts as soon as the header is built, before any detail data is
        // shown.
        loding_Animation.start();
        rl_pitch_root = headRootView.findViewById(R.id.rl_pitch_root);
        headRootView.findViewById(R.id.rl_pitch_root).setOnClickListener(this);
        headRootView.findViewById(R.id.rl_recommend).setOnClickListener(this);
        headRootView.findViewById(R.id.ll_bofangyuan_root).setOnClickListener(this);
        rv_series = headRootView.findViewById(R.id.rv_series);
        // Inflated from adapter_tv_ad and emptied at once, so only the bare FrameLayout remains.
        mAdSelectBom = (FrameLayout) View.inflate(this, R.layout.adapter_tv_ad, null);
        mAdSelectBom.removeAllViews();
        rl_detil_bom_ad = findViewById(R.id.rl_detil_bom_ad);
        iv_collect.setOnClickListener(this);
        iv_dowload.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        tv_bug_up.setOnClickListener(this);
        // These fields were bound in initView before this method ran; if this method were called
        // any earlier they would still be null here.
        share_wx.setOnClickListener(this);
        share_wx_pyq.setOnClickListener(this);
        iv_ad_back.setOnClickListener(this);
        share_play_finally.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_qzone.setOnClickListener(this);
        rebroad.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        AD_JL.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_particulars_layout;
    }

    @Override
    public void initView() {
        // The parent setup runs before any view of this layout is bound.
        super.initView();
        FileUtils.deleteAllInDir(com.jeffmony.videocache.f.g.a(this));
        // Keeps the screen on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rl_video_root = findViewById(R.id.rl_video_root);
        video_container_cbx = findViewById(R.id.video_container_cbx);
        image_cbx = findViewById(R.id.img_poster);
        advbb_rel = findViewById(R.id.advbb_rel);
        advbb_image = findViewById(R.id.advbb_image);
        advbb_close = findViewById(R.id.advbb_close);
        advbb_rel.setOnClickListener(this);
        advbb_image.setOnClickListener(this);
        advbb_close.setOnClickListener(this);
        rl_Ad_video = findViewById(com.video.lizhi.R.id.rl_Ad_video);
        AD_JL = findViewById(R.id.AD_JL);
        // Sizes a 16:9 box from the screen width. For example, 1080 px gives 1080 * 9 / 16 = 607
        // px with integer division, and the ad frame gets the same width and height.
        rl_video_root.getLayoutParams().height = AppUtils.getScreenWidth() * 9 / 16;
        rl_Ad_video.getLayoutParams().height = AppUtils.getScreenWidth() * 9 / 16;
        rl_Ad_video.getLayoutParams().width = AppUtils.getScreenWidth();
        rv_community = findViewById(R.id.rv_community);
        // The list starts hidden, and the header inside it is hidden too.
        rv_community.setVisibility(View.GONE);
        vp_root = findViewById(R.id.vp_root);
        load_more = findViewById(R.id.load_more);
        share_play_finally = findViewById(R.id.share_play_finally);
        // The share buttons live inside the share_play_finally overlay, so they are looked up
        // there and not in the whole window.
        share_wx = share_play_finally.findViewById(R.id.share_wx);
        share_wx_pyq = share_play_finally.findViewById(R.id.share_wx_pyq);
        share_qq = share_play_finally.findViewById(R.id.share_qq);
        share_qzone = share_play_finally.findViewById(R.id.share_qzone);
        rebroad = share_play_finally.findViewById(R.id.rebroad);
        // The iv_back field is bound to the overlay's iv_back_share view, not to a view with id
        // iv_back.
        iv_back = share_play_finally.findViewById(R.id.iv_back_share);
        close_ad = findViewById(com.video.lizhi.R.id.close_ad);
        close_ad.setOnClickListener(this);
        AD_timer = findViewById(R.id.timer);
        rl_beroot = findViewById(R.id.rl_beroot);
        superVodPlayerView = findViewById(R.id.superVodPlayerView);
        // This call must stay last, because initHeadView uses the views bound above.
        initHeadView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header icons are bound in initHeadView; this check skips the swap if onResume runs
        // before they exist.
        if (tv_bug_up != null) {
            // Dark mode uses the "_w" drawables and light mode the plain ones. All four icons
            // switch together so they always match.
            if (AppUtils.isDarkMode(this)) {
                tv_bug_up.setBackgroundResource(R.drawable.feedback_ic_w);
                iv_collect.setBackgroundResource(R.drawable.collect_ic_w);
                iv_dowload.setBackgroundResource(R.drawable.dowload_ic_not_black_w);
                iv_share.setBackgroundResource(R.drawable.share_ic_w);
            } else {
                tv_bug_up.setBackgroundResource(R.drawable.feedback_ic);
                iv_collect.setBackgroundResource(R.drawable.collect_ic);
                iv_dowload.setBackgroundResource(R.drawable.dowload_ic_not_black);
                iv_share.setBackgroundResource(R.drawable.share_ic);
            }
        }
    }
}
