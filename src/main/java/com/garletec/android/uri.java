/*
 * Runs a screen that receives a link, queues it for main's navigate sub when it starts with the
 * shop's address, and then closes itself. onCreate builds the process-wide BA once and finishes
 * any older instance held in previousOne. WaitForLayout then polls until the layout has a width,
 * and afterFirstLayout builds the activity's own BA, initialises the globals and raises
 * activity_create followed by activity_resume. mostCurrent, afterFirstLayout, isFirst and
 * processBA are static and shared by every instance, so each callback first checks that it still
 * belongs to the current one.
 */
package com.garletec.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class uri extends Activity implements B4AActivity{
	/**
	 * The instance that is in front. onCreate and onResume set it, and onPause clears it; the
	 * delayed runnables only act for this instance.
	 */
	public static uri mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built on the first onCreate and kept for the rest of the process. Later instances reuse it
	 * instead of creating another.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * A paused instance that was not finishing, so that the next onCreate can finish it. A weak
     * reference so that it does not keep that activity alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in a process takes this branch. Any later creation takes the
        // else branch, which closes a stale paused instance rather than leaving two on the stack.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.garletec.android", "com.garletec.android.uri");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (uri).");
                p.finish();
            }
        }
        // Events are held back as paused until afterFirstLayout clears the flag. This covers the
        // stretch before the layout is measured.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // This activity has no BA until its layout is done, so the shared reference is cleared
        // rather than left pointing at an older activity.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset because the flag is static. Without this, a WaitForLayout for a second instance
        // would see true from the first and return at once.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same WaitForLayout is also handed to startFromActivity. The 5 ms poll is posted here
        // only when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
    /**
     * Re-posts itself every 5 ms while the layout width is still 0. It stops when the layout has
     * already been handled or when no instance is current, for example after an early onPause.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout params to the first measured size in pixels, so the content keeps
            // that size on later layout passes.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        // Another instance may have become current while the poll was waiting. In that case this
        // one builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garletec.android", "com.garletec.android.uri");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals come first, through main, and this module's globals second; the create
        // event then sees both.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (uri) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst becomes activity_create's _firsttime argument. It is true only for the first
        // instance in the process and is cleared right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create handler runs module code, and mostCurrent may have
		// changed meanwhile; if so, no resume event is raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (uri) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    /**
     * Gives the module's class to calls that address a module by class, as _activity_create does
     * with main.
     */
    public static Class<?> getObject() {
        return uri.class;
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces what getIntent returns, so a link delivered to a running instance is the one
		// read afterwards.
		this.setIntent(intent);
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run. A pause before that, or a pause of an
        // instance that is no longer in front, raises no event.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (uri) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed. It is true when the activity is being closed rather
        // than just hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any instance's destroy clears the reference, whichever activity it held.
		previousOne = null;
    }
	/**
	 * Runs the resume event after onResume has returned. It holds its activity weakly and does
	 * nothing if that activity is no longer current when it runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (uri) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //null during activity create (which waits for AfterLayout).
			// Only resumes after the first layout get here. The first resume event is raised by
			// afterFirstLayout instead.
			BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
public static void initializeProcessGlobals() {
             try {
                // Calls initializeProcessGlobals on the class named by the package plus ".main"
                // through reflection. Any failure to find or run it is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static String  _process_globals() throws Exception{
return "";
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _globals() throws Exception{
return "";
}
/** A VIEW intent's shop link is handed to main's navigate (main is started if needed) and this screen closes. */
public static String  _activity_create(boolean _firsttime) throws Exception{
// getDataString is null for an intent without data. The null check below then skips the call and
// the screen still closes.
String _link = ((android.content.Intent) mostCurrent._activity.GetStartingIntent().getObject()).getDataString();
if (_link != null && _link.startsWith("https://shop.example/")) { 
// The navigate call is queued rather than run now, so the link can still reach main after this
// screen finishes on the next line.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(main.getObject()),"navigate",(Object)(_link));
 };
mostCurrent._activity.Finish();
return "";
}
}
