/*
 * Plays a live TV channel in a player sized to 16:9 of the screen width, above a two-page pager
 * that holds a program page (TvLiveFragment) and a channel-switch page (TvLiveFragment2). initView
 * reads the intent extras, binds the views and registers the player and controller callbacks, and
 * initData then builds both fragments and loads the program list for the current vid. Player
 * errors and missing qualities post VIEW_PLAY_GO_NEWXT to myHandler, while "next" and console
 * actions call back into liveFragmentShowRoot. loadAD pauses the player and reads the ad config;
 * adError or the close button ends the ad through handler messages. Lifecycle methods pass pause
 * and resume on to the player and reapply the full-screen system UI while the player is in mode 2.
 */
package com.video.lizhi.future.video.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.meituan.android.walle.WalleChannelReader
import com.nextjoy.library.log.AppLogger
import com.nextjoy.library.core.event.EventListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.tencent.liteav.demo.play.SuperPlayerModel
import com.tencent.liteav.demo.play.SuperPlayerView
import com.tencent.liteav.demo.play.view.TCVideoQulity
import com.video.lizhi.AppUtils
import com.video.lizhi.GameVideoApplication
import com.video.lizhi.R
import com.video.lizhi.home.feed.TvLiveFragment
import com.video.lizhi.home.feed.TvLiveFragment2
import com.video.lizhi.server.entry.FlvcdDefInfo
import com.video.lizhi.server.entry.TVPlayLinkItemBean
import com.video.lizhi.server.entry.TvADEntry
import com.video.lizhi.server.entry.TvLiveBean
import com.video.lizhi.utils.BaseActivity
import com.video.lizhi.utils.DeviceUtil
import com.video.lizhi.utils.EvtRunManager
import com.video.lizhi.utils.PreferenceHelper
import com.video.lizhi.utils.ToastUtil
import com.video.lizhi.utils.Utils
import com.video.lizhi.utils.ad.ADUserCenterUtils
import com.video.lizhi.utils.adapter.TabAdapter
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView
import org.json.JSONException
import org.json.JSONObject

class TVLiveActivity : BaseActivity(), View.OnClickListener {
    internal var schedule: Int = 0
    internal var pg_tv_view: ViewPager? = null
    internal var rl_video_root: View? = null
    internal var liveFragmentShowRoot: TvLiveFragment? = null
    private var tabAdapter: TabAdapter? = null
    private var newInstance: TvLiveFragment2? = null
    private var tv_particulars: TextView? = null
    private var tv_exchange: TextView? = null
    internal var superVodPlayerView: MySuperPlayerView? = null
    /**
     * Ad and playback state shared by the callbacks below; adTimer starts at 5 and skipAdDuration
     * at 0 until loadAD overwrites them from the player ad config.
     */
    internal var videoAdDuration = 0
    internal var seekTo = 0
    internal var formatList: FlvcdDefInfo? = null
    private var fromJson: TvLiveBean? = null
    internal var cpid = ""
    internal var vid = ""
    internal var play_url = ""
    internal var adTimer = 5
    internal var skipAdDuration = 0
    /**
     * Nullable, but onKeyDown unwraps it with !!, so it must never be set to null.
     */
    internal var isLatching: Boolean? = false
    internal var defName = "超清"
    internal var format = ""
    internal var isAdShowing = false
    internal var isProjetionPlay = false
    internal var Iscollect: String? = ""
    internal var myposition: Int = 0
    /**
     * Message codes for myHandler; each must stay distinct, because removeMessages and
     * sendEmptyMessage match on the code alone.
     */
    internal val VIEW_PLAY_HIDE_BAR = 18003
    internal val VIEW_PLAY_ISACROSS_HIDE_BAR = 18004
    internal val VIEW_PLAY_GO_NEWXT = 18005
    internal val VIEW_PLAY_SHOW_CONSOLE = 18006
    private val SELECT_VIDEO_POSITION = 18007
    internal val AD_DISSMISS = 1887
    private val LODING_END = 1701
    private val SHOW_HIT = 1702
    internal val AD_TIMER = 1101
    internal val AD_ERROR = 1102
    internal val AD_TIMER_VIDEO = 1103
    internal val AD_TIMER_VIDEO_DURATION = 1104
    internal val SKIP_TIMER_VIDEO_DURATION = 1105
    //加载广告
    internal val LOAD_AD = 1180
    internal var AD_timer: TextView? = null
    private var nativeUnifiedADData: NativeUnifiedADData? = null
    private var isAdDestory = false

