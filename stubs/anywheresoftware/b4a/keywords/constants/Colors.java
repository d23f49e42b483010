// Stand-in for the B4A runtime's Colors constants (ARGB ints).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
  public static final int Black = Color.BLACK, White = Color.WHITE, Green = Color.GREEN, Red = Color.RED;

  public static int RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
}
