// Stand-in for the B4A runtime's ButtonWrapper: a Button.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
  public void setText(CharSequence text) { getObject().setText(text); }
  public void SetBackgroundImageNew(Bitmap bitmap) { getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap)); }
}
