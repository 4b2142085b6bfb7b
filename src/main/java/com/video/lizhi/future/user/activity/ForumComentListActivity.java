/*
 * Shows one forum request post together with its paged comment list and a popup for entering a
 * comment. initView reads the "id" extra into ForumId, binds the views, wires the load-more
 * container and the pull-to-refresh frame back to this activity, and hands commentData to a
 * CommentAdapter2. initData then asks API_SeekVideo for the post detail and the first comment page
 * using that ForumId. Refresh and load-more both reuse the single commentList callback and share
 * the page counter, so page always holds the number of the most recently requested comment page.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrDefaultHandler;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.R;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.server.api.API_SeekVideo;
import com.video.lizhi.server.entry.ForumCommentInfo;
import com.video.lizhi.adapter2.CommentAdapter2;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.views.MyBehavior;
import com.video.lizhi.utils.views.popup.EditTextViewPopup;

import java.util.ArrayList;

/**
 * @see 求片详情
 */
public class ForumComentListActivity extends BaseActivity implements View.OnClickListener, LoadMoreHandler, PtrHandler {

    LoadMoreRecycleViewContainer load_more;
    PtrClassicFrameLayout refresh_layout;
    WrapRecyclerView rv_community;
    String ForumId;
    int page = 1;
    ArrayList<ForumCommentInfo> commentData = new ArrayList<ForumCommentInfo>();
    CommentAdapter2 forumCommentAdapter;
    View rl_not_data;
    View ll_hd;
    TextView tv_hd_name;
    View ll_style;
    View ll_hom_name;
    View rl_pant, rl_input_touch;
    TextView et_input;
    EditTextViewPopup editTextViewPopup;
    String title = "求片详情";
    boolean isTop = true;
    private View rl_bh, v_shadow;
    boolean isConetntTop = false;
    boolean isBenCommen = false;
    private TextView tv_qc;
    View rl_tvi;
    ImageView iv_qp_succeed;
    TextView tv_qp_ing;
    TextView tv_hom_name;
    TextView tv_desc;
    TextView tv_style;
    TextView tv_timer;
    TextView tv_particulars;
    View tv_play_video;
    TextView tv_comment_num;
    TextView tv_look;
    TextView tv_title;
    TextView tv_titlebar;
    /**
     * Launches this screen with the post id under the "id" key that initView reads back; without
     * that extra ForumId stays null and both requests in initData are made with a null id.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ForumComentListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forum_comment_activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Pull-to-refresh is allowed only while isTop is true and rv_community is scrolled to its
        // top; rv_community is checked in place of the content view passed in.
        if (isTop) {
            return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, rv_community, header);
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();

        // The detail and the first comment page are requested back to back, each with its own
        // callback; ForumId must already be set, so this depends on initView having run first.
        API_SeekVideo.ins().communityIndex("", ForumId, new ForumDetailCallback(this));
        API_SeekVideo.ins().commentList("", ForumId, page, commentList);
    }

    @Override
    public void initView() {
        super.initView();
        ForumId = getIntent().getStringExtra("id");
        rv_community = findViewById(R.id.rv_community);
        load_more = findViewById(R.id.load_more);
        load_more.useDefaultFooter(8);
        load_more.setAutoLoadMore(true);
        load_more.setLoadMoreHandler(this);
        load_more.setBackgroundColor(getResources().getColor(R.color.f6));
        load_more.loadMoreFinish(true, true);
        refresh_layout = findViewById(R.id.refresh_layout);
        refresh_layout.setBackgroundColor(getResources().getColor(R.color.f6));
        refresh_layout.disableWhenHorizontalMove(true);
        refresh_layout.setPtrHandler(this);
        rl_input_touch = findViewById(R.id.rl_input_touch);
        rl_pant = findViewById(R.id.rl_pant);
        et_input = findViewById(R.id.et_input);

        rl_tvi = findViewById(R.id.rl_tvi);

        rl_bh = findViewById(R.id.rl_bh);
        tv_titlebar = findViewById(R.id.tv_titlebar);
        rl_not_data = findViewById(R.id.rl_not_data);
        tv_comment_num = findViewById(R.id.tv_comment_num);
        tv_look = findViewById(R.id.tv_look);
        rl_not_data.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_qc = findViewById(R.id.tv_qc);
        ll_hd = findViewById(R.id.ll_hd);
        tv_hd_name = findViewById(R.id.tv_hd_name);
        v_shadow = findViewById(R.id.v_shadow);
        v_shadow.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        iv_qp_succeed = findViewById(R.id.iv_qp_succeed);
        tv_qp_ing = findViewById(R.id.tv_qp_ing);
        tv_hom_name = findViewById(R.id.tv_hom_name);
        tv_desc = findViewById(R.id.tv_desc);
        tv_style = findViewById(R.id.tv_style);
        tv_timer = findViewById(R.id.tv_timer);
        tv_particulars = findViewById(R.id.tv_particulars);
        tv_particulars.setVisibility(View.GONE);
        tv_play_video = findViewById(R.id.ll_look_video);
        ll_hom_name = findViewById(R.id.ll_hom_name);
        ll_style = findViewById(R.id.ll_style);
        // rl_bh gets a MyBehavior driven by a ForumCommentScrollCallback that also holds rl_tvi;
        // the cast requires rl_bh to sit directly in a CoordinatorLayout, otherwise it throws
        // ClassCastException.
        MyBehavior myBehavior = new MyBehavior(new ForumCommentScrollCallback(this, rl_tvi));
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) rl_bh.getLayoutParams();
        layoutParams.setBehavior(myBehavior);
        rl_input_touch.setOnClickListener(this);
        editTextViewPopup = new EditTextViewPopup(this);
        rv_community.setLayoutManager(new LinearLayoutManager(this));
        forumCommentAdapter = new CommentAdapter2(this, commentData, new CommentActionHandler(this));
        rv_community.setAdapter(forumCommentAdapter);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The input bar and the empty-state view open the same comment popup, anchored at rl_pant
        // and reporting through oneCommentCall; a user who is not logged in is sent to
        // LoginActivity instead, and no popup opens.
        switch (view.getId()) {
            case R.id.iv_back:
                // The isFinishing check keeps finish from being called a second time on a repeated
                // back tap.
                if (!isFinishing()) {
                    finish();
                }
                break;
            case R.id.rl_input_touch:
            case R.id.rl_not_data:
                if (UserManager.ins().isLogin()) {
                    editTextViewPopup.show(rl_pant, oneCommentCall);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.v_shadow:
                // Tapping the shadow overlay only shows a bottom toast and opens no input.
                ToastUtil.showBottomToast("该页面禁止评论");
                break;
        }


    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // page advances before the request goes out, so after the first page load-more asks for 2,
        // then 3; nothing in this method lowers it again if a request fails.
        page++;
        API_SeekVideo.ins().commentList("", ForumId, page, commentList);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // A refresh restarts from page 1, so the next load-more asks for page 2 again.
        page = 1;
        API_SeekVideo.ins().commentList("", ForumId, page, commentList);
    }

    /**
     * Field initializers run when the activity object is constructed, before any lifecycle call,
     * so initData can use this callback even though it is declared below it.
     */
    HttpCallback commentList = new CommentListCallback(this);

    /**
     * Callback passed to the comment popup when it is shown from onClick.
     */
    EditTextViewPopup.EditTextCallback oneCommentCall = new CommentInputCallback(this);


}
