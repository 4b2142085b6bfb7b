/*
 * Supplies banner pages to a ViewPager, reporting two more pages than there are items and mapping
 * each page position back onto an item index. Each page inflates an image, loads the item's URL
 * into it and attaches a click listener chosen by the item's type; the listener holds this adapter
 * to reach its context.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.video.lizhi.R;
import com.video.lizhi.server.entry.DisparkInfo;
import com.video.lizhi.utils.BitmapLoader;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    public BannerPagerAdapter(Context context, List<DisparkInfo.Bundel> items) {
        this.items = items;
        this.context = context;
    }
    private List<DisparkInfo.Bundel> items;
    Context context;

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // With three items the pager sees five pages.
        return items.size()+2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 0 maps to index 1, any other position to position minus one, and an index past
        // the end wraps to 0; with three items, positions 0 to 4 give 1, 0, 1, 2, 0. The list must
        // not be empty, because the fallback index 0 is read.
        int index = 0;
        if(position==0){
            index=1;
        }else {
            index = position-1;
        }
        if(index>=items.size()){
            index=0;
        }

        View rootView = View.inflate(context,R.layout.user_center_pager_item,null);
        ImageView ivBg = rootView.findViewById(R.id.iv_bg);
        BitmapLoader.ins().loadImage(context,items.get(index).getUrl(),ivBg);
        // Type "1" gets the welfare listener; any other type, null included, gets the invite
        // listener.
        if( TextUtils.equals(items.get(index).getType(),"1")){
            ivBg.setOnClickListener(new WelfareBannerClickListener(this));
        }else {
            ivBg.setOnClickListener(new InviteBannerClickListener(this));
        }
        container.addView(rootView);
        // The returned view is the key that isViewFromObject compares by identity and destroyItem
        // removes.
        return rootView;
    }

    public List<DisparkInfo.Bundel> getItems() {
        return items;
    }

}
