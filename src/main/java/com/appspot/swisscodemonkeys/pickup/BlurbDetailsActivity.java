/*
 * Shows one blurb, passed in as protobuf bytes under the "blurb" intent extra, and lets the user
 * share it by SMS or email, open the author's other messages or the flag screen, mark it as a
 * favorite, and vote on it. onCreate parses the blurb, wires the views and then calls
 * fetchDetails, which queries RatingsService on a new thread and posts the favorite state, the
 * user's rating and the author's about text back through handler. saveFavorites and saveRating
 * follow the same pattern: show the title-bar spinner, call the service off the UI thread, then
 * post a toast and hide the spinner. Voting goes through the VOTE_DIALOG dialog, and initialRating
 * keeps an unchanged vote from being sent.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.pickup.Ratings.Blurb;
import com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Displays details for a blurb and allows the user to rate it
 */
public class BlurbDetailsActivity extends PickupApp {
  /** Handler for calling back results from background threads */
  private final Handler handler = new Handler();
  /**
   * Main rating bar on the screen; it shows the fetched or last chosen rating and seeds the vote
   * dialog each time it opens.
   */
  private RatingBar    ratingBar;
  private ToggleButton favorite;
  private Blurb        blurb;
  /**
   * Labels for ratings 1 to 5; updateRatingText picks index rating minus one, clamped to this
   * array's bounds.
   */
  private static final String stars[] = { "Poor",
                                          "Nothing special",
                                          "Worth reading",
                                          "Pretty cool",
                                          "Awesome!"
  };
  /**
   * Last rating known for this blurb, set by fetchDetails or by the last vote sent; the dialog's
   * OK handler sends nothing when the chosen rating equals it.
   */
  private float        initialRating  = 0;
  
  /**
   * Id passed to showDialog; onCreateDialog and onPrepareDialog build and reset the vote dialog
   * only for this id.
   */
  private static final int VOTE_DIALOG = 2;
  

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Android only accepts a window feature request before the content view is set, so this must
    // stay above setContentView; the spinner then stays hidden until a background call starts.
    requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    setProgressBarIndeterminateVisibility(false);
    setContentView(R.layout.blurb_dialog);

    // Get the blurb
    Bundle data = getIntent().getExtras();
    if (data != null && data.containsKey("blurb")) {
      byte[] blurbBytes = data.getByteArray("blurb");
      try {
        // If parsing fails, blurb stays null and the empty blurb below is used instead.
        blurb = Blurb.parseFrom(blurbBytes);
      } catch (InvalidProtocolBufferException e) {
      }
    }
    // Without a usable extra, an empty blurb keeps the later getContents, hasNickname and
    // toByteArray calls working on a non-null object.
    if (blurb == null) {
      blurb = Blurb.newBuilder().setContents("").build();
    }

    // Display preview
    TextView preview = (TextView)findViewById(R.id.preview);
    preview.setText(blurb.getContents());
    TextView shortInfo = (TextView)findViewById(R.id.short_info);
    shortInfo.setText(BlurbListWidget.getBlurbAuthorInfo(getResources(), blurb));

