/*
 * Merges one page of short-movie results into a ShortMovieListFragment. On status 200 it parses
 * the page into pendingMovies, splices in room entries at their own indexes, and adds ad
 * placeholders for some columns. It also tells the load-more container whether this was the last
 * page. On failure pendingMovies becomes null and loading stops. Finally it appends the page to
 * movies and shows either the content or the empty view.
 */
package com.video.lizhi.home.feed;

import com.google.gson.Gson;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.DetilUtils;
import com.video.lizhi.utils.GsonUtils;

import org.json.JSONObject;

class ShortMovieListCallback extends JsonResponseHandler {
    final ShortMovieListFragment fragment;

    ShortMovieListCallback(ShortMovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsonResponse(JSONObject obj, int errorNo, String strMsg, int rspId, boolean fromCache) {
        if (obj != null && errorNo == 200) {
            AppLogger.debug(obj.toString());
            // Page 1 is a fresh load or refresh, so any existing rows are dropped.
            if (fragment.pageNumber == 1) {
                fragment.movies.clear();
            }
            ShortMovieBean model = GsonUtils.json2Bean(obj.toString(), ShortMovieBean.class);
            fragment.pendingMovies = model.getList();
            for (int i = 0; i < model.getRoom_list().size(); i++) {
                ShortMovieBean.ShortMovie shortMovie = new ShortMovieBean.ShortMovie();
                shortMovie.setHotBean(model.getRoom_list().get(i));
                // A room entry is inserted only if its index lies inside the list; e.g. index 5
                // needs at least 6 items, otherwise the entry is skipped.
                if (fragment.pendingMovies.size() > model.getRoom_list().get(i).getIndex()) {
                    fragment.pendingMovies.add(model.getRoom_list().get(i).getIndex(), shortMovie);
                }
            }
            if (fragment.pageNumber == 1) {
                DetilUtils.showBrushListData(new AdShowCallback(this));
            }
            TvADEntry.GameBean gameBean = TvADEntry.loadADInfo().getGame();
            if (gameBean != null) {
                String index = gameBean.getIndex();
                AppLogger.debug("打印列表播放广告---" + index + "----" + new Gson().toJson(gameBean));
                // Ads go only into columns -1, 1 and 3, one placeholder after every index-th item,
                // and index must parse to a non-zero integer. With 10 items and index 4, k runs
                // from 10 down to 1 and inserts at 8, then 4.
                if (fragment.columnId == -1 || fragment.columnId == 1 || fragment.columnId == 3) {
                    // Walk backwards so inserting an ad does not shift the positions still to be visited
                    int size = fragment.pendingMovies.size();
                    for (int k = size; k > 0; k--) {
                        if (k % Integer.parseInt(index) == 0) {
                            AppLogger.debug("打印列表播放广告--- 插入广告" + k);
                            ShortMovieBean.ShortMovie shortMovie = new ShortMovieBean.ShortMovie();
                            shortMovie.setAD(true);
                            fragment.pendingMovies.add(k, shortMovie);
                        }
                    }
                }
            }
            // The second loadMoreFinish argument is false exactly when this page equals the
            // reported page count.
            if (fragment.pageNumber == model.getPageCount()) {
                fragment.loadMoreContainer.loadMoreFinish(false, false);
            } else {
                fragment.loadMoreContainer.loadMoreFinish(false, true);
            }

        } else {
            fragment.pendingMovies = null;
            fragment.loadMoreContainer.loadMoreFinish(false, false);
        }
        // An empty list gets a full refresh. Otherwise only the appended range is announced; e.g.
        // 20 rows plus 10 new notifies 10 items starting at position 20.
        if (fragment.movies.size() == 0 && fragment.pendingMovies != null && fragment.pendingMovies.size() > 0) {
            fragment.movies.addAll(fragment.pendingMovies);
            fragment.adapter.notifyDataSetChanged();
        } else if (fragment.pendingMovies != null && fragment.pendingMovies.size() > 0) {
            fragment.movies.addAll(fragment.pendingMovies);
            fragment.adapter.notifyItemRangeInserted(fragment.movies.size() - fragment.pendingMovies.size(), fragment.pendingMovies.size());
        }
        if (fragment.movies.size() != 0) {
            fragment.statusView.showContent();
        } else {
            fragment.statusView.showEmpty();
        }
        return false;
    }
}
