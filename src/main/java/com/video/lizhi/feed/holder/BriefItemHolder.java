/*
 * Fills a brief video row from a VideoModel. The views are found once in the constructor, and the
 * stored context is used for image loading. Each bind also attaches a new click listener to the
 * root.
 */
package com.video.lizhi.feed.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.BitmapLoader;

public class BriefItemHolder extends AdapterViewHolder {
    protected Context context;
    private final RelativeLayout root;
    private final TextView title;
    private final TextView tags;
    private final ImageView image;
    private final TextView duration;
    public static final String TAG = "RecyclerItemBriefHolder";

    public BriefItemHolder(Context context, View v) {
        super(v);
        this.context = context;

        root = v.findViewById(R.id.rel);
        title = v.findViewById(R.id.item_title);
        tags = v.findViewById(R.id.item_tags);
        image = v.findViewById(R.id.item_image);
        duration = v.findViewById(R.id.item_duration);
    }

    public void bind( int position, VideoModel model) {
        title.setText(model.getTitle());
        // The count shown is read_count plus one, so "41" displays 42; read_count must parse as an
        // int.
        tags.setText(model.getTags() + "  " + (Integer.parseInt(model.getRead_count()) + 1) + "次播放");
        // getPic must hold at least one entry; the first is cast to String and loaded with
        // def_fanqie as the placeholder.
        BitmapLoader.ins().loadImage(context, (String) model.getPic().get(0),R.drawable.def_fanqie,  image);
        try {
            // A duration that is null or not a long falls back to formatting zero.
            duration.setText(TimeUtil.formatDuration(Long.parseLong(model.getDuration())));
        } catch (Exception e) {
            duration.setText(TimeUtil.formatDuration(0));
        }
        root.setOnClickListener(new BriefItemClickListener(this));
    }
}
