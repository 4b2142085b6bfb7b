/*
 * Generic ListView adapter over a list the caller owns. getView gets a ViewHolderHelper for the
 * row, possibly reusing convertView, lets the subclass fill it in bindItem, and returns the
 * helper's view. The list is kept by reference, so the owner's later edits show up after
 * notifyDataSetChanged.
 */
package com.video.lizhi.episode.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected final int layoutId;

    protected List<T> items;

    public BaseListAdapter(Context ctx, List<T> items, int layoutId) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;
    }

    private ViewHolderHelper createHolder(int position, View convertView, ViewGroup parent) {

        return ViewHolderHelper.get(context, convertView, parent, layoutId, position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderHelper holder = createHolder(position, convertView, parent);
        bindItem(holder, position, getItem(position));
        return holder.getConvertView();
    }

    /**
     * Called on every getView, so an implementation must reset every field of a reused row.
     */
    public abstract void bindItem(ViewHolderHelper holder, int position, T item);
}
