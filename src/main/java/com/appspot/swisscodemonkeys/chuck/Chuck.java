/*
 * An activity with two tabs: a soundboard grid of short clips, and a facts tab that pages through
 * text entries fetched from a ratings service. onCreate registers the clips, builds both tabs and
 * the grid, shares a per-clip press-count array with the grid, and preloads clips on a background
 * thread. The facts tab keeps a growing entry list, a cursor into it and a fetching flag; the next
 * button advances the cursor and requests another page once it passes the end, merging results on
 * the UI thread. Entries carrying a URL go to a banner instead of the text switcher. Press counts
 * and a ring-volume flag are saved through preference hooks, and onResume/onPause raise and
 * restore the ring volume.
 */
package com.appspot.swisscodemonkeys.chuck;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.common.SCMApp;
import com.appspot.swisscodemonkeys.common.SoundStore;
import com.appspot.swisscodemonkeys.pickup.Ratings;

public class Chuck extends SCMApp implements ViewSwitcher.ViewFactory {
  private static final String UPDATE_VOLUME_PREF = "vol";
  /**
   * When true, the ring stream is set to its maximum while the activity is in front;
   * readPreferences defaults it to true when unset.
   */
  protected boolean update_volume;
  /**
   * Ring volume captured on every onResume before any change, so onPause can restore the user's
   * own level.
   */
  protected int saved_volume;
  /**
   * One press counter per sound, indexed like the store; the same array is handed to the grid,
   * which increments it in place, so writePreferences saves those presses.
   */
  private int[] counts;
  protected SoundStore store;
  /**
   * Root of the facts tab, set in createFactsView; getNext, showBlurb, setupAd and setupJokesAd
   * look their views up in it, so they need that tab built first.
   */
  private View facts;
  private boolean isJokesInstalled;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setFullSize();
    super.onCreate(savedInstanceState);

    setDefaultKeyMode(DEFAULT_KEYS_SHORTCUT);

    store = new SoundStore(R.layout.soundslist_item, this);

    // Store position follows the order of these calls, and both the counts array and the
    // preference keys "c0", "c1", ... depend on it, so inserting a sound shifts which saved count
    // belongs to which clip.
    store.addSound("Martial Arts?", R.raw.arts);
    store.addSound("Badge", R.raw.badge);
    store.addSound("Break", R.raw.break1);
    store.addSound("Coke", R.raw.coke);
    store.addSound("Focus", R.raw.focus);
    store.addSound("Gun", R.raw.gun);
    store.addSound("Hi", R.raw.hi);
    store.addSound("Kick", R.raw.kick1);
    store.addSound("Kick", R.raw.kick2);
    store.addSound("Knife", R.raw.knife);
    store.addSound("Punch", R.raw.punch1);
    store.addSound("Remember", R.raw.remember);
    store.addSound("Right", R.raw.right);
    store.addSound("Roundhouse", R.raw.roundhouse);

    setContentView(R.layout.chuck_main);

    // Creating the tab host
    TabHost tabhost = (TabHost) findViewById(R.id.tabhost);
    tabhost.setup();

    // Setting up the first tab
    tabhost.addTab(tabhost
        .newTabSpec("daily")
        .setIndicator("Sounds",
            getResources().getDrawable(android.R.drawable.ic_lock_silent_mode_off))
        .setContent(R.id.AbsoluteLayout01));

    // Setting up the second tab
    tabhost.addTab(tabhost
        .newTabSpec("top")
        .setIndicator("Facts", getResources().getDrawable(android.R.drawable.ic_menu_agenda))
        .setContent(new TabHost.TabContentFactory() {
          public View createTabContent(String tag) {
            // Building the facts tab also starts the first page fetch.
            return createFactsView();
          }
        }));

    ViewGroup rel = (ViewGroup) findViewById(R.id.RelativeLayout01);

    SoundboardView view = new SoundboardView(store, this);
    LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(this,
        R.anim.layout_grid_fade);
    view.setLayoutAnimation(layoutAnimation);

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Pin the sound board to the top of its parent
    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    rel.addView(view, params);

    // Sized after every sound is added, giving one slot per store position.
    counts = new int[store.getCount()];
    view.setCounts(counts);

