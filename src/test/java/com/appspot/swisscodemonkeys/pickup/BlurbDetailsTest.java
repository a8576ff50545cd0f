/*
 * Tests the details screen of a pickup line: what it shows, marking a favourite, rating, sharing
 * by SMS and e-mail, and flagging. Each test opens the screen the way a user does, from the Top
 * list of a started Pickup, and waits for the server's details. It then acts on the screen and
 * checks the toasts, the started intents or the ratings server's records.
 */
package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.appspot.swisscodemonkeys.common.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.RatingsServer;
import standin.StandIns;

public class BlurbDetailsTest extends StandInTestBase {
  /**
   * The line at position 2 of the Top list, also used to find its record on the server.
   */
  private static final String MAP = "Do you have a map? I keep getting lost in your eyes.";

  /** Opens the details of the Top tab's line at the position, as a user does. */
  static BlurbDetailsActivity openFromTop(int position) throws InterruptedException {
    Pickup pickup = PickupTest.start(null);
    // A tap on the item starts the details for a result, and that intent builds the screen.
    PickupTest.list(pickup, R.id.ListView01).performItemClick(null, position, position);
    return open(shadowOf(pickup).getNextStartedActivityForResult().intent);
  }

  static BlurbDetailsActivity open(Intent intent) throws InterruptedException {
    BlurbDetailsActivity details =
        Robolectric.buildActivity(BlurbDetailsActivity.class, intent).setup().get();
    // The server's details have arrived with the author's about text.
    waitFor(() -> text(details, R.id.about).length() > 0);
    return details;
  }

  private static String text(BlurbDetailsActivity details, int id) {
    return ((TextView) details.findViewById(id)).getText().toString();
  }

  /**
   * The server's record of MAP, found by its text because the test does not know its id.
   */
  private RatingsServer.Line map() {
    return standIns.ratings.lines.values().stream().filter(l -> l.text.equals(MAP)).findFirst()
        .get();
  }

  @Test
  public void detailsShowTheLineItsAuthorAgeAndTheAuthorsAbout() throws Exception {
    BlurbDetailsActivity details = openFromTop(2);
    assertEquals(MAP, text(details, R.id.preview));
    // Only the start is checked, since the rest follows the age.
    assertTrue(text(details, R.id.short_info).startsWith("by Bob, 5 h "));
    assertEquals("Bob", text(details, R.id.nickname));
    assertEquals("Bob writes lines for brave people.", text(details, R.id.about));
    assertFalse(((ToggleButton) details.findViewById(R.id.favorite)).isChecked());
  }

  @Test
  public void aFavouriteIsSentAndListedInYourFavorites() throws Exception {
    BlurbDetailsActivity details = openFromTop(2);
    details.findViewById(R.id.favorite).performClick();
    // Sending is asynchronous, so the toast is awaited.
    waitFor(() -> "Added to your favorites".equals(ShadowToast.getTextOfLatestToast()));

    // A new Pickup is started to reach the favorites list through its favorites button.
    Pickup pickup = PickupTest.start(null);
    pickup.findViewById(R.id.favorites).performClick();
    BlurbListActivity favorites =
        Robolectric.buildActivity(BlurbListActivity.class, nextStarted(pickup)).setup().get();
    assertEquals("Your favorites", favorites.getTitle().toString());
    BlurbListWidget list = (BlurbListWidget) favorites.findViewById(R.id.ListView01);
    // The list is null until the server answers, so both conditions are checked.
    waitFor(() -> list.getBlurbList() != null && list.getBlurbList().getListCount() == 1);
    list.performItemClick(null, 0, 0);
    BlurbDetailsActivity again = open(nextStarted(favorites));
    assertEquals(MAP, text(again, R.id.preview));
    assertTrue(((ToggleButton) again.findViewById(R.id.favorite)).isChecked());
  }

  @Test
  public void aRatingIsSentOnceAndShownAgain() throws Exception {
    BlurbDetailsActivity details = openFromTop(2);
    RatingBar bar = (RatingBar) details.findViewById(R.id.rating);
    int toasts = 0;
    for (int i = 0; i < 2; i++) {
      long now = SystemClock.uptimeMillis();
      // An up event on the bar opens the rating dialog instead of rating at once.
      bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
      Dialog dialog = ShadowDialog.getLatestDialog();
      ((RatingBar) dialog.findViewById(R.id.rating)).setRating(2);
      ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      waitFor(() -> "Thanks for rating!".equals(ShadowToast.getTextOfLatestToast()));
      // Keeps the toast count after the first round; in the second round the awaited toast is
      // already the latest, so waitFor passes at once.
      toasts = i == 0 ? ShadowToast.shownToastCount() : toasts;
    }
    // The same rating again sent nothing.
    StandIns.runFor(500);
    // The second, identical rating added no toast.
    assertEquals(toasts, ShadowToast.shownToastCount());
    assertEquals(2, map().votes.size());
    assertTrue(map().votes.containsValue(2));

    // A fresh Top list, in which the rated line is at position 3; its details show the sent rating
    // of 2.
    RatingBar shown = (RatingBar) openFromTop(3).findViewById(R.id.rating);
    assertEquals(2f, shown.getRating(), 0f);
  }

  @Test
  public void aLineIsSharedBySmsAndEmail() throws Exception {
    BlurbDetailsActivity details = openFromTop(2);
    details.findViewById(R.id.sms).performClick();
    Intent sms = nextStarted(details);
    // The SMS app is addressed by this MIME type, with the line in sms_body.
    assertEquals("vnd.android-dir/mms-sms", sms.getType());
    assertEquals(MAP, sms.getStringExtra("sms_body"));
    details.findViewById(R.id.email).performClick();
    // The e-mail goes through a chooser, which carries the send intent in EXTRA_INTENT.
    Intent email = nextStarted(details).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(MAP, email.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void aFlagNeedsAReasonIsSentAndClosesTheScreen() throws Exception {
    BlurbDetailsActivity details = openFromTop(2);
    details.findViewById(R.id.flag_button).performClick();
    FlagActivity flag =
        Robolectric.buildActivity(FlagActivity.class, nextStarted(details)).setup().get();
    RadioGroup reasons = (RadioGroup) flag.findViewById(R.id.radio_buttons);
    assertEquals(5, reasons.getChildCount());
    // OK stays disabled until a reason is picked.
    assertFalse(flag.findViewById(R.id.ok).isEnabled());

    // Picking the fourth reason, index 3, enables OK.
    reasons.getChildAt(3).performClick();
    assertTrue(flag.findViewById(R.id.ok).isEnabled());
    flag.findViewById(R.id.ok).performClick();
    waitFor(() -> "Thanks for flagging this line".equals(ShadowToast.getTextOfLatestToast()));
    // The screen finishes once the server has taken the flag.
    assertTrue(flag.isFinishing());
    String[] sent = standIns.ratings.flags.get(0);
    assertEquals(map().id, sent[0]);
    // The flag holds the line's id first and the chosen reason's index third, so index 3 arrives
    // as "3".
    assertEquals("3", sent[2]);
  }
}
