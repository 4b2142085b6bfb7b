package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.c_2;

/**
 * Told whenever the tab strip scrolls (and after it is laid out) whether it now shows its right
 * end, that is whether no more titles are hidden to the right.
 */
public interface a_2 {

    void a(boolean atEnd);
}
