/*
 * Lists each download from DLUtils whose status is not 3 and lets the user start or pause them
 * all, select items in an edit mode and delete them; an ad is requested on each resume. initView
 * finds the views, builds a DownloadCacheAdapter over dataList and registers
 * DownloadCacheEventListener with EvtRunManager. initData uses those views and the adapter, so it
 * must come after initView: it adds the header with the start/pause-all toggle, fills dataList and
 * posts delayed messages to DownloadCacheSizeHandler. Selected ids live in the static arrayList,
 * which is cleared on entry and when edit mode ends.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.util.ClickUtil;
import com.nextjoy.library.util.NetworkUtil;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter2.DownloadCacheAdapter;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.DowloadTransferUtils;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.ad.ADDownloadUtils;
import com.video.lizhi.utils.views.popup.TVDowloadDeletePopup;

import java.util.ArrayList;
import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.p;

public class DownloadCacheTestActivity extends BaseActivity {
    TextView his_edit;
    private WrapRecyclerView rv_community;
    EmptyLayout emptyLayout;

    private RelativeLayout line;
    private TextView all;
    private TextView detele;
    private RelativeLayout his_back;
    private View mNodate;
    private FrameLayout mFlAd;
    private LinearLayoutManager linearLayoutManager;
    DownloadCacheAdapter adapter;
    TextView all_download;
    private RelativeLayout all_download_rel;
    TVDowloadDeletePopup tvDowloadDeletePopup;

    /**
     * Ids of the items chosen for deletion; being static, the list outlives any one instance,
     * which is why initView clears it before use.
     */
    public static ArrayList<String> arrayList = new ArrayList<>();
    LinkedList<DownBean> dataList = new LinkedList<>();
    private String TAG = "DownloadCacheActivity";
    TextView tv_video_list_size;
    /**
     * Field initializer, so the listener exists before initView registers it; onDestroy removes
     * this same instance.
     */
    EventListener listenter=new DownloadCacheEventListener(this);

    private final int IS_DOWNLOAD = 1001;
    private final int LOAD_CONTENT = 1002;
    private final int IS_DOWN_STATUE = 1003;


    /**
     * Loads no ad when the user entry is null or its adtype is empty. Adtype "1" uses
     * loadDownloadGDTAD and any other value uses loadDownloadCSJAD, both filling mFlAd. It runs
     * from onResume, so the ad is requested again each time the screen returns to the front.
     */
    final void initAD() {
        TvADEntry.UserBean userBean = TvADEntry.loadADInfo().getUser();
        if (userBean != null) {
            if (!TextUtils.isEmpty(TvADEntry.loadADInfo().getUser().getAdtype())) {
                if (TextUtils.equals("1", userBean.getAdtype())) {
                    //广点通广告
                    ADDownloadUtils.ins().loadDownloadGDTAD(this, mFlAd);
                } else {
                    // 穿山甲广告
                    ADDownloadUtils.ins().loadDownloadCSJAD(this, mFlAd);
                }
            }
        }


    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DownloadCacheTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        View inflate = View.inflate(this, R.layout.top_cache_adapter, null);
        all_download = inflate.findViewById(R.id.all_download);
        all_download_rel = inflate.findViewById(R.id.all_download_rel);
        all_download_rel.setOnClickListener(this);
        rv_community.addHeaderView(inflate);
        tv_video_list_size.setVisibility(View.GONE);
        rv_community.setAdapter(adapter);
        //获取下载列表信息

        LinkedList<DownBean> downList = DLUtils.ins().getDownLoadInfo();


        // Rebuilds dataList from scratch so a repeated call does not duplicate rows; items with
        // status 3 are left out, e.g. statuses [0,3,2] keep the first and third.
        dataList.clear();
        for (int i = 0; i < downList.size(); i++) {
            if (downList.get(i).getStatus() != 3) {
                dataList.addLast(downList.get(i));
            }
        }
        adapter.notifyDataSetChanged();
        if (dataList.size() <= 0) {
            mNodate.setVisibility(LinearLayout.VISIBLE);
        } else {
            mNodate.setVisibility(LinearLayout.GONE);
        }
        // Each of these two messages is removed before being posted again, so at most one of each
        // is pending; IS_DOWNLOAD fires after 500 ms and LOAD_CONTENT after 600 ms.
        handler.removeMessages(IS_DOWNLOAD);
        handler.sendEmptyMessageDelayed(IS_DOWNLOAD, 500);
        handler.removeMessages(LOAD_CONTENT);
        handler.sendEmptyMessageDelayed(LOAD_CONTENT, 600);
        // The header toggle follows the boolean from this check: true gives the pause icon with
        // 全部暂停, false the play icon with 全部开始. If the check throws, the exception is swallowed and
        // the header keeps its layout text.
        try {
            if (p.c().d()) {
                Drawable img_off = getResources().getDrawable(R.drawable.download_pause);
                all_download.setCompoundDrawablesWithIntrinsicBounds(img_off, null, null, null);
                all_download.setText("全部暂停");
            } else {
                Drawable img_off = getResources().getDrawable(R.drawable.download_play);
                all_download.setCompoundDrawablesWithIntrinsicBounds(img_off, null, null, null);
                all_download.setText("全部开始");
            }
        } catch (Exception e) {
        }

        handler.sendEmptyMessageDelayed(IS_DOWN_STATUE, 500);

    }


    @Override
    public void initView() {
        // Keeps the screen from turning off while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setImmersiveStatusBar(this, true);
            AppUtils.setStatusBarWhite(this);
        }
        mFlAd = findViewById(R.id.fl_ad);
        arrayList.clear();
        his_edit = findViewById(R.id.his_edit);
        his_edit.setOnClickListener(this);
        rv_community = findViewById(R.id.rv_community);
        rv_community.setHasFixedSize(false);
        rv_community.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        emptyLayout = new EmptyLayout(this, rv_community);
        emptyLayout.setBgColor(ContextCompat.getColor(this, R.color.white));
        emptyLayout.showContent();

        his_back = findViewById(R.id.his_back);

        line = findViewById(R.id.line);
        all = findViewById(R.id.all);
        tv_video_list_size = findViewById(R.id.tv_video_list_size);


        detele = findViewById(R.id.detele);
        mNodate = findViewById(R.id.ll_nodate);
        his_back.setOnClickListener(this);
        all.setOnClickListener(this);
        detele.setOnClickListener(this);

        // The adapter takes isRemove's current value, false here; later changes reach it through
        // setEditMode in setRemoveHis.
        adapter = new DownloadCacheAdapter(this, dataList, isRemove, new DownloadCacheStatusListener(this));
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_community.setLayoutManager(linearLayoutManager);

        EvtRunManager.Companion.startEvent(listenter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.his_back: {
                //关闭当前界面
                finish();
                break;
            }
            case R.id.his_edit: {
                //编辑模式
                if (TextUtils.equals(his_edit.getText().toString(), "编辑")) {
                    his_edit.setText("取消");
                } else {
                    his_edit.setText("编辑");
                    arrayList.clear();
                }
                setRemoveHis(TextUtils.equals(his_edit.getText().toString(), "取消"));

                break;
            }
            case R.id.all_download_rel: {
                // Fast repeated taps are rejected with a toast before any download state changes.
                if (ClickUtil.isFastClick()) {
                    ToastUtil.showBottomToast("请勿频繁点击");
                    return;
                }
                //检查当前网络条件
                if (!PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false) && NetworkUtil.getNetworkType(this) != 4) {
                    DialogUtils.networkDowloadDialog(this, false);
                    return;
                }
                // The label again decides the action: 全部开始 starts all, anything else pauses all.
                if (TextUtils.equals("全部开始", all_download.getText().toString())) {
                    Drawable img_off = getResources().getDrawable(R.drawable.download_pause);
                    all_download.setCompoundDrawablesWithIntrinsicBounds(img_off, null, null, null);
                    all_download.setText("全部暂停");
                    boolean istruns=false;
                    // Each item not at status 1 is reset to 0, and istruns records whether any
                    // item was at 1. Only if none was does the next loop call DowloadTruns, once,
                    // with dataList's first item. For example [2,0,2] becomes [0,0,0] and starts a
                    // transfer, while [1,2] becomes [1,0] and starts none.
                    for (int index = 0; index < dataList.size(); index++) {
                        if (dataList.get(index).getStatus()!=1){
                            dataList.get(index).setStatus(0);
                        }else {
                            istruns=true;
                        }
                    }
                    if (!istruns){
                        for (int index = 0; index < dataList.size(); index++) {
                            if (dataList.get(index).getStatus()==0){
                                DowloadTransferUtils.Companion.get().DowloadTruns(dataList.get(0),DownloadCacheTestActivity.this);
                                break;
                            }
                        }
                    }
                    // DLUtils receives a new LinkedList holding the same DownBean objects, so
                    // later changes to dataList's order or size do not alter what was stored.
                    DLUtils.ins().setAdapterDownLoadInfo(new LinkedList<DownBean>(dataList));
                    adapter.notifyDataSetChanged();
                } else {
                    // Pausing calls dStop, marks every item status 2 and saves a copy to DLUtils
                    // before refreshing the rows.
                    DowloadTransferUtils.Companion.get().dStop();
                    Drawable img_off = getResources().getDrawable(R.drawable.download_play);
                    all_download.setCompoundDrawablesWithIntrinsicBounds(img_off, null, null, null);
                    all_download.setText("全部开始");
                    for (int index = 0; index < dataList.size(); index++) {
                        dataList.get(index).setStatus(2);
                    }
                    DLUtils.ins().setAdapterDownLoadInfo(new LinkedList<DownBean>(dataList));
                    DowloadTransferUtils.Companion.get().dStop();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.detele: {
                // With nothing selected only a toast is shown; otherwise a new delete popup with
                // DownloadDeleteCallback is built on each tap and shown over the decor view.
                if (arrayList.size() == 0) {
                    ToastUtil.showCenterToast("您还未选择视频");
                    return;
                }

                tvDowloadDeletePopup = new TVDowloadDeletePopup(DownloadCacheTestActivity.this, new DownloadDeleteCallback(this));
                if (!tvDowloadDeletePopup.isShowing()) {
                    tvDowloadDeletePopup.show(DownloadCacheTestActivity.this.getWindow().getDecorView());
                }


                break;
            }
            case R.id.all: {
                // Adds each listed item's id unless it is already present, so tapping twice leaves
                // no duplicates.
                for (int i = 0; i < dataList.size(); i++) {
                    if (!arrayList.contains(dataList.get(i).getId())) {
                        arrayList.add(dataList.get(i).getId());
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Receives IS_DOWNLOAD, LOAD_CONTENT and IS_DOWN_STATUE, and is given this activity.
     */
    Handler handler = new DownloadCacheSizeHandler(this);

    @Override
    protected void onDestroy() {
        // Unregisters the event listener and removes any pending message of the three types, so
        // none is delivered after destroy.
        super.onDestroy();
        EvtRunManager.Companion.delect(listenter);
        handler.removeMessages(IS_DOWNLOAD);
        handler.removeMessages(LOAD_CONTENT);
        handler.removeMessages(IS_DOWN_STATUE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cache_download;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAD();
    }

    boolean isRemove = false;

    /**
     * Stores the mode, passes it to the adapter and shows line only while editing; leaving edit
     * mode also clears the selection.
     */
    public void setRemoveHis(boolean remove) {
        isRemove = remove;
        adapter.setEditMode(remove);
        if (remove) {
            line.setVisibility(View.VISIBLE);
        } else {
            arrayList.clear();
            line.setVisibility(View.GONE);
        }
    }

}
