/*
 * Splits totalCount episodes into pages of 50 and shows one row per page, labelled with its
 * 1-based range. The highlighted row is the page holding currentPosition until a row is tapped.
 * TitleClickListener then sets selectedIndex, rebinds every row and calls the RangeSelectCallback,
 * and from then on only the tapped page stays highlighted. darkTheme picks the row layout and the
 * normal text color.
 */
package com.video.lizhi.episode.popup;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;

public class RangeTitleAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PichAdapter";
    private Context context;
    private int totalCount;
    private int currentPosition; // 当前的位置
    private boolean darkTheme;
    /**
     * -1 means no row has been tapped yet; any other value overrides the currentPosition match.
     */
    int selectedIndex = -1;
    /**
     * Must be set through setCallback before any tap, since TitleClickListener calls it without a
     * check.
     */
    RangeSelectCallback  callback;

    public RangeTitleAdapter(Context context, int totalCount, int currentPosition, boolean darkTheme) {
        this.context = context;
        this.totalCount = totalCount;
        this.currentPosition = currentPosition;
        this.darkTheme = darkTheme;
    }


    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        AppLogger.d("打印当前最大集数" + totalCount + "---" + (totalCount / 50));
        // Ceiling of totalCount / 50: 120 gives 2 + 1 = 3 rows, 100 gives 2, and 0 gives none.
        if (totalCount % 50 == 0) {
            count = totalCount / 50;
        } else {
            count = (totalCount / 50 + 1);
        }
        return count;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RangeTitleAdapter.RangeViewHolder propVH = (RangeTitleAdapter.RangeViewHolder) holder;
        int  maxCount = (position+1) * 50;
        // The last page is cut at totalCount: with 120 episodes row 2 reads 101-120, while row 1
        // reads 51-100.
        if(maxCount >= totalCount){
            propVH.textView.setText((position*50+1) +"-" + totalCount  );
        }else{
            propVH.textView.setText((position*50+1) +"-" + maxCount );
        }

        // currentPosition is matched against the half-open range [position*50, maxCount), so both
        // 50 and 57 fall in row 1.
        if((position*50 <= currentPosition && currentPosition < maxCount  && selectedIndex == -1 )|| position == selectedIndex){
            propVH.textView.setTextColor(Color.parseColor("#557CE7"));
        }else{
               if(!darkTheme){
                   // Context.getColor exists only from API 23, so older devices get a literal
                   // #000000 instead.
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                       propVH.textView.setTextColor(context.getColor(R.color.black0));
                   }else {
                       propVH.textView.setTextColor(Color.parseColor("#000000"));
                   }
               }else{
                 propVH.textView.setTextColor(Color.parseColor("#ffffff"));
               }
        }
        propVH.textView.setOnClickListener(new TitleClickListener(this,position,propVH) );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (darkTheme){
            view = LayoutInflater.from(context).inflate(R.layout.select_video_title_list_item, parent, false);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.select_video_title_list_item_black, parent, false);
        }
        RangeViewHolder mHolder = new RangeViewHolder(view);

        return mHolder;
    }



    public void setCallback(RangeSelectCallback callback) {
        this.callback = callback;
    }

    /**
     * Only moves currentPosition, which changes the highlight only while selectedIndex is -1 and
     * after the rows are rebound.
     */
    public void setSelectedPosition(int position) {
        this.currentPosition = position;
    }

    public interface RangeSelectCallback {
        void select(int pos);
    }

    public interface RangePositionListener {
        void onPositionChanged(int position);
    }


    class RangeViewHolder extends AdapterViewHolder{
        TextView textView;

        public RangeViewHolder(View view) {
            super(view);
            textView  =  (TextView) view.findViewById(R.id.tv_select);
        }
    }
}
