/*
 * Lays out the user-center menu as tiles, one per label string, sized so four fit across the
 * screen. Each tile has an icon, the label and a red dot badge. The label is the key throughout:
 * binding maps known labels to icons, badgeItems holds the labels that show the dot, and
 * UserCenterClickListener hands the label back to UserCenterListener. addItem, removeItem,
 * showBadge and hideBadge change the lists and always rebind everything.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.utils.DeviceUtil;

import java.util.ArrayList;

public class UserCenterAdapter extends RecyclerView.Adapter {
    private Context context;
    UserCenterListener listener;
    /**
     * Package-visible so the click listener can look up the label at click time.
     */
    ArrayList<String> items;
    private ArrayList<String> tempItems = new ArrayList<>();
    /**
     * Labels whose tile shows the red dot; showBadge keeps duplicates out.
     */
    private ArrayList<String> badgeItems = new ArrayList<>();

    /**
     * Receives the tapped tile's label, not its position.
     */
    public static abstract class UserCenterListener {
        public abstract void onItemClick(String str);
    }

    public UserCenterAdapter(Context context2, ArrayList<String> items2, UserCenterListener listener2) {
        this.context = context2;
        this.items = items2;
        this.listener = listener2;
    }

    /**
     * Removes the first matching label if present; the notify runs in both cases.
     */
    public void removeItem(String item) {
        if (this.items.contains(item)) {
            this.items.remove(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends only when absent, so labels added through this method appear once.
     */
    public void addItem(String item) {
        if (!this.items.contains(item)) {
            this.items.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserCenterViewHolder holder = (UserCenterViewHolder) viewHolder;
        ViewGroup.LayoutParams params = holder.rootLayout.getLayoutParams();
        // Tile width is a quarter of the screen minus 50dp. At 1080px and density 3 that is (1080
        // - 150) / 4 = 232 px, with integer division.
        params.width = (AppUtils.getScreenWidth() - DeviceUtil.dipToPixel(50.0f, this.context)) / 4;
        holder.textView.setText(this.items.get(position));
        holder.rootLayout.setOnClickListener(new UserCenterClickListener(this, position));
        // The dot follows badgeItems on every bind, so a recycled tile never keeps another label's
        // dot.
        if (this.badgeItems.contains(this.items.get(position))) {
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.redDot.setVisibility(View.GONE);
        }
        // The first switch turns the label into a code, with -1 for an unknown label; the second
        // switch picks the icon. Setting the text again inside those cases repeats what was set
        // above.
        byte b = -1;
        switch (this.items.get(position)) {
            case "Potato交流群":
                b = 6;
                break;
            case "借钱中心":
                b = 7;
                break;
            case "天天赚钱":
                b = 8;
                break;
            case "意见反馈":
                b = 5;
                break;
            case "我的下载":
                b = 1;
                break;
            case "我的收藏":
                b = 2;
                break;
            case "我的追更":
                b = 9;
                break;
            case "求片社区":
                b = 3;
                break;
            case "系统设置":
                b = 4;
                break;
            case "观看历史":
                b = 0;
                break;
        }
        switch (b) {
            case 0:
                holder.iconView.setImageResource(R.drawable.user_history);
                return;
            case 1:
                holder.textView.setText(this.items.get(position));
                holder.iconView.setImageResource(R.drawable.user_xiazai);
                return;
            case 2:
                holder.textView.setText(this.items.get(position));
                holder.iconView.setImageResource(R.drawable.user_shoucang);
                return;
            case 3:
                holder.textView.setText(this.items.get(position));
                holder.iconView.setImageResource(R.drawable.user_forum_ico);
                return;
            case 4:
                holder.textView.setText(this.items.get(position));
                holder.iconView.setImageResource(R.drawable.user_setting);
                return;
            case 5:
                holder.textView.setText(this.items.get(position));
                holder.iconView.setImageResource(R.drawable.user_kefu);
                return;
            case 6:
                holder.textView.setText(this.items.get(position));
                holder.iconView.setImageResource(R.drawable.qq_reco_ico);
                return;
            case 7:
                holder.textView.setText(this.items.get(position));
                holder.iconView.setImageResource(R.drawable.jieqian_ico);
                return;
            case 8:
                holder.textView.setText(this.items.get(position));
                holder.iconView.setImageResource(R.drawable.lanrenfuli);
                return;
            case 9:
                holder.textView.setText(this.items.get(position));
                holder.iconView.setImageResource(R.drawable.zhui_ico);
                return;
            // An unknown label sets no icon, so the tile keeps whatever image its layout or its
            // previous bind left.
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int index) {
        return new UserCenterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.user_center_item, arg0, false));
    }

    /**
     * Adds the label's dot if it is not already there and rebinds; a label not in items adds no
     * visible dot.
     */
    public void showBadge(String item) {
        if (!this.badgeItems.contains(item)) {
            this.badgeItems.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the label's dot if present and rebinds either way.
     */
    public void hideBadge(String item) {
        if (this.badgeItems.contains(item)) {
            this.badgeItems.remove(item);
        }
        notifyDataSetChanged();
    }

    class UserCenterViewHolder extends AdapterViewHolder {
        private View extraView;
        private ImageView iconView;
        private View redDot;
        private View rootLayout;
        private TextView textView;

        public UserCenterViewHolder(View itemView2) {
            super(itemView2);
            this.iconView = (ImageView) itemView2.findViewById(R.id.iv_img);
            this.textView = (TextView) itemView2.findViewById(R.id.tv_text);
            this.rootLayout = itemView2.findViewById(R.id.ll_root);
            this.redDot = itemView2.findViewById(R.id.jieqian_red);
        }
    }
}
