/*
 * Hosts the shop's mobile site inside a stack of WebViews and maps Android lifecycle callbacks
 * onto the runtime's event subs. onCreate builds the process-wide BA once and polls until the root
 * layout is measured. afterFirstLayout then creates the activity BA, runs the process and
 * per-instance globals, and raises activity_create and activity_resume, which load the layout and
 * open the first WebView. Web view client, chrome client and page script events (through the JS
 * bridge) arrive as static subs that act on the last entries of _webviewstack and _webviewexstack,
 * which are kept the same length. Static flags such as _isgoingback, _newwvopening and
 * _backbuttoncounter carry state from one event to the next, and every sub that reads mostCurrent
 * needs it to be non-null.
 */
package com.garletec.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.FirebaseAuthWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4x.objects.FacebookSdkWrapper;

import b4a.example.intentid;

import de.donmanfred.SMSVerificationwrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webkit.ConsoleMessage;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.DefaultWebViewClient;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static subs act on. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set, so a sub that runs while the activity is paused sees
	 * null.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a width, and reset to false by each onCreate
	 * so that a new instance runs the setup again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime. It is true only for the first instance created in
	 * the process and is cleared after that create event.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so each module's process globals are built at most once per
     * process, even across activity re-creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances. Every static sub
	 * raises events and reads context through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress sub exists. Null means the lookup has not run yet, so
     * subExists is called once per instance instead of on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so at most one live instance keeps running.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the process
     * marked as running.
     */
    public static boolean dontPause;
    /**
     * Set by the back key just before WebView.Back, so that the next pagestarted does not push the
     * revisited URL onto _pagehistory again.
     */
    public static boolean _isgoingback = false;
    public static boolean _firstload = false;
    /**
     * Set when overrideurl opens a product page in a new WebView. The progress handler then keeps
     * the loader shown while the new view loads.
     */
    public static boolean _newwvopening = false;
    /**
     * True only while the last finished page is the login page, whose path is compared exactly.
     */
    public static boolean _fromlogin = false;
    public static boolean _running = false;
    /**
     * URLs pushed by pagestarted and popped by the back key. An entry equal to "category" at the
     * top makes back reopen the categories activity. activity_create re-initializes it.
     */
    public static List _pagehistory = null;
    /**
     * WebViews in the order they were opened; the last one is visible and receives all page
     * actions. _webviewexstack holds the WebViewExtras for the same view at the same index, and
     * every add or remove below changes both lists together.
     */
    public List _webviewstack = null;
    public List _webviewexstack = null;
    /**
     * Back presses on a root page with no history. A second press within the exit timer window
     * closes the app, and _timer_exit_tick resets the count to zero.
     */
    public static int _backbuttoncounter = 0;
    public ButtonWrapper _button_home = null;
    public ButtonWrapper _button_categories = null;
    public ButtonWrapper _button_wishlist = null;
    public ButtonWrapper _button_account = null;
    public ButtonWrapper _button_cart = null;
    public LabelWrapper _label_home = null;
    public LabelWrapper _label_categories = null;
    public LabelWrapper _label_deals = null;
    public LabelWrapper _label_account = null;
    public LabelWrapper _label_cart = null;
    public LabelWrapper _label_footer = null;
    public LabelWrapper _label_footer2 = null;
    /**
     * Content chooser used by the file chooser flow. ResumableSub_ShowFile_Chooser initializes it
     * with event prefix CC each time it runs.
     */
    public static Phone.ContentChooser _cc = null;
    public ImageViewWrapper _imageview_logo = null;
    public ImageViewWrapper _imageview_bankmuscatlogo = null;
    public ButtonWrapper _button_cart_count = null;
    public LabelWrapper _label_logogray = null;
    public static FirebaseAuthWrapper _auth = null;
    public static FacebookSdkWrapper _facebook = null;
    public ImageViewWrapper _imageview_thawanilogo = null;
    public LabelWrapper _label_slogan = null;
    public b4xloadingindicator _b4xloading = null;
    public LabelWrapper _label_noconnection = null;
    public LabelWrapper _label_transparent = null;
    public b4xswitch _langswitch = null;
    public PanelWrapper _pnllangswitch = null;
    public PanelWrapper _webviewcont = null;
    /**
     * Interval of 2000 ms. Its tick ends the double-back window by disabling itself and zeroing
     * _backbuttoncounter.
     */
    public static Timer _timer_exit = null;
    public static Timer _timer_loading = null;
    /**
     * Started by pagefinished on login URLs to poll every 500 ms for a verification SMS, and
     * stopped once a matching message is read.
     */
    public static Timer _timer_sms = null;
    public static shared_class _shared = null;

/**
 * Returns the class itself. Code that needs a target activity, such as the notification builder
 * and SendResult through JavaObject, receives it from here.
 */
public static Class<?> getObject() {
		return main.class;
	}
@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // Set first so that hooks, WaitForLayout and afterFirstLayout all see this instance as
        // current.
        mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its sub table from this
        // class and sets the device density used for layout scaling. Later instances reuse all
        // three.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.garletec.android", "com.garletec.android.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A different instance kept by onPause is finished here. The p != this check stops an
			// instance from finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events stay held as paused until afterFirstLayout has built the activity BA and raised
        // create, so no sub runs against a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView, so this must stay above the
		// layout setup; includeTitle is false, so the title bar is always removed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Clears the activity BA of any earlier instance, so process code cannot reach old views
        // until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; when the call returns true, the layout poll is
        // started from here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout
	 * exactly once. It stops early if setup already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the later layout load uses the
			// size measured on this first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the layout is measured. It builds the activity BA, runs
	 * globals in a fixed order, then raises activity_create followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for its layout; in that
        // case the stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garletec.android", "com.garletec.android.main");
        
        // A weak reference lets process-level code reach the activity BA without keeping the
        // activity alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering before the create sub loads the layout and adds views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL once per process and CREATE with the activity context,
        // then re-binds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garletec.android.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist first, because the globals sub and activity_create use
        // _pagehistory, _timer_exit and _auth. The globals sub in turn creates the view wrappers
        // and WebView lists that activity_create fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create sub can start code that replaces this instance; in that case resume is not
		// raised for the stale one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called by reflection so that menu items
        // added during create appear; a failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items added by the app; onCreateOptionsMenu turns them into real menu entries each
	 * time the menu is built.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists to receive it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook may change the menu; returning true keeps it shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists, so focus changes cost nothing otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's lower-cased event name with _click from the UI thread, passing the item
	 * title as sender, and always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Back is handled asynchronously on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Runs activity_keypress for one key code, either posted (kc is set first) or directly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result means the sub handled the key. A false result for back
            // finishes the activity, and for any other key returns false so the system handles it.
            // _activity_keypress returns true for back, so this finish path is not reached from
            // it.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same scheme as onKeyDown for activity_keyup, but always synchronous: a null or true
        // result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one, so activity_resume's read of the starting intent
        // sees it, for example a Notification_Tag extra carried by a newer notification.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so that a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The destroyed instance must not be finished again by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override
    public void onResume() {
        super.onResume();
        // mostCurrent is restored before anything else, so subs can reach the views again.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null only on the first start, where afterFirstLayout raises resume itself.
        // Later resumes are posted through ResumeMessage.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Raises activity_resume after onResume returns. It does so only if the instance it was built
     * for is still current, checked both before and after the process is marked running.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            main mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
    /**
     * Forwards WebView chrome callbacks to subs; _createnewwebview creates it by class name and
     * sets it on every WebView.
     */
    public static class MyChromeClient extends WebChromeClient {
@Override
public boolean onShowFileChooser(WebView webView,
                          ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app will answer through callback, which
            // _showfile_chooser does later via SendResult.
            processBA.raiseEventFromUI(this, "showfile_chooser" , callback, fileChooserParams);
              return true;
        }
@Override
public void onProgressChanged(WebView view, int newProgress) {
            processBA.raiseEventFromUI(this, "webchromeclient_progresschanged", newProgress);
        }
@Override
public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The sub's int result picks the (allow, retain) pair passed to the callback: 0 allows
        // without retaining, 1 allows and retains, 2 denies without retaining, 3 denies and
        // retains. A null result or any other number leaves the callback unanswered.
        Object ret = processBA.raiseEvent(this, "webchromeclient_geolocationpermissionsrequest");
        if (ret != null) {
       switch ((Integer)ret) {
		case 0: callback.invoke(origin, true, false);
		break;
		case 1: callback.invoke(origin, true, true);
		break;
		case 2: callback.invoke(origin, false, false);
		break;
		case 3: callback.invoke(origin, false, true);
		break;}
         
         }}
@Override
public boolean onConsoleMessage(android.webkit.ConsoleMessage  consoleMessage) {
        // The platform message is wrapped for the sub, and the sub's boolean is returned as
        // "handled". A null result counts as false.
        Object ret = processBA.raiseEvent(this, "webchromeclient_consolemessage", new ConsoleMessage(consoleMessage));
        if (ret != null) {
         boolean r = (Boolean)ret;
         return r;
         }
        return false;
        }}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      Intent data) {
		// The result is routed to whichever runtime caller started the request. The hook receives
		// only the two codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which creates fresh view wrappers and empty WebView lists on
     * mostCurrent for the new instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Ors the current instance of five activities, so the result is true while any of them is created
 * and not paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (categories.mostCurrent != null);
vis = vis | (settings.mostCurrent != null);
vis = vis | (more_settings.mostCurrent != null);
vis = vis | (uri.mostCurrent != null);
return vis;}
/**
 * Runs each module's process globals in a fixed order, on the first call only. The flag is set
 * before the calls, so a run that throws is wrapped in a RuntimeException and is not retried.
 */
