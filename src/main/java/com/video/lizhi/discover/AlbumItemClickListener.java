/*
 * Handles a tap on a row of the album list by reading the tapped entry from the fragment's albums
 * list, recording an analytics event about it, and opening one of two detail screens depending on
 * the entry's is_new flag. The position is used directly as an index into albums, which is the
 * same list the adapter was built on.
 */
package com.video.lizhi.discover;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.future.rankalbum.activity.AlbumDetailActivity;
import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class AlbumItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final AlbumListFragment fragment;

    AlbumItemClickListener(AlbumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, long item_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("speccial_id", fragment.albums.get(position).getId());
        params.put("title", fragment.albums.get(position).getTitle());
        params.put("column_name", "发现");
        params.put("column_name_id", "发现_" + fragment.albums.get(position).getId());
        params.put("column_name_title", "发现_" + fragment.albums.get(position).getTitle());
        params.put("column_click_location", "发现_专题列表");
        // A flag of exactly 1 opens the newer detail screen. Any other value, including 0, opens
        // the older one, and the is_new parameter records which screen was used.
        if (fragment.albums.get(position).getIs_new() == 1) {
            params.put("is_new", "新版");
            AllBumNewActivity.startActivity(fragment.getActivity(), fragment.albums.get(position).getId(), "发现");
        } else {
            params.put("is_new", "老版");
            AlbumDetailActivity.startActivity(fragment.getActivity(), fragment.albums.get(position).getId(), "发现");
        }
        UMUpLog.upLog(fragment.getActivity(), "click_album_list_item", params);
    }
}
