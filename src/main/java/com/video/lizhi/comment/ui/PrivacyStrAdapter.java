/*
 * Shows a list of plain strings, one text view per row. On a tap, a StringItemClickListener hands
 * the row's position and string to the PrivacyStrCallBack given at construction. The adapter keeps
 * no selection state, and it is up to the callback to react.
 */
package com.video.lizhi.comment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;

import java.util.List;

public class PrivacyStrAdapter extends BaseRecyclerAdapter<PrivacyStrAdapter.StringSelectViewHolder, String> {

    private final Context context;
    /**
     * This is package-visible because StringItemClickListener calls it directly.
     */
    final PrivacyStrAdapter.PrivacyStrCallBack listener;

    public PrivacyStrAdapter(Context context, List<String> data, PrivacyStrAdapter.PrivacyStrCallBack listener) {
        super(data);
        this.context = context;
        this.listener = listener;
    }

    /**
     * A fresh listener is set on each bind, so a recycled row reports the position and string of
     * its latest bind.
     */
    @Override
    public void onBindViewHolder(PrivacyStrAdapter.StringSelectViewHolder holder, int position, String b) {
        holder.textView.setText(b);
        holder.itemView.setOnClickListener(new StringItemClickListener(this, position, b));
    }

    @Override
    public PrivacyStrAdapter.StringSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrivacyStrAdapter.StringSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.string_select_item, parent, false));
    }

    class StringSelectViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        TextView textView;
        View itemView;

        public StringSelectViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.textView = itemView.findViewById(R.id.select_text);
        }
    }

    /**
     * Receives the tapped row's position and its string.
     */
    public interface PrivacyStrCallBack {
        void onItemSelected(int position, String value);
    }
}