public static void initializeProcessGlobals() {
                if (processGlobalsRun == false) {
                    processGlobalsRun = true;
                    try {
                        main._process_globals();
starter._process_globals();
categories._process_globals();
settings._process_globals();
more_settings._process_globals();
firebasemessaging._process_globals();
uri._process_globals();
httputils2service._process_globals();
		
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
                }
	}

public Common __c = null;
public static SMSVerificationwrapper _verify = null;
public static String _limitcountry = "";
public starter _starter = null;
public categories _categories = null;
public settings _settings = null;
public more_settings _more_settings = null;
public firebasemessaging _firebasemessaging = null;
public uri _uri = null;
public httputils2service _httputils2service = null;



/**
 * Currency picker that runs as a state machine. It parses the JSON array sent by the page script,
 * collects each entry's cur text as an option, and remembers the index of the entry whose select
 * is 1 (a later one wins). It then shows an async list with that entry preselected, waits for
 * inputlist_result, and loads the chosen entry's link unless the list was cancelled.
 */
public static class ResumableSub_curr_list extends BA.ResumableSub {
public ResumableSub_curr_list(main parent,String _string) {
this.parent = parent;
this._data = _string;
}
main parent;
String _data;
List _curlist = null;
JSONParser _j = null;
List _options = null;
Map _c = null;
BA.IterableList _group = null;
int _groupIndex = 0;
int _groupLen = 0;
int _sel = 0;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call advances through states until a return. State 17 is where execution continues when
    // the list result arrives.
    while (true) {
        switch (state) {
            case -1:
return;

            case 0:
state = 1;
_j = new JSONParser();
_j.Initialize(_data);
_curlist = new List();
// The JSON must be an array at the top level; each element is then read as a map with cur, link
// and select.
_curlist = _j.NextArray();
_options = new List();
_options.Initialize();
_sel = 0;
break;

case 1:
// collect the currency names and find the selected one
this.state = 10;
_c = new Map();
_group = _curlist;
_groupIndex = 0;
_groupLen = _group.getSize();
this.state = 15;
break;

case 15:
this.state = 10;
if (_groupIndex < _groupLen) {
this.state = 3;
// Example: [{cur:A,select:0},{cur:B,select:1}] gives options [A, B] and _sel 1.
_c = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_group.Get(_groupIndex)));
}
break;

case 3:
this.state = 4;
_options.Add(_c.Get((Object)("cur")));
break;

case 4:
this.state = 9;
if ((int)(BA.ObjectToNumber(_c.Get((Object)("select"))))==1) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
// IndexOf on the raw map locates the selected entry's position in the parsed list, which matches
// its position in _options because both follow the same order.
_sel = _curlist.IndexOf(_c.getObject());
break;

case 9:
this.state = 16;
break;

case 16:
this.state = 15;
_groupIndex = _groupIndex+1;
break;

case 10:
this.state = 11;
Common.InputListAsync(_options,BA.ObjectToCharSequence(""),_sel,processBA,false);
// The state is set to 17 before returning, so the resume triggered by inputlist_result reads
// result[0] as the chosen index.
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 17;
return;

case 17:
this.state = 11;
_index = (Integer) result[0];
break;

case 11:
this.state = 14;
if (_index!=DialogResponse.CANCEL) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
// The chosen index points into _curlist, so picking A in the example above loads A's link in the
// top WebView with the loader shown.
_navigate(BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_curlist.Get(_index)))).Get((Object)("link"))));
break;

case 14:
this.state = -1;
break;

default:
break;

            }
        }
    }
}
/**
 * Per-instance setup: it resets history and the WebView lists and initializes the shared helper.
 * Firebase and Facebook are initialized only on first creation, both under the event prefix auth,
 * so their sign-ins reach the auth_ subs. It then loads the layout, sets the switch and logo by
 * language, arms the exit timer, fades in the logo and slogan, and opens the first WebView on the
 * home page for the current language.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_pagehistory.Initialize();
_shared._initialize(processBA);
mostCurrent._webviewstack.Initialize();
mostCurrent._webviewexstack.Initialize();
if (_firsttime) {
_auth.Initialize(processBA,"auth");
_facebook.Initialize2(processBA,"auth");
}
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// The switch is on for en and off for every other language; its change handler restarts the app in
// the other language.
if ((mostCurrent._starter._language).equals("en")) { 
mostCurrent._langswitch._setvalue(true);
mostCurrent._imageview_logo.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"start_logo_en.png").getObject()));
 }else {
mostCurrent._langswitch._setvalue(false);
mostCurrent._imageview_logo.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"start_logo_ar.png").getObject()));
 };
_timer_exit.Initialize(processBA,"Timer_exit",(long)(2000));
mostCurrent._imageview_logo.SetVisibleAnimated((int) (1000),true);
mostCurrent._label_slogan.setText(BA.ObjectToCharSequence(_shared._translate("Affordable Fashion!")));
mostCurrent._label_slogan.SetVisibleAnimated((int) (1000),true);
// The stack is empty at this point, so this WebView becomes index 0, which the size limit in
// _createnewwebview never removes, and the loader is not shown for it.
_createnewwebview("https://shop.example/"+mostCurrent._starter._language+"/");
return "";
}
/**
 * Handles only back, returning true so HandleKeyDelayed never finishes the activity itself; any
 * other key returns false. Back acts on the top WebView: it goes back in its history if it has
 * one, otherwise it closes that WebView, or arms the double-press exit when only the root remains.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
WebViewWrapper _wv = null;
WebViewExtras _webview = null;
_wv = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
_webview = (WebViewExtras) AbsObjectWrapper.ConvertToWrapper(new WebViewExtras(), (WebView) mostCurrent._webviewexstack.Get(mostCurrent._webviewexstack.getSize()-1));
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._b4xloading._hide();
mostCurrent._label_transparent.setVisible(false);
if (!_webview.CanGoback()) { 
// no history in this webview: close it, or exit on a second press
if (mostCurrent._webviewstack.getSize()>1) { 
// The top view and its paired extras are removed together, and its last history entry is popped,
// which reveals the WebView below.
_wv.RemoveView();
mostCurrent._webviewstack.RemoveAt((int) (mostCurrent._webviewstack.getSize()-1));
mostCurrent._webviewexstack.RemoveAt((int) (mostCurrent._webviewexstack.getSize()-1));
if (_pagehistory.getSize()>0) { 
_pagehistory.RemoveAt((int) (_pagehistory.getSize()-1));
 };
 }else {
// Example: first press sets the counter to 1 and shows the toast. A second press before the 2000
// ms tick makes it 2, which is above 1, so all activities finish. If the tick comes first the
// counter returns to 0.
_timer_exit.setInterval((long)(2000));
_timer_exit.setEnabled(true);
_backbuttoncounter = (int) (_backbuttoncounter+1);
if (_backbuttoncounter>1) { 
_closeactivities();
 };
Common.ToastMessageShow(BA.ObjectToCharSequence(_shared._translate("Press Back button again to exit")),false);
 };
 }else {
// Pops the current page; if the page now on top is the "category" marker, it is popped too and the
// categories activity is opened.
if (_pagehistory.getSize()>0) { 
_pagehistory.RemoveAt((int) (_pagehistory.getSize()-1));
 };
if (_pagehistory.getSize()>0) { 
if ((_pagehistory.Get((int) (_pagehistory.getSize()-1))).equals((Object)("category"))) { 
_pagehistory.RemoveAt((int) (_pagehistory.getSize()-1));
Common.StartActivity(processBA,(Object)(mostCurrent._categories.getObject()));
 };
 };
// Tells the following pagestarted not to push the page reached by going back.
_isgoingback = true;
_wv.Back();
 };
// Re-highlights the nav button for whatever page is now on top.
_checkbuttonstatus();
return true;
 }
return false;
}
/**
 * Only fine location is handled. When granted, the top page is reloaded so it can ask for the
 * position again; when denied, an explanation box is shown in en or in the other language text.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
WebViewExtras _webview = null;
if ((_permission).equals(RuntimePermissions.PERMISSION_ACCESS_FINE_LOCATION)) { 
if (_result) { 
_webview = (WebViewExtras) AbsObjectWrapper.ConvertToWrapper(new WebViewExtras(), (WebView) mostCurrent._webviewexstack.Get(mostCurrent._webviewexstack.getSize()-1));
_webview.Reload();
 }else {
if ((mostCurrent._starter._language).equals("en")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Location access is required to get your address. Please go to app settings and grant location access persmission."),BA.ObjectToCharSequence("Permission Required"),processBA);
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0645\u0637\u0644\u0648\u0628 \u0627\u0644\u0648\u0635\u0648\u0644 \u0625\u0644\u0649 \u0627\u0644\u0645\u0648\u0642\u0639 \u0644\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 \u0639\u0646\u0648\u0627\u0646\u0643. \u064a\u0631\u062c\u0649 \u0627\u0644\u0627\u0646\u062a\u0642\u0627\u0644 \u0625\u0644\u0649 \u0625\u0639\u062f\u0627\u062f\u0627\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0648\u0645\u0646\u062d \u0625\u0630\u0646 \u0627\u0644\u0648\u0635\u0648\u0644 \u0625\u0644\u0649 \u0627\u0644\u0645\u0648\u0642\u0639."),BA.ObjectToCharSequence("\u0627\u0644\u0625\u0630\u0646 \u0645\u0637\u0644\u0648\u0628"),processBA);
 };
 };
 };
return "";
}
/**
 * No pause handling is needed, because the static state survives and activity_resume restores the
 * screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Clears any loading state left from before the pause, then opens a shop page carried in the
 * starting intent's Notification_Tag (http or https prefix only). Once the main screen is shown,
 * it replays the progress and page-finished handlers for the top page, and finishes a social
 * sign-in if Firebase has a current user.
 */
