/*
 * Supplies the pages of a ViewPager from a list of banners. Each page is its own root view:
 * instantiateItem inflates an item layout holding one cover image, adds it to the container, hooks
 * a click listener built from this adapter and the banner index, and loads the banner's image URL
 * into it. Because that view is returned as the page key, isViewFromObject compares by identity
 * and destroyItem removes that same view.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.video.lizhi.R;
import com.video.lizhi.server.entry.BannerList;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {
    ArrayList<BannerList> banners;
    Context context;
    String pageName = "";

    public BannerPagerAdapter(Context context, ArrayList<BannerList> banners, String pageName) {
        this.banners = banners;
        this.context = context;
        this.pageName = pageName;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * 销毁当前对象
     *
     * @param container ViewPage
     * @param position  position
     * @param object    Object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Out-of-range positions fall back to the first banner; with three banners, position 3
        // becomes 0, and the modulo keeps the index inside 0..2.
        if (position >= banners.size()) {
            position = 0;
        }

        int newPosition = position % banners.size();

        View root = View.inflate(context, R.layout.bum_pager_item, null);
        ImageView iv_cover = root.findViewById(R.id.iv_cover);

        // The root is attached before it is returned, since ViewPager expects instantiateItem to
        // add the page itself.
        container.addView(root);

        iv_cover.setOnClickListener(new BannerClickListener(this, newPosition));
        // 加载图片
        try {
            // Any load error is swallowed, so the page still shows, just without a cover image.
            BitmapLoader.ins().loadImage(context, banners.get(newPosition).getImg_url(), iv_cover);
        } catch (Exception e) {

        }

        return root;

    }

    public ArrayList<BannerList> getBanners() {
        return banners;
    }
}
