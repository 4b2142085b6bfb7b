/*
 * Shows a list of menu titles and highlights rows from two sources: the selected position and an
 * optional selectedVid. When selectedVid is empty, only the row at selected is highlighted. When
 * selectedVid is set, the row whose vid equals it is highlighted with a white background, and the
 * row at selected is also highlighted in the normal way, so two rows can show selectedBg at once.
 * Other backgrounds switch with dark mode, which is checked on every bind.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.TvBean;

import java.util.ArrayList;

public class MenuAdapter extends BaseRecyclerAdapter<MenuAdapter.MenuViewHolder, TvBean.MenuListBean> {

    private Context context;
    private final int itemWidth;
    private int selected;
    /**
     * Fixed at construction, since no setter exists. setSelected changes only the position and
     * leaves this value in place.
     */
    private String selectedVid;


    public MenuAdapter(Context context, ArrayList<TvBean.MenuListBean> list, int select, String selectVid) {
        super(list);
        this.context = context;
        this.selected = select;
        this.selectedVid = selectVid;
        itemWidth = AppUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, final int position, TvBean.MenuListBean item) {
        if (item == null) {
            return;
        }

        // Example: with selectedVid "" and selected 2, only row 2 shows selectedBg. With
        // selectedVid equal to row 0's vid and selected 2, rows 0 and 2 both show it.
        if (TextUtils.isEmpty(selectedVid)) {
            if (position == selected) {
                holder.selectedBg.setVisibility(View.VISIBLE);
                if (AppUtils.isDarkMode(context)) {
                    holder.root.setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else {
                holder.selectedBg.setVisibility(View.GONE);
                if (AppUtils.isDarkMode(context)) {
                    holder.root.setBackgroundColor(Color.parseColor("#444444"));
                } else {
                    holder.root.setBackgroundColor(Color.parseColor("#F7F7F7"));
                }

            }
        } else {
            // TextUtils.equals tolerates a null vid on the item, which then simply does not match.
            if (TextUtils.equals(selectedVid, item.getVid())) {
                holder.selectedBg.setVisibility(View.VISIBLE);
                // A vid match uses white even in dark mode, unlike a position match, which uses
                // the dark-mode color.
                holder.root.setBackgroundColor(Color.WHITE);
            } else {
                if (position == selected) {
                    holder.selectedBg.setVisibility(View.VISIBLE);
                    if (AppUtils.isDarkMode(context)) {
                        holder.root.setBackgroundColor(Color.parseColor("#000000"));
                    } else {
                        holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                } else {
                    holder.selectedBg.setVisibility(View.GONE);
                    if (AppUtils.isDarkMode(context)) {
                        holder.root.setBackgroundColor(Color.parseColor("#444444"));
                    } else {
                        holder.root.setBackgroundColor(Color.parseColor("#F7F7F7"));
                    }

                }
            }
        }

        // The title is set on every bind, after the highlight state, for both kinds of row.
        holder.titleText.setText(item.getTitle());
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup p, int view) {
        // With a null parent, the layout_ attributes on the item root are not applied.
        return new MenuViewHolder(LayoutInflater.from(p.getContext()).inflate(R.layout.adapter_tv_stat_left, null));
    }

    public static class MenuViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final RelativeLayout root;
        private final ImageView selectedBg;
        private final TextView titleText;

        public MenuViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.rel);
            titleText = view.findViewById(R.id.tvname);
            selectedBg = view.findViewById(R.id.tvbg);
        }
    }

    /**
     * Rebinds every row. Any row matched by selectedVid stays highlighted.
     */
    public void setSelected(int setSelected) {
        selected = setSelected;
        notifyDataSetChanged();
    }
}
