/*
 * Shows a pull-to-refresh, auto-loading list of short movies for one column. Clips play inline
 * through a single TXVodPlayer shared with MovieListAdapter. The column name and id come from the
 * arguments set by newInstance; the id picks the adapter style and a vertical list or two-column
 * grid. Requests go through API_TV, and each response is handled by ShortMovieListCallback, which
 * fills movies. Pausing, hiding and refreshing stop playback and reset the adapter's playing item.
 * Event listener 2369 is added in onCreateView and removed in onDestroy.
 */
package com.video.lizhi.home.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrDefaultHandler;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.tencent.rtmp.TXVodPlayer;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.MovieListAdapter;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.UMUpLog;

import java.util.ArrayList;
import java.util.HashMap;

public class ShortMovieListFragment extends BaseFragment implements LoadMoreHandler, View.OnClickListener, PtrHandler {
    MovieListAdapter adapter;
    /**
     * 1-based page of the latest request. onLoadMore advances it, refresh resets it to 1, and the
     * callback clears movies when it is 1 and compares it with the page count.
     */
    int pageNumber = 1;
    LoadMoreRecycleViewContainer loadMoreContainer;
    WrapRecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    TXVodPlayer vodPlayer;
    EmptyLayout statusView;
    /**
     * Sent with every request: 1 for the first page or a refresh, 0 for load-more pages.
     */
    int loadMode = 1;
    String listTag = "MovieListFragment";
    /**
     * Stored selection for column -1. gridPosition plays the same role for every other column, and
     * the expression columnId == -1 ? feedPosition : gridPosition picks between them throughout.
     */
    int feedPosition = 0;
    int columnId;
    int gridPosition = 0;
    int savedPosition = 0;

