package com.video.lizhi.majia;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.video.lizhi.utils.ToastUtil;

class UrlPlayClickListener implements View.OnClickListener {
    final LocalVideoFragment fragment;
    final EditText editText;
    final AlertDialog alertDialog;

    UrlPlayClickListener(LocalVideoFragment fragment, EditText editText, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.editText = editText;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Only local paths are accepted, network addresses are rejected
        if (!TextUtils.isEmpty(editText.getText().toString()) &&
                (!editText.getText().toString().contains("http://") && !editText.getText().toString().contains("https://") && !editText.getText().toString().contains("rtmp://"))) {
            // The dialog closes only on accepted input, so rejected text stays in the field for
            // correction.
            if (alertDialog.isShowing()) {
                alertDialog.cancel();
            }
            // The new item carries only a url, with no thumbnail path or duration.
            LocalVideoFragment.VideoItem item = new LocalVideoFragment.VideoItem();
            item.setUrl(editText.getText().toString());
            // Setting currentVideo lets PlayerEventListener add this path to the history once
            // playback succeeds.
            fragment.currentVideo = item;
            SuperPlayerModel model = new SuperPlayerModel();
            model.videoURL = item.url;
            model.title = item.url;
            model.indexDuration = -1;
            fragment.playerView.playWithMode(model, true);
        } else {
            ToastUtil.showBottomToast("请输入正确地址,且本工具暂不支持网络地址");
        }


    }
}
