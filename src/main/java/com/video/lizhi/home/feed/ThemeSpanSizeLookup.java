/*
 * Grid span rule for a TvFragment recycler, keyed by a column id and a layout type. Layout type 0
 * gives every item fullSpan. Otherwise, positions from columnId+1 through
 * sections.size()+layoutType take one span unless their theme style has showType 120. All other
 * positions span fully.
 */
package com.video.lizhi.home.feed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.server.entry.VideoThmeStyleModel;

class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TvFragment owner;
    final int columnId;
    final int layoutType;
    final int fullSpan;

    ThemeSpanSizeLookup(TvFragment owner, int columnId, int layoutType, int fullSpan) {
        this.owner = owner;
        this.columnId = columnId;
        this.layoutType = layoutType;
        this.fullSpan = fullSpan;
    }

    @Override
    public int getSpanSize(int position) {
        AppLogger.debug("打印宽度--" + columnId + layoutType);
        if (layoutType == 0) {
            return fullSpan;
        } else {
            owner.recyclerView.setItemAnimator(new DefaultItemAnimator());
            // E.g. columnId 0, 3 sections and layoutType 2: positions 1 to 5 fall in the window
            // and read themeStyles at position-4. Positions 1 to 3 therefore throw in the lookup
            // and get one span.
            if (position - 1 >= columnId && owner.sections.size() + layoutType >= position) {
                boolean onlyone = false;
                try {
                    VideoThmeStyleModel model = owner.themeStyles.get(position - owner.sections.size() - 1);
                    if (model.getShowType() == 120) {
                        onlyone = true;
                    }
                } catch (Exception e) {
                }
                if (onlyone) {
                    return fullSpan;
                } else {
                    return 1;
                }
            } else {
                return fullSpan;
            }
        }
    }
}