public static String  _activity_resume() throws Exception{
WebViewExtras _webview = null;
IntentWrapper _int = null;
String _tag = "";
_webview = (WebViewExtras) AbsObjectWrapper.ConvertToWrapper(new WebViewExtras(), (WebView) mostCurrent._webviewexstack.Get(mostCurrent._webviewexstack.getSize()-1));
mostCurrent._b4xloading._hide();
_timer_loading.setEnabled(false);
mostCurrent._label_transparent.SetVisibleAnimated((int) (100),false);
_int = mostCurrent._activity.GetStartingIntent();
// a notification can carry a shop page to open
if (_int.HasExtra("Notification_Tag")) { 
_tag = BA.ObjectToString(_int.GetExtra("Notification_Tag"));
if (_tag.startsWith("https://shop.example/") || _tag.startsWith("http://shop.example/")) { 
_navigate(_tag);
 };
 };
// The container is visible only after the splash has ended, so the replay only re-syncs an already
// shown main screen.
if (mostCurrent._webviewcont.getVisible()) { 
_webchromeclient_progresschanged(_webview.GetProgress());
_webviewclient_pagefinished(_webview.getUrl());
 };
if (_auth.getCurrentUser().IsInitialized()) { 
_auth_signedin(_auth.getCurrentUser());
 };
return "";
}
/**
 * Called by the ajaxStop handler from _javascript after each burst of page requests; it asks the
 * page for the first cart count element's text, which comes back to cart_count.
 */
public static String  _ajax_finished(String _js) throws Exception{
WebViewExtras _webview = null;
_webview = (WebViewExtras) AbsObjectWrapper.ConvertToWrapper(new WebViewExtras(), (WebView) mostCurrent._webviewexstack.Get(mostCurrent._webviewexstack.getSize()-1));
Common.LogImpl("42818050",_js,0);
_webview.ExecuteJavascript("JS.CallSub('cart_count',true, document.getElementsByClassName('cart-products-count')[0].textContent);");
return "";
}
/**
 * Completes a social sign-in. If no email is found, it shows a message. Otherwise it sends the
 * display name and email, each Base64-encoded from UTF-8, to the page's checkLogin, which
 * pagefinished defines and which posts them to the site. The first argument is 1 when the page's
 * original URL ends with /order and 0 otherwise.
 */
public static String  _auth_signedin(FirebaseAuthWrapper.FirebaseUserWrapper _user) throws Exception{
JavaObject _rj = null;
String _nm = "";
String _eml = "";
WebViewExtras _webview = null;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Verifying your account..."),false);
// the Firebase user is only used to read the profile, then deleted and signed out
if (_user.IsInitialized()) { 
_rj = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _user.getObject());
_rj.RunMethod("delete",(Object[]) Common.Null);
 };
_facebook.SignOut();
_auth.SignOutFromGoogle();
if ((_rj.RunMethod("getEmail",(Object[]) Common.Null)== null)) { 
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("We did not find any email address associated with your social account. Please try using a different social account."),BA.ObjectToCharSequence("Oops!"),processBA);
 }else {
_nm = starter._stringutils.EncodeBase64(_user.getDisplayName().getBytes("UTF8"));
_eml = starter._stringutils.EncodeBase64(_user.getEmail().getBytes("UTF8"));
_webview = (WebViewExtras) AbsObjectWrapper.ConvertToWrapper(new WebViewExtras(), (WebView) mostCurrent._webviewexstack.Get(mostCurrent._webviewexstack.getSize()-1));
Common.LogImpl("4393235","Auth: "+_webview.GetOriginalUrl(),0);
// Example: an original URL ending in /order produces checkLogin('1', email, name), so the site can
// send the user back to ordering.
_webview.ExecuteJavascript("checkLogin('"+(_webview.GetOriginalUrl().endsWith("/order") ? BA.NumberToString(1) : BA.NumberToString(0))+"','"+_eml+"','"+_nm+"');");
 };
return "";
}
/**
 * Sign-in errors are only logged; the user sees no message.
 */
public static String  _auth_signerror(B4AException _error) throws Exception{
Common.LogImpl("4196609",_error.getMessage(),0);
return "";
}
/**
 * Builds a high-priority big-text notification through nb6, with the app label and a 24 dip asset
 * icon, targeting this activity. It always uses id 9, so Android replaces an earlier notification
 * still shown with that id.
 */
public static String  _bigtext_notification(String _title,String _message) throws Exception{
nb6 _n = null;
_n = new nb6();
_n._initialize(processBA,"HIGH",B4AApplication.getLabelName(),"HIGH")._smallicon(Common.LoadBitmapResize(File.getDirAssets(),"icon.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),false));
_n._bigtextstyle(_title,"",_message);
_n._build(_title,_message,"ignore",main.getObject()).Notify((int) (9));
return "";
}
/**
 * Normalizes the current URL by dropping the query and one trailing slash, and does nothing when
 * the user is already on my-account or login. Example: my-account/?x=1 becomes my-account/ and
 * then my-account, which matches, so nothing reloads.
 */
public static String  _button_account_click() throws Exception{
WebViewWrapper _wv = null;
String _currenturl = "";
_wv = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
if (_wv.getUrl()!= null) { 
_currenturl = _wv.getUrl();
_currenturl = BA.ObjectToString((_currenturl.indexOf("?")!=-1 ? (Object)(_currenturl.substring((int) (0),_currenturl.indexOf("?"))) : (Object)(_currenturl)));
_currenturl = BA.ObjectToString((_currenturl.endsWith("/")? (Object)(_currenturl.substring((int) (0),_currenturl.length()-1)) : (Object)(_currenturl)));
if ((_currenturl).equals("https://shop.example/"+mostCurrent._starter._language+"/my-account")) { 
return "";
 };
if ((_currenturl).equals("https://shop.example/"+mostCurrent._starter._language+"/login")) { 
return "";
 };
 };
_wv.LoadUrl("https://shop.example/"+mostCurrent._starter._language+"/my-account");
_navigationbuttonsmacro(mostCurrent._button_account,"profile.png");
return "";
}
/**
 * The same normalization; only the cart page itself counts as already there. The page is loaded
 * with action=show.
 */
public static String  _button_cart_click() throws Exception{
WebViewWrapper _wv = null;
String _currenturl = "";
_wv = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
if (_wv.getUrl()!= null) { 
_currenturl = _wv.getUrl();
_currenturl = BA.ObjectToString((_currenturl.indexOf("?")!=-1 ? (Object)(_currenturl.substring((int) (0),_currenturl.indexOf("?"))) : (Object)(_currenturl)));
_currenturl = BA.ObjectToString((_currenturl.endsWith("/")? (Object)(_currenturl.substring((int) (0),_currenturl.length()-1)) : (Object)(_currenturl)));
if ((_currenturl).equals("https://shop.example/"+mostCurrent._starter._language+"/cart")) { 
return "";
 };
 };
_wv.LoadUrl("https://shop.example/"+mostCurrent._starter._language+"/cart?action=show");
_navigationbuttonsmacro(mostCurrent._button_cart,"cart.png");
return "";
}
/**
 * The count badge sits over the cart button and behaves exactly like it.
 */
public static String  _button_cart_count_click() throws Exception{
_button_cart_click();
return "";
}
/**
 * Categories open in their own activity, so the WebView stack and highlight stay as they are.
 */
public static String  _button_categories_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._categories.getObject()));
return "";
}
/**
 * After normalization the home page compares without its trailing slash, while the load uses the
 * slashed form.
 */
public static String  _button_home_click() throws Exception{
WebViewWrapper _wv = null;
String _currenturl = "";
_wv = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
if (_wv.getUrl()!= null) { 
_currenturl = _wv.getUrl();
_currenturl = BA.ObjectToString((_currenturl.indexOf("?")!=-1 ? (Object)(_currenturl.substring((int) (0),_currenturl.indexOf("?"))) : (Object)(_currenturl)));
_currenturl = BA.ObjectToString((_currenturl.endsWith("/")? (Object)(_currenturl.substring((int) (0),_currenturl.length()-1)) : (Object)(_currenturl)));
if ((_currenturl).equals("https://shop.example/"+mostCurrent._starter._language)) { 
return "";
 };
 };
_wv.LoadUrl("https://shop.example/"+mostCurrent._starter._language+"/");
_navigationbuttonsmacro(mostCurrent._button_home,"home.png");
return "";
}
/**
 * Matches the deals path without its slash and loads it with one; the wishlist button is the deals
 * button.
 */
