/*
 * Reacts to event 6145 by taking a file name out of the event object and passing it to the
 * settings activity's uploadAvatar. All other event types are ignored.
 */
package com.video.lizhi.usercenter.activity;

import com.nextjoy.library.core.event.EventListener;

/**
 * 上传头像回调
 */
class AvatarUploadListener implements EventListener {
    final UserSettingActivity activity;

    AvatarUploadListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int eventType, int msg0, int msg1, Object object) {

        switch (eventType) {
            case 6145:
                if (object != null) {
                    // Drops the first six characters of the object's string form; for example,
                    // "abcdefpic.jpg" becomes "pic.jpg". The string must have at least six
                    // characters.
                    String fileName = object.toString().substring(6, object.toString().length());
                    activity.uploadAvatar(fileName);
                }
                break;
        }
    }
}
