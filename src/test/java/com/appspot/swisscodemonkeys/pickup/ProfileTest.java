/*
 * Covers the author page, ImageDownloader's retry of an address that failed, and EditProfile. For
 * EditProfile it checks saving, an unchanged save, turning the screen while loading or saving, and
 * a picked or taken picture being cropped and uploaded. Screens are reached through PickupTest's
 * helpers and the intents each screen starts, while state is set up and checked directly in the
 * maps of standIns.ratings. IMAGE serves both as the author's image on the server and as the
 * cropped picture, and its width of 3 tells its bitmap apart.
 */
package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.client.ImageDownloader;
import com.appspot.swisscodemonkeys.common.StandInTestBase;
import com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

public class ProfileTest extends StandInTestBase {
  /** A PNG image of 3 by 2 pixels. */
  private static final byte[] IMAGE = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAYAAACddGYaAAAAEUlEQVR42mM4oaHxH4YZkDkAoS0Mi0JpVagAAAAASUVORK5CYII=");

  /**
   * Each call opens a fresh Pickup and EditProfile, so later calls show what the server holds at
   * that point.
   */
  private static EditProfile openEditProfile() throws InterruptedException {
    Pickup pickup = PickupTest.start(null);
    pickup.findViewById(R.id.profile).performClick();
    EditProfile edit = Robolectric.buildActivity(EditProfile.class, nextStarted(pickup)).setup().get();
    // Loaded once the progress dialog is gone.
    waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    return edit;
  }

  @Test
  public void theAuthorPageShowsTheAuthorsAboutGenderImageAndLines() throws Exception {
    // Points at the /image/ path on the loopback port of standIns, the same path that uploaded
    // images end up under in the profile test.
    String imageUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
        + standIns.port + "/image/ann";
    standIns.ratings.images.put("ann", IMAGE);
    // Rebuilds the seeded profile with only the image address added, keeping the about text and
    // gender checked below.
    standIns.ratings.profiles.put("seed-ann", UserProfile.newBuilder(
        standIns.ratings.profiles.get("seed-ann")).setImageUrl(imageUrl).build());
    // The first top line must be by seed-ann for the title and header below to match.
    BlurbDetailsActivity details = BlurbDetailsTest.openFromTop(0);
    details.findViewById(R.id.view_more).performClick();
    Intent intent = nextStarted(details);
    assertEquals("Lines from Ann", intent.getStringExtra("title"));

    AboutAuthor author = Robolectric.buildActivity(AboutAuthor.class, intent).setup().get();
    BlurbListWidget lines =
        (BlurbListWidget) ((ViewGroup) author.findViewById(android.R.id.content)).getChildAt(0);
    TextView about = (TextView) lines.getHeaderView().findViewById(R.id.about);
    ImageView image = (ImageView) lines.getHeaderView().findViewById(R.id.author_image);
    waitFor(() -> about.getText().length() > 0);
    assertEquals("I collect the cheesiest lines on the web.", about.getText().toString());
    assertEquals("female",
        ((TextView) lines.getHeaderView().findViewById(R.id.gender)).getText().toString());
    // A width of 3 shows the drawable is the downloaded IMAGE rather than some other bitmap.
    waitFor(() -> image.getDrawable() instanceof BitmapDrawable
        && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 3);

    // 7 entries is a page of 5 plus 2. The server lists an author's lines newest first, so
    // position 6 is the oldest.
    PickupTest.scrollToTheEnd(lines, 7);
    assertEquals("Is it hot in here, or is it just you?", PickupTest.line(lines, 6));
  }

  @Test
  public void anImageThatCouldNotBeDownloadedIsDownloadedWhenShownAgain() throws Exception {
    InetAddress loopback = InetAddress.getLoopbackAddress();
    int port;
    // Binding port 0 picks a free port, and closing the socket leaves nothing listening there, so
    // the first download of url fails. runFor gives that attempt time to fail before a server
    // takes the port.
    try (ServerSocket free = new ServerSocket(0, 1, loopback)) {
      port = free.getLocalPort();
    }
    String url = "http://" + loopback.getHostAddress() + ":" + port + "/ann";
    ImageDownloader.downloadImage(new ImageView(RuntimeEnvironment.getApplication()), url);
    StandIns.runFor(500);

    HttpServer images = HttpServer.create(new InetSocketAddress(loopback, port), 0);
    images.createContext("/", exchange -> {
      exchange.sendResponseHeaders(200, IMAGE.length);
      exchange.getResponseBody().write(IMAGE);
      exchange.close();
    });
    images.start();
    // The same url is requested again on a fresh ImageView in a live activity. The drawable only
    // appears if the earlier failure was not kept as the result for that url.
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    ImageView image = new ImageView(screen);
    screen.setContentView(image);
    ImageDownloader.downloadImage(image, url);
    waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
    images.stop(0);
  }

