/*
 * Wraps Glide image requests behind one lazily created shared instance. A screen calls ins(), then
 * a load method that builds a RequestOptions (crop, cache policy, placeholder, priority, optional
 * size or shape transform) and passes it with a url or file Uri to
 * Glide.with(context)...into(view). The overloads differ in which options they set, whether they
 * first give up on a null view or a finishing Activity, and whether a RequestListener is told the
 * result. Nothing is shared between calls except the singleton itself, so each request is
 * configured from scratch.
 */
package com.video.lizhi.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.glide.GlideCircleTransform;
import com.video.lizhi.utils.glide.GlideRoundTransform;

import java.io.File;
import java.lang.ref.WeakReference;

public class BitmapLoader {
    /**
     * Volatile so the double-checked lock in ins() never gives another thread a reference to a
     * partly constructed object.
     */
    private static volatile BitmapLoader ins = null;

    /**
     * Only the first caller that still finds the field null inside the lock creates the instance.
     * Later calls return it without taking the lock.
     */
    public static BitmapLoader ins() {
        if (ins == null) {
            synchronized (BitmapLoader.class) {
                if (ins == null)
                    ins = new BitmapLoader();
            }
        }
        return ins;
    }

    /**
     * Private so that ins() is the only way to obtain an instance.
     */
    private BitmapLoader() {
    }

