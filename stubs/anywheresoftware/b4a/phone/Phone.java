// Stand-in for the B4A runtime's Phone: the SDK version and a content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import anywheresoftware.b4a.BA;

public class Phone {
  public static int getSdkVersion() { return Build.VERSION.SDK_INT; }

  /** Lets the user pick content; raises <event>_result(success, "ContentDir", uri string). */
  public static class ContentChooser {
    private String event;

    public void Initialize(String eventName) { event = eventName.toLowerCase(BA.cul) + "_result"; }

    public void Show(BA ba, String mimeType, String title) {
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.setType(mimeType);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      ba.startActivityForResult((resultCode, data) -> {
        Uri u = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (u != null) ba.raiseEvent(this, event, true, "ContentDir", u.toString());
        else ba.raiseEvent(this, event, false, "", "");
      }, Intent.createChooser(i, title));
    }
  }
}
