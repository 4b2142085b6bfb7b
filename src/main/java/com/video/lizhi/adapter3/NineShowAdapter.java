/*
 * Shows hot entries as a two-column grid of square poster cards, each with a nickname and a
 * formatted user count. Each row takes half the screen width. The card inside is a square of that
 * width minus 16dp. Its horizontal margins mirror between the left and right columns.
 * BaseRecyclerAdapter holds the data and supplies the item for each bound position.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.util.TextFormatUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.NineShowBean;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class NineShowAdapter extends BaseRecyclerAdapter<NineShowAdapter.NineShowViewHolder, NineShowBean.DataBean.HotBean> {
    private String TAG = "YanZhiListAdapter";
    /**
     * Captured once in the constructor and reused for every bind.
     */
    private final int screenWidth;

    private Context context;
    public NineShowAdapter(Context context, ArrayList<NineShowBean.DataBean.HotBean>data) {
        super(data);
        this.context = context;
        screenWidth = AppUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(final NineShowViewHolder holder, final int position, final NineShowBean.DataBean.HotBean item) {
        // A null item returns before any view is touched, so a recycled holder keeps what it last
        // showed.
        if (item == null) {
            return;
        }

        holder.rootLayout.getLayoutParams().width = screenWidth/2;
        RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) holder.cardView.getLayoutParams();
        // Example: on a 1080-pixel screen where 16dp is 48 pixels, each side is 540 - 48 = 492
        // pixels.
        par.width = screenWidth/2 -DensityUtil.dp2px(context,16);
        par.height = screenWidth/2 -DensityUtil.dp2px(context,16);
        // Even positions form the left column, with 12dp outside and 4dp inside. Odd positions
        // form the right column with the margins mirrored.
        if (position%2 == 0){
            par.setMargins(DensityUtil.dp2px(context,12),DensityUtil.dp2px(context,8),DensityUtil.dp2px(context,4),0);
        }else {
            par.setMargins(DensityUtil.dp2px(context,4),DensityUtil.dp2px(context,8),DensityUtil.dp2px(context,12),0);
        }
        holder.cardView.setLayoutParams(par);
        BitmapLoader.ins().loadImage(context,item.getPhonehallposter(),holder.imageView);
        holder.nameView.setText(item.getNickname());

        holder.countView.setText(""+ TextFormatUtil.formatCount(item.getUsercount()));
    }

    @Override
    public NineShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NineShowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_yanzhi_item, null));
    }

    /**
     * Looks up the five child views once per inflated row so binds can reuse them.
     */
    public static class NineShowViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final RelativeLayout rootLayout;
        private final TextView nameView;
        private final TextView countView;
        private final CardView cardView;
        private final ImageView imageView;

        public NineShowViewHolder(final View view) {
            super(view);
            rootLayout = view.findViewById(R.id.rel);
            nameView = view.findViewById(R.id.ns_name);
            countView = view.findViewById(R.id.ns_count);
            cardView = view.findViewById(R.id.card);
            imageView = view.findViewById(R.id.img);
        }
    }
}
