/*
 * Lists long-form video entries for the history, collection or follow-up screens, chosen by
 * displayMode. Each bind sets the cover and title and writes a watch-progress line whose form
 * depends on news_type. In displayMode 3 it also writes an update-status line. Row selection is
 * read from the static VideoHistoryFragment.selectedIds set, which HistoryVideoClickListener edits
 * while the remove layout is visible; that listener also reads displayMode and context from this
 * adapter. setEditMode rebinds every row.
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

import com.nextjoy.library.util.TimeUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.nextjoy.library.widget.roundimg.RoundedImageView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.community.list.VideoHistoryFragment;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class HistoryVideoAdapter extends BaseRecyclerAdapter<HistoryVideoAdapter.HistoryVideoViewHolder, VideoModel> {
	Context context;
	boolean editMode;
	/**
	 * Read by HistoryVideoClickListener to label click statistics; only the value 3 adds the
	 * update-status line here.
	 */
	int displayMode;
	private final int screenWidth;

	public HistoryVideoAdapter(Context context, ArrayList<VideoModel> list, boolean editMode,int displayMode) {
		super(list);
		this.context = context;
		this.editMode = editMode;
		this.displayMode = displayMode;
		screenWidth = AppUtils.getScreenWidth();
	}

	@Override
	public void onBindViewHolder(HistoryVideoViewHolder holder, int position, VideoModel model) {
	    if(model==null){
	        return;
        }
        holder.itemLayout.getLayoutParams().width = screenWidth;
        if(editMode){
			holder.removeLayout.setVisibility(View.VISIBLE);
		}else {
			holder.removeLayout.setVisibility(View.GONE);
		}

		holder.itemLayout.getLayoutParams().width=screenWidth ;
		if(editMode){
			holder.removeLayout.setVisibility(View.VISIBLE);
		}else {
			holder.removeLayout.setVisibility(View.GONE);
		}
		BitmapLoader.ins().loadImage(context, model.getVer_pic(), R.drawable.def_fanqie, holder.coverImage);
		holder.titleText.setText(model.getTitle());
		if(TextUtils.equals(model.getNews_type(), "12") || TextUtils.equals(model.getNews_type(), "13") || TextUtils.equals(model.getNews_type(), "15")){
			// playlink_num is shown plus one, so "0" becomes 第1集; it must parse as an int, and
			// play_seconds as a long.
			holder.desText.setText("观看至第"+(Integer.parseInt(model.getPlaylink_num())+1)+"集  "+TimeUtil.formatPlayProgress(Long.parseLong(model.getPlay_seconds())));
		}else if(TextUtils.equals(model.getNews_type(), "11") || TextUtils.equals(model.getNews_type(), "14")) {
			// Types 11 and 14 show only the play position, without an episode number.
			holder.desText.setText("观看至" + TimeUtil.formatPlayProgress(Long.parseLong(model.getPlay_seconds())));
		}else {
			holder.desText.setText("");
		}
		// follow-up list
		if(displayMode==3){
			if(TextUtils.equals("12", model.getNews_type()) || TextUtils.equals("15", model.getNews_type())){
				// Unequal counts mean the series is still updating, so up_count "8" with
				// total_count "30" gives "更新至第8集"; equal counts mark it as complete.
				if(!TextUtils.equals(model.getUp_count(),model.getTotal_count())){
					holder.espText.setText("更新至第"+model.getUp_count()+"集");
				}else {
					holder.espText.setText("全"+model.getUp_count()+"集  已完结");
				}
				holder.espText.setVisibility(View.VISIBLE);
			} else if(TextUtils.equals("13", model.getNews_type())){
				holder.espText.setText("更新至第  "+TimeUtil.formatIssueDate(Long.parseLong(model.getOnline_time()))+" 期");
				holder.espText.setVisibility(View.VISIBLE);
			}else {
				// INVISIBLE rather than GONE keeps the line's space, so the row layout does not
				// shift whether or not a status is shown.
				holder.espText.setVisibility(View.INVISIBLE);
			}
		}else {
			holder.espText.setVisibility(View.INVISIBLE);
		}
		// Only news_id is checked here, although the click listener may also store umeng_tag; a
		// row shows as selected on bind only when its news_id is in the set.
		if(VideoHistoryFragment.selectedIds.contains(model.getNews_id()) ){
			holder.removeIcon.setBackgroundResource(R.drawable.his_item_select);
		}else {
			holder.removeIcon.setBackgroundResource(R.drawable.his_item_normal);
		}
		holder.itemLayout.setOnClickListener(new HistoryVideoClickListener(this,holder,model));
	}

	@Override
	public HistoryVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new HistoryVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_his_video, null));
	}

	public static class HistoryVideoViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
		private final RoundedImageView coverImage;// 视频封面
		private final TextView titleText; //视频标题
		private final TextView desText;
		private final TextView espText;
		private final RelativeLayout itemLayout;
		final RelativeLayout removeLayout;
		final ImageView removeIcon;

		public HistoryVideoViewHolder(View itemView) {
			super(itemView);
			itemLayout = itemView.findViewById(R.id.rel);
			removeIcon = itemView.findViewById(R.id.item_remove);
			removeLayout = itemView.findViewById(R.id.item_remove_rel);
			coverImage = itemView.findViewById(R.id.image_cover);
			desText= itemView.findViewById(R.id.des);
			titleText = itemView.findViewById(R.id.title);
			espText= itemView.findViewById(R.id.esp);
		}
	}

	/**
	 * Rebinds all rows so the remove layouts show or hide, which also switches
	 * HistoryVideoClickListener between selecting and opening.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		this.notifyDataSetChanged();

	}
}
