package com.video.lizhi.adapter2;

import android.view.View;

import com.video.lizhi.R;
import com.video.lizhi.future.user.activity.CommentActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.CommentInformation;

/**
 * Click handler for one comment row. In edit mode it toggles the row's selection. Otherwise it
 * opens the commented item.
 */
class CommentItemClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentAdapter.CommentViewHolder holder;
    final CommentInformation information;

    CommentItemClickListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder viewHolder, CommentInformation commentInformation) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.information = commentInformation;
    }

    @Override
    public void onClick(View view) {
        // A visible remove layout means edit mode. The click toggles this
        // comment id in the shared selection list and swaps the icon to match.
        if (this.holder.removeLayout.getVisibility() == View.VISIBLE) {
            if (CommentActivity.arrayList.contains(this.information.getComment_id())) {
                CommentActivity.arrayList.remove(this.information.getComment_id());
                this.holder.removeIcon.setBackgroundResource(R.drawable.his_item_normal);
            } else {
                CommentActivity.arrayList.add(this.information.getComment_id());
                this.holder.removeIcon.setBackgroundResource(R.drawable.his_item_select);
            }
        } else {
            try {
                // a non-numeric news type throws and skips opening the detail page
                Integer.parseInt(this.information.getNews().getNews_type());
                TVParticularsActivity.instens(this.adapter.context, information.getNews().getNews_id());
            } catch (Exception e) {
            }
        }
    }
}
