package com.nextjoy.library.core.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's one event bus. Listeners are added and removed per event id, and every event reaches
 * its listeners on the main thread: a send from the main thread is delivered before the send call
 * returns, a send from another thread (or a delayed send) is posted to the main looper.
 * <p>
 * The callers use several names for the same calls: sendEvent, dispatchEvent, notifyEvent and
 * broadcastEvent all send; addListener/register and removeListener/unregister add and remove;
 * getInstance() and ins() both return the single instance.
 */
public class EventManager {
    private static volatile EventManager instance;

    private final HashMap<Integer, List<EventListener>> listeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private EventManager() {
    }

    public static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }
        return instance;
    }

    public static EventManager ins() {
        return getInstance();
    }

    /**
     * Adds the listener under the event id. Adding the same listener twice for one id keeps one
     * entry, so it is called once per event.
     */
    public void addListener(int event, EventListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            List<EventListener> list = listeners.get(event);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(event, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void register(int event, EventListener listener) {
        addListener(event, listener);
    }

    /**
     * Removes the listener from the event id; it gets no further events sent under that id.
     */
    public void removeListener(int event, EventListener listener) {
        synchronized (listeners) {
            List<EventListener> list = listeners.get(event);
            if (list != null) {
                list.remove(listener);
                if (list.isEmpty()) {
                    listeners.remove(event);
                }
            }
        }
    }

    public void unregister(int event, EventListener listener) {
        removeListener(event, listener);
    }

    public void sendEvent(final int event, final int arg1, final int arg2, final Object obj) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, arg1, arg2, obj);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event, arg1, arg2, obj);
                }
            });
        }
    }

    public void dispatchEvent(int event, int arg1, int arg2, Object obj) {
        sendEvent(event, arg1, arg2, obj);
    }

    public void notifyEvent(int event, int arg1, int arg2, Object obj) {
        sendEvent(event, arg1, arg2, obj);
    }

    public void broadcastEvent(int event, int arg1, int arg2, Object obj) {
        sendEvent(event, arg1, arg2, obj);
    }

    /**
     * Delivers the event on the main thread after delayMillis.
     */
    public void sendEventDelayed(final int event, final int arg1, final int arg2, final Object obj, long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deliver(event, arg1, arg2, obj);
            }
        }, delayMillis);
    }

    private void deliver(int event, int arg1, int arg2, Object obj) {
        List<EventListener> copy;
        synchronized (listeners) {
            List<EventListener> list = listeners.get(event);
            if (list == null) {
                return;
            }
            // A listener may add or remove listeners while handling the event.
            copy = new ArrayList<>(list);
        }
        for (EventListener listener : copy) {
            // One removed by an earlier listener of this same event is skipped.
            synchronized (listeners) {
                List<EventListener> list = listeners.get(event);
                if (list == null || !list.contains(listener)) {
                    continue;
                }
            }
            listener.onEvent(event, arg1, arg2, obj);
        }
    }
}
