package com.video.lizhi.utils;

import com.nextjoy.library.core.event.EventListener;
import com.video.lizhi.constants.EventCodes;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Adds a screen's event listener to every app event at once ({@link Companion#startEvent}) and
 * takes it off again ({@link Companion#delect}). The events are the codes of {@link EventCodes}
 * and {@link #PROJECTION_TEXTSIZE_TV}.
 * <p>
 * Java callers reach it as {@code EvtRunManager.Companion.startEvent(l)}, Kotlin callers as
 * {@code EvtRunManager.startEvent(l)}.
 */
public class EvtRunManager {
    /** Event: the text size on the cast (projection) screen changed; the new size is under {@link #PROJECTION_VALID}. */
    public static final int PROJECTION_TEXTSIZE_TV = 36901;
    /** Bundle key of the value sent with {@link #PROJECTION_TEXTSIZE_TV}. */
    public static final String PROJECTION_VALID = "projection_valid";

    public static final Companion Companion = new Companion();

    public static void startEvent(EventListener listener) {
        Companion.startEvent(listener);
    }

    public static void delect(EventListener listener) {
        Companion.delect(listener);
    }

    public static final class Companion {
        private Set<Integer> codes;

        private Companion() {
        }

        /** Adds the listener to every app event. */
        public void startEvent(EventListener listener) {
            for (int code : codes()) {
                com.nextjoy.library.core.event.EventManager.getInstance().addListener(code, listener);
            }
        }

        /** Removes the listener from every app event. */
        public void delect(EventListener listener) {
            for (int code : codes()) {
                com.nextjoy.library.core.event.EventManager.getInstance().removeListener(code, listener);
            }
        }

        private synchronized Set<Integer> codes() {
            if (codes == null) {
                Set<Integer> set = new LinkedHashSet<>();
                for (Field field : EventCodes.class.getFields()) {
                    if (field.getType() == int.class && Modifier.isStatic(field.getModifiers())) {
                        try {
                            set.add(field.getInt(null));
                        } catch (IllegalAccessException ignored) {
                        }
                    }
                }
                set.add(PROJECTION_TEXTSIZE_TV);
                codes = set;
            }
            return codes;
        }
    }
}
