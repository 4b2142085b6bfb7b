/*
 * Turns one share target into an action. The two QQ targets and the two WeChat targets each become
 * a plain-text send intent bound to that app's package, FZ puts the link on the clipboard, and
 * ROOT or any other value opens the system chooser. Every intent comes from shareIntent, which
 * joins title, description and link into one text.
 */
package com.video.lizhi.utils.umeng;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

/**
 * Shares a page (title, description, picture, link) to one target. QQ/QZone and WeChat/Moments
 * go to the target app as a text share; when the app is not installed the user is told so.
 * FZ copies the link, ROOT opens the system share sheet.
 */
public class CustomShareUtils {
    /**
     * Package names checked by isInstalled and set on the send intent: QQ and QZone share the
     * first, WeChat and Moments the second.
     */
    static final String PACKAGE_QQ = "com.tencent.mobileqq";
    static final String PACKAGE_WX = "com.tencent.mm";

    private final Activity activity;
    private final String title;
    private final String desc;
    private final String image;
    private final String url;

    public CustomShareUtils(Activity activity, String title, String desc, String image, String url) {
        this.activity = activity;
        this.title = title;
        this.desc = desc;
        this.image = image;
        this.url = url;
    }

    public void shares(MySuperPlayerView.shareType type) {
        if (type == null) {
            return;
        }
        switch (type) {
            case QQ:
            case QQZM:
                sendTo(PACKAGE_QQ, "QQ");
                break;
            case WX:
            case PYQ:
                sendTo(PACKAGE_WX, "微信");
                break;
            case FZ:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    // A null link copies an empty string, and the toast shows only when the
                    // clipboard service was found.
                    cm.setPrimaryClip(ClipData.newPlainText("share", url == null ? "" : url));
                    ToastUtil.showBottomToast("链接已复制");
                }
                break;
            case ROOT:
            default:
                activity.startActivity(Intent.createChooser(shareIntent(), title));
                break;
        }
    }

    private void sendTo(String pkg, String appName) {
        // The package is checked first, so an absent app yields a toast instead of an
        // activity-not-found error from startActivity.
        if (!isInstalled(activity, pkg)) {
            ToastUtil.showBottomToast("未安装" + appName + "，无法分享");
            return;
        }
        Intent intent = shareIntent();
        intent.setPackage(pkg);
        activity.startActivity(intent);
    }

    private Intent shareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Non-empty parts are joined by newlines with no leading break: title "T", an empty desc
        // and url "u" give "T\nu", and all three empty give an empty text.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            text.append(text.length() > 0 ? "\n" : "").append(desc);
        }
        if (!TextUtils.isEmpty(url)) {
            text.append(text.length() > 0 ? "\n" : "").append(url);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        return intent;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager does not know,
     * and that maps to false.
     */
    static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
