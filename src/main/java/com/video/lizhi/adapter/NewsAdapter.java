/*
 * Shows an album's news items as film cards. Each bind fills the score, cover, category,
 * description, and an HTML-rendered title and actor line from one bean. It then attaches a
 * NewsClickListener holding the holder and bean. That listener reads the adapter's context and
 * albumTitle through the holder's adapter field at click time, so a title set after binding still
 * reaches the log.
 */
package com.video.lizhi.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.server.entry.AlbumDetailEntry;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PichAdapter";
    Context context;
    /**
     * The caller's list is kept by reference and its size drives getItemCount, so changes to it
     * only show after a RecyclerView notify call.
     */
    private ArrayList<AlbumDetailEntry.NewsInfoBean> items;
    String albumTitle;

    public NewsAdapter(Context context, ArrayList<AlbumDetailEntry.NewsInfoBean> result) {
        this.context = context;
        this.items = result;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((NewsViewHolder) viewHolder).bind(items.get(i), i);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.album_date_item_film, viewGroup, false);
        return new NewsViewHolder(item);
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    class NewsViewHolder extends AdapterViewHolder{
        // enclosing adapter, read by the click listener
        final NewsAdapter adapter = NewsAdapter.this;
        private LinearLayout container;
        private ImageView cover;
        private TextView title;
        private TextView format;
        private TextView describe;
        private TextView actor;
        private View itemView;
        private TextView rankPosition;
        private View divider;

        public NewsViewHolder(View itemView) {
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

        public void bind(AlbumDetailEntry.NewsInfoBean bean, int position) {
            // Hidden before the null check so a null bean still hides the divider.
            divider.setVisibility(View.GONE);
            // A null bean leaves the other views and the old click listener from the last bind in
            // place.
            if (bean == null)
                return;
            rankPosition.setText(bean.getScore() + "");
            String act = bean.getAct();
            // Empty or null actors fall back to the fixed unknown label; otherwise commas become
            // two spaces, so "A,B" shows as the prefix plus "A  B".
            if (TextUtils.isEmpty(act)) {
                act = "主演：未知";
            } else {
                act = "主演：" + act.replaceAll(",", "  ");
            }
            divider.setVisibility(View.GONE);

            BitmapLoader.ins().loadImage(context, bean.getVer_pic(), R.drawable.def_fanqie_v, cover);
            String cat = bean.getCat();
            describe.setText((bean.getDesc()));
            // Commas become middle-dot separators: "Drama,Comedy" turns into "Drama · Comedy".
            cat = cat.replace(",", " · ");
            // Before API 24, Html.fromHtml does not apply span style colours, so the red highlight
            // spans in title and actor are rewritten to font tags; the category is passed through
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                format.setText(Html.fromHtml(cat, Html.FROM_HTML_MODE_LEGACY));
                title.setText(Html.fromHtml(bean.getTitle(), Html.FROM_HTML_MODE_LEGACY));
                actor.setText(Html.fromHtml(act, Html.FROM_HTML_MODE_LEGACY));

            } else {
                format.setText(Html.fromHtml(cat));
                title.setText(Html.fromHtml(bean.getTitle().replace("<span style=\"color:red\">", "<font color='#ff0033'>").replace("</span>", "</font>")));
                actor.setText(Html.fromHtml(act.replace("<span style=\"color:red\">", "<font color='#ff0033'>").replace("</span>", "</font>")));
            }

            // A new listener is made on every bind so the click always acts on the bean bound
            // last.
            itemView.setOnClickListener(new NewsClickListener(this,bean));
        }
    }
}
