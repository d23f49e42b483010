// Stand-in for the B4A runtime's ListViewWrapper: a ListView of single-line text rows, each with a value.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BALayout;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class ListViewWrapper extends ViewWrapper<ListView> {
  /** Label's TextView is the style template (size, gravity, typeface, colour, left, height) of every row. */
  public static class SingleLineLayout {
    public LabelWrapper Label = new LabelWrapper();
  }

  static class Adapter extends BaseAdapter {
    final ArrayList<Object[]> items = new ArrayList<>();
    final SingleLineLayout single = new SingleLineLayout();

    Adapter(Context c) {
      TextView t = new TextView(c);
      t.setLayoutParams(new BALayout.LayoutParams(0, 0, -1, (int) (50 * c.getResources().getDisplayMetrics().density)));
      single.Label.setObject(t);
    }

    public int getCount() { return items.size(); }
    public Object getItem(int position) { return items.get(position)[1]; }
    public long getItemId(int position) { return position; }

    public View getView(int position, View convertView, ViewGroup parent) {
      TextView t = single.Label.getObject(), r = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
      AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) t.getLayoutParams();
      r.setLayoutParams(new AbsListView.LayoutParams(-1, p.height));
      r.setPadding(p.x, 0, 0, 0);
      r.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
      r.setGravity(t.getGravity());
      r.setTypeface(t.getTypeface());
      r.setTextColor(t.getTextColors());
      r.setText((CharSequence) items.get(position)[0]);
      return r;
    }
  }

  private Adapter adapter() {
    ListView l = getObject();
    if (l.getAdapter() instanceof Adapter a) return a;
    Adapter a = new Adapter(l.getContext());
    l.setAdapter(a);
    return a;
  }

  public SingleLineLayout getSingleLineLayout() { return adapter().single; }

  public void AddSingleLine2(CharSequence text, Object value) {
    Adapter a = adapter();
    a.items.add(new Object[] { text, value });
    a.notifyDataSetChanged();
  }
}
