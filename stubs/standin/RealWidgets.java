package standin;

import android.widget.TabHost;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stand-ins for the device's own widgets: they replace Robolectric's shadows of TabHost and
 * ViewAnimator, which only record calls, so that the real widgets run as on a device (the tabs
 * show their indicators and one content at a time; a TextSwitcher shows the text it was given).
 * robolectric.properties registers them.
 */
public class RealWidgets {
  @Implements(TabHost.class)
  public static class RealTabHost extends ShadowViewGroup {}

  @Implements(TabHost.TabSpec.class)
  public static class RealTabSpec {}

  @Implements(ViewAnimator.class)
  public static class RealViewAnimator extends ShadowViewGroup {}
}
