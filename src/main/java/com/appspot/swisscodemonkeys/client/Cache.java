/*
 * A fixed-size cache that drops its least recently used entry once it is full. Values are held
 * through soft references, so the garbage collector may also clear them. Lookups refresh an
 * entry's position, and an entry whose value has been cleared is removed when a lookup finds it.
 * Every public method is synchronized on the cache.
 */
package com.appspot.swisscodemonkeys.client;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class Cache<T> {
    private static final float loadFactor = 0.75f;

    private LinkedHashMap<String, SoftReference<T>> cache;

    public Cache(final int cacheSize) {
        // The capacity is sized so the table never rehashes before the size limit evicts anything;
        // for 100 entries that is ceil(100 / 0.75) + 1 = 135.
        int hashTableCapacity = (int)Math.ceil(cacheSize / loadFactor) + 1;
        // The third constructor argument (true) orders entries by access rather than by insertion,
        // so the eldest entry is the least recently used one.
        cache =
            new LinkedHashMap<String, SoftReference<T>>(hashTableCapacity, loadFactor, true) {
                private static final long serialVersionUID = 1L;

                @Override
                protected boolean removeEldestEntry(
                    Map.Entry<String, SoftReference<T>> eldest)
                {
                    // Called after each put, so the map holds at most cacheSize entries and one
                    // insertion evicts at most one entry.
                    return size() > cacheSize;
                }
            };
    }

    public synchronized T get(String key) {
       SoftReference<T> ref = cache.get(key);
       if (ref == null) {
           return null;
       } else {
           T result = ref.get();
           if (result == null) {
               cache.remove(key);
           }
           return result;
       }
    }

    public synchronized void put(String key, T value) {
        cache.put(key, new SoftReference<T>(value));
    }
    
    public synchronized void clear() {
        cache.clear();
    }
}
