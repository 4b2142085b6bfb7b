/*
 * Hosts a local video player with two tabs: a saved list restored from preferences, and a local
 * panel filled by a background scan. Each onResume requests storage permission, and on a grant
 * both listeners call onStoragePermissionGranted. That method starts the scan on a worker thread
 * and posts PlayLocalVideoTask, which plays the Uri held by the hosting activity after 500 ms.
 * onDestroy parks the player view in AppUtils.maJiaPlayerView, and the next grant closes that
 * view's mini player and clears the reference. resolveFilePath turns picked or passed Uris into
 * paths, while removeDuplicates and VideoItem support the stored list.
 */
package com.video.lizhi.majia;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.localvideo.adapter.PichAdapter;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.permission.PermissionUtil;
import com.video.lizhi.utils.views.tencentview.MaJiaSuperPlayerView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class LocalVideoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Matches the literal 0 passed to startActivityForResult in openFilePicker.
     */
    private static final int REQUEST_FILE_PICK = 0;
    View emptyLocalView;
    View loadingView;
    WrapRecyclerView recyclerView;
    private View rootView;
    PichAdapter localAdapter;
    private View localPanel;
    /**
     * Set by PlayLocalVideoTask to the item it last started playing.
     */
    VideoItem currentVideo;
    private final String TAG = "MajiaMainFragment";
    /**
     * Created in the constructor and used to delay PlayLocalVideoTask by 500 ms after a permission
     * grant.
     */
    Handler handler;
    private View historyPanel;
    /**
     * Screen size is read in onCreateView from the display's real metrics, with AppUtils values
     * used instead when the width comes back as 0.
     */
    int screenHeight;
    int screenWidth;
    MaJiaSuperPlayerView playerView;
    /**
     * Storage permissions requested on API 28 and below; scopedPermissions holds the set requested
     * above 28.
     */
    String[] legacyPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private WrapRecyclerView historyRecyclerView;
    private TextView localListTab;
    private TextView playListTab;
    ArrayList<VideoItem> pendingVideos = new ArrayList();
    String[] scopedPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    View historyEmptyView;
    /**
     * Entries restored from the "local_video" preference JSON and shown through localAdapter in
     * the history list.
     */
    ArrayList<VideoItem> localVideos = new ArrayList();

    public LocalVideoFragment() {
        this.handler = new VideoListHandler(this);
    }

    /**
     * Handles the add button and the two tab labels; the active tab label turns blue and the other
     * turns grey.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_url:
                // If either storage permission is denied, a privacy dialog is shown instead of the
                // file picker and the click ends here.
                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == -1 || ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == -1) {
                    DialogUtils.toastDialog(getActivity(), Boolean.valueOf(false), new PrivacyConfirmCallbackB(this), AppUtils.getString(R.string.app_name) + AppUtils.getString(R.string.permission_desc));
                    return;
                }
                openFilePicker();
                return;
            case R.id.tv_local_list:
                // Unlike the add button, a missing permission here still lets the tab switch go
                // ahead after the dialog is shown.
                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == -1 || ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == -1) {
                    DialogUtils.toastDialog(getActivity(), Boolean.valueOf(false), new PrivacyConfirmCallback(this), AppUtils.getString(R.string.app_name) + AppUtils.getString(R.string.permission_desc));
                }
                this.localPanel.setVisibility(View.VISIBLE);
                this.historyPanel.setVisibility(View.GONE);
                this.playListTab.setTextColor(Color.parseColor("#666666"));
                this.localListTab.setTextColor(Color.parseColor("#0083FF"));
                return;
            case R.id.tv_play_list:
                this.localPanel.setVisibility(View.GONE);
                this.historyPanel.setVisibility(View.VISIBLE);
                this.playListTab.setTextColor(Color.parseColor("#0083FF"));
                this.localListTab.setTextColor(Color.parseColor("#666666"));
                return;
            default:
                return;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Building only on the first call keeps the same view tree, player and restored list each
        // time the view is recreated.
        if (this.rootView == null) {
            this.rootView = View.inflate(getActivity(), R.layout.activity_majia_video, null);
            View titleBar = this.rootView.findViewById(R.id.titlebar);
            this.playerView = this.rootView.findViewById(R.id.superVodPlayerView);
            // The title bar spacer is sized to the status bar height.
            titleBar.getLayoutParams().height = AppUtils.getStatusBarHeight(getActivity());
            View titleView = this.rootView.findViewById(R.id.tv_title);
            RelativeLayout relativeLayout = this.rootView.findViewById(R.id.rl_video_root);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            // The video area height is 16:9 of the screen width; for a width of 1080 it is 1080 *
            // 9 / 16 = 607 pixels after integer division.
            layoutParams.height = (AppUtils.getScreenWidth() * 9) / 16;
            this.recyclerView = this.rootView.findViewById(R.id.rl_bd_list);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.loadingView = this.rootView.findViewById(R.id.pg_bd_loding);
            this.localPanel = this.rootView.findViewById(R.id.rl_bd);
            this.emptyLocalView = this.rootView.findViewById(R.id.tv_bd_null);
            this.rootView.findViewById(R.id.iv_add_url).setOnClickListener(this);
            this.historyPanel = this.rootView.findViewById(R.id.rl_jilu);
            this.historyRecyclerView = this.rootView.findViewById(R.id.rl_jilu_list);
            this.historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.historyEmptyView = this.rootView.findViewById(R.id.tv_jilu_null);
            this.playListTab = this.rootView.findViewById(R.id.tv_play_list);
            this.localListTab = this.rootView.findViewById(R.id.tv_local_list);
            this.rootView.findViewById(R.id.tv_play_list).setOnClickListener(this);
            this.rootView.findViewById(R.id.tv_local_list).setOnClickListener(this);
            this.rootView.findViewById(R.id.tv_setting).setOnClickListener(new SettingsOpenClickListener(this));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics includes the system bars; if it leaves the width at 0, the AppUtils
            // values are used instead.
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            this.screenWidth = displayMetrics.widthPixels;
            this.screenHeight = displayMetrics.heightPixels;
            if (this.screenWidth == 0) {
                this.screenWidth = AppUtils.getScreenWidth();
                this.screenHeight = AppUtils.getScreenHeight();
            }
            AppLogger.d("000打印高度 宽度" + this.screenWidth + "--" + this.screenHeight);
            AppLogger.d("111打印高度 宽度" + AppUtils.getScreenWidth() + "--" + AppUtils.getScreenHeight());
            this.localAdapter = new PichAdapter(getActivity(), this.localVideos, new LocalVideoItemClickListener(this));
            // An empty or missing preference leaves localVideos empty and the history empty view
            // visible.
            String value = PreferenceHelper.ins().getStringShareData("local_video", "");
            if (!TextUtils.isEmpty(value)) {
                this.localVideos.addAll(GsonUtils.jsonToList(value, VideoItem.class));
                this.historyEmptyView.setVisibility(View.GONE);
            }
            // localAdapter wraps localVideos but is attached to the history list, so the saved
            // entries appear under the play list tab.
            this.historyRecyclerView.setAdapter(this.localAdapter);
            this.localAdapter.notifyDataSetChanged();
            this.playerView.setMyTCVodControllerLargeCallback(new PlayerControllerCallback(this));
            this.playerView.setSuperPlayEvt(new PlayerEventListener(this, titleView, relativeLayout));
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // The player view outlives the fragment through AppUtils.maJiaPlayerView, and the next
        // permission grant closes its mini view.
        super.onDestroy();
        AppUtils.maJiaPlayerView = this.playerView;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.playerView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Above API 28 the scoped listener is used. Both listeners route a grant to
        // onStoragePermissionGranted, so the scan runs again on every resume where permission is
        // granted.
        if (Build.VERSION.SDK_INT > 28) {
            PermissionUtil.requestPermission(getActivity(), this.scopedPermissions, new ScopedStoragePermissionListener(this));
        } else {
            PermissionUtil.requestPermission(getActivity(), this.legacyPermissions, new LegacyStoragePermissionListener(this));
        }
    }

    /**
     * Runs on every grant: it starts the scan, then tries to play the activity's Uri after 500 ms.
     * It also closes the mini player left by a destroyed instance and clears the static reference
     * so that view is not closed twice.
     */
    void onStoragePermissionGranted() {
        scanLocalVideos(getActivity());
        this.handler.postDelayed(new PlayLocalVideoTask(this), 500);
        if (AppUtils.maJiaPlayerView != null) {
            AppUtils.maJiaPlayerView.closeMiniView();
            AppUtils.maJiaPlayerView = null;
        }
    }

    void openFilePicker() {
        // Asks for any openable file of any MIME type through a chooser; if no app can handle the
        // intent, a toast is shown instead.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        intent.addCategory("android.intent.category.OPENABLE");
        try {
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 0);
        } catch (ActivityNotFoundException ignored) {
            ToastUtil.showBottomToast("打开本地目录失败");
        }
    }

    /**
     * The loading view is shown and the empty view hidden before LocalVideoScanTask starts on a
     * new plain thread, so each call starts another scan thread.
     */
    public void scanLocalVideos(Context context) {
        this.loadingView.setVisibility(View.VISIBLE);
        this.emptyLocalView.setVisibility(View.GONE);
        new Thread(new LocalVideoScanTask(this, context)).start();
    }

    /**
     * Sets system UI flags and a black decor background by API level: 12 to 18 hide the navigation
     * bar, 19 and up use a combined flag value, and 11 or lower change nothing. Any exception is
     * swallowed.
     */
    public void setImmersiveStatusBar() {
        try {
            View decorView;
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                decorView = getActivity().getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                decorView.setBackgroundColor(getResources().getColor(R.color.black));
            } else if (Build.VERSION.SDK_INT >= 19) {
                decorView = getActivity().getWindow().getDecorView();
                decorView.setSystemUiVisibility(5126);
                decorView.setBackgroundColor(getResources().getColor(R.color.black));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * show() runs first so the AlertDialog has already built its own content, which
     * window.setContentView then replaces with the URL input view.
     */
    public void showUrlInputDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        View dialogView = View.inflate(getActivity(), R.layout.view_majia_dialog, null);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Soft input mode and window flags are assigned whole, replacing any earlier values.
        attributes.softInputMode = 5;
        attributes.flags = 2;
        window.setAttributes(attributes);
        // Focus is requested up front so the text field is ready for typing when the dialog opens.
        EditText editText = dialogView.findViewById(R.id.et_url);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setCursorVisible(true);
        editText.requestFocus();
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new DialogCancelClickListener(this, dialog));
        dialogView.findViewById(R.id.tv_queding).setOnClickListener(new UrlPlayClickListener(this, editText, dialog));
        dialog.setOnDismissListener(new DialogDismissListener(this));
        window.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Items that VideoTitleComparator ranks equal collapse to the first one added, and the rest
     * come back in the comparator's reverse order. For a comparator ordering A < B, the input [B,
     * A, B] yields [B, A]. On any exception the input list is returned unchanged.
     */
    public static ArrayList<VideoItem> removeDuplicates(ArrayList<VideoItem> list) {
        try {
            Set treeSet = new TreeSet(new VideoTitleComparator());
            treeSet.addAll(list);
            ArrayList arrayList = new ArrayList(treeSet);
            Collections.reverse(arrayList);
            return arrayList;
        } catch (Exception ignored) {
            return list;
        }
    }

    /**
     * Converts a Uri to a file-system path, or returns null when no case applies.
     */
    public String resolveFilePath(Context context, Uri uri) throws URISyntaxException {
        Uri contentUri = null;
        boolean isKitKat = Build.VERSION.SDK_INT >= 19;
        // Document Uris from the storage access framework are decoded by their authority type
        // before the plain content and file schemes are tried.
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (GeneralWebActivity.UriPathResolver.isExternalStorageDocument(uri)) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                // Only primary volumes are mapped: "primary:Movies/a.mp4" becomes the external
                // storage directory plus "/Movies/a.mp4", and other volumes fall through to null.
                if ("primary".equalsIgnoreCase(parts[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else if (GeneralWebActivity.UriPathResolver.isDownloadsDocument(uri)) {
                // The document id is parsed as a long and appended to the public downloads Uri; a
                // non-numeric id throws NumberFormatException to the caller.
                return GeneralWebActivity.UriPathResolver.getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
            } else {
                if (GeneralWebActivity.UriPathResolver.isMediaDocument(uri)) {
                    // Ids look like "video:42": the prefix picks the MediaStore table and "42" is
                    // queried as _id.
                    String[] mediaParts = DocumentsContract.getDocumentId(uri).split(":");
                    String mediaType = mediaParts[0];
                    if ("image".equals(mediaType)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(mediaType)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(mediaType)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    return GeneralWebActivity.UriPathResolver.getDataColumn(context, contentUri, "_id=?", new String[]{mediaParts[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Non-document content Uris are queried directly for their data column.
            return GeneralWebActivity.UriPathResolver.getDataColumn(context, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                // file Uris already carry the path.
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * One list entry, serialized with Gson into the "local_video" preference; PlayLocalVideoTask
     * fills only url.
     */
    public static class VideoItem {
        String path;
        String url;
        int type;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return this.path;
        }

        public int getType() {
            return this.type;
        }

        public String getUrl() {
            return this.url;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
