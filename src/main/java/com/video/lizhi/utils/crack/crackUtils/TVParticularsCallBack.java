package com.video.lizhi.utils.crack.crackUtils;

import com.video.lizhi.server.entry.FlvcdDefInfo;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerModel;

/**
 * Result of resolving a format list (TVParticularsFlvcdUtils) or a web page (ParseTVHelp) into
 * something to play. password is the token of the request the result belongs to; the receiver
 * drops results of requests it has since replaced.
 */
public interface TVParticularsCallBack {

    /**
     * Nothing playable was found.
     *
     * @param error    error code (negative for the app's own codes)
     * @param showNews the address that was being resolved, or the error text
     */
    void flvcdError(int error, String showNews, int password);

    /**
     * One address plays the whole episode.
     *
     * @param playThree    the address to play, empty when none was found
     * @param flvcdDefInfo the qualities on offer and the chosen one
     * @param NewsUrl      the address that was resolved
     */
    void flvcdPlay(String playThree, FlvcdDefInfo flvcdDefInfo, String NewsUrl, int password);

    /**
     * The episode is cut into segments: the model plays one of them (duration and indexDuration
     * place it in the whole).
     */
    void flvcdPlay(MySuperPlayerModel superPlayerModels, FlvcdDefInfo flvcdDefInfo, String NewsUrl, int password);
}
