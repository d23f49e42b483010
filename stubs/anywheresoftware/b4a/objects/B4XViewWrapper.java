// Stand-in for the B4A runtime's B4XViewWrapper: a view held as Object; B4XBitmapWrapper holds a Bitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.OutputStream;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
  private ViewWrapper<View> vw() {
    ViewWrapper<View> w = new ViewWrapper<>();
    w.setObject((View) getObject());
    return w;
  }

  public int getWidth() { return vw().getWidth(); }
  public void setVisible(boolean visible) { vw().setVisible(visible); }
  public void SetVisibleAnimated(int duration, boolean visible) { vw().SetVisibleAnimated(duration, visible); }
  public Object getTag() { return vw().getTag(); }

  public B4XViewWrapper GetView(int index) {
    B4XViewWrapper b = new B4XViewWrapper();
    b.setObject(((ViewGroup) getObject()).getChildAt(index));
    return b;
  }

  public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    /** Compresses the bitmap into out; the caller closes it. */
    public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
      getObject().compress(format, quality, out);
    }
  }
}
