package standin;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.ViewAnimator;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-ins for parts of the device: they replace Robolectric's shadows of TabHost and
 * ViewAnimator, which only record calls, of an activity's managed dialogs, which prepare a dialog
 * before creating its views, and of the media scanner, which never answers, so that the apps' code
 * runs as on a device (the tabs show their indicators and one content at a time; a TextSwitcher
 * shows the text it was given; a dialog's views can be found when it is prepared; a saved picture
 * is scanned). robolectric.properties registers them.
 */
public class Device {
  @Implements(TabHost.class)
  public static class RealTabHost extends ShadowViewGroup {}

  @Implements(TabHost.TabSpec.class)
  public static class RealTabSpec {}

  @Implements(ViewAnimator.class)
  public static class RealViewAnimator extends ShadowViewGroup {}

  @Implements(Activity.class)
  public static class RealActivity extends ShadowActivity {
    @Implementation
    @Override
    protected boolean showDialog(int id, Bundle args) {
      return reflector(ManagedDialogs.class, realActivity).showDialog(id, args);
    }

    @Implementation
    @Override
    protected void dismissDialog(int id) {
      reflector(ManagedDialogs.class, realActivity).dismissDialog(id);
    }

    @Implementation
    @Override
    protected void removeDialog(int id) {
      reflector(ManagedDialogs.class, realActivity).removeDialog(id);
    }
  }

  /** Scans a saved file at once and answers with its file address. */
  @Implements(MediaScannerConnection.class)
  public static class MediaScanner {
    private MediaScannerConnection.MediaScannerConnectionClient client;

    @Implementation
    protected void __constructor__(Context context,
        MediaScannerConnection.MediaScannerConnectionClient client) {
      this.client = client;
    }

    @Implementation
    protected void connect() {
      client.onMediaScannerConnected();
    }

    @Implementation
    protected void scanFile(String path, String mimeType) {
      // Answers at once with a file URI. Android scans in the background and answers with a media
      // content URI.
      client.onScanCompleted(path, Uri.fromFile(new File(path)));
    }

    @Implementation
    protected void disconnect() {}
  }

  @ForType(Activity.class)
  interface ManagedDialogs {
    @Direct
    boolean showDialog(int id, Bundle args);

    @Direct
    void dismissDialog(int id);

    @Direct
    void removeDialog(int id);
  }
}
