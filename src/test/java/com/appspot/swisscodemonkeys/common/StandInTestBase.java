package com.appspot.swisscodemonkeys.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import standin.StandIns;

/** Runs each test against fresh stand-ins of the servers. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {
  /**
   * Started before and stopped after every test, so no server state carries over.
   */
  protected StandIns standIns;

  @Before
  public void startStandIns() throws Exception {
    standIns = StandIns.start();
    // The silent update check ran a moment ago, so no other test sees its dialog.
    RuntimeEnvironment.getApplication().getSharedPreferences("UpdateCheckerPrefs", 0).edit()
        .putLong("lastUpdateCheck", System.currentTimeMillis()).commit();
  }

  @After
  public void stopStandIns() {
    standIns.stop();
  }

  protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Idles until the condition holds.
    StandIns.idleUntil(condition);
  }

  /** Opens the activity's options menu and selects the item with the title. */
  protected static void clickMenu(Activity activity, String title) {
    RoboMenu menu = new RoboMenu(activity);
    // The activity fills the menu first, then the item is selected directly.
    activity.onCreateOptionsMenu(menu);
    MenuItem item = menu.findMenuItem(title);
    activity.onOptionsItemSelected(item);
  }

  protected static Intent nextStarted(Activity activity) {
    // Each call takes the next started intent off the queue, so a second call gets the one after
    // it.
    return shadowOf(activity).getNextStartedActivity();
  }
}
