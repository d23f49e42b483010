// Stand-in for the B4A runtime's JSONParser: reads JSON text with org.json into java.util maps and lists.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONParser {
  private JSONTokener tokener;

  public void Initialize(String text) { tokener = new JSONTokener(text); }

  public Map NextObject() throws JSONException {
    Map m = new Map();
    m.setObject((java.util.Map<?, ?>) convert((JSONObject) tokener.nextValue()));
    return m;
  }

  public List NextArray() throws JSONException {
    List l = new List();
    l.setObject((java.util.List<?>) convert((JSONArray) tokener.nextValue()));
    return l;
  }

  private static Object convert(Object o) throws JSONException {
    if (o instanceof JSONObject j) {
      LinkedHashMap<String, Object> m = new LinkedHashMap<>();
      for (Iterator<String> it = j.keys(); it.hasNext(); ) {
        String k = it.next();
        m.put(k, convert(j.get(k)));
      }
      return m;
    }
    if (o instanceof JSONArray a) {
      ArrayList<Object> l = new ArrayList<>();
      for (int i = 0; i < a.length(); i++) l.add(convert(a.get(i)));
      return l;
    }
    return o == JSONObject.NULL ? null : o;
  }
}
