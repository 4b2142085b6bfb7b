/*
 * Shows the status-3 downloads of one newsid, which startActivity puts in the intent. They are
 * sorted with VschComparator and the screen is titled by the first item's vname. initView reads
 * newsid, builds a DownloadDateAdapter over dataList, registers PlayInfoListener with
 * EvtRunManager and starts CacheSizeTask on a new thread; initData then adds the header holding
 * the add-video button and fills the list. Edit mode hides that header and collects selected ids
 * in the static arrayList for deletion through TVDowloadDeletePopup. loadDownloadPop shows a
 * TVSelectVideoDowloadPopup whose dismissal closes this screen.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.ClickUtil;
import com.nextjoy.library.util.NetworkUtil;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter2.DownloadDateAdapter;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.ad.ADDownloadUtils;
import com.video.lizhi.utils.permission.PermissionUtil;
import com.video.lizhi.utils.views.popup.TVDowloadDeletePopup;
import com.video.lizhi.utils.views.popup.TVSelectVideoDowloadPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;

public class DownloadDateTestActivity extends BaseActivity {

    private final int LOAD_MEMORY = 1201;
    private final int ADAPTER_REFRESH = 1003;
    boolean isDowload = false;
    private View v_root;
    private TextView textTitle;
    private TextView his_edit;
    private WrapRecyclerView rv_community;
    private RelativeLayout line;
    private TextView all;
    private TextView detele;
    private RelativeLayout his_back;
    private View mNodate;
    private FrameLayout mFlAd;
    private TVSelectVideoDowloadPopup tvSelectVideoDowloadPopup;
    private View inflate;
    private TextView iv_add_video;
    private LinearLayoutManager linearLayoutManager;
    DownloadDateAdapter adapter;

    public static ArrayList<String> arrayList = new ArrayList<>();
    String newsid;
    LinkedList<DownBean> dataList = new LinkedList<>();
    private String TAG = "DownloadActivity";

    TextView tv_video_list_size;
      TVDowloadDeletePopup tvDowloadDeletePopup;

    /**
     * Runs CacheSizeTask, which is given this activity, on a plain new thread, so its work happens
     * off the main thread.
     */
    private void getMEMORY() {
        new Thread(new CacheSizeTask(this)).start();
    }

    /**
     * Loads no ad when the user entry is null or its adtype is empty. Adtype "1" uses
     * loadDownloadGDTAD and any other value uses loadDownloadCSJAD, both into mFlAd. It is called
     * from onResume, so it repeats on every resume.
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
    /**
     * Builds the popup once and reuses it afterwards. With items present it takes cover, name,
     * pl_id, names, type and header from dataList's first item. With none it gets empty strings,
     * "1", an empty list and an empty map, but is then never shown, because showing also needs a
     * non-empty list. Each show sets a dismiss listener that finishes the activity, so closing the
     * popup leaves this screen too.
     */
    final void loadDownloadPop(){

        if (tvSelectVideoDowloadPopup == null) {
            if (dataList.size() != 0) {
                tvSelectVideoDowloadPopup = new TVSelectVideoDowloadPopup(this, dataList.get(0).getVcover(), dataList.get(0).getVname(), -1, newsid, dataList.get(0).getPl_id(), dataList.get(0).getNames(), dataList.get(0).getNewsType(),dataList.get(0).getHeader());
            } else {
                tvSelectVideoDowloadPopup = new TVSelectVideoDowloadPopup(this, "", "", -1, newsid, "1", new ArrayList<>(),"", new HashMap<>());
            }

        }
        if (tvSelectVideoDowloadPopup != null && !tvSelectVideoDowloadPopup.isShowing() && dataList.size() > 0) {
            tvSelectVideoDowloadPopup.show(v_root, dataList.get(0).getDef_list(), -1, dataList.get(0).getRetry(), dataList.get(0).getNext(),dataList.get(0).getSite(), false);
            tvSelectVideoDowloadPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }
            });
        }

    }

    /**
     * Besides status, this newsid is the only filter initData applies, so an id that no download
     * carries yields an empty list.
     */
    public static void startActivity(Context context, String newsid) {
        Intent intent = new Intent(context, DownloadDateTestActivity.class);
        intent.putExtra("newsid", newsid);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The header view is kept in inflate so edit mode can remove it and later re-add the same
        // instance.
        inflate = View.inflate(this, R.layout.adapter_top_date, null);
        iv_add_video = inflate.findViewById(R.id.iv_add_video);
        iv_add_video.setOnClickListener(this);
        rv_community.addHeaderView(inflate);
        rv_community.setAdapter(adapter);
        LinkedList<DownBean> downList = DLUtils.ins().getDownLoadInfo();


        // An item is kept only when its newsid equals this screen's and its status is 3, while
        // every item is logged, kept or not. For example with newsid "a", items (a,3), (b,3),
        // (a,1) leave only the first.
        dataList.clear();
        for (int i = 0; i < downList.size(); i++) {
            if (TextUtils.equals(downList.get(i).getNewsid(), newsid)) {
                if (downList.get(i).getStatus() == 3) {
                    dataList.addLast(downList.get(i));
                }
            }
            AppLogger.print(((Object) (downList.get(i).toString())));
        }
        VschComparator vschComparatortg = new VschComparator(this);
        // Sorting comes before the title is read, so textTitle shows the name of the item that
        // sorts first.
        Collections.sort(dataList, vschComparatortg);
        adapter.notifyDataSetChanged();
        if (dataList.size() != 0) {
            textTitle.setText(dataList.get(0).getVname());
        }
        if (dataList.size() <= 0) {
            mNodate.setVisibility(LinearLayout.VISIBLE);
        } else {
            mNodate.setVisibility(LinearLayout.GONE);
        }
    }

    @Override
    public void initView() {
        // newsid must be read here, before initData filters by it.
        newsid = getIntent().getStringExtra("newsid");

        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setImmersiveStatusBar(this, true);
            AppUtils.setStatusBarWhite(this);
        }
        mFlAd = findViewById(R.id.fl_ad);
        arrayList.clear();
        textTitle = findViewById(R.id.textTitle);
        his_edit = findViewById(R.id.his_edit);
        his_edit.setOnClickListener(this);
        v_root = findViewById(R.id.v_root);
        rv_community = findViewById(R.id.rv_community);
        rv_community.setHasFixedSize(false);
        rv_community.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        his_back = findViewById(R.id.his_back);

        line = findViewById(R.id.line);
        all = findViewById(R.id.all);
        tv_video_list_size = findViewById(R.id.tv_video_list_size);


        detele = findViewById(R.id.detele);
        mNodate = findViewById(R.id.ll_nodate);
        his_back.setOnClickListener(this);
        all.setOnClickListener(this);
        detele.setOnClickListener(this);

        adapter = new DownloadDateAdapter(this, dataList, isRemove);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_community.setLayoutManager(linearLayoutManager);
        // listenter is a field initializer, so it already exists here even though it is declared
        // further down.
        EvtRunManager.Companion.startEvent(listenter);
        getMEMORY();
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
                    rv_community.removeHeaderView();
                } else {
                    his_edit.setText("编辑");
                    rv_community.addHeaderView(inflate);
                }
                setRemoveHis(TextUtils.equals(his_edit.getText().toString(), "取消"));

                break;
            }

            case R.id.detele: {
                // With nothing selected only a toast is shown; otherwise a new delete popup with
                // DeleteQueryCallback is built on each tap.
                if (arrayList.size() == 0) {
                    ToastUtil.showCenterToast("您还未选择视频");
                    return;
                }

                    tvDowloadDeletePopup = new TVDowloadDeletePopup(DownloadDateTestActivity.this, new DeleteQueryCallback(this));
                    if (!tvDowloadDeletePopup.isShowing()) {
                        tvDowloadDeletePopup.show(DownloadDateTestActivity.this.getWindow().getDecorView());
                    }


                break;
            }
            case R.id.all: {
                // Selects every listed item by id, skipping ids already present, so a second tap
                // adds nothing.
                for (int i = 0; i < dataList.size(); i++) {
                    if (!arrayList.contains(dataList.get(i).getId())) {
                        arrayList.add(dataList.get(i).getId());
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.iv_add_video: {
                // Fast taps are dropped without a toast, and without a network only the error
                // toast is shown. The storage permission request with PermissionLoadListener comes
                // last.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (!NetworkUtil.isNetworkAvailable(DownloadDateTestActivity.this)) {
                    ToastUtil.showCenterToast(getString(R.string.net_error));
                    return;
                }
                PermissionUtil.requestPermission(DownloadDateTestActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, new PermissionLoadListener(this));

                break;
            }
        }
    }


    /**
     * Built with this activity at construction; initView registers it and onDestroy removes it.
     */
    EventListener listenter = new PlayInfoListener(this);


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EvtRunManager.Companion.delect(listenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_download;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and returns true, so the event is consumed; other keys
            // get the default handling.
            case KeyEvent.KEYCODE_BACK: {
                //关闭当前界面
                finish();
                return true;
            }
            default: {
                return super.onKeyDown(keyCode, event);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        initAD();
        AppLogger.d("点击进入下载剧集详情222");
        // Refreshes the rows on each resume; the null check skips this while no adapter has been
        // built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handler that receives this activity at construction.
     */
    Handler handler = new DownloadDateTestHandler(this);
    boolean isRemove = false;

    /**
     * Stores the mode, passes it to the adapter and shows line only while editing; turning editing
     * off clears the shared selection.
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
