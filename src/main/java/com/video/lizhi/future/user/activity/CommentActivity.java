/*
 * Shows the user's comments in a paged list with pull-to-refresh, and lets the user select
 * comments and delete them. initView wires up the views and requests page 1. A refresh resets page
 * to 1 and load-more increments it, and all three requests share one CommentListCallback2.
 * Selected comment ids live in the static arrayList, which "all" fills and the delete button sends
 * as a comma-joined string with a CommentRefreshCallback. The edit toggle drives edit mode through
 * setRemoveHis, which also clears the selection on exit.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrDefaultHandler;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter2.CommentAdapter;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.CommentInformation;
import com.video.lizhi.utils.BaseActivity;

import java.util.ArrayList;

public class CommentActivity extends BaseActivity implements LoadMoreHandler, PtrHandler {
    /**
     * Selected comment ids. The list is static, so it outlives any one screen, and initView clears
     * it so each new screen starts with nothing selected.
     */
    public static ArrayList<String> arrayList = new ArrayList<>();
    CommentAdapter adapter;
    private TextView all;
    private TextView detele;
    /**
     * One handler instance serves the first load, every refresh and every load-more request.
     */
    JsonArrayResponseHandler callback = new CommentListCallback2(this);
    ArrayList<CommentInformation> dataList = new ArrayList<>();
    EmptyLayout emptyLayout;
    private RelativeLayout his_back;
    TextView his_edit;
    /**
     * Edit-mode flag. It is passed to the adapter at construction and updated afterwards through
     * setRemoveHis.
     */
    boolean isRemove = false;
    private RelativeLayout line;
    private LinearLayoutManager linearLayoutManager;
    LoadMoreRecycleViewContainer load_more;
    /**
     * Page number starting at 1. onLoadMore increments it before requesting, and onRefreshBegin
     * resets it to 1.
     */
    int page = 1;
    PtrClassicFrameLayout refresh_layout;
    private WrapRecyclerView rv_community;
    String TAG = "CommentActivity";

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CommentActivity.class));
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down refresh may start only when rv_community itself is scrolled to its top. The
        // check uses that list rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.rv_community, header);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The light status bar with white styling is applied only outside dark mode.
        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setStatusBarLightMode(this, true);
            AppUtils.setStatusBarWhite(this);
        }
        arrayList.clear();
        this.his_edit = findViewById(R.id.his_edit);
        // The edit button starts hidden but is still given the click listener.
        this.his_edit.setVisibility(View.GONE);
        this.his_edit.setOnClickListener(this);
        this.refresh_layout = findViewById(R.id.refresh_layout);
        this.refresh_layout.setBackgroundColor(getResources().getColor(R.color.white));
        // Keeps a horizontal swipe from starting a pull-to-refresh.
        this.refresh_layout.disableWhenHorizontalMove(true);
        this.refresh_layout.setPtrHandler(this);
        this.load_more = findViewById(R.id.load_more);
        this.rv_community = findViewById(R.id.rv_community);
        this.rv_community.setHasFixedSize(false);
        // The value 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll glow.
        this.rv_community.setOverScrollMode(2);
        this.his_back = findViewById(R.id.his_back);
        this.line = findViewById(R.id.line);
        this.all = findViewById(R.id.all);
        this.detele = findViewById(R.id.detele);
        this.his_back.setOnClickListener(this);
        this.all.setOnClickListener(this);
        this.detele.setOnClickListener(this);
        // The value 8 is View.GONE. Auto load-more calls onLoadMore on this activity when the end
        // of the list is reached.
        this.load_more.setLoadMoreViewVisibility(8);
        this.load_more.setAutoLoadMore(true);
        this.load_more.setLoadMoreHandler(this);
        this.load_more.setBackgroundColor(getResources().getColor(R.color.f6));
        this.load_more.loadMoreFinish(true, false);
        // The empty layout wraps rv_community and starts in its loading state. When empty it shows
        // a "no comments" image and text, and a tap goes to CommentRetryClickListener.
        this.emptyLayout = new EmptyLayout(this, this.rv_community);
        this.emptyLayout.setEmptyBackgroundColor(ContextCompat.getColor(this, R.color.white));
        this.emptyLayout.showLoading();
        this.emptyLayout.setEmptyImage(R.drawable.no_comment);
        this.emptyLayout.setEmptyText("暂无评论");
        this.emptyLayout.setOnEmptyClickListener(new CommentRetryClickListener(this));
        // The adapter gets this same dataList object, so changes made to dataList show up after
        // the adapter is notified.
        this.adapter = new CommentAdapter(this, this.dataList, this.isRemove);
        this.linearLayoutManager = new LinearLayoutManager(this);
        this.linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rv_community.setLayoutManager(this.linearLayoutManager);
        this.rv_community.setAdapter(this.adapter);
        // First request, for page 1.
        API_User.ins().getCommentList(this.TAG, this.page, this.callback);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        int i = 0;
        if (id == R.id.detele) {
            // With nothing selected, no delete request is sent.
            if (arrayList.size() != 0) {
                // Join the selected comment ids with commas
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < arrayList.size(); j++) {
                    sb.append(arrayList.get(j));
                    sb.append(",");
                }
                // Drops the trailing comma. For example, ids "3" and "7" build "3,7," and
                // substring(0, length - 1) gives "3,7". The size check above guarantees there is a
                // character to drop.
                API_User.ins().getDeteleCommentList(this.TAG, sb.toString().substring(0, sb.toString().length() - 1), new CommentRefreshCallback(this));
            }
        } else if (id == R.id.all) {
            // Select all adds the id of each loaded comment unless it is already present, so
            // repeated taps add no duplicates. Only comments already in dataList are covered.
            while (i < this.dataList.size()) {
                if (!arrayList.contains(this.dataList.get(i).getComment_id())) {
                    arrayList.add(this.dataList.get(i).getComment_id());
                }
                i++;
            }
            this.adapter.notifyDataSetChanged();
        } else if (id == R.id.his_back) {
            finish();
        } else if (id == R.id.his_edit) {
            // The label flips between "编辑" (edit) and "取消" (cancel). Edit mode is on exactly when
            // the label reads "取消" after the flip.
            if (TextUtils.equals(this.his_edit.getText().toString(), "编辑")) {
                this.his_edit.setText("取消");
            } else {
                this.his_edit.setText("编辑");
            }
            setRemoveHis(TextUtils.equals(this.his_edit.getText().toString(), "取消"));
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // The page is incremented before the request, so the first load-more asks for page 2.
        this.page++;
        API_User.ins().getCommentList(this.TAG, this.page, this.callback);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        this.page = 1;
        API_User.ins().getCommentList(this.TAG, this.page, this.callback);
    }

    /**
     * Entering edit mode shows the line bar. Leaving it clears the selection before hiding the
     * bar, so ids picked earlier cannot be sent by a later delete.
     */
    public void setRemoveHis(boolean isRemove) {
        this.isRemove = isRemove;
        this.adapter.setEditMode(isRemove);
        if (isRemove) {
            this.line.setVisibility(View.VISIBLE);
            return;
        }
        arrayList.clear();
        this.line.setVisibility(View.GONE);
    }
}
