/*
 * Robolectric tests that drive the Chuck soundboard as a user would: the sound buttons, the paged
 * facts and their banner, the ring volume, the preferences and the tell-a-friend mail. Each test
 * builds fresh activities and runs against the servers that StandInTestBase starts before it. The
 * helpers find the sound buttons, tap them with touch events, open the Facts tab and read the fact
 * on show. Anything that arrives from a server is awaited with waitFor before it is asserted.
 */
package com.appspot.swisscodemonkeys.chuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.common.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIns;

public class ChuckTest extends StandInTestBase {
  private final Context app = RuntimeEnvironment.getApplication();

  /**
   * The buttons sit in the first child of the RelativeLayout01 view, which the start test checks
   * holds 14 of them.
   */
  private static ViewGroup soundboard(Chuck chuck) {
    return (ViewGroup) ((ViewGroup) chuck.findViewById(R.id.RelativeLayout01)).getChildAt(0);
  }

  /**
   * A down and an up event at the same instant at point 5,5, a tap that goes through the view's
   * touch handling instead of performClick.
   */
  private static void press(View button) {
    long now = SystemClock.uptimeMillis();
    button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
  }

  /** Opens the Facts tab and waits for its first fact. */
  private static View openFacts(Chuck chuck) throws InterruptedException {
    TabHost tabs = (TabHost) chuck.findViewById(R.id.tabhost);
    // Tab 1 is the second tab; the first, tagged "daily", is the one shown at start.
    tabs.getTabWidget().getChildTabViewAt(1).performClick();
    View facts = tabs.getCurrentView();
    // The first fact comes from the server after the tab opens, so the view is polled until it
    // shows.
    waitFor(() -> fact(facts).startsWith("Chuck Norris counted"));
    return facts;
  }

  private static String fact(View facts) {
    TextSwitcher s = (TextSwitcher) facts.findViewById(R.id.fact_switch);
    return ((TextView) s.getCurrentView()).getText().toString();
  }

  @Test
  public void startsWithSoundsAndFactsTabsAndTheSoundButtons() {
    Chuck chuck = Robolectric.buildActivity(Chuck.class).setup().get();
    TabHost tabs = (TabHost) chuck.findViewById(R.id.tabhost);
    assertEquals(2, tabs.getTabWidget().getTabCount());
    assertEquals("daily", tabs.getCurrentTabTag());
    ViewGroup board = soundboard(chuck);
    // Buttons are numbered 0 to 13 in layout order, so 13 is the last.
    assertEquals(14, board.getChildCount());
    assertEquals("Roundhouse", ((Button) board.getChildAt(13)).getText().toString());
  }

