// Stand-in for the B4A runtime's RuntimePermissions: checks and requests dangerous permissions.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
  public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

  public boolean Check(String permission) {
    return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  /** Granted: raises activity_permissionresult(permission, true) at once; else the activity asks and raises the answer. */
  public void CheckAndRequest(BA ba, String permission) {
    if (Check(permission)) BA.handler.post(() -> ba.raiseEvent(this, "activity_permissionresult", permission, true));
    else ba.getActivityBA().activity.requestPermissions(new String[] {permission}, 1);
  }
}
