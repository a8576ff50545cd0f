package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device: starts the app's launcher activity under Robolectric against the
 * stand-ins, lets its first screen load (with -Dtab=N, its N-th tab), prints the texts it shows
 * and saves a screenshot as target/APP.png. Run by the README's start commands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  @Test
  public void launch() throws Exception {
    StandIns standIns = StandIns.start();
    Context app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity activity = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
    View screen = activity.getWindow().getDecorView();
    // -Dtab=N opens the N-th tab (from 0) of the first screen, as a tap on its indicator does.
    if (System.getProperty("tab") != null) {
      TabHost tabs = (TabHost) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
      tabs.getTabWidget().getChildTabViewAt(Integer.parseInt(System.getProperty("tab"))).performClick();
    }
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
        Bitmap.Config.ARGB_8888);
    // The first frame starts the screen's animations; the wait lets them run as on a device.
    drawFrame(screen, bitmap);
    StandIns.runFor(3000);

    System.out.println("== " + app.getPackageName() + ": " + activity.getClass().getSimpleName());
    print(screen);
    drawFrame(screen, bitmap);
    String name = "target/" + app.getPackageName().substring(app.getPackageName().lastIndexOf('.') + 1) + ".png";
    try (OutputStream out = new FileOutputStream(name)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screenshot: " + name);
    standIns.stop();
  }

  /** Draws a frame as a device does: at the current time, so that running animations move on. */
  private static void drawFrame(View screen, Bitmap bitmap) {
    Object attachInfo = ReflectionHelpers.getField(screen, "mAttachInfo");
    ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
    screen.draw(new Canvas(bitmap));
  }

  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
