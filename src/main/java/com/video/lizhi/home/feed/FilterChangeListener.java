/*
 * Reacts to a choice in the filter header by storing it in selectedFilters. When the type changes,
 * it also resets the category to "全部" and loads that type's category options into the "cat" row.
 * It then rebuilds the summary text and reloads page 1 of the filtered list.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.video.lizhi.adapter3.FilterAdapter;
import com.video.lizhi.server.api.API_GameVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class FilterChangeListener implements FilterAdapter.FilterSelectListener {


    FilterChangeListener(AllVideoFragment fragment) {
        this.fragment = fragment;
    }

    private final AllVideoFragment fragment;

    @Override
    public void onFilterSelected(String filter, String value) {
        fragment.selectedFilters.put(filter, value);

        // Category options depend on the type, so a type change must reset the category and
        // replace its options.
        if (TextUtils.equals(filter, "type")) {
            fragment.currentType = value;
            fragment.selectedFilters.put("cat", "全部");
            int raw = -1;
            for (int i = 0; i < fragment.filterObjs.size(); i++) {
                if (TextUtils.equals(fragment.filterObjs.get(i).getName(), "cat")) {
                    // Converting the values to JSON and parsing them back turns them into a map
                    // from type name to category list, and mCatMap.get(value) picks the chosen
                    // type's list.
                    HashMap<String, ArrayList<String>> mCatMap = fragment.parseFilterMap(new Gson().toJson(fragment.filterObjs.get(i).getValues()));
                    for (int j = 0; j < fragment.filterBeans.size(); j++) {
                        if (TextUtils.equals(fragment.filterBeans.get(j).getName(), "cat")) {
                            // If the chosen type has no key in the map, the "cat" row receives
                            // null values.
                            fragment.filterBeans.get(j).setValues(mCatMap.get(value));
                        }
                    }
                    raw = i;
                }
            }
            if (raw != -1) {
                // The index found in filterObjs is used as the adapter position, so this relies on
                // the header rows following filterObjs order.
                fragment.filterAdapter.notifyItemChanged(raw);
            }
        }


        // Walks the rows in header order and appends each selected value that differs from the
        // row's first value. For example, a type "X" that is not first plus a cat "全部" that is
        // first gives "X·", and trimming leaves "X".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < fragment.filterBeans.size(); i++) {
            for (Map.Entry<String, String> entry : fragment.selectedFilters.entrySet()) {
                if (TextUtils.equals(fragment.filterBeans.get(i).getName(), entry.getKey())) {
                    if (!TextUtils.equals(fragment.filterBeans.get(i).getValues().get(0), entry.getValue())) {
                        stringBuilder.append(entry.getValue());
                        stringBuilder.append("·");
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            fragment.allText.setText(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        } else {
            fragment.allText.setText("全部");
        }
        // Going back to page 1 makes the handler replace the old results instead of appending to
        // them.
        fragment.channelId = "0";
        fragment.page = 1;
        API_GameVideo.ins().getFilterTVList(fragment.category, fragment.selectedFilters, fragment.page, fragment.listCallback);
    }
}
