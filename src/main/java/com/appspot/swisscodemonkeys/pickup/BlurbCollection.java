/*
 * Keeps one BlurbList per category, keyed by the four category constants; reset restores each to
 * an empty list tagged with its category.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.util.Log;

import com.appspot.swisscodemonkeys.pickup.Ratings.Blurb;
import com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class BlurbCollection {
    /**
     * Category keys; put accepts only values from RECENT (-3) up to ALL_TIME (0).
     */
    public final static int MINE = -1;

    public final static int TODAY = -2;
    
    public final static int RECENT = -3;
    
    public final static int ALL_TIME = 0;
    
    private Map<Integer, BlurbList> blurbMap = new HashMap<Integer, BlurbList>();
    
    public BlurbCollection() {
        reset();
    }
    
    /**
     * Resets first, so afterwards every category holds exactly this one blurb. Replacing values
     * while iterating is allowed because the key set does not change.
     */
    public void addMessage(Blurb blurb) {
        reset();
        for (Entry<Integer, BlurbList> listEntry : blurbMap.entrySet()) {
            listEntry.setValue(BlurbList.newBuilder(listEntry.getValue()).addList(blurb).build());
        }
    }
    
    public void reset() {
        blurbMap.put(ALL_TIME, BlurbList.newBuilder().setCategory(ALL_TIME).build());
        blurbMap.put(TODAY, BlurbList.newBuilder().setCategory(TODAY).build());
        blurbMap.put(RECENT, BlurbList.newBuilder().setCategory(RECENT).build());
        blurbMap.put(MINE, BlurbList.newBuilder().setCategory(MINE).build());
    }
    
    /**
     * Returns null for any id that is not one of the four categories.
     */
    public BlurbList get(int id) {
        return blurbMap.get(id);
    }
    
    public void put(BlurbList blurbs) {
        // The range admits -3, -2, -1 and 0; a category of 5, for example, is logged and dropped.
        if (blurbs.getCategory()>=RECENT && blurbs.getCategory()<=ALL_TIME) {
            blurbMap.put((int) blurbs.getCategory(), blurbs);
        } else {
            Log.e("", "Unknown category: " + blurbs.getCategory());
        }
    }
}
