/*
 * An Activity for the main settings screen. Its rows open a shop page in main, open an outside
 * link through a VIEW intent, or hand work to starter, main or the more_settings screen, and most
 * of them close this screen afterwards. onCreate installs a BALayout and posts WaitForLayout,
 * which polls every 5 ms until the layout has a width and then calls afterFirstLayout. That method
 * creates the activity BA, runs the global initializers and raises activity_create, then
 * activity_resume. The static mostCurrent is the live instance between onCreate or onResume and
 * onPause, and the static subs reach the views through it.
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

public class settings extends Activity implements B4AActivity{
	/**
	 * The instance the event subs act on. It is set in onCreate and onResume and cleared in
	 * onPause, so static code must allow for null.
	 */
	public static settings mostCurrent;
	/**
	 * Static so that a pending WaitForLayout can see it. Each onCreate resets it, and it is set
	 * once the first layout pass has been handled.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process, and passed to that event as FirstTime.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Holds, weakly, an instance that paused without finishing, so the next onCreate can finish it
     * without this field keeping it alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds the shared processBA and loads its sub
        // table, and it also records the display density for scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.garletec.android", "com.garletec.android.settings");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settings).");
                p.finish();
            }
        }
        // The module stays marked paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Cleared until afterFirstLayout stores a weak reference to the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl goes to the helper as well. Only when the helper returns true is the first poll
        // posted here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            // A width of 0 means the layout is not measured yet. The runnable re-posts itself
            // every 5 ms until a real width appears.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout params to the measured size; for example, 720 by 1280 measured
            // becomes the fixed height and width.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        // A newer instance may have become current during the wait, and then this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garletec.android", "com.garletec.android.settings");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference(activityBA);
        // Resets the static ViewWrapper.lastId to 0 before activity_create loads any views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (settings) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is the single argument, so the second create in a process passes false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this instance. In that case no resume is
		// raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
        return settings.class;
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Only stores the new intent so that getIntent returns it; no event is raised.
		this.setIntent(intent);
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Skips pauses that come before create has finished, when _activity is null, and pauses of
        // an instance that is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (settings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing: true when the activity is closing, false when it only goes to
        // the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // With mostCurrent null, a ResumeMessage still pending does nothing.
        mostCurrent = null;
        // Only an activity that stays alive in the background is remembered for the next onCreate
        // to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance, so a later onCreate finishes nothing.
		previousOne = null;
    }
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// Runs only if the instance that posted it is still the current one.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settings) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //null during activity create (which waits for AfterLayout).
			// Posted instead of raised directly, so activity_resume runs after onResume returns
			// and only for a still-current instance.
			BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static String  _process_globals() throws Exception{
return "";
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_language = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_whatsapp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_contactus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_aboutus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_delivery = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_terms = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_rateus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_curr = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_facebook = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_instagram = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_language = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_whatsapp = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_contactus = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_aboutus = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_delivery = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_terms = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_rateus = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_curr = null;
public anywheresoftware.b4a.objects.LabelWrapper _follow_lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_lang_back = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_wp_back = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_cont_back = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_abt_back = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_del_back = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_term_back = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_rate_back = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_curr_back = null;
public static String  _globals() throws Exception{
return "";
}
/** Loads the rows and translates their labels; the language row names the other language. */
public static String  _activity_create(boolean _firsttime) throws Exception{
shared_class _s = starter._shared;
// The layout must load first, because every label below is used straight after and must be set by
// then.
mostCurrent._activity.LoadLayout("layout_settings",mostCurrent.activityBA);
// Names the language the row switches to: "ar" shows the translated "English", and any other
// language shows the translated "Arabic".
mostCurrent._label_language.setText(BA.ObjectToCharSequence(_s._translate((starter._language).equals("ar") ? "English" : "Arabic")));
mostCurrent._label_whatsapp.setText(BA.ObjectToCharSequence(_s._translate("WhatsApp")));
mostCurrent._label_contactus.setText(BA.ObjectToCharSequence(_s._translate("Contact Us")));
mostCurrent._label_aboutus.setText(BA.ObjectToCharSequence(_s._translate("About Us")));
mostCurrent._label_delivery.setText(BA.ObjectToCharSequence(_s._translate("Delivery")));
mostCurrent._label_terms.setText(BA.ObjectToCharSequence(_s._translate("Terms & Conditions")));
mostCurrent._label_rateus.setText(BA.ObjectToCharSequence(_s._translate("Rate Us")));
mostCurrent._label_curr.setText(BA.ObjectToCharSequence(_s._translate("Currency")));
mostCurrent._follow_lbl.setText(BA.ObjectToCharSequence(_s._translate("Follow us")));
return "";
}
/** Opens the shop page in main and closes this screen. */
public static String  _openpage(String _page) throws Exception{
// The address is the fixed shop prefix, then starter._language, then the page path, so "en" and
// "contact-us" end in "/en/contact-us". It reaches main's navigate sub as its one argument.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(main.getObject()),"navigate",(Object)("https://shop.example/"+starter._language+"/"+_page));
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts a VIEW intent for the given address, so whichever app handles its scheme opens it. Unlike
 * _openpage, this screen stays open.
 */
public static String  _openview(String _link) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _int = new anywheresoftware.b4a.objects.IntentWrapper();
_int.Initialize("android.intent.action.VIEW",_link);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_int.getObject()));
return "";
}
public static String  _imageview_language_click() throws Exception{
// Queues starter's switch_language with false as its argument, then closes this screen at once.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(starter.getObject()),"switch_language",(Object)(false));
mostCurrent._activity.Finish();
return "";
}
public static String  _imageview_whatsapp_click() throws Exception{
return _openview("https://wa.me/0000000000");
}
public static String  _imageview_contactus_click() throws Exception{
return _openpage("contact-us");
}
public static String  _imageview_aboutus_click() throws Exception{
return _openpage("content/4-about-us");
}
public static String  _imageview_delivery_click() throws Exception{
// The delivery row opens the more_settings screen instead of a page, and this screen closes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(more_settings.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _imageview_terms_click() throws Exception{
return _openpage("content/3-terms-and-conditions-of-use");
}
public static String  _imageview_rateus_click() throws Exception{
return _openview("market://details?id=com.garletec.android");
}
public static String  _imageview_curr_click() throws Exception{
// Queues main's OpenCurrency sub with no arguments, then closes this screen.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(main.getObject()),"OpenCurrency");
mostCurrent._activity.Finish();
return "";
}
public static String  _imageview_facebook_click() throws Exception{
return _openview("https://www.facebook.com/shopexample");
}
public static String  _imageview_instagram_click() throws Exception{
return _openview("https://www.instagram.com/shopexample");
}
// Label clicks forward to the row's icon handler.
public static String  _label_language_click() throws Exception{
return _imageview_language_click();
}
public static String  _label_whatsapp_click() throws Exception{
return _imageview_whatsapp_click();
}
public static String  _label_contactus_click() throws Exception{
return _imageview_contactus_click();
}
public static String  _label_aboutus_click() throws Exception{
return _imageview_aboutus_click();
}
public static String  _label_delivery_click() throws Exception{
return _imageview_delivery_click();
}
public static String  _label_terms_click() throws Exception{
return _imageview_terms_click();
}
public static String  _label_rateus_click() throws Exception{
return _imageview_rateus_click();
}
public static String  _label_curr_click() throws Exception{
return _imageview_curr_click();
}
}