    // Start worker that preloads sounds
    (new Thread(new Runnable() {
      // Loads clips in index order off the UI thread, so a button can be pressed while preloading
      // is still running.
      public void run() {
        for (int i = 0; i < store.getCount(); i++) {
          store.preload(i);
        }
      }
    })).start();
  }

  @Override
  protected void onResume() {
    super.onResume();

    AudioManager am = (AudioManager) this.getSystemService(AUDIO_SERVICE);
    this.saved_volume = am.getStreamVolume(AudioManager.STREAM_RING);
    if (update_volume) {
      int max_volume = am.getStreamMaxVolume(AudioManager.STREAM_RING);
      am.setStreamVolume(AudioManager.STREAM_RING, max_volume, 0);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    if (update_volume) {
      AudioManager am = (AudioManager) this.getSystemService(AUDIO_SERVICE);
      am.setStreamVolume(AudioManager.STREAM_RING, this.saved_volume, 0);
    }
  }

  @Override
  protected void addExtraMenuItems(int firstId, Menu menu) {
    menu.add(0, firstId, 0, "Preferences").setIcon(android.R.drawable.ic_menu_preferences);
  }

  @Override
  protected String getExtraEmailLine() {
    return "Chuck Norris says you must get this app too!";
  }

  @Override
  protected void selectMenuItem(int firstId, int item) {
    if (item == firstId) {
      // Launch Preference activity
      Intent i = new Intent(this, Preferences.class);
      i.putExtra("props", props);
      startActivity(i);
    }

  }

  /**
   * Counts joined with commas, each followed by one, e.g. {3,0,1} gives "3,0,1,".
   */
  protected String getExtraInfo() {
    StringBuilder sb = new StringBuilder();
    for (int c : counts) {
      sb.append(c).append(",");
    }
    return sb.toString();
  }

  @Override
  protected void readPreferences(SharedPreferences sharedPref) {
    // A stored value of the wrong type ends the loop at that key, leaving the remaining counts and
    // update_volume as they were.
    try {
      for (int i = 0; i < store.getCount(); i++) {
        // A missing key reads as 0.
        counts[i] = sharedPref.getInt("c" + i, 0);
      }

      update_volume = sharedPref.getBoolean(UPDATE_VOLUME_PREF, true);
    } catch (NumberFormatException e) {
    } catch (ClassCastException e) {
    }
  }

  @Override
  protected void writePreferences(SharedPreferences.Editor editor) {
    for (int i = 0; i < store.getCount(); i++) {
      editor.putInt("c" + i, counts[i]);
    }

    editor.putBoolean(UPDATE_VOLUME_PREF, update_volume);
  }

  private View createFactsView() {
    facts = getLayoutInflater().inflate(R.layout.chuck_jokes, null);

    TextSwitcher s = (TextSwitcher) facts.findViewById(R.id.fact_switch);
    s.setFactory(this);

    Animation in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
    Animation out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

    s.setInAnimation(in);
    s.setOutAnimation(out);

    Button b = (Button) facts.findViewById(R.id.prev);
    b.setOnClickListener(new View.OnClickListener() {

      public void onClick(View v) {
        // Steps back one entry; an entry with a URL is put in the banner and stepped over,
        // otherwise the banner reverts to the jokes promotion.
        if (blurbIndex > 0) {
          blurbIndex--;
          if (blurbList.getList(blurbIndex).hasUrl()) {
            setupAd(blurbList.getList(blurbIndex));
            blurbIndex--;
            if (blurbIndex < 0) {
              blurbIndex = 1;
            }
          } else {
            setupJokesAd();
          }
          showBlurb();
        }
      }
    });
    b = (Button) facts.findViewById(R.id.next);
    b.setOnClickListener(new View.OnClickListener() {

      public void onClick(View v) {
        Log.i("next", "" + blurbIndex);
        // Advances past the current entry, moving an ad entry into the banner and skipping it.
        // With 10 entries and the cursor at 9, it becomes 10, the banner is reset, and since 10 is
        // not below 10 a new page is requested.
        if (blurbList != null && blurbIndex < blurbList.getListCount()) {
          blurbIndex++;
          if (blurbIndex < blurbList.getListCount() && blurbList.getList(blurbIndex).hasUrl()) {
            setupAd(blurbList.getList(blurbIndex));
            blurbIndex++;
          } else {
            setupJokesAd();
          }
        }
        if (blurbList != null && blurbIndex < blurbList.getListCount()) {
          showBlurb();
        } else {
          getNext();
        }
      }
    });

    // Looks for any installed package whose name contains this text; the result decides both the
    // banner wording and whether jokesClick opens that app or a store search.
    for (PackageInfo pi : getPackageManager().getInstalledPackages(0)) {
      if (pi.packageName.contains("swisscodemonkeys.jokes")) {
        isJokesInstalled = true;
        break;
      }
    }

    jokesClick = new View.OnClickListener() {
      public void onClick(View v) {
        if (isJokesInstalled) {
          Intent i = new Intent("android.intent.action.MAIN");
          i.setComponent(new ComponentName("com.appspot.swisscodemonkeys.jokes",
              "com.appspot.swisscodemonkeys.jokes.Jokes"));
          startActivity(i);
        } else {
          Intent i = new Intent(Intent.ACTION_VIEW);
          i.setData(Uri.parse("http://market.android.com/search?q=pname:com.appspot.swisscodemonkeys.jokes"));
          startActivity(i);
        }
      }
    };
    setupJokesAd();
    getNext();
    return facts;
  }

  private void getNext() {
    // One page at a time: a press while a page loads waits for that page.
    if (fetching) {
      return;
    }
    fetching = true;
    TextSwitcher s = (TextSwitcher) facts.findViewById(R.id.fact_switch);
    s.setText("Loading...");
    (new Thread(new Runnable() {

      public void run() {
        // Empty for the first page; afterwards the continuation token the previous page returned.
        String nexturl = blurbList == null ? "" : blurbList.getNext();
        // The network call runs on this worker thread; blurbList, blurbIndex and fetching are only
        // changed in the runnable posted to the UI thread.
        final Ratings.BlurbList newBlurbList = RatingsService.getMessages(props, 0, nexturl,
            "norris");
        runOnUiThread(new Runnable() {
          public void run() {
            // Cleared first so the next press can start another fetch.
            fetching = false;
            if (blurbList != null) {
              // New entries are appended to the existing list and the stored token is replaced by
              // the new page's one.
              Ratings.BlurbList.Builder b = Ratings.BlurbList.newBuilder(blurbList);
              b.addAllList(newBlurbList.getListList());
              b.setNext(newBlurbList.getNext());
              // Points at the first new entry, e.g. 10 old + 5 new gives 10; a leading ad entry
              // there is shown in the banner and skipped, as on the first page.
              blurbIndex = b.getListCount() - newBlurbList.getListCount();
              blurbList = b.build();
              if (blurbIndex < blurbList.getListCount() && blurbList.getList(blurbIndex).hasUrl()) {
                setupAd(blurbList.getList(blurbIndex));
                blurbIndex++;
              }
            } else {
              // First page: the cursor starts at 0, and a URL entry there goes to the banner and
              // is skipped.
              blurbIndex = 0;
              blurbList = newBlurbList;
              if (blurbList.getList(blurbIndex).hasUrl()) {
                setupAd(blurbList.getList(blurbIndex));
                blurbIndex++;
              } else {
                setupJokesAd();
              }
            }
            showBlurb();
          }
        });
      }
    })).start();
  }

  /**
   * All pages fetched so far, merged in order; null until the first fetch completes.
   */
  private Ratings.BlurbList blurbList = null;
  /**
   * Index of the entry shown in the switcher; can equal the list size after the last entry, which
   * the next button treats as "fetch more".
   */
  private int blurbIndex = 0;
  /**
   * True from the start of a fetch until its result is applied on the UI thread.
   */
  private boolean fetching = false;

  /**
   * Does nothing while the cursor is outside the list.
   */
  private void showBlurb() {
    Log.i("", "" + blurbIndex);
    if (blurbList != null && blurbIndex < blurbList.getListCount()) {
      TextSwitcher s = (TextSwitcher) facts.findViewById(R.id.fact_switch);
      s.setText(blurbList.getList(blurbIndex).getContents());
    }
  }

  /**
   * Fills the banner with the entry's text and optional background color, and makes both the
   * banner text and its image open the entry's URL.
   */
  private void setupAd(final Ratings.Blurb blurb) {
    TextView tv = (TextView) facts.findViewById(R.id.jokes);
    tv.setText(blurb.getContents());
    if (blurb.hasColor()) {
      tv.setBackgroundColor(blurb.getColor());
    }
    View.OnClickListener click = new View.OnClickListener() {
      public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(blurb.getUrl()));
        startActivity(i);
      }
    };
    View img = facts.findViewById(R.id.jokes_image);
    img.setOnClickListener(click);
    tv.setOnClickListener(click);
  }

  private View.OnClickListener jokesClick;

  private void setupJokesAd() {
    TextView tv = (TextView) facts.findViewById(R.id.jokes);
    // Reset to opaque black because setupAd may have left an ad's color behind.
    tv.setBackgroundColor(0xFF000000);
    if (isJokesInstalled) {
      tv.setText("Click here to read more Chuck Norris facts in the 'Funny Jokes' app.");
    } else {
      tv.setText("Click here to rate, favorite, and add jokes with our free 'Funny Jokes' app.");
    }

    View img = facts.findViewById(R.id.jokes_image);
    img.setOnClickListener(jokesClick);
    tv.setOnClickListener(jokesClick);
  }

  /**
   * Factory for the switcher's child views, registered in createFactsView through setFactory.
   */
  public View makeView() {
    TextView t = new TextView(this);
    t.setTextSize(17);
    t.setTextColor(0xffeeeeee);
    t.setPadding(10, 10, 10, 10);
    return t;
  }
}
