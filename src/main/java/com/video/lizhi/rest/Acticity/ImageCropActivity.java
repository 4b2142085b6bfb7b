/*
 * Lets the user crop one or more images in turn and returns them to the caller. onCreate reads the
 * paths, a network flag and output settings from the intent and ImagePickerManager. It then stacks
 * one CropImageView per path in rlCrop and shows the first. Previous and next move currentIndex,
 * and showPic makes only the matching view visible, loading its bitmap through Glide or by a
 * downsampled file decode. Finish asks crop view 0 to save through a listener, and onFinish builds
 * ImageItems from cropImages and returns them with result code 1004.
 */
package com.video.lizhi.rest.Acticity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.CropImageView;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.ImageItem;
import com.video.lizhi.utils.logic.ImagePickerManager;

import java.util.ArrayList;
import java.util.List;

public class ImageCropActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Output paths of saved crops. onFinish turns each entry into one ImageItem of the result, and
     * reads only index 0 when a single image is being cropped.
     */
    ArrayList<String> cropImages=new ArrayList<>();
    private ImageButton ib_back;
    private  TextView txtPre;
    private TextView txtNext;
    private TextView tv_finish;
    private RelativeLayout rlCrop;
    private ProgressBar loadingView;
    private ArrayList<ImageItem> mImageItems; // 图片参数
    int mOutputX;// 裁剪宽度
    int mOutputY;// 裁剪高度
    boolean mIsSaveRectangle;// 裁剪后是否保存在长方形中
    private List<String> imagePath=new ArrayList<>();
    /**
     * One crop view per path, in the same order as imagePath. showPic also indexes rlCrop's
     * children directly, so this order must match rlCrop's child order.
     */
    List<CropImageView> clipViews = new ArrayList<>();
    /**
     * Set from the 'neturl' intent extra. When true, showPic loads through Glide instead of
     * decoding a local file.
     */
    private boolean netUrl=false;
    /**
     * Index of the visible image. Previous and next change it by one, and initTitle hides those
     * buttons at the ends so it stays within imagePath.
     */
    private int currentIndex = 0;

    /**
     * Creates one full-size crop view per path and stacks them all in rlCrop. The picker's focus
     * width is scaled by the 'minx' extra and its height by 'miny', both defaulting to 1. For
     * example, focus width 600 with minx 0.5 gives a 300-pixel frame.
     */
    private void initCropImages() {
        float rate =  getIntent().getFloatExtra("minx", 1);
        float ymin =  getIntent().getFloatExtra("miny", 1);
        AppLogger.d("打印比例X"+rate+","+ymin);
        for (int i = 0; i < imagePath.size(); i++) {
            CropImageView clipImageLayout = new CropImageView(this);
            clipImageLayout.setFocusStyle(ImagePickerManager.ins().getStyle());// 设置裁剪框显示样式
            clipImageLayout.setFocusWidth((int)(ImagePickerManager.ins().getFocusWidth()*rate));// 设置裁剪框宽度
            clipImageLayout.setFocusHeight((int)(ImagePickerManager.ins().getFocusHeight()*ymin));// 设置裁剪框高度
            rlCrop.addView(clipImageLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            clipViews.add(clipImageLayout);
        }
    }

    /**
     * Chooses the header buttons from currentIndex. A single image gets back and finish. With
     * several images, the first gets back and next, the last gets previous and finish, and the
     * middle ones get previous and next, so finish only appears on the last image.
     */
    private void initTitle() {
        if(imagePath.size()==1){
            ib_back.setVisibility(View.VISIBLE);
            tv_finish.setVisibility(View.VISIBLE);
            txtNext.setVisibility(View.GONE);
            txtPre.setVisibility(View.GONE);
        }else{
            if(currentIndex==0){
                ib_back.setVisibility(View.VISIBLE);
                tv_finish.setVisibility(View.GONE);
                txtNext.setVisibility(View.VISIBLE);
                txtPre.setVisibility(View.GONE);
            }else if(currentIndex==imagePath.size()-1) {
                ib_back.setVisibility(View.GONE);
                tv_finish.setVisibility(View.VISIBLE);
                txtNext.setVisibility(View.GONE);
                txtPre.setVisibility(View.VISIBLE);
            }else{
                ib_back.setVisibility(View.GONE);
                tv_finish.setVisibility(View.GONE);
                txtNext.setVisibility(View.VISIBLE);
                txtPre.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Empties mImageItems, adds one ImageItem per crop path, and returns the list as
     * 'extra_result_items' with result code 1004 before closing. The single-image branch uses only
     * cropImages[0].
     */
    final void onFinish(){
        loadingView.setVisibility(View.GONE);
        if(imagePath.size()==1){
            if (mImageItems != null && mImageItems.size() > 0) {
                mImageItems.clear();
            }
            ImageItem imageItem = new ImageItem();
            imageItem.path = cropImages.get(0);
            mImageItems.add(imageItem);
            Intent intent = new Intent();
            intent.putExtra("extra_result_items", mImageItems);
            setResult(1004, intent);
            finish();
        }else{
            if(mImageItems!=null && mImageItems.size()>0)mImageItems.clear();
            for(String url:cropImages){
                ImageItem imageItem = new ImageItem();
                imageItem.path = url;
                mImageItems.add(imageItem);
            }
            Intent intent = new Intent();
            intent.putExtra("extra_result_items", mImageItems);
            setResult(1004, intent);
            finish();
        }
    }
    /**
     * Refreshes the header first, then hides every crop view except the one at index. A network
     * path is loaded asynchronously into a ClipViewBitmapTarget for that index; a local path is
     * decoded in two passes.
     */
    private void showPic(int index) {
        initTitle();
        for (int k = 0; k < clipViews.size(); k++) {
            if(index==k){
                clipViews.get(k).setVisibility(View.VISIBLE);
            }else{
                clipViews.get(k).setVisibility(View.GONE);
            }
        }
        if (netUrl) {
            Glide.with(this)
                    .asBitmap()
                    .load(imagePath.get(index))
                    .into(new ClipViewBitmapTarget(this,index));
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, and
            // calculateInSampleSize needs those values.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath.get(index), options);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int reqWidth = dm.widthPixels;// 屏幕宽度（像素）
            int reqHeight = dm.heightPixels;// 屏幕高度（像素）
            // 调用上面定义的方法计算inSampleSize值
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // 使用获取到的inSampleSize值再次解析图片
            options.inJustDecodeBounds = false;

            Bitmap bitmap = BitmapFactory.decodeFile(imagePath.get(index), options);
            ((CropImageView) rlCrop.getChildAt(index)).setImageBitmap(bitmap);

        }
    }
    /**
     * Returns 1 when the image fits within both limits. Otherwise it divides the longer side by
     * the matching screen size, using integer division, and a square image takes the height
     * branch. A 4000x3000 image on a 1080x1920 screen gives 4000/1080 = 3, while a 2000x3000 image
     * gives 3000/1920 = 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // 按较长的一边计算缩放比例
            if(width>height){
                inSampleSize =  width/ reqWidth;
            }else{
                inSampleSize =   height/ reqHeight;
            }
        }
        return inSampleSize;
    }
    /**
     * Previous and next shift currentIndex and redraw. Back closes without a result. Finish shows
     * the loading view and asks crop view 0 to save into the picker's crop cache folder at
     * mOutputX by mOutputY.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_pre:
                currentIndex--;
                showPic(currentIndex);
                break;
            case R.id.txt_next:
                currentIndex++;
                showPic(currentIndex);
                break;
            case R.id.ib_back :
                 finish();
                 break;
            case R.id.tv_finish:
                loadingView.setVisibility(View.VISIBLE);
                if(imagePath.size()==1) {
                    // 裁剪后图片的绝对路径回调
                    clipViews.get(0).setOnBitmapSaveCompleteListener(new CropResultListener(ImageCropActivity.this));
                    // 裁剪并保存图片
                    clipViews.get(0).saveBitmapToFile(ImagePickerManager.ins().getCropCacheFolder(this), mOutputX, mOutputY, mIsSaveRectangle);
                }else{
                    // Both branches start saving from view 0; only the completion listener type
                    // differs between one image and several.
                    clipViews.get(0).setOnBitmapSaveCompleteListener(new CropCompleteListener(ImageCropActivity.this));
                    clipViews.get(0).saveBitmapToFile(ImagePickerManager.ins().getCropCacheFolder(this), mOutputX, mOutputY, mIsSaveRectangle);
                }
                break;
        }
    }

    /**
     * Order matters here. The views must be found before initCropImages adds crop views to rlCrop.
     * imagePath must also be read from 'image_pick_path' before initCropImages and showPic,
     * because both index it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ib_back=findViewById(R.id.ib_back);
        txtPre=findViewById(R.id.txt_pre);
        loadingView=findViewById(R.id.loadingview);
        txtNext=findViewById(R.id.txt_next);
        tv_finish=findViewById(R.id.tv_finish);
        rlCrop=findViewById(R.id.rl_crop);
        ib_back.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        txtPre.setOnClickListener(this);
        txtNext.setOnClickListener(this);
        mImageItems = ImagePickerManager.ins().getSelectedImages();
        mOutputX = ImagePickerManager.ins().getOutPutX();
        mOutputY = ImagePickerManager.ins().getOutPutY();
        mIsSaveRectangle = ImagePickerManager.ins().isSaveRectangle();
        imagePath=getIntent().getStringArrayListExtra("image_pick_path");
        netUrl=getIntent().getBooleanExtra("neturl",false);
        initCropImages();
        currentIndex=0;
        showPic(currentIndex);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setDarkFont(this,false);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
