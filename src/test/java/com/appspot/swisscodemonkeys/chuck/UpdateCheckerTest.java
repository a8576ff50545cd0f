/*
 * Tests the Chuck app's update checks: the explicit check from the Preferences screen, with its
 * up-to-date, new-version and error answers, and the silent check on resume, with its once-a-day
 * and one-hour-after-failure timing kept in the UpdateCheckerPrefs preferences.
 */
package com.appspot.swisscodemonkeys.chuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.appspot.swisscodemonkeys.common.StandInTestBase;
import com.appspot.swisscodemonkeys.common.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

public class UpdateCheckerTest extends StandInTestBase {
  private static final String CHUCK = "com.appspot.swisscodemonkeys.chuck";
  /**
   * One hour in milliseconds, the unit of the stored check times.
   */
  private static final long HOUR = 60 * 60 * 1000;

  private static Preferences openPreferences() {
    Chuck chuck = Robolectric.buildActivity(Chuck.class).setup().get();
    clickMenu(chuck, "Preferences");
    // Built from the intent the menu started, so Preferences gets Chuck's props.
    return Robolectric.buildActivity(Preferences.class, nextStarted(chuck)).setup().get();
  }

  /** Selects "Check for updates" and waits for the answer's dialog. */
  private static AlertDialog checkForUpdates(Preferences prefs) throws InterruptedException {
    ListView list = prefs.getListView();
    AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
    // Position 1 of the preference list is the update entry.
    list.performItemClick(list.getChildAt(1), 1, 1);
    assertEquals("Checking for update", ShadowToast.getTextOfLatestToast());
    // Dialogs are compared by identity, so a dialog left from an earlier check is not taken as
    // this check's answer.
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static String message(AlertDialog dialog) {
    return shadowOf(dialog).getMessage().toString();
  }

  @Test
  public void anExplicitCheckTellsUpToDateNewVersionOrError() throws Exception {
    Preferences prefs = openPreferences();
    assertEquals("This version is up to date!", message(checkForUpdates(prefs)));

    // Raises the version the server reports for Chuck, so the next explicit check finds a newer
    // one.
    standIns.updates.apps.get(CHUCK).put("prefCurrentVersion", "2");
    AlertDialog update = checkForUpdates(prefs);
    assertEquals("New version available", shadowOf(update).getTitle().toString());
    assertEquals("A new soundboard with more sounds is out.", message(update));
    update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Runs the main looper so that the start caused by the dialog's button is recorded.
    shadowOf(Looper.getMainLooper()).idle();
    Intent market = shadowOf(prefs).getNextStartedActivity();
    assertEquals("http://market.android.com/search?q=pname:" + CHUCK, market.getDataString());

    List<UpdateChecker.VersionInfo> saved = new ArrayList<>();
    // The check's answer was also kept in the default preferences; retrieveFromPrefs reads it back
    // as VersionInfo entries.
    UpdateChecker.retrieveFromPrefs(PreferenceManager.getDefaultSharedPreferences(prefs), saved);
    assertEquals(2, saved.size());

    // With the servers stopped, the check fails and ends in an error toast instead of a dialog.
    standIns.stop();
    ListView list = prefs.getListView();
    list.performItemClick(list.getChildAt(1), 1, 1);
    waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Error while checking"));
  }

  @Test
  public void theSilentCheckRunsOnceADayAndAnHourAfterAFailure() throws Exception {
    SharedPreferences checks =
        RuntimeEnvironment.getApplication().getSharedPreferences("UpdateCheckerPrefs", 0);
    long now = System.currentTimeMillis();
    standIns.updates.apps.get(CHUCK).put("currentVersion", "2");

    // 23 hours is under a day since the last check, so this start must not ask the server.
    checks.edit().putLong("lastUpdateCheck", now - 23 * HOUR).commit();
    Robolectric.buildActivity(Chuck.class).setup();
    // 25 hours is over a day, but the last failure was only 30 minutes ago, under the hour that
    // must pass after a failure.
    checks.edit().putLong("lastUpdateCheck", now - 25 * HOUR)
        .putLong("lastFailedCheck", now - HOUR / 2).commit();
    Robolectric.buildActivity(Chuck.class).setup();
    // Gives any started check 500 ms to reach the server before the request count is asserted to
    // be zero.
    StandIns.runFor(500);
    assertEquals(0, standIns.updates.requests);

    // 61 minutes after the failure the hour has passed, so this start checks.
    checks.edit().putLong("lastFailedCheck", now - 61 * 60 * 1000).commit();
    Robolectric.buildActivity(Chuck.class).setup();
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    assertEquals("New version available",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    assertEquals(1, standIns.updates.requests);
    // A successful check stores its own time, at or after the test's start.
    assertTrue(checks.getLong("lastUpdateCheck", 0) >= now);
  }
}
