/*
 * Binds series entries into cover cards sized as either wide or tall posters, each with a title, a
 * badge line and a click handler. The entry whose news id matches the current id gets a blue
 * title, while the others follow dark mode. The badge text depends on the entry's news type code
 * and shows episode progress, an online time or a score. Each bind attaches a new
 * SeriesClickListener that holds the adapter and that entry.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.util.TimeUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.SeriesInfo;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class SeriesAdapter extends BaseRecyclerAdapter<SeriesAdapter.SeriesViewHolder, SeriesInfo.SeriesListBean> {

    String column;
    private Context context;
    /**
     * When true, cards use the wide size and wide placeholder; when false, they use the tall ones.
     * Only the constructor sets it.
     */
    private boolean useLargeCover = true;
    private String currentNewsId;
    private final int themeMode;

    public SeriesAdapter(Context context, ArrayList<SeriesInfo.SeriesListBean> sectionList, String newsId, String column, boolean useLargeCover) {
        super(sectionList);
        this.context = context;
        this.currentNewsId = newsId;
        this.useLargeCover = useLargeCover;
        this.column = column;
        themeMode = AppUtils.getScreenWidth();
    }

    /**
     * Only stores the id; rows keep their title colors until the caller triggers a rebind.
     */
    public void setCurrentNewsId(String currentNewsId) {
        this.currentNewsId = currentNewsId;
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position, SeriesInfo.SeriesListBean bean) {
        if(null == bean){
            return;
        }
        // Sizes are in dp converted to pixels: 164 by 93 with a 153-wide title for wide covers,
        // and 103 by 144 with a 94-wide title otherwise. The layout params are changed in place on
        // every bind, so recycled cards are always resized.
        if(useLargeCover){
            holder.container.getLayoutParams().width = DensityUtil.dip2px(context,164.0F);
            holder.container.getLayoutParams().height = DensityUtil.dip2px(context,93.0F);
            holder.name.getLayoutParams().width = DensityUtil.dip2px(context,153.0F);
            BitmapLoader.ins()
                    .loadImage(context, bean.getHar_pic(), R.drawable.def_fanqie,
                            holder.cover);
        }else{
            holder.container.getLayoutParams().width = DensityUtil.dip2px(context,103.0F);
            holder.container.getLayoutParams().height = DensityUtil.dip2px(context,144.0F);
            holder.name.getLayoutParams().width = DensityUtil.dip2px(context,94.0F);
            BitmapLoader.ins()
                    .loadImage(context, bean.getHar_pic(), R.drawable.def_fanqie_v,
                            holder.cover);
        }

        // TextUtils.equals compares by content and treats two nulls as equal.
        if(TextUtils.equals(currentNewsId,bean.getNews_id())){
            holder.name.setTextColor(Color.parseColor("#557ce7"));
        }else {
            if(AppUtils.isDarkMode(context)){
                holder.name.setTextColor(Color.parseColor("#FFFFFF"));
            }else{
                holder.name.setTextColor(Color.parseColor("#000000"));
            }
        }
        holder.name.setText(bean.getTitle());
        // The news type must be non-null here, because equals is called on it directly.
        if (bean.getNews_type().equals("15") || bean.getNews_type().equals("14") || bean.getNews_type().equals("12")) {
            holder.score.setTextColor(Color.parseColor("#ffffff"));
            // The counts are compared as strings: total "40" with updated "40" shows 全40集, while
            // updated "12" shows 更新至第12集.
            if (TextUtils.equals(bean.getTotal_count(), bean.getUp_count())) {
                holder.score.setText( "全" + bean.getUp_count() + "集");
            } else {
                holder.score.setText("更新至第" + bean.getUp_count() + "集");
            }
        } else if (bean.getNews_type().equals("13")) {
            holder.score.setTextColor(Color.parseColor("#ffffff"));
            // The online time must be a numeric string; a non-numeric value makes parseLong throw
            // NumberFormatException.
            holder.score.setText(TimeUtil.formatOnlineTime(Long.parseLong(bean.getOnline_time())) + "   ");
        } else {
            holder.score.setTextColor(Color.parseColor("#ffff7136"));
            holder.score.setText(bean.getScore());
        }
        // A new listener on every bind keeps the click tied to the entry currently shown in this
        // recycled card.
        holder.container.setOnClickListener(new SeriesClickListener(this, bean));
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_layout_series, null);
        SeriesViewHolder holder = new SeriesViewHolder(view);
        return holder;
    }

    public static class SeriesViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final TextView name;
        private final TextView score;
        private final ImageView cover;
        private final RelativeLayout container;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rel);
            cover = itemView.findViewById(R.id.series_image);
            score = itemView.findViewById(R.id.series_score);
            name = itemView.findViewById(R.id.series_name);
        }
    }
}
