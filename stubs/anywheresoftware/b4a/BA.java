// Stand-in for the B4A runtime's BA: finds a module's subs by lower-case name and raises them as events,
// holds events while an activity is paused, resumes waiting resumable subs, and hands activity results on.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.objects.B4AException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Application applicationContext;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Calls made with CallSubDelayed to a module that was not running, by module class name. */
	private static final HashMap<String, ArrayList<Object[]>> delayedCalls = new HashMap<String, ArrayList<Object[]>>();

	/** The list of delayed calls (sender, sub, args) kept for a module class until it runs. */
	public static ArrayList<Object[]> delayedCalls(String className) {
		ArrayList<Object[]> l = delayedCalls.get(className);
		if (l == null)
			delayedCalls.put(className, l = new ArrayList<Object[]>());
		return l;
	}

	public final Context context;
	public Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public final String className;
	public Object eventsTarget;
	public Service service;
	private final BA owner;
	private boolean paused;
	private Exception lastException;
	private final ArrayList<Object[]> heldEvents = new ArrayList<Object[]>();
	private final ArrayList<Object[]> waiters = new ArrayList<Object[]>();
	private final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<Integer, IOnActivityResult>();
	private static int nextRequestCode = 1;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		if (context instanceof Activity)
			activity = (Activity) context;
		applicationContext = (Application) context.getApplicationContext();
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.htSubs = processBA == null ? null : processBA.htSubs;
		this.className = className;
		this.owner = null;
	}

	/** The BA of a class module instance: its subs are raised on eventsTarget. */
	public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = ba.context;
		this.activity = ba.activity;
		this.vg = ba.vg;
		this.processBA = null;
		this.sharedProcessBA = ba.sharedProcessBA;
		this.htSubs = htSubs;
		this.className = className;
		this.eventsTarget = eventsTarget;
		this.owner = ba;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	private BA target() {
		return processBA != null ? processBA : this;
	}

	public boolean subExists(String sub) {
		BA t = target();
		return t.htSubs != null && t.htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		BA t = target();
		if (t != this)
			return t.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
		event = event.toLowerCase(cul);
		if (params == null)
			params = new Object[0];
		for (Object[] w : waiters) {
			if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
				waiters.remove(w);
				resume((ResumableSub) w[1], params);
				return null;
			}
		}
		Method m = htSubs == null ? null : htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (paused && !allowDuringPause) {
			heldEvents.add(new Object[] { sender, event, params });
			return null;
		}
		senderHolder.set(sender);
		Class<?>[] types = m.getParameterTypes();
		Object[] args = new Object[types.length];
		System.arraycopy(params, 0, args, 0, Math.min(params.length, args.length));
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, args);
		} catch (InvocationTargetException e) {
			return uncaught(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	void resume(ResumableSub rs, Object[] params) {
		try {
			rs.resume(this, params);
		} catch (Exception e) {
			uncaught(e);
		}
	}

	/** An exception no sub caught goes to starter's application_error; True there means the default: a crash. */
	private Object uncaught(Throwable e) {
		if (e instanceof Error)
			throw (Error) e;
		setLastException((Exception) e);
		try {
			Class<?> starter = Class.forName(className.substring(0, className.lastIndexOf('.')) + ".starter");
			BA sba = (BA) starter.getField("processBA").get(null);
			if (sba != null && sba != this && sba.subExists("application_error")) {
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				B4AException err = new B4AException();
				err.setObject((Exception) e);
				if (Boolean.FALSE.equals(sba.raiseEvent(null, "application_error", err, sw.toString())))
					return null;
			}
		} catch (ReflectiveOperationException ignored) {
		}
		throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
	}

	/** The next raise of event on this BA (from filter, when given) resumes rs instead of the sub. */
	public void waitFor(String event, ResumableSub rs, Object filter) {
		target().waiters.add(new Object[] { event.toLowerCase(cul), rs, filter });
	}

	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	public void setActivityPaused(boolean value) {
		BA t = target();
		t.paused = value;
		if (value)
			return;
		final ArrayList<Object[]> held = new ArrayList<Object[]>(t.heldEvents);
		t.heldEvents.clear();
		ArrayList<Object[]> calls = delayedCalls.remove(t.className);
		if (calls != null)
			held.addAll(calls);
		for (final Object[] e : held)
			handler.post(() -> t.raiseEvent2(e[0], false, (String) e[1], false, (Object[]) e[2]));
	}

	public boolean isActivityPaused() {
		return target().paused;
	}

	public BA getActivityBA() {
		if (owner != null)
			return owner.getActivityBA();
		if (activity != null)
			return this;
		WeakReference<BA> w = sharedProcessBA.activityBA;
		return w == null ? null : w.get();
	}

	/** The module's activity while it shows, else the application. */
	public Context getContext() {
		BA a = getActivityBA();
		if (a != null && a.activity != null && !a.activity.isFinishing())
			return a.activity;
		return applicationContext;
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent data);
	}

	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		BA a = getActivityBA();
		int code = nextRequestCode++;
		target().resultListeners.put(code, listener);
		a.activity.startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult l = target().resultListeners.remove(requestCode);
		if (l != null)
			l.ResultArrived(resultCode, data);
	}

	public void setLastException(Exception e) {
		target().lastException = e;
	}

	public Exception getLastException() {
		return target().lastException;
	}

	/**
	 * Always false in this stub; B4A's BA reports true when the app runs inside the IDE's rapid
	 * debugger shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String s) {
		Log.i("B4A", s);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static String NumberToString(double d) {
		return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i] == null ? test == null : values[i].equals(test))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}
}
