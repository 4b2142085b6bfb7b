/*
 * Handles a click on a short movie's like control by flipping a per-movie boolean preference and
 * updating the row to match. When not yet liked, it stores true, adds the movie to the collection
 * kept by HistoryActivity, shows the selected icon and a count one higher. Otherwise it stores
 * false, deletes the collection entry, and restores the plain icon and lower count. The preference
 * commit at the end applies to both branches.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;
import android.widget.TextView;

import com.nextjoy.library.util.TextFormatUtil;
import com.video.lizhi.R;
import com.video.lizhi.future.user.activity.HistoryActivity;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.PreferenceHelper;

/**
 * Holds the adapter, the row's movie, its view holder and its adapter position; the position feeds
 * the displayed count.
 */
class FavoriteClickListener implements android.view.View.OnClickListener {
    final Page2Activity.MovieAdapter parentHolder;
    final ShortMovieBean.ShortMovie movie;
    final Page2Activity.MovieViewHolder itemHolder;
    final int position;

    FavoriteClickListener(Page2Activity.MovieAdapter movieadapter, ShortMovieBean.ShortMovie shortmovie, Page2Activity.MovieViewHolder movieviewholder, int i) {
        parentHolder = movieadapter;
        movie = shortmovie;
        itemHolder = movieviewholder;
        position = i;
    }

    @Override
    public void onClick(View view) {
        String s = movie.getNews_id();
        // The flag is keyed by "newsid" plus the movie's news id, so each movie keeps its own
        // liked state across clicks.
        if (!PreferenceHelper.ins().getBooleanShareData((new StringBuilder()).append("newsid").append(s).toString(), false)) {
            PreferenceHelper.ins().storeBooleanShareData((new StringBuilder()).append("newsid").append(s).toString(), true);
            // The empty string and the two "0" arguments are passed as literal values; the news
            // type is turned into a string by concatenation.
            HistoryActivity.addCollectModle(s, movie.getNews_title(), "", movie.getVideo_img(), (new StringBuilder()).append("").append(movie.getNews_type()).toString(), "0", "0");
            itemHolder.likeIcon.setImageResource(R.drawable.dianzan_dou_select_ico);
            TextView textview = itemHolder.likeCount;
            // displayed like count is derived from the position and the title length
            int count = (position % 3 + 1) * movie.getVideo_title().length() * 55 + 1;
            // Worked example: position 4 and a five-character title give 2*5*55+1 = 551, plus
            // 4*(4%500) = 16, so 567 is shown. The unliked branch gives 566, one less, for the
            // same row.
            textview.setText(TextFormatUtil.formatCount((long) (count + position * (position % 500))));
        } else {
            PreferenceHelper.ins().storeBooleanShareData((new StringBuilder()).append("newsid").append(s).toString(), false);
            HistoryActivity.deleteCollect(s);
            itemHolder.likeIcon.setImageResource(R.drawable.dianzan_dou_ico);
            TextView textview1 = itemHolder.likeCount;
            int count1 = (position % 3 + 1) * movie.getVideo_title().length() * 55;
            textview1.setText(TextFormatUtil.formatCount((long) (count1 + position * (position % 500))));
        }
        // Commits the value stored by either branch so the liked state persists.
        PreferenceHelper.ins().commit();
    }
}
