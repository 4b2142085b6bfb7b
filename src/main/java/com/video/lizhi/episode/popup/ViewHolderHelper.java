/*
 * Gives list rows a reusable holder. get() either inflates a new row and tags it with a fresh
 * helper, or reuses the helper stored in a recycled row's tag. getView caches child lookups per id
 * so repeated binds skip findViewById, and setText2 returns the helper so calls can be chained.
 */
package com.video.lizhi.episode.popup;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolderHelper {
    private int position;
    private final SparseArray<View> views;
    private View convertView ;
    public int currentPosition = 0 ;

    private ViewHolderHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        convertView  = LayoutInflater.from(context)
                .inflate(layoutId, parent, false);
        // The tag is how get() finds this helper again when the row comes back as convertView.
        convertView.setTag(this);
    }

    public static ViewHolderHelper get(Context context, View convertView, ViewGroup parent, int layoutId,
                                       int postion) {
        if (convertView == null)
            return new ViewHolderHelper(context, parent, layoutId, postion);
        // Reuse the helper stored on a recycled view
        ViewHolderHelper viewHolderHelper = (ViewHolderHelper) convertView.getTag();
        // Only position is updated; the cached views still belong to the same row view. A
        // convertView not tagged by this class throws ClassCastException on the cast, or
        // NullPointerException here if its tag is null.
        viewHolderHelper.position = postion;
        return viewHolderHelper;
    }

    public int getPosition() {
        return position;
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        // An id is looked up once and then cached; a missing id stores null and is searched again
        // on the next call.
        View view = (View) this.views.get(viewId);
        if (view == null) {
            view = this.convertView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller.
        return (T) view;
    }

    public ViewHolderHelper setText2(int viewId, String value) {
        TextView textView = this.getView(viewId);
        textView.setText(value);
        return this;
    }
}
