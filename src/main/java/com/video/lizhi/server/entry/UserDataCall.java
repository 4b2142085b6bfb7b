package com.video.lizhi.server.entry;

/**
 * Told when a refresh of the signed-in user's data has arrived and been saved.
 */
public interface UserDataCall {
    void succeed();
}
