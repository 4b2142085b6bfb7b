/*
 * Receives the play URL reply for a MovieItemClickListener. A non-null reply with code 200 starts
 * playback in that listener's row using play_url, which optString turns into an empty string when
 * the field is absent. Any other reply resets the playing item.
 */
package com.video.lizhi.adapter3;

class PlayUrlCallback extends com.nextjoy.library.net.JsonResponseHandler {

    final MovieItemClickListener listener;

    PlayUrlCallback(MovieItemClickListener movieItemClickListener) {
        this.listener = movieItemClickListener;
    }

    @Override
    public boolean onJsonResponse(org.json.JSONObject response, int resultCode, String msg, int reqTag, boolean requestFirstPage) {
        if (response != null && resultCode == 200) {
            listener.adapter.startPlay(listener.holder, listener.position, listener.movie,
                    response.optString("play_url"));
        } else {
            listener.adapter.resetPlayingItem();
        }
        return false;
    }
}
