/*
 * Wraps one list of VideoThmeStyleModel items; the getter hands back the stored list object
 * itself, and it is null until set.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class GuessYouLikeInfo implements Serializable {
    private ArrayList<VideoThmeStyleModel> list;

    public ArrayList<VideoThmeStyleModel> getList() {
        return list;
    }

    public void setList(ArrayList<VideoThmeStyleModel> list) {
        this.list = list;
    }
}
