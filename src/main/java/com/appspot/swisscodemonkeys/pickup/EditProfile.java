package com.appspot.swisscodemonkeys.pickup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.client.ImageUtil;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class EditProfile extends PickupApp {
	private static final String BUNDLE_KEY = "profile";
	private EditText about;
	private ImageView author_image;
	private RadioButton female;
	private final Handler handler = new Handler();
	private RadioButton male;
	private EditText nickname;
	/**
	 * Null until the profile is loaded or restored, so a screen recreated while it loads is not
	 * restored empty but loads it again.
	 */
	private UserProfile userProfile;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.profile);
		
		util = new ImageUtil(this, "/ProfileImage/", "Profile-");
		male = (RadioButton) findViewById(R.id.male);
		female = (RadioButton) findViewById(R.id.female);
		nickname = (EditText) findViewById(R.id.nickname);
		about = (EditText) findViewById(R.id.about);
		author_image = (ImageView) findViewById(R.id.author_image);

		Button save = (Button) findViewById(R.id.save);
		Button cancel = (Button) findViewById(R.id.cancel);
		
		
		Button pickImage = (Button) findViewById(R.id.pick_image);
		pickImage.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				util.loadImageActivity();
				}
			});
		Button takePhoto = (Button) findViewById(R.id.take_photo);
		takePhoto.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				util.takePhotoActivity();
				}
			});
		

		
		save.setOnClickListener(new Button.OnClickListener() { public void onClick(View v) {
			// The progress dialog is dismissed only on the save path; the no-change path finishes
			// with it still open.
			showDialog(PROGRESS_DIALOG);
			String nick = nickname.getText().toString();
			String abt = about.getText().toString();
			
			UserProfile.Builder profileBuilder = 
				UserProfile.newBuilder()
				.setAbout(abt)
				.setNickname(nick);
			
			if (male.isChecked())
				profileBuilder.setGender(UserProfile.Gender.MALE);
			else if (female.isChecked())
				profileBuilder.setGender(UserProfile.Gender.FEMALE);
			
			final UserProfile profile = profileBuilder.build();
			// Equality with the last loaded or saved profile decides whether anything is sent to
			// the server.
			if (profile.equals(userProfile)) {
				// no changes
				EditProfile.this.finish();
			}
			else { // save
				// Updated before the save completes, so state saved during the request holds the
				// new values even if saving fails.
				userProfile = profile;
				
				new Thread() { public void run() {
					final boolean result = 
						RatingsService.saveProfile(props, profile);
					
					handler.post(new Runnable() { public void run() {
						String message = result ? 
								getString(R.string.profile_saved) :
								getString(R.string.profile_saving_failed);
						Toast.makeText(EditProfile.this, message, Toast.LENGTH_SHORT).show();
						
						// Unlike dismissDialog, this passes when the screen was turned and this
						// activity is gone.
						removeDialog(PROGRESS_DIALOG);
						
						// finish whether or not saving succeeded
						EditProfile.this.finish();
					}}); 
				}}.start();
			}
		}});
		
		cancel.setOnClickListener(new Button.OnClickListener() { public void onClick(View v) {
			EditProfile.this.finish(); // whatever, don't save.
		}});
		
		// recreate from previous invocation if we can; refresh, if we must.
		byte[] lastProfile = null;
		
		// A restored profile skips the network load; if its bytes fail to parse, the form stays
		// empty and no load runs.
		if (savedInstanceState!=null) 
			lastProfile = savedInstanceState.getByteArray(BUNDLE_KEY);
		
		if (lastProfile != null) {
			try {
				userProfile = Ratings.UserProfile.parseFrom(lastProfile);
				setProfile(userProfile);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
		else {
			// A screen recreated while loading gets its progress dialog back with its saved state.
			if (savedInstanceState == null)
				showDialog(PROGRESS_DIALOG);
			
			new Thread() { public void run() {
				// Null here falls back to an empty profile below rather than leaving stale fields.
				final UserProfile profile = RatingsService.loadProfile(props, null);
				
				handler.post(new Runnable() { public void run() {
					if (profile != null)
						setProfile(profile);
					else
						setProfile(UserProfile.newBuilder().build());
					
					removeDialog(PROGRESS_DIALOG); // dismiss progress bar; passes too when the screen was turned meanwhile
				}});
			}}.start();
		}
		
	}
	
	/**
	 * Text fields keep their current text when the profile lacks that field; both gender buttons
	 * are cleared when no gender is set.
	 */
	private void setProfile(UserProfile p) {
		userProfile = p;
		if (p.hasAbout()) about.setText(p.getAbout());
		if (p.hasNickname()) nickname.setText(p.getNickname());

		male.setChecked(p.hasGender() && 
				p.getGender().equals(UserProfile.Gender.MALE));
		female.setChecked(p.hasGender() && 
				p.getGender().equals(UserProfile.Gender.FEMALE));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (userProfile != null) {
			outState.putByteArray(BUNDLE_KEY,  userProfile.toByteArray());
		}
	}
	
	
	private ImageUtil util;
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode != RESULT_CANCELED){
			switch(requestCode) {
			// The requests chain: a gallery pick or camera photo goes to cropping, and the crop
			// result is shown and uploaded.
			case ImageUtil.GET_IMAGE: // image picked from the gallery
				util.cropBitmap(intent.getData());
				break;
			case ImageUtil.TAKE_PHOTO: // photo taken with the camera
				Bitmap photo = intent.getExtras().getParcelable("data"); 
				util.saveBitmapAndCrop(photo);
				break;
				
			case ImageUtil.CROP: // cropped image ready
				author_image.setImageResource(R.drawable.avatar);
				author_image.setImageURI(Uri.parse(util.getCropImage()));
				// The upload runs on a worker thread and its outcome is not reported to the user.
				new Thread() { public void run() {
					uploadImage(util.getCropImage());
				}}.start();
				break;
			}
		}
	}	
	
	private void uploadImage(String cropImage) {
		try {
			InputStream ins = getContentResolver().openInputStream(Uri.parse(cropImage)); 
			byte[] buffer = new byte[4096]; // read up to this much block at once
			Ratings.Image.Builder img = Ratings.Image.newBuilder();
			ByteString.Output output = ByteString.newOutput();
			while (true) {
				// Reads at most buffer.length - 1 bytes, so 4095 per call.
				int len = ins.read(buffer, 0, buffer.length-1);
				if (len == -1)
				    break;
				output.write(buffer, 0, len);
			}
			ins.close();
			buffer=null;
			img.setContent(output.toByteString());
			img.setContentType(Ratings.Image.ContentType.JPEG);
			RatingsService.uploadImage(props, img.build());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
