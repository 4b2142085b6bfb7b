/*
 * Builds a white ListView dialog in code with one row for each FilterWord. Row taps go through
 * DislikeItemClickListener, which reaches mOnDislikeItemClick.
 */
package com.video.lizhi.future.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * "Not interested" chooser for a CSJ ad: lists the ad's filter words; tapping one closes the
 * dialog and hands the word to the listener (DislikeItemClickListener).
 */
public class DislikeDialog extends Dialog {

    /**
     * Package-visible, so DislikeItemClickListener in this package can reach it. It stays null
     * until setOnDislikeItemClick is called.
     */
    OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        // Window features have to be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<FilterWord>(context, android.R.layout.simple_list_item_1, words) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // ArrayAdapter would show each item's toString(). This reuses the
                // simple_list_item_1 TextView and puts getName() in it instead.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getName());
                return view;
            }
        });
        listView.setOnItemClickListener(new DislikeItemClickListener(this));
        setContentView(listView);
    }

    /**
     * Each call replaces the earlier listener, so only the last one set gets the chosen word.
     */
    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
