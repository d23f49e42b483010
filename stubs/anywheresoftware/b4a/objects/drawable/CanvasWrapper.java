// Stand-in for the B4A runtime's CanvasWrapper; only its nested BitmapWrapper is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
  /** A wrapper over an android.graphics.Bitmap. */
  public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    public void Initialize(String dir, String name) throws IOException { setObject(load(dir, name)); }

    public void InitializeResize(String dir, String name, int width, int height, boolean keepAspect) throws IOException {
      Bitmap b = load(dir, name);
      if (keepAspect) {
        float s = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
        width = Math.round(b.getWidth() * s);
        height = Math.round(b.getHeight() * s);
      }
      setObject(Bitmap.createScaledBitmap(b, width, height, true));
    }

    public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
      getObject().compress(format, quality, out);
    }

    private static Bitmap load(String dir, String name) throws IOException {
      try (InputStream in = File.OpenInputStream(dir, name)) {
        Bitmap b = BitmapFactory.decodeStream(in);
        if (b == null) throw new IOException("Error loading bitmap: " + name);
        return b;
      }
    }
  }
}
