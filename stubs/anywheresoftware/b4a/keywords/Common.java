// Stand-in for the B4A runtime's Common keywords: constants, dialogs, toasts, bitmaps, module calls
// (CallSubDelayed, StartActivity) and resumable subs (WaitFor, ReturnFromResumableSub).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

@SuppressWarnings({ "deprecation", "static-access" })
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final Colors Colors = null;
	public static final android.view.Gravity Gravity = null;
	public static final android.graphics.Typeface Typeface = null;
	public static final File File = null;
	public static final Regex Regex = null;
	private static final Random random = new Random();
	private static ProgressDialog progress;
	/** Subs waiting for a resumable sub's Complete event, by that sub. */
	private static final HashMap<BA.ResumableSub, Object[]> completeWaiters = new HashMap<BA.ResumableSub, Object[]>();

	public static boolean Not(boolean b) {
		return !b;
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String name) throws IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, name);
		return b;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String name, int width, int height, boolean keepAspectRatio)
			throws IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.InitializeResize(dir, name, width, height, keepAspectRatio);
		return b;
	}

	// Drops id and color and writes only the message to logcat under tag B4A; in B4A, the color
	// given with LogColor shows in the IDE's log.
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/** Raises msgbox_result with the DialogResponse of the pressed button, CANCEL when dismissed otherwise. */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		final int[] result = { DialogResponse.CANCEL };
		AlertDialog.Builder b = new AlertDialog.Builder(ba.getContext()).setMessage(message).setTitle(title)
				.setCancelable(cancelable);
		if (positive.length() > 0)
			b.setPositiveButton(positive, (d, which) -> result[0] = which);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, (d, which) -> result[0] = which);
		if (negative.length() > 0)
			b.setNegativeButton(negative, (d, which) -> result[0] = which);
		final AlertDialog dialog = b.create();
		// Returns nothing here, whereas B4A's Msgbox2Async returns an Object that can serve as the
		// sender filter when waiting for msgbox_result.
		Msgbox.show(dialog, () -> ba.raiseEvent(dialog, "msgbox_result", result[0]));
	}

	/** Raises inputlist_result with the chosen index, CANCEL when dismissed without a choice. */
	public static void InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		final int[] result = { DialogResponse.CANCEL };
		final AlertDialog dialog = new AlertDialog.Builder(ba.getContext()).setTitle(title).setCancelable(cancelable)
				.setSingleChoiceItems(texts, checkedItem, (d, which) -> {
					result[0] = which;
					d.dismiss();
				}).create();
		Msgbox.show(dialog, () -> ba.raiseEvent(dialog, "inputlist_result", result[0]));
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progress = new ProgressDialog(ba.getContext());
		progress.setMessage(text);
		progress.setCancelable(cancelable);
		Msgbox.show(progress, null);
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}

	/** The BA a module's subs run on: a class instance's own, or the static processBA of a module class. */
	private static BA moduleBA(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		try {
			return (BA) moduleClass(component).getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	private static Class<?> moduleClass(Object component) {
		return component instanceof Class ? (Class<?>) component : component.getClass();
	}

	private static boolean isRunning(Class<?> cls, BA mba) {
		try {
			java.lang.reflect.Field f = cls.getDeclaredField("mostCurrent");
			f.setAccessible(true);
			return f.get(null) != null && mba != null && !mba.isActivityPaused();
		} catch (ReflectiveOperationException e) {
			return mba != null;
		}
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(ba, component, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(ba, component, sub, new Object[] { arg });
	}

	/** Runs the sub on the main looper; an activity or service that is not running is started first. */
	private static void callSubDelayed(BA ba, Object component, final String sub, final Object[] args) {
		final BA mba = moduleBA(component);
		Class<?> cls = moduleClass(component);
		if (component instanceof B4AClass || isRunning(cls, mba)) {
			BA.handler.post(() -> mba.raiseEvent(null, sub, args));
			return;
		}
		ArrayList<Object[]> calls = BA.delayedCalls(cls.getName());
		calls.add(new Object[] { null, sub.toLowerCase(BA.cul), args });
		Context ctx = ba.getContext();
		Intent in = new Intent(ctx, cls);
		if (Service.class.isAssignableFrom(cls))
			ctx.startService(in);
		else
			startActivity(ctx, in);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		BA mba = moduleBA(component);
		return mba == null ? null : mba.raiseEvent(null, sub, arg);
	}

	public static void StartActivity(BA ba, Object activity) {
		Context ctx = ba.getContext();
		startActivity(ctx, activity instanceof Intent ? (Intent) activity : new Intent(ctx, moduleClass(activity)));
	}

	private static void startActivity(Context ctx, Intent in) {
		if (!(ctx instanceof Activity))
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(in);
	}

	/** The next raise of event on ba (from senderFilter, when given) resumes rs with the event's arguments. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		Object f = senderFilter instanceof ResumableSubWrapper ? ((ResumableSubWrapper) senderFilter).getObject() : senderFilter;
		if (event.equalsIgnoreCase("complete") && f instanceof BA.ResumableSub)
			completeWaiters.put((BA.ResumableSub) f, new Object[] { ba, rs });
		else
			ba.waitFor(event, rs, f);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, final Object value) {
		// Complete goes through the message queue, so a Wait For set just after the call still gets it
		BA.handler.post(() -> {
			Object[] w = completeWaiters.remove(rs);
			if (w == null)
				return;
			try {
				((BA.ResumableSub) w[1]).resume((BA) w[0], new Object[] { value });
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}
}
