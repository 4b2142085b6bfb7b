package com.nextjoy.library.widget.recycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list of T. Subclasses create their holders and fill them in
 * {@link #onBindViewHolder(BaseViewHolder, int, Object)}, which receives the item at the position.
 * The list is the caller's own, so changing it and notifying the adapter updates the screen.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    private List<T> dataList;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /** Replaces the list the adapter shows; the caller notifies the adapter. */
    public void setmDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The item click is attached before the subclass binds, so a listener the subclass puts
        // on the item view itself takes over.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new ItemClick(position));
        }
        onBindViewHolder(holder, position, dataList.get(position));
    }

    public abstract void onBindViewHolder(VH holder, int position, T item);

    private final class ItemClick implements View.OnClickListener {
        private final int position;

        ItemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, getItemId(position));
            }
        }
    }

    /**
     * A tap on a row: the row view, its position in the data list and the adapter's item id.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
