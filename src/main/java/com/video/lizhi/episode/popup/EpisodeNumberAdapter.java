/*
 * Binds one show's episode titles as a selectable list in a popup and marks episodes that are
 * downloading, finished or picked. The constructor gathers the show's downloads from DLUtils. Each
 * bind colours the playing row, attaches a DownloadClickListener and sets the radio icon from
 * those downloads or from selectedIndexes. Requests leave through notifyDownloadOdd to the
 * DownloadEpisodeAdapter.DownloadOddListener it was given.
 */
package com.video.lizhi.episode.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.server.entry.DownloadEPsBean;
import com.video.lizhi.utils.DLUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;

public class EpisodeNumberAdapter extends RecyclerView.Adapter{
    private static final String TAG = "PichAdapter";
    Context context ;
    private int selected = -1 ;
    /**
     * Zero-based rows that show the downloading icon when no known download covers them.
     */
    ArrayList<Integer> selectedIndexes = new ArrayList<>() ;
    private DownloadEpisodeAdapter.DownloadOddListener listener;
    private ArrayList<DownBean> downBeans ;
    private ArrayList<Integer> downloadIndexes ;
    private String newsId;
    View anchorView;

    /**
     * Row labels; their count is the item count, and row i shows titles.get(i).
     */
    ArrayList<String> titles ;

    public EpisodeNumberAdapter(Context context, ArrayList<String> titles, int select , String newsId , DownloadEpisodeAdapter.DownloadOddListener listener, View anchorView) {
        downBeans = new ArrayList<>() ;
        downloadIndexes = new ArrayList<>() ;
        this.titles = titles ;
        this.context = context;
        this.listener = listener;
        this.newsId = newsId;
        this.anchorView = anchorView ;
        this.selected = select ;
        LinkedList<DownBean> downLoadInfo = DLUtils.ins().getDownLoadInfo();
        for (DownBean downBean : downLoadInfo){
            // Entries are not null-checked here, so a null entry or a null news id throws
            // NullPointerException.
            if (downBean.getNewsid().equals(newsId)){
                this.downBeans.add(downBean) ;
                // vsch is the one-based episode number, so vsch 5 marks row 4; a non-numeric value
                // throws NumberFormatException.
                downloadIndexes.add(Integer.parseInt(downBean.getVsch())-1) ;
            }
        }
    }
    @Override
    public int getItemCount() {
        // The row count follows the title list, while download icons match rows by one-based
        // episode number, so titles have to be in episode order for the icons to land on the right
        // rows.
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NumberViewHolder numberViewHolder = (NumberViewHolder) holder;
        // String concatenation turns a null title into the text null.
        numberViewHolder.numberText.setText(""+titles.get(position));
        // selected is a zero-based row index; -1 highlights nothing.
        if (position == selected) {
            numberViewHolder.numberText.setTextColor(Color.parseColor("#557CE7"));
            numberViewHolder.playIcon.setVisibility(View.VISIBLE) ;
        }else {
            if (AppUtils.isDarkMode(context)){
                numberViewHolder.numberText.setTextColor(Color.parseColor("#ffffff"));
            }else {
                numberViewHolder.numberText.setTextColor(Color.parseColor("#333333"));
            }
            numberViewHolder.playIcon.setVisibility(View.GONE) ;
        }
        // A fresh DownloadClickListener on each bind captures this holder and position.
        numberViewHolder.rootView.setOnClickListener(new DownloadClickListener(this ,  numberViewHolder , position));
        // Known downloads win over selectedIndexes. Rows in neither list get the icon hidden and
        // cleared, so a recycled holder does not keep an old icon.
        if (downloadIndexes.contains(position)) {
            for (DownBean downBean : downBeans) {
                // Statuses outside 0 to 3 leave the icon as the holder's previous bind left it.
                if (Integer.parseInt(downBean.getVsch()) == position + 1) {
                    // Statuses 0-2 show the downloading icon, 3 the finished icon
                    if (downBean.getStatus() == 0 || downBean.getStatus() == 1 || downBean.getStatus() == 2) {
                        numberViewHolder.radioIcon.setVisibility(View.VISIBLE);
                        numberViewHolder.radioIcon.setBackgroundResource(R.drawable.dowloding_ico);
                    } else if (downBean.getStatus() == 3) {
                        numberViewHolder.radioIcon.setVisibility(View.VISIBLE);
                        numberViewHolder.radioIcon.setBackgroundResource(R.drawable.dowloding_ok_ico);
                    }
                }
            }
        } else if (selectedIndexes.contains(position)) {
            numberViewHolder.radioIcon.setVisibility(View.VISIBLE);
            numberViewHolder.radioIcon.setBackgroundResource(R.drawable.dowloding_ico);
        } else {
            numberViewHolder.radioIcon.setVisibility(View.GONE);
            numberViewHolder.radioIcon.setBackground(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater= LayoutInflater.from(context);
        // Uses popup_var_select_item rather than the numbered grid's layout; attachToRoot is false
        // because RecyclerView attaches the view.
        View v=mInflater.inflate(R.layout.popup_var_select_item,parent,false);
        return new NumberViewHolder(v);
    }

    public interface NumberListener{
        void onIndex(int position) ;
    }

    public interface SelectListener{
        void select(int which) ;
    }

    /**
     * Drops the request when no listener was given, so the callback never runs.
     */
    void notifyDownloadOdd(DownloadEpisodeAdapter.DownloadStateListener callback, int position) {
        if (listener != null)
            listener.downloadOdd(callback, position);
    }

    public ArrayList<DownloadEPsBean> getEpisodes(boolean exclude, boolean excludeSelf) {
        return null;
    }


    /**
     * multiSelectIcon, radioIcon and animationView are package-private so code outside the adapter
     * can reach them.
     */
    class NumberViewHolder extends AdapterViewHolder{
        private View rootView;
        private TextView numberText;
        private View vipIcon;
        private View playIcon ;
        private int index = 0 ;
        View multiSelectIcon ;
        ImageView radioIcon ;
        View animationView ;
        public NumberViewHolder(@NonNull View view) {
            super(view);
            rootView = view;
            numberText = view.findViewById(R.id.tv_number);
            playIcon = view.findViewById(R.id.iv_play_ico) ;
            multiSelectIcon = view.findViewById(R.id.iv_multiple_choice) ;
            radioIcon = view.findViewById(R.id.iv_radio) ;
            animationView = view.findViewById(R.id.iv_animation) ;
            vipIcon = view.findViewById(R.id.iv_vip);
        }
    }



}
