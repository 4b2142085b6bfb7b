/*
 * Binds a numbered grid of one show's episodes in a download popup and tracks which episodes are
 * downloading. The constructor collects the show's existing downloads from DLUtils. Each bind
 * colours the playing episode, attaches a DownloadClickListener2 and picks the radio icon from
 * those downloads or from queuedIndexes. A tap travels through DownloadRunnable2 to
 * notifyDownloadOdd and the DownloadOddListener, along with a DownloadCallback that adds the row
 * to queuedIndexes on success.
 */
package com.video.lizhi.episode.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.server.entry.DownloadEPsBean;
import com.video.lizhi.utils.DLUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;

public class DownloadEpisodeAdapter extends RecyclerView.Adapter{
    private static final String TAG = "PichAdapter";
    /**
     * Number of rows; row i shows episode i + 1.
     */
    private int count;
    Context context ;
    /**
     * Zero-based row of the episode now playing, compared directly with the bound position; the
     * default -1 matches no row.
     */
    private int selected = -1 ;
    /**
     * Zero-based rows queued in this popup by a successful DownloadCallback; checked only after
     * the known downloads.
     */
    ArrayList<Integer> queuedIndexes = new ArrayList<>() ;
    private DownloadOddListener listener;
    /**
     * Downloads of this show found at construction, and their zero-based rows; neither list
     * changes afterwards.
     */
    private ArrayList<DownBean> downBeans ;
    private ArrayList<Integer> downloadIndexes ;
    private String newsId;
    View anchorView;

    public DownloadEpisodeAdapter(Context context, int count, int select , String newsId , DownloadOddListener listener, View anchorView) {
        downBeans = new ArrayList<>() ;
        downloadIndexes = new ArrayList<>() ;
        this.count = count;
        this.context = context;
        this.listener = listener;
        this.newsId = newsId;
        this.anchorView = anchorView ;
        this.selected = select ;
        LinkedList<DownBean> downLoadInfo = DLUtils.ins().getDownLoadInfo();
        for (DownBean downBean : downLoadInfo){
            // Null entries and downloads of other shows are skipped; TextUtils.equals also treats
            // two null ids as equal.
            if (downBean!=null&&TextUtils.equals(downBean.getNewsid(), newsId)){
                this.downBeans.add(downBean) ;
                // vsch holds the one-based episode number, so a download with vsch 3 adds 2 and
                // lights the row labelled 3. A non-numeric vsch makes Integer.parseInt throw
                // NumberFormatException out of the constructor.
                downloadIndexes.add(Integer.parseInt(downBean.getVsch())-1) ;
            }
        }
    }
    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        downloadViewHolder.numberText.setText(""+(position+1));
        if (position == selected) {
            AppLogger.d("下载正在播放的B---"+selected);
            downloadViewHolder.numberText.setTextColor(Color.parseColor("#557CE7"));
            downloadViewHolder.playIcon.setVisibility(View.VISIBLE) ;
        }else {
            if (AppUtils.isDarkMode(context)){
                downloadViewHolder.numberText.setTextColor(Color.parseColor("#ffffff"));
            }else {
                downloadViewHolder.numberText.setTextColor(Color.parseColor("#333333"));
            }
            downloadViewHolder.playIcon.setVisibility(View.GONE) ;
        }
        // A new listener is attached on every bind so it captures this bind's holder and position.
        downloadViewHolder.rootView.setOnClickListener(new DownloadClickListener2(this ,  downloadViewHolder , position));
        // Known downloads take priority over queuedIndexes. A row in neither list has its icon
        // hidden and cleared, which matters because holders are recycled.
        if (downloadIndexes.contains(position)) {
            // Beans are matched by one-based episode number; a status other than 0 to 3 leaves the
            // icon as the holder's previous bind set it.
            for (DownBean downBean : downBeans) {
                int i = Integer.parseInt(downBean.getVsch());
                int j = position+1;
                if (i == j) {
                    // Statuses 0-2 show the downloading icon, 3 the finished icon
                    if (downBean.getStatus() == 0 || downBean.getStatus() == 1 || downBean.getStatus() == 2) {
                        downloadViewHolder.radioIcon.setVisibility(View.VISIBLE);
                        downloadViewHolder.radioIcon.setBackgroundResource(R.drawable.dowloding_ico);
                    } else if (downBean.getStatus() == 3) {
                        downloadViewHolder.radioIcon.setVisibility(View.VISIBLE);
                        downloadViewHolder.radioIcon.setBackgroundResource(R.drawable.dowloding_ok_ico);
                    }
                }
            }
        } else if (queuedIndexes.contains(position)) {
            downloadViewHolder.radioIcon.setVisibility(View.VISIBLE);
            downloadViewHolder.radioIcon.setBackgroundResource(R.drawable.dowloding_ico);
        } else {
            downloadViewHolder.radioIcon.setVisibility(View.GONE);
            downloadViewHolder.radioIcon.setBackground(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater= LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View v=mInflater.inflate(R.layout.popup_select_item,parent,false);
        return new DownloadViewHolder(v);
    }

    public interface NumberListener{
        void onIndex(int position) ;
    }

    public interface SelectListener{
        void select(int which) ;
    }

    /**
     * With no listener the request is dropped and the callback is never called, so the row never
     * shows as queued.
     */
    void notifyDownloadOdd(DownloadStateListener callback, int position) {
        if (listener != null)
            listener.downloadOdd(callback, position);
    }

    public ArrayList<DownloadEPsBean> getEpisodes(boolean exclude, boolean excludeSelf) {
        return null;
    }

    /**
     * Receives the outcome of a request; DownloadCallback acts only on true.
     */
    public interface DownloadStateListener {
         void onStateChanged(boolean success);
    }

    /**
     * Receives the zero-based row position and the callback to report the outcome to.
     */
    public interface DownloadOddListener {
         void downloadOdd(DownloadStateListener callback, int ith);
    }

    /**
     * multiSelectIcon, radioIcon and animationView are package-private because
     * DownloadClickListener2 and DownloadCallback read them.
     */
    class DownloadViewHolder extends AdapterViewHolder{
        private View rootView;
        private TextView numberText;
        private View vipIcon;
        private View playIcon ;
        private int index = 0 ;
        View multiSelectIcon ;
        ImageView radioIcon ;
        View animationView ;
        public DownloadViewHolder(@NonNull View view) {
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
