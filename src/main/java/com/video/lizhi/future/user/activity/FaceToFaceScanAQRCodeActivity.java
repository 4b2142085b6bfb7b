/*
 * Invite screen that draws a QR code from the "face" intent extra, loads the "img" extra as the
 * title background and shows the logged-in user's invite code. The copy button logs a
 * "copy_invite_code" event and then puts the code on the clipboard. A missing "face" extra only
 * shows a toast, and no QR image is set.
 */
package com.video.lizhi.future.user.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.util.TextFormatUtil;
import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.ErweimaUtils;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.Utils;
import com.video.lizhi.utils.logic.UserManager;

import java.util.HashMap;

public class FaceToFaceScanAQRCodeActivity extends BaseActivity {

    private ImageView iv_erweima;

    protected int getLayoutId() {
        return R.layout.face_to_face_saoma;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setStatusBarMode(this, true);
        findViewById(R.id.his_back).setOnClickListener(this);
        ImageView contTitleBg = findViewById(R.id.cont_title_bg);
        findViewById(R.id.tv_fuzhi_btn).setOnClickListener(this);
        // Both extras may be absent. Only urlStr is checked before use.
        String icon = getIntent().getStringExtra("img");
        String urlStr = getIntent().getStringExtra("face");
        BitmapLoader.ins().loadImage(this, icon, contTitleBg);
        TextView tv_code = findViewById(R.id.tv_code);
        tv_code.setText("我的邀请码：" + UserManager.ins().getLoginUser().getCode());

        // The app logo is decoded once and passed to the QR generator together with the 0.2f
        // value.
        Bitmap LogoBitmap = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.logo, null);

        // With a missing or empty URL no bitmap is built, and iv_erweima is never looked up.
        if (TextUtils.isEmpty(urlStr)) {
            ToastUtil.showBottomToast("二维码生成异常");
        } else {
            // Width and height are 200 dp converted to pixels, so the code has the same physical
            // size on any screen density.
            Bitmap bitmap = ErweimaUtils.createQRCodeBitmap("" + urlStr,
                    DeviceUtil.dipToPixel(200, FaceToFaceScanAQRCodeActivity.this),
                    DeviceUtil.dipToPixel(200, FaceToFaceScanAQRCodeActivity.this),
                    "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                    LogoBitmap, 0.2f);
            iv_erweima = findViewById(R.id.iv_erweima);
            iv_erweima.setImageBitmap(bitmap);
        }
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.his_back:
                Utils.finish(this);
                break;
            case R.id.tv_fuzhi_btn:
                //上报
                HashMap<String, String> maps = new HashMap<>();
                maps.put("type", "faceToface");
                UMUpLog.upLog(this, "copy_invite_code", maps);
                // Concatenating with "" turns the code into a String for the clipboard call.
                TextFormatUtil.copyToClipboard(this, ""+UserManager.ins().loginUser.getCode());
                ToastUtil.showBottomToast("复制成功，快去邀请好友叭~");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppLogger.d("截屏-权限申请成功");
                } else {
                    AppLogger.d("截屏-权限申请失败");
                }
                break;

            default:
                break;
        }

    }
}
