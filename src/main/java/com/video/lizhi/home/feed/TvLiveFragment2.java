/*
 * Two-column channel browser: a left list of menus and a right list of sub-menus, each backed by
 * its own adapter over a shared list. The views are built once in onCreateView from the arguments
 * name, parentId and cp_id. Each onResume then requests the live list for parentId, or "0" when
 * parentId is empty, through LiveListResponseHandler. Clicks go to separate listener classes that
 * use this fragment's package-private fields. A TvLiveCallback can be attached before or after the
 * views exist, and locateItem preselects a menu by cpid, then hands the rest of the selection to a
 * delayed runnable.
 */
package com.video.lizhi.home.feed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.MenuAdapter;
import com.video.lizhi.adapter3.SubMenuAdapter;
import com.video.lizhi.server.api.API_Live;
import com.video.lizhi.server.entry.TvBean;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class TvLiveFragment2 extends BaseFragment {
    private final String logTag = "TVLiveFragment";

    private WrapRecyclerView leftRecycler;
    LinearLayoutManager leftLayoutManager;
    private LinearLayoutManager rightLayoutManager;
    ArrayList<TvBean.MenuListBean> menuList = new ArrayList<>();
    MenuAdapter leftAdapter;
    WrapRecyclerView rightRecycler;
    ArrayList<TvBean.SubMenuListBean> subMenuList = new ArrayList<>();
    SubMenuAdapter rightAdapter;
    private View rootView;
    String title;
    private boolean requesting = false;
    String cpId;
    String parentId;
    LinearLayout jumpOtherLayout;
    TvLiveCallback callback;
    BaseRecyclerAdapter.OnItemClickListener menuClickListener = new LiveMenuItemClickListener(this);
    JsonResponseHandler liveListHandler = new LiveListResponseHandler(this);
    int currentPosition = 0;
    String currentSubId = "";
    int tabIndex = 0;
    EmptyLayout stateHelper;
    TextView emptyText;
    /**
     * Guard for locateItem; it is cleared on first inflation and set once a non-empty cpid is
     * accepted.
     */
    private boolean locating = false;
    /**
     * Menu index chosen by locateItem. Its value is passed to MenuAdapter when the views are
     * built, so only a value set before initViews reaches the adapter that way.
     */
    int selectedIndex;

    /**
     * Only "name" is set, so parentId and cp_id read as null and onResume requests parent "0".
     */
    public static TvLiveFragment2 newInstance(String name) {
        TvLiveFragment2 f = new TvLiveFragment2();
        Bundle args = new Bundle();
        args.putString("name", name);        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views and the locating reset happen once per instance; the list is still requested again
        // in onResume.
        if (rootView == null) {
            rootView = View.inflate(getActivity(), R.layout.fragment_tv_live, null);
            initViews();
            locating = false;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so coming back to the fragment reloads
        // the menus.
        API_Live.ins().getLiveList(logTag, TextUtils.isEmpty(parentId) ? "0" : parentId, liveListHandler);
    }

    /**
     * Must run after rootView is inflated, since every lookup goes through it; getArguments() is
     * used without a null check, so the instance has to come from one of the two factories.
     */
    private void initViews() {
        title = getArguments().getString("name");
        parentId = getArguments().getString("parentId");
        cpId = getArguments().getString("cp_id");
        jumpOtherLayout = rootView.findViewById(R.id.jump_other);
        leftRecycler = rootView.findViewById(R.id.recylerLeft);
        emptyText = rootView.findViewById(R.id.tv_null_data);
        rightRecycler = rootView.findViewById(R.id.recylerRight);

        stateHelper = new EmptyLayout(getActivity(), rightRecycler);
        stateHelper.setBgColor(ContextCompat.getColor(getActivity(), R.color.white));
        stateHelper.showLoading();
        stateHelper.setEmptyImage(R.drawable.no_comment);
        stateHelper.setEmptyText("暂无数据");
        stateHelper.setOnRetryClickListener(new LiveRefreshClickListener(this));

        leftLayoutManager = new LinearLayoutManager(getActivity());
        leftLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecycler.setLayoutManager(leftLayoutManager);
        rightLayoutManager = new LinearLayoutManager(getActivity());
        rightLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rightRecycler.setLayoutManager(rightLayoutManager);
        // Both adapters are built over the shared lists, so the response handler fills menuList
        // and subMenuList in place.
        leftAdapter = new MenuAdapter(getActivity(), menuList, selectedIndex, parentId);
        rightAdapter = new SubMenuAdapter(getActivity(), subMenuList, cpId, rightLayoutManager);
        // A callback set before the views existed is passed on here; setCallback covers the other
        // order.
        if (callback != null) {
            rightAdapter.setListener(callback, parentId);
        }
        leftRecycler.setAdapter(leftAdapter);
        rightRecycler.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(menuClickListener);
        rightAdapter.setOnItemClickListener(new ChannelItemClickListener(this));
        this.jumpOtherLayout.setOnClickListener(new NextChannelClickListener(this));
    }

    /**
     * Sets parentId and cp_id but not name, so title reads as null.
     */
    public static TvLiveFragment2 newInstanceWithParent(String id, String cp_id) {
        TvLiveFragment2 f = new TvLiveFragment2();
        Bundle args = new Bundle();
        args.putString("parentId", id);
        args.putString("cp_id", cp_id);
        f.setArguments(args);
        return f;
    }

    /**
     * Stores the callback for initViews and, if the right adapter already exists, passes it on
     * straight away with the current parentId.
     */
    public void setCallback(TvLiveCallback callback) {
        this.callback = callback;
        if(rightAdapter!=null) {
            rightAdapter.setListener(callback, parentId);
        }
    }

    /**
     * Host-side hooks for menu and sub-menu selection, handed to SubMenuAdapter through
     * setListener.
     */
    public interface TvLiveCallback {
        void onSubMenuSelected(String parentId, String id, String title, Integer position);

        void onMenuSelected(String pid);
    }

    /**
     * Works at most once per instance. locating is set after the empty-cpid check and is reset
     * only on first inflation, so an early call with an empty cpid leaves a later call free.
     */
    public void locateItem(String cpid, String rightId, int position) {
        if (locating)
            return;
        AppLogger.d("devuser", "mycpid=" + cpid + ",rightId=" + rightId+",position="+position);

        //跳转的cpid可能没有赋值
        if (TextUtils.isEmpty(cpid))
            return;
        locating = true;

        if (!TextUtils.isEmpty(cpid)) {
            // Scans every menu and keeps the last index whose vid equals cpid; if nothing matches,
            // selectedIndex keeps its old value. Example: vids a, b, a with cpid a give 2.
            for (int index = 0; index < menuList.size(); index++) {
                if (TextUtils.equals(menuList.get(index).getVid(), cpid))
                    selectedIndex = index;
            }
        }
        // The selection finishes 50 ms after this call returns, on a Handler bound to the calling
        // thread's looper. The runnable receives cpid and rightId; position is used only in the
        // log.
        new Handler().postDelayed(new ChannelSelectRunnable(this, cpid, rightId), 50);
    }
}
