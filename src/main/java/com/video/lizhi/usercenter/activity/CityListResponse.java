/*
 * Fills the address screen's expandable province and city list from the server reply: the JSON is
 * parsed into a province list, each province name becomes a group and its cities the matching
 * children, and a new adapter is set on the list.
 */
package com.video.lizhi.usercenter.activity;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.address.CityExpandAdapter;
import com.video.lizhi.server.entry.CitysInfo;
import com.video.lizhi.utils.ToastUtil;

import java.util.ArrayList;

class CityListResponse extends HttpCallback{
    final UserModifyAddressActivity activity;
    CityListResponse(UserModifyAddressActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String data, int errcode, String errmsg, int part, boolean isForceCancel) {
        activity.hideLoadingDialog();
        // On any code other than 200, only a "city load failed" toast is shown and the list keeps
        // its current adapter.
        if (errcode == 200) {
            activity.groupString.clear();
            ArrayList<CitysInfo> prov_citys = new Gson().fromJson(data, CitysInfo.class).getProvList();
            // Groups and children are appended in the same order, so group i pairs with child list
            // i.
            for (int i = 0; i < prov_citys.size(); i++) {
                activity.groupString.add(prov_citys.get(i).getProvName());
                activity.childString.add(prov_citys.get(i).getCitys());
            }
            activity.rv_community.setAdapter(new CityExpandAdapter(activity.groupString, activity.childString, activity));
        } else {
            ToastUtil.showCenterToast("城市加载失败...");
        }
        return false;
    }
}
