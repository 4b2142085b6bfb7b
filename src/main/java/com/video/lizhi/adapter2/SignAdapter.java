/*
 * Renders a strip of sign-in reward days. Each day shows a name, a coin amount or a fixed label,
 * and a color scheme chosen by whether its name equals the literal compared at the top of binding.
 * It also recolors two outside views, firstView and lastView, to match the state of the first and
 * last items, so the decorations at the strip's ends follow those days.
 */
package com.video.lizhi.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.server.entry.SignInfo;

import java.util.List;

public class SignAdapter extends RecyclerView.Adapter {
    private View firstView;
    private View lastView;
    private Context context;
    private List<SignInfo.List> items = null;

    /**
     * firstView and lastView are owned by the caller; this adapter only changes their backgrounds.
     */
    public SignAdapter(Context context2, List<SignInfo.List> list, View firstView2, View lastView2) {
        this.context = context2;
        this.items = list;
        this.firstView = firstView2;
        this.lastView = lastView2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SignViewHolder holder = (SignViewHolder) viewHolder;
        // An item whose name equals this literal gets the red background and red text; every other
        // item gets a yellow background and grey text. getName must not return null here.
        if (this.items.get(position).getName().equals("已签")) {
            holder.bgView.setBackgroundColor(Color.parseColor("#FF3E3E"));
            holder.dayView.setTextColor(Color.parseColor("#FF3E3E"));
            holder.numView.setTextColor(Color.parseColor("#FF3E3E"));
            // The end views are recolored only when position 0 or the last position is bound, so
            // they update as those rows bind, not on a data change alone.
            if (position == 0) {
                this.firstView.setBackgroundResource(R.drawable.shap_sign_red);
            }
            if (position == this.items.size() - 1) {
                this.lastView.setBackgroundResource(R.drawable.shap_sign_red);
            }
        } else {
            holder.bgView.setBackgroundColor(Color.parseColor("#FFCD47"));
            holder.dayView.setTextColor(Color.parseColor("#999999"));
            holder.numView.setTextColor(Color.parseColor("#999999"));
            if (position == 0) {
                this.firstView.setBackgroundResource(R.drawable.shap_sign_yello);
            }
            if (position == this.items.size() - 1) {
                this.lastView.setBackgroundResource(R.drawable.shap_sign_yello);
            }
        }
        // Number type 2 shows the coin icon and the amount cast to int, which drops any fraction
        // (12.7 shows as "12"). Any other type shows the other icon with a fixed label.
        if (this.items.get(position).getNumber_type() == 2) {
            holder.goldIcon.setImageResource(R.drawable.gold_ico);
            holder.numView.setText(((int) this.items.get(position).getMonetary_amount()) + "");
        } else {
            holder.goldIcon.setImageResource(R.drawable.bx_ico);
            holder.numView.setText("宝箱");
        }
        // The day text is set for both schemes, after the colors are chosen.
        holder.dayView.setText(this.items.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int index) {
        return new SignViewHolder(LayoutInflater.from(this.context).inflate(R.layout.gold_sign_item, arg0, false));
    }

    class SignViewHolder extends AdapterViewHolder {
        View bgView;
        ImageView goldIcon;
        TextView numView;
        TextView dayView;
        private View itemView;

        public SignViewHolder(View itemView2) {
            super(itemView2);
            this.itemView = itemView2;
            this.bgView = itemView2.findViewById(R.id.v_bg);
            this.goldIcon = (ImageView) itemView2.findViewById(R.id.iv_gold);
            this.numView = (TextView) itemView2.findViewById(R.id.tv_num);
            this.dayView = (TextView) itemView2.findViewById(R.id.tv_day);
        }
    }
}