    private View rootView;
    private PtrClassicFrameLayout refreshLayout;
    private String columnName;
    private int lastPlayPosition = 0;
    private int lastScrollY = 0;
    /**
     * Static, so it is shared by all instances and reflects whichever instance last paused,
     * resumed or changed visibility.
     */
    public static boolean isFragmentVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built only once. Later calls return the cached view, but the event listener below is
        // added on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_movie, null);
            // Requires arguments written by newInstance under the same keys.
            columnName = getArguments().getString("columnname");
            columnId = getArguments().getInt("clumnid");
            refreshLayout = rootView.findViewById(R.id.refresh_layout);
            refreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.f6));
            refreshLayout.disableWhenHorizontalMove(true);
            refreshLayout.setPtrHandler(this);
            loadMoreContainer = rootView.findViewById(R.id.load_more);
            recyclerView = rootView.findViewById(R.id.rv_community);
            recyclerView.setHasFixedSize(false);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            loadMoreContainer.setFooterVisibility(View.GONE);
            // Auto load-more calls onLoadMore on this fragment, while the footer view stays
            // hidden.
            loadMoreContainer.setAutoLoadMore(true);
            loadMoreContainer.setLoadMoreHandler(this);
            loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.f6));
            statusView = new EmptyLayout(getActivity(), recyclerView);
            statusView.setBgColor(ContextCompat.getColor(getActivity(), R.color.white));
            // The loading state stays until the first response switches it to content or empty.
            statusView.showLoading();
            statusView.setEmptyImage(R.drawable.no_comment);
            statusView.setEmptyText("暂无数据");
            statusView.setErrorClickListener(new ShortMovieClickListener(this));
            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            vodPlayer = new TXVodPlayer(getActivity());

            // Ids 1 to 3 and unknown ids use adapter style 0 in a vertical list. Ids 4, 5 and 21
            // to 23 use style 2 in a two-column grid, and id 100 uses style 1 in a vertical list.
            // Every branch hands the adapter linearLayoutManager, even when the grid manager is
            // installed.
            switch (columnId) {
                case 1:
                case 2:
                case 3: {
                    adapter = new MovieListAdapter(getActivity(), 0, movies, vodPlayer, columnName, linearLayoutManager, columnId);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    break;
                }
                case 4:
                case 5: {
                    adapter = new MovieListAdapter(getActivity(), 2, movies, vodPlayer, columnName, linearLayoutManager, columnId);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    break;
                }
                case 100: {
                    adapter = new MovieListAdapter(getActivity(), 1, movies, vodPlayer, columnName, linearLayoutManager, columnId);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    break;
                }

                case 21:
                case 22:
                case 23: {
                    adapter = new MovieListAdapter(getActivity(), 2, movies, vodPlayer, columnName, linearLayoutManager, columnId);
                    recyclerView.setLayoutManager(gridLayoutManager);
                }
                break;
                default: {
                    adapter = new MovieListAdapter(getActivity(), 0, movies, vodPlayer, columnName, linearLayoutManager, columnId);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    break;
                }
            }
            recyclerView.setAdapter(adapter);
            recyclerView.setOnScrollYListener(new VideoPlayScrollListener(this));
            recyclerView.addOnScrollListener(new VideoScrollListener(this));
            pageNumber = 1;
            loadMode = 1;
            // The response to this first-page request is handled by jsonCallback, which is already
            // set because field initializers run before onCreateView.
            API_TV.ins().getShortMovieList(listTag, pageNumber, columnId, loadMode, jsonCallback);
        }
        EventManager.getInstance().addListener(2369, messageListener);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateView and stops the shared player.
        EventManager.getInstance().removeListener(2369, messageListener);
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Load-more is ignored while the list is empty, so paging begins only after a page has
        // produced rows.
        if (movies.size() == 0) {
            return;
        }
        pageNumber++;
        adapter.setListStyle(pageNumber);
        loadMode = 0;
        API_TV.ins().getShortMovieList(listTag, pageNumber, columnId, loadMode, jsonCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentVisible = false;
        // Pauses, then stops playback if the player still reports playing, and resets the
        // adapter's playing item.
        if (vodPlayer != null) {
            vodPlayer.pause();
        }
        if (vodPlayer != null && vodPlayer.isPlaying()) {
            vodPlayer.stopPlay(false);
        }
        if (adapter != null) {
            adapter.resetPlayingItem();
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The pull header closes at once. The list is replaced when page 1 arrives, because the
        // callback clears movies on page 1.
        refreshLayout.refreshComplete();
        pageNumber = 1;
        loadMode = 1;
        // Only the selection counter used by this column goes back to the top.
        if (columnId == -1) {
            feedPosition = 0;
        } else {
            gridPosition = 0;
        }

        if (vodPlayer != null && vodPlayer.isPlaying()) {
            vodPlayer.stopPlay(false);
        }
        if (adapter != null) {
            adapter.resetPlayingItem();
            adapter.setSelectedIndex(columnId == -1 ? feedPosition : gridPosition);
        }
        API_TV.ins().getShortMovieList(listTag, pageNumber, columnId, loadMode, jsonCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentVisible = true;
        com.video.lizhi.constants.PlayState.currentColumnIndex = columnId;
        HashMap<String, String> map = new HashMap<>();
        map.put("clumnid", "" + columnId);
        map.put("clumnName", columnName);
        UMUpLog.upLog(getActivity(), "load_clum_log", map);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
        // Hiding stops playback outright. Showing stops any clip still playing with its listener
        // detached, then re-selects the stored position and starts it through refreshPlayingItem.
        if (!isVisibleToUser) {
            if (vodPlayer != null) {
                vodPlayer.pause();
            }
            if (vodPlayer != null) {
                vodPlayer.stopPlay(false);
            }
            if (adapter != null) {
                adapter.resetPlayingItem();
            }
        } else {
            com.video.lizhi.constants.PlayState.currentColumnIndex = columnId;
            if (adapter != null) {
                // A non-null adapter means onCreateView ran, and it created vodPlayer before the
                // adapter, so vodPlayer is set here.
                if (vodPlayer.isPlaying()) {
                    vodPlayer.setVodListener(null);
                    vodPlayer.stopPlay(false);
                    if (adapter != null) {
                        adapter.resetPlayingItem();
                    }
                }

                adapter.setSelectedIndex(columnId == -1 ? feedPosition : gridPosition);
                refreshPlayingItem();
            }
        }
    }

    /**
     * Stores the name and id under the keys that onCreateView reads back.
     */
    public static ShortMovieListFragment newInstance(String columnname, int clumnid) {
        ShortMovieListFragment newFragemnt = new ShortMovieListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("columnname", columnname);
        bundle.putInt("clumnid", clumnid);
        newFragemnt.setArguments(bundle);
        return newFragemnt;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh is allowed only when the recycler can no longer scroll up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
    }

    /**
     * Listener for event 2369; it is added in onCreateView and removed in onDestroy.
     */
    EventListener messageListener = new PlayPositionListener(this);

    /**
     * Finds the row's player ImageView through linearLayoutManager and posts a ClickImageRunnable
     * for it on the UI thread. If the row has no laid-out view, the exception is swallowed and
     * nothing happens.
     */
    void showPlayerAt(int position) {
        try {
            ImageView player = (ImageView) linearLayoutManager.findViewByPosition(position).findViewById(R.id.player);
            getActivity().runOnUiThread(new ClickImageRunnable(this, player));
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing without a player or when the adapter's selection is -1. Otherwise it acts when
     * nothing is playing or when the stored position differs from the selection: it triggers that
     * row's player and records the position as selected. E.g. column 3 with gridPosition 2,
     * selection 2 and a clip playing does nothing.
     */
    void refreshPlayingItem() {
        if (vodPlayer == null) {
            return;
        }
        if (adapter.getSelectedIndex() == -1) {
            return;
        }

        boolean isPlaying = vodPlayer.isPlaying();
        if (!isPlaying || (columnId == -1 ? feedPosition : gridPosition) != adapter.getSelectedIndex()) {
            showPlayerAt(columnId == -1 ? feedPosition : gridPosition);
            adapter.setSelectedIndex(columnId == -1 ? feedPosition : gridPosition);
        }
    }

    /**
     * Page most recently built by the callback, or null after a failed request; the callback
     * appends it to movies.
     */
    ArrayList<ShortMovieBean.ShortMovie> pendingMovies = null;
    final JsonResponseHandler jsonCallback = new ShortMovieListCallback(this);
    /**
     * Backing list given to the adapter at construction, so it is changed in place rather than
     * replaced.
     */
    ArrayList<ShortMovieBean.ShortMovie> movies = new ArrayList<>();
}
