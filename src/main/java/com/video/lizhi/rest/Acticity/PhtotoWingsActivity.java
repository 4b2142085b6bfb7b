/*
 * A photo-picker screen built on BaseActivity. initView reads the 'selectPhoto' list and
 * 'isRepetition' flag, binds views and registers a listener for event 6145, which onDestroy
 * removes. initData checks external storage, shows a progress dialog, starts ImageScanTask on a
 * new thread and then wires the click handlers. selected() switches to a folder, lists its image
 * files through ImageFileFilter and sorts them newest first. The preview button counts chosen
 * images plus selectSizi.
 */
package com.video.lizhi.rest.Acticity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.views.MyPopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class PhtotoWingsActivity extends BaseActivity {
    public static int PLAY_POTOTYPE_CARSUL = 1001;
    private View left_btn;
    /**
     * 图片标题视图
     */
    private RelativeLayout rl_photo_title;
    private TextView photo_title;
    private View photo_title_cancel;
    private ListView mListDir;
    private GridView mGirdView;
    /**
     * 已经选择的图片
     */
    public ArrayList<String> mSelectedImage = new ArrayList<>();
    /**
     * 预览按钮
     */
    private TextView bt_send_pic;
    /**
     * Folder picked last in selected(). ModifiedTimeComparator resolves file names against it, so
     * it must be set before sorting.
     */
    private File mImgDir;
    ProgressDialog mProgressDialog;
    /**
     * Bare file names inside mImgDir, not full paths, ordered newest first.
     */
    public List<String> mImgs;
    HashSet<String> mDirPaths = new HashSet<String>();
    MyPopWindow dirPopWind;
    /**
     * Set to the current instance in initView so other classes can reach this activity statically.
     */
    public static PhtotoWingsActivity instansce;
    /**
     * A boxed Boolean: true when the intent has no 'selectPhoto' list, and false when a list is
     * present, even an empty one. It stays null if the intent is null.
     */
    private Boolean isVideo;
    private boolean isRepetition;
    /**
     * Returns the external storage root only when its state is MEDIA_MOUNTED, otherwise null, so
     * callers must handle null.
     */
    public static String getSDCardPath() {
        String sdcardPath = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdcardPath = Environment.getExternalStorageDirectory().toString();

        }
        return sdcardPath;
    }

    /**
     * 过滤掉不是图片格式的路径
     *
     * @param imgurls
     */
    private void selecteImageUrls(List<String> imgurls) {
        // Rejected paths are collected first and removed after the loop, because removing inside
        // the for-each would throw ConcurrentModificationException. Suffix matching is exact on
        // six forms, so a mixed case such as '.Jpg' is removed.
        List<String> tempDeleteStr = new ArrayList<String>();
        for (String tempUrl : imgurls) {
            if (!(tempUrl.endsWith(".jpg") || tempUrl.endsWith(".png") || tempUrl.endsWith(".jpeg") || tempUrl.endsWith(".JPG") || tempUrl.endsWith(".PNG") || tempUrl.endsWith(".JPEG"))) {
                tempDeleteStr.add(tempUrl);
            }
        }
        imgurls.removeAll(tempDeleteStr);
    }

    /**
     * If storage is not mounted, it returns after the toast, so no dialog, scan or click listeners
     * are set up. Otherwise the scan runs off the main thread while the progress dialog shows.
     */
    @Override
    public void initData() {
        // 判断是不是存在外部存储
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressDialog = ProgressDialog.show(this, null, "正在加载...");
        new Thread(new ImageScanTask(this)).start();
        setListener();
    }

    final void data2View() {

    }

    /**
     * 按文件修改时间从新到旧排序
     */
    private class ModifiedTimeComparator implements Comparator<String> {
        /**
         * Reused across compare calls instead of being locals. The order is reversed so that the
         * larger lastModified sorts first, and equal times compare as 0.
         */
        private File firstFile;
        private File secondFile;

        @Override
        public int compare(String lhs, String rhs) {

            // For example, lhs modified at 2000 and rhs at 1000 returns -1, so lhs comes first.
            // Each call builds both Files again under mImgDir.
            firstFile = new File(mImgDir.getAbsolutePath(), lhs);
            secondFile = new File(mImgDir.getAbsolutePath(), rhs);

            if (firstFile.lastModified() < secondFile.lastModified()) {
                return 1;
            } else if (firstFile.lastModified() == secondFile.lastModified()) {
                return 0;
            } else {
                return -1;
            }
        }

    }

    /**
     * Number of photos already chosen elsewhere when isRepetition is true; initChangeTextButton
     * adds it to the preview count.
     */
    public int selectSizi = 0;

    /**
     * Binds four click handlers, each given this activity.
     */
    private void setListener() {
        photo_title_cancel.setOnClickListener(new ConfirmSelectClickListener(this));
        bt_send_pic.setOnClickListener(new EmptySelectionClickListener(this));
        photo_title.setOnClickListener(new DirPopupToggleListener(this));
        left_btn.setOnClickListener(new FinishClickListener(this));

    }

    /**
     * An ImageLoadHandler bound to this activity.
     */
    Handler mHandler = new ImageLoadHandler(this);

    /**
     * 修改预览按钮的状态
     *
     * @param size
     */
    public void initChangeTextButton(int size) {
        // Shows the button and labels it with size plus selectSizi. For example, size 2 with
        // selectSizi 3 shows 5. Size 0 shows the bare label even when selectSizi is positive.
        if (bt_send_pic != null) {
            bt_send_pic.setVisibility(View.VISIBLE);
            if (size > 0) {
                bt_send_pic.setText("预览(" + (size+selectSizi) + ")");
            } else {
                bt_send_pic.setText("预览");
            }
        }
    }

    List<ImageFolder> mImageFloders = new ArrayList<ImageFolder>();

    final void initDirPopWind() {


    }

    int totalCount = 0;

    /**
     * 选择图片文件夹
     */
    public void selected(ImageFolder floder) {
        // A null result from list() becomes an empty list. The names are then sorted newest first,
        // and the folder popup is closed if it is showing.
        mImgDir = new File(floder.getPath());
        String[] names = mImgDir.list(new ImageFileFilter(PhtotoWingsActivity.this));
        mImgs = names == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(names));
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(mImgs, new ModifiedTimeComparator());
        if (dirPopWind != null) {
            if (dirPopWind.isShowing()) {
                dirPopWind.dismiss();
            }
        }
    }

    /**
     * A FinishEventListener bound to this activity, registered for event 6145 in initView and
     * removed in onDestroy.
     */
    private EventListener eventListener = new FinishEventListener(this);

    @Override
    public void initView() {
        EventManager.getInstance().addListener(6145, eventListener);
        instansce = this;
        Intent intent = getIntent();
        // When isRepetition is true, only the size of 'selectPhoto' is kept, in selectSizi.
        // Otherwise the paths are copied in order, skipping duplicates, up to 9 entries.
        isRepetition = intent.getBooleanExtra("isRepetition", false);
        if (intent != null) {
            ArrayList<String> arrayList = intent.getStringArrayListExtra("selectPhoto");
            if (arrayList != null && arrayList.size() > 0) {
                if (isRepetition) {
                    selectSizi = arrayList.size();
                } else {
                    for (String tmp : arrayList) {
                        if (mSelectedImage.size() < 9 && !mSelectedImage.contains(tmp)) {
                            mSelectedImage.add(tmp);
                        }
                    }
                }
                isVideo = false;
            } else if (arrayList == null) {
                isVideo = true;
            } else {
                isVideo = false;
            }
        }
        rl_photo_title = findViewById(R.id.rl_photo_title);
        photo_title = findViewById(R.id.photo_title);
        photo_title_cancel = findViewById(R.id.photo_title_cancel);
        mGirdView = findViewById(R.id.id_gridView);
        left_btn = findViewById(R.id.left_btn);
        bt_send_pic = findViewById(R.id.bt_send_pic);
        initChangeTextButton(mSelectedImage.size());

        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setDarkFont(this, true);
            AppUtils.setStatusBarWhite(this);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_winglists;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Removing the 6145 listener here stops the event manager from calling into this destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().removeListener(6145, eventListener);
    }

    @Override
    public void onClick(View v) {

    }

    // 封装一个图片文件夹的信息
    public class ImageFolder {
        // 当前文件加的路径：e.g：/storage/emulated/0/Tencent/MicroMsg/WeiXin
        private String path;
        // 封面的路径
        private String coverPath;
        // 当前文件夹的名字，：e.g：/WeiXin
        private String folderName;
        // 当前文件夹的图片数量
        private int count;

        /**
         * The path must contain '/'. folderName is the substring from the last '/', so it keeps
         * the leading slash, as in '/WeiXin'. With no '/', lastIndexOf gives -1 and substring
         * throws.
         */
        public void setPath(String path) {
            this.path = path;
            int lastIndexOf = this.path.lastIndexOf("/");
            // 文件夹的名字，：e.g：/WeiXin
            this.folderName = this.path.substring(lastIndexOf);
        }

        public String getPath() {
            return this.path;
        }

        public String getFolderName() {
            return this.folderName;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public int getCount() {
            return this.count;
        }

        public String getCoverPath() {
            return this.coverPath;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
