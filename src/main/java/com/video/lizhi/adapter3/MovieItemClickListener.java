/*
 * Handles a tap on a movie row. Rows of view type 2 open Page2Activity with the whole data list,
 * the tapped position and the adapter's listStyle. Other rows first need a network connection. The
 * click is then logged to analytics and any current playback is stopped. Next, the previously
 * playing row is redrawn and the tapped row becomes both playingIndex and selectedIndex. Finally,
 * the play URL is requested with a PlayUrlCallback, which either starts playback or resets it.
 */
package com.video.lizhi.adapter3;

class MovieItemClickListener implements android.view.View.OnClickListener {

    final com.video.lizhi.adapter3.MovieListAdapter adapter;
    final int position;
    final com.video.lizhi.server.entry.ShortMovieBean.ShortMovie movie;
    final MovieListAdapter.MovieViewHolder holder;

    MovieItemClickListener(com.video.lizhi.adapter3.MovieListAdapter movieListAdapter, int i, com.video.lizhi.server.entry.ShortMovieBean.ShortMovie shortMovie, MovieListAdapter.MovieViewHolder movieViewHolder) {
        this.adapter = movieListAdapter;
        this.position = i;
        this.movie = shortMovie;
        this.holder = movieViewHolder;
    }

    @Override
    public void onClick(android.view.View v) {
        if (this.adapter.getItemViewType(position) == 2) {
            android.content.Intent intent = new android.content.Intent(this.adapter.context, com.video.lizhi.future.video.activity.Page2Activity.class);
            com.nextjoy.library.log.AppLogger.debug("打印数据抖音" + new com.google.gson.Gson().toJson(this.adapter.getDataList()));
            // The list is cast to Serializable for the intent extra, so its runtime type must
            // implement that interface.
            intent.putExtra("data", (java.io.Serializable) this.adapter.getDataList());
            intent.putExtra("position", position);
            intent.putExtra("pager", this.adapter.listStyle);
            this.adapter.context.startActivity(intent);
            return;
        }

        if (!com.nextjoy.library.util.NetworkUtil.isNetworkAvailable(this.adapter.context)) {
            com.video.lizhi.utils.ToastUtil.showBottomToast("网络异常");
            return;
        }

        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        map.put("type", "" + this.adapter.pageTag);
        map.put("typetitle", this.adapter.pageTag + "_" + movie.getNews_title());
        map.put("info", this.adapter.pageTag + "_" + movie.getNews_title() + "_" + movie.getNews_id());
        com.video.lizhi.utils.UMUpLog.upLog(this.adapter.context, "click_shua_movie", map);//刷电影点击


        // Pending handler messages with this code are dropped before a new play begins.
        this.adapter.handler.removeMessages(10001);
        // The player and play icon are hidden and the spinner is shown until the URL reply
        // arrives.
        holder.player.setVisibility(android.view.View.GONE);
        holder.imPlayer.setVisibility(android.view.View.GONE);
        holder.progressBar.setVisibility(android.view.View.VISIBLE);
        if (this.adapter.player.isPlaying()) {
            com.nextjoy.library.log.AppLogger.logWithTag("MovieListFragment", new Object[]{"暂停22222222222222"});
            this.adapter.player.setVodListener(null);
            this.adapter.player.stopPlay(false);
        }

        // -1 means no row is playing; otherwise that row is rebound so it is redrawn.
        if (this.adapter.playingIndex != -1) {
            com.nextjoy.library.log.AppLogger.error("playIndex=" + this.adapter.playingIndex);
            this.adapter.notifyItemChanged(this.adapter.playingIndex);
        }
        this.adapter.playingIndex = position;
        this.adapter.selectedIndex = position;
        com.nextjoy.library.core.event.EventManager.getInstance().sendEvent(2400, 0, position, null);

        com.video.lizhi.server.api.API_TV.ins().getPlayurl(adapter.logTag, movie.getId(), new com.video.lizhi.adapter3.PlayUrlCallback(this));
    }
}
