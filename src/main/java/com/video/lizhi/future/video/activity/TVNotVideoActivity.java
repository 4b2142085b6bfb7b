/*
 * Detail page for a title shown without playable video. A header holds the cover, title, grade,
 * style, dates, language, description, an actor strip and a stage-photo strip, and the list below
 * shows comments through CommentAdapter. initView reads news_id and binds the header and the
 * load-more container. initData then sets up the list and requests the episode data with
 * NotVideoDetailHandler. addSrcoView rebuilds one strip from act or images, and onLoadMore
 * requests more comments only while index is above zero.
 */
package com.video.lizhi.future.video.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.CommentAdapter;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.FakeCommentNewBean;
import com.video.lizhi.server.entry.NotVideoDataBean;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DeviceUtil;

import java.util.ArrayList;

public class TVNotVideoActivity extends BaseActivity implements View.OnClickListener, LoadMoreHandler {


    private TextView yingping;
    private TextView juzhao;
    private View iv_back;
    private String news_id;
    View rl_actor;
    View rl_bom;

    public static void startActivity(Context context, String news_id) {
        Intent intent = new Intent(context, TVNotVideoActivity.class);
        intent.putExtra("news_id", news_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.not_video_tv_layout;
    }


    private WrapRecyclerView wl_list;
    LoadMoreRecycleViewContainer load_more;
    TextView rl_loading;
    TextView tv_style, tv_desc;
    private TextView tv_language;
    TextView tv_timer, tv_up_time;
    TextView tv_title, tv_grade;
    ImageView iv_fm;
    private ViewGroup ll_brief, ll_plot_bg;
    /**
     * Comment page cursor. While it stays 0, onLoadMore ends paging without making a request.
     */
    int index = 0;


    CommentAdapter fakeCommentAdapter;
    private LinearLayoutManager linearLayoutManager;
    ArrayList<FakeCommentNewBean> FakeCommentNewBeans;
    ArrayList<NotVideoDataBean.ACT> act;
    ArrayList<String> images;

    /**
     * ll selects the strip to rebuild: 1 rebuilds the actor row in ll_brief from act, 2 the
     * stage-photo row in ll_plot_bg from images, and other values do nothing. Each branch clears
     * its row first, so a repeat call replaces the row instead of appending. The list for the
     * chosen branch must be non-null.
     */
    public void addSrcoView(int ll) {
        if (ll == 1) {
            ll_brief.removeAllViews();
            for (int i = 0; i < act.size(); i++) {
                View view = View.inflate(this, R.layout.actor_item, null);
                ImageView image = view.findViewById(R.id.iv_fm);
                TextView tv_name = view.findViewById(R.id.tv_name);
                BitmapLoader.ins().loadImage(this, act.get(i).getImg(), image);
                // Concatenating with "" shows a null name as the text "null" rather than failing.
                tv_name.setText(act.get(i).getName() + "");
                ll_brief.addView(view);
            }
        } else if (ll == 2) {
            ll_plot_bg.removeAllViews();
            for (int i = 0; i < images.size(); i++) {
                View view = View.inflate(this, R.layout.stage_photo_item, null);
                ImageView iv_img = view.findViewById(R.id.iv_img);
                // Only the first photo gets a 12dp left margin, which insets the start of the row
                // without adding space between the photos.
                if (i == 0) {
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
                    relativeLayoutParams.leftMargin = DeviceUtil.dipToPixel(12, this);
                    iv_img.setLayoutParams(relativeLayoutParams);
                }
                BitmapLoader.ins().loadImage(this, images.get(i), iv_img);
                ll_plot_bg.addView(view);
            }
        }


    }

    /**
     * Relies on initView having bound wl_list and read news_id. The adapter wraps
     * FakeCommentNewBeans, so changes to that list show up once the adapter is notified.
     */
    @Override
    public void initData() {
        super.initData();
        linearLayoutManager=new LinearLayoutManager(this);
        wl_list.setLayoutManager(linearLayoutManager);
        FakeCommentNewBeans = new ArrayList<>();
        fakeCommentAdapter = new CommentAdapter(this, FakeCommentNewBeans);
        wl_list.setAdapter(fakeCommentAdapter);
        // The activity name passed first is the tag the request is filed under.
        API_TV.ins().getNotVideoEpisodeList("TVNotVideoActivity", news_id, new NotVideoDetailHandler(this));
    }

    @Override
    public void initView() {
        super.initView();
        news_id = getIntent().getStringExtra("news_id");
        wl_list = findViewById(R.id.wl_list);
        View head_view= View.inflate(this,R.layout.not_video_tv_layout_head,null);
        wl_list.addHeaderView(head_view);
        rl_loading = findViewById(R.id.rl_loading);
        iv_back =  findViewById(R.id.iv_back);
        yingping = head_view.findViewById(R.id.yingping);
        juzhao =  head_view.findViewById(R.id.juzhao);
        iv_fm =  head_view.findViewById(R.id.iv_fm);
        tv_grade =  head_view.findViewById(R.id.tv_grade);
        tv_title =  head_view.findViewById(R.id.tv_title);
        tv_style =  head_view.findViewById(R.id.tv_style);
        tv_up_time =  head_view.findViewById(R.id.tv_up_time);
        tv_timer =  head_view.findViewById(R.id.tv_timer);
        tv_language =  head_view.findViewById(R.id.tv_language);
        tv_desc =  head_view.findViewById(R.id.tv_desc);
        ll_brief =  head_view.findViewById(R.id.ll_brief);
        ll_plot_bg =  head_view.findViewById(R.id.ll_plot_bg);
        rl_actor = head_view.findViewById(R.id.rl_actor);
        rl_bom = head_view.findViewById(R.id.rl_bom);

        load_more = findViewById(R.id.load_more);
        load_more.useDefaultFooter(8);
        load_more.setAutoLoadMore(true);
        load_more.setLoadMoreHandler(this);
        load_more.setBackgroundColor(getResources().getColor(R.color.f6));
        // Puts the container in its finished state before any detail or comment data has arrived.
        load_more.loadMoreFinish(true, true);
        iv_back.setOnClickListener(this);
        yingping.setOnClickListener(this);
        juzhao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                if (!isFinishing()) {
                    finish();
                }
                break;
            case R.id.yingping:
                // scrollToPositionWithOffset places the top of item 1 that many pixels below the
                // list's top edge. juzhao uses 203dp against 33dp here, so it keeps 170dp more of
                // the content above item 1 in view.
                linearLayoutManager.scrollToPositionWithOffset(1, DensityUtil.dip2px(this,33));
                break;
            case R.id.juzhao:
                linearLayoutManager.scrollToPositionWithOffset(1, DensityUtil.dip2px(this,203));
                break;
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // A positive index is sent as the comment page; otherwise the footer is closed with no
        // request.
        if (index > 0) {
            API_TV.ins().getNotVideoCommentList("TVNotVideoActivity", news_id, index, new NotVideoCommentHandler(this));
        } else {
            load_more.loadMoreFinish(false, false);
        }
    }
}
