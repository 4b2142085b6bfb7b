/*
 * Shows a ranking list as film cards. Each bind first sets the rank badge from the row position.
 * It then fills cover, category, description and an HTML-rendered title and actor line from the
 * item. Last, it attaches a RankClickListener carrying holder, item and position, and the listener
 * reads context and value back from the adapter through the holder.
 */
package com.video.lizhi.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.server.entry.RankInfo;
import com.video.lizhi.utils.BitmapLoader;

import java.util.List;

public class RankAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PichAdapter";
    Context context;
    private List<RankInfo.Lists> ranks;
    /**
     * Passed unchanged into each click log, both alone and as the prefix of the combined
     * description.
     */
    String value;

    public RankAdapter(Context context, List<RankInfo.Lists> result, String value) {
        this.context = context;
        this.ranks = result;
        this.value = value;
    }

    @Override
    public int getItemCount() {
        return ranks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((RankViewHolder) viewHolder).bind(ranks.get(i),i);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.rank_date_item_film, viewGroup, false);
        return new RankViewHolder(item);
    }

    class RankViewHolder extends AdapterViewHolder{
        // enclosing adapter, read by the click listener
        final RankAdapter adapter = RankAdapter.this;
        private LinearLayout container;
        private ImageView cover;
        private TextView title;
        private TextView format;
        private TextView describe;
        private TextView actor;
        private View itemView;
        private TextView rankPosition;
        private View divider;

        public RankViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cover = itemView.findViewById(R.id.iv_advert);
            title = itemView.findViewById(R.id.tv_title);
            format = itemView.findViewById(R.id.tv_form);
            describe = itemView.findViewById(R.id.tv_describe);
            divider =itemView.findViewById(R.id. v_line);
            actor = itemView.findViewById(R.id.tv_actor);
            rankPosition = itemView.findViewById(R.id.tv_rank_position);

        }

        public void bind(RankInfo.Lists lists, int position) {
            divider.setVisibility(View.GONE);
            // Rows from index 3 on show their 1-based rank as italic text on the plain background:
            // position 3 shows "4".
            if (position >2){
                SpannableString text =new SpannableString((position+1)+"");
                text.setSpan(new StyleSpan(Typeface.ITALIC), 0, text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                rankPosition.setText(text);
                rankPosition.setBackgroundResource(R.drawable.no_bg);
            }else {
                // The first three rows clear the text and show a medal drawable instead of a
                // number.
                rankPosition.setText("");
                switch (position){
                    case 0:
                        rankPosition.setBackgroundResource(R.drawable.rank_one_ico);
                        break;
                    case 1:
                        rankPosition.setBackgroundResource(R.drawable.rank_two_ico);
                        break;
                    case 2:
                        rankPosition.setBackgroundResource(R.drawable.rank_three_ico);

                }
            }

            // The badge is set before this null check, so even a null item gets its rank; the
            // other views keep their previous content.
            if (lists == null)
                return;
            String act = lists.getAct();
            if (TextUtils.isEmpty(act)) {
                act = "主演：未知";
            } else {
                // Comma-separated actors are joined with two spaces after the actor prefix; empty
                // or null uses the unknown label.
                act = "主演：" + act.replaceAll(",", "  ");
            }
            divider.setVisibility(View.GONE);

            BitmapLoader.ins().loadImage(context, lists.getVer_pic(), R.drawable.def_fanqie_v, cover);
            String cat = lists.getCat();

            describe.setText(("简介："+lists.getDesc()));
            // Commas become " · " separators. The format view is hidden when the result is empty
            // and shown again otherwise, since a recycled view may have been hidden.
            cat = cat.replace(",", " · ");
            if (TextUtils.isEmpty(cat)){
                format.setVisibility(View.GONE);
            }else {
                format.setVisibility(View.VISIBLE);
            }
            // From API 24 the flags overload is used; older Html ignores span style colours, so
            // red spans in title and actor become font tags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                format.setText(Html.fromHtml(cat, Html.FROM_HTML_MODE_LEGACY));
                title.setText(Html.fromHtml(lists.getTitle(), Html.FROM_HTML_MODE_LEGACY));
                actor.setText(Html.fromHtml(act, Html.FROM_HTML_MODE_LEGACY));

            } else {
                format.setText(Html.fromHtml(cat));
                title.setText(Html.fromHtml(lists.getTitle().replace("<span style=\"color:red\">", "<font color='#ff0033'>").replace("</span>", "</font>")));
                actor.setText(Html.fromHtml(act.replace("<span style=\"color:red\">", "<font color='#ff0033'>").replace("</span>", "</font>")));
            }
            // The position goes to the listener so the log can report the 1-based rank.
            itemView.setOnClickListener(new RankClickListener(this, lists,position));
        }
    }
}
