/*
 * Lays out a page's sections as rows, each an AllBumNewView filled by an AlbumAdapter. That
 * AlbumAdapter is built from the section's list plus the page id, category, page type and params
 * given at construction. Binding picks a column count from the section style and keeps the built
 * AlbumAdapter on the holder, so rebinding the same section does not rebuild it.
 * BoundarySpanLookup is the span rule applySpanSizes can install on a grid manager.
 */
package com.video.lizhi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.adapter3.AlbumAdapter;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.future.video.view.AllBumNewView;
import com.video.lizhi.server.entry.TVSectionList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per section. The section's style decides how many columns its AllBumNewView and
 * AlbumAdapter use.
 */
public class ThemeAdapter extends RecyclerView.Adapter {
    private static final String TAG = "VideoThmeStyleAdapter";
    private Context context;
    private ArrayList<TVSectionList> sections;
    private String source;
    private HashMap params;
    private String pageId;
    private String pageType;
    private String category;


    public ThemeAdapter(Context context, String pageId, ArrayList<TVSectionList> tv_list, String source, String pageType, String category, HashMap params) {
        this.context = context;
        this.sections = tv_list;
        this.params = params;
        this.source = source;
        this.pageType = pageType;
        this.category = category;
        this.pageId = pageId;
    }

    /**
     * Note the argument order: span comes before boundary here but after it in the
     * BoundarySpanLookup constructor. A manager that is not a GridLayoutManager fails the cast,
     * the exception is swallowed and span sizes stay as they were.
     */
    private void applySpanSizes(LinearLayoutManager manager, int span, int boundary) {
        try {
            ((GridLayoutManager) manager).setSpanSizeLookup(new BoundarySpanLookup(this, boundary, span));
        } catch (Exception e) {
        }

    }

    @Override
    public int getItemCount() {
        // Hidden-style sections still count here; they bind to a row whose theme view is gone.
        return sections.size();
    }

    /**
     * Each bind first makes the theme view visible and hides enterAll, so a holder reused from a
     * hidden section shows again for styles 6 and 3.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        //每个主题,样式
        ((ThemeViewHolder) viewHolder).themeView.setVisibility(View.VISIBLE);
        ((ThemeViewHolder) viewHolder).enterAll.setVisibility(View.GONE);
        // Style "6" is set up with 3 and style "3" with 2. Any other style hides the view,
        // so it does not show what it last showed.
        if (sections.get(i).getStyle().equals("6")) {
            ((ThemeViewHolder) viewHolder).themeView.init(context, sections.get(i).getName(), source, 3);
            // A holder's AlbumAdapter is reused while its section name is unchanged. A new one
            // is built on the first bind or when the holder is rebound to a section with another
            // name.
            if (((ThemeViewHolder) viewHolder).sectionAdapter == null || !TextUtils.equals(((ThemeViewHolder) viewHolder).sectionName, sections.get(i).getName())) {
                ((ThemeViewHolder) viewHolder).sectionName = sections.get(i).getName();
                ((ThemeViewHolder) viewHolder).sectionAdapter = new AlbumAdapter(context, sections.get(i).getTv_list(), pageId, sections.get(i).getName(), category, pageType, 3, params);
            }
            ((ThemeViewHolder) viewHolder).themeView.setAdapter(((ThemeViewHolder) viewHolder).sectionAdapter);
        } else if (sections.get(i).getStyle().equals("3")) {
            ((ThemeViewHolder) viewHolder).themeView.init(context, sections.get(i).getName(), source, 2);
            if (((ThemeViewHolder) viewHolder).sectionAdapter == null || !TextUtils.equals(((ThemeViewHolder) viewHolder).sectionName, sections.get(i).getName())) {
                ((ThemeViewHolder) viewHolder).sectionName = sections.get(i).getName();
                ((ThemeViewHolder) viewHolder).sectionAdapter = new AlbumAdapter(context, sections.get(i).getTv_list(), pageId, sections.get(i).getName(), category, pageType, 2, params);
            }
            ((ThemeViewHolder) viewHolder).themeView.setAdapter(((ThemeViewHolder) viewHolder).sectionAdapter);
        } else {
            ((ThemeViewHolder) viewHolder).themeView.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout_ attributes on the root of the row layout are not
        // applied.
        View item = LayoutInflater.from(context).inflate(R.layout.bum_adapter_item, null);
        return new ThemeViewHolder(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so all holders share one recycled pool and any
        // holder may be rebound to any section.
        return 1002;
    }

    public static class ThemeViewHolder extends AdapterViewHolder {
        private final AllBumNewView themeView;
        private View enterAll;
        private AlbumAdapter sectionAdapter = null;//开启缓存
        /**
         * Compared with section names only once sectionAdapter exists, so its starting value does
         * not matter for the first bind.
         */
        private String sectionName = "0";
        public ViewGroup adContainer;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            themeView = itemView.findViewById(R.id.rel);
            enterAll = itemView.findViewById(R.id.enter_all);
            adContainer = itemView.findViewById(com.video.lizhi.R.id.rl_Ad_video);
        }
    }
}
