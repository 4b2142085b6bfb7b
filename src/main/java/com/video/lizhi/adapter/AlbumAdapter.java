/*
 * Binds album entries to full-width banner rows. Each bound item gets its title and a picture
 * loaded through BitmapLoader, and the row and image are sized from the screen width so every
 * banner keeps the same 355:145 shape.
 */
package com.video.lizhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.AlbumListEntry;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class AlbumAdapter extends BaseRecyclerAdapter<AlbumAdapter.AlbumViewHolder, AlbumListEntry.DataBean> {
    private Context context;
    int screenWidth;

    public AlbumAdapter(Context context, ArrayList<AlbumListEntry.DataBean> mData) {
        super(mData);
        this.context = context;
        // Screen width is read once here, so a later change in width does not reach rows bound
        // afterwards.
        screenWidth = AppUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position, AlbumListEntry.DataBean info) {
        // A null entry returns before any view is touched, so the recycled row keeps whatever it
        // showed before.
        if (info == null)
            return;
        holder.container.getLayoutParams().width = screenWidth;
        // Height is the image width scaled by 145/355, multiplied first so integer division loses
        // little: a 1080 px screen with 25 dp = 75 px gives 1005 * 145 / 355 = 410.
        holder.container.getLayoutParams().height = (screenWidth - DensityUtil.dip2px(context, 25.0F)) * 145 / 355;
        holder.image.getLayoutParams().width = (screenWidth - DensityUtil.dip2px(context, 25.0F));
        holder.image.getLayoutParams().height = (screenWidth - DensityUtil.dip2px(context, 25.0F)) * 145 / 355;
        BitmapLoader.ins().loadImage(context, info.getPic(), holder.image);
        holder.title.setText(info.getTitle());
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_album, null));
    }

    public static class AlbumViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final RelativeLayout container;
        private final ImageView image;
        private final TextView title;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rel);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.text);
        }
    }
}
