/*
 * Binds series entries into round cards. Each row sizes its card from the screen width, loads the
 * header picture and shows the title and role text. Taps go to a SeriesItemClickListener built
 * from this adapter and the item. Holders are inflated from slide_layout_ace and filled by
 * onBindViewHolder for each item the base adapter passes in.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.SeriesInfo;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DeviceUtil;

import java.util.ArrayList;

public class SeriesAceAdapter extends BaseRecyclerAdapter<SeriesAceAdapter.SeriesAceHolder, SeriesInfo.SeriesListBean> {

    private final int screenWidth;

    /**
     * Holds the views found in slide_layout_ace: the clickable root, the avatar image, the role
     * and name text, and the card that is resized and rounded on bind.
     */
    public static class SeriesAceHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private View rootView;
        private ImageView headerImage;
        private TextView aceText;
        private TextView nameText;
        private CardView cardRoot;

        public SeriesAceHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.ll_root);
            headerImage = itemView.findViewById(R.id.iv_user_header);
            aceText = itemView.findViewById(R.id.tv_user_ace);
            nameText = itemView.findViewById(R.id.tv_user_name);
            cardRoot = itemView.findViewById(R.id.cl_root);

        }
    }

    Context context;
    String typeName;
    String sourceId;
    private String columnTitle;
    /**
     * The context is used for image loading, dip conversion and the click listener; columnTitle,
     * typeName and sourceId are kept on the adapter.
     */
    public SeriesAceAdapter(Context context, ArrayList<SeriesInfo.SeriesListBean> data, String columnTitle, String typeName, String sourceId) {
        super(data);
        this.context = context;
        this.columnTitle = columnTitle;
        this.typeName = typeName;
        this.sourceId = sourceId;
        this.screenWidth = AppUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(SeriesAceHolder holder, int position, SeriesInfo.SeriesListBean seriesInfo) {
        // A null item returns at once and leaves the recycled holder showing what it last showed.
        if (seriesInfo == null) {
            return;
        }
        // Side equals screen width / 4.5 minus 20 dp. On a 1080 px screen where 20 dp converts to
        // 60 px, 1080/4.5 = 240 and 240 - 60 = 180, so the card is a 180 px square. The radius is
        // half of that, 90 px, which makes the card a circle.
        holder.cardRoot.getLayoutParams().width = (int) (AppUtils.getScreenWidth() / 4.5) - DeviceUtil.dipToPixel(20f,context);
        holder.cardRoot.getLayoutParams().height = (int) (AppUtils.getScreenWidth() / 4.5) - DeviceUtil.dipToPixel(20f,context);
        holder.cardRoot.setRadius(((int) (AppUtils.getScreenWidth() / 4.5) - DeviceUtil.dipToPixel(20f,context))/2);

        BitmapLoader.ins().loadImage(context, seriesInfo.getHar_pic(), holder.headerImage);
        // Concatenating with "" turns a null title or role into the text "null" instead of
        // throwing.
        holder.nameText.setText(seriesInfo.getTitle() + "");
        holder.aceText.setText(seriesInfo.getRole() + "");
        holder.rootView.setOnClickListener(new SeriesItemClickListener(this, seriesInfo));
    }

    @Override
    public SeriesAceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the layout_ attributes of the item's root view are not applied, and
        // RecyclerView gives the item default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_layout_ace, null);
        SeriesAceHolder holder = new SeriesAceHolder(view);
        return holder;
    }
}
