package com.video.lizhi.location;

import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.video.lizhi.future.main.service.MainService;

public class LocationHelper {
    public AMapLocationClient client;
    public AMapLocationClientOption clientOption = null;

    private Context context;

    public LocationHelper() {
    }

    /**
     * SplashActivity's start: keeps the application context and starts the location updates.
     */
    public void start(Context context) {
        this.context = context.getApplicationContext();
        startLocation(context);
    }

    /**
     * MainActivity's start of the app's background service, after SplashActivity has started
     * this helper. Starting a service can throw; MainActivity ignores that.
     */
    public void start() {
        context.startService(new Intent(context, MainService.class));
    }

    /**
     * Each call builds a new client and option. Fixes are requested in high-accuracy mode every
     * 2000 ms (2 s) and handed to LocationChangeListener.
     */
    public void startLocation(Context context) {
        stopLocation();
        this.client = new AMapLocationClient(context);
        this.clientOption = new AMapLocationClientOption();
        this.client.setLocationListener(new LocationChangeListener(this));
        this.clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        this.clientOption.setInterval(2000L);
        // The option is applied after all its fields are set and before startLocation, so the
        // first request already uses them.
        this.client.setLocationOption(this.clientOption);
        this.client.startLocation();
    }

    /**
     * Does nothing if startLocation was never called.
     */
    public void stopLocation() {
        if (this.client != null) {
            this.client.onDestroy();
        }

    }
}