  @Test
  public void theProfileIsSavedWhenChangedAndAPickedPictureIsCroppedAndUploaded() throws Exception {
    EditProfile edit = openEditProfile();
    ((EditText) edit.findViewById(R.id.nickname)).setText("Zed");
    ((EditText) edit.findViewById(R.id.about)).setText("Smooth talker");
    ((RadioButton) edit.findViewById(R.id.female)).setChecked(true);
    edit.findViewById(R.id.save).performClick();
    waitFor(() -> "Your profile was saved".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(edit.isFinishing());

    edit = openEditProfile();
    assertEquals("Zed", ((EditText) edit.findViewById(R.id.nickname)).getText().toString());
    assertTrue(((RadioButton) edit.findViewById(R.id.female)).isChecked());
    // Relies on every seeded profile id starting with seed, so the one other key is the one
    // save_profile stored for this caller.
    String me = standIns.ratings.profiles.keySet().stream().filter(k -> !k.startsWith("seed"))
        .findFirst().get();
    UserProfile saved = standIns.ratings.profiles.get(me);
    assertEquals(UserProfile.Gender.FEMALE, saved.getGender());
    // Unchanged, it just closes.
    edit.findViewById(R.id.save).performClick();
    assertTrue(edit.isFinishing());
    // save_profile always stores a newly built UserProfile, so finding the same object proves no
    // save request was sent.
    assertSame(saved, standIns.ratings.profiles.get(me));

    // Turned while the profile loads, the screen loads it anew.
    ActivityController<EditProfile> turned;
    // Holding the monitor keeps the load from being answered before recreate. The recreated screen
    // must then load on its own and leave none of its dialogs showing.
    synchronized (standIns.ratings) {
      turned = Robolectric.buildActivity(EditProfile.class).setup().recreate();
    }
    EditText nickname = (EditText) turned.get().findViewById(R.id.nickname);
    waitFor(() -> nickname.getText().toString().equals("Zed"));
    assertTrue(ShadowDialog.getShownDialogs().stream()
        .noneMatch(dialog -> dialog.isShowing() && dialog.getOwnerActivity() == turned.get()));
    // Turned while it saves, it saves all the same.
    nickname.setText("Zed Two");
    // Here the save is held back across the turn and must still reach the server once the lock is
    // released.
    synchronized (standIns.ratings) {
      turned.get().findViewById(R.id.save).performClick();
      turned.recreate();
    }
    waitFor(() -> "Zed Two".equals(standIns.ratings.profiles.get(me).getNickname()));

    edit = openEditProfile();
    edit.findViewById(R.id.pick_image).performClick();
    IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
        new Intent().setData(Uri.parse("file:///sdcard/DCIM/me.jpg")));
    IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
    assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
    Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // The crop writes to the EXTRA_OUTPUT address, so IMAGE is served from there. The crop result
    // comes back with null data, so the screen must read the picture from that address.
    shadowOf(edit.getContentResolver()).registerInputStreamSupplier(cropped,
        () -> new ByteArrayInputStream(IMAGE));
    shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, null);
    assertEquals(List.of(), standIns.requestsOnTheUiThread);
    // i1 is the name upload_image gives the first image it stores ("i" plus the map's size plus
    // 1). The profile's image address ends with that name.
    waitFor(() -> standIns.ratings.images.containsKey("i1"));
    assertArrayEquals(IMAGE, standIns.ratings.images.get("i1"));
    assertTrue(standIns.ratings.profiles.get(me).getImageUrl().endsWith("/image/i1"));
  }


  @Test
  public void aTakenPhotoIsSavedScannedAndCropped() throws Exception {
    EditProfile edit = openEditProfile();
    edit.findViewById(R.id.take_photo).performClick();
    IntentForResult take = shadowOf(edit).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
    shadowOf(edit).receiveResult(take.intent, Activity.RESULT_OK,
        new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    IntentForResult[] crop = new IntentForResult[1];
    // The one-element array lets the lambda keep the intent it found, since a lambda can only read
    // effectively final locals. Each poll takes the next started activity off the queue.
    waitFor(() -> (crop[0] = shadowOf(edit).getNextStartedActivityForResult()) != null
        && "com.android.camera.action.CROP".equals(crop[0].intent.getAction()));
    // The crop is started on the file the bitmap was saved to, whose name has the Profile- prefix.
    assertTrue(new File(crop[0].intent.getData().getPath()).getName().startsWith("Profile-"));
  }
}
