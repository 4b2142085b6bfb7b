/*
 * Applies a live-list response to TvLiveFragment2. It finds the selected category by parentId,
 * replaces the category and channel lists in place, and sets currentSubId. When the channel list
 * is empty, it shows the empty layout and, on tab 0, switches once to category 1 and requests that
 * category.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.server.api.API_Live;
import com.video.lizhi.server.entry.TvBean;
import com.video.lizhi.utils.GsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class LiveListResponseHandler extends JsonResponseHandler {


    LiveListResponseHandler(TvLiveFragment2 fragment) {
        this.fragment = fragment;
    }

    private final TvLiveFragment2 fragment;

    @Override
    public boolean onJsonResponse(JSONObject json, int webcode, String eMsg, int code, boolean bCache) {
        if (webcode == 200 && json != null) {
            TvBean tvBean = GsonUtils.json2Bean(json.toString(), TvBean.class);
            //进入直播室的分类id和卫视id,重新设置当前卫视在list中的位置
            if (!TextUtils.isEmpty(fragment.parentId)) {
                ArrayList<TvBean.MenuListBean> menuList = tvBean.getMenu_list();
                for (int i = 0; i < menuList.size(); i++) {
                    if (TextUtils.equals(menuList.get(i).getVid(), fragment.parentId)) {
                        fragment.selectedIndex = i;
                    }
                }
            }
            // The lists are cleared and refilled rather than replaced, so adapters that hold these
            // same lists see the new items.
            fragment.menuList.clear();
            fragment.menuList.addAll(tvBean.getMenu_list());
            fragment.subMenuList.clear();
            fragment.subMenuList.addAll(tvBean.getSub_menu_list());
            fragment.leftAdapter.notifyDataSetChanged();
            fragment.rightAdapter.setChildId(fragment.cpId);
            fragment.stateHelper.showContent();

            // With no parentId the first category is used, which needs the menu list to be
            // non-empty.
            if (TextUtils.isEmpty(fragment.parentId)) {
                fragment.currentSubId = fragment.menuList.get(0).getTitle();
            } else {
                fragment.currentSubId = fragment.menuList.get(fragment.selectedIndex).getTitle();
            }
            if (fragment.subMenuList.size() == 0) {
                fragment.jumpOtherLayout.setVisibility(View.VISIBLE);
                fragment.rightRecycler.setVisibility(View.GONE);
                //频道为空时,切换到下标为1的分类
                if (fragment.tabIndex == 0) {
                    fragment.tabIndex = 1;
                    fragment.leftAdapter.setSelected(fragment.tabIndex);
                    int position = fragment.tabIndex;
                    fragment.currentPosition = position;
                    fragment.currentSubId = fragment.menuList.get(position).getTitle();
                    fragment.parentId = fragment.menuList.get(position).getVid();
                    fragment.leftAdapter.setSelected(position);
                    // The reply to this request comes back to this same handler.
                    API_Live.ins().getLiveList("TVLiveFragment", fragment.menuList.get(position).getVid(), fragment.liveListHandler);
                }
                // Category 0 gets the no-favourites message; every other category gets the
                // empty-channel message.
                if (fragment.currentPosition == 0) {
                    fragment.emptyText.setText("您还没有收藏频道哦");
                } else {
                    fragment.emptyText.setText("这个频道是空的");
                }
            } else {
                fragment.jumpOtherLayout.setVisibility(View.GONE);
                fragment.rightRecycler.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-200 status or a null body shows the error state, and the lists keep their old
            // contents.
            fragment.stateHelper.showError();
        }
        return false;
    }
}
