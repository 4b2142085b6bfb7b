/*
 * RecyclerView adapter that lists the given strings, one popup_defintion_select_item row each,
 * with the text in tv_number. Each bind attaches a new DefinitionClickListener holding the row
 * position. A tap forwards that position to the SelectCallBack passed in, which is read through
 * the package-visible callback field. The list is held by reference, not copied.
 */
package com.video.lizhi.episode.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.utils.views.popup.TVSelectVideoDowloadPopup.SelectCallBack;
import com.video.lizhi.utils.views.popup.TVSelectVideoDowloadPopup.SelectPattern;

import java.util.List;

public class DefinitionAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PichAdapter";
    private Context context;
    private List<String> items;

    /**
     * Package-private so DefinitionClickListener can reach it; it must be non-null before any row
     * is tapped.
     */
    SelectCallBack callback;
    private SelectPattern pattern;


    public DefinitionAdapter(Context context, List<String> titles, SelectPattern pattern, SelectCallBack callBack) {
        this.context = context;
        this.callback = callBack;
        this.pattern = pattern;
        this.items = titles;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DefinitionViewHolder definitionViewHolder = (DefinitionViewHolder) holder;
        definitionViewHolder.textView.setText("" + (position + 1));
        // Both branches show the item string at this position unchanged, whether the pattern is
        // DEFINITION or any other.
        if (pattern == SelectPattern.DEFINITION) {
            //清晰度展示
            definitionViewHolder.textView.setText(items.get(position));
        } else {
            String  title = items.get(position);
            definitionViewHolder.textView.setText(title);
        }
        // A fresh listener is made on each bind, so the reported position is the one this row had
        // when it was last bound.
        definitionViewHolder.itemView.setOnClickListener(new DefinitionClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_defintion_select_item, parent, false);
        DefinitionViewHolder mHolder = new DefinitionViewHolder(view);
        return mHolder;
    }


    public interface PositionSelectListener{
        void onPositionSelected(int position);
    }

    public interface DefinitionSelectListener{
        void select(int position);

    }

    /**
     * Caches the row view and its tv_number text view, so binds need no lookups.
     */
    class DefinitionViewHolder extends AdapterViewHolder {
        private View itemView;
        private TextView textView;

        public DefinitionViewHolder(View v) {
            super(v);
            itemView = v;
            textView = v.findViewById(R.id.tv_number);
        }

    }
}
