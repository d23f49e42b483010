// Stand-in for the B4A runtime's LayoutBuilder: loads res/layout/<name>.xml into a parent, binds its views to the
// module's fields and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "deprecation", "unchecked", "rawtypes" })
public class LayoutBuilder {
  public static class ViewWrapperAndAnchor {
    public ViewWrapper<?> vw;
    public ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
  }

  private static double scaleRate;

  public static void setScaleRate(double rate) { scaleRate = rate; }

  /** Scales place and size by 1 + rate * (d - 1), d = screen diagonal in dip / diagonal of 320x480. */
  public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
    for (ViewWrapperAndAnchor a : views.values()) {
      ViewWrapper<?> v = a.vw;
      DisplayMetrics dm = v.getObject().getResources().getDisplayMetrics();
      double f = 1 + scaleRate * (Math.hypot(dm.widthPixels / dm.density, dm.heightPixels / dm.density) / Math.hypot(320, 480) - 1);
      v.SetLayout((int) (v.getLeft() * f), (int) (v.getTop() * f), (int) (v.getWidth() * f), (int) (v.getHeight() * f));
    }
  }

  public static void loadLayout(String name, BA ba, ViewGroup parent, int parentWidth, int parentHeight) throws Exception {
    Context c = ba.context;
    Resources res = c.getResources();
    String n = name.toLowerCase(BA.cul);
    // Inflates an Android XML layout from res/layout; B4A's own loader reads the layout's .bal
    // file from the app's assets instead.
    ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(res.getIdentifier(n, "layout", c.getPackageName()), null);
    ArrayList<View> all = new ArrayList<>();
    while (root.getChildCount() > 0) {
      View v = root.getChildAt(0);
      root.removeViewAt(0);
      place(v, parentWidth, parentHeight, all);
      parent.addView(v);
    }
    Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
    Class<?> cls = target != null ? target.getClass() : Class.forName(ba.className);
    LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
    ArrayList<Object[]> custom = new ArrayList<>();
    for (View v : all) {
      if (v.getId() == View.NO_ID) continue;
      String id = res.getResourceEntryName(v.getId()).toLowerCase(BA.cul);
      ViewWrapper<View> w = new ViewWrapper<>();
      w.setObject(v);
      views.put(id, new ViewWrapperAndAnchor(w));
      Field f = null;
      try { f = cls.getField("_" + id); } catch (NoSuchFieldException e) { }
      Class<?> t = f == null ? null : f.getType();
      if (t != null && !AbsObjectWrapper.class.isAssignableFrom(t) && method(t, "_initialize") != null) {
        Object cv = t.getDeclaredConstructor().newInstance();
        method(t, "_initialize").invoke(cv, ba, target != null ? target : cls, id);
        f.set(target, cv);
        custom.add(new Object[] { cv, v });
        continue;
      }
      w.innerInitialize(ba, id);
      if (t != null && AbsObjectWrapper.class.isAssignableFrom(t)) {
        AbsObjectWrapper o = (AbsObjectWrapper) t.getDeclaredConstructor().newInstance();
        o.setObject(v);
        f.set(target, o);
      }
    }
    float scale = res.getDisplayMetrics().density;
    LayoutValues lv = new LayoutValues();
    lv.scale = scale; lv.width = parentWidth; lv.height = parentHeight;
    Class<?> script = null;
    try { script = Class.forName(c.getPackageName() + ".designerscripts.LS_" + n); } catch (ClassNotFoundException e) { }
    if (script != null) {
      Object[] args = { ba, parent, lv, new HashMap<>(), views, parentWidth, parentHeight, scale };
      Method g = method(script, "LS_general");
      if (g != null) g.invoke(null, args);
      for (Method m : script.getMethods())
        if (m.getName().startsWith("LS_") && !m.getName().equals("LS_general")) m.invoke(null, args);
    }
    // custom views are created on their base panel once the script has given it its final size
    for (Object[] cv : custom) {
      // Passes a blank TextView and an empty props map; in B4A, DesignerCreateView receives a
      // label carrying the designer's text and font, and a map of the view's designer properties.
      LabelWrapper l = new LabelWrapper();
      l.setObject(new TextView(c));
      anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
      props.Initialize();
      method(cv[0].getClass(), "_designercreateview").invoke(cv[0], cv[1], l, props);
    }
  }

  /** Gives v BALayout params (match_parent resolved to the parent's size), for it and the views inside it. */
  private static void place(View v, int pw, int ph, List<View> all) {
    ViewGroup.LayoutParams p = v.getLayoutParams();
    AbsoluteLayout.LayoutParams a = p instanceof AbsoluteLayout.LayoutParams q ? q : null;
    int w = p.width == ViewGroup.LayoutParams.MATCH_PARENT ? pw : p.width, h = p.height == ViewGroup.LayoutParams.MATCH_PARENT ? ph : p.height;
    v.setLayoutParams(new BALayout.LayoutParams(a == null ? 0 : a.x, a == null ? 0 : a.y, w, h));
    all.add(v);
    if (v instanceof BALayout g)
      for (int i = 0; i < g.getChildCount(); i++) place(g.getChildAt(i), w, h, all);
  }

  private static Method method(Class<?> cls, String name) {
    for (Method m : cls.getMethods()) if (m.getName().equals(name)) return m;
    return null;
  }
}
