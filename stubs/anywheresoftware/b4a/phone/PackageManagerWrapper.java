// Stand-in for the B4A runtime's PackageManagerWrapper: installed packages and their launch intents.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
  public List GetInstalledPackages() {
    List l = new List();
    l.Initialize();
    for (PackageInfo p : BA.applicationContext.getPackageManager().getInstalledPackages(0)) l.Add(p.packageName);
    return l;
  }

  public IntentWrapper GetApplicationIntent(String packageName) {
    IntentWrapper w = new IntentWrapper();
    w.setObject(BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packageName));
    return w;
  }
}
