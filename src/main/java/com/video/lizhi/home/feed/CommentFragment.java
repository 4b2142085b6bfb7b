/*
 * Shows a paged comment list for the item id given as an argument and lets a logged-in user post a
 * new comment. onCreateView builds the list, the load-more container and the state layout once,
 * then requests page 1. CommentListResponseHandler fills the shared comments list and page
 * counter, onLoadMore raises page before each further request, and CommentRetryListener asks for
 * page 1 again. Posting runs showInputPop, then CommentSendListener, then
 * CommentPublishResponseHandler, which puts the new comment at the top of the same list. These
 * helper classes read and write the package-private fields directly.
 */
package com.video.lizhi.home.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.comment.ui.CommentAdapter;
import com.video.lizhi.server.api.API_Comment;
import com.video.lizhi.server.entry.CommentNewBean;
import com.video.lizhi.utils.OffsetLinearLayoutManager;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.views.popup.LiveInputPop;

import java.util.ArrayList;

public class CommentFragment extends BaseFragment implements LoadMoreHandler, View.OnClickListener {
    private OffsetLinearLayoutManager layoutManager;
    String logTag = "VideoCommentFragment";
    /**
     * Backing list handed to CommentAdapter; the response handlers change it in place and then
     * notify the adapter.
     */
    ArrayList<CommentNewBean> comments = new ArrayList<>();
    View rootView;
    CommentAdapter adapter;
    LiveInputPop inputPop;
    /**
     * Page last requested. It starts at 1, onLoadMore raises it, and the list handler lowers it
     * again after a failed page above 1.
     */
    int page = 1;
    String newsId;
    /**
     * One handler is shared by the first load, retry and load-more, so every list response goes
     * through the same page-1 or append logic.
     */
    HttpCallback responseHandler = new CommentListResponseHandler(this);
    EmptyLayout stateHelper;
    WrapRecyclerView recyclerView;
    LoadMoreRecycleViewContainer loadMoreContainer;
    /**
     * Set by the list handler only when the list comes back empty; a later non-empty page hides
     * it.
     */
    View footView;

    /**
     * Logged-in users get the input popup, which is created once and then reused; anyone else is
     * sent to the login screen instead.
     */
    private void showInputPop() {
        if (UserManager.ins().isLogin()) {
            if (this.inputPop == null) {
                this.inputPop = new LiveInputPop(getActivity());
            }
            // The send listener is set again on every show, so a reused popup always posts through
            // this fragment.
            this.inputPop.setOnSendListener(new CommentSendListener(this));
            this.inputPop.show(getActivity().getWindow().getDecorView());
            return;
        }
        LoginActivity.start(getActivity());
    }

    /**
     * The id is stored under "newsId", the key that onCreateView reads back.
     */
    public static CommentFragment newInstance(String args) {
        CommentFragment f = new CommentFragment();
        Bundle args1 = new Bundle();
        args1.putString("newsId", args);
        f.setArguments(args1);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept when the view is re-created, so setup and the first request run once
        // per instance and a returning view keeps its loaded comments.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_comment, null);
            this.newsId = getArguments().getString("newsId");
            this.loadMoreContainer = this.rootView.findViewById(R.id.load_more);
            this.recyclerView = this.rootView.findViewById(R.id.rv_community);
            this.recyclerView.setHasFixedSize(false);
            this.recyclerView.setOverScrollMode(2);
            this.loadMoreContainer.setFooterVisibility(View.GONE);
            this.loadMoreContainer.setAutoLoadMore(true);
            this.loadMoreContainer.setLoadMoreHandler(this);
            this.loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.f6));
            this.stateHelper = new EmptyLayout(getActivity(), this.recyclerView);
            this.stateHelper.setBgColor(ContextCompat.getColor(getActivity(), R.color.white));
            // Loading stays on screen until the first response switches to content or empty.
            this.stateHelper.showLoading();
            this.stateHelper.setEmptyImage(R.drawable.no_comment);
            this.stateHelper.setEmptyText("暂无评论");
            this.stateHelper.setOnRetryClickListener(new CommentRetryListener(this));
            loadComments();
        }
        return this.rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // No further page is requested while the list is empty, so an empty first page never leads
        // to page 2. Example: after 20 comments on page 1, this call requests page 2.
        if (this.comments.size() != 0) {
            this.page++;
            API_Comment.ins().getCommentList(this.logTag, this.newsId, this.page, this.responseHandler);
        }
    }

    /**
     * Installs the layout manager and asks for page 1; page itself is not reset here, so the
     * handler treats the reply as page 1 only while page is still 1.
     */
    private void loadComments() {
        this.layoutManager = new OffsetLinearLayoutManager(getActivity());
        this.layoutManager.setOrientation(OffsetLinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        API_Comment.ins().getCommentList(this.logTag, this.newsId, 1, this.responseHandler);
    }

    /**
     * Entry point for the host to open comment input; it passes through the same login check.
     */
    public void openCommentInput() {
        showInputPop();
    }
}