public static String  _button_wishlist_click() throws Exception{
WebViewWrapper _wv = null;
String _currenturl = "";
_wv = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
if (_wv.getUrl()!= null) { 
_currenturl = _wv.getUrl();
_currenturl = BA.ObjectToString((_currenturl.indexOf("?")!=-1 ? (Object)(_currenturl.substring((int) (0),_currenturl.indexOf("?"))) : (Object)(_currenturl)));
_currenturl = BA.ObjectToString((_currenturl.endsWith("/")? (Object)(_currenturl.substring((int) (0),_currenturl.length()-1)) : (Object)(_currenturl)));
if ((_currenturl).equals("https://shop.example/"+mostCurrent._starter._language+"/deals")) { 
return "";
 };
 };
_wv.LoadUrl("https://shop.example/"+mostCurrent._starter._language+"/deals/");
_navigationbuttonsmacro(mostCurrent._button_wishlist,"deals.png");
return "";
}
/**
 * Page text such as (3) loses its parentheses and becomes 3 on the badge. Exactly 0 hides the
 * badge. Any other text, including an empty string, is shown as it is.
 */
public static String  _cart_count(String _data) throws Exception{
Common.LogImpl("42883585",_data,0);
_data = _data.replace("(","").replace(")","");
if ((_data).equals("0") == false) { 
mostCurrent._button_cart_count.setText(BA.ObjectToCharSequence(_data));
mostCurrent._button_cart_count.setVisible(true);
 }else {
if (mostCurrent._button_cart_count.getVisible()) { 
mostCurrent._button_cart_count.setVisible(false);
 };
 };
return "";
}
/**
 * Maps the top page to the highlighted nav button after the same query and trailing-slash
 * normalization. Nothing changes while the URL is null or while the footer is still hidden on the
 * splash screen. The flash-deals page lights the deals button, my-account and login both light the
 * account button, and home and cart light their own buttons.
 */
public static String  _checkbuttonstatus() throws Exception{
WebViewWrapper _wv = null;
String _currenturl = "";
_wv = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
_currenturl = _wv.getUrl();
if (_currenturl!= null) { 
_currenturl = BA.ObjectToString((_currenturl.indexOf("?")!=-1 ? (Object)(_currenturl.substring((int) (0),_currenturl.indexOf("?"))) : (Object)(_currenturl)));
_currenturl = BA.ObjectToString((_currenturl.endsWith("/")? (Object)(_currenturl.substring((int) (0),_currenturl.length()-1)) : (Object)(_currenturl)));
if (Common.Not(mostCurrent._label_footer.getVisible())) { 
return "";
 };
switch (BA.switchObjectToInt(_currenturl,(Object)("https://shop.example/"+mostCurrent._starter._language),(Object)("https://shop.example/"+mostCurrent._starter._language+"/830-flash-deals"),(Object)("https://shop.example/"+mostCurrent._starter._language+"/my-account"),(Object)("https://shop.example/"+mostCurrent._starter._language+"/login"),(Object)("https://shop.example/"+mostCurrent._starter._language+"/cart"))) {
case 0: {
_navigationbuttonsmacro(mostCurrent._button_home,"home.png");
 break; }
case 1: {
_navigationbuttonsmacro(mostCurrent._button_wishlist,"deals.png");
 break; }
case 2:
case 3: {
_navigationbuttonsmacro(mostCurrent._button_account,"profile.png");
 break; }
case 4: {
_navigationbuttonsmacro(mostCurrent._button_cart,"cart.png");
 break; }
default: {
// no matching page: all buttons gray
_navigationbuttonsmacro((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Null)),"");
 break; }
}
 };
return "";
}
/**
 * Calls finishAffinity by reflection on the context taken from processBA, which finishes it
 * together with the activities below it in the same task.
 */
public static String  _closeactivities() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("finishAffinity",(Object[]) Common.Null);
return "";
}
/**
 * Opens url in a new WebView placed on top of the others at the container's current size. Both
 * lists gain the view and its extras at the same index, and the loader shows for every view after
 * the first. The WebView client raises WebViewClient_ events, the chrome client is MyChromeClient,
 * and the bridge named JS lets page script call subs through JS.CallSub.
 */
public static String  _createnewwebview(String _url) throws Exception{
WebViewExtras _webview = null;
DefaultWebViewClient _defaultwebviewclient = null;
DefaultJavascriptInterface _defaultjavascriptinterface = null;
JavaObject _jo = null;
WebViewWrapper _wv = null;
WebViewWrapper _wvoldest = null;
_webview = new WebViewExtras();
_defaultwebviewclient = new DefaultWebViewClient();
_defaultjavascriptinterface = new DefaultJavascriptInterface();
_wv = new WebViewWrapper();
_wv.Initialize(mostCurrent.activityBA,"WebView_Main");
_wv.setJavaScriptEnabled(true);
_wv.setZoomEnabled(false);
_webview.Initialize(_wv.getObject());
// every opened page gets its own webview on top of the stack
mostCurrent._webviewstack.Add((Object)(_wv.getObject()));
mostCurrent._webviewexstack.Add((Object)(_webview.getObject()));
// The view is added last, so it is drawn over earlier WebViews, which stay alive underneath for
// back navigation.
mostCurrent._webviewcont.AddView((android.view.View)(_wv.getObject()),(int) (0),(int) (0),mostCurrent._webviewcont.getWidth(),mostCurrent._webviewcont.getHeight());
if (mostCurrent._webviewstack.getSize()>1) { 
mostCurrent._b4xloading._show();
 };
_defaultwebviewclient.Initialize(mostCurrent.activityBA,"WebViewClient");
_defaultjavascriptinterface.Initialize(mostCurrent.activityBA);
_webview.GetSettings().SetUserAgentString("Mozilla/5.0 (Linux; Android 10; K GARLETEC_ANDROID) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/113.0.0.0 Mobile Safari/537.36");
_webview.GetSettings().SetSaveFormData(true);
_webview.GetSettings().SetSavePassword(true);
_webview.GetSettings().SetDOMStorageEnabled(true);
_webview.GetSettings().SetAllowFileAccess(false);
_webview.GetSettings().SetAllowContentAccess(true);
_webview.GetSettings().SetAppCacheEnabled(true);
_webview.GetSettings().SetSupportZoom(false);
_webview.GetSettings().SetUseWideViewPort(false);
_webview.GetSettings().SetRenderPriority("HIGH");
_webview.GetSettings().SetGeolocationEnabled(true);
_webview.GetSettings().SetTextZoom((int) (85));
_webview.SetWebViewClient(_defaultwebviewclient.getObject());
// the chrome client is created by class name so file chooser and geolocation callbacks work
_jo = new JavaObject();
// Created by name through JavaObject, with this package name and the nested class name.
_jo.InitializeNewInstance(B4AApplication.getPackageName()+".main$MyChromeClient",(Object[]) Common.Null);
_webview.SetWebChromeClient((WebChromeClient)(_jo.getObject()));
// Registered before the load so the first page's scripts can already call JS.CallSub.
_webview.AddJavascriptInterface(_defaultjavascriptinterface,"JS");
_webview.setTag(_jo.getObject());
_wv.LoadUrl(_url);
// keep at most three webviews, dropping the oldest one above the first
if (mostCurrent._webviewstack.getSize()>3) { 
// Example: a stack [A, B, C] that opens D becomes [A, B, C, D], size 4, so B is removed from the
// container and both lists, leaving [A, C, D] with root A untouched.
_wvoldest = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get((int) (1))));
_wvoldest.RemoveView();
mostCurrent._webviewstack.RemoveAt((int) (1));
mostCurrent._webviewexstack.RemoveAt((int) (1));
 };
return "";
}
/**
 * Entry point called from the page with the currency JSON. It runs the picker until its first
 * wait; the parent is null because the sub uses only static members.
 */
public static void  _curr_list(String _data) throws Exception{
ResumableSub_curr_list rsub = new ResumableSub_curr_list(null,_data);
rsub.resume(processBA, null);
}
/**
 * Starts Facebook sign-in after a toast; the result arrives as the auth_ events registered in
 * activity_create.
 */
public static String  _fb_login() throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence(_shared._translate("Logging you in, please wait.")),false);
Common.LogImpl("4851970","fb",0);
_facebook.SignIn(processBA);
return "";
}
/**
 * Same as the Facebook path but through Google sign-in on the Firebase wrapper.
 */
public static String  _ggl_login() throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence(_shared._translate("Logging you in, please wait.")),false);
Common.LogImpl("4917506","ggl",0);
_auth.SignInWithGoogle(processBA);
return "";
}
/**
 * Per-instance reset run before every activity_create. It clears the navigation flags and the back
 * counter, creates empty WebView lists, and gives every view field a new wrapper, so nothing from
 * an earlier instance's views is reused. _pagehistory is not touched here.
 */