    /***
     * 加载专用图片
     * */
    public void loadSpecilImage(Context context, String url, int defImg, ImageView img) {
        // No request is started for a page that is closing. A Context that is not an Activity
        // skips the closing check.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing()) || img == null) {
            return;
        }
        // The options are center crop, caching of both original and decoded data on disk, the
        // placeholder while loading, and high priority. The 500 ms cross-fade below blends the
        // placeholder into the loaded image.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(defImg);
        requestOptions.priority(Priority.HIGH);
        ImageView imageView = new WeakReference<>(img).get();
        try {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context)
                        .load(url)
                        .transition(new DrawableTransitionOptions().crossFade(500))
                        .apply(requestOptions)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .transition(new DrawableTransitionOptions().crossFade(500))
                        .apply(requestOptions)
                        .into(imageView);
            }
        } catch (Exception e) {
            // Failures while starting the request are only logged, so the caller never receives
            // the exception.
            AppLogger.d("打印图片失败原因" + e.getMessage());
        }
    }

    /***
     * 加载专用图片
     * */
    public void loadSpecilImage(Context context, String url, int defImg, ImageView imageView, int width, int heiht) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(defImg);
        requestOptions.priority(Priority.HIGH);
        // override fixes the decode size in pixels, so Glide decodes to width by height instead of
        // the view's measured size. This overload does not check for a null view or a closing
        // Activity.
        requestOptions.override(width, heiht);
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(requestOptions).into(imageView);
    }

    /**
     * 按指定尺寸加载图片
     * */
    public void loadImageWithSize(Context context, String url, int defImg, ImageView img, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(defImg);
        requestOptions.priority(Priority.HIGH);
        // Uses the same options as the sized loadSpecilImage. The requested size replaces the
        // view's size when decoding.
        requestOptions.override(width, height);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(img);
    }

    /**
     * 加载本地图片
     * @参数 url path
     * */
    public void loadLocalImage(Context context, String url, int defImg, ImageView img, int w, int h) {
        // Every "https" in the path becomes "http" before the path is wrapped as a file Uri. A
        // null url throws here, before Glide is called.
        final Uri uri = Uri.fromFile(new File(url.replace("https", "http")));
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(defImg);
        // The size is applied only when both values are non-zero, and it is cut to a fifth. For
        // example, w=1080 and h=1920 decode at 216x384. If either value is 0, Glide uses the
        // view's size.
        if (w != 0 && h != 0) {
            requestOptions.override(w / 5, h / 5);
        }
        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(img);
    }

    /**
     * 加载本地图片
     * @参数 url path
     * */
    public void loadLocalImage(Context context, String url, int defImg, ImageView img, int w, int h, RequestListener<Bitmap> requestListener) {
        final Uri uri = Uri.fromFile(new File(url.replace("https", "http")));
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(defImg);
        if (w != 0 && h != 0) {
            requestOptions.override(w / 5, h / 5);
        }
        // Unlike the overload above, this one raises the priority. It also decodes as a Bitmap so
        // the listener is handed the Bitmap before it is shown.
        requestOptions.priority(Priority.HIGH);
        Glide.with(context)
                .asBitmap()
                .listener(requestListener)
                .load(uri)
                .apply(requestOptions)
                .into(img);
    }

    /**
     * 加载圆角图片
     * */
    public void loadRoundImage(Context context, String url, int defImg, ImageView img) {
        // Returns without loading for a null context or view, or for an Activity that is
        // finishing.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing()) || img == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(defImg);
        requestOptions.priority(Priority.HIGH);
        // The image also passes through GlideRoundTransform before it is displayed.
        requestOptions.transform(new GlideRoundTransform());
        // An empty or null url skips Glide and puts the placeholder resource straight into the
        // view.
        if (TextUtils.isEmpty(url)) {
            img.setImageResource(defImg);
        } else {
            Glide.with(context)
                    .load(url)
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .apply(requestOptions)
                    .into(img);
        }
    }

    /**
     * 加载圆形图片
     * */
    public void loadCircleImage(Context context, String url, int defImg, ImageView img) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(defImg);
        requestOptions.priority(Priority.HIGH);
        // Shapes the image with GlideCircleTransform. There are no null or finishing checks, so
        // the caller must pass a live context and view.
        requestOptions.transform(new GlideCircleTransform());
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(img);
    }

    /**
     * 普通加载图片
     * */
    public void loadImage(Context context, String url, int defImg, ImageView img) {
        // Behaves exactly like the four-argument loadSpecilImage, including the early return for
        // a finishing page.
        loadSpecilImage(context, url, defImg, img);
    }

    /**
     * 不使用缓存加载图片
     * */
    public void loadImageNoCache(Context context, String url, int defImg, ImageView img) {
        RequestOptions requestOptions = new RequestOptions();
        // Neither the disk cache nor the memory cache is read or written, so every call fetches
        // the url again.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);
        requestOptions.placeholder(defImg);
        requestOptions.priority(Priority.HIGH);
        Glide.with(context).load(url).apply(requestOptions).into(img);
    }

    /**
     * 普通加载图片
     * */
    public void loadImage1(Context context, String url, int defImg, ImageView img) {
        // No crop is requested here, so Glide falls back to the view's own scale type.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(defImg);
        requestOptions.priority(Priority.HIGH);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url)
                    .apply(requestOptions)
                    .into(img);
        } else {
            Glide.with(context).load(url)
                    .apply(requestOptions)
                    .into(img);
        }
    }

    /**
     * 普通加载图片
     * */
    public void loadTagImage(Context context, String url, int defImg, ImageView img) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(defImg);
        requestOptions.priority(Priority.HIGH);
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(requestOptions)
                .into(img);
    }

    /**
     * 使用默认配置加载图片
     * */
    public void loadim(Context context, String url, ImageView img) {
        // An empty RequestOptions leaves every setting at Glide's default, with no placeholder.
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(context).load(url).apply(requestOptions).into(img);
    }

    /**
     * 加载图片并回调加载结果
     * */
    public void loadImage(Context context, String url, int defImg, ImageView img, RequestListener<Bitmap> requestListener) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing()) || img == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(defImg);
        requestOptions.priority(Priority.HIGH);
        // asBitmap makes the result a Bitmap, matching the RequestListener<Bitmap> the caller
        // passes.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(requestListener)
                .apply(requestOptions)
                .into(img);
    }

    /**
     * 普通加载图片
     * */
    public void loadImage1(Context context, String url, ImageView img) {
        RequestOptions requestOptions = new RequestOptions();
        // RESOURCE caches only the decoded, transformed image on disk, not the original data.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.priority(Priority.HIGH);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(img);
    }

    /**
     * 加载图片并回调加载结果
     * */
    public void loadImage(Context context, String url, ImageView img, RequestListener requestListener) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing()) || img == null) {
            return;
        }
        // This overload sets no placeholder, so the view keeps its old image until the new one
        // arrives.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.priority(Priority.HIGH);
        Glide.with(context)
                .load(url)
                .listener(requestListener)
                .apply(requestOptions)
                .into(img);
    }

    /**
     * 加载图片并回调加载结果
     * */
    public void loadImage1(Context context, String url, ImageView img, RequestListener requestListener) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.priority(Priority.HIGH);
        Glide.with(context)
                .load(url)
                .listener(requestListener)
                .apply(requestOptions)
                .into(img);
    }

    /**
     * 普通加载图片
     * */
    public void loadImage(Context context, String url, ImageView img) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing()) || img == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.priority(Priority.HIGH);
        ImageView imageView = new WeakReference<>(img).get();
        // Exceptions thrown while starting the request are swallowed without logging.
        try {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            Glide.with(context)
                    .load(url)
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {

        }
    }

    /**
     * 普通加载图片
     * */
    public void loadLocalImage(Context context, String url, ImageView img, RequestListener requestListener) {
        // The string is passed to Glide as-is, with no file Uri conversion, unlike the other
        // loadLocalImage overloads.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.priority(Priority.HIGH);
        Glide.with(context)
                .load(url)
                .listener(requestListener)
                .apply(requestOptions)
                .into(img);
    }

    /**
     * 加载专用图片
     * */
    public void loadSpecilImage(Context context, String url, ImageView img) {
        // An empty or null url returns without touching the view, so the view keeps whatever it
        // already showed.
        if (TextUtils.isEmpty(url)) return;
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.priority(Priority.HIGH);
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(requestOptions)
                .into(img);
    }

    /**
     * Both callbacks return false, which lets Glide carry on with its default handling of setting
     * the image or the error drawable. As an inner class, it needs a BitmapLoader instance to be
     * created.
     */
    public class SimpleRequestListener implements RequestListener<Bitmap> {

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }
}
