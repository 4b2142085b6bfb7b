/*
 * Lists invited friends, one row each with avatar, nickname, invite time, task progress, earned
 * amount and a status label. Every field, including the label's colour, is rewritten on each bind,
 * so a recycled row shows only the current friend's data.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.BaseViewHolder;
import com.video.lizhi.server.entry.FriendListInfo;
import com.video.lizhi.utils.BitmapLoader;

import java.util.ArrayList;

/**
 * 好友贡献列表
 */
public class FriendContributionAdapter extends RecyclerView.Adapter {
    private ArrayList<FriendListInfo.List> items=null;
    private Context context;

    public FriendContributionAdapter(Context context,ArrayList<FriendListInfo.List> items) {
        this.context = context;
        this.items = items;
    }

    // 返回item的数量，在这个方法中拿到数据的个数，显示item的个数就是有多少条数据
    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return items.size();
    }

    // 这个方法中可以获取我们自己定义的item的布局文件的显示view
    // View还可以设置点击，长按事件
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.friend_contribution_item, parent, false);
        return new FriendViewHolder(view);
    }

    // 把数据和item绑定在一起，这里就相当于BaseAdapter中的getview，传递过来int即是集合中索引
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderNew, int position) {
        FriendViewHolder holder = (FriendViewHolder) holderNew;
        BitmapLoader.ins().loadImage(context,items.get(position).getHeaderimage(),holder.avatarView);
        holder.nameView.setText(items.get(position).getNickname());
        // The invite time arrives as a string and is parsed as a long before formatting, so a
        // non-numeric value throws NumberFormatException.
        holder.timeView.setText(TimeUtil.formatInviteTime(Long.parseLong(items.get(position).getInvite_time())));
        // Progress reads completed over total, so 2 of 5 steps gives "2/5".
        holder.progressView.setText(items.get(position).getCompleted_progress()+"/"+items.get(position).getThe_progress());
        // The amount is shown with the yuan unit appended.
        holder.moneyView.setText(items.get(position).getAmount()+"元");

            // Only status "1" counts as finished, with a red label; any other value, null included
            // since TextUtils.equals accepts null, shows as in progress in blue.
            if(TextUtils.equals("1",items.get(position).getStatus())){
                holder.typeView.setText("已完成");
                holder.typeView.setTextColor(Color.parseColor("#E66E6E"));
            }else {
                holder.typeView.setText("进行中");
                holder.typeView.setTextColor(Color.parseColor("#47A2EA"));
            }

    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    class FriendViewHolder extends BaseViewHolder {
        private View itemView;
        private ImageView avatarView;
        private TextView nameView;
        private TextView timeView;
        private TextView progressView;
        private TextView moneyView;
        private TextView typeView;
        public FriendViewHolder(View view) {
            super(view);
            itemView = view;

            avatarView = view.findViewById(R.id.iv_title);
            nameView = view.findViewById(R.id.tv_title);
            timeView = view.findViewById(R.id.tv_time);
            progressView = view.findViewById(R.id.tv_schedule);
            moneyView = view.findViewById(R.id.tv_money);
            typeView = view.findViewById(R.id.tv_type);
        }
    }
}
