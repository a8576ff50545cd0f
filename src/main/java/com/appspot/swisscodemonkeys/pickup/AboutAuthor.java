/*
 * Shows an author's profile above a list of that author's messages. onCreate reads the referring
 * blurb and title from the intent extras, builds a BlurbListWidget whose loader pages through the
 * author's messages, and installs the profile header. fetchDetails then loads the profile on a
 * background thread and posts it back through handler to setProfile, which fills the header views.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.client.ImageDownloader;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.pickup.BlurbLoaderUtils.BlurbReceiver;
import com.appspot.swisscodemonkeys.pickup.BlurbLoaderUtils.IBlurbLoader;
import com.appspot.swisscodemonkeys.pickup.BlurbLoaderUtils.ThreadBLWrapper;
import com.appspot.swisscodemonkeys.pickup.Ratings.Blurb;
import com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList;
import com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile;
import com.google.protobuf.InvalidProtocolBufferException;

public class AboutAuthor extends PickupApp {
    private static final String BUNDLE_KEY = "profile";
    private final Handler handler = new Handler();
    /**
     * Parsed from the "blurb" extra; stays null if the extra is missing or can't be parsed.
     */
    private Blurb referringBlurb;
    private View header;
    /**
     * Starts as an empty profile so onSaveInstanceState has something to save before loading
     * finishes.
     */
    private UserProfile userProfile = UserProfile.newBuilder().build();
    /**
     * Each call asks RatingsService for the page of messages from the author of referringBlurb
     * that starts at cursor, and hands the list to the receiver.
     */
    private IBlurbLoader loader = new ThreadBLWrapper(new IBlurbLoader() {
        @Override
        public void loadMoreBlurbs(BlurbReceiver receiver, String cursor) {
            BlurbList messages = RatingsService.getMessagesFromUser(props, referringBlurb, cursor);
            receiver.newBlurbList(messages);
        }
    });
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enable the indeterminate progress indicator, hidden for now.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // The feature request has to come before setContentView below; the spinner is then shown
        // only while fetchDetails runs.
        setProgressBarIndeterminateVisibility(false);
        
        Bundle extras = getIntent().getExtras();
        if (extras!=null && extras.containsKey("blurb")) {
        	byte[] p = extras.getByteArray("blurb");
        	try {
				referringBlurb = Blurb.parseFrom(p);
			} catch (InvalidProtocolBufferException e) {
			}
        }
        
        if (extras!=null && extras.containsKey("title")) {
        	setTitle(getIntent().getExtras().getString("title"));
        }
        
    	final BlurbListWidget pickupList = new BlurbListWidget(this);
    	
        pickupList.setBlurbLoader(loader);

        OnItemClickListener clickListener = new OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> listView, View view, int index,
                	long id) {
            }
        };
        pickupList.setOnItemClickListener(clickListener);

        // Inflate the header view.
        header = getLayoutInflater().inflate(R.layout.about_author, pickupList, false);
        // Inflated with the list as parent for layout parameters but not attached, since the
        // widget places it as its header.
        pickupList.setHeaderView(header);
        
    	// Starts from an empty list; reload then asks the loader for the first page.
    	pickupList.setBlurbs(BlurbList.newBuilder().build());
    	setContentView(pickupList);
    	pickupList.reload();
    	
    	fetchDetails(referringBlurb);
	}

	/**
	 * Only called on the UI thread, from the runnable fetchDetails posts.
	 */
	private void setProfile(UserProfile profile) {
	      userProfile = profile;
	      TextView about = (TextView) header.findViewById(R.id.about);
	      about.setText(profile.getAbout());
	      Linkify.addLinks(about, Linkify.ALL);

	      TextView gender = (TextView) header.findViewById(R.id.gender);
	      gender.setText(getGender(profile.getGender()));
	      if (profile.hasImageUrl()) {
	        ImageView imageView = (ImageView) header.findViewById(R.id.author_image);
	        String url = profile.getImageUrl();
	        // Relative image paths are resolved against RatingsService.URL, e.g. "/img/a.png"
	        // becomes RatingsService.URL + "/img/a.png".
	        if (!url.startsWith("http://") && !url.startsWith("https://")) {
	          url = RatingsService.URL + url;
	        }
	        ImageDownloader.downloadImage(imageView, url);
	      }
	}
	
	private String getGender(UserProfile.Gender gender) {
	    // Any value other than MALE or FEMALE yields an empty string.
	    return gender == UserProfile.Gender.MALE ? "male" : (gender == UserProfile.Gender.FEMALE ? "female" : "");
	}

	/**
	 * Shows the spinner, loads the profile for referringBlurb off the UI thread, then hides the
	 * spinner on the UI thread; a null profile leaves the header unchanged.
	 */
	private void fetchDetails(final Blurb blurb) {
	    setProgressBarIndeterminateVisibility(true);
	
	    new Thread(new Runnable() {
	      public void run() {
	        final UserProfile profile = RatingsService.loadProfile(props, referringBlurb);
	
	        handler.post(new Runnable() {
	          public void run() {
	            setProgressBarIndeterminateVisibility(false);
	            if (profile != null) {
	              setProfile(profile);
	            }
	          }
	        });
	      }
	    }).start();
	}
	
    @Override
    protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      if (userProfile != null) {
        outState.putByteArray(BUNDLE_KEY, userProfile.toByteArray());
      }
    }	
}
