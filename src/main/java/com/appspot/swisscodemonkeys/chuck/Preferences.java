/*
 * Shows the preference screen from R.xml.preferences and makes its update entry run an update
 * check when tapped, using the AppProperties that the starting intent carries under "props".
 */
package com.appspot.swisscodemonkeys.chuck;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.appspot.swisscodemonkeys.common.AppProperties;
import com.appspot.swisscodemonkeys.common.UpdateChecker;

/**
 * The soundboard's preferences: the ring volume option and a check for updates.
 */
public class Preferences extends PreferenceActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.preferences);

    final AppProperties props = (AppProperties) getIntent().getSerializableExtra("props");
    findPreference(getString(R.string.updateKey)).setOnPreferenceClickListener(
        new Preference.OnPreferenceClickListener() {
          public boolean onPreferenceClick(Preference preference) {
            // Passes false, where SCMApp.onResume passes true; UpdateCheckerTest shows this check
            // toasts "Checking for update" and answers in a dialog even when the version is
            // current.
            new UpdateChecker(Preferences.this, props).checkForUpdate(false);
            return true;
          }
        });
  }
}
