/*
 * Lists programs with a start time and a title. Each row's indicators come from two inputs:
 * whether the row is selectedPosition, and the item's now string ("0", "1" or anything else). For
 * rows in the third case, the row's cont_id is looked up in makeLiveIds, a list parsed from JSON
 * stored under the MAKE_LIVE preference, to choose between makeText and makeNoView. Taps go
 * through PositionClickListener to ProgramClickCallback and do not change the selection here. Only
 * setSelectedPosition moves the highlight. refreshMakeIds rereads the preference after the stored
 * ids change.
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

public class LiveProgramAdapter extends BaseRecyclerAdapter<LiveProgramAdapter.ProgramViewHolder, TvListBean> {
    /**
     * -1 highlights nothing, since bound positions start at 0.
     */
    private int selectedPosition = -1;
    /**
     * cont_id values read from the MAKE_LIVE preference. onBindViewHolder treats a null list the
     * same as an empty one.
     */
    private ArrayList<String> makeLiveIds;


    public LiveProgramAdapter(Context context, ArrayList<TvListBean> list, int selected, ProgramClickCallback callback) {
        super(list);
        // An absent preference yields the empty-string default, which is then handed to
        // GsonUtils.jsonToList.
        String makeId = PreferenceHelper.ins().getStringShareData("MAKE_LIVE", "");
        if (makeLiveIds != null) {
            makeLiveIds.clear();
            makeLiveIds.addAll(GsonUtils.jsonToList(makeId, String.class));
        } else {
            makeLiveIds = GsonUtils.jsonToList(makeId, String.class);
        }
        this.selectedPosition = selected;
        this.callback = callback;
    }

    /**
     * Package-private so PositionClickListener can call it.
     */
    ProgramClickCallback callback;

    /**
     * Every path through the branches sets the visibility of all six indicators, so a recycled
     * holder never shows leftovers from its previous item. A null item returns early without
     * touching the row.
     */
    @Override
    public void onBindViewHolder(final ProgramViewHolder holder, final int position, TvListBean item) {
        if (item == null) {
            return;
        }
        String now = item.getNow();
        // On the selected row, playingText replaces the back-play, make and live indicators
        // whatever the make status is. livingText is kept only when now is "1".
        if (selectedPosition == position) {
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
            holder.titleText.setTextColor(Color.parseColor("#666666"));
            holder.sportView.setBackgroundResource(R.drawable.sport_gray);
            // Unselected rows: "0" shows only backPlayView, "1" shows livingText and liveIngText,
            // and any other value, null included, falls to the make check below.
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
                // contains compares with String.equals. A null cont_id matches only a null entry
                // in the list.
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
        holder.timerText.setText(AppUtils.formatHourMinute(Long.parseLong(item.getStart_time() + "000"))
        );
        // The position is captured at bind time. Every notifyDataSetChanged rebinds the rows, so
        // the captured value matches the row again afterwards.
        holder.itemView.setOnClickListener(new PositionClickListener(this,position));


    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup p, int view) {
        // Same null-parent inflation as the other adapters, so the item root's layout_ attributes
        // are ignored.
        return new ProgramViewHolder(LayoutInflater.from(p.getContext()).inflate(R.layout.live_line_dtata_item, null));
    }

    public static class ProgramViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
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

        public ProgramViewHolder(View view) {
            super(view);
            itemView = view;
            timerText = view.findViewById(R.id.tv_timer);
            makeNoView = view.findViewById(R.id.tv_make_no);
            sportView = view.findViewById(R.id.v_sport);
            livingText = view.findViewById(R.id.tv_liveing);
            titleText = view.findViewById(R.id.tv_title);
            playingText = view.findViewById(R.id.tv_play_ing);
            liveIngText = view.findViewById(R.id.tv_live_ing);
            makeText = view.findViewById(R.id.tv_make);
            backPlayView = view.findViewById(R.id.back_play);
        }
    }

    /**
     * This is the only way to move the highlight, since taps only report their position through
     * the callback.
     */
    public void setSelectedPosition(int setSelected) {
        selectedPosition = setSelected;
        notifyDataSetChanged();
    }

    /**
     * Reuses the existing list by clearing and refilling it when one exists, otherwise assigns the
     * parsed list. Then it rebinds every row so the make indicators reflect the new ids.
     */
    public void refreshMakeIds() {
        String makeId = PreferenceHelper.ins().getStringShareData("MAKE_LIVE", "");
        if (makeLiveIds != null) {
            makeLiveIds.clear();
            makeLiveIds.addAll(GsonUtils.jsonToList(makeId, String.class));
        }else {
            makeLiveIds = GsonUtils.jsonToList(makeId, String.class);
        }
        notifyDataSetChanged();
    }


    /**
     * Receives the tapped row's position.
     */
    public interface ProgramClickCallback {
        void click(int position);
    }
}
