package com.appspot.swisscodemonkeys.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The named sounds of a soundboard, as a list adapter of their names, played from a sound pool.
 */
public class SoundStore extends ArrayAdapter<String> {
    /**
     * Up to 4 sounds play at once, on the music stream.
     */
    private final SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    /**
     * These lists run parallel to the adapter's names: index i of each is position i. A 0 in
     * soundIds marks a sound not loaded yet.
     */
    private final List<Integer> rawIds = new ArrayList<Integer>();
    private final List<Integer> soundIds = new ArrayList<Integer>();

    public SoundStore(int layoutId, Context context) {
        super(context, layoutId);
    }

    public void addSound(String name, int rawId) {
        add(name);
        rawIds.add(rawId);
        soundIds.add(0);
    }

    /** Loads the sound at the position into the pool, unless it is loaded already. */
    public synchronized void preload(int position) {
        // Synchronized so two callers cannot both load the same sound.
        if (soundIds.get(position) == 0) {
            soundIds.set(position, pool.load(getContext(), rawIds.get(position), 1));
        }
    }

    public void playSound(int position) {
        preload(position);
        // Plays at full volume on both sides, priority 1, no loop, normal rate.
        pool.play(soundIds.get(position), 1f, 1f, 1, 0, 1f);
    }
}
