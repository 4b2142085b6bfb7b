/*
 * Shows navigation tabs as icon-and-name cells in a recycler list. Each click goes to
 * NavTabClickListener, which reads the context and column name from this adapter to open the tab's
 * target.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.NavbarTabListModle;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

public class NavTabAdapter extends BaseRecyclerAdapter<NavTabAdapter.NavTabViewHolder, NavbarTabListModle> {
    Context context;
    String columnName;

    public NavTabAdapter(Context context, ArrayList<NavbarTabListModle> tabList, String columnName) {
        super(tabList);
        this.context = context;
        this.columnName = columnName;
    }

    @Override
    public void onBindViewHolder(NavTabViewHolder holder, final int position, NavbarTabListModle bean) {
        final NavbarTabListModle tab = bean;
        // A null entry leaves the recycled holder showing whatever it had before.
        if (tab == null) {
            return;
        }
        holder.nameText.setText(tab.getName());
        // The 综艺 column gets wider icons (60 dp) than the others (48 dp). Both branches set the
        // width because holders are reused across columns' rows.
        if(TextUtils.equals("综艺", columnName)){
            holder.icon.getLayoutParams().width = DensityUtil.dip2px(context, 60f);
        }else{
            holder.icon.getLayoutParams().width = DensityUtil.dip2px(context, 48f);
        }
        BitmapLoader.ins().loadImage(context, tab.getIcon_url(), holder.icon);
        // A new listener on each bind ties the click to the tab now shown in this holder.
        holder.itemView.setOnClickListener(new NavTabClickListener(this, tab));
    }



    @Override
    public NavTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the inflater does not apply the root's layout params from
        // the XML.
        return new NavTabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_header_tab_item, null));
    }

    public static class NavTabViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private ImageView  icon;
        private TextView   nameText;
        private RelativeLayout rootLayout;

        public NavTabViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rel);
            icon = itemView.findViewById(R.id.icon);
            nameText = itemView.findViewById(R.id.name);
        }
    }
}
