// Stand-in for the B4A runtime's ActivityWrapper: the activity's root BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
  private final BA ba;

  public ActivityWrapper(BA ba, String eventName) {
    this.ba = ba;
    setObject(ba.vg);
  }

  public void reinitializeForShell(BA ba, String eventName) {}

  public void LoadLayout(String name, BA ba) throws Exception {
    LayoutBuilder.loadLayout(name, ba, getObject(), getWidth(), getHeight());
  }

  public void RemoveAllViews() { getObject().removeAllViews(); }
  public void Finish() { ba.activity.finish(); }

  public IntentWrapper GetStartingIntent() {
    IntentWrapper i = new IntentWrapper();
    i.setObject(ba.activity.getIntent());
    return i;
  }
}
