/*
 * Shows a list of TvListBean schedule rows in a RecyclerView, switching each row's status views on
 * the bean's getNow() value. The "MAKE_LIVE" preference holds a JSON list of reserved cont_id
 * values; it is read into makeLiveIds when the adapter is built and again by reloadMakeLive(), and
 * it decides which reservation view a "2" row shows. Title colour depends on selectionMode. Until
 * setSelectedPosition() is first called, every "1" row is highlighted; after that, only the row at
 * selectedPosition is. Row clicks are handled by a TvItemClickListener that gets this adapter, the
 * entry and the position.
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

public class LiveTimerAdapter extends BaseRecyclerAdapter<LiveTimerAdapter.LiveTimerViewHolder, TvListBean> {

    OnTimerItemListener listener;

    /**
     * Index of the highlighted row, with -1 meaning none; it is read only after selectionMode
     * turns false.
     */
    int selectedPosition = -1;
    /**
     * Starts true and only setSelectedPosition() changes it, to false; nothing in this class sets
     * it back to true.
     */
    boolean selectionMode = true;
    /**
     * Reserved cont_id values; onBindViewHolder and reloadMakeLive both check for null before
     * using the list.
     */
    private ArrayList<String> makeLiveIds;

    public LiveTimerAdapter(Context context, ArrayList<TvListBean> videos, OnTimerItemListener listener) {
        super(videos);
        this.listener = listener;
        // Read once here, so later changes to the stored list show only after reloadMakeLive().
        makeLiveIds = GsonUtils.jsonToList(PreferenceHelper.ins().getStringShareData("MAKE_LIVE",""), String.class);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type is the view type: 1 inflates the "move" layout in
        // onCreateViewHolder, and any other value gets the standard row layout.
        return getDataList().get(position).getType();
    }

    @Override
    public LiveTimerAdapter.LiveTimerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LiveTimerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_timer_item_move, null));
        }
        return new LiveTimerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_timer_item, null));
    }

    /**
     * Leaves selection mode for good; every row is rebound because the row highlighted before is
     * not tracked.
     */
    public void setSelectedPosition (int pos) {
        selectedPosition = pos;
        selectionMode = false;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LiveTimerViewHolder viewHolder, int i, TvListBean entry) {
        // Rows without a title are cleared and return here.
        if (entry == null || TextUtils.isEmpty(entry.getTitle())) {
            viewHolder.titleView.setText("");
            viewHolder.timeView.setText("");
            viewHolder.backPlayView.setVisibility(View.GONE);
            viewHolder.makeView.setVisibility(View.GONE);
            viewHolder.playingView.setVisibility(View.GONE);
            viewHolder.makeNoView.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);
            return;
        }
        viewHolder.titleView.setText(entry.getTitle());
        // Appending "000" to the start time turns seconds into milliseconds as text, so 1600
        // becomes 1600000; a value that is not numeric makes parseLong throw.
        viewHolder.timeView.setText(AppUtils.formatMessageTime(Long.parseLong(entry.getStart_time() + "000")));
        // A getNow() value other than "0", "2" or "1" sets no visibility or colour here, so the
        // row keeps whatever its recycled holder last showed.
        if(entry.getNow().equals("0")){ // 回看
            viewHolder.backPlayView.setVisibility(View.VISIBLE);
            viewHolder.makeView.setVisibility(View.GONE);
            viewHolder.playingView.setVisibility(View.GONE);
            viewHolder.makeNoView.setVisibility(View.GONE);
            viewHolder.titleView.setTextColor(Color.parseColor("#000000"));
        } else if (entry.getNow().equals("2")) {// 预约
            viewHolder.backPlayView.setVisibility(View.GONE);
            // A reserved cont_id shows makeNoView; otherwise makeView is shown.
            if (makeLiveIds != null && makeLiveIds.contains(entry.getCont_id())) {
                viewHolder.makeNoView.setVisibility(View.VISIBLE);
                viewHolder.makeView.setVisibility(View.GONE);
            } else {
                viewHolder.makeNoView.setVisibility(View.GONE);
                viewHolder.makeView.setVisibility(View.VISIBLE);
            }
            viewHolder.playingView.setVisibility(View.GONE);
            viewHolder.titleView.setTextColor(Color.parseColor("#000000"));
        } else if(entry.getNow().equals("1")){ // 播放
            viewHolder.backPlayView.setVisibility(View.GONE);
            viewHolder.makeView.setVisibility(View.GONE);
            viewHolder.makeNoView.setVisibility(View.GONE);
            viewHolder.playingView.setVisibility(View.VISIBLE);

            // In selection mode the "1" row itself gets the highlight colour.
            if(selectionMode){
                viewHolder.titleView.setTextColor(Color.parseColor("#557BE6"));
            } else {
                viewHolder.titleView.setTextColor(Color.parseColor("#000000"));
            }
        }

        // Runs after the state branches and overrides their colour, so after
        // setSelectedPosition(3) only row 3 is blue, whatever its state.
        if(!selectionMode){
            if(selectedPosition == i){
                viewHolder.titleView.setTextColor(Color.parseColor("#557BE6"));
            } else {
                viewHolder.titleView.setTextColor(Color.parseColor("#000000"));
            }
        }

        // A new listener is made on every bind, holding the position i it had at bind time.
        viewHolder.itemView.setOnClickListener(new TvItemClickListener(this, entry, i));
    }

    /**
     * Passed in through the constructor and kept in listener; nothing in this class calls these
     * methods directly.
     */
    public interface OnTimerItemListener {
        void onItemClick(int position, TvListBean data);
        void onItemLongClick(int position);
        void onItemSelected(int position);
    }

    public static class LiveTimerViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private View itemView;
        private TextView titleView;
        private TextView timeView;
        private View makeNoView;
        private View playingView;
        private TextView makeView;
        private TextView backPlayView;

        public LiveTimerViewHolder(View view) {
            super(view);
            itemView = view;
            titleView = view.findViewById(R.id.tv_title);
            timeView = view.findViewById(R.id.tv_time);
            makeNoView = view.findViewById(R.id.tv_make_no);
            playingView = view.findViewById(R.id.ll_playing);
            makeView = view.findViewById(R.id.tv_make);
            backPlayView = view.findViewById(R.id.back_play);
        }
    }

    /**
     * Re-reads the stored reservations. An existing list is cleared and refilled in place, and a
     * null one is replaced; then every row is rebound so the reservation views update.
     */
    public void reloadMakeLive() {
        String makeStr = PreferenceHelper.ins().getStringShareData("MAKE_LIVE", "");
        if (makeLiveIds != null) {
            makeLiveIds.clear();
            makeLiveIds.addAll(GsonUtils.jsonToList(makeStr, String.class));
        } else {
            makeLiveIds = GsonUtils.jsonToList(makeStr, String.class);
        }
        notifyDataSetChanged();
    }
}
