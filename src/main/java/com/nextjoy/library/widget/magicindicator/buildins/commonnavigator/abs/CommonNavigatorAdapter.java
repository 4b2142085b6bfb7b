package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tab strip with its titles and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    private final List<Runnable> observers = new ArrayList<>();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** Rebuilds the titles and indicator of the strips using this adapter. */
    public final void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    /** Same as {@link #notifyDataSetChanged()}. */
    public final void b() {
        notifyDataSetChanged();
    }

    public final void registerDataSetObserver(Runnable observer) {
        observers.add(observer);
    }

    public final void unregisterDataSetObserver(Runnable observer) {
        observers.remove(observer);
    }
}
