package standin;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-ins for the device's own widgets: they replace Robolectric's shadows of TabHost and
 * ViewAnimator, which only record calls, and of an activity's managed dialogs, which prepare a
 * dialog before creating its views, so that the real code runs as on a device (the tabs show their
 * indicators and one content at a time; a TextSwitcher shows the text it was given; a dialog's
 * views can be found when it is prepared). robolectric.properties registers them.
 */
public class RealWidgets {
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
