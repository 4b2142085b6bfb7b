/*
 * Shows the list of finished video downloads, with a header row for downloads still running, an
 * edit mode for selecting and deleting items, and a line showing cache and free storage. initView
 * must run before initData, because initData uses rv_community, adapter and rl_pcb, which initView
 * creates. Background threads (DownloadListLoader, DownloadInfoLoader, DownloadCleanTask) do the
 * slow work. They hand results back through handler, which postDataList also uses to swap the list
 * contents. Selection is kept in the static arrayList as news ids, plus the marker "-1" for the
 * in-progress header row.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.adapter2.DownloadAdapter;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.FileUtils;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.ad.ADDownloadUtils;
import com.video.lizhi.utils.views.popup.TVDowloadDeletePopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import jaygoo.library.m3u8downloader.bean.DownBean;

public class DownloadTestActivity extends BaseActivity {

    /**
     * Built in initView over dataList and the current isRemove. setRemoveHis later switches its
     * edit mode.
     */
    DownloadAdapter adapter;

    private WrapRecyclerView rv_community;

    /**
     * The same instance is given to the adapter, so refilling it and notifying the adapter is what
     * changes the visible rows.
     */
    LinkedList<DownBean> dataList = new LinkedList<DownBean>();
    /**
     * Static, so it outlives any one screen. initView clears it so each new screen starts with
     * nothing selected.
     */
    public static ArrayList<String> arrayList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    TextView his_edit;
    private RelativeLayout his_back;
    private TextView detele;
    private TextView all;
    TextView tv_video_list_size;
    EmptyLayout emptyLayout;
    View mNodate;
    TVDowloadDeletePopup tvDowloadDeletePopup;
    private String TAG = "DownloadTestActivity";
    /**
     * Message codes for handler: getMEMORY sends LOAD_MEMORY, and initView sends LOAD_CONTENT
     * after a 500 ms delay.
     */
    private final int LOAD_MEMORY = 1201;//查询，，
    private final int LOAD_CONTENT = 1002;//查询，，
    private final int ADAPTER_REFRESH = 1003;//刷新adapter
    private final int REMOVE_FILE = 1004;//清理历史文件
    private RelativeLayout line;
    private FrameLayout mFlAd;

    /**
     * Plain launcher; it passes no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DownloadTestActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public void initData() {

        View view = View.inflate(this, R.layout.adapter_title_download, null);

        rl_root = view.findViewById(R.id.rl_root);
        rl_root.setOnClickListener(this);
        item_remove_rel = view.findViewById(R.id.item_remove_rel);
        item_remove_rel.setOnClickListener(this);
        item_remove = view.findViewById(R.id.item_remove);
        tv_dowload_number = view.findViewById(R.id.tv_dowload_number);
        id_dawload_progress = view.findViewById(R.id.id_dawload_progress);
        // Max of 100, so progress values are read as percentages.
        id_dawload_progress.setMax(100);
        tv_state = view.findViewById(R.id.tv_state);
        rv_community.addHeaderView(view);
        rv_community.setAdapter(adapter);
        rl_pcb.setVisibility(View.VISIBLE);
        new Thread(new DownloadListLoader(this)).start();
    }

    @Override
    public void initView() {
        // The status bar is only switched to dark icons on a white bar when the app is not in dark
        // mode.
        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setStatusBarMode(this, true);
            AppUtils.setStatusBarWhite(this);
        }
        mFlAd = findViewById(R.id.fl_ad);
        arrayList.clear();
        his_edit = findViewById(R.id.his_edit);
        his_edit.setOnClickListener(this);
        rv_community = findViewById(R.id.rv_community);
        rv_community.setHasFixedSize(false);
        rv_community.setOverScrollMode(View.OVER_SCROLL_NEVER);
        his_back = findViewById(R.id.his_back);
        line = findViewById(R.id.line);
        all = findViewById(R.id.all);
        tv_video_list_size = findViewById(R.id.tv_video_list_size);
        tv_video_list_size.setVisibility(View.GONE);
        detele = findViewById(R.id.detele);
        mNodate = findViewById(R.id.ll_nodate);
        rl_pcb = findViewById(R.id.rl_pcb);
        his_back.setOnClickListener(this);
        all.setOnClickListener(this);
        detele.setOnClickListener(this);
        // isRemove is still false here, so the adapter starts outside edit mode.
        adapter = new DownloadAdapter(this, dataList, isRemove);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_community.setLayoutManager(linearLayoutManager);
        emptyLayout = new EmptyLayout(this, rv_community);
        emptyLayout.setLayoutBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // The loading state stays until later code replaces it.
        emptyLayout.showLoading();
        // Registered here and removed in onDestroy, so each screen instance adds exactly one
        // listener.
        EvtRunManager.Companion.startEvent(listenter);
        // Removing a pending LOAD_CONTENT first means a repeat call reschedules the message
        // instead of queueing a second one.
        handler.removeMessages(LOAD_CONTENT);
        handler.sendEmptyMessageDelayed(LOAD_CONTENT, 500);
    }

    /**
     * 计算缓存的大小
     */
    final void getMEMORY() {
        String lengthSize = "";
        try {
            lengthSize = FileUtils.getDirSize(jaygoo.library.m3u8downloader.q.c());
        } catch (Exception exception) {
        }
        String availSize = FileUtils.getAvailableSize();
        Message message = new Message();
        if (TextUtils.isEmpty(lengthSize)) {
            message.obj = Html.fromHtml("</font> 剩余<font color='#FF515D'>" + availSize + "</font>可用");
        } else {
            message.obj = Html.fromHtml("已经缓存<font color='#FF515D'>" + lengthSize + "</font> " +
                    "剩余<font color='#FF515D'>" + availSize + "</font>可用");
        }
        message.what = LOAD_MEMORY;
        // A delay of 0 just queues the message behind any already pending.
        handler.sendMessageDelayed(message, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.his_back:
                finish();
                break;
            case R.id.his_edit:
                // With no finished items and the header hidden there is nothing to edit, so the
                // toggle is ignored.
                if (dataList.size() == 0 && rl_root.getVisibility() == View.GONE) {
                    return;
                }
                // The button label doubles as the edit-mode state: "编辑" means edit mode is off,
                // and "取消" means it is on. Leaving edit mode resets the header checkbox and clears
                // the selection.
                if (TextUtils.equals(his_edit.getText().toString(), "编辑")) {
                    his_edit.setText("取消");
                } else {
                    his_edit.setText("编辑");
                    item_remove.setBackgroundResource(R.drawable.his_item_normal);
                    arrayList.clear();
                }
                setRemoveHis(TextUtils.equals(his_edit.getText().toString(), "取消"));
                break;
            case R.id.all:
                // Select all: each news id is added once, thanks to the contains check. For
                // example, ids A and B with A already selected gives [A, B].
                for (int i = 0; i < dataList.size(); i++) {
                    if (!arrayList.contains(dataList.get(i).getNewsid()))
                        arrayList.add(dataList.get(i).getNewsid());
                }
                // The header row is added to the selection only while it is visible.
                if (rl_root.getVisibility() == View.VISIBLE) {
                    item_remove.setBackgroundResource(R.drawable.his_item_select);
                    //"-1" 表示选中了正在缓存的条目
                    if (!arrayList.contains("-1"))
                        arrayList.add("-1");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.rl_root:
            case R.id.item_remove_rel:
                // item_remove_rel is visible only in edit mode with running downloads, and then a
                // tap toggles the "-1" marker. Otherwise the tap opens the running-downloads
                // screen.
                if (item_remove_rel.getVisibility() == View.VISIBLE) {
                    if (arrayList.contains("-1")) {
                        arrayList.remove("-1");
                        item_remove.setBackgroundResource(R.drawable.his_item_normal);
                    } else {
                        arrayList.add("-1");
                        item_remove.setBackgroundResource(R.drawable.his_item_select);
                    }
                } else {//正在下载
                    DownloadCacheTestActivity.startActivity(this);
                }
                break;
            case R.id.detele:  //删除有数据的按钮
                // An empty selection shows a toast and no confirmation popup.
                if (arrayList.size() == 0) {
                    ToastUtil.showCenterToast("您还未选择视频");
                    return;
                }
                // A fresh popup is made on each tap, and DeleteConfirmCallback2 gets this activity
                // to act on the confirmation.
                tvDowloadDeletePopup = new TVDowloadDeletePopup(this, new DeleteConfirmCallback2(this));
                if (!tvDowloadDeletePopup.isShowing()) {
                    tvDowloadDeletePopup.show(getWindow().getDecorView());
                }
                break;
        }
    }

    /**
     * Field initializers run when the activity is constructed, before initView, so handler and
     * listenter already exist when initView uses them.
     */
    Handler handler = new DownloadTestHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EvtRunManager.Companion.delect(listenter);
    }

    EventListener listenter = new DownloadEventListener(this);

    /**
     * 清理下载历史
     */
    final void delectFile() {
        // File cleanup runs on its own thread, keeping disk work off the UI thread.
        new Thread(new DownloadCleanTask(this)).start();
    }

    /**
     * When true, onRestart reloads the running-download info.
     */
    boolean isDowload = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        // onResume runs right after this, so the header stays hidden until downloadCount is set
        // again.
        downloadCount = 0;
        if (isDowload) {
            rl_pcb.setVisibility(View.VISIBLE);
            new Thread(new DownloadInfoLoader(this)).start();
        }
    }

    protected void onResume() {
        super.onResume();
        initAD();
        if (downloadCount == 0) {
            rl_root.setVisibility(View.GONE);
        } else {
            rl_root.setVisibility(View.VISIBLE);
        }
        // The low-storage dialog is shown at most once per screen instance, because isMiniAvail
        // latches after the first showing.
        if (FileUtils.getAvailSize() < 1 && !isMiniAvail) {
            DialogUtils.privacyDialog(this, false, new MemoryCardSettingsCallback(this),
                    "存储空间不足，请清理存储空间!");
            isMiniAvail = true;
        }
    }

    private boolean isMiniAvail = false;
    boolean isRemove = false;

    /**
     * Keeps isRemove and the adapter's edit mode in step. The header checkbox changes visibility
     * only when there are running downloads. The bottom bar (line) shows only in edit mode, and
     * leaving edit mode clears the selection.
     */
    public void setRemoveHis(boolean delete) {
        isRemove = delete;
        adapter.setEditMode(isRemove);
        if (delete) {
            if (downloadCount != 0) {
                item_remove_rel.setVisibility(View.VISIBLE);
            }
            String pathname = getExternalCacheDir().getPath();
            line.setVisibility(View.VISIBLE);
        } else {
            if (downloadCount != 0) {
                item_remove_rel.setVisibility(View.GONE);
            }
            arrayList.clear();
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces dataList with the list on the handler's thread, ahead of any message sent after this
     * call, so the handler sees the new contents and the list never changes off that thread.
     */
    final void postDataList(final LinkedList<DownBean> list) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dataList.clear();
                dataList.addAll(list);
            }
        });
    }

    /**
     * The TreeSet keeps the first element added out of any that DownBeanNewsIdComparator reports
     * as equal. The result is a LinkedList in that comparator's order. For example, two beans that
     * compare equal come back as one.
     */
    final LinkedList<DownBean> removeDuplicateOutputField(LinkedList<DownBean> user) {
        Set<DownBean> set = new TreeSet<DownBean>(new DownBeanNewsIdComparator(this));
        set.addAll(user);
        List<DownBean> listDate = new ArrayList<>(set);
        Collections.reverse(listDate);
        return new LinkedList<DownBean>(set);
    }

    RelativeLayout rl_root;
    private ImageView item_remove;
    RelativeLayout item_remove_rel;
    TextView tv_dowload_number;
    ProgressBar id_dawload_progress;
    TextView tv_state;
    /**
     * Zero hides the header row on resume, and any other value shows it.
     */
    int downloadCount = 0;
    /**
     * Loading overlay shown whenever a loader thread starts.
     */
    View rl_pcb;

    /**
     * Runs on every resume. An adtype of "1" loads the GDT ad into mFlAd, and any other non-empty
     * adtype loads the CSJ ad. A missing user block or an empty adtype loads nothing.
     */
    final void initAD() {
        TvADEntry.UserBean userBean = TvADEntry.loadADInfo().getUser();
        if (userBean != null && !TextUtils.isEmpty(TvADEntry.loadADInfo().getUser().getAdtype())) {
            if (TextUtils.equals("1", userBean.getAdtype())) {
                ADDownloadUtils.ins().loadDownloadGDTAD(this, mFlAd);
            } else {
                ADDownloadUtils.ins().loadDownloadCSJAD(this, mFlAd);
            }
        }
    }
}
