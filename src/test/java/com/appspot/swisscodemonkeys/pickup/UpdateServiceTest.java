/*
 * Drives UpdateService through three starts and a destroy and checks the notifications it posts.
 * Notifications are cancelled between steps, so each check only sees what was posted after that
 * point.
 */
package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.appspot.swisscodemonkeys.common.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import standin.StandIns;

public class UpdateServiceTest extends StandInTestBase {
  @Test
  public void aStartPostsANotificationEveryFiveSecondsUntilTheNextStartOrTheServiceIsDestroyed() throws Exception {
    ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class).create();
    NotificationManager notifications = (NotificationManager)
        service.get().getSystemService(Context.NOTIFICATION_SERVICE);
    service.startCommand(0, 1);
    waitFor(() -> shadowOf(notifications).size() == 1);
    assertEquals("I really like your jokes. Very funny! Keep up the good work",
        shadowOf(notifications).getNotification(0).tickerText.toString());

    // After cancelAll, a new notification appearing shows the service posts again on its own.
    notifications.cancelAll();
    waitFor(() -> shadowOf(notifications).size() == 1);

    service.startCommand(0, 2);
    notifications.cancelAll();
    // 5500 ms is just over the five-second period, so any post after the second start would have
    // shown up.
    StandIns.runFor(5500);
    assertEquals(0, shadowOf(notifications).size());

    // A third start posts again; once the service is destroyed, nothing more is posted.
    service.startCommand(0, 3);
    waitFor(() -> shadowOf(notifications).size() == 1);
    service.destroy();
    notifications.cancelAll();
    StandIns.runFor(5500);
    assertEquals(0, shadowOf(notifications).size());
  }
}
