/*
 * Shows a detail page as a list of SeriesInfo groups, where each group's style picks the row.
 * Styles 1 to 4 fill a horizontal MyTVThmeRecyclerView with a nested SeriesAdapter or
 * SeriesAceAdapter, and style 100 hosts the one shared ad view. selectedKey is shared by all rows
 * and handed to the nested adapters. Each holder keeps its nested adapters and the series name
 * they were built for, so a rebind reuses an adapter unless the row now shows another series.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.feed.holder.AdapterViewHolder;
import com.video.lizhi.future.video.view.MyTVThmeRecyclerView;
import com.video.lizhi.server.entry.SeriesInfo;

import java.util.ArrayList;

public class TvDetailAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Held by reference; its size and each element's style drive the item count and view types.
     */
    private ArrayList<SeriesInfo> seriesList;

    private String selectedKey;

    /**
     * One ad view for the whole adapter, put into a style 100 row's container only while that
     * container is empty.
     */
    private View adView;

    private int adViewType = 1001;

    /**
     * Views that showAdViews() makes visible.
     */
    private ArrayList<View> adViews = new ArrayList<>();
    /**
     * Passed only to the style 3 SeriesAceAdapter.
     */
    private String tagName;

    /**
     * Rebinds all rows; style 1 to 4 rows pass the new key to the adapter they already cached.
     */
    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
        notifyDataSetChanged();
    }

    public TvDetailAdapter(Context context, ArrayList<SeriesInfo> seriesList, String selectedKey, View adView, String tagName) {
        this.context = context;
        this.seriesList = seriesList;
        this.selectedKey = selectedKey;
        this.adView = adView;
        this.tagName = tagName;
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The style is the view type; onCreateViewHolder gives 100 the ad layout and every other
        // style the series layout.
        return seriesList.get(position).getStyle();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only creates TvDetailViewHolder, so this cast holds for every row.
        TvDetailViewHolder holder = (TvDetailViewHolder) viewHolder;

        switch (seriesList.get(i).getStyle()) {
            case 1: {
                holder.seriesRecycler.setVisibility(View.VISIBLE);
                holder.seriesRecycler.init(context, MyTVThmeRecyclerView.RecyThem.HORIZONTAL, seriesList.get(i).getSeries_name(), 1, false);
                // A new adapter is built when none is cached or the recycled holder last showed
                // another series. A holder built for "A" and reused for "B" builds again; one
                // reused for "A" keeps its adapter.
                if (holder.styleOneAdapter == null || !TextUtils.equals(holder.seriesName, seriesList.get(i).getSeries_name())) {
                    holder.seriesName = seriesList.get(i).getSeries_name();
                    holder.styleOneAdapter = new SeriesAdapter(context, seriesList.get(i).getSeries_list(), selectedKey, seriesList.get(i).getSeries_name(), true);
                }
                // The cached adapter may hold an older key, so the current one is pushed on every
                // bind.
                holder.styleOneAdapter.setCurrentNewsId(selectedKey);
                holder.seriesRecycler.setAdapter(holder.styleOneAdapter);
                break;
            }
            case 2: {
                holder.seriesRecycler.setVisibility(View.VISIBLE);
                holder.seriesRecycler.init(context, MyTVThmeRecyclerView.RecyThem.HORIZONTAL, seriesList.get(i).getSeries_name(), 1, false);
                if (holder.styleTwoAdapter == null || !TextUtils.equals(holder.seriesName, seriesList.get(i).getSeries_name())) {
                    holder.seriesName = seriesList.get(i).getSeries_name();
                    holder.styleTwoAdapter = new SeriesAdapter(context, seriesList.get(i).getSeries_list(), selectedKey, seriesList.get(i).getSeries_name(), false);
                }
                holder.styleTwoAdapter.setCurrentNewsId(selectedKey);
                holder.seriesRecycler.setAdapter(holder.styleTwoAdapter);
                break;
            }
            case 3: {
                holder.seriesRecycler.setVisibility(View.VISIBLE);
                holder.seriesRecycler.init(context, MyTVThmeRecyclerView.RecyThem.HORIZONTAL, seriesList.get(i).getSeries_name(), 1, false);
                // Unlike styles 1, 2 and 4, this adapter gets no key push, so it is rebuilt when
                // the key differs from styleThreeKey.
                if (holder.styleThreeAdapter == null || !TextUtils.equals(holder.seriesName, seriesList.get(i).getSeries_name())
                        || !TextUtils.equals(holder.styleThreeKey, selectedKey)) {
                    holder.seriesName = seriesList.get(i).getSeries_name();
                    holder.styleThreeKey = selectedKey;
                    holder.styleThreeAdapter = new SeriesAceAdapter(context, seriesList.get(i).getSeries_list(), selectedKey, seriesList.get(i).getSeries_name(), tagName);
                }
                holder.seriesRecycler.setAdapter(holder.styleThreeAdapter);
                break;
            }
            case 4: {
                holder.seriesRecycler.setVisibility(View.VISIBLE);
                holder.seriesRecycler.init(context, MyTVThmeRecyclerView.RecyThem.HORIZONTAL, seriesList.get(i).getSeries_name(), 1, false);
                if (holder.styleFourAdapter == null || !TextUtils.equals(holder.seriesName, seriesList.get(i).getSeries_name())) {
                    holder.seriesName = seriesList.get(i).getSeries_name();
                    holder.styleFourAdapter = new SeriesAdapter(context, seriesList.get(i).getSeries_list(), selectedKey, seriesList.get(i).getSeries_name(), true);
                }
                // Style 3 rebuilds its adapter when selectedKey changes. Styles 1, 2 and 4 push
                // the current key into the cached adapter on every bind.
                holder.styleFourAdapter.setCurrentNewsId(selectedKey);
                holder.seriesRecycler.setAdapter(holder.styleFourAdapter);
                break;
            }
            default: {
                try {
                    // Only style 100 does anything here; any other unknown style leaves the holder
                    // unchanged.
                    if (seriesList.get(i).getStyle() == 100) {
                        // Adding only to an empty container keeps the ad from being added twice to
                        // one row. If the ad view already belongs to another row's container,
                        // addView throws IllegalStateException, and the catch below swallows it.
                        if (holder.adContainer.getChildAt(0) == null) {
                            holder.adContainer.addView(adView);
                        }
                    }
                } catch (Exception e) {

                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Must match the ad style 100 that onBindViewHolder checks.
        if (i == 100) {
            View layout = LayoutInflater.from(context).inflate(R.layout.adapter_tv_ad, null);
            return new TvDetailViewHolder(layout);
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.adapter_tv_xq_item, null);
        return new TvDetailViewHolder(layout);
    }

    public static class TvDetailViewHolder extends AdapterViewHolder {
        private final MyTVThmeRecyclerView seriesRecycler;
        private FrameLayout adContainer;
        private View closeButton;

        private SeriesAdapter styleOneAdapter = null;
        private SeriesAdapter styleOneAdapter_unused = null;
        private SeriesAdapter styleOneAdapter_used = null;
        private SeriesAdapter styleTwoAdapter = null;
        private SeriesAdapter styleFourAdapter = null;
        private SeriesAceAdapter styleThreeAdapter = null;
        /**
         * The selectedKey that styleThreeAdapter was built with, compared on each bind.
         */
        private String styleThreeKey = null;
        private ThemeStyleAdapter headerAdapter = null;
        private VideoThemeStyleAdapter2 footerAdapter = null;
        /**
         * The series the cached adapters were built for. It starts as "0", but the null checks on
         * the adapters already force a build on the first bind.
         */
        private String seriesName = "0";

        public TvDetailViewHolder(View itemView) {
            super(itemView);
            seriesRecycler = itemView.findViewById(R.id.rel);
            adContainer = itemView.findViewById(R.id.ad_select_videobom);
            closeButton = itemView.findViewById(R.id.iv_x);
        }
    }

    /**
     * Does nothing when the list is empty; otherwise it shows each non-null view and rebinds all
     * rows.
     */
    public void showAdViews () {
        if(adViews.size() <= 0) {
            return;
        }
        for (View v : adViews) {
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }
        notifyDataSetChanged();
    }

}
