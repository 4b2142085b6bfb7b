package com.nextjoy.library.base;

/**
 * Holds the library's start-up setting: the control mode the app starts the library in
 * (SplashActivity calls init(1) before any server call).
 */
public final class BaseManager {
    private static volatile BaseManager instance;
    private int mode;

    private BaseManager() {
    }

    public static BaseManager getInstance() {
        if (instance == null) {
            synchronized (BaseManager.class) {
                if (instance == null) {
                    instance = new BaseManager();
                }
            }
        }
        return instance;
    }

    public void init(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
