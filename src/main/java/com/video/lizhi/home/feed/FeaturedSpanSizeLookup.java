/*
 * Decides how many grid spans each item of a TvFragment recycler takes. With columnType 0 every
 * item spans fully. Otherwise the first sections.size()+1 positions span fully, and later items
 * take one span unless their theme style has showType 120.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.video.lizhi.server.entry.VideoThmeStyleModel;

class FeaturedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TvFragment owner;
    final int columnType;
    final int spanSize;

    FeaturedSpanSizeLookup(TvFragment owner, int columnType, int spanSize) {
        this.owner = owner;
        this.columnType = columnType;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        if (columnType == 0) {
            return spanSize;
        } else {
            owner.recyclerView.setItemAnimator(new DefaultItemAnimator());
            if (position < owner.sections.size() + 1) {
                return spanSize;
            } else {
                // In the column named "精选", the item right after the sections gets 3 spans; e.g.
                // with 4 sections, position 5 returns 3.
                if (TextUtils.equals("精选", owner.columnName)) {
                    if (position == owner.sections.size() + 1) {
                        return 3;
                    }
                }
                boolean onlyone = false;
                // A position past the end of themeStyles throws inside the try, which leaves
                // onlyone false, so the item gets one span.
                try {
                    VideoThmeStyleModel model = owner.themeStyles.get(position - owner.sections.size() - 1);
                    if (model.getShowType() == 120) {
                        onlyone = true;
                    }
                } catch (Exception e) {
                }
                if (onlyone) {
                    return spanSize;
                } else {
                    return 1;
                }
            }
        }
    }
}
