/*
 * Models a two-level list. One IndustryInfo can hold its own name and items, plus nested
 * IndustryInfo groups in industryList, so the same class serves both the answer and each group.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class IndustryInfo implements Serializable {
    /**
     * One group of the industry list: its name and its industries. The answer of the list request
     * holds the groups in industryList.
     */
    private String name;
    private ArrayList<IndastryItem> items;
    /**
     * Same type as the enclosing class, so every group object also has an industryList field,
     * which stays null unless set.
     */
    private ArrayList<IndustryInfo> industryList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<IndastryItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<IndastryItem> items) {
        this.items = items;
    }

    public ArrayList<IndustryInfo> getIndustryList() {
        return industryList;
    }

    public void setIndustryList(ArrayList<IndustryInfo> industryList) {
        this.industryList = industryList;
    }

    /**
     * Each entry keeps id and name as strings, both null until set.
     */
    public static class IndastryItem implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
