/*
 * Shows a full-screen vertical feed of short videos that settles on one page per swipe and plays
 * through one TXVodPlayer instance. initView reads the list and the start position from the
 * intent, builds the adapter over that list and attaches the snap helper. addListener then hooks
 * up the scroll listener and the player's event listener, and posts PLAYINIT to the handler.
 * MovieAdapter marks at most one row as loading and one as selected, and each rebind shows or
 * hides that row's cover, spinner and seek bar to match. The lifecycle methods pause, resume and
 * finally stop the player.
 */
package com.video.lizhi.future.video.activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.TextFormatUtil;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.AnimatorUtis;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.List;

public class Page2Activity extends BaseActivity {
    /**
     * Created in initView before addListener runs, because addListener registers the player's
     * event listener; stopped in onDestroy.
     */
    TXVodPlayer txVodPlayer;
    /**
     * The seek bar of the row last bound as selected. onBindViewHolder reassigns it, so it is null
     * until a selected row has been bound.
     */
    SeekBar seekbar_progress;
    MovieAdapter videoAdapter;
    RecyclerView rvPage2;
    private View iv_back;
    PagerSnapHelper snapHelper;
    /**
     * The page that selectCurrent marks as selected; starts at 0, the first page.
     */
    int currentPosition = 0;
    /**
     * Posted by addListener 50 ms after setup and handled by Page2Handler.
     */
    private final int PLAYINIT = 101;
    private final int VISIBLE_TL = 102;
    LinearLayoutManager layoutManager;
    List<ShortMovieBean.ShortMovie> listdetail;
    int KeyPosition;
    String play_url = "";
    int pager;
    /**
     * Built with the field initializers, so it exists before initView calls addListener.
     */
    Handler handler = new Page2Handler(this);

    /**
     * Needs rvPage2 and txVodPlayer, so it must run after initView has set both. The delay means
     * PLAYINIT is handled later, not while initView is still running.
     */
    private void addListener() {
        onScrollListener = new PageScrollListener(this);
        rvPage2.addOnScrollListener(onScrollListener);
        txVodPlayer.setVodListener(new PlayEventListener(this));
        handler.sendEmptyMessageDelayed(PLAYINIT, 50);
    }

    interface PageCallback {
        void onPageUp();

        void onPageDown();
    }

