/*
 * Binds ranking entries to list rows. Each row shows a rank badge or number, a poster, the title,
 * a category line, actors and a description. A click goes to RankClickListener with the adapter,
 * the entry and its position. Bound rows come from the list given to the base class. updateData
 * replaces mDataList and columnName without notifying the list.
 */
package com.video.lizhi.adapter3;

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

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.RankInfo;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends BaseRecyclerAdapter<RankAdapter.RankViewHolder, RankInfo.Lists> {
    private List<RankInfo.Lists> mDataList;
    Context              context;
    String columnName;

    /**
     * The list passed to super is held by the base class and supplies the bound rows; mDataList
     * starts empty and is replaced only by updateData.
     */
    public RankAdapter(Context context, List<RankInfo.Lists> list, String columnName) {
        super(list);
        mDataList = new ArrayList<>();
        this.context = context;
        this.columnName = columnName;
    }

    /**
     * Only swaps the two fields; callers must refresh the list themselves for the change to show.
     */
    public void updateData(List<RankInfo.Lists> data, String columnName) {
        mDataList = data;
        this.columnName = columnName;
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RankViewHolder mRankViewHolder =
                new RankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_date_item_film, null));
        return mRankViewHolder;
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, final int position, RankInfo.Lists bean) {
        final RankInfo.Lists rankListBean = bean;
        if (rankListBean == null) return;
        // The divider is hidden on every row.
        holder.lineView.setVisibility(View.GONE);
        // Positions 0 to 2 get medal images and no text. Later positions show the 1-based rank in
        // italics, e.g. position 3 shows 4 and position 9 shows 10.
        if(position>2){
            SpannableString ss = new SpannableString(position+1 + "");
            ss.setSpan(new StyleSpan(Typeface.ITALIC), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.rankPositionText.setText(ss);
            // The plain background replaces any medal left from a recycled holder.
            holder.rankPositionText.setBackgroundResource(R.drawable.no_bg);
        }else {
            // Cleared so a reused row that showed a number now shows only the medal.
            holder.rankPositionText.setText("");
            switch (position){
                case 0:
                    holder.rankPositionText.setBackgroundResource(R.drawable.rank_one_ico);
                    break;
                case 1:
                    holder.rankPositionText.setBackgroundResource(R.drawable.rank_two_ico);
                    break;
                case 2:
                    holder.rankPositionText.setBackgroundResource(R.drawable.rank_three_ico);
                    break;

            }
        }
        String act = rankListBean.getAct();
        // After this block act is never empty. An empty value becomes the unknown-actor label, and
        // commas become two spaces, e.g. "A,B" gives "主演：A  B". Because of this, the actor text
        // below is always set.
        if (TextUtils.isEmpty(act)) {
            act = "主演：未知";
        } else {
            act = "主演："+act.replaceAll(",", "  ");

        }
        BitmapLoader.ins().loadImage(context, rankListBean.getVer_pic(), R.drawable.def_fanqie_v, holder.posterImage);
        String cat = rankListBean.getCat();
        holder.describeText.setText("简介：" + rankListBean.getDesc());
        if (!TextUtils.isEmpty(cat)) {
            // Commas become a middle-dot separator, e.g. "a,b" gives "a · b".
            cat = cat.replace(",", " · ");
        }
        // An empty category hides the line; its old text is not cleared but is not visible.
        if (TextUtils.isEmpty(cat)) {
            holder.formText.setVisibility(View.GONE);
        } else {
            holder.formText.setVisibility(View.VISIBLE);
        }

        // From API 24 the two-argument fromHtml is used in legacy mode; older releases use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!TextUtils.isEmpty(cat)) {
                holder.formText.setText(Html.fromHtml(cat, Html.FROM_HTML_MODE_LEGACY));
            }
            // An empty title clears the text so the holder does not keep its previous title.
            if (!TextUtils.isEmpty(rankListBean.getTitle())) {
                holder.titleText.setText(Html.fromHtml(rankListBean.getTitle(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.titleText.setText("");
            }
            if (!TextUtils.isEmpty(act)) {
                holder.actorText.setText(Html.fromHtml(act, Html.FROM_HTML_MODE_LEGACY));
            }
        } else {
            if (!TextUtils.isEmpty(cat)) {
                holder.formText.setText(Html.fromHtml(cat));
            }
            if (!TextUtils.isEmpty(rankListBean.getTitle())) {
                // On older releases the red span markup is rewritten to a font tag with a red
                // colour before parsing; the newer path parses the text unchanged.
                holder.titleText.setText(Html.fromHtml(rankListBean.getTitle().replace("<span style=\"color:red\">", "<font color='#ff0033'>").replace("</span>", "</font>")));
            } else {
                holder.titleText.setText("");
            }
            if (!TextUtils.isEmpty(act)) {
                holder.actorText.setText(Html.fromHtml(act.replace("<span style=\"color:red\">", "<font color='#ff0033'>").replace("</span>", "</font>")));
            }
        }
        // The listener gets the position as bound here, so it matches the rank shown.
        holder.itemView.setOnClickListener(new RankClickListener(this, rankListBean, position));

    }

    /**
     * Its private fields are still reachable from RankAdapter because the holder is nested in it.
     */
    public static class RankViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private       ImageView  posterImage;//海报图
        private       TextView   titleText;//标题
        private       TextView   formText;//格式
        private       TextView   describeText;//简介
        private       View       lineView;//横线
        private       TextView   actorText;//主演
        private       TextView   rankPositionText;//排行的位置
        private       View       itemView;// 父控件
        private LinearLayout container;

        public RankViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            posterImage = itemView.findViewById(R.id.iv_advert);
            titleText = itemView.findViewById(R.id.tv_title);
            formText = itemView.findViewById(R.id.tv_form);
            describeText = itemView.findViewById(R.id.tv_describe);
            lineView = itemView.findViewById(R.id.v_line);
            actorText = itemView.findViewById(R.id.tv_actor);
            rankPositionText = itemView.findViewById(R.id.tv_rank_position);
        }
    }
}
