// Stand-in for the B4A runtime's ViewWrapper: a view placed by left/top/width/height, with click events.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
  public static int lastId;

  /** Raises eventName_click (AdapterView: eventName_itemclick(position, value)) on ba, sender = the view. */
  public void innerInitialize(BA ba, String eventName) {
    T v = getObject();
    String ev = eventName.toLowerCase(BA.cul);
    if (v instanceof AdapterView<?> av) {
      if (ba.subExists(ev + "_itemclick"))
        av.setOnItemClickListener((p, x, pos, id) -> ba.raiseEvent(av, ev + "_itemclick", pos, p.getItemAtPosition(pos)));
    } else if (ba.subExists(ev + "_click"))
      v.setOnClickListener(x -> ba.raiseEvent(v, ev + "_click"));
  }

  private AbsoluteLayout.LayoutParams lp() {
    T v = getObject();
    ViewGroup.LayoutParams p = v.getLayoutParams();
    if (p instanceof AbsoluteLayout.LayoutParams a) return a;
    return p == null ? new BALayout.LayoutParams(0, 0, 0, 0) : new BALayout.LayoutParams(v.getLeft(), v.getTop(), p.width, p.height);
  }

  public int getLeft() { return getObject().getLayoutParams() instanceof AbsoluteLayout.LayoutParams a ? a.x : getObject().getLeft(); }
  public int getTop() { return getObject().getLayoutParams() instanceof AbsoluteLayout.LayoutParams a ? a.y : getObject().getTop(); }
  public int getWidth() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return p != null && p.width >= 0 ? p.width : getObject().getWidth(); }
  public int getHeight() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return p != null && p.height >= 0 ? p.height : getObject().getHeight(); }
  public void setLeft(int left) { SetLayout(left, getTop(), getWidth(), getHeight()); }
  public void setTop(int top) { SetLayout(getLeft(), top, getWidth(), getHeight()); }
  public void setWidth(int width) { SetLayout(getLeft(), getTop(), width, getHeight()); }
  public void setHeight(int height) { SetLayout(getLeft(), getTop(), getWidth(), height); }

  public void SetLayout(int left, int top, int width, int height) {
    AbsoluteLayout.LayoutParams p = lp();
    p.x = left; p.y = top; p.width = width; p.height = height;
    getObject().setLayoutParams(p);
  }

  /** The new place and size are set at once. */
  public void SetLayoutAnimated(int duration, int left, int top, int width, int height) { SetLayout(left, top, width, height); }

  public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
  public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE); }

  /** Visibility changes at once; showing fades the view in over duration ms. */
  public void SetVisibleAnimated(int duration, boolean visible) {
    T v = getObject();
    // Hiding is not animated: the view just becomes invisible at full alpha, unlike B4A, which
    // also fades the view out over duration before hiding it.
    v.animate().cancel();
    v.setAlpha(visible ? 0 : 1);
    setVisible(visible);
    if (visible) v.animate().alpha(1).setDuration(duration);
  }

  public Object getTag() { return getObject().getTag(); }
  public void setTag(Object tag) { getObject().setTag(tag); }
  public void setColor(int color) { getObject().setBackgroundColor(color); }

  public void RemoveView() {
    if (getObject().getParent() instanceof ViewGroup g) g.removeView(getObject());
  }
}