public static String  _globals() throws Exception{
_isgoingback = false;
_firstload = true;
_newwvopening = false;
mostCurrent._webviewstack = new List();
mostCurrent._webviewexstack = new List();
_backbuttoncounter = (int) (0);
mostCurrent._button_home = new ButtonWrapper();
mostCurrent._button_categories = new ButtonWrapper();
mostCurrent._button_wishlist = new ButtonWrapper();
mostCurrent._button_account = new ButtonWrapper();
mostCurrent._button_cart = new ButtonWrapper();
mostCurrent._label_home = new LabelWrapper();
mostCurrent._label_categories = new LabelWrapper();
mostCurrent._label_deals = new LabelWrapper();
mostCurrent._label_account = new LabelWrapper();
mostCurrent._label_cart = new LabelWrapper();
mostCurrent._label_footer = new LabelWrapper();
mostCurrent._label_footer2 = new LabelWrapper();
mostCurrent._imageview_logo = new ImageViewWrapper();
mostCurrent._imageview_bankmuscatlogo = new ImageViewWrapper();
mostCurrent._button_cart_count = new ButtonWrapper();
mostCurrent._label_logogray = new LabelWrapper();
mostCurrent._imageview_thawanilogo = new ImageViewWrapper();
mostCurrent._label_slogan = new LabelWrapper();
mostCurrent._b4xloading = new b4xloadingindicator();
mostCurrent._label_noconnection = new LabelWrapper();
mostCurrent._label_transparent = new LabelWrapper();
mostCurrent._langswitch = new b4xswitch();
mostCurrent._pnllangswitch = new PanelWrapper();
_fromlogin = false;
mostCurrent._webviewcont = new PanelWrapper();
return "";
}
/**
 * Only shop-site pages are handled: a script collects each product image's large source, each
 * preceded by |, and sends the string to images_list. Other URLs are only logged in red.
 */
public static String  _image_touched(String _thepagepath) throws Exception{
WebViewExtras _webview = null;
_webview = (WebViewExtras) AbsObjectWrapper.ConvertToWrapper(new WebViewExtras(), (WebView) mostCurrent._webviewexstack.Get(mostCurrent._webviewexstack.getSize()-1));
if (_thepagepath.startsWith("https://shop.example/")) { 
_webview.ExecuteJavascript("var list = '';$('.images-container .product-images li img').each(function(i,e){ list = list + '|' + $(e).data('image-large-src'); });JS.CallSub('images_list',true, list);");
 }else {
Common.LogImpl("42686981","wrong image URL",Colors.Red);
 };
return "";
}
/**
 * Example: |a.jpg|b.jpg loses its first character and splits into [a.jpg, b.jpg] in
 * starter._zoom_array. A string without a leading |, such as the empty string from a page with no
 * images, leaves the array unchanged.
 */
public static String  _images_list(String _data) throws Exception{
if (_data.startsWith("|")) { 
_data = _data.substring((int) (1));
starter._zoom_array = Regex.Split("\\|",_data);
 };
return "";
}
/**
 * When the payment app's package is installed, the page first sends the order value and number to
 * order_details, which posts the transfer details as a notification, and then the app is launched.
 * Otherwise the store page for that package opens.
 */
public static String  _imageview_bankmuscatlogo_click() throws Exception{
WebViewExtras _webview = null;
IntentWrapper _appintent = null;
IntentWrapper _int = null;
_webview = (WebViewExtras) AbsObjectWrapper.ConvertToWrapper(new WebViewExtras(), (WebView) mostCurrent._webviewexstack.Get(mostCurrent._webviewexstack.getSize()-1));
if (_ispackageinstalled("com.ducont.muscatbank")) { 
_webview.ExecuteJavascript("JS.CallSub('order_details', true, document.getElementById('order_value').textContent, document.getElementById('order_number').textContent);");
_appintent = new PackageManagerWrapper().GetApplicationIntent("com.ducont.muscatbank");
Common.StartActivity(processBA,(Object)(_appintent.getObject()));
 }else {
_int = new IntentWrapper();
_int.Initialize("android.intent.action.VIEW","market://details?id=com.ducont.muscatbank");
Common.StartActivity(processBA,(Object)(_int.getObject()));
 };
return "";
}
/**
 * Same install check as the other payment logo, but only launches the app or opens its store page;
 * no order details are sent.
 */
public static String  _imageview_thawanilogo_click() throws Exception{
IntentWrapper _appintent = null;
IntentWrapper _int = null;
if (_ispackageinstalled("com.agstransacat.thawaniwallet")) { 
_appintent = new PackageManagerWrapper().GetApplicationIntent("com.agstransacat.thawaniwallet");
Common.StartActivity(processBA,(Object)(_appintent.getObject()));
 }else {
_int = new IntentWrapper();
_int.Initialize("android.intent.action.VIEW","market://details?id=com.agstransacat.thawaniwallet");
Common.StartActivity(processBA,(Object)(_int.getObject()));
 };
return "";
}
/**
 * Compares every installed package name with the given one, ignoring case, and scans the whole
 * list even after a match. An empty list gives false.
 */
public static boolean  _ispackageinstalled(String _appname) throws Exception{
PackageManagerWrapper _pm = null;
List _appslist = null;
boolean _installed = false;
_pm = new PackageManagerWrapper();
_appslist = _pm.GetInstalledPackages();
final int limit = (int) (_appslist.getSize()-1);
for (int _i = 0; _i <= limit; _i++) {
if (BA.ObjectToString(_appslist.Get(_i)).toUpperCase().equals(_appname.toUpperCase())) { 
_installed = true;
 };
}
return _installed;
}
/**
 * Runs after every finished page. It sets the newApp flag for the page, fires the window load
 * event, wires the fetchCountry event to lc_finished, wires ajaxStop to ajax_finished, and removes
 * one link element selected by its href.
 */
public static String  _javascript() throws Exception{
WebViewExtras _webview = null;
_webview = (WebViewExtras) AbsObjectWrapper.ConvertToWrapper(new WebViewExtras(), (WebView) mostCurrent._webviewexstack.Get(mostCurrent._webviewexstack.getSize()-1));
_webview.ExecuteJavascript("var newApp = true;");
_webview.ExecuteJavascript("$(window).trigger('load');$(document).on('fetchCountry',function () {JS.CallSub('lc_finished', true, limitCountry);});");
_webview.ExecuteJavascript("$(document).ajaxStop(function () {JS.CallSub('ajax_finished', true, 'done');});");
_webview.ExecuteJavascript("document.querySelector('[href=\"https://onelink.to/shopexample\"]').remove()");
return "";
}
/**
 * The text labels under the nav buttons forward to the matching button handler, so a tap on either
 * does the same thing.
 */
public static String  _label_account_click() throws Exception{
_button_account_click();
return "";
}
public static String  _label_cart_click() throws Exception{
_button_cart_click();
return "";
}
public static String  _label_categories_click() throws Exception{
_button_categories_click();
return "";
}
/**
 * The deals label forwards to the wishlist handler, which opens the deals page.
 */
public static String  _label_deals_click() throws Exception{
_button_wishlist_click();
return "";
}
public static String  _label_home_click() throws Exception{
_button_home_click();
return "";
}
/**
 * The new value is not read. The activity clears its views and finishes, and starter's
 * switch_language runs after this sub returns, with false as its argument.
 */
public static String  _langswitch_valuechanged(boolean _value) throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._starter.getObject()),"switch_language",(Object)(false));
return "";
}
/**
 * Stores the country value the page reports through its fetchCountry event.
 */
public static String  _lc_finished(String _data) throws Exception{
_limitcountry = _data;
Common.LogImpl("42752514",_data,0);
return "";
}
/**
 * The geolocation explanation box puts its only button, Ok, in the negative slot, so NEGATIVE here
 * means the user accepted and the permission request follows.
 */
public static String  _msgbox_result(int _result) throws Exception{
if (_result==DialogResponse.NEGATIVE) { 
starter._rp.CheckAndRequest(processBA,RuntimePermissions.PERMISSION_ACCESS_FINE_LOCATION);
 };
return "";
}
/**
 * Loads data in the top WebView and shows the loader and the transparent cover that blocks
 * touches. pagefinished, the progress handler or an error hides them again.
 */
public static String  _navigate(String _data) throws Exception{
WebViewWrapper _wv = null;
_wv = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
_wv.LoadUrl(_data);
mostCurrent._b4xloading._show();
mostCurrent._label_transparent.setVisible(true);
return "";
}
/**
 * Sets all five nav buttons to their gray assets, then, if the given button is initialized, gives
 * it the resource image and fades it in over 500 ms. An uninitialized button leaves every button
 * gray.
 */
