/*
 * Lets the user pick a reason for flagging the blurb passed in the intent's "blurb" extra. The
 * choice is sent with RatingsService on a worker thread, after which the user is thanked and the
 * activity finishes with RESULT_OK; cancel finishes with RESULT_CANCELED. Radio buttons are built
 * from the reasons array, and OK is enabled only while one is checked.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.pickup.Ratings.Blurb;
import com.google.protobuf.InvalidProtocolBufferException;

public class FlagActivity extends PickupApp {
	private Blurb blurb;
	private final Handler handler = new Handler();
	
	/**
	 * Order matters: each entry's index becomes its button id and is sent as the reason code, so
	 * "Spam" is sent as 3.
	 */
	private static final String reasons[] =  new String[] { 
		"Sexual content",
		"Violent or repulsive content",
		"Hateful or abusive content",
		"Spam",
		"Other reason"
		};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flag);

		// recreate the blurb
		Bundle extras = getIntent().getExtras();
		if (extras!=null && extras.containsKey("blurb")) {
			byte[] blurbBytes = extras.getByteArray("blurb");
			try {
				blurb = Blurb.parseFrom(blurbBytes);
			} catch (InvalidProtocolBufferException e) { /* don't sweat it */ }
		}
		
		// last-ditch resort
		if (blurb == null) {
			// Used when the extra is missing or fails to parse, so flagging still has a blurb to
			// send.
			blurb = Blurb.newBuilder().setContents("").build();
		}
		
		final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_buttons);
		
		// generate buttons (ids correspond to indices)
		for (int i = 0; i < reasons.length; i++) {
			RadioButton r = new RadioButton(this);
			r.setText(reasons[i]);
			r.setId(i);
			radioGroup.addView(r);
		}
		
		final Button ok = (Button) findViewById(R.id.ok);
		// getCheckedRadioButtonId returns -1 when nothing is checked, so OK starts disabled and
		// the listener below enables it only for ids 0 and up.
		ok.setEnabled(false);
		ok.setOnClickListener(new Button.OnClickListener() { public void onClick(View v) {
			int reasonId = radioGroup.getCheckedRadioButtonId(); 
			flagAndClose(reasonId);
		}});
		
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { 
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				ok.setEnabled(checkedId >= 0);
			}});
		
		Button cancel = (Button) findViewById(R.id.cancel);
		cancel.setOnClickListener(new Button.OnClickListener() { public void onClick(View v) {
			setResult(RESULT_CANCELED, getIntent());
			finish();
		}});
	}

	private void flagAndClose(final int reason) {
		new Thread(new Runnable() { public void run() {
			RatingsService.flagMessage(blurb, reason, props);
			handler.post(new Runnable() { public void run() {
				Toast.makeText(FlagActivity.this, getString(R.string.thanks_flagging), 
						Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK, getIntent());
				finish();
			}});
		}}).start();
		// Shown on the UI thread after the request starts; the posted callback then finishes the
		// activity.
		showDialog(PROGRESS_DIALOG);
	}
}