    @Override
    public void initView() {
        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        // Keeps the display from sleeping while this window is showing.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setSwipeBackEnable(false);
        // Extras: "data" is the page list handed to the adapter as is; "position" defaults to 0
        // and "pager" to 1 when absent.
        listdetail = (List<ShortMovieBean.ShortMovie>) getIntent().getSerializableExtra("data");
        KeyPosition = getIntent().getIntExtra("position", 0);
        pager = getIntent().getIntExtra("pager", 1);
        rvPage2 = findViewById(R.id.rv_page2);
        iv_back = findViewById(R.id.iv_back);
        // PagerSnapHelper settles each fling on a single item, so one page fills the screen at a
        // time.
        snapHelper = new PagerSnapHelper(); // 创建
        snapHelper.attachToRecyclerView(rvPage2); // 绑定
        View rl_hit = findViewById(R.id.rl_hit);
        // The hint overlay is made visible only while this preference flag is false, its default;
        // when the flag is true the overlay keeps its layout visibility.
        if (!PreferenceHelper.ins().getBooleanShareData("user_srcoll_hit_page2", false))
            rl_hit.setVisibility(View.VISIBLE);
        rl_hit.setOnClickListener(new HintDismissListener(this, rl_hit));
        txVodPlayer = new TXVodPlayer(this);
        videoAdapter = new MovieAdapter(listdetail);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvPage2.setLayoutManager(layoutManager);
        rvPage2.setAdapter(videoAdapter);
        txVodPlayer.setRenderMode(1);
        iv_back.setOnClickListener(new Page2BackListener(this));
        addListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_page2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        txVodPlayer.stopPlay(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused in onPause and resumed in onResume.
        txVodPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        txVodPlayer.resume();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        txVodPlayer.resume();
    }

    /**
     * Binds each ShortMovie to a full-screen row. selectedPosition and loadingPosition decide what
     * each row shows, and every setter calls notifyDataSetChanged, so all rows rebind and the
     * previously marked row drops its state.
     */
    class MovieAdapter extends com.nextjoy.library.widget.recycle.BaseRecyclerAdapter<MovieViewHolder, ShortMovieBean.ShortMovie> {

        /**
         * -1 matches no adapter position, so no row is selected or loading until a setter runs.
         */
        private int selectedPosition = -1;
        private int loadingPosition = -1;

        public void selectCurrent() {
            selectedPosition = currentPosition;
            notifyDataSetChanged();
        }

        /**
         * Marks row pos as loading; the rebind shows that row's spinner and hides the spinner on
         * every other row.
         */
        public void startLoading(int pos) {
            AppLogger.d("正在加载条数111--" + currentPosition);
            loadingPosition = pos;
            notifyDataSetChanged();
        }

        /** The feed page; the rows' listeners reach it through the adapter. */
        final Page2Activity activity = Page2Activity.this;

        /**
         * Selects the page at position (the one snapped to) as the playing one; like
         * selectCurrent, the full rebind lets the old page restore its cover.
         */
        public void setPlayPosition(int position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }

        public MovieAdapter(List<ShortMovieBean.ShortMovie> list) {
            super(list);
        }

        @Override
        public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MovieViewHolder(LayoutInflater.from(Page2Activity.this).inflate(R.layout.item_page2, parent, false));
        }


        @Override
        public void onBindViewHolder(MovieViewHolder holder, int position, ShortMovieBean.ShortMovie data) {
            // Items with an empty news_title are hidden, with no images or listeners bound.
            if (TextUtils.isEmpty(data.getNews_title())) {
                holder.root.setVisibility(View.GONE);
                return;
            }
            holder.root.setVisibility(View.VISIBLE);
            BitmapLoader.ins().loadImage(Page2Activity.this, data.getVideo_img(), holder.coverImage);
            // Loading row: fade out the play button if it is showing, then start the spinner.
            // loadingView's background must be an AnimationDrawable, or this cast fails.
            if (loadingPosition == position) {
                if (holder.playButton.getVisibility() == View.VISIBLE) {
                    AnimatorUtis.showAlphaColor(holder.playButton, false);
                }
                holder.loadingView.setVisibility(View.VISIBLE);
                AnimationDrawable animation = (AnimationDrawable) holder.loadingView.getBackground();
                animation.start();
            } else {
                holder.loadingView.setVisibility(View.GONE);
            }
            // Selected row: its seek bar becomes the activity's seekbar_progress, and its cover
            // fades from opaque to clear over 500 ms. This check runs after the loading one, so
            // the spinner ends hidden even when a row is both loading and selected.
            if (selectedPosition == position) {
                if (holder.playButton.getVisibility() == View.VISIBLE) {
                    AnimatorUtis.showAlphaColor(holder.playButton, false);
                }
                seekbar_progress = holder.seekBar;
                AnimatorUtis.showAlphaAnimation(holder.coverRoot, 1f, 0f, 500);
                holder.loadingView.setVisibility(View.GONE);
            } else {
                // Holders are reused for other positions, so any row that is not selected shows
                // its cover again.
                holder.coverRoot.setVisibility(View.VISIBLE);
            }
            holder.videoView.setOnClickListener(new PlayToggleClickListener(this, holder));
            // Like state is kept per item in preferences under "newsid" plus news_id; the default
            // false means not liked.
            if (!PreferenceHelper.ins().getBooleanShareData("newsid" + data.getNews_id(), false)) {
                holder.likeIcon.setImageResource(R.drawable.dianzan_dou_ico);
            } else {
                holder.likeIcon.setImageResource(R.drawable.dianzan_dou_select_ico);
            }
            if (!PreferenceHelper.ins().getBooleanShareData("newsid" + data.getNews_id(), false)) {
                // The count is derived rather than read from the data: (position % 3 + 1) × title
                // length × 55 + (position % 500) × position, plus 1 when liked. For example,
                // position 4 with a 10-character title gives 2 × 10 × 55 + 4 × 4 = 1116, or 1117
                // when liked. getVideo_title() must be non-null.
                holder.likeCount.setText(TextFormatUtil.formatCount((position % 3 + 1) * data.getVideo_title().length() * 55 + (position % 500 * position)));
            } else {
                holder.likeCount.setText(TextFormatUtil.formatCount((position % 3 + 1) * data.getVideo_title().length() * 55 + 1 + (position % 500 * position)));
            }
            // New listeners are made on each bind with the current data, holder and position, so
            // they act on what this row now shows.
            holder.likeLayout.setOnClickListener(new FavoriteClickListener(this, data, holder, position));
            holder.contentText.setText(data.getVideo_title());
            holder.titleText.setText(data.getNews_title());
            holder.videoInfo.setText(data.getNews_cat());
            BitmapLoader.ins().loadImage(Page2Activity.this, data.getVideo_img(), holder.avatarImage);
            holder.finishedBanner.setOnClickListener(new MovieClickListener(this, data));
            holder.shareView.setOnClickListener(new ShortMovieShareListener(this, data));
            holder.contentText.setOnTouchListener(new ProgressTouchListener(this, holder));
            holder.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, holder));

        }

    }

    /**
     * Looks up every view of an item_page2 row once, when the holder is created, so binding does
     * no lookups; root is the whole row, hidden for items without a title.
     */
    public class MovieViewHolder extends com.nextjoy.library.widget.recycle.BaseRecyclerAdapter.BaseViewHolder {
        private ImageView coverImage;
        TXCloudVideoView videoView;
        ImageView likeIcon;
        TextView likeCount;
        private View rootLayout;
        private View loadingView;
        private View bmLayout, shareView, coverRoot;
        SeekBar seekBar;
        View playButton;
        private View likeLayout;
        private TextView titleText, videoInfo, contentText;
        private ImageView avatarImage;
        private View finishedBanner;
        public View root;

        public MovieViewHolder(View inflate) {
            super(inflate);
            root = inflate;
            videoView = inflate.findViewById(R.id.superVodPlayerView);
            coverImage = inflate.findViewById(R.id.iv_cover);
            rootLayout = inflate.findViewById(R.id.rl_root);
            loadingView = inflate.findViewById(R.id.iv_loding);
            bmLayout = inflate.findViewById(R.id.bm_rl);
            videoInfo = inflate.findViewById(R.id.video_info);
            shareView = inflate.findViewById(R.id.iv_zhuanfa);
            coverRoot = inflate.findViewById(R.id.iv_cover_root);
            seekBar = inflate.findViewById(R.id.seekbar_progress);
            playButton = inflate.findViewById(R.id.iv_play);
            likeLayout = inflate.findViewById(R.id.ll_xin);
            contentText = inflate.findViewById(R.id.tv_content);
            avatarImage = inflate.findViewById(R.id.iv_avatar);
            titleText = inflate.findViewById(R.id.videoname);
            finishedBanner = inflate.findViewById(R.id.wanzhengban);
            likeIcon = inflate.findViewById(R.id.iv_xin);
            likeCount = inflate.findViewById(R.id.tv_xin_num);
        }
    }


    /**
     * Assigned in addListener and null before it runs.
     */
    private RecyclerView.OnScrollListener onScrollListener;

}