public static String  _navigationbuttonsmacro(ButtonWrapper _button,String _resource) throws Exception{
mostCurrent._button_cart.SetBackgroundImageNew((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"cart_gray.png").getObject()));
mostCurrent._button_account.SetBackgroundImageNew((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"profile_gray.png").getObject()));
mostCurrent._button_wishlist.SetBackgroundImageNew((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"deals_gray.png").getObject()));
mostCurrent._button_categories.SetBackgroundImageNew((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"categories_gray.png").getObject()));
mostCurrent._button_home.SetBackgroundImageNew((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"home_gray.png").getObject()));
if (_button.IsInitialized()) { 
_button.setVisible(false);
_button.SetBackgroundImageNew((Bitmap)(Common.LoadBitmap(File.getDirAssets(),_resource).getObject()));
_button.SetVisibleAnimated((int) (500),true);
 };
return "";
}
/**
 * Clears the running flag, closes any progress dialog and shows the translated connection message.
 */
public static String  _networkerror() throws Exception{
_running = false;
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence(_shared._translate("Please check your internet connection!")),false);
return "";
}
/**
 * A page script reads every option of the first currency selector as {cur, link, select} and sends
 * them as JSON to curr_list when it reaches the last option. A selector with no options never
 * reaches that point, so no list is shown.
 */
public static String  _opencurrency() throws Exception{
WebViewExtras _webview = null;
_webview = (WebViewExtras) AbsObjectWrapper.ConvertToWrapper(new WebViewExtras(), (WebView) mostCurrent._webviewexstack.Get(mostCurrent._webviewexstack.getSize()-1));
_webview.ExecuteJavascript("var cur_app_item = [];$('select[aria-labelledby=currency-selector-label]').first().find('option').each(function(i,e){cur_app_item.push({cur:$(e).text(),link:$(e).val(), select: ($(e).attr('selected') == 'selected'?1:0)});if (i+1 == $('select[aria-labelledby=currency-selector-label]').first().find('option').length) JS.CallSub('curr_list',true, JSON.stringify(cur_app_item));});");
return "";
}
/**
 * Removes the page's label prefixes from both values and builds a notification body from
 * translated labels, the amount, the reference and fixed payee details. For en, order value:
 * 12.500 becomes 12.500. The other language path removes fixed text from both values and turns one
 * character in the amount into a period.
 */
public static String  _order_details(String _order_value,String _order_number) throws Exception{
if ((mostCurrent._starter._language).equals("en")) { 
_bigtext_notification(_shared._translate("Bank Transfer Details"),_shared._translate("Transfer Amount")+": "+_order_value.replace("order value: ","")+"\n"+_shared._translate("Narration Reffrence")+": "+_order_number.replace("order number:","")+"\n"+_shared._translate("Beneficiary Name")+" :Example Trading LLC\n"+_shared._translate("Account Number")+" :0000000000000000");
 }else {
_order_value = _order_value.replace("\u0642\u064a\u0645\u0629 \u0637\u0644\u0628\u0643 \u0647\u064a","").replace("\u0631\u064a\u0627\u0644\u200f","").replace("\u066b",".");
_order_number = _order_number.replace("\u0631\u0642\u0645 \u0637\u0644\u0628\u0643 \u0647\u0648","");
_bigtext_notification(_shared._translate("Bank Transfer Details"),_shared._translate("Transfer Amount")+": "+_order_value+"\n"+_shared._translate("Narration Reffrence")+": "+_order_number+"\n"+_shared._translate("Beneficiary Name")+" :Example Trading LLC\n"+_shared._translate("Account Number")+" :0000000000000000");
 };
return "";
}
/**
 * Same parsing as images_list, and it also passes the first image's URL to starter._downloadimage.
 * Example: |a.jpg|b.jpg stores [a.jpg, b.jpg] and downloads a.jpg.
 */
public static String  _pimages_list(String _data) throws Exception{
if (_data.startsWith("|")) { 
_data = _data.substring((int) (1));
starter._zoom_array = Regex.Split("\\|",_data);
starter._downloadimage(starter._zoom_array[(int) (0)]);
 };
return "";
}
/**
 * Process-wide state, built once through initializeProcessGlobals: the SMS verifier, the three
 * timers, the shared helper, the auth wrappers, the content chooser, the page history and the
 * stored country.
 */
public static String  _process_globals() throws Exception{
_verify = new SMSVerificationwrapper();
_timer_exit = new Timer();
_timer_loading = new Timer();
_timer_sms = new Timer();
_shared = new shared_class();
_auth = new FirebaseAuthWrapper();
_running = false;
_facebook = new FacebookSdkWrapper();
_cc = new Phone.ContentChooser();
_pagehistory = new List();
_limitcountry = "";
return "";
}
/**
 * Triggered by the share text on product pages, which pagefinished rebinds; it passes the top page
 * URL to intentid's _v6 with true.
 */
public static String  _proshare_click() throws Exception{
WebViewWrapper _wv = null;
intentid _intentid = null;
_wv = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
_intentid = new intentid();
_intentid._initialize(processBA);
_intentid._v6(_wv.getUrl(),true);
return "";
}
/**
 * Triggered by the settings link that pagefinished adds to the account page.
 */
public static String  _settings_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._settings.getObject()));
return "";
}
/**
 * Raised by MyChromeClient; it starts the chooser flow, which later answers the WebView through
 * SendResult.
 */
public static void  _showfile_chooser(Object _filepathcallback,Object _filechooserparams) throws Exception{
ResumableSub_ShowFile_Chooser rsub = new ResumableSub_ShowFile_Chooser(null,_filepathcallback,_filechooserparams);
rsub.resume(processBA, null);
}
/**
 * Shows the content chooser for image/jpeg, waits for cc_result (success, dir, filename), and
 * answers the WebView callback. On success the file is copied into the provider's shared folder as
 * FileSelected.jpg and its URI is sent; otherwise null is sent. SendResult is reached through
 * JavaObject on this class.
 */
public static class ResumableSub_ShowFile_Chooser extends BA.ResumableSub {
public ResumableSub_ShowFile_Chooser(main parent,Object _filepathcallback,Object _filechooserparams) {
this.parent = parent;
this._filepathcallback = _filepathcallback;
this._filechooserparams = _filechooserparams;
}
main parent;
Object _filepathcallback;
Object _filechooserparams;
boolean _success = false;
String _dir = "";
String _filename = "";
JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

            case 0:
_cc.Initialize("CC");
_cc.Show(processBA,"image/jpeg","Choose File");
// The state is set to 7 before returning, so the resume from cc_result reads result[0..2] as
// success, folder and file name.
Common.WaitFor("cc_result", processBA, this, null);
this.state = 7;
return;

case 7:
this.state = 1;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), main.getObject());
break;

case 1:
this.state = 6;
if (_success) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
// copy the chosen file to the shared folder and hand its uri to the webview
this.state = 6;
Common.LogImpl("4327686",_filename,0);
Common.LogImpl("4327687",_dir,0);
// A fixed target name means each upload reuses the same shared file.
File.Copy(_dir,_filename,starter._provider._sharedfolder,"FileSelected.jpg");
_jo.RunMethod("SendResult",new Object[]{starter._provider._getfileuri("FileSelected.jpg"),_filepathcallback});
break;

case 5:
this.state = 6;
// A failed or cancelled pick still completes the callback, with null.
_jo.RunMethod("SendResult",new Object[]{Common.Null,_filepathcallback});
break;

case 6:
this.state = -1;
break;

default:
break;

            }
        }
    }
}
/**
 * Called by checkLogin on success just before the page moves to the URL the site returned; it
 * swaps the progress dialog for the loader.
 */
public static String  _social_login_done() throws Exception{
Common.ProgressDialogHide();
mostCurrent._b4xloading._show();
return "";
}
/**
 * Called when the checkLogin post fails: the dialog closes and a translated retry message is
 * shown.
 */
public static String  _social_login_issue() throws Exception{
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence(_shared._translate("Something went wrong. Please try again.")),BA.ObjectToCharSequence(""),processBA);
return "";
}
/**
 * Ends the double-back window: the next back press on a root page starts counting from zero.
 */
public static String  _timer_exit_tick() throws Exception{
_timer_exit.setEnabled(false);
_backbuttoncounter = (int) (0);
return "";
}
public static String  _timer_loading_tick() throws Exception{
_timer_loading.setEnabled(false);
return "";
}
/**
 * Polls the verifier. Only a message beginning with <#> stops the timer. Its first run of four
 * digits is written into the #otp field and a change event is fired. Example: <#> code 4821 gives
 * 4821. With no four-digit run, an empty value is written.
 */
public static String  _timer_sms_tick() throws Exception{
Regex.MatcherWrapper _sms = null;
String _message = "";
WebViewExtras _webview = null;
if (_verify.getSMSMessage(processBA).startsWith("<#>")) { 
_timer_sms.setEnabled(false);
// take the four digit code from the SMS and put it into the OTP field
_sms = Regex.Matcher("\\d{4}",_verify.getSMSMessage(processBA));
_message = "";
if (_sms.Find()) { 
_message = _sms.getMatch();
 };
_webview = (WebViewExtras) AbsObjectWrapper.ConvertToWrapper(new WebViewExtras(), (WebView) mostCurrent._webviewexstack.Get(mostCurrent._webviewexstack.getSize()-1));
_webview.ExecuteJavascript("$('#otp').val('"+_message+"'); $('#otp').trigger('change');");
 };
return "";
}
/**
 * Logs every page console message and returns true, which MyChromeClient passes back to the
 * WebView as handled.
 */
