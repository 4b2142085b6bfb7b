/*
 * Lets the user report an item: pick one of four category tabs, write a description, optionally
 * attach an image, then submit all of it with the item's id in one upload. startActivity carries
 * the id as the "newsid" extra, which the commit branch reads back. initView wires the clicks,
 * registers eventListener with EvtRunManager and sends event 2359. onDestroy sends 2360 and
 * removes the listener. Submission passes checks in a fixed order and disables the button while
 * the upload runs.
 */
package com.video.lizhi.future.video.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.R;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.FileSizeUtil;
import com.video.lizhi.utils.SoftKeyboardUtil;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.permission.PermissionUtil;

import java.io.File;

public class ReportActivity extends BaseActivity {
    private String TAG = ReportActivity.class.getSimpleName();
    private TextView seqing;
    private TextView baoli;
    private TextView qinquan;
    private TextView qita;
    ImageView showImage;
    TextView commit;
    private RelativeLayout back;
    private EditText edit;
    TextView editcount;

    /**
     * Takes only a context and the id to report; the id is not checked here.
     */
    public static void startActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra("newsid", id);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }


    @Override
    public void initData() {
        super.initData();
        // edit must already be assigned, which initView does, or this call fails on a null
        // reference.
        edit.addTextChangedListener(new ReportTextWatcher(this));
    }

    /**
     * The image to attach. It stays null until assigned elsewhere, and commit sends no file while
     * it is empty.
     */
    String localPath;

    ProgressBar progress;
    @Override
    public void initView() {
        super.initView();
        progress = findViewById(R.id.progress);
        showImage = findViewById(R.id.showImage);
        seqing = findViewById(R.id.seqing);
        baoli = findViewById(R.id.baoli);
        qinquan = findViewById(R.id.qinquan);
        qita = findViewById(R.id.qita);
        edit = findViewById(R.id.edit);
        editcount = findViewById(R.id.editcount);
        commit = findViewById(R.id.commit);
        back = findViewById(R.id.back);
        // The activity handles clicks for all seven views; onClick dispatches on the view id.
        showImage.setOnClickListener(this);
        commit.setOnClickListener(this);
        back.setOnClickListener(this);
        seqing.setOnClickListener(this);
        baoli.setOnClickListener(this);
        qinquan.setOnClickListener(this);
        qita.setOnClickListener(this);
        // Submit starts disabled, and onClick itself never enables it.
        commit.setEnabled(false);
        // eventListener is already non-null here because field initializers run before any
        // lifecycle method.
        EvtRunManager.Companion.startEvent(eventListener);
        EventManager.getInstance().sendEvent(2359, 0, 0, null);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // Each category tab follows the same pattern: the tapped one turns blue with white
            // text, the other three turn grey, and its trimmed label becomes reportTag, so the
            // last tap wins.
            case R.id.seqing:
                seqing.setTextColor(Color.parseColor("#ffffffff"));
                seqing.setBackgroundResource(R.drawable.shape_report_blue);

                baoli.setTextColor(Color.parseColor("#ff999999"));
                baoli.setBackgroundResource(R.drawable.shape_report_grey);

                qinquan.setTextColor(Color.parseColor("#ff999999"));
                qinquan.setBackgroundResource(R.drawable.shape_report_grey);

                qita.setTextColor(Color.parseColor("#ff999999"));
                qita.setBackgroundResource(R.drawable.shape_report_grey);

                reportTag = seqing.getText().toString().trim();
                break;
            case R.id.baoli:
                baoli.setTextColor(Color.parseColor("#ffffffff"));
                baoli.setBackgroundResource(R.drawable.shape_report_blue);

                seqing.setTextColor(Color.parseColor("#ff999999"));
                seqing.setBackgroundResource(R.drawable.shape_report_grey);

                qinquan.setTextColor(Color.parseColor("#ff999999"));
                qinquan.setBackgroundResource(R.drawable.shape_report_grey);

                qita.setTextColor(Color.parseColor("#ff999999"));
                qita.setBackgroundResource(R.drawable.shape_report_grey);

                reportTag = baoli.getText().toString().trim();
                break;
            case R.id.qinquan:
                qinquan.setTextColor(Color.parseColor("#ffffffff"));
                qinquan.setBackgroundResource(R.drawable.shape_report_blue);

                baoli.setTextColor(Color.parseColor("#ff999999"));
                baoli.setBackgroundResource(R.drawable.shape_report_grey);

                seqing.setTextColor(Color.parseColor("#ff999999"));
                seqing.setBackgroundResource(R.drawable.shape_report_grey);

                qita.setTextColor(Color.parseColor("#ff999999"));
                qita.setBackgroundResource(R.drawable.shape_report_grey);

                reportTag = qinquan.getText().toString().trim();
                break;
            case R.id.qita:
                qita.setTextColor(Color.parseColor("#ffffffff"));
                qita.setBackgroundResource(R.drawable.shape_report_blue);

                baoli.setTextColor(Color.parseColor("#ff999999"));
                baoli.setBackgroundResource(R.drawable.shape_report_grey);

                qinquan.setTextColor(Color.parseColor("#ff999999"));
                qinquan.setBackgroundResource(R.drawable.shape_report_grey);

                seqing.setTextColor(Color.parseColor("#ff999999"));
                seqing.setBackgroundResource(R.drawable.shape_report_grey);

                reportTag = qita.getText().toString().trim();

                break;
            case R.id.back:
                // The isFinishing check keeps repeated taps from calling finish again.
                if (!this.isFinishing()) {
                    this.finish();
                }
                break;
            case R.id.showImage:
                try {
                    // Any exception from the permission request is swallowed and nothing else
                    // happens.
                    PermissionUtil.requestPermission(this, mPermissionList, new ReportPermissionListener(this));
                } catch (Exception e) {
                }
                break;
            case R.id.commit:
                // Checks run in this order and stop at the first failure with a toast: no
                // category; empty text; text under 10 characters after trimming (9 fails, 10
                // passes); then an image larger than 5 in the units FileSizeUtil returns for type
                // 3.
                if (TextUtils.isEmpty(reportTag)) {
                    ToastUtil.showCenterToast("请选择举报类型");
                    return;
                } else if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                    ToastUtil.showCenterToast("请输入内容");
                    return;
                } else if(edit.getText().toString().trim().length()<10){
                    ToastUtil.showCenterToast("内容过短");
                    return;
                }else if(FileSizeUtil.getFileOrFilesSize(localPath, 3)>5){
                    ToastUtil.showCenterToast("请上传大小不超过5M的图片！");
                    return;
                }else {
                    // Showing progress and disabling commit before the upload keeps a second tap
                    // from sending the report twice.
                    progress.setVisibility(View.VISIBLE);
                    commit.setEnabled(false);
                    File file = null;
                    try {
                        // With no path the file stays null, and the report is uploaded without an
                        // image.
                        if(!TextUtils.isEmpty(localPath)) {
                            file = new File(localPath);
                        }
                    } catch (Exception e) {
                    }

                    // Sends the "newsid" extra, the category, the trimmed text and the optional
                    // file; ReportUploadCallback receives the result.
                    HttpUtils.ins().uploadImage(getIntent().getStringExtra("newsid"), reportTag, edit.getText().toString().trim(),file, new ReportUploadCallback(this));
                }
                break;
        }

    }

    /**
     * null until a tab is tapped, and commit rejects it while empty.
     */
    private String reportTag;
    /**
     * Camera and storage permissions, requested together when the image slot is tapped.
     */
    private String[] mPermissionList = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
        /**
         * Made as a field so it exists before initView registers it, and the same instance is
         * removed in onDestroy.
         */
        private EventListener eventListener = new ImagePickCallback(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with event 2359 sent in initView.
        EventManager.getInstance().sendEvent(2360, 0, 0, null);
        EvtRunManager.Companion.delect(eventListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        SoftKeyboardUtil.hideSoftKeyboard(edit);
    }

}
