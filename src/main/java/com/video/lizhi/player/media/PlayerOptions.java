/*
 * Holds one on/off flag, off by default, that is passed to MediaPlayer.initPlayerSettings.
 */
package com.video.lizhi.player.media;

public class PlayerOptions {

    private boolean enabled = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
