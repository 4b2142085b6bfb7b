/*
 * A cover tap is forwarded to the adapter's PichCallBack with the bound position. When the adapter
 * was built without a callback, the tap does nothing.
 */
package com.video.lizhi.adapter3;

import android.view.View;

class ThemeItemClickListener implements android.view.View.OnClickListener {
    final VideoThemeAdapter adapter;

    final int position;

    ThemeItemClickListener(VideoThemeAdapter adapter, int positon)
    {
        this.adapter = adapter;
        position = positon;
    }

    @Override
    public void onClick(View v)
    {
        if(adapter.listener != null)
            adapter.listener.onItemSelected(position);
    }
}
