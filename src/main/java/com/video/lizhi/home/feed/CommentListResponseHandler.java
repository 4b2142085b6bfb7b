/*
 * Applies each comment-list response to CommentFragment, writing straight into its fields. A good
 * reply is parsed with Gson. On page 1 it replaces the list, otherwise it is appended, and the
 * load-more footer is told whether more pages may follow. After either branch, the empty or
 * content state is chosen from the size of the whole list, not from this page alone.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.R;
import com.video.lizhi.comment.ui.CommentAdapter;
import com.video.lizhi.server.entry.CommentNewBean;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.ToastUtil;

import java.util.ArrayList;

class CommentListResponseHandler extends HttpCallback {
    final CommentFragment fragment;

    CommentListResponseHandler(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onStringResponse(String response, int statusCode, String msg, int result, boolean isRefresh) {
        // On an empty body or a non-200 status, msg is shown as a toast and the failed page is
        // given back for the next load, unless msg equals the success text, in which case loading
        // more just stops.
        if (TextUtils.isEmpty(response) || statusCode != 200) {
            if (TextUtils.isEmpty(msg) || !msg.equals("成功")) {
                ToastUtil.showBottomToast(msg);
                // Page 1 is never lowered. Example: if load-more for page 3 fails, page goes back
                // to 2, and the next load-more asks for 3 again.
                if (this.fragment.page > 1) {
                    this.fragment.page--;
                }
                this.fragment.loadMoreContainer.loadMoreFinish(false, true);
            } else {
                this.fragment.loadMoreContainer.loadMoreFinish(false, false);
            }
        } else {
            ArrayList<CommentNewBean> array = GsonUtils.jsonToList(response, CommentNewBean.class);
            // On page 1 the list is cleared and a new adapter is built around it, so a first load
            // replaces old comments instead of appending to them.
            if (this.fragment.page == 1) {
                this.fragment.comments.clear();
                this.fragment.adapter = new CommentAdapter(this.fragment.getActivity(), this.fragment.comments, this.fragment.rootView.findViewById(R.id.mask), this.fragment.newsId, true);
                this.fragment.recyclerView.setAdapter(this.fragment.adapter);
            }
            this.fragment.comments.addAll(array);
            this.fragment.adapter.notifyDataSetChanged();
            // An empty page closes load-more. A non-empty page hides the empty-list footer, if one
            // was added, and leaves loading open.
            if (array == null || array.size() == 0) {
                this.fragment.loadMoreContainer.loadMoreFinish(false, false);
            } else {
                if (this.fragment.footView != null) {
                    this.fragment.footView.setVisibility(View.GONE);
                }
                this.fragment.loadMoreContainer.loadMoreFinish(true, true);
            }
        }
        // While the list is still empty, a footer cell is added and a fresh adapter is installed
        // before the empty state is shown.
        if (this.fragment.comments.size() == 0) {
            this.fragment.footView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.cell_comment_foot, null);
            this.fragment.recyclerView.addFootView(this.fragment.footView);
            this.fragment.adapter = new CommentAdapter(this.fragment.getActivity(), this.fragment.comments, this.fragment.rootView.findViewById(R.id.mask), this.fragment.newsId, true);
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
            this.fragment.stateHelper.showEmpty();
        } else {
            this.fragment.stateHelper.showContent();
        }
        return false;
    }
}