  @Test
  public void aPressPlaysItsSoundAndCountsItAcrossARestart() {
    ActivityController<Chuck> controller = Robolectric.buildActivity(Chuck.class).setup();
    Chuck chuck = controller.get();
    press(soundboard(chuck).getChildAt(1));
    press(soundboard(chuck).getChildAt(1));
    press(soundboard(chuck).getChildAt(13));
    // The store's pool is private; Robolectric's shadow of that SoundPool records each playback by
    // raw resource.
    SoundPool pool = ReflectionHelpers.getField(chuck.store, "pool");
    // Button 1 plays R.raw.badge, so its two presses give two playbacks, while the unpressed
    // R.raw.arts gives none.
    assertEquals(2, shadowOf(pool).getResourcePlaybacks(R.raw.badge).size());
    assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.roundhouse));
    assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.arts));
    // Pausing runs SCMApp.onPause, which commits the counts through writePreferences, so the next
    // start can read them.
    controller.pause().stop().destroy();

    Chuck again = Robolectric.buildActivity(Chuck.class).setup().get();
    // One count per button, each followed by a comma: button 1 pressed twice and button 13 once
    // give 2 in the second place and 1 in the last of the 14.
    assertEquals("0,2,0,0,0,0,0,0,0,0,0,0,0,1,", again.getExtraInfo());
  }

  @Test
  public void aStoredPreferenceOfTheWrongTypeDoesNotStopTheStart() {
    // c0 holds an int and c1 a String; the start still succeeds, reading c0 as 4 while c1 comes
    // out as 0.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("c0", 4)
        .putString("c1", "many").commit();
    Chuck chuck = Robolectric.buildActivity(Chuck.class).setup().get();
    assertTrue(chuck.getExtraInfo().startsWith("4,0,0,"));
  }

  @Test
  public void factsPageThroughTheServersFactsWithTheAdvertInTheBanner() throws Exception {
    Chuck chuck = Robolectric.buildActivity(Chuck.class).setup().get();
    View facts = openFacts(chuck);
    View next = facts.findViewById(R.id.next);
    TextView banner = (TextView) facts.findViewById(R.id.jokes);
    next.performClick();
    assertEquals("Chuck Norris can slam a revolving door.", fact(facts));
    next.performClick();
    assertEquals("Chuck Norris can divide by zero.", fact(facts));
    assertEquals("More facts in the Funny Jokes app!", banner.getText().toString());
    facts.findViewById(R.id.prev).performClick();
    assertEquals("Chuck Norris can slam a revolving door.", fact(facts));

    // The last fact of the first page, then one Next shows the next page's first fact.
    next.performClick();
    // From the second fact, two presses reach the fourth, so the first page holds four facts.
    next.performClick();
    assertEquals("Death once had a near-Chuck-Norris experience.", fact(facts));
    next.performClick();
    // The next page is fetched when Next passes the page end, with "Loading..." on show in the
    // meantime.
    waitFor(() -> !fact(facts).equals("Loading..."));
    assertEquals("Chuck Norris makes onions cry.", fact(facts));
    banner.performClick();
    assertEquals(Intent.ACTION_VIEW, nextStarted(chuck).getAction());
  }

  @Test
  public void anAdvertThatStartsTheNextPageGoesToTheBanner() throws Exception {
    // Adds to the ratings server, before the app starts, an advert that the test expects at the
    // head of the second page; the last argument is the banner text asserted below.
    standIns.ratings.seedLine("norris", "seed-adverts", "http://example.com/more", 0xff602020,
        "12", "4 3", "More on the next page!");
    Chuck chuck = Robolectric.buildActivity(Chuck.class).setup().get();
    View facts = openFacts(chuck);
    View next = facts.findViewById(R.id.next);
    // Three presses reach the fourth fact, and the fourth press starts loading the second page.
    for (int i = 0; i < 4; i++) {
      next.performClick();
    }
    waitFor(() -> !fact(facts).equals("Loading..."));
    assertEquals("Chuck Norris makes onions cry.", fact(facts));
    TextView banner = (TextView) facts.findViewById(R.id.jokes);
    // The advert is not shown as a fact: the page's first fact still shows and the advert's text
    // goes to the banner.
    assertEquals("More on the next page!", banner.getText().toString());
  }

  @Test
  public void nextPressedAgainWhileTheNextPageLoadsAddsThatPageOnce() throws Exception {
    Chuck chuck = Robolectric.buildActivity(Chuck.class).setup().get();
    View facts = openFacts(chuck);
    View next = facts.findViewById(R.id.next);
    // Press 4 starts loading page two; presses 5 and 6 come while it loads.
    for (int i = 0; i < 6; i++) {
      next.performClick();
    }
    // A fixed 1000 ms instead of waitFor, so that a second load caused by the extra presses would
    // also have finished before the asserts.
    StandIns.runFor(1000);
    assertEquals("Chuck Norris makes onions cry.", fact(facts));
    facts.findViewById(R.id.prev).performClick();
    // A single Prev lands on page one's last fact, so page two was added once and the extra
    // presses did not move past its first fact.
    assertEquals("Death once had a near-Chuck-Norris experience.", fact(facts));
  }

  @Test
  public void theBannerOpensTheJokesAppOrItsStorePage() throws Exception {
    Chuck chuck = Robolectric.buildActivity(Chuck.class).setup().get();
    openFacts(chuck).findViewById(R.id.jokes).performClick();
    // Without the Jokes package installed, the banner opens the Jokes app's store search.
    assertEquals("http://market.android.com/search?q=pname:com.appspot.swisscodemonkeys.jokes",
        nextStarted(chuck).getDataString());

    PackageInfo jokes = new PackageInfo();
    jokes.packageName = "com.appspot.swisscodemonkeys.jokes";
    // A new Chuck is built after the install, and clicking its image starts the Jokes activity
    // itself.
    shadowOf(app.getPackageManager()).installPackage(jokes);
    Chuck withJokes = Robolectric.buildActivity(Chuck.class).setup().get();
    openFacts(withJokes).findViewById(R.id.jokes_image).performClick();
    assertEquals("com.appspot.swisscodemonkeys.jokes.Jokes",
        nextStarted(withJokes).getComponent().getClassName());
  }

  @Test
  public void theRingVolumeIsAtItsMaximumOnlyWhileInFrontAndOnlyWithVol() {
    AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    // Volume 2 is below the maximum, so both the raise on start and the return to 2 on pause can
    // be seen.
    audio.setStreamVolume(AudioManager.STREAM_RING, 2, 0);
    ActivityController<Chuck> controller = Robolectric.buildActivity(Chuck.class).setup();
    assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING),
        audio.getStreamVolume(AudioManager.STREAM_RING));
    controller.pause();
    assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));

    // With vol false, resuming leaves the volume where the pause put it.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("vol", false).commit();
    controller.resume();
    assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));
  }

  @Test
  public void preferencesOpenFromTheMenuWithVolAndTheUpdateCheck() {
    Chuck chuck = Robolectric.buildActivity(Chuck.class).setup().get();
    // SCMApp adds Tell a friend, so the Preferences item comes from Chuck's own menu items.
    clickMenu(chuck, "Preferences");
    Intent intent = nextStarted(chuck);
    assertEquals(Preferences.class.getName(), intent.getComponent().getClassName());
    // Built from the started intent, so the props extra reaches Preferences.onCreate.
    Preferences prefs = Robolectric.buildActivity(Preferences.class, intent).setup().get();
    assertTrue(((CheckBoxPreference) prefs.findPreference("vol")).isChecked());
    assertEquals("Check for updates", prefs.findPreference("update").getTitle().toString());
  }

  @Test
  public void tellAFriendSendsAnEmailThatEndsWithTheAppsLine() {
    Chuck chuck = Robolectric.buildActivity(Chuck.class).setup().get();
    clickMenu(chuck, "Tell a friend");
    // SCMApp starts a chooser, which carries the mail intent in EXTRA_INTENT.
    Intent email = nextStarted(chuck).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, email.getAction());
    // SCMApp puts two newlines before the app's line; the assert covers the last newline and the
    // line.
    assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)
        .endsWith("\nChuck Norris says you must get this app too!"));
  }
}
