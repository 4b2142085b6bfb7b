/*
 * Generic RecyclerView adapter base that keeps the item list and optional click and long-click
 * callbacks, while subclasses supply holder creation and binding through createHolder and
 * bindItem. When a holder is created, it captures the parent's context, gives the item view full
 * width and wrap-content height, and attaches ItemClickListener or ItemLongClickListener only if
 * the matching callback is already set. Callbacks must therefore be registered before the first
 * holders are created, because holders made earlier get no listeners.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private List<T> items;
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder exists.
     * inflateInto depends on it.
     */
    public Context context;

    public BaseRecycleAdapter(List<T> datas) {
        items = datas;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseRecycleAdapter baseRecycleAdapter, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecycleAdapter baseRecycleAdapter, View view, int position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        K holder = createHolder();
        initItemView(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Binding indexes the list directly. setItems swaps the list and calls
        // notifyDataSetChanged so that the count and the positions stay in step.
        T data = items.get(position);
        bindItem(holder, data, position);
    }

    public abstract K createHolder();

    public abstract void bindItem(K holder, T data, int position);

    public View inflateItem(Context context, int layout) {
        // With a null root, the layout root's own layout params are not applied.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    public View inflateInto(int layout, ViewGroup parent) {
        // With a non-null root, the inflated view is attached to parent and the parent itself is
        // returned, not the new child.
        return LayoutInflater.from(context).inflate(layout, parent);
    }

    private void initItemView(K holder) {
        if (holder == null) {
            return;
        }
        View itemView = holder.itemView;
        if (itemView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);

        if (getOnItemClickListener() != null) {
            itemView.setOnClickListener(new ItemClickListener(this, holder));
        }
        if (getOnItemLongClickListener() != null) {
            itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        }
    }

    public void setItems(List<T> itemsPa) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // A null argument becomes a fresh empty list. Otherwise the caller's list is kept by
        // reference, so later changes to it show through the adapter.
        items = itemsPa == null ? new ArrayList<>() : itemsPa;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }
}
