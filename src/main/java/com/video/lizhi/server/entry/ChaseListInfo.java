/*
 * Wraps a two-level list of VideoModel items; list.get(0).get(2) is the third item of the first
 * inner list, and an unset list is null rather than empty.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class ChaseListInfo implements Serializable {
    private ArrayList<ArrayList<VideoModel>> list;

    public ArrayList<ArrayList<VideoModel>> getList() {
        return list;
    }

    public void setList(ArrayList<ArrayList<VideoModel>> list) {
        this.list = list;
    }

    /**
     * Holds day and week as two independent strings.
     */
    public static class DayList implements Serializable {
        private String day;
        private String week;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
