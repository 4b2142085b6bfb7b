package com.video.lizhi.address;

import android.view.View;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.SttingUserBean;
import com.video.lizhi.utils.ToastUtil;

/**
 * Click handler for one city row. It keeps the row's group and child index so the reply handler
 * can look up the same city.
 */
class CityClickListener implements View.OnClickListener {
    final CityExpandAdapter adapter;
    final int groupIndex;
    final int childIndex;

    CityClickListener(CityExpandAdapter adapter, int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showCenterToast("正在修改所在地...");
        // The selection is stored before the request goes out, because ModifyCityCallback reads
        // these indices when it is created, to keep the city name for its reply.
        adapter.selectedGroup = this.groupIndex;
        adapter.selectedChild = this.childIndex;
        String cityCode = adapter.children.get(this.groupIndex).get(this.childIndex).getCityCode();
        SttingUserBean sttingUserBean = new SttingUserBean();
        sttingUserBean.setCity(cityCode);
        API_User.ins().sttingUser("UserModifyAddressActivity",sttingUserBean,new ModifyCityCallback(adapter));
    }
}
