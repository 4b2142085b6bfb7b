/*
 * Feeds an episode picker popup in one of two modes. With no variety list it shows numbered
 * episodes, either all at once or one page of 50. With a list it shows cards with a title, cover,
 * date and a marker for type 1. getItemCount and VarietyClickListener share groupIndex and the
 * page size of 50 to turn row positions into absolute episode indexes. A tap updates selected,
 * reports through SelectListener, rebinds the rows and closes the popup.
 */
package com.video.lizhi.episode.popup;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.server.entry.PichVariethBean;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class VarietyAdapter extends RecyclerView.Adapter{
    private static final String TAG = "PichAdapter";
    /**
     * Total episodes; sets the item count in every mode, even when a variety list is present.
     */
    private int totalCount;
    /**
     * Number of final episodes flagged with the vip icon in the all-episodes grid.
     */
    private int trailCount ;
    private Context context ;
    /**
     * Absolute zero-based episode index of the current pick, or -1 for none.
     */
    int selected = -1 ;
    /**
     * Dismissed by VarietyClickListener after a pick.
     */
    PopupWindow popup ;
    /**
     * -1 shows every episode; 0 and above selects a page of 50 episodes.
     */
    int groupIndex;
    private ArrayList<PichVariethBean> varieties ;
    SelectListener selectListener;

    public VarietyAdapter(Context context, int count, int select , SelectListener selectListener , PopupWindow popup , int trailCount ,  ArrayList<PichVariethBean> varieties , int groupIndex) {
        this.context = context;
        this.varieties = varieties ;
        this.groupIndex = groupIndex;
        this.totalCount = count;
        this.selected = select ;
        this.selectListener = selectListener ;
        this.popup = popup ;
        this.trailCount = trailCount ;
    }
    @Override
    public int getItemCount() {
        // Episodes are paged in groups of 50; groupIndex -1 shows all of them
        if (groupIndex == -1) {
            return totalCount;
        }else {
            // The last page is partial: with 120 episodes, page 2 holds 120 - 100 = 20 rows while
            // pages 0 and 1 hold 50. groupIndex has to stay within 0 to (totalCount - 1) / 50,
            // since a later page gives a negative count.
            if ((groupIndex + 1 ) * 50 > totalCount){
                return totalCount - (groupIndex) * 50 ;
            }else {
                return 50 ;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VarietyViewHolder varietyViewHolder = (VarietyViewHolder) holder;
        // No variety list means the numbered episode grid; otherwise the rows are variety cards.
        if (varieties == null || varieties.size() == 0) {
            if (groupIndex == -1) {
                varietyViewHolder.videoRoot.setVisibility(View.VISIBLE);
                varietyViewHolder.varietyRoot.setVisibility(View.GONE);
                varietyViewHolder.numberText.setText(""+(position + 1));
                if (position == selected) {
                    varietyViewHolder.numberText.setTextColor(Color.parseColor("#557CE7"));
                } else {
                    if (AppUtils.isDarkMode(context)){
                        varietyViewHolder.numberText.setTextColor(Color.parseColor("#ffffff"));
                    }else {
                        varietyViewHolder.numberText.setTextColor(Color.parseColor("#333333"));
                    }
                }
                // The last trailCount episodes get the vip icon: with 30 episodes and trailCount
                // 5, rows 25 to 29 (labels 26 to 30) show it.
                if (position >= totalCount - trailCount) {
                    varietyViewHolder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    varietyViewHolder.vipIcon.setVisibility(View.GONE);
                }
            }else {
                // Converts the page row to an absolute index: row 3 on page 2 is episode index
                // 103, labelled 104, and it is compared with selected in absolute terms.
                int position1 = groupIndex * 50 + position;
                varietyViewHolder.videoRoot.setVisibility(View.VISIBLE);
                varietyViewHolder.varietyRoot.setVisibility(View.GONE);
                varietyViewHolder.numberText.setText("" + (position1 + 1));
                if (position1 == selected) {
                    varietyViewHolder.numberText.setTextColor(Color.parseColor("#557CE7"));
                } else {
                    // Context.getColor exists only from API 23, so older devices use a literal
                    // black.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        varietyViewHolder.numberText.setTextColor(context.getColor(R.color.black0));
                    } else {
                        varietyViewHolder.numberText.setTextColor(Color.parseColor("#000000"));
                    }
                }
            }
        }else if (varieties != null && varieties.size() != 0) {
            varietyViewHolder.varietyRoot.setVisibility(View.VISIBLE);
            varietyViewHolder.videoRoot.setVisibility(View.GONE);
            if (selected == position) {
                varietyViewHolder.descText.setTextColor(Color.parseColor("#557CE7"));
                varietyViewHolder.playingView.setVisibility(View.VISIBLE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    varietyViewHolder.descText.setTextColor(context.getColor(R.color.black0));
                }else {
                    varietyViewHolder.descText.setTextColor(Color.parseColor("#000000"));
                }
                varietyViewHolder.playingView.setVisibility(View.GONE);
            }
            // Each field is guarded separately, so a missing entry or bad data blanks only that
            // field; rows past the end of the list still bind.
            try {
                varietyViewHolder.descText.setText(varieties.get(position).getTitle());
            } catch (Exception e) {
                varietyViewHolder.descText.setText("");
            }
            try {
                BitmapLoader.ins().loadImage(context, varieties.get(position).getVer_pic(), R.drawable.def_fanqie, varietyViewHolder.coverImage);
            } catch (Exception e) {
                varietyViewHolder.coverImage.setImageResource(R.drawable.def_fanqie);
            }
            try {
                // online_time is parsed as a long before TimeUtil.formatDate; a non-numeric value
                // falls into the catch and leaves the date blank.
                varietyViewHolder.dataText.setText("" + TimeUtil.formatDate(Long.parseLong(varieties.get(position).getOnline_time())));

            } catch (Exception e) {
                varietyViewHolder.dataText.setText("");

            }
            // The item count comes from totalCount, not the list size, so this bound check hides
            // the marker on rows past the list; type 1 shows it.
            if (position < varieties.size()) {
                if (varieties.get(position).getType().equals("1")) {
                    varietyViewHolder.vipIcon2.setVisibility(View.VISIBLE);
                } else {
                    varietyViewHolder.vipIcon2.setVisibility(View.GONE);
                }
            } else {
                varietyViewHolder.vipIcon2.setVisibility(View.GONE);
            }
        }
        // The listener receives the page-relative position; VarietyClickListener adds the page
        // offset itself.
        varietyViewHolder.rootView.setOnClickListener(new VarietyClickListener(this,  varietyViewHolder , position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater= LayoutInflater.from(context);
        // This layout holds both the numbered view and the card view, and onBindViewHolder toggles
        // between them.
        View v=mInflater.inflate(R.layout.popup_select_item,parent,false);
        return new VarietyViewHolder(v);
    }

    public interface NumberListener{
        void onIndex(int position) ;
    }

    public interface SelectListener{
        void select(int which) ;
    }

    /**
     * Only swaps the page and makes no notify call, so the caller has to refresh the adapter
     * before the new count and labels appear.
     */
    public void setSelectNumber(int groupIndex) {
        this.groupIndex = groupIndex;
    }


    /**
     * Holds the views for both modes: vipIcon belongs to the numbered view under videoRoot, and
     * vipIcon2 to the card under varietyRoot.
     */
    class VarietyViewHolder extends AdapterViewHolder{
        private View rootView;
        TextView numberText;
        private View vipIcon;
        private View vipIcon2;
        private View videoRoot , varietyRoot ;
        private ImageView coverImage;
        private TextView descText ;
        private TextView dataText;
        private View playingView ;

        public VarietyViewHolder(@NonNull View view) {
            super(view);
            rootView = view;
            videoRoot = rootView.findViewById(R.id.rl_video_root);
            vipIcon = view.findViewById(R.id.iv_vip);
            numberText = view.findViewById(R.id.tv_number);
            varietyRoot = view.findViewById(R.id.rl_variety_root);
            vipIcon2 = view.findViewById(R.id.iv_vip2);
            descText = view.findViewById(R.id.tv_des);
            coverImage = view.findViewById(R.id.iv_def);
            dataText = view.findViewById(R.id.tv_data);
            playingView = view.findViewById(R.id.tv_playing) ;
        }
    }



}
