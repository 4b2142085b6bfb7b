/*
 * Shows a list of earnings records, one row each with title, formatted time, a signed amount and
 * its unit. The sign and colour come from the record's symbol and the unit from its type, and all
 * of them are set on every bind.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.BaseViewHolder;
import com.video.lizhi.server.entry.WelfareEarningsInfo;

import java.util.ArrayList;

public class EarningsAdapter extends RecyclerView.Adapter {
    private ArrayList<WelfareEarningsInfo> items=null;
    private Context context;
    // 返回item的数量，在这个方法中拿到数据的个数，显示item的个数就是你有多少条数据
    @Override
    public int getItemCount() {
        // The list must be non-null from construction, since its size is read directly.
        return items.size();
    }
    public EarningsAdapter(Context context,ArrayList<WelfareEarningsInfo> items) {
        this.context = context;
        this.items = items;
    }

    // 这个方法中可以获取我们自己定义的item的布局文件的显示view
    // View还可以设置点击，长按事件
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.welfare_list_diposit, parent, false);
        return new EarningsViewHolder(view);
    }

    // 把数据和item绑定在一起，这里就相当于BaseAdapter中的getview，传递过来int即是集合中索引
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderNew, int position) {
        EarningsViewHolder holder = (EarningsViewHolder) holderNew;
        holder.itemView.getHeight();

        holder.titleView.setText(items.get(position).getTitle());
        holder.timeView.setText(TimeUtil.formatRecordTime(items.get(position).getTime()));
        // Symbol 1 marks income shown with "+ " in red; any other value shows "- " in green, so
        // symbol 2 with number 50 reads "- 50" in green. Each branch sets both the amount and unit
        // colours, so a recycled row never keeps an old colour.
        if (items.get(position).getSymbol() == 1){
            holder.amountView.setText("+ "+items.get(position).getGetNumber());
            holder.amountView.setTextColor(Color.parseColor("#FF5656"));
            holder.unitView.setTextColor(Color.parseColor("#FF5656"));
        }else {
            holder.amountView.setText("- "+items.get(position).getGetNumber());
            holder.amountView.setTextColor(Color.parseColor("#16B61D"));
            holder.unitView.setTextColor(Color.parseColor("#16B61D"));
        }

        // Type "1" is counted in gold coins and anything else in yuan; the type must be non-null,
        // since equals is called on it.
        if(items.get(position).getType().equals("1")){
            holder.unitView.setText("金币");
        }else {
            holder.unitView.setText("元");
        }
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    class EarningsViewHolder extends BaseViewHolder {
        private View itemView;
        private TextView titleView;
        private TextView timeView;
        private TextView amountView;
        private TextView unitView;

        public EarningsViewHolder(View view) {
            super(view);
            itemView = view;
            titleView = view.findViewById(R.id.tv_title);
            timeView = view.findViewById(R.id.tv_timer);
            amountView = view.findViewById(R.id.tv_num);
            unitView = view.findViewById(R.id.glod_right);
        }
    }
}
