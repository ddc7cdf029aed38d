/*
 * Keeps the listeners of shown video ads in one process-wide list. The video activities read them
 * by type and remove each one when its show closes.
 */
package com.selnevik.liby.video.manager;

import com.selnevik.liby.adspace.base.BaseAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners of the shown video ads; the video activities tell them their events.
 */
public final class VideoListenerHub {
    private static final VideoListenerHub INSTANCE = new VideoListenerHub();
    /**
     * Copy-on-write, so listeners can be added or removed from any thread while an activity is
     * looping over them.
     */
    private final List<BaseAdListener> listeners = new CopyOnWriteArrayList<>();

    public static VideoListenerHub getInstance() {
        return INSTANCE;
    }

    public void addListener(BaseAdListener listener) {
        if (listener != null) {
            // Null is ignored; a listener added twice is stored twice, and each removeListener
            // call drops one copy.
            listeners.add(listener);
        }
    }

    public void removeListener(BaseAdListener listener) {
        listeners.remove(listener);
    }

    /**
     * The listeners of one kind (reward or full-screen).
     */
    public <T extends BaseAdListener> List<T> getListeners(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (BaseAdListener listener : listeners) {
            if (type.isInstance(listener)) {
                result.add(type.cast(listener));
            }
        }
        return result;
    }
}
