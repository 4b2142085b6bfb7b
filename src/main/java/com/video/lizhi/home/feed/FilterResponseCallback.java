/*
 * Handles the filter-options response for AllVideoFragment. It rebuilds the fragment's filterBeans
 * from the returned groups, picks the starting selection, writes the summary label, and then
 * requests the first filtered video list with those selections. The cat group is handled apart:
 * its values are a map keyed by video type, so only the list for the current type is kept. All
 * state lives on the owning fragment, and this callback only reads and writes its fields.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.nextjoy.library.util.JsonUtil;
import com.video.lizhi.server.api.API_GameVideo;
import com.video.lizhi.server.entry.FilterBean;
import com.video.lizhi.server.entry.FilterObjBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

class FilterResponseCallback extends JsonArrayResponseHandler {
    final AllVideoFragment owner;

    FilterResponseCallback(AllVideoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onJsonArrayResponse(JSONArray jsonArray, int errorCode, String libraryVer, int extra, boolean cached) {
        // Only a non-null array with code 200 is used; anything else shows the empty view and
        // sends no list request.
        if (jsonArray != null && errorCode == 200) {
            // Cleared first so that a repeated response replaces the groups instead of appending
            // to them.
            this.owner.filterBeans.clear();
            this.owner.filterObjs = JsonUtil.parseList(jsonArray.toString(), FilterObjBean.class);
            int i = 0;
            for (i = 0; i < this.owner.filterObjs.size(); ++i) {
                if (TextUtils.equals(((FilterObjBean) this.owner.filterObjs.get(i)).getName(), "cat")) {
                    // The values are round-tripped through Gson to JSON so that parseFilterMap can
                    // read them as a type-to-list map. The list for listBean's type is chosen, or
                    // the 全部 entry when there is no listBean. A missing key leaves the values
                    // null.
                    HashMap<String, ArrayList<String>> catMap = owner.parseFilterMap(new Gson().toJson(((FilterObjBean) this.owner.filterObjs.get(i)).getValues()));
                    FilterBean catBean = new FilterBean();
                    catBean.setName("cat");
                    if (this.owner.listBean != null) {
                        catBean.setValues((ArrayList) catMap.get(this.owner.listBean.getType()));
                    } else {
                        catBean.setValues((ArrayList) catMap.get("全部"));
                    }
                    this.owner.filterBeans.add(catBean);
                } else {
                    // Other groups hold a plain array of strings. A JSONException is printed, and
                    // the group keeps whatever entries were read before it.
                    String value = new Gson().toJson(((FilterObjBean) this.owner.filterObjs.get(i)).getValues());
                    ArrayList<String> values = new ArrayList<>();
                    try {
                        JSONArray jsonArray1 = new JSONArray(value);
                        for (int j = 0; j < jsonArray1.length(); ++j) {
                            values.add((String) jsonArray1.get(j));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    FilterBean filterBean = new FilterBean();
                    filterBean.setName(((FilterObjBean) this.owner.filterObjs.get(i)).getName());
                    filterBean.setValues(values);
                    this.owner.filterBeans.add(filterBean);
                }
            }
            // An empty result shows the empty view but still goes on to the list request.
            if (this.owner.filterBeans.size() == 0) {
                this.owner.emptyView.showEmpty();
            }
            this.owner.filterAdapter.notifyDataSetChanged();
            // With a listBean, its six fields become the selection. Without one, the first value
            // of every group is chosen, so each group needs at least one value.
            if (this.owner.listBean != null) {
                this.owner.selectedFilters.put("base", this.owner.listBean.getBase());
                this.owner.selectedFilters.put("type", this.owner.listBean.getType());
                this.owner.selectedFilters.put("area", this.owner.listBean.getArea());
                this.owner.selectedFilters.put("pubdate", this.owner.listBean.getPubdate());
                this.owner.selectedFilters.put("cat", this.owner.listBean.getCat());
                this.owner.selectedFilters.put("course", this.owner.listBean.getCourse());

                // The label joins every value that differs from its group's default with ·, then
                // drops the trailing separator. The defaults are 最热 for base, 不限 for pubdate and
                // 全部 otherwise. For example, type X with everything else at default gives X· and
                // then X; all defaults give 全部.
                String filterTxt = "";
                filterTxt+=TextUtils.equals(this.owner.listBean.getBase(), "最热")?"":(this.owner.listBean.getBase()+"·");
                filterTxt+=TextUtils.equals(this.owner.listBean.getType(), "全部")?"":(this.owner.listBean.getType()+"·");
                filterTxt+=TextUtils.equals(this.owner.listBean.getArea(), "全部")?"":(this.owner.listBean.getArea()+"·");
                filterTxt+=TextUtils.equals(this.owner.listBean.getPubdate(), "不限")?"":(this.owner.listBean.getPubdate()+"·");
                filterTxt+=TextUtils.equals(this.owner.listBean.getCat(), "全部")?"":(this.owner.listBean.getCat()+"·");
                filterTxt+=TextUtils.equals(this.owner.listBean.getCourse(), "全部")?"":(this.owner.listBean.getCourse()+"·");
                if(!TextUtils.isEmpty(filterTxt)) {
                    this.owner.allText.setText(filterTxt.substring(0,filterTxt.length()-1));
                }else{
                    this.owner.allText.setText("全部");
                }
            } else {
                for (i = 0; i < this.owner.filterBeans.size(); ++i) {
                    this.owner.selectedFilters.put(((FilterBean) this.owner.filterBeans.get(i)).getName(), (String) ((FilterBean) this.owner.filterBeans.get(i)).getValues().get(0));
                }
                this.owner.allText.setText("全部");
            }
            AllVideoFragment allVideoFragment = this.owner;
            // The list request always follows, using the fragment's current page and its
            // listCallback.
            API_GameVideo.ins().getFilterTVList(allVideoFragment.category, allVideoFragment.selectedFilters, this.owner.page, this.owner.listCallback);
        } else {
            this.owner.emptyView.showEmpty();
        }
        return false;
    }
}
