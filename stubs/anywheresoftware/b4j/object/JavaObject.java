// Stand-in for the JavaObject library: calls methods and constructors by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
  /** The module's current activity when one is showing, else the BA's context. */
  public void InitializeContext(BA ba) {
    BA a = ba.getActivityBA();
    setObject(a != null && a.activity != null ? a.activity : ba.context);
  }

  public void InitializeStatic(String className) throws ClassNotFoundException { setObject(Class.forName(className)); }

  public void InitializeNewInstance(String className, Object[] args) throws Exception {
    if (args == null) args = new Object[0];
    for (Constructor<?> c : Class.forName(className).getConstructors()) {
      Object[] a = convert(c.getParameterTypes(), args);
      if (a != null) {
        setObject(c.newInstance(a));
        return;
      }
    }
    throw new NoSuchMethodException("No constructor of " + className + " matches the arguments.");
  }

  /** A Class object runs that class's static methods; any other object its public instance methods. */
  public Object RunMethod(String name, Object[] args) throws Exception {
    Object o = getObject();
    if (args == null) args = new Object[0];
    boolean isStatic = o instanceof Class;
    for (Method m : (isStatic ? (Class<?>) o : o.getClass()).getMethods()) {
      if (!m.getName().equals(name) || Modifier.isStatic(m.getModifiers()) != isStatic) continue;
      Object[] a = convert(m.getParameterTypes(), args);
      if (a != null) {
        m.trySetAccessible();
        return m.invoke(isStatic ? null : o, a);
      }
    }
    throw new NoSuchMethodException("No method " + name + " matches the arguments.");
  }

  public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
    JavaObject j = new JavaObject();
    j.setObject(RunMethod(name, args));
    return j;
  }

  /** The arguments fitted to the parameter types, or null when they do not fit. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object[] convert(Class<?>[] types, Object[] args) {
    if (types.length != args.length) return null;
    Object[] r = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Class<?> t = types[i];
      Object v = args[i];
      if (v == null) {
        if (t.isPrimitive()) return null;
      } else if (t.isEnum() && v instanceof String s) {
        v = Enum.valueOf((Class) t, s);
      } else if (v instanceof Integer n && (t == long.class || t == float.class || t == double.class)) {
        v = t == long.class ? (Object) n.longValue() : t == float.class ? (Object) n.floatValue() : (Object) n.doubleValue();
      } else if (!MethodType.methodType(t).wrap().returnType().isInstance(v)) {
        return null;
      }
      r[i] = v;
    }
    return r;
  }
}
