// Stand-in for the generated list class "customlistview": a vertical scrolling list of item panels.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview {
    private ViewGroup base;
    private ScrollView sv;
    private LinearLayout items;

    /**
     * The callback and event name are ignored, so this stub never raises item click or other list
     * events, unlike the real CustomListView, which raises them on its callback module.
     */
    public String _initialize(BA ba, Object callback, String eventName) { return ""; }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        this.base = (ViewGroup) base;
        sv = new ScrollView(this.base.getContext());
        items = new LinearLayout(sv.getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.base.addView(sv, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    public String _clear() { items.removeAllViews(); return ""; }

    /** Adds the panel at the end; it keeps the height of its layout params. */
    public String _add(B4XViewWrapper pnl, Object value) {
        View v = (View) pnl.getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        items.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        return "";
    }

    public B4XViewWrapper _asview() { return wrap(base); }

    /** Index of the item whose panel holds the view, -1 when none does. */
    public int _getitemfromview(B4XViewWrapper v) {
        View x = (View) v.getObject();
        while (x != null && x.getParent() != items) { ViewParent p = x.getParent(); x = p instanceof View pv ? pv : null; }
        return x == null ? -1 : items.indexOfChild(x);
    }

    public B4XViewWrapper _getpanel(int index) { return wrap(items.getChildAt(index)); }

    public String _scrolltoitem(int index) {
        sv.post(() -> { View c = items.getChildAt(index); if (c != null) sv.scrollTo(0, c.getTop()); });
        return "";
    }

    private static B4XViewWrapper wrap(View v) { B4XViewWrapper w = new B4XViewWrapper(); w.setObject(v); return w; }
}
