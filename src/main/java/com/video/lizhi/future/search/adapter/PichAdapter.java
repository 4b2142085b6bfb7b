/*
 * Binds search results into a RecyclerView whose row layout is chosen from the list's category
 * code and from each item's end flag. getItemViewType decides the type, onCreateViewHolder
 * inflates the matching layout, and the inner holder's bind fills an end row, an album banner or a
 * video row. Clicks go to separate listener classes that reach back through the holder to this
 * adapter's context, and the video path also calls the holder's reportPlay. The items list is kept
 * as passed in, so the caller must notify the adapter when it changes.
 */
package com.video.lizhi.future.search.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.DensityUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.server.entry.PichVariethBean;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.UMUpLog;

import java.util.ArrayList;
import java.util.HashMap;

public class PichAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PichAdapter";
    private static String defaultType = "all";
    /**
     * These type constants are only compared with each other; their values matter only in being
     * distinct.
     */
    private static final int TYPE_FILM = 1001;
    private static final int TYPE_TELEPLAY = 1002;
    private static final int TYPE_VARIETY = 1003;
    private static final int TYPE_END = 1004;
    private static final int TYPE_ALBUM = 1005;
    private static final int TYPE_FILM_ALT = 1006;
    /**
     * Read directly by getItemCount and by binding; isEnd is called on each bound element, so
     * entries at bound positions must not be null.
     */
    private ArrayList<PichVariethBean> items;
    Context context;
    /**
     * Category code shared by the whole result list, such as "11" or "16"; equals is called on it,
     * so it must not be null.
     */
    private String newsType;
    /**
     * Read once at construction and used only to size album banners.
     */
    private final int screenWidth;

    public PichAdapter(Context context, ArrayList<PichVariethBean> items, String newsType) {
        this.context = context;
        this.items = items;
        this.newsType = newsType;
        screenWidth = AppUtils.getScreenWidth();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An end marker wins over the category, so the end row gets its own layout in every kind
        // of list.
        if(items.get(position).isEnd()){
            return TYPE_END;
        }
        // "11" maps to film, "12" and "15" to the teleplay layout, "13" to variety, "16" to album
        // and "17" to the alternate film type; any other code falls back to film.
        if (newsType.equals("11")) {
            return TYPE_FILM;
        } else if (newsType.equals("12")) {
            return TYPE_TELEPLAY;
        } else if (newsType.equals("13")) {
            return TYPE_VARIETY;
        }else if(newsType.equals("15")){
            return TYPE_TELEPLAY;
        }else if(newsType.equals("16")){
            return TYPE_ALBUM;
        }else if(newsType.equals("17")){
            return TYPE_FILM_ALT;
        }
        return TYPE_FILM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PichViewHolder viewHolder = (PichViewHolder) holder;
        PichVariethBean data = items.get(position);
        // bind recomputes the type from the position itself, so it always matches the data now at
        // that position.
        viewHolder.bind(getItemViewType(position),data,newsType,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Film, variety and the alternate film type share one layout; in bind, only the two film
        // types hide the description lines.
        if (viewType == TYPE_FILM) {
            itemView = LayoutInflater.from(context).inflate(R.layout.srarch_date_item_film, parent, false);
        } else if (viewType == TYPE_TELEPLAY) {
            itemView = LayoutInflater.from(context).inflate(R.layout.srarch_date_item_teleplay, parent, false);
        } else if (viewType == TYPE_VARIETY) {
            itemView = LayoutInflater.from(context).inflate(R.layout.srarch_date_item_film, parent, false);
        } else if(viewType == TYPE_END){
            itemView = LayoutInflater.from(context).inflate(R.layout.srarch_date_item_end, parent, false);
        } else if(viewType == TYPE_ALBUM){
            itemView = LayoutInflater.from(context).inflate(R.layout.adapter_album, parent, false);
        } else if(viewType == TYPE_FILM_ALT){
            itemView = LayoutInflater.from(context).inflate(R.layout.srarch_date_item_film, parent, false);
        }
        return new PichViewHolder(itemView,viewType);
    }

    /**
     * Holds views for every row kind; findViewById returns null for ids missing from the inflated
     * layout, so bind touches only the fields that exist for the row's type.
     */
    class PichViewHolder extends AdapterViewHolder {

        final PichAdapter adapter = PichAdapter.this;
        private ImageView adImage;
        private TextView titleText;
        private View goForumView;
        private TextView formText;
        private TextView describeText;
        private TextView styleText;
        private View itemView;
        private TextView actorText;
        private TextView styleContentText;
        private TextView des1Text;
        private TextView des2Text;
        private TextView des3Text;
        private View lineView;
        private LinearLayout bottomLayout;

        private RelativeLayout rootLayout;
        private ImageView pictureView;
        private TextView titleView;
        private int viewType;

        public PichViewHolder( View itemView,int viewType) {
            super(itemView);
            this.itemView = itemView;
            this.viewType = viewType;
            adImage = itemView.findViewById(R.id.iv_advert);
            titleText = itemView.findViewById(R.id.tv_title);
            styleText = itemView.findViewById(R.id.tv_style);
            formText = itemView.findViewById(R.id.tv_form);
            goForumView = itemView.findViewById(R.id.tv_go_forum);
            describeText = itemView.findViewById(R.id.tv_describe);
            lineView = itemView.findViewById(R.id.v_line);
            actorText = itemView.findViewById(R.id.tv_actor);
            styleContentText = itemView.findViewById(R.id.tv_style_content);
            if (viewType == TYPE_TELEPLAY) {
                bottomLayout = itemView.findViewById(R.id.ll_root_bom);
            }
            des1Text = itemView.findViewById(R.id.tv_des1);
            des2Text = itemView.findViewById(R.id.tv_des2);
            des3Text = itemView.findViewById(R.id.tv_des3);


            // These three come from the album layout and are used only by the album branch of
            // bind.
            rootLayout = itemView.findViewById(R.id.rel);
            pictureView=itemView.findViewById(R.id.image);
            titleView=itemView.findViewById(R.id.text);
        }

        public void bind(int itemType,PichVariethBean bean,String newsType,int position) {
            // End rows only wire the forum link.
            if(PichAdapter.this.getItemViewType(position) == TYPE_END){
                goForumView.setOnClickListener(new EndClickListener(this));
            }else if(PichAdapter.this.getItemViewType(position) == TYPE_ALBUM) {
                // The picture is the screen width minus 25dp, and its height keeps a 355:145
                // ratio. For example, on a 1080px screen where 25dp is 75px, the width is 1005 and
                // the height is 1005*145/355 = 410 after integer division. The outer layout takes
                // the full 1080 with the same height.
                rootLayout.getLayoutParams().width=screenWidth;
                rootLayout.getLayoutParams().height=(screenWidth- DensityUtil.dip2px(context,25))*145/355;
                pictureView.getLayoutParams().width=screenWidth- DensityUtil.dip2px(context,25);
                pictureView.getLayoutParams().height=(screenWidth- DensityUtil.dip2px(context,25))*145/355;
                // An empty pic URL skips the load and shows the default drawable instead.
                if(!TextUtils.isEmpty(bean.getPic())) {
                    BitmapLoader.ins().loadTagImage(context, bean.getPic(), R.drawable.def_fanqie, pictureView);
                } else {
                    pictureView.setImageResource(R.drawable.def_fanqie);
                }
                titleView.setText(bean.getTitle());
                // A new listener is attached on each bind, so the tap always refers to the bean
                // currently shown.
                rootLayout.setOnClickListener(new AlbumItemClickListener(this, bean));
            }else{
                // Video rows hide the divider and build the actor line first: commas become two
                // spaces and a prefix is added, so "A,B" shows as "主演：A  B", and an empty value
                // shows the unknown placeholder.
                lineView.setVisibility(View.GONE);
                String text = bean.getAct();
                if (TextUtils.isEmpty(text)) {
                    text = "主演：未知";
                }else {
                    text = "主演：" + text.replaceAll(",", "  ");
                }
                if (bean == null) {
                    return;
                }
                styleText.setVisibility(View.GONE);
                BitmapLoader.ins().loadImage(context, bean.getVer_pic(), R.drawable.def_fanqie_v, adImage);
                String cat = bean.getCat();
                describeText.setText(bean.getDesc());
                if (!TextUtils.isEmpty(cat)) {
                    // The category list is joined with a middle dot, e.g. "动作,喜剧" becomes "动作 ·
                    // 喜剧", and is parsed as HTML so any markup in it renders.
                    cat = cat.replace(",", " · ");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        formText.setText(Html.fromHtml(cat,Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        formText.setText(Html.fromHtml(cat));
                    }
                } else {
                    formText.setText("未知");
                }
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Titles can carry highlight markup. On Android N and later the red span
                        // is parsed directly, while older versions get it rewritten to a font tag
                        // with a red color before parsing.
                        titleText.setText(Html.fromHtml(bean.getTitle(),Html.FROM_HTML_MODE_LEGACY));
                    }else{
                        titleText.setText(Html.fromHtml(bean.getTitle().replace("<span style=\"color:red\">","<font color='#ff0033'>").replace("</span>","</font>")));
                    }
                } else {
                    titleText.setText("");
                }
                // The actor line goes through the same version split as the title.
                if (!TextUtils.isEmpty(text)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        actorText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                    }else{
                        actorText.setText(Html.fromHtml(text.replace("<span style=\"color:red\">","<font color='#ff0033'>").replace("</span>","</font>")));
                    }
                }
                // Only layouts with this view show the per-item label. The item's own news_type
                // codes 11 to 15 each map to a label, and any other code hides it.
                if (styleContentText != null) {
                    if (TextUtils.equals("11", bean.getNews_type())) {
                        styleContentText.setVisibility(View.VISIBLE);
                        styleContentText.setText("类型：电影");
                    } else if (TextUtils.equals("12", bean.getNews_type())) {
                        styleContentText.setVisibility(View.VISIBLE);
                        styleContentText.setText("类型：电视剧");
                    } else if (TextUtils.equals("13", bean.getNews_type())) {
                        styleContentText.setVisibility(View.VISIBLE);
                        styleContentText.setText("类型：综艺");
                    } else if (TextUtils.equals("14", bean.getNews_type())) {
                        styleContentText.setVisibility(View.VISIBLE);
                        styleContentText.setText("类型：少儿");
                    } else if (TextUtils.equals("15", bean.getNews_type())) {
                        styleContentText.setVisibility(View.VISIBLE);
                        styleContentText.setText("类型：动漫");
                    } else {
                        styleContentText.setVisibility(View.GONE);
                    }
                }
                // A tap opens the detail screen and reports a play event through reportPlay.
                itemView.setOnClickListener(new VideoItemClickListener(this, bean));
                // Teleplay and variety rows keep the description lines as their layout defines
                // them.
                if (itemType == TYPE_TELEPLAY) {

                } else if (itemType == TYPE_VARIETY) {

                } else if (itemType == TYPE_FILM || itemType == TYPE_FILM_ALT) {
                    // film-style items hide the extra description lines
                    if (des1Text != null) {
                        des1Text.setVisibility(View.GONE);
                        des2Text.setVisibility(View.GONE);
                        des3Text.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Uploads a search_play event with the item id, the original title and the results-page
         * origin. Concatenating with "" turns a null original title into the text "null".
         */
        void reportPlay(PichVariethBean detailBean){
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("movieid", detailBean.getNews_id());
            mHashMap.put("origin_title", detailBean.getOrigin_title()+"");
            mHashMap.put("type", "搜索结果页");
            UMUpLog.upLog(context, "search_play", mHashMap);
            AppLogger.d("MobclickAgent.onEvent--------search_play");
        }
    }
}
