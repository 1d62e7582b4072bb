package com.obrivex.yinli.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Events between screens: one LiveData per key, made on first use. An observer gets the last value
 * posted on its key, then every later one.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();
    private final Map<Object, Map<String, Observer<?>>> rowObservers = new WeakHashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new MutableLiveData<>();
            bus.put(key, data);
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }

    /**
     * Observes the key for a list row (its holder): the observer that the row's earlier bind left
     * on the key goes, so a reused row follows only the item it shows now.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> void observe(Object row, String key, Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        MutableLiveData<T> data = with(key, type);
        Observer<T> old = (Observer<T>) rowObservers.computeIfAbsent(row, r -> new HashMap<>()).put(key, observer);
        if (old != null) {
            data.removeObserver(old);
        }
        data.observe(owner, observer);
    }
}
