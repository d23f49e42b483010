// Stand-in for the B4A runtime's File: static file helpers over the assets, app folders and content Uris.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
  private static final String ASSETS = "AssetsDir", CONTENT = "ContentDir";

  public static String getDirAssets() { return ASSETS; }
  public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
  public static String getDirInternalCache() { return BA.applicationContext.getCacheDir().toString(); }

  /**
   * For the assets folder this looks for a plain file under a path named after the folder, so it
   * does not find assets, unlike B4A's File.Exists, which looks into the APK's assets.
   */
  public static boolean Exists(String dir, String name) { return new java.io.File(dir, name).exists(); }
  public static long Size(String dir, String name) { return new java.io.File(dir, name).length(); }

  public static InputStream OpenInputStream(String dir, String name) throws IOException {
    if (dir.equals(ASSETS)) {
      try {
        return BA.applicationContext.getAssets().open(name);
      } catch (IOException e) {
        return BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul));
      }
    }
    if (dir.equals(CONTENT)) return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(name));
    return new FileInputStream(new java.io.File(dir, name));
  }

  public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
    OutputStreamWrapper w = new OutputStreamWrapper();
    w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
    return w;
  }

  public static String ReadString(String dir, String name) throws IOException {
    try (InputStream in = OpenInputStream(dir, name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  public static void WriteString(String dir, String name, String text) throws IOException {
    try (OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
      out.write(text.getBytes(StandardCharsets.UTF_8));
    }
  }

  /** Properties text; the bytes are read as ISO-8859-1 (Properties.load(InputStream)). */
  public static Map ReadMap(String dir, String name) throws IOException {
    Properties p = new Properties();
    try (InputStream in = OpenInputStream(dir, name)) {
      p.load(in);
    }
    Map m = new Map();
    m.Initialize();
    for (String k : p.stringPropertyNames()) m.Put(k, p.getProperty(k));
    return m;
  }

  public static void WriteMap(String dir, String name, Map map) throws IOException {
    Properties p = new Properties();
    for (Object o : map.getObject().entrySet()) {
      java.util.Map.Entry<?, ?> e = (java.util.Map.Entry<?, ?>) o;
      p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
    }
    try (OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
      p.store(out, null);
    }
  }

  public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
    try (InputStream in = OpenInputStream(dir1, name1);
        OutputStream out = new FileOutputStream(new java.io.File(dir2, name2))) {
      in.transferTo(out);
    }
  }

  public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    public void Close() throws IOException { getObject().close(); }
  }
}
