// Stand-in for the B4A runtime's PanelWrapper: a BALayout holding views placed by left/top/width/height.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
  public void Initialize(BA ba, String eventName) {
    setObject(new BALayout(ba.context));
    innerInitialize(ba, eventName);
  }

  public void AddView(View view, int left, int top, int width, int height) {
    getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
  }

  public void LoadLayout(String name, BA ba) throws Exception {
    LayoutBuilder.loadLayout(name, ba, getObject(), getWidth(), getHeight());
  }
}
