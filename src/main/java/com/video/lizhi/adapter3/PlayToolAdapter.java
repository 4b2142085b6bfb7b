/*
 * Lists programs for the play tool with the same row states as LiveProgramAdapter: a selected row,
 * and unselected rows split by the now string and by make status from the MAKE_LIVE preference.
 * Unselected titles are drawn in a different color. Taps go to LiveMakeClickListener, which
 * receives the row's now value. With "2" it runs the make flow, and with any other value it posts
 * an event and calls PlayToolClickCallback. After a successful make, LiveMakeSuccessListener calls
 * refreshMakeIds so rows switch from makeText to makeNoView.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.TvListBean;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.ArrayList;

public class PlayToolAdapter extends BaseRecyclerAdapter<PlayToolAdapter.PlayToolViewHolder, TvListBean> {
    /**
     * -1 highlights no row.
     */
    private int selected = -1;
    /**
     * Package-private because LiveMakeClickListener passes it to LiveMakeUtils.
     */
    Context context;
    /**
     * cont_id values parsed from the MAKE_LIVE preference. A null list counts as empty when
     * binding.
     */
    private ArrayList<String> makeLiveIds;


    public PlayToolAdapter(Context context, ArrayList<TvListBean> list, int selected, PlayToolClickCallback callback) {
        super(list);
        this.context = context;
        String makeId = PreferenceHelper.ins().getStringShareData("MAKE_LIVE", "");
        if (makeLiveIds != null) {
            makeLiveIds.clear();
            makeLiveIds.addAll(GsonUtils.jsonToList(makeId, String.class));
        } else {
            makeLiveIds = GsonUtils.jsonToList(makeId, String.class);
        }
        this.selected = selected;
        this.callback = callback;
    }

    /**
     * Read by LiveMakeClickListener for taps on rows whose now is not "2".
     */
    PlayToolClickCallback callback;

    /**
     * Every path sets the visibility of all six indicators, plus the title color and the marker
     * background, so recycled holders carry nothing over. A null item returns early.
     */
    @Override
    public void onBindViewHolder(final PlayToolViewHolder holder, final int position, TvListBean item) {
        if (item == null) {
            return;
        }
        String now = item.getNow();
        // The selected row shows playingText in place of the back-play, make and live indicators.
        // livingText stays only when now is "1".
        if (selected == position) {
            holder.backPlayView.setVisibility(View.GONE);
            holder.makeText.setVisibility(View.GONE);
            holder.liveIngText.setVisibility(View.GONE);
            holder.playingText.setVisibility(View.VISIBLE);
            holder.makeNoView.setVisibility(View.GONE);
            holder.sportView.setBackgroundResource(R.drawable.sport_lue);
            holder.titleText.setTextColor(Color.parseColor("#557BE7"));
            if (TextUtils.equals(now, "1")) {
                holder.livingText.setVisibility(View.VISIBLE);
            } else {
                holder.livingText.setVisibility(View.GONE);
            }
        } else {

            holder.playingText.setVisibility(View.GONE);
            holder.titleText.setTextColor(Color.parseColor("#ffffff"));
            holder.sportView.setBackgroundResource(R.drawable.sport_gray);
            // Unselected rows: "0" shows backPlayView, "1" shows the two live labels, and any
            // other value, null included, reaches the make check.
            if (TextUtils.equals(now, "0")) {
                holder.backPlayView.setVisibility(View.VISIBLE);
                holder.makeText.setVisibility(View.GONE);
                holder.liveIngText.setVisibility(View.GONE);
                holder.livingText.setVisibility(View.GONE);
                holder.makeNoView.setVisibility(View.GONE);
            } else if (TextUtils.equals(now, "1")) {
                holder.backPlayView.setVisibility(View.GONE);
                holder.livingText.setVisibility(View.VISIBLE);
                holder.makeText.setVisibility(View.GONE);
                holder.liveIngText.setVisibility(View.VISIBLE);
                holder.makeNoView.setVisibility(View.GONE);
            } else {

                holder.backPlayView.setVisibility(View.GONE);
                // The check that follows sets makeText again, so its final visibility depends only
                // on whether cont_id is in makeLiveIds.
                holder.makeText.setVisibility(View.VISIBLE);
                if (makeLiveIds != null && makeLiveIds.contains(item.getCont_id())) {
                    holder.makeText.setVisibility(View.GONE);
                    holder.makeNoView.setVisibility(View.VISIBLE);
                } else {
                    holder.makeText.setVisibility(View.VISIBLE);
                    holder.makeNoView.setVisibility(View.GONE);
                }
                holder.livingText.setVisibility(View.GONE);
                holder.liveIngText.setVisibility(View.GONE);
            }
        }
        holder.titleText.setText(item.getTitle());
        // start time is given in seconds; appending "000" turns it into milliseconds
        holder.timerText.setText(AppUtils.formatHourMinute(Long.parseLong(item.getStart_time() + "000")));
        // The listener receives now as well as the position, so the action chosen on a tap follows
        // the value bound here.
        holder.itemView.setOnClickListener(new LiveMakeClickListener(this,now,item,position));
    }

    /**
     * Has the same effect as setSelectedPosition: both assign selected and rebind every row.
     */
    public void selectPosition(int setSelected) {
        selected = setSelected;
        notifyDataSetChanged();
    }

    @Override
    public PlayToolViewHolder onCreateViewHolder(ViewGroup p, int view) {
        // A null parent means the item root's layout_ attributes are ignored.
        return new PlayToolViewHolder(LayoutInflater.from(p.getContext()).inflate(R.layout.live_line_dtata_play_tool_item, null));
    }

    public static class PlayToolViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private TextView timerText;
        private View makeNoView;
        private View sportView;
        private TextView livingText;
        private TextView titleText;
        private TextView playingText;
        private View itemView;
        private View backPlayView;
        private TextView liveIngText;
        private TextView makeText;

        public PlayToolViewHolder(View view) {
            super(view);
            itemView = view;
            makeNoView = view.findViewById(R.id.tv_make_no);
            timerText = view.findViewById(R.id.tv_timer);
            sportView = view.findViewById(R.id.v_sport);
            livingText = view.findViewById(R.id.tv_liveing);
            titleText = view.findViewById(R.id.tv_title);
            playingText = view.findViewById(R.id.tv_play_ing);
            liveIngText = view.findViewById(R.id.tv_live_ing);
            makeText = view.findViewById(R.id.tv_make);
            backPlayView = view.findViewById(R.id.back_play);
        }
    }

    public void setSelectedPosition(int setSelected) {
        selected = setSelected;
        notifyDataSetChanged();
    }

    /**
     * Called from LiveMakeSuccessListener after a make succeeds. It refills the existing list, or
     * assigns a new one if none exists, and rebinds so make indicators reflect the stored ids.
     */
    public void refreshMakeIds() {
        String makeId = PreferenceHelper.ins().getStringShareData("MAKE_LIVE", "");
        if (makeLiveIds != null) {
            makeLiveIds.clear();
            makeLiveIds.addAll(GsonUtils.jsonToList(makeId, String.class));
        } else {
            makeLiveIds = GsonUtils.jsonToList(makeId, String.class);
        }
        notifyDataSetChanged();
    }


    /**
     * Receives the tapped row's position.
     */
    public interface PlayToolClickCallback {
        void click(int position);
    }
}
