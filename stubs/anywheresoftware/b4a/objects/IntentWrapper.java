// Stand-in for the B4A runtime's IntentWrapper: a wrapper over an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
  public void Initialize(String action, String uri) {
    setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
  }

  public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }

  public void PutExtra(String name, Object value) { getObject().putExtra(name, (java.io.Serializable) value); }

  public void WrapAsIntentChooser(String title) { setObject(Intent.createChooser(getObject(), title)); }

  public boolean HasExtra(String name) { return getObject().hasExtra(name); }

  @SuppressWarnings("deprecation")
  public Object GetExtra(String name) {
    Bundle b = getObject().getExtras();
    return b == null ? null : b.get(name);
  }
}
