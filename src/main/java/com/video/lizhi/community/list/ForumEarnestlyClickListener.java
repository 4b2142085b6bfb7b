/*
 * Click handler for AskRecordFragment's go-forum button. It logs an "enter_qiupian" event through
 * UMUpLog, with type "求片记录_" plus the fragment's status label, then opens ForumEarnestlyActivity.
 * Example: the label "全部" logs type "求片记录_全部".
 */
package com.video.lizhi.community.list;

import android.view.View;

import com.video.lizhi.future.user.activity.ForumEarnestlyActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ForumEarnestlyClickListener implements View.OnClickListener {

final AskRecordFragment fragment;

ForumEarnestlyClickListener(AskRecordFragment fragment) {
  this.fragment = fragment;
}

@Override
public void onClick(View view) {
  HashMap<String, String> params = new HashMap<>();
  params.put("type", "求片记录_" + this.fragment.statusFilter);
  UMUpLog.upLog(this.fragment.getActivity(), "enter_qiupian", params);
  ForumEarnestlyActivity.statrt(this.fragment.getActivity());
}
}
