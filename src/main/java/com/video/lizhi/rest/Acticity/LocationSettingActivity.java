/*
 * A screen for picking one of five fixed test locations or clearing the choice. Each tap passes an
 * index to setCity, which stores it under test_city_index and writes the matching latitude and
 * longitude strings. setCity also shows only that city's check image and commits the preferences.
 * onCreate restores the saved index (default 0) through setCity, so the checks and coordinates
 * match what was stored. The screen can also copy a device id to the clipboard.
 */
package com.video.lizhi.rest.Acticity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.PhoneInfoUtil;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;

public class LocationSettingActivity extends BaseActivity {
    private RelativeLayout city1, city2, city3, city4, city5;
    private ImageView city_img1, city_img2, city_img3, city_img4, city_img5,clear;
    private TextView copy_deviceid;

    /**
     * Preference key for the selected location index; 0 means no location.
     */
    String test_city_index = "test_city_index";
    /**
     * Public preference keys under which the chosen coordinates are stored as strings; both are
     * set to empty strings when no city is chosen.
     */
    public static final String test_lat = "test_lat";
    public static final String test_lng = "test_lng";

    /**
     * Starts this screen with an explicit intent and no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LocationSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The city1 to city5 rows map to indices 1 to 5, and clear maps to 0. The device-id button
     * copies the id to the clipboard and shows it in a toast, fetching it twice.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.city1:
                setCity(1);
                break;
            case R.id.city2:
                setCity(2);
                break;
            case R.id.city3:
                setCity(3);
                break;
            case R.id.city4:
                setCity(4);
                break;
            case R.id.city5:
                setCity(5);
                break;
            case R.id.copy_deviceid: {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("dd",PhoneInfoUtil.getOneDeviceId(AppUtils.getApplication())));
                ToastUtil.showBottomToast("已经复制deviceid="+PhoneInfoUtil.getOneDeviceId(AppUtils.getApplication())+"到剪切板");
            }
            break;
            case R.id.clear:
                setCity(0);
                break;

        }
    }

    /**
     * Stores the index first, even if it is outside 1 to 5. Each branch then writes both
     * coordinates, makes one check image visible and hides the other four. Any other index,
     * including 0, writes empty coordinates and hides all five. commit is called once after all
     * the writes.
     */
    private void setCity(int index) {
        PreferenceHelper.ins().storeIntShareData(test_city_index,index);
        if (index == 1) {
            PreferenceHelper.ins().storeShareStringData(test_lat, "39.9096");
            PreferenceHelper.ins().storeShareStringData(test_lng, "116.3878");
            city_img1.setVisibility(View.VISIBLE);
            city_img2.setVisibility(View.GONE);
            city_img3.setVisibility(View.GONE);
            city_img4.setVisibility(View.GONE);
            city_img5.setVisibility(View.GONE);
        } else if (index == 2) {
            PreferenceHelper.ins().storeShareStringData(test_lat, "28.2305");
            PreferenceHelper.ins().storeShareStringData(test_lng, "112.9574");
            city_img1.setVisibility(View.GONE);
            city_img2.setVisibility(View.VISIBLE);
            city_img3.setVisibility(View.GONE);
            city_img4.setVisibility(View.GONE);
            city_img5.setVisibility(View.GONE);
        } else if (index == 3) {
            PreferenceHelper.ins().storeShareStringData(test_lat, "45.7857");
            PreferenceHelper.ins().storeShareStringData(test_lng, "126.5836");
            city_img1.setVisibility(View.GONE);
            city_img2.setVisibility(View.GONE);
            city_img3.setVisibility(View.VISIBLE);
            city_img4.setVisibility(View.GONE);
            city_img5.setVisibility(View.GONE);
        } else if (index == 4) {
            PreferenceHelper.ins().storeShareStringData(test_lat, "40.0700");
            PreferenceHelper.ins().storeShareStringData(test_lng, "113.3694");
            city_img1.setVisibility(View.GONE);
            city_img2.setVisibility(View.GONE);
            city_img3.setVisibility(View.GONE);
            city_img4.setVisibility(View.VISIBLE);
            city_img5.setVisibility(View.GONE);
        } else if (index == 5) {
            PreferenceHelper.ins().storeShareStringData(test_lat, "42.9004");
            PreferenceHelper.ins().storeShareStringData(test_lng, "125.1464");
            city_img1.setVisibility(View.GONE);
            city_img2.setVisibility(View.GONE);
            city_img3.setVisibility(View.GONE);
            city_img4.setVisibility(View.GONE);
            city_img5.setVisibility(View.VISIBLE);
        } else {
            PreferenceHelper.ins().storeShareStringData(test_lat, "");
            PreferenceHelper.ins().storeShareStringData(test_lng,"");
            city_img1.setVisibility(View.GONE);
            city_img2.setVisibility(View.GONE);
            city_img3.setVisibility(View.GONE);
            city_img4.setVisibility(View.GONE);
            city_img5.setVisibility(View.GONE);
        }
        PreferenceHelper.ins().commit();
    }

    /**
     * The views must be found before setCity runs, because setCity changes the check images'
     * visibility.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_loaction);
        city1 = findViewById(R.id.city1);
        city2 = findViewById(R.id.city2);  //湖南
        city3 = findViewById(R.id.city3);
        city4 = findViewById(R.id.city4);
        city5 = findViewById(R.id.city5);
        city_img1 = findViewById(R.id.city_img1);
        city_img2 = findViewById(R.id.city_img2);
        city_img3 = findViewById(R.id.city_img3);
        city_img4 = findViewById(R.id.city_img4);
        city_img5 = findViewById(R.id.city_img5);
        copy_deviceid = findViewById(R.id.copy_deviceid);
        clear = findViewById(R.id.clear);

        city1.setOnClickListener(this);
        city2.setOnClickListener(this);
        city3.setOnClickListener(this);
        city4.setOnClickListener(this);
        city5.setOnClickListener(this);
        clear.setOnClickListener(this);
        copy_deviceid.setOnClickListener(this);

        // Restoring through setCity also rewrites both coordinates from the fixed table for that
        // index.
        int index = PreferenceHelper.ins().getIntShareData(test_city_index,0);
        setCity(index);
    }
}
