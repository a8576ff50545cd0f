package com.appspot.swisscodemonkeys.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base activity of the apps: keeps the app's properties, reads and writes its preferences, checks
 * for updates silently and offers to tell a friend about the app.
 */
public abstract class SCMApp extends Activity {
    /**
     * The app's own items start after this id, so they never clash with it.
     */
    private static final int MENU_TELL_FRIEND = Menu.FIRST;
    /** The first menu id that the app's own items may use. */
    private static final int FIRST_EXTRA_MENU_ID = Menu.FIRST + 1;

    protected AppProperties props;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before they use props.
        props = new AppProperties(this);
    }

    /** Shows the activity full screen without a title; call it before onCreate. */
    protected void setFullSize() {
        // requestWindowFeature fails once content is set, so this must run first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so that changes made in the preferences screen take effect on
        // return.
        readPreferences(PreferenceManager.getDefaultSharedPreferences(this));
        // True makes the check silent. It is started on each resume.
        new UpdateChecker(this, props).checkForUpdate(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Written on every pause. Commit writes synchronously, so a restarted activity reads these
        // values; ChuckTest relies on this for the press counts.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        writePreferences(editor);
        editor.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, MENU_TELL_FRIEND, Menu.NONE, "Tell a friend")
                .setIcon(android.R.drawable.ic_menu_send);
        addExtraMenuItems(FIRST_EXTRA_MENU_ID, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_TELL_FRIEND) {
            tellAFriend();
        } else {
            // Every id except tell-a-friend goes to the app, which gets firstId to find its own
            // items. Every selection counts as handled.
            selectMenuItem(FIRST_EXTRA_MENU_ID, item.getItemId());
        }
        return true;
    }

    private void tellAFriend() {
        Intent i = new Intent(Intent.ACTION_SEND);
        // The subject carries the app's label from its manifest.
        i.putExtra(Intent.EXTRA_SUBJECT, "Check out " + getApplicationInfo().loadLabel(getPackageManager()));
        i.putExtra(Intent.EXTRA_TEXT, "I found this app for Android: "
                + "http://market.android.com/search?q=pname:" + getPackageName() + "\n\n"
                + getExtraEmailLine());
        // message/rfc822 limits the chooser to apps that send e-mail.
        i.setType("message/rfc822");
        startActivity(Intent.createChooser(i, "Tell a friend"));
    }

    /** Adds the app's own menu items, with ids from firstId on. */
    protected abstract void addExtraMenuItems(int firstId, Menu menu);

    /** Handles one of the app's own menu items. */
    protected abstract void selectMenuItem(int firstId, int itemId);

    /** The last line of the e-mail that tells a friend about the app. */
    protected abstract String getExtraEmailLine();

    /** Extra information that the update check sends along. */
    protected abstract String getExtraInfo();

    /**
     * Called on each resume with the default shared preferences.
     */
    protected abstract void readPreferences(SharedPreferences prefs);

    /**
     * Called on each pause. The caller commits the editor.
     */
    protected abstract void writePreferences(SharedPreferences.Editor editor);
}