    companion object {

        /**
         * The extra keys here must match the ones initView reads; context is unwrapped with !!, so
         * a null context throws.
         */
        fun start(context: Context?, vid: String?, cpid: String?, Iscollect: String?, position: Int?) {
            val intent = Intent(context, TVLiveActivity::class.java)
            intent.putExtra("vid", vid)
            intent.putExtra("Iscollect", Iscollect)
            intent.putExtra("cpid", cpid)
            intent.putExtra("position", position)
            context!!.startActivity(intent)
        }
    }

    internal var isAdTimer = false

    //加载广告
    internal fun loadAD() {
        isAdShowing = true
        myHandler.removeMessages(AD_TIMER)
        AppLogger.d("测试remove", "remove4")
        myHandler.removeMessages(AD_TIMER_VIDEO)
        myHandler.removeMessages(AD_TIMER_VIDEO_DURATION)
        myHandler.removeMessages(SKIP_TIMER_VIDEO_DURATION)
        AD_timer!!.visibility = View.GONE
        findViewById<FrameLayout>(R.id.rl_Ad_video)!!.visibility = View.INVISIBLE
        superVodPlayerView!!.onPause()
        //处理自有广告.
        val fromJson1 = TvADEntry.loadADInfo()
        val user1 = fromJson1.user
        if (user1 != null && TextUtils.equals("1", user1.adtype))
            ADUserCenterUtils.ins().loadUserGDTAD(this, liveFragmentShowRoot!!.getAdContainer())
        else if (user1 != null && TextUtils.equals("2", user1.adtype))
            ADUserCenterUtils.ins().loadUserCSJAD(this, liveFragmentShowRoot!!.getAdContainer())
        //处理播放器广告
        val fromJson = TvADEntry.loadADInfo()
        val playerBean = fromJson.player
        val _id2: String
        // With no player ad config the ad ends at once through adError; otherwise a positive
        // show_time sets the timing, e.g. show_time 8 and skip_time 3 give adTimer 8 and
        // skipAdDuration 3, while show_time 0 falls back to 5 and 0.
        if (playerBean == null || playerBean.hd == null) {
            adError()
        } else {
            if (playerBean.show_time > 0) {
                adTimer = playerBean.show_time
                skipAdDuration = playerBean.skip_time
            } else {
                adTimer = 5
                skipAdDuration = 0
            }
            findViewById<TextView>(R.id.close_ad)!!.visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.rl_Ad_video)!!.removeAllViews()
            findViewById<FrameLayout>(R.id.rl_Ad_video)!!.removeAllViewsInLayout()
            // adtype picks the c_ or g_ id set, and isvideo "1" picks the video id over the image
            // id; any other adtype picks neither and leaves isAdTimer unchanged.
            if (TextUtils.equals("2", playerBean.adtype)) {
                _id2 = if (TextUtils.equals(playerBean.isvideo, "1")) {
                    playerBean.hd.c_videoid
                } else {
                    playerBean.hd.c_imgid
                }
                isAdTimer = true
                isAdDestory = false
            } else if (TextUtils.equals("1", playerBean.adtype)) {
                _id2 = if (TextUtils.equals(playerBean.isvideo, "1")) {
                    playerBean.hd.g_videoid
                } else {
                    playerBean.hd.g_imgid
                }
                AppLogger.d("测试remove", "true")
                isAdTimer = true
                isAdDestory = false
            }
        }

    }

    internal fun setFeedBackInfo(){
        try {
            val js = JSONObject()
            // The channel comes from WalleChannelReader and falls back to DeviceUtil when that
            // channel is empty.
            if (TextUtils.isEmpty(WalleChannelReader.getChannel( AppUtils.getApplication()))){
                js.put("channel", DeviceUtil.getChannelName(AppUtils.getApplication(), "4"))
            }else{
                js.put("channel", WalleChannelReader.getChannel( AppUtils.getApplication()))
            }
            js.put("Vid", vid)
            js.put("os",  1)
            js.put("city", PreferenceHelper.ins().getStringShareData("city_sort", "-1"))

        } catch ( e: JSONException) {
            e.printStackTrace()
        }
    }

    //广告完全错误.请再播放
    fun adError() {
        isAdShowing = false
        myHandler.removeMessages(AD_ERROR)
        myHandler.removeMessages(AD_TIMER)
        myHandler.removeMessages(AD_TIMER_VIDEO)
        myHandler.removeMessages(AD_TIMER_VIDEO_DURATION)
        myHandler.removeMessages(SKIP_TIMER_VIDEO_DURATION)
        myHandler.sendEmptyMessage(AD_ERROR)
    }


    /**
     * Handed to TvLiveFragment in initData, so the fragment and this activity post to the same
     * handler.
     */
    internal var myHandler: Handler = TvLiveHandler(this)

    /**
     * Builds the quality list with empty URLs from defList.defs and starts playback before
     * attaching the list, marking selectPosition as the current entry.
     */
    fun goflvcdPlay(superPlayerModelV3: SuperPlayerModel, defList: FlvcdDefInfo) {
        defList.def
        val selectPosition = defList.selectPosition
        val list = ArrayList<TCVideoQulity>()
        for (s in defList.defs) {
            val item = Utils.selectDef(s)
            val qulity = TCVideoQulity()
            qulity.name = item.def_rate
            qulity.title = item.def_name
            qulity.url = ""
            list.add(qulity)
        }
        superVodPlayerView!!.playWithMode(superPlayerModelV3, 0, 0, 0, false)
        superVodPlayerView!!.setVideoQualityList(list, selectPosition, false)
    }

    /**
     * SDK 12 to 18 only hides the navigation bar, SDK 19 and above also goes full screen with
     * sticky immersive mode, and SDK 11 or lower changes nothing; exceptions are swallowed.
     */
    fun hideNavigationBar() {
        try {
            val uiOptions: Int
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                window.decorView.systemUiVisibility = uiOptions
                window.decorView.setBackgroundColor(Color.parseColor("#000000"))
            } else if (Build.VERSION.SDK_INT >= 19) {

                uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                window.decorView.systemUiVisibility = uiOptions
                window.decorView.setBackgroundColor(Color.parseColor("#000000"))
            }

        } catch (e: Exception) {
        }
    }

    //换台列表点击回调
    val clickCall = object : TvLiveFragment2.TvLiveCallback by TvLiveChannelListener(this) {
        fun clickListener(view: View) {
            when (view.id) {
                R.id.tv_exchange -> {
                    setTileColor(1)
                }
                R.id.tv_particulars -> {
                    setTileColor(0)
                }
            }
        }

        // Shows the player again and reloads the program list for the chosen vid, then returns to
        // the program tab.
        fun clickItemlistener(vid: String) {
            superVodPlayerView!!.visibility = View.VISIBLE
            liveFragmentShowRoot!!.loadProgramList(vid)
            setTileColor(0)
        }
    }

    //清晰度选择回调
    val dataCall = object : TvLiveFragment.TvPlayerListener by FlvcdUrlCallback(this) {
        fun getCarnmerdataoVideoQulity(data: FlvcdDefInfo): TVPlayLinkItemBean? {
            // The saved quality defaults to defName; it is also stored in Utils.pressTvName before
            // getqlurl reads it.
            val youdeDefName = PreferenceHelper.ins().getStringShareData("youdeDefName", defName)
            Utils.pressTvName = youdeDefName
            // An empty or null file_list yields null without a toast or a channel skip.
            return if (data.file_list.isNullOrEmpty()) {
                null
            } else {
                val hashMaps = Utils.getqlurl(data, Utils.pressTvName, format, defName)

                val map = TVPlayLinkItemBean()
                if (hashMaps.containsKey(youdeDefName)) {
                    map.url = hashMaps[youdeDefName]!!.url
                    map.namr = hashMaps[youdeDefName]!!.namr
                    map
                } else {
                    //用户选择的清晰度不存在时提示并切到下一个
                    ToastUtil.showToast("网络资源连接失败")
                    // Removing the pending message first keeps repeated failures from stacking up
                    // several skips; the skip runs after 10 ms.
                    myHandler.removeMessages(VIEW_PLAY_GO_NEWXT)
                    myHandler.sendEmptyMessageDelayed(VIEW_PLAY_GO_NEWXT, 10)
                    null
                }
            }
        }
    }


    internal var eventListener: EventListener = object : EventListener {
        override fun onEvent(event: Int, arg1: Int, arg2: Int, obj: Any?) {
            // The cast allows null, but the PROJECTION_TEXTSIZE_TV branch unwraps args with !!, so
            // that event must carry a Bundle.
            val args = obj as Bundle?
            when (event) {
                EvtRunManager.PROJECTION_TEXTSIZE_TV -> {
                    (AppUtils.getApplication() as GameVideoApplication).textSize = args!!.getInt(EvtRunManager.PROJECTION_VALID!!)
                }
            }
        }
    }

    /**
     * Expects initView to have set tabAdapter, pg_tv_view, vid and cpid already, or the !! calls
     * throw; the program fragment is added first so that setTileColor can rely on page 0 being the
     * program page and page 1 the channel switcher.
     */
    override fun initData() {
        super.initData()

        liveFragmentShowRoot = TvLiveFragment(dataCall, superVodPlayerView, Iscollect, myHandler)
        newInstance = TvLiveFragment2.newInstanceWithParent(vid,cpid)
        newInstance!!.setCallback(clickCall)
        tabAdapter!!.addFragment(liveFragmentShowRoot, "主页")
        tabAdapter!!.addFragment(newInstance, "换台")
        pg_tv_view!!.adapter = tabAdapter
        tabAdapter!!.notifyDataSetChanged()
        liveFragmentShowRoot!!.loadProgramList(vid)
    }

    override fun initView() {
        super.initView()


        setSwipeBackEnable(false)
        EvtRunManager.startEvent(eventListener)
        // position defaults to 0 when the extra is missing, and Iscollect may be null; extras
        // itself must exist.
        myposition= intent.extras!!.getInt("position")
        vid = intent.extras!!.getString("vid", "")
        cpid = intent.extras!!.getString("cpid", "")
        Iscollect = intent.extras!!.getString("Iscollect")
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        rl_video_root= findViewById(R.id.rl_video_root)
        // Integer 16:9 height from the screen width, e.g. 1080 gives 9720 / 16 = 607.
        rl_video_root!!.layoutParams.height = AppUtils.getScreenWidth() * 9 / 16
        tv_particulars = findViewById<TextView>(R.id.tv_particulars)
        tv_exchange = findViewById<TextView>(R.id.tv_exchange)
        AD_timer = findViewById(R.id.timer)
        AD_timer!!.setOnClickListener(this)
        findViewById<TextView>(R.id.close_ad)!!.setOnClickListener(this)
        superVodPlayerView = findViewById(R.id.superVodPlayerView)
        superVodPlayerView!!.setMyTCVodControllerLargeCallback(vodCall)
        //视频播放回调
        superVodPlayerView!!.setSuperPlayEvt(playCall)
        pg_tv_view = findViewById<ViewPager>(R.id.pg_tv_view)
        tabAdapter = TabAdapter(supportFragmentManager)

        tv_particulars!!.setOnClickListener(this)
        tv_exchange!!.setOnClickListener(this)
    }

    //退出投屏并恢复播放
    fun objectionPlayStop() {
        // The flag is cleared and playback resumed before the projection is removed.
        isProjetionPlay = false
        superVodPlayerView!!.onResume()
        superVodPlayerView!!.delectProjection()
    }


    /**
     * The controller callback takes its interface methods from ControllerCallback; the functions
     * added here move to the next item or reopen the program list.
     */
    val vodCall = object : MySuperPlayerView.MyTCVodControllerLargeCallback by ControllerCallback(this) {
        fun playNextVideo() {
            // The player is hidden before playItem(-2); onShowMoreClick makes the same call
            // without hiding it.
            superVodPlayerView!!.visibility = View.GONE
            liveFragmentShowRoot!!.playItem(-2)
        }

        /**
         *popup_console 选台的时候
         */
        fun setPopup_console() {
            superVodPlayerView!!.visibility = View.GONE
            //初始化跟选台的界面
            liveFragmentShowRoot!!.loadProgramList(vid)

        }

        fun onShowMoreClick() {
            theNextSetOf()
        }
    }

    fun theNextSetOf() {
        liveFragmentShowRoot!!.playItem(-2)

    }

    override fun getLayoutId(): Int {

        return R.layout.activity_tv_live
    }


    /**
     * 各种视频播放回调
     */
    val playCall = object : SuperPlayerView.SuperPlayEvt by PlayerEventListener(this) {

        fun onPlayStart() {
        }

        fun onPlayLoading() {
        }

        // An ad load result from the player hides the close button and ends the ad through
        // adError.
        fun loadGLAD(s: String, msg: String, forAdCode: String) {
            findViewById<TextView>(R.id.close_ad)!!.visibility = View.GONE
            adError()

        }

        fun surfaceDestroyed() {
            findViewById<TextView>(R.id.close_ad)!!.visibility = View.GONE

        }

        fun showVideoRootBegin() {
        }

        fun onPlayEnd() {

            // Only m3u8 URLs reset the resume position to 0 when playback ends.
            if (play_url.indexOf("m3u8") > -1) {
                seekTo = 0
            }

        }

        fun onPlayBegin() {


        }

        // Any error code shows the same toast and skips ahead with the 10 ms debounced message, as
        // the quality callback does.
        fun onError(errorCode: Int) {
            ToastUtil.showToast("网络资源连接失败")
            myHandler.removeMessages(VIEW_PLAY_GO_NEWXT)
            myHandler.sendEmptyMessageDelayed(VIEW_PLAY_GO_NEWXT, 10)

        }

        /**
         *检测视频层
         */
        fun onDetectedVisibility(isShow: Boolean) {
        }

        /**
         *  使用视频的倒计时
         */
        fun onAdRemainingTimeListener(Duration: Int) {

        }

        fun pushBackTime(current: Int) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The listener is removed first so no event reaches a destroyed activity; the player is
        // reset both before and after release.
        EvtRunManager.delect(eventListener)
        superVodPlayerView!!.resetPlayer()
        superVodPlayerView!!.release()
        superVodPlayerView!!.resetPlayer()

    }

    override fun onResume() {
        super.onResume()
        superVodPlayerView!!.onResume()

    }

    override fun onRestart() {
        super.onRestart()
        // 2: 全屏播放模式
        if (superVodPlayerView!!.getPlayMode() == 2)
            hideNavigationBar()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // In mode 2, back leaves full screen unless the controls are locked, and the key
                // is consumed either way.
                if (superVodPlayerView!!.getPlayMode() == 2) {
                    //全屏状态下控制退出全屏
                    if (isLatching!!) {
                        ToastUtil.showToast("请先解除控制台锁")
                    } else
                        superVodPlayerView!!.mMyControllerlarge.backWindow()
                    return true
                }

                // An open popup on the program page is closed first and consumes the key.
                if (liveFragmentShowRoot != null && liveFragmentShowRoot!!.getLivePopup() != null && liveFragmentShowRoot!!.getLivePopup()!!.isShowing) {
                    liveFragmentShowRoot!!.getLivePopup()!!.dismiss()
                    return true
                }

                // Otherwise the player is paused and the activity finishes; the key still goes on
                // to super.onKeyDown.
                superVodPlayerView!!.onPause()

                if (!isFinishing)
                    finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (superVodPlayerView!=null && superVodPlayerView!!.getPlayMode() == 2)
            hideNavigationBar()

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            com.video.lizhi.R.id.close_ad -> {
                // Closing the ad sends AD_DISSMISS, stops both countdowns, clears the ad views,
                // resumes the player and destroys any native ad data.
                myHandler.sendEmptyMessage(AD_DISSMISS)
                findViewById<TextView>(R.id.close_ad)!!.visibility = View.INVISIBLE
                isAdShowing = false
                AppLogger.d("ADTIME---1177")
                myHandler.removeMessages(AD_TIMER_VIDEO_DURATION)
                myHandler.removeMessages(SKIP_TIMER_VIDEO_DURATION)
                AD_timer!!.visibility = View.GONE
                findViewById<FrameLayout>(R.id.rl_Ad_video)!!.removeAllViews()
                superVodPlayerView!!.onResume()
                nativeUnifiedADData?.destroy()
            }
            R.id.tv_exchange -> setTileColor(1)
            R.id.tv_particulars -> setTileColor(0)
        }
    }

    //设置顶部切换
    fun setTileColor(type: Int) {
        // 0 selects the program page and highlights its title; any other value selects the channel
        // page, highlights that title and scrolls the list to cpid, vid and myposition.
        if (type == 0) {

            pg_tv_view!!.currentItem = 0
            tv_particulars!!.setTextColor(Color.parseColor("#557BE6"))
            tv_exchange!!.setTextColor(Color.parseColor("#666666"))
        } else {

            pg_tv_view!!.currentItem = 1
            tv_particulars!!.setTextColor(Color.parseColor("#666666"))
            tv_exchange!!.setTextColor(Color.parseColor("#557BE6"))
            newInstance!!.locateItem(cpid, vid,myposition)
        }
    }

    override fun onPause() {
        super.onPause()
        superVodPlayerView!!.onPause()

    }


}