    // Enable button handlers
    ratingBar = (RatingBar)findViewById(R.id.rating);
    favorite = (ToggleButton)findViewById(R.id.favorite);
    favorite.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        // By the time onClick runs, the toggle has already flipped, so isChecked is the new state
        // to store.
        saveFavorites(favorite.isChecked());
      }
    });

    Button sms = (Button)findViewById(R.id.sms);
    sms.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("sms_body", blurb.getContents());
        // This type sends the intent to the messaging app, which fills its text from the sms_body
        // extra.
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivity(sendIntent);
      }
    });

    Button email = (Button)findViewById(R.id.email);
    email.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, blurb.getContents());
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        i.setType("message/rfc822");
        // The chooser lets the user pick any app that handles message/rfc822 instead of going
        // straight to a default.
        BlurbDetailsActivity.this.startActivity(Intent.createChooser(i,
            getString(R.string.send_email_title)));
      }
    });

    // Show author info; if it's anonymous, don't show author info
    if (blurb.hasNickname()) {
      TextView nickname = (TextView)findViewById(R.id.nickname);
      nickname.setText(blurb.getNickname());
      TextView about = (TextView)findViewById(R.id.about);
      // Cleared here; fetchDetails fills it in later if the backend returns author about text.
      about.setText("");
    } else {
      // Anonymous blurbs hide the whole author section.
      findViewById(R.id.author_section).setVisibility(View.GONE);
    }
    
    // Enable author navigation
    TextView more = (TextView)findViewById(R.id.view_more);
    more.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        Intent intent = new Intent(BlurbDetailsActivity.this, AboutAuthor.class);
        // The blurb is passed on as protobuf bytes, the same form this activity reads in onCreate.
        intent.putExtra("blurb", blurb.toByteArray());
        intent.putExtra("title", getString(R.string.messages_from, blurb.hasNickname() ? blurb
            .getNickname() : "anonymous user"));
        startActivity(intent);
      }
    });
    
    // Enable flagging
    TextView flag = (TextView)findViewById(R.id.flag_button);
    flag.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        Intent intent = new Intent(BlurbDetailsActivity.this, FlagActivity.class);
        intent.putExtra("blurb", blurb.toByteArray());
        startActivity(intent);
      }
    });

    // Allow voting
    ratingBar.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
          // Only user changes open the dialog, so setRating calls from fetchDetails or the OK
          // handler do not reopen it.
          showDialog(VOTE_DIALOG);
        }
      }
    });
    ratingBar.setOnTouchListener(new OnTouchListener() {
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          showDialog(VOTE_DIALOG);
        }
        // Returning false lets the bar still handle the touch and update its own rating.
        return false;
      }
    });

    // Fetch details
    fetchDetails(blurb);
    
  }

  /**
   * Fetches details for the current blurb from the backend
   */
  private void fetchDetails(final Blurb blurb) {
    // The spinner is shown now and hidden in the Runnable posted back once the service call
    // returns.
    setProgressBarIndeterminateVisibility(true);

    new Thread(new Runnable() {
      public void run() {
        // This runs on the worker thread; views are touched only inside the Runnable posted to
        // handler, which was created with the activity on the UI thread.
        final BlurbDetails details = RatingsService.getDetails(props, blurb);

        handler.post(new Runnable() {
          public void run() {
            setProgressBarIndeterminateVisibility(false);
            // A null result leaves the views as they are.
            if (details != null) {
              if (details.hasFavorited()) {
                favorite.setChecked(details.getFavorited());
              }
              if (details.hasRating()) {
                // Stored before updating the bar, so a later vote for this same value is not sent
                // again.
                initialRating = details.getRating();
                ratingBar.setRating(details.getRating());
              }
              if (details.hasAuthorAbout()) {
                TextView about = (TextView)findViewById(R.id.about);
                about.setText(details.getAuthorAbout());
              }
            }
          }
        });
      }
    }).start();
  }

  /**
   * Stores whether the current blurb is a favorite in the backend
   */
  private void saveFavorites(final boolean favorited) {
    setProgressBarIndeterminateVisibility(true);
    // The toggle stays disabled until the call returns, so a second update cannot start while one
    // is pending.
    favorite.setEnabled(false);
    new Thread(new Runnable() {
      public void run() {
        RatingsService.updateFavorites(props, blurb, favorited);

        handler.post(new Runnable() {
          public void run() {
            String text = getString(favorited ? R.string.added_favorite : R.string.removed_favorite);
            Toast.makeText(BlurbDetailsActivity.this, text, Toast.LENGTH_SHORT).show();
            setProgressBarIndeterminateVisibility(false);
            favorite.setEnabled(true);
          }
        });

      }
    }).start();
  }

  /**
   * Sends a vote for the rating
   */
  private void saveRating(final int rating) {
    setProgressBarIndeterminateVisibility(true);
    new Thread(new Runnable() {
      public void run() {
        RatingsService.voteMessage(blurb, rating, props);

        handler.post(new Runnable() {
          public void run() {
            String text = getString(R.string.thanks_for_rating);
            Toast.makeText(BlurbDetailsActivity.this, text, Toast.LENGTH_SHORT).show();
            setProgressBarIndeterminateVisibility(false);
          }
        });
      }
    }).start();
  }

  @Override
  protected void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    // Dialogs are built here only for ids the superclass does not build; any id other than
    // VOTE_DIALOG returns null.
    Dialog dialog = super.onCreateDialog(id);
    if (dialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      
      if (id == VOTE_DIALOG) {
        Log.i("", "" + id);
        // Inflated without a parent, since the dialog hosts it through setView.
        View view = getLayoutInflater().inflate(R.layout.rate_dialog, null);
        final RatingBar r = (RatingBar)view.findViewById(R.id.rating);
        final TextView text = (TextView)view.findViewById(R.id.rating_text);
        r.setOnTouchListener(new OnTouchListener() {
          public boolean onTouch(View v, MotionEvent event) {
            // The label is refreshed on each touch so it follows the finger; returning false lets
            // the bar change its own rating.
            updateRatingText(r, text);
            return false;
          }
        });
        
        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {

          public void onClick(DialogInterface dialog, int which) {
            // A rating of 0 or one equal to initialRating sends nothing. Example: with
            // initialRating 3, picking 4 sets the main bar to 4, sets initialRating to 4 and sends
            // 4; picking 4 again later sends nothing.
            if (r.getRating() > 0.1 && r.getRating() != initialRating) {
              ratingBar.setRating(r.getRating());
              initialRating = r.getRating();
              // The cast drops any fraction, so 3.5 would be sent as 3.
              saveRating((int)r.getRating());
            }
          }
        };
        

        // Cancel has no listener, so it only closes the dialog and leaves the main bar and
        // initialRating as they were.
        dialog =
          builder.setTitle("Rate this").setView(view).setNegativeButton(
              getString(R.string.cancel), null).setPositiveButton(getString(R.string.ok), ok)
              .setIcon(android.R.drawable.btn_star_big_on).create();
      }
    }
    return dialog;
  }

  private void updateRatingText(final RatingBar r, final TextView text) {
    // Example: a rating of 3.0 gives index 2, "Worth reading"; 0 gives -1, clamped to "Poor"; 5
    // gives 4, "Awesome!".
    int index = (int)r.getRating() - 1;
    if (index < 0) {
      index = 0;
    }
    if (index >= stars.length) {
      index = stars.length - 1;
    }
    text.setText(stars[index]);
  }
  
  @Override
  protected void onPrepareDialog(int id, Dialog dialog) {
    // Android builds the dialog once and then reuses it, so this runs before every showing to sync
    // it again.
    super.onPrepareDialog(id, dialog);
    if (id == VOTE_DIALOG) {
      RatingBar r = (RatingBar)dialog.findViewById(R.id.rating);
      // Copies the main bar's current value, so a tap on the main bar carries into the dialog.
      r.setRating(ratingBar.getRating());
      updateRatingText(r, (TextView)dialog.findViewById(R.id.rating_text));
    }
  }

}
