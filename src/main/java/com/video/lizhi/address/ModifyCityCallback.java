package com.video.lizhi.address;

import android.app.Activity;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

/**
 * Handles the reply to a city change. Only status 200 changes anything; every other status
 * shows a failure message.
 */
class ModifyCityCallback extends JsonResponseHandler {
    final CityExpandAdapter adapter;
    final String city;

    ModifyCityCallback(CityExpandAdapter adapter) {
        this.adapter = adapter;
        this.city = adapter.children.get(adapter.selectedGroup).get(adapter.selectedChild).getCityName();
    }

    @Override
    public boolean onJsonResponse(JSONObject jsonObject, int status, String msg, int errorNo, boolean isCache) {
        if(status== 200){
            ToastUtil.showCenterToast("修改成功");
            // Uses the name captured when this request was created, so it matches
            // the city code that was sent.
            UserManager.ins().setCity(city);
            // hostContext must be an Activity, or this cast throws. The host is not closed twice
            // if it is already finishing.
            if(((Activity)adapter.hostContext)!=null&&!((Activity) adapter.hostContext).isFinishing())
                ((Activity)adapter.hostContext).finish();
        } else {
            ToastUtil.showCenterToast("修改失败");
        }
        return true;
    }
}
