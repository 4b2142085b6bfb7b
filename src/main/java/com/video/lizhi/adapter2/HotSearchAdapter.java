/*
 * Shows a list of search term strings. When a keyword is set, it highlights the keyword's first
 * occurrence in each term by building an HTML string with a colored font tag and parsing it with
 * Html.fromHtml. Clicking a row passes its bind-time position to the OnItemClickListener through
 * HotSearchClickListener; the adapter does not read the term itself.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;

import java.util.ArrayList;

public class HotSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    OnItemClickListener listener;
    private String keyword;
    /**
     * Held by reference, so the caller's later changes to this list are what getItemCount and
     * binding read.
     */
    private ArrayList<String> items = null;

    public interface OnItemClickListener {
        void clickItem(int position);
    }

    public HotSearchAdapter(Context context2, ArrayList<String> list, OnItemClickListener listener2) {
        this.context = context2;
        this.items = list;
        this.listener = listener2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchViewHolder holder = (SearchViewHolder) viewHolder;
        // Highlighting applies only when a keyword is set and the term contains it; otherwise the
        // raw term is shown. For example, term "abcde" with keyword "bc" gives start 1 and end 3:
        // prefix "a", colored "bc", suffix "de". A second occurrence stays plain because indexOf
        // finds only the first.
        if (!TextUtils.isEmpty(this.keyword) && this.items.get(position).contains(this.keyword)) {
            String title = this.items.get(position);
            int start = this.items.get(position).indexOf(this.keyword);
            int end = this.keyword.length() + start;
            String str = TextUtils.htmlEncode(title.substring(0, start)) + "";
            String str1 = str + ("<font color='#F61962'>" + TextUtils.htmlEncode(this.keyword) + "</font>");
            String str2 = TextUtils.htmlEncode(title.substring(end, title.length()));
            // The term text is escaped before parsing, so a '<' or '&' in a term shows as plain
            // text.
            holder.textView.setText(Html.fromHtml(str1 + str2));
        } else {
            holder.textView.setText(this.items.get(position));
        }
        // The listener captures the position at bind time.
        holder.itemView.setOnClickListener(new HotSearchClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int index) {
        return new SearchViewHolder(LayoutInflater.from(this.context).inflate(R.layout.search_hot_item, arg0, false));
    }

    /**
     * Stores the keyword without notifying, so rows already bound keep their old highlighting
     * until they are bound again.
     */
    public void setKeyword(String keyword2) {
        this.keyword = keyword2;
    }

    class SearchViewHolder extends AdapterViewHolder {
        private View itemView;
        private TextView textView;

        public SearchViewHolder(View itemView2) {
            super(itemView2);
            this.itemView = itemView2;
            this.textView = (TextView) itemView2.findViewById(R.id.tv_search);
        }
    }
}
