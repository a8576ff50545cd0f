/*
 * Runs the Pickup activity under Robolectric against the ratings server in standIns and checks its
 * tabs, paging, item clicks, add dialog, menu and offline texts. The static helpers start, list,
 * line and scrollToTheEnd are shared with ProfileTest, and line reads a list's BlurbList data
 * rather than its views. Tests that turn the screen during a request hold the monitor of
 * standIns.ratings, whose synchronized handle cannot answer until that block ends.
 */
package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.common.StandInTestBase;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PickupTest extends StandInTestBase {
  /**
   * Shown as a list entry when the server cannot be reached. The add dialog's failure toast reads
   * "Could not connect" instead, so that text is written out where it is checked.
   */
  static final String CONNECT_ERROR = "Couldn't connect, do you have internet connectivity?";

  static Pickup start(Intent intent) throws InterruptedException {
    Pickup pickup = Robolectric.buildActivity(Pickup.class, intent).setup().get();
    BlurbListWidget top = list(pickup, R.id.ListView01);
    // The null check must come first, since the widget has no BlurbList before its first answer.
    // Offline, the count still turns positive because the error text becomes the first entry.
    waitFor(() -> top.getBlurbList() != null && top.getBlurbList().getListCount() > 0);
    return pickup;
  }

  static BlurbListWidget list(Pickup pickup, int id) {
    return (BlurbListWidget) pickup.findViewById(id);
  }

  static String line(BlurbListWidget list, int position) {
    return list.getBlurbList().getList(position).getContents();
  }

  /** Scrolls the list to its end and waits for its next page. */
  static void scrollToTheEnd(BlurbListWidget list, int count) throws InterruptedException {
    // count is the total once the next page is in. For example, the top list reaches 8: a first
    // page of RatingsServer.PAGE_SIZE (5) plus 3 more.
    list.setSelection(list.getCount() - 1);
    waitFor(() -> list.getBlurbList().getListCount() == count);
  }

  /** Types the line into the open add dialog and presses OK; answers the dialog's text field. */
  private static EditText sendInTheAddDialog(String line) {
    // Takes the most recent AlertDialog, so the add dialog must be the last dialog opened.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    EditText text = (EditText) shadowOf(dialog).getView();
    text.setText(line);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    return text;
  }

  @Test
  public void theFourTabsFillFromTheServerAndScrollingLoadsTheNextPage() throws Exception {
    Pickup pickup = start(null);
    TabHost tabs = (TabHost) pickup.findViewById(R.id.tabhost);
    assertEquals("Yours", ((TextView) tabs.getTabWidget().getChildTabViewAt(3)
        .findViewById(android.R.id.title)).getText().toString());
    assertEquals("Is it hot in here, or is it just you?", line(list(pickup, R.id.ListView01), 0));
    assertEquals("Do you have a map? I keep getting lost in your eyes.",
        line(list(pickup, R.id.ListView02), 0));
    assertEquals(2, list(pickup, R.id.ListView02).getBlurbList().getListCount());
    assertEquals("Are you a magician? Whenever I look at you, everyone else disappears.",
        line(list(pickup, R.id.ListView03), 0));
    assertEquals(0, list(pickup, R.id.ListView04).getBlurbList().getListCount());

    tabs.setCurrentTab(2);
    scrollToTheEnd(list(pickup, R.id.ListView03), 8);
    assertEquals("Is it hot in here, or is it just you?", line(list(pickup, R.id.ListView03), 7));
  }

  @Test
  public void aLineOnTheLastLoadedPageOpensItsDetails() throws Exception {
    Pickup pickup = start(null);
    BlurbListWidget top = list(pickup, R.id.ListView01);
    scrollToTheEnd(top, 8);
    // Position 6 lies on the second page (positions 5 to 7), so the click must resolve to a blurb
    // that arrived with the later page.
    top.performItemClick(null, 6, 6);
    Intent details = shadowOf(pickup).getNextStartedActivityForResult().intent;
    assertEquals(BlurbDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertEquals("Are you French? Because Eiffel for you.",
        Ratings.Blurb.parseFrom(details.getByteArrayExtra("blurb")).getContents());
  }

  @Test
  public void anAdvertLineOpensItsAddress() throws Exception {
    Pickup pickup = start(null);
    // Position 4 of the top list is a line with an address, for which the server also sets url and
    // color. Clicking it starts a VIEW intent instead of the details screen.
    list(pickup, R.id.ListView01).performItemClick(null, 4, 4);
    Intent intent = nextStarted(pickup);
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("http://market.android.com/search?q=pname:com.appspot.swisscodemonkeys.jokes",
        intent.getDataString());
  }

  @Test
  public void anAddedLineIsTidiedSentAndListedUnderYours() throws Exception {
    Pickup pickup = start(null);
    pickup.findViewById(R.id.add).performClick();
    // The expected text below shows the tidying. The empty line is dropped, the first three
    // remaining lines are kept, and the other three are joined with spaces into a fourth.
    EditText text = sendInTheAddDialog("Hi!\n\nI'm new\nhere\nsay\nhello\nplease");
    waitFor(() -> "Your pickup line was added".equals(ShadowToast.getTextOfLatestToast())
        && list(pickup, R.id.ListView04).getBlurbList().getListCount() > 0);
    assertEquals("Hi!\nI'm new\nhere\nsay hello please", line(list(pickup, R.id.ListView04), 0));
    assertEquals("", text.getText().toString());
  }

  @Test
  public void aLineAddedWhileTheScreenIsTurnedIsAdded() throws Exception {
    ActivityController<Pickup> controller = Robolectric.buildActivity(Pickup.class).setup();
    controller.get().findViewById(R.id.add).performClick();
    // With the monitor held, the add request cannot be answered. idle runs what the click posted
    // to the main looper, and recreate turns the screen, so the answer arrives only after the
    // sending activity is gone.
    synchronized (standIns.ratings) {
      sendInTheAddDialog("A turned line");
      shadowOf(Looper.getMainLooper()).idle();
      controller.recreate();
    }
    waitFor(() -> "Your pickup line was added".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void refreshFromTheMenuShowsNewLines() throws Exception {
    Pickup pickup = start(null);
    // An age of 0 hours and no votes ("-") make this the newest line, which Refresh must bring to
    // the top of ListView03.
    standIns.ratings.seedLine("pickup", "seed-bob", null, null, "0", "-", "A fresh line");
    clickMenu(pickup, "Refresh");
    // Checked right after the click, before any waiting, so a request the click made on the main
    // thread would already be listed.
    assertEquals(List.of(), standIns.requestsOnTheUiThread);
    waitFor(() -> "A fresh line".equals(line(list(pickup, R.id.ListView03), 0)));
  }

  @Test
  public void openedForACategoryListsThatCategory() throws Exception {
    Intent intent = new Intent().putExtra("category", "norris").putExtra("title", "Facts");
    Pickup pickup = start(intent);
    assertEquals("Facts", pickup.getTitle().toString());
    assertEquals("Chuck Norris counted to infinity. Twice.", line(list(pickup, R.id.ListView01), 0));
  }

  @Test
  public void withoutTheServerTheListsAndTheAddDialogSayTheyCouldNotConnect() throws Exception {
    standIns.stop();
    Pickup pickup = start(null);
    assertEquals(CONNECT_ERROR, line(list(pickup, R.id.ListView01), 0));
    assertEquals(CONNECT_ERROR, line(list(pickup, R.id.ListView04), 0));

    clickMenu(pickup, "Add your pickup line");
    // A failed send leaves the typed text in the field, whereas a successful one empties it.
    EditText text = sendInTheAddDialog("Lost line");
    waitFor(() -> "Could not connect, do you have internet connectivity?"
        .equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("Lost line", text.getText().toString());
  }
}
