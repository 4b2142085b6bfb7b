/*
 * Binds a RecyclerView of short-movie records into several row kinds: ad rows, playable clips with
 * title details, plain playable clips, image-only cards and hot-room cards. getItemViewType picks
 * the kind from each record, onCreateViewHolder inflates a layout for it, and onBindViewHolder
 * fills the views and attaches listener objects that hold this adapter. A single TXVodPlayer
 * passed in is shared by all rows; startPlay points it at one row's video view, and playingIndex
 * holds that row's index or -1. Ad views are kept per position in viewCache so rebinding reuses
 * them.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.TextFormatUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DetilUtils;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ad.ADShuaRecommendUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieListAdapter extends BaseRecyclerAdapter<MovieListAdapter.MovieViewHolder, ShortMovieBean.ShortMovie> {
    int listStyle = 1;
    /**
     * -1 means no row is playing; resetPlayingItem treats it as nothing to reset.
     */
    int playingIndex = -1;

    String logTag = "MovieListAdapter";

    int selectedIndex = -1;
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setListStyle(int style) {
        this.listStyle = style;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Ad views keyed by adapter position; the ad branch of onBindViewHolder re-attaches an entry
     * instead of loading another ad for that position.
     */
    private HashMap<Integer, View> viewCache = new HashMap<>();
    @Override
    public int getItemViewType(int position) {
        if (getDataList().get(position).isAD()) {
            return 120;
        } else if (getDataList().get(position).getNews_type() == -1&&!TextUtils.isEmpty(getDataList().get(position).getVideo_url())) {
            return 3;
        } else {
            if(TextUtils.isEmpty(getDataList().get(position).getNews_id())){
                return 1;
            }
            return itemStyle;
        }
    }

    Context context;
    TXVodPlayer player;
    private int itemStyle;
    String pageTag;
    int columnIndex;
    private LinearLayoutManager layoutManager;

    /**
     * notifyItemChanged runs before playingIndex is cleared so the old row is rebound, which
     * brings back its cover and hides its progress views through bindCommonViews.
     */
    public void resetPlayingItem() {
        AppLogger.e("AplayIndex="+playingIndex);
        if (playingIndex == -1) {
            return;
        }
        notifyItemChanged(playingIndex);
        playingIndex = -1;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    /**
     * The screen width is read once here, so every row is sized from the width at construction
     * time.
     */
    public MovieListAdapter(Context context, int itemStyle, ArrayList<ShortMovieBean.ShortMovie> dataList, TXVodPlayer player,String pageTag,LinearLayoutManager layoutManagerX,int columnIndex) {
        super(dataList);
        this.context = context;
        this.player = player;
        this.itemStyle = itemStyle;
        this.pageTag = pageTag;
        this.columnIndex = columnIndex;
        this.layoutManager = layoutManagerX;
        itemWidth = AppUtils.getScreenWidth();
    }
    private final int itemWidth;

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==1){
            return new MovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_yanzhi_item_shua,null));
        }else if(viewType==2){
            return new MovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_yanzhi_item_dou,null));
        }else if(viewType==120){
            return new MovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item_tv_add_top,null));
        }

        return new MovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_movie_item, null));
    }
    private final int handlerMessageId = 10001;
    Handler handler = new ControlsHideHandler(this);

    @Override
    public void onBindViewHolder(MovieViewHolder holder, final int position, ShortMovieBean.ShortMovie record) {
        if (record == null) return;
        if (getItemViewType(position) == 120) {
            ViewGroup adView = holder.adItemContainer;
            // A cached view means an ad was already placed for this position, so the container is
            // emptied and that view is moved in.
            if (viewCache.containsKey(position)) {
                AppLogger.d("免加载----"+position);
                // reuse the cached ad view for this position
                adView.removeAllViews();
                // The cached view is first detached from any container that still holds it.
                try {
                    View cachedAd = viewCache.get(position);
                    // A View can have only one parent, so addView would throw if the cached ad
                    // were still inside the container that first showed it.
                    if (cachedAd != null && cachedAd.getParent() instanceof ViewGroup) {
                        ((ViewGroup) cachedAd.getParent()).removeView(cachedAd);
                    }
                    adView.addView(cachedAd);
                } catch (Exception e) {

                }
            } else {
                // With no cached view, the recommend config picks the loader: adtype "1" and "2"
                // each call a different loader with the container, video flag, position and cache
                // map; a missing config or any other adtype leaves the container untouched.
                TvADEntry.RecommendBean item = TvADEntry.loadADInfo().getRecommend();
                if (item!= null && TextUtils.equals("1",item.getAdtype() )) {
                    AppLogger.d("ADtj----1");
                    ADShuaRecommendUtils.ins().loadRecommendGDTAd(context,  adView, item.getIsvideo(), position, viewCache);
                } else if (item!= null && TextUtils.equals("2",item.getAdtype() )) {
                    AppLogger.d("ADtj----2");
                    ADShuaRecommendUtils.ins().loadRecommendCSJAd(context, adView, item.getIsvideo(), position, viewCache);
                }
            }
        }else if(getItemViewType(position) ==2||!TextUtils.isEmpty(record.getNews_id())){
            // Type 2 uses half the screen width for the top area, e.g. 540 px on a 1080 px screen,
            // and hides the text views.
            if(getItemViewType(position) ==2){
                holder.topRel.getLayoutParams().width= itemWidth/2;
                RelativeLayout.LayoutParams param= (RelativeLayout.LayoutParams) holder.cvRoot.getLayoutParams();
                // Margins go left, top, right, bottom: even positions get 5,5,3,5 dp and odd ones
                // 2,5,5,5 dp, so an even and odd row side by side meet with a 3+2 = 5 dp gap
                // matching their 5 dp outer edges.
                if(position%2==0){
                    param.setMargins(DeviceUtil.dipToPixel(5,context),DeviceUtil.dipToPixel(5,context),
                            DeviceUtil.dipToPixel(3,context),DeviceUtil.dipToPixel(5,context));
                }else{
                    param.setMargins(DeviceUtil.dipToPixel(2,context),DeviceUtil.dipToPixel(5,context),
                            DeviceUtil.dipToPixel(5,context),DeviceUtil.dipToPixel(5,context));
                }
                holder.cvRoot.setLayoutParams(param);

                holder.title.setVisibility(View.GONE);
                holder.playNum.setVisibility(View.GONE);
                holder.duration.setVisibility(View.GONE);
                holder.desc.setVisibility(View.GONE);
            }else {
                // Full-width rows get a 16:9 video area, e.g. 1080 px wide gives 1080*9/16 = 607
                // px high after integer division.
                holder.llContainer.getLayoutParams().width= itemWidth;
                holder.topRel.getLayoutParams().width= itemWidth;
                holder.topRel.getLayoutParams().height= itemWidth*9/16;
                holder.title.setText(record.getVideo_title());
                holder.playNum.setText(record.getPlay_num()+"次播放");
                holder.playNum.setVisibility(View.VISIBLE);
                holder.duration.setText(record.getVideo_duration());
                holder.desc.setText(record.getVideo_title());
            }
            // Puts the playback controls back in their idle state, since a recycled holder may
            // still show controls from an earlier play.
            bindCommonViews(record, holder, position);
            BitmapLoader.ins().loadImage(context,record.getNews_x_img(),R.drawable.def_fanqie,  holder.avatar);
            BitmapLoader.ins().loadImage(context,record.getNews_x_img(),R.drawable.def_fanqie,  holder.smallCover);
            holder.videoName.setText(record.getNews_title());
            holder.videoName1.setText(record.getNews_title());
            holder.videoInfo1.setVisibility(View.VISIBLE);
            holder.playNowButton.setOnClickListener(new PlayNewsClickListener(this, record));
            // news_type 13 and 11 get fixed labels; other types show an episode label, the full
            // count when playlink_number equals total_count (e.g. 12 of 12) and otherwise the
            // latest episode (e.g. 8 of 12).
            if(record.getNews_type()==13){
                holder.videoInfo1.setText("综艺");
                holder.videoInfo.setText(record.getNews_cat()+"·综艺");
            }else if(record.getNews_type()==11){
                holder.videoInfo1.setText("电影");
                holder.videoInfo.setText(record.getNews_cat()+"·电影");
            }else {
                if(record.getPlaylink_number()==record.getTotal_count()){
                    holder.videoInfo.setText(record.getNews_cat()+"·全"+record.getTotal_count()+"集");
                    holder.videoInfo1.setText("全"+record.getTotal_count()+"集");
                }else {
                    holder.videoInfo.setText(record.getNews_cat()+"·更新至第"+record.getPlaylink_number()+"集");
                    holder.videoInfo1.setText("更新至第"+record.getPlaylink_number()+"集");
                }
            }
            // An empty or "0" news_id shows qiupian and hides the favorite and wanzhengban views;
            // any other id shows them and hides qiupian.
            if(TextUtils.isEmpty(record.getNews_id())||TextUtils.equals("0",record.getNews_id())){
                holder.qiupian.setVisibility(View.VISIBLE);
                holder.collectIcon.setVisibility(View.GONE);
                holder.wanzhengban.setVisibility(View.GONE);
                holder.collectText.setVisibility(View.INVISIBLE);
            }else{
                holder.qiupian.setVisibility(View.GONE);
                holder.wanzhengban.setVisibility(View.VISIBLE);
                holder.collectIcon.setVisibility(View.VISIBLE);
                holder.collectText.setVisibility(View.VISIBLE);
            }
            // Favorite state is a stored boolean under "newsid" plus the id, e.g. "newsid123",
            // read with false as default; both outcomes set icon and text, so a recycled holder
            // does not keep another row's state.
            if(!PreferenceHelper.ins().getBooleanShareData("newsid"+record.getNews_id(),false)){
                holder.collectIcon.setImageResource(R.drawable.collect_ic);
                holder.collectText.setText("收藏正片");
            }else{
                holder.collectIcon.setImageResource(R.drawable.collect_ic_select);
                holder.collectText.setText("已收藏");
            }
            // Each bind creates fresh listeners holding this position, record and holder,
            // replacing the ones set for the holder's previous row.
            holder.player.setOnClickListener(new MovieItemClickListener(this, position, record, holder));
            holder.collectText.setOnClickListener(new ProxyClickListener(this, holder));
            holder.collectIcon.setOnClickListener(new FavoriteClickListener(this, record, holder));
            holder.cover.setOnClickListener(new EmptyClickListener(this));
            holder.btmRel.setOnClickListener(new ShortMovieClickListener(this, record));
            holder.qiupian.setOnClickListener(new MovieClickListener2(this, record));
        }else if (record.getNews_type() == -1&&!TextUtils.isEmpty(getDataList().get(position).getVideo_url())) {
            holder.llContainer.getLayoutParams().width= itemWidth;
            holder.topRel.getLayoutParams().width= itemWidth;
            holder.topRel.getLayoutParams().height= itemWidth*9/16;
            holder.title.setText(record.getNews_title());
            holder.videoName.setText(record.getNews_title());
            holder.videoName1.setText(record.getNews_title());
            holder.playNum.setVisibility(View.GONE);
            holder.duration.setText(record.getVideo_duration());
            holder.desc.setText(record.getVideo_title());
            holder.videoInfo1.setVisibility(View.GONE);
            bindCommonViews(record, holder, position);
            BitmapLoader.ins().loadImage(context,record.getVideo_img(),R.drawable.def_fanqie,  holder.avatar);
            BitmapLoader.ins().loadImage(context,record.getVideo_img(),R.drawable.def_fanqie, holder.smallCover);
            holder.qiupian.setVisibility(View.GONE);
            holder.wanzhengban.setVisibility(View.VISIBLE);
            holder.collectIcon.setVisibility(View.GONE);
            holder.collectText.setVisibility(View.INVISIBLE);
            holder.btmRel.setOnClickListener(new DetilUtils.MyClickLister(context,   record.getUrl(),  record.getId()));
            holder.btmRel.addOnAttachStateChangeListener(new AdAttachListener(this,holder,record));
            holder.playNowButton.setOnClickListener(new DetilUtils.MyClickLister(context,   record.getUrl(),  record.getId()));
            holder.playNowButton.addOnAttachStateChangeListener(new ShortAdAttachListener(this,holder,record));
            holder.player.setOnClickListener(new MovieClickListener(this, holder, position, record));
        }else if (record.getNews_type() == -1&&TextUtils.isEmpty(getDataList().get(position).getVideo_url())) {
            holder.rel.getLayoutParams().width= itemWidth;
            holder.rel.getLayoutParams().height= itemWidth*9/16;
            BitmapLoader.ins().loadImage(context,record.getVideo_img(),  holder.img);
            holder.rel.findViewById(R.id.iv_live).setVisibility(View.GONE);
            holder.nsName.setText(record.getNews_title());
            holder.ivLoading.setVisibility(View.GONE);
            holder.rel.findViewById(R.id.rl_conetnt).setVisibility(View.GONE);
            holder.img.setOnClickListener(new DetilUtils.MyClickLister(context,   record.getUrl(),  record.getId()));
            holder.img.addOnAttachStateChangeListener(new VideoAdAttachListener(this,holder,record));
        } else {
            holder.rel.getLayoutParams().width= itemWidth;
            holder.rel.getLayoutParams().height= itemWidth*9/16;
            // The loading view's background is cast to AnimationDrawable, so its layout must give
            // it one; a null background just skips start.
            AnimationDrawable rocketAnimation = (AnimationDrawable) holder.ivLoading.getBackground();//获取到AnimationDrawable对象
            if(rocketAnimation!=null) {
                rocketAnimation.start(); //启动动画
            }
            BitmapLoader.ins().loadImage(context,record.getHotBean().getPhonehallposter(),  holder.img);
            holder.nsName.setText(record.getHotBean().getNickname());
            holder.nsCount.setText(TextFormatUtil.formatCount(record.getHotBean().getUsercount())+"");
            holder.rel.setOnClickListener(new HotRoomClickListener(this, record));
        }
    }

    /**
     * Resets a playable row to idle, with cover and play icons shown, progress bars and bottom
     * controls hidden and the pause icon restored, and wires its control listeners; both playable
     * branches of onBindViewHolder call it.
     */
    private void bindCommonViews(ShortMovieBean.ShortMovie record, MovieViewHolder holder, int position) {
        holder.cover.setVisibility(View.VISIBLE);
        holder.player.setVisibility(View.VISIBLE);
        holder.imPlayer.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.bottomProgressBar.setVisibility(View.GONE);
        holder.bottomLl.setVisibility(View.GONE);
        holder.bottomBar.setVisibility(View.VISIBLE);
        // Same rule as the type 2 branch above: half-width rows hide the title, every other
        // playable row shows it.
        holder.title.setVisibility(getItemViewType(position) == 2 ? View.GONE : View.VISIBLE);
        holder.pausePlay.setBackgroundResource(R.drawable.ic_vod_pause_normal);
        holder.pausePlay.setVisibility(View.GONE);
        holder.playContinueButton.setOnClickListener(new ViewClickListener(this, holder));
        holder.playNext.setOnClickListener(new ThemeNextClickListener(this, position));
        holder.pausePlay.setOnClickListener(new PlayPauseClickListener(this, holder));
        // Type 2 rows use the vertical placeholder, all others the default one.
        if(getItemViewType(position) !=2) {
            BitmapLoader.ins().loadImage(context, record.getVideo_img(), R.drawable.def_fanqie, holder.cover);
        }else{
            BitmapLoader.ins().loadImage(context, record.getVideo_img(), R.drawable.def_fanqie_v, holder.cover);
        }
        // overRel is set on every bind in both directions so a recycled holder never keeps a stale
        // overlay.
        if (record.isOver() == true) {
            holder.overRel.setVisibility(View.VISIBLE);
        } else {
            holder.overRel.setVisibility(View.GONE);
        }
        holder.imPlayer.setOnClickListener(new ForwardClickListener(this, holder));
        holder.superVodPlayerView.setOnClickListener(new ControlsToggleListener(this, holder));
        holder.seekbarProgress.setOnSeekBarChangeListener(new ProgressSeekListener(this));
    }

    /**
     * One TXVodPlayer serves every row, so this call points it at the new row's video view before
     * playback starts. The config is built fresh on each call and set before startPlay so it
     * applies to this stream; the event listener is set afterwards with this position, holder and
     * record.
     */
    final void startPlay(MovieViewHolder holder, int position, ShortMovieBean.ShortMovie record, String videoUrl) {
        player.setPlayerView(holder.superVodPlayerView);
        player.setAutoPlay(true);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        mPlayConfig.setCacheFolderPath(null);
        mPlayConfig.setProgressInterval(100);
        mPlayConfig.setTimeout(5);
        mPlayConfig.setConnectRetryCount(20);
        //UA字符串
        HashMap<String, String> headers = new HashMap<>();
        // A fixed User-Agent header is sent with every stream request.
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.75 Safari/537.36");
        mPlayConfig.setHeaders(headers);
        player.setConfig(mPlayConfig);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.enableHardwareDecode(true);
        player.startPlay(videoUrl);
        player.setVodListener(new VodPlayEventListener(this, position, holder, record));

    }

    /**
     * One holder class serves every layout; findViewById gives null for ids missing from the
     * inflated layout, so each bind branch relies on its layout holding the views it touches.
     */
    public static class MovieViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        public final RelativeLayout adItemContainer;
        final ProgressBar progressBar;
        final ImageView cover;
        final RelativeLayout bottomBar;
        final ImageView player;
        final ImageView imPlayer;
        final RelativeLayout overRel;
        final LinearLayout bottomLl;
        final TextView tvDuration;
        private final TXCloudVideoView superVodPlayerView;

        private final TextView playContinueButton;
        final TextView tvCurrent;
        final SeekBar seekbarProgress;
        final ProgressBar bottomProgressBar;
        final ImageView pausePlay;
        final TextView title;
        private final TextView videoName;
        private final TextView videoName1;
        private final TextView playNum;
        private final TextView videoInfo;
        private final TextView videoInfo1;
        private final RelativeLayout topRel;
        private final TextView playNowButton;
        private final RelativeLayout btmRel;
        private final TextView qiupian;
        private final ImageView avatar;
        private final ImageView smallCover;
        private final TextView desc;
        public final RelativeLayout rel;
        private final TextView nsName;
        private final TextView nsCount;
        private final CardView card;
        private final LinearLayout llContainer;
        private final TextView duration;
        private final TextView playNext;
        private final ImageView img;
        private final ImageView ivLoading;
        private final View cvRoot;
        final TextView collectText;
        final ImageView collectIcon;
        private final View wanzhengban;
        public int position = 0;

        public MovieViewHolder(View itemView) {
            super(itemView);
            rel = itemView.findViewById(R.id.rel);
            nsName = itemView.findViewById(R.id.ns_name);
            nsCount = itemView.findViewById(R.id.ns_count);
            card = itemView.findViewById(R.id.card);
            img = itemView.findViewById(R.id.img);
            ivLoading = itemView.findViewById(R.id.iv_loading);

            adItemContainer = itemView.findViewById(R.id.rl_ad_item);
            cvRoot = itemView.findViewById(R.id.cv_root);
            llContainer = itemView.findViewById(R.id.ll);
            btmRel = itemView.findViewById(R.id.btm_rel);
            videoName1 = itemView.findViewById(R.id.videoname1);
            videoName = itemView.findViewById(R.id.videoname);
            videoInfo = itemView.findViewById(R.id.video_info);
            videoInfo1 = itemView.findViewById(R.id.video_info1);
            desc = itemView.findViewById(R.id.desc);
            avatar = itemView.findViewById(R.id.iv_avatar);
            playNext = itemView.findViewById(R.id.play_next);

            qiupian = itemView.findViewById(R.id.qiupian);
            wanzhengban = itemView.findViewById(R.id.wanzhengban);
            collectIcon = itemView.findViewById(R.id.shoucang);
            smallCover = itemView.findViewById(R.id.small_cover);
            playNowButton = itemView.findViewById(R.id.lijibofang);
            collectText = itemView.findViewById(R.id.shoucangzhengpian);
            playContinueButton = itemView.findViewById(R.id.play_jixu);
            progressBar = itemView.findViewById(R.id.progressbar);
            bottomBar = itemView.findViewById(R.id.bottom);
            duration = itemView.findViewById(R.id.duration);
            cover = itemView.findViewById(R.id.cover);
            pausePlay = itemView.findViewById(R.id.pause_play);
            title = itemView.findViewById(R.id.title);
            player = itemView.findViewById(R.id.player);
            imPlayer = itemView.findViewById(R.id.im_player);
            overRel = itemView.findViewById(R.id.over_rel);
            bottomLl = itemView.findViewById(R.id.bottom_ll);
            playNum = itemView.findViewById(R.id.playnum);
            topRel = itemView.findViewById(R.id.top_rel);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvCurrent = itemView.findViewById(R.id.tv_current);
            seekbarProgress = itemView.findViewById(R.id.seekbar_progress);
            bottomProgressBar = itemView.findViewById(R.id.bottom_progressbar);
            superVodPlayerView = itemView.findViewById(R.id.superVodPlayerView);
        }
    }
}
