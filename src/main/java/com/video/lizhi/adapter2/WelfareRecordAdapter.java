/*
 * RecyclerView adapter listing withdrawal records. Each row shows the amount with a yuan suffix,
 * the creation time, and a status label chosen by comparing order_status with "1", "0" and "-1".
 * Only "-1" shows the error text, makes the error layout clickable and attaches a
 * WelfareRecordClickListener built with this adapter and the row position.
 */
package com.video.lizhi.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.server.entry.WelfareRecordInfo;

import java.util.ArrayList;

public class WelfareRecordAdapter  extends RecyclerView.Adapter  {

    /**
     * Must be non-null by the time getItemCount is called; the constructor stores whatever list it
     * is given.
     */
    ArrayList<WelfareRecordInfo.List> items =null;
    private Context context;

    public WelfareRecordAdapter(Context context,ArrayList<WelfareRecordInfo.List> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent with attachToRoot false, so the layout params apply and
        // RecyclerView adds the view itself.
        View head_layout = LayoutInflater.from(context).inflate(R.layout.record_list_item, parent,false);
        RecyclerView.ViewHolder viewHolder=new RecordViewHolder(head_layout);


        return viewHolder;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    class RecordViewHolder extends AdapterViewHolder  {
        private  View itemView;
        private TextView timeText, moneyText, typeText;
        private View errorLayout;
        private TextView errorText;



        public RecordViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            timeText = itemView.findViewById(R.id.tv_timer);
            moneyText = itemView.findViewById(R.id.tv_money);
            typeText = itemView.findViewById(R.id.tv_type);
            errorLayout = itemView.findViewById(R.id.ll_yichang);
            errorText = itemView.findViewById(R.id.tv_yichang);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The cast holds because onCreateViewHolder creates only RecordViewHolder.
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;

        recordViewHolder.moneyText.setText(items.get(position).getWithdrawal_amount() + "   元");
        recordViewHolder.timeText.setText(items.get(position).getCreate_time());
        // order_status is dereferenced, so a null status throws. A status other than "1", "0" or
        // "-1" leaves the label, colour and error views as the recycled holder last showed them.
        if (items.get(position).getOrder_status().equals("1")) {
            recordViewHolder.typeText.setText("审核通过");
            recordViewHolder.typeText.setTextColor(Color.parseColor("#549FDA"));
            // Clickable is set to false instead of removing the listener, so a recycled row that
            // was once "-1" does not react to taps.
            recordViewHolder.errorLayout.setClickable(false);
            recordViewHolder.errorText.setVisibility(View.GONE);
        } else if (items.get(position).getOrder_status().equals("0")) {
            recordViewHolder.typeText.setText("审核中");
            recordViewHolder.typeText.setTextColor(Color.parseColor("#FF5555"));
            recordViewHolder.errorLayout.setClickable(false);
            recordViewHolder.errorText.setVisibility(View.GONE);
        } else if (items.get(position).getOrder_status().equals("-1")) {
            recordViewHolder.errorLayout.setClickable(true);
            recordViewHolder.typeText.setText("提现异常");
            recordViewHolder.errorText.setVisibility(View.VISIBLE);
            recordViewHolder.typeText.setTextColor(Color.parseColor("#FF5555"));

            // The listener captures the bind-time position.
            recordViewHolder.errorLayout.setOnClickListener(new WelfareRecordClickListener(this, position));
        }
    }
}
