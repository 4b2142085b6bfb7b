/*
 * Binds watched-video entries into fixed-width cards, each showing a cover, a title and a status
 * line picked by the entry's news_type. onCreateViewHolder inflates adapter_his_center, and the
 * holder caches its four views. onBindViewHolder then fills those views for each position, sizes
 * the cover and attaches a click listener bound to that entry. The screen width is read once in
 * the constructor and reused on every bind.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.util.TimeUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.nextjoy.library.widget.roundimg.RoundedImageView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class HistoryCenterAdapter  extends BaseRecyclerAdapter<HistoryCenterAdapter.CenterViewHolder, VideoModel> {
	Context context;
	private final int screenWidth;

	public HistoryCenterAdapter(Context context, ArrayList<VideoModel> list) {
		super(list);
		this.context = context;
		screenWidth = AppUtils.getScreenWidth();
	}

	@Override
	public void onBindViewHolder(CenterViewHolder holder, int position, VideoModel model) {
		if (model == null) {
			return;
		}
		holder.itemLayout.getLayoutParams().width = screenWidth;
		holder.titleText.setText(model.getTitle());
		holder.itemLayout.getLayoutParams().width = DensityUtil.dip2px(context, 119.0F);
		// Type "2" takes its cover from the first element of getPic() and shows no status; the
		// other types use getVer_pic().
		if (TextUtils.equals("2", model.getNews_type())) {
			holder.totalText.setText("");
			BitmapLoader.ins().loadImage(context, model.getPic().get(0), R.drawable.def_fanqie, holder.coverImage);
		}else if(TextUtils.equals("12",model.getNews_type()) || TextUtils.equals("15",model.getNews_type())){
			// For example, up_count "10" with total_count "24" gives "更新至第10集", while "24" and
			// "24" gives "全24集"; when both counts are equal and empty, neither branch writes, so
			// the text keeps its previous content.
			if(!TextUtils.equals(model.getUp_count(),model.getTotal_count())){
				holder.totalText.setText("更新至第"+model.getUp_count()+"集");
			}else if(!TextUtils.isEmpty(model.getUp_count())){
				holder.totalText.setText("全"+model.getUp_count()+"集");
			}
			BitmapLoader.ins().loadImage(context, model.getVer_pic(), R.drawable.def_fanqie, holder.coverImage);
		} else if(TextUtils.equals("13",model.getNews_type())){
			// online_time is parsed as a long before formatting, so it must hold only digits.
			holder.totalText.setText(TimeUtil.formatIssueDate(Long.parseLong(model.getOnline_time())));
			BitmapLoader.ins().loadImage(context,model.getVer_pic(),R.drawable.def_fanqie,holder.coverImage);
		}else {
			holder.totalText.setText("");
			BitmapLoader.ins().loadImage(context, model.getVer_pic(), R.drawable.def_fanqie, holder.coverImage);

		}

		holder.coverImage.getLayoutParams().width = DensityUtil.dip2px(context,113.0F);
		// The height keeps the 113:64 cover ratio, and multiplying before dividing limits integer
		// truncation; for example, a 339px width gives 339*64/113 = 192px.
		holder.coverImage.getLayoutParams().height = DensityUtil.dip2px(context,113.0F)*64/113;
		holder.itemView.setOnClickListener(new VideoDetailClickListener(this, model));
	}

	@Override
	public CenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CenterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_his_center, null));
	}

	public static class CenterViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
		private final RoundedImageView coverImage;// 视频封面
		private final TextView titleText; //视频标题
		private final RelativeLayout itemLayout;
		private final TextView totalText;

		public CenterViewHolder(View itemView) {
			super(itemView);
			itemLayout = itemView.findViewById(R.id.rel);
			coverImage = itemView.findViewById(R.id.image_cover);
			titleText = itemView.findViewById(R.id.title);
			totalText = itemView.findViewById(R.id.total);
		}
	}
}
