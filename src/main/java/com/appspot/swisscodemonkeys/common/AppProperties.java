package com.appspot.swisscodemonkeys.common;

import android.content.SharedPreferences;
import android.os.Build;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

/**
 * What the servers are told about this installation: its id, since when it is installed, the
 * Android version and the app's extra information.
 */
public class AppProperties implements Serializable {
    /**
     * Kept fixed so that properties serialized into an intent read back under this class.
     */
    private static final long serialVersionUID = 1L;
    private static final String PREFS_NAME = "AppProperties";

    private final String id;
    private final int installedSince;
    private String extraInfo;
    /** The running app, asked for its current extra information; null once serialized. */
    private transient SCMApp app;

    /** Reads the id and the first start's time, made and kept on the first start. */
    AppProperties(SCMApp app) {
        this.app = app;
        SharedPreferences prefs = app.getSharedPreferences(PREFS_NAME, 0);
        // Only the first start writes the id and the time. Commit writes both together before they
        // are read below.
        if (!prefs.contains("id")) {
            prefs.edit().putString("id", UUID.randomUUID().toString())
                .putInt("installed", (int) (new Date().getTime() / 1000)).commit();
        }
        // The defaults only show if the write above did not take.
        id = prefs.getString("id", "");
        installedSince = prefs.getInt("installed", 0);
    }

    public String idAsString() {
        return id;
    }

    /** The first start's time, in seconds. */
    public int getInstalledSince() {
        return installedSince;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The current time, in milliseconds. */
    public long getCurrentTime() {
        return new Date().getTime();
    }

    /**
     * While the app is known, each call refreshes the value. After deserialization the app is
     * null, so the value taken at serialization is returned.
     */
    public String getExtraInfo() {
        if (app != null) {
            extraInfo = app.getExtraInfo();
        }
        return extraInfo;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The app is transient, so the current extra information is copied into the field before
        // it is written.
        getExtraInfo();
        out.defaultWriteObject();
    }
}