public static boolean  _webchromeclient_consolemessage(ConsoleMessage _consolemessage) throws Exception{
Common.LogImpl("43801089",_consolemessage.Message(),0);
return true;
}
/**
 * Without fine location permission, shows an explanation in en or the other language, with Ok as
 * the only button. Its result goes to msgbox_result, which requests the permission. The location
 * prompt is answered at once, without waiting for the user.
 */
public static int  _webchromeclient_geolocationpermissionsrequest() throws Exception{
if (Common.Not(starter._rp.Check(RuntimePermissions.PERMISSION_ACCESS_FINE_LOCATION))) { 
if ((mostCurrent._starter._language).equals("en")) { 
Common.Msgbox2Async(BA.ObjectToCharSequence("To auto fill your address please accept the location permission from the next permission dialog."),BA.ObjectToCharSequence("Location Permission Needed"),"","","Ok",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
 }else {
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0644\u0645\u0644\u0621 \u0639\u0646\u0648\u0627\u0646\u0643 \u062a\u0644\u0642\u0627\u0626\u064a\u064b\u0627 \u060c \u064a\u0631\u062c\u0649 \u0642\u0628\u0648\u0644 \u0625\u0630\u0646 \u0627\u0644\u0645\u0648\u0642\u0639 \u0645\u0646 \u0645\u0631\u0628\u0639 \u062d\u0648\u0627\u0631 \u0627\u0644\u0625\u0630\u0646 \u0627\u0644\u062a\u0627\u0644\u064a."),BA.ObjectToCharSequence("\u0625\u0630\u0646 \u0627\u0644\u0645\u0648\u0642\u0639 \u0645\u0637\u0644\u0648\u0628"),"","","Ok",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
 };
 };
// 0: allow, without remembering the choice
return (int) (0);
}
/**
 * While the footer is hidden (the splash screen), moves the gray label across the logo in step
 * with the load progress, and at 100 reveals the main screen with staggered fades. Once the footer
 * is shown, progress above 70 on a URL without a query hides the loader early.
 */
public static String  _webchromeclient_progresschanged(int _newprogress) throws Exception{
WebViewWrapper _webview = null;
_webview = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
if (!mostCurrent._label_footer.getVisible()) { 
// splash screen: move the gray cover along the logo as the page loads
if ((mostCurrent._starter._language).equals("en")) { 
// Example: logo left 40, width 200, progress 50 gives 40 + 200 × 50 / 100 = 140 for en. The other
// language moves left instead, to 40 − 100 = −60, over 3200 ms.
mostCurrent._label_logogray.SetLayoutAnimated((int) (3200),(int) (mostCurrent._imageview_logo.getLeft()+mostCurrent._imageview_logo.getWidth()*_newprogress/(double)100),mostCurrent._label_logogray.getTop(),mostCurrent._label_logogray.getWidth(),mostCurrent._label_logogray.getHeight());
 }else {
mostCurrent._label_logogray.SetLayoutAnimated((int) (3200),(int) (mostCurrent._imageview_logo.getLeft()-mostCurrent._imageview_logo.getWidth()*_newprogress/(double)100),mostCurrent._label_logogray.getTop(),mostCurrent._label_logogray.getWidth(),mostCurrent._label_logogray.getHeight());
 };
if (_newprogress==100) { 
if (!mostCurrent._label_footer.getVisible()) { 
mostCurrent._label_transparent.SetVisibleAnimated((int) (3500),false);
mostCurrent._b4xloading._hide();
_timer_loading.setEnabled(false);
mostCurrent._label_logogray.setVisible(false);
mostCurrent._webviewcont.SetVisibleAnimated((int) (1000),true);
mostCurrent._label_slogan.SetVisibleAnimated((int) (100),false);
mostCurrent._pnllangswitch.SetVisibleAnimated((int) (100),false);
mostCurrent._imageview_logo.SetVisibleAnimated((int) (100),false);
mostCurrent._label_footer.SetVisibleAnimated((int) (200),true);
mostCurrent._label_footer2.SetVisibleAnimated((int) (200),true);
mostCurrent._button_home.SetVisibleAnimated((int) (600),true);
mostCurrent._label_home.SetVisibleAnimated((int) (600),true);
mostCurrent._button_categories.SetVisibleAnimated((int) (1000),true);
mostCurrent._label_categories.SetVisibleAnimated((int) (1000),true);
mostCurrent._button_wishlist.SetVisibleAnimated((int) (1200),true);
mostCurrent._label_deals.SetVisibleAnimated((int) (1200),true);
mostCurrent._button_account.SetVisibleAnimated((int) (1600),true);
mostCurrent._label_account.SetVisibleAnimated((int) (1600),true);
mostCurrent._button_cart.SetVisibleAnimated((int) (2000),true);
mostCurrent._label_cart.SetVisibleAnimated((int) (2000),true);
mostCurrent._label_home.setText(BA.ObjectToCharSequence(_shared._translate("Home")));
mostCurrent._label_categories.setText(BA.ObjectToCharSequence(_shared._translate("Categories")));
mostCurrent._label_deals.setText(BA.ObjectToCharSequence(_shared._translate("Deals")));
mostCurrent._label_account.setText(BA.ObjectToCharSequence(_shared._translate("Account")));
mostCurrent._label_cart.setText(BA.ObjectToCharSequence(_shared._translate("Cart")));
 };
mostCurrent._b4xloading._hide();
mostCurrent._label_transparent.setVisible(false);
Common.LogImpl("41638443","force finshed",0);
 };
 }else if (_newprogress>70 && _webview.getUrl()!= null && !_webview.getUrl().contains("?")) { 
if (mostCurrent._label_transparent.getVisible()) { 
mostCurrent._label_transparent.setVisible(false);
_timer_loading.setEnabled(false);
 };
mostCurrent._b4xloading._hide();
mostCurrent._label_transparent.setVisible(false);
if (_newwvopening) { 
mostCurrent._b4xloading._show();
 };
 };
return "";
}
/**
 * Returning true keeps the WebView from loading the URL, because the app handles it; false lets it
 * load. http is rewritten to https first, so every prefix below matches both. Shop URLs containing
 * .html are not loaded in place but open in a new WebView on the stack.
 */
public static boolean  _webviewclient_overrideurl(String _url) throws Exception{
WebViewWrapper _wv = null;
IntentWrapper _int = null;
_wv = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
_url = _url.replace("http://","https://");
if (_url.startsWith("https://www.facebook.com/sharer.php?u=") || _url.startsWith("https://twitter.com/intent/tweet?text=") || _url.startsWith("https://wa.me/?text=")) { 
// share links: share the current page through the system chooser
_int = new IntentWrapper();
_int.Initialize("android.intent.action.SEND","");
_int.SetType("text/plain");
_int.PutExtra("android.intent.extra.TEXT",(Object)(_wv.getUrl()));
_int.WrapAsIntentChooser("title");
Common.StartActivity(processBA,(Object)(_int.getObject()));
return true;
 }else if(_url.startsWith("whatsapp://send")) { 
// A failure to open the messaging link, such as no app to handle it, is only logged, and the URL
// is still reported as handled.
try {
_int = new IntentWrapper();
_int.Initialize("android.intent.action.VIEW",_url);
Common.StartActivity(processBA,(Object)(_int.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("4655377",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return true;
 }else if(_url.startsWith("https://accounts.google.com/")) { 
return true;
 }else if(_url.startsWith("https://shop.example/update")) { 
_int = new IntentWrapper();
_int.Initialize("android.intent.action.VIEW","market://details?id=com.garletec.android");
Common.StartActivity(processBA,(Object)(_int.getObject()));
return true;
 }else if(_url.startsWith("intent://mapi")) { 
// The embedded address runs from the last occurrence of the mapinxt1 https prefix to four
// characters before the end of the intent URL, and it loads in the same WebView.
_wv.StopLoading();
_wv.LoadUrl(_url.substring(_url.lastIndexOf("https://mapinxt1"),(int) (_url.length()-4)));
return true;
 }else if(_url.startsWith("https://shop.example/") && _url.contains(".html")) { 
_newwvopening = true;
_createnewwebview(_url);
return true;
 }
return false;
}
/**
 * Runs after each page load. It starts SMS polling on login URLs, hides all loading indicators,
 * injects the social login rewiring, the style fix and the checkLogin function, and sets
 * _fromlogin. It adds page-specific hooks, reveals the main screen if still on the splash, and
 * finally runs the common scripts in _javascript.
 */
public static String  _webviewclient_pagefinished(String _url) throws Exception{
WebViewWrapper _wv = null;
WebViewExtras _webview = null;
String _wu = "";
_wv = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
_webview = (WebViewExtras) AbsObjectWrapper.ConvertToWrapper(new WebViewExtras(), (WebView) mostCurrent._webviewexstack.Get(mostCurrent._webviewexstack.getSize()-1));
// Any URL containing /login starts a fresh 500 ms poll and re-initializes the verifier.
if (_url.contains("/login")) { 
// watch for the login SMS code
_timer_sms.Initialize(processBA,"timer_sms",(long)(500));
_verify.Initialize(processBA,"SMSVerification");
_timer_sms.setEnabled(true);
 };
Common.LogImpl("41048586","page finsihed",0);
mostCurrent._label_transparent.setVisible(false);
mostCurrent._b4xloading._hide();
_timer_loading.setEnabled(false);
mostCurrent._label_logogray.setVisible(false);
// route the site's social login buttons to the native sign in
_webview.ExecuteJavascript("if($('.kbsocial-icons a[title=\"Facebook\"]').length > 0) $('.kbsocial-icons a[title=\"Facebook\"]').attr(\"onclick\",\"JS.CallSub('fb_login', true); return false;\").removeAttr('href').removeAttr('target');");
_webview.ExecuteJavascript("if($('.kbsocial-icons a[title=\"Google\"]').length > 0) $('.kbsocial-icons a[title=\"Google\"]').attr(\"onclick\",\"JS.CallSub('ggl_login', true); return false;\").removeAttr('href').removeAttr('target');");
_webview.ExecuteJavascript("if($('.fbButton').length > 0) $('.fbButton').attr(\"onclick\",\"JS.CallSub('fb_login', true); return false;\").removeAttr('href').removeAttr('target');");
_webview.ExecuteJavascript("if($('.googleButton').length > 0) $('.googleButton').attr(\"onclick\",\"JS.CallSub('ggl_login', true); return false;\").removeAttr('href').removeAttr('target');");
_webview.ExecuteJavascript("var css = document.createElement('style');css.type = 'text/css';css.appendChild(document.createTextNode('.ets_geo_popup_choose::before{background:#f6f6f6;}')); document.getElementsByTagName('head')[0].appendChild(css);");
// checkLogin posts the two encoded fields and the flag to the site, then either calls
// social_login_done and follows the returned URL, or calls social_login_issue.
_webview.ExecuteJavascript("function checkLogin(c,d1,d2){$.ajax({url: '/API/LoginAPI/',type: 'POST',data: {chk: c, data1: d1, data2: d2},success:function(res){JS.CallSub('social_login_done', true);window.location.href = res.trim();}}).fail(function() {JS.CallSub('social_login_issue', true);});}");
_fromlogin = false;
// Only the query is removed here, so the login and account pages match only when their path has no
// trailing slash.
_wu = BA.ObjectToString((_url.indexOf("?")!=-1 ? (Object)(_url.substring((int) (0),_url.indexOf("?"))) : (Object)(_url)));
if ((_wu).equals("https://shop.example/"+mostCurrent._starter._language+"/login")) { 
_fromlogin = true;
 }else if((_wu).equals("https://shop.example/"+mostCurrent._starter._language+"/my-account")) { 
// add a settings entry to the account page
if ((mostCurrent._starter._language).equals("en")) { 
// The .sbtn check keeps repeated page-finished events from adding the settings link twice.
_webview.ExecuteJavascript("if($('.sbtn').length == 0){var test = '<a class=\"col-lg-4 col-md-6 col-sm-6 col-xs-12 sbtn\" id=\"settings\" onclick=\"JS.CallSub(`settings_Click`,true)\"><span class=\"link-item\"><i class=\"material-icons setting\">settings</i>Settings</span></a>';$('.links').first().append($(test));}");
 }else {
_webview.ExecuteJavascript("if($('.sbtn').length == 0){var test = '<a class=\"col-lg-4 col-md-6 col-sm-6 col-xs-12 sbtn\" id=\"settings\" onclick=\"JS.CallSub(`settings_Click`,true)\"><span class=\"link-item\"><i class=\"material-icons setting\">settings</i>\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a</span></a>';$('.links').first().append($(test));}");
 };
 }else if(_wu.contains(".html")) { 
// On product pages the site's share handler is replaced by proshare_Click, and the image list is
// sent to pimages_list, which also starts downloading the first image.
_webview.ExecuteJavascript("$('.share_text').unbind('click');$('.share_text').click(function(){JS.CallSub(`proshare_Click`,true)});");
_webview.ExecuteJavascript("var list = '';$('.images-container .product-images li img').each(function(i,e){ list = list + '|' + $(e).data('image-large-src'); });JS.CallSub('pimages_list',true, list);");
 };
// Reached when a page finishes before progress reached 100 on the splash; it shows the same main
// screen as the progress handler.
if (!mostCurrent._label_footer.getVisible()) { 
mostCurrent._webviewcont.SetVisibleAnimated((int) (1000),true);
mostCurrent._label_slogan.SetVisibleAnimated((int) (100),false);
mostCurrent._pnllangswitch.SetVisibleAnimated((int) (100),false);
mostCurrent._imageview_logo.SetVisibleAnimated((int) (100),false);
mostCurrent._label_footer.SetVisibleAnimated((int) (200),true);
mostCurrent._label_footer2.SetVisibleAnimated((int) (200),true);
mostCurrent._button_home.SetVisibleAnimated((int) (600),true);
mostCurrent._label_home.SetVisibleAnimated((int) (600),true);
mostCurrent._button_categories.SetVisibleAnimated((int) (1000),true);
mostCurrent._label_categories.SetVisibleAnimated((int) (1000),true);
mostCurrent._button_wishlist.SetVisibleAnimated((int) (1200),true);
mostCurrent._label_deals.SetVisibleAnimated((int) (1200),true);
mostCurrent._button_account.SetVisibleAnimated((int) (1600),true);
mostCurrent._label_account.SetVisibleAnimated((int) (1600),true);
mostCurrent._button_cart.SetVisibleAnimated((int) (2000),true);
mostCurrent._label_cart.SetVisibleAnimated((int) (2000),true);
mostCurrent._label_home.setText(BA.ObjectToCharSequence(_shared._translate("Home")));
mostCurrent._label_categories.setText(BA.ObjectToCharSequence(_shared._translate("Categories")));
mostCurrent._label_deals.setText(BA.ObjectToCharSequence(_shared._translate("Deals")));
mostCurrent._label_account.setText(BA.ObjectToCharSequence(_shared._translate("Account")));
mostCurrent._label_cart.setText(BA.ObjectToCharSequence(_shared._translate("Cart")));
 };
_javascript();
return "";
}
/**
 * Pushes the URL onto _pagehistory unless the load came from the back key, then clears both
 * one-shot flags. Once the main screen is visible, it shows the touch-blocking cover and the
 * loader. It then shows the payment logo matching the payment system id in the query, and updates
 * the nav highlight.
 */
public static String  _webviewclient_pagestarted(String _url,Object _favicon) throws Exception{
if (Common.Not(_isgoingback)) { 
_pagehistory.Add((Object)(_url));
 };
_isgoingback = false;
_newwvopening = false;
if (mostCurrent._webviewcont.getVisible()) { 
// block touches while the page loads
mostCurrent._label_transparent.setVisible(true);
mostCurrent._b4xloading._show();
 };
Common.LogImpl("4720906",_url,Colors.Green);
// show the matching payment app logo on the payment pages
if (_url.contains("&id_universalpay_system=2")) { 
mostCurrent._imageview_bankmuscatlogo.SetVisibleAnimated((int) (500),true);
 }else if(_url.contains("&id_universalpay_system=1")) { 
mostCurrent._imageview_thawanilogo.SetVisibleAnimated((int) (500),true);
 }else {
if (mostCurrent._imageview_bankmuscatlogo.getVisible()) { 
mostCurrent._imageview_bankmuscatlogo.SetVisibleAnimated((int) (200),false);};
if (mostCurrent._imageview_thawanilogo.getVisible()) { 
mostCurrent._imageview_thawanilogo.SetVisibleAnimated((int) (200),false);};
 };
_checkbuttonstatus();
return "";
}
/**
 * Stops the failing load and hides the loaders. Any page other than the home page for the current
 * language is replaced by a load of that home page and a toast. A failing home page gets an inline
 * message instead, which keeps it from reloading the same failing page again.
 */
public static String  _webviewclient_receivederror(int _errorcode,String _description,String _failingurl) throws Exception{
WebViewWrapper _wv = null;
_wv = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(mostCurrent._webviewstack.Get(mostCurrent._webviewstack.getSize()-1)));
_wv.StopLoading();
_timer_loading.setEnabled(false);
mostCurrent._b4xloading._hide();
mostCurrent._label_transparent.setVisible(false);
if ((_failingurl).equals("https://shop.example/"+mostCurrent._starter._language+"/") == false) { 
_wv.LoadUrl("https://shop.example/"+mostCurrent._starter._language+"/");
Common.ToastMessageShow(BA.ObjectToCharSequence(_shared._translate("Please check your internet connection!")),false);
 }else {
_wv.LoadHtml("<br> "+_shared._translate("Please check your internet connection!"));
 };
return "";
}
// called through JavaObject to pass the chosen file back to the webview
public static void SendResult(Uri fileUri, ValueCallback<Uri[]> callback) {
// A chosen file is passed as a one-element URI array; null tells the WebView that no file was
// chosen.
if (fileUri != null) {
callback.onReceiveValue(new Uri[]{fileUri});
}else {
callback.onReceiveValue(null);
}
}
/**
 * Empty: the cc_result and inputlist_result events are taken by the WaitFor calls in the resumable
 * subs, which receive the values through resume.
 */
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
public static void  _inputlist_result(int _index) throws Exception{
}
}
