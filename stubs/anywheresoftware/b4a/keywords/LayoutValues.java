// Stand-in for the B4A runtime's LayoutValues: the scale and size a layout is loaded with, handed to designer scripts.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
  public float scale;
  public int width, height;
}
