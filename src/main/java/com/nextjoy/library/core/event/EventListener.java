package com.nextjoy.library.core.event;

/**
 * Receives the events of {@link EventManager} for the ids it was added under. Always called on
 * the main thread.
 */
public interface EventListener {

    /**
     * @param event the event id it was sent under
     * @param arg1  first int argument of the send call
     * @param arg2  second int argument of the send call
     * @param obj   object argument of the send call, may be null
     */
    void onEvent(int event, int arg1, int arg2, Object obj);
}
