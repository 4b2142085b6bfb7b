/*
 * Saves each successful AMap fix as "lat" and "lng" strings through PreferenceHelper and commits
 * both together.
 */
package com.video.lizhi.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.video.lizhi.utils.PreferenceHelper;

class LocationChangeListener implements AMapLocationListener {
    final LocationHelper helper;

    LocationChangeListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null updates and any nonzero error code leave the last saved coordinates untouched.
        if (location != null && location.getErrorCode() == 0) {
            location.getLatitude();
            location.getLongitude();
            PreferenceHelper.ins().storeShareStringData("lat", "" + location.getLatitude());
            PreferenceHelper.ins().storeShareStringData("lng", "" + location.getLongitude());
            PreferenceHelper.ins().commit();
        }

    }
}
