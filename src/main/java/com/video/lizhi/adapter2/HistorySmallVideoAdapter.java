/*
 * Lists short-video history or favorite entries, chosen by collectMode, with a date header over
 * the first entry of each day and a mode for selecting rows to remove. Each bind fills the cover,
 * the title, a line with author, play count and relative time, and a duration. It then marks the
 * row selected when its news_id is in the static SmallVideoHistoryFragment.selectedIds set.
 * SmallVideoSelectListener changes that same set, but only while the remove layout is visible, so
 * editMode decides both what rows show and what a tap does.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.util.TextFormatUtil;
import com.nextjoy.library.util.TimeUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.community.list.SmallVideoHistoryFragment;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class HistorySmallVideoAdapter extends BaseRecyclerAdapter<HistorySmallVideoAdapter.SmallVideoViewHolder, VideoModel> {
	private Context context;
	boolean editMode;
	/**
	 * When true, times come from collect_time instead of read_time, both in the description and in
	 * the day headers.
	 */
	boolean collectMode;
	private final int screenWidth;

	public HistorySmallVideoAdapter(Context context, ArrayList<VideoModel> list, boolean editMode, boolean collectMode) {
		super(list);
		this.context = context;
		this.editMode = editMode;
		this.collectMode = collectMode;
		screenWidth = AppUtils.getScreenWidth();
	}

	@Override
	public void onBindViewHolder(SmallVideoViewHolder holder, int position, VideoModel model) {
		if (model == null) {
			return;
		}
		holder.itemLayout.getLayoutParams().width = screenWidth;
		if (editMode) {
			holder.removeLayout.setVisibility(View.VISIBLE);
		} else {
			holder.removeLayout.setVisibility(View.GONE);
		}
		// The cover loads only when getPic() has at least one entry; otherwise the image view is
		// not touched on this bind.
		if(model.getPic()!=null && model.getPic().size()>0){
			BitmapLoader.ins().loadImage(context, model.getPic().get(0), R.drawable.def_fanqie, holder.coverImage);
		}
		holder.titleText.setText(model.getTitle());
		if(collectMode){
			// The play count shown is read_count plus one, so "99" is formatted from 100;
			// read_count and the chosen time field must parse as longs.
			holder.desText.setText(model.getNickname()+"  "+ TextFormatUtil.formatCount(Long.parseLong(model.getRead_count())+1)+"次播放  "+TimeUtil.getRelativeTime(context,Long.parseLong(model.getCollect_time())));
		}else {
			holder.desText.setText(model.getNickname()+"  "+ TextFormatUtil.formatCount(Long.parseLong(model.getRead_count())+1)+"次播放  "+TimeUtil.getRelativeTime(context,Long.parseLong(model.getRead_time())));
		}
		// An empty duration is shown as a zero duration rather than parsed.
		if(!TextUtils.isEmpty(model.getDuration())){
			holder.espText.setText(TimeUtil.formatDuration(Long.parseLong(model.getDuration())));
		}else {
			holder.espText.setText(TimeUtil.formatDuration(0));
		}
		// Selection state lives in the fragment's static set, not in the holder, so a recycled row
		// is redrawn from the set on each bind.
		if(SmallVideoHistoryFragment.selectedIds.contains(model.getNews_id()) ){
			holder.removeIcon.setBackgroundResource(R.drawable.his_item_select);
		}else {
			holder.removeIcon.setBackgroundResource(R.drawable.his_item_normal);
		}
		holder.itemLayout.setOnClickListener(new SmallVideoSelectListener(this,holder,model));


		if(collectMode) {
            holder.timeText.setText(TimeUtil.formatDay(model.getCollect_time()));
            // A header shows only when this item's day differs from the previous item's day, so
            // only consecutive entries are grouped. For example, two entries on the same day at
            // positions 3 and 4 show the header on 3 and hide it on 4. Position 0 has no
            // predecessor and always shows it.
            if (position != 0) {
                String time1 = TimeUtil.formatDay(getDataList().get(position-1).getCollect_time());
                String time2 = TimeUtil.formatDay(getDataList().get(position).getCollect_time());;
                if (TextUtils.equals(time1, time2)) {
                    holder.timeText.setVisibility(View.GONE);
                } else {
                    holder.timeText.setVisibility(View.VISIBLE);
                }
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
            }
        }else {
            holder.timeText.setText(TimeUtil.formatDay(model.getRead_time()));
            if (position != 0) {
                String time1 = TimeUtil.formatDay(getDataList().get(position-1).getRead_time());
				String time2 = TimeUtil.formatDay(getDataList().get(position).getRead_time());;
                if (TextUtils.equals(time1, time2)) {
                    holder.timeText.setVisibility(View.GONE);
                } else {
                    holder.timeText.setVisibility(View.VISIBLE);
                }
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
            }
        }

	}

	@Override
	public SmallVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SmallVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_his_smallvideo, null));
	}

	public static class SmallVideoViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
		private final ImageView coverImage;// 视频封面
		private final TextView titleText; //视频标题
		private final TextView desText;
		private final TextView espText;
		private final RelativeLayout itemLayout;
		final RelativeLayout removeLayout;
		final ImageView removeIcon;
		final private TextView timeText;

		public SmallVideoViewHolder(View itemView) {
			super(itemView);
			itemLayout = itemView.findViewById(R.id.rel);
			timeText= itemView.findViewById(R.id.time);
			removeIcon = itemView.findViewById(R.id.item_remove);
			removeLayout = itemView.findViewById(R.id.item_remove_rel);
			coverImage = itemView.findViewById(R.id.image_cover);
			desText= itemView.findViewById(R.id.des);
			titleText = itemView.findViewById(R.id.title);
			espText= itemView.findViewById(R.id.esp);
		}
	}

	/**
	 * Redraws every row so each remove layout's visibility, and with it the tap behavior in
	 * SmallVideoSelectListener, follows the new mode.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		this.notifyDataSetChanged();

	}
}
