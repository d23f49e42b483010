// Stand-in for the B4A runtime's StringUtils: Base64 encoding.
package anywheresoftware.b4a.objects;

import android.util.Base64;

public class StringUtils {
  public String EncodeBase64(byte[] data) { return Base64.encodeToString(data, Base64.NO_WRAP); }
}
