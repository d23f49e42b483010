/*
 * Hosts a category browser screen: onCreate installs a layout and polls until it has a width, and
 * afterFirstLayout then creates activityBA, runs the globals and raises activity_create and
 * activity_resume. Lifecycle, menu, key and permission callbacks become named events raised
 * through the static processBA, and the static mostCurrent field points at the instance those
 * events reach. _activity_create reads categories.json and fills the left list with the top-level
 * categories. A click on one of those rows fills the custom list with two sub-categories per row,
 * each row built by _createlistitem. Clicking a sub-category asks main to navigate when its status
 * is "1", and shows a toast otherwise.
 */
package com.garletec.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so addMenuItem can collect menu entries before the options menu exists.
 * Most state is static so the polling runnable and the posted resume message can reach the current
 * instance without holding it.
 */
public class categories extends Activity implements B4AActivity{
	/**
	 * Instance that events are routed to. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. afterFirstLayout, onPause and ResumeMessage compare against
	 * it so that a replaced instance does nothing.
	 */
	public static categories mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width. It is reset in every onCreate so that each
	 * new instance polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; that event receives
	 * this value, and it also gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance paused without finishing. A later onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and leaves the paused
     * flag unchanged.
     */
    public static boolean dontPause;

            /**
             * Cached result of looking up the activity_keypress handler; it stays null until the
             * first key down. onKeyUpSubExist caches the activity_keyup lookup the same way.
             */
            private Boolean onKeySubExist = null;
            private Boolean onKeyUpSubExist = null;
            
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its handler table and
        // sets the device scale. Later instances reuse processBA and instead close a leftover
        // previous instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.garletec.android", "com.garletec.android.categories");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (categories).");
                p.finish();
            }
        }
        // The paused flag stays set until afterFirstLayout or a ResumeMessage clears it, so the
        // screen is not marked running before activityBA exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // FEATURE_NO_TITLE has to be requested before setContentView below; Android throws if a
        // feature is requested after content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the reference to the earlier activity context until afterFirstLayout publishes the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted after 5 ms only when startFromActivity returns true; otherwise wl has been
        // handed to that call and is not posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the current layout has a non-zero width. It then copies the measured
     * size into the layout params and runs afterFirstLayout once. It stops without doing anything
     * if layout already finished or no instance is current.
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
            // Pins the root to the height and width it got on its first layout pass.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // The flag is set before the call, so a run that is still queued returns at once
            // instead of creating the context twice.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Runs once per instance after layout. It builds activityBA on the sized layout, publishes it
     * weakly through sharedProcessBA and creates _activity. It then runs the process globals and
     * the instance globals and raises activity_create with isFirst; if the instance is still
     * current it also raises activity_resume. The order matters because _activity_create reads
     * fields that the globals step creates.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garletec.android", "com.garletec.android.categories");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference(activityBA);
        // Restarts the static view id counter before this instance's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised the first time only, followed by a CREATE event
        // that carries both contexts, and _activity is reinitialized for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garletec.android.categories", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (categories) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change while activity_create runs; checking it again stops a replaced
		// instance from unpausing and raising resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (categories) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt from items the events may have added. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button by reflection, and only when an
            // activity_actionbarhomeclick handler exists. Any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true has built the menu itself, and the collected items are skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each item gets its title, its icon if one is set, and show-if-room on API 11 and later
		// when addToBar is set. It also gets a listener whose event name is lower-cased with
		// BA.cul.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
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
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This fixed item id raises activity_actionbarhomeclick and consumes the click. Every other id
    // goes to the default handler.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored, and true is returned so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, passing the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Static accessor that returns this activity's class rather than an instance.
     */
    public static Class<?> getObject() {
        return categories.class;
    }
	/**
	 * Each menu item has its own listener holding the lower-cased event name. A click raises
	 * <name>_click with the item title as the first argument and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	} 
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The hook sees the key first. Otherwise, when activity_keypress exists, Back on API 18
        // and later is consumed at once and handled in a posted runnable. Other keys are handled
        // inline and fall back to the default handling when the result is false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
     * runDirectly raises activity_keypress and treats a null or true result as handled. A false
     * result for Back finishes the activity, so Back closes the screen unless the handler consumes
     * it. For other keys, false is returned so onKeyDown calls the superclass.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int kc) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
			if (res == null || res == true) {
                return true;
            }
            else if (kc == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
        }
        
    }
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result from activity_keyup consumes the key,
			// and anything else goes to the superclass.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent, and it is stored before the
		// hook runs.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early if layout never finished, which leaves _activity null, or if this is not
        // the current instance. Only a fully created, current instance therefore raises
        // activity_pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (categories) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (categories) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// previousOne is cleared no matter which instance it refers to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	/**
	 * Posted by onResume once activityBA exists. It holds the activity weakly, and when it runs it
	 * acts only if that activity is still current: it clears the paused flag and raises
	 * activity_resume. On first creation activityBA is still null, so afterFirstLayout raises the
	 * resume instead.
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
            BA.LogInfo("** Activity (categories) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the full result first; the hook then gets only the two codes, not the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event with no arguments. afterFirstLayout calls this after
		// initializeProcessGlobals and before activity_create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Permissions and grantResults are read at the same index. Two permissions therefore raise
        // two events, in array order, through the different-thread path.
        for (int i = 0;i < permissions.length;i++) {
            // A granted result is reported as true, so each permission raises its own event
            // with a granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * Instance fields that the static handlers below reach through mostCurrent; _globals gives most of
 * them fresh objects for each instance.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.collections.Map _map_main = null;
public anywheresoftware.b4a.objects.collections.Map _map_helper1 = null;
public anywheresoftware.b4a.objects.collections.Map _map_helper2 = null;
public anywheresoftware.b4a.objects.collections.List _menuitems = null;
/**
 * Provides _translate for the footer labels and toasts; it is initialized at the start of
 * _activity_create.
 */
public com.garletec.android.shared_class _shared = null;
/**
 * Maps each sub-category URL to its Enabled value, with "1" when the value is absent.
 * _listview_categories_itemclick fills it and the image click handlers read it.
 */
public anywheresoftware.b4a.objects.collections.Map _map_categoriesstatus = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview_categories = null;
public b4a.example3.customlistview _customlistview_subcategories = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_leftitem = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_rightitem = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_leftitem = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_rightitem = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_home = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_categories = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_wishlist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_account = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_cart = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_footer = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_home = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_categories = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_wishlist = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_account = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_cart = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_header = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_logo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_gray_logo = null;
/**
 * Reset to 0 by _globals and by each Timer_exit tick.
 */
public static int _backbuttoncounter = 0;
/**
 * Process-wide timer. It is created in _process_globals and given a 2000 ms interval and the
 * Timer_exit event prefix in _activity_create.
 */
public static anywheresoftware.b4a.objects.Timer _timer_exit = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_commingsoon_left = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_commingsoon_right = null;
public com.garletec.android.main _main = null;
public com.garletec.android.starter _starter = null;
public com.garletec.android.settings _settings = null;
public com.garletec.android.more_settings _more_settings = null;
public com.garletec.android.firebasemessaging _firebasemessaging = null;
public com.garletec.android.uri _uri = null;
public com.garletec.android.httputils2service _httputils2service = null;
/**
 * Finds main by appending ".main" to the package name and calls its initializeProcessGlobals by
 * reflection. Any failure is rethrown unchecked, which stops afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Loads Layout_categories, sets both logos from asset bitmaps chosen by the starter language and
 * styles the single-line rows. It then parses categories.json and adds one row per top-level
 * category, carrying that category's index as the row value. Example: with language "en" and three
 * categories, rows 0, 1 and 2 show each entry's name field and carry values 0, 1 and 2.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
int _i = 0;
// Initialized first because the footer translations later in this sub depend on it.
mostCurrent._shared._initialize(processBA);
mostCurrent._activity.LoadLayout("Layout_categories",mostCurrent.activityBA);
_jo = new anywheresoftware.b4j.object.JavaObject();
// The JavaObject wrapper gives direct access to ImageView setImageBitmap and setScaleType on the
// grey logo.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, (android.view.View)(mostCurrent._imageview_gray_logo.getObject()));
// The asset name is built from the language; "en" gives CatLogo_en_grey.png here and
// CatLogo_en.png for the main logo below.
_jo.RunMethod("setImageBitmap",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"CatLogo_"+mostCurrent._starter._language +"_grey.png").getObject())});
_jo.RunMethod("setScaleType",new Object[]{(Object)("CENTER_INSIDE")});
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, (android.view.View)(mostCurrent._imageview_logo.getObject()));
_jo.RunMethod("setImageBitmap",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"CatLogo_"+mostCurrent._starter._language +".png").getObject())});
_jo.RunMethod("setScaleType",new Object[]{(Object)("CENTER_INSIDE")});
mostCurrent._imageview_logo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The event prefix Timer_exit routes its ticks to _timer_exit_tick.
_timer_exit.Initialize(processBA,"Timer_exit",(long) (2000));
mostCurrent._map_categoriesstatus.Initialize();
mostCurrent._listview_categories.getSingleLineLayout().Label.setTextSize((float) (11));
mostCurrent._listview_categories.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listview_categories.getSingleLineLayout().Label.setLeft((int) (0));
mostCurrent._listview_categories.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._listview_categories.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (28),(int) (28),(int) (28)));
// a downloaded copy of the categories takes precedence over the bundled one
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"categories.json")) { 
mostCurrent._json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"categories.json"));
 }else {
mostCurrent._json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"categories.json"));
 };
// The document root must be an object holding a categories array; NextObject returns that root as
// a map.
mostCurrent._map_main = mostCurrent._json.NextObject();
mostCurrent._menuitems.setObject((java.util.List)(mostCurrent._map_main.Get((Object)("categories"))));
{
final int step26 = 1;
// The inclusive bound of size - 1 visits each index once; an empty list gives a limit of -1 and
// adds no rows.
final int limit26 = (int) (mostCurrent._menuitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
mostCurrent._map_helper1.setObject((java.util.Map)(mostCurrent._menuitems.Get(_i)));
// Any language other than "en" shows the arabic_name field instead of name.
if ((mostCurrent._starter._language).equals("en")) { 
mostCurrent._listview_categories.AddSingleLine2(BA.ObjectToCharSequence(mostCurrent._map_helper1.Get((Object)("name"))),(Object)(_i));
 }else {
mostCurrent._listview_categories.AddSingleLine2(BA.ObjectToCharSequence(mostCurrent._map_helper1.Get((Object)("arabic_name"))),(Object)(_i));
 };
 }
};
mostCurrent._label_home.setText(BA.ObjectToCharSequence(mostCurrent._shared._translate("Home")));
mostCurrent._label_categories.setText(BA.ObjectToCharSequence(mostCurrent._shared._translate("Categories")));
mostCurrent._label_wishlist.setText(BA.ObjectToCharSequence(mostCurrent._shared._translate("Deals")));
mostCurrent._label_account.setText(BA.ObjectToCharSequence(mostCurrent._shared._translate("Account")));
mostCurrent._label_cart.setText(BA.ObjectToCharSequence(mostCurrent._shared._translate("Cart")));
_highlightlastpresseditem();
// CallSubDelayed queues Download_Categories_Status on the starter rather than running it inside
// this sub.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._starter.getObject()),"Download_Categories_Status");
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Each footer handler hands off to the matching sub in main through CallSubDelayed; the sub names
 * are passed exactly as main spells them.
 */
public static String  _button_account_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"Button_account_Click");
return "";
}
public static String  _button_cart_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"Button_cart_Click");
return "";
}
public static String  _button_home_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"Button_Home_Click");
return "";
}
public static String  _button_wishlist_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"Button_wishList_click");
return "";
}
/**
 * Calls finishAffinity on the context through JavaObject, which finishes this activity and the
 * activities below it in the same task.
 */
public static String  _closeactivities() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("finishAffinity",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Builds one row panel for two sub-categories. The panel is as wide as the list and width/2 +
 * width/6 tall; for example, a width of 600 gives 300 + 100 = 400. After layout_list_item is
 * loaded, the label and image view fields refer to this row's views, which is why they are set
 * before the panel is returned.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(String _leftitem,String _rigtitem,String _leftimgurl,String _rightimgurl,String _enabledleft,String _enabledright,String _localleftimg,String _localrightimg) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.SetLayout((int) (0),(int) (0),mostCurrent._customlistview_subcategories._asview().getWidth(),(int) (mostCurrent._customlistview_subcategories._asview().getWidth()/(double)2+mostCurrent._customlistview_subcategories._asview().getWidth()/(double)6));
_pnl.LoadLayout("layout_list_item",mostCurrent.activityBA);
mostCurrent._label_rightitem.setText(BA.ObjectToCharSequence(_rigtitem));
mostCurrent._label_leftitem.setText(BA.ObjectToCharSequence(_leftitem));
// the tags hold the category paths used when an item is clicked
mostCurrent._imageview_rightitem.setTag((Object)(_rightimgurl));
mostCurrent._imageview_leftitem.setTag((Object)(_leftimgurl));
// use the cached image if present, otherwise let the starter service download it
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_localleftimg)) { 
mostCurrent._starter._shared._setimageview(mostCurrent._imageview_leftitem,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_localleftimg),"contain");
 }else {
// The starter receives a map with the address, the cache name imgName and the target ImageView, so
// the downloaded image can be placed into this row's view.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._starter.getObject()),"downlaod_image",(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("url"),(Object)("https://shop.example/API/categories/"+_localleftimg),(Object)("imgName"),(Object)(_localleftimg),(Object)("image"),(Object)(mostCurrent._imageview_leftitem.getObject())})));
 };
// An Enabled value of "0" fades in the left coming-soon overlay over 1000 ms. Any other value
// leaves the overlay as the layout set it.
if ((_enabledleft).equals("0")) { 
mostCurrent._imageview_commingsoon_left.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
 };
// The text "NULL" hides the right image and label and skips that side's image loading and overlay.
if ((_rigtitem).equals("NULL")) { 
mostCurrent._imageview_rightitem.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label_rightitem.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_localrightimg)) { 
mostCurrent._starter._shared._setimageview(mostCurrent._imageview_rightitem,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_localrightimg),"contain");
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._starter.getObject()),"downlaod_image",(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("url"),(Object)("https://shop.example/API/categories/"+_localrightimg),(Object)("imgName"),(Object)(_localrightimg),(Object)("image"),(Object)(mostCurrent._imageview_rightitem.getObject())})));
 };
if ((_enabledright).equals("0")) { 
mostCurrent._imageview_commingsoon_right.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return _pnl;
}
/**
 * Gives the instance fields new wrapper objects and resets _backbuttoncounter. It runs for each
 * new instance before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._map_main = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._map_helper1 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._map_helper2 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._menuitems = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._shared = new com.garletec.android.shared_class();
mostCurrent._label_leftitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_rightitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button_home = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button_categories = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button_wishlist = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button_account = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button_cart = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label_footer = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_home = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_categories = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_wishlist = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_account = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_cart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_header = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview_leftitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview_rightitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview_commingsoon_right = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview_commingsoon_left = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview_gray_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._listview_categories = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._map_categoriesstatus = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._customlistview_subcategories = new b4a.example3.customlistview();
_backbuttoncounter = 0;
return "";
}
/**
 * Reaches the native ListView through JavaObject. The selector drawable is white with a corner
 * radius of 0.
 */
public static String  _highlightlastpresseditem() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, (android.widget.ListView)(mostCurrent._listview_categories.getObject()));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0));
// single choice mode with a white selector keeps the pressed category marked
_jo.RunMethod("setChoiceMode",new Object[]{(Object)(android.widget.AbsListView.CHOICE_MODE_SINGLE)});
_jo.RunMethod("setSelector",new Object[]{(Object)(_cd.getObject())});
return "";
}
/**
 * Finds the clicked row through Sender, hides and then fades in the left image over 100 ms, and
 * looks up that image's tag in _map_categoriesstatus. A status of "1" adds "category" to main's
 * page history and asks main to navigate to a page built from the language and the tag. Any other
 * status shows a translated toast.
 */
public static String  _imageview_leftitem_click() throws Exception{
int _index = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _parent = null;
String _pagevalue = "";
// the row panel of the clicked view; view 0 is the left image
_index = mostCurrent._customlistview_subcategories._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_parent = mostCurrent._customlistview_subcategories._getpanel(_index);
_parent.GetView((int) (0)).setVisible(anywheresoftware.b4a.keywords.Common.False);
_parent.GetView((int) (0)).SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._map_categoriesstatus.Get(_parent.GetView((int) (0)).getTag())).equals((Object)("1"))) { 
_pagevalue = BA.ObjectToString(_parent.GetView((int) (0)).getTag());
// Two tags are replaced by fixed content paths. For example, with language "en" the tag
// Deals-products becomes the path en/content/12-deals.
if (_parent.GetView((int) (0)).getTag().equals((Object)("Deals-products"))) { 
_pagevalue = "content/12-deals";
 };
if (_parent.GetView((int) (0)).getTag().equals((Object)("New-products"))) { 
_pagevalue = "content/11-new-products";
 };
// Creates main's page history if it does not exist yet, before the entry is added.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._pagehistory.IsInitialized())) { 
mostCurrent._main._pagehistory.Initialize();};
mostCurrent._main._pagehistory.Add((Object)("category"));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),"navigate",(Object)("https://shop.example/"+mostCurrent._starter._language +"/"+_pagevalue));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._shared._translate("Sorry the category you choose is not available currently")),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Same flow as the left handler, but it uses view 1 of the row and also logs the looked-up status.
 */
public static String  _imageview_rightitem_click() throws Exception{
int _index = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _parent = null;
String _pagevalue = "";
// the row panel of the clicked view; view 1 is the right image
_index = mostCurrent._customlistview_subcategories._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_parent = mostCurrent._customlistview_subcategories._getpanel(_index);
_parent.GetView((int) (1)).setVisible(anywheresoftware.b4a.keywords.Common.False);
_parent.GetView((int) (1)).SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("45308421",BA.ObjectToString(mostCurrent._map_categoriesstatus.Get(_parent.GetView((int) (1)).getTag())),0);
if ((mostCurrent._map_categoriesstatus.Get(_parent.GetView((int) (1)).getTag())).equals((Object)("1"))) { 
_pagevalue = BA.ObjectToString(_parent.GetView((int) (1)).getTag());
if (_parent.GetView((int) (1)).getTag().equals((Object)("Deals-products"))) { 
_pagevalue = "content/12-deals";
 };
if (_parent.GetView((int) (1)).getTag().equals((Object)("New-products"))) { 
_pagevalue = "content/11-new-products";
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._pagehistory.IsInitialized())) { 
mostCurrent._main._pagehistory.Initialize();};
mostCurrent._main._pagehistory.Add((Object)("category"));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),"navigate",(Object)("https://shop.example/"+mostCurrent._starter._language +"/"+_pagevalue));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._shared._translate("Sorry the category you choose is not available currently")),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Label clicks reuse the button handlers, so the text and the icon of a footer item behave the
 * same.
 */
public static String  _label_account_click() throws Exception{
_button_account_click();
return "";
}
public static String  _label_cart_click() throws Exception{
_button_cart_click();
return "";
}
public static String  _label_home_click() throws Exception{
_button_home_click();
return "";
}
/**
 * The label click calls the image handler, and Sender is then the label rather than the image,
 * which is what _getitemfromview receives.
 */
public static String  _label_leftitem_click() throws Exception{
_imageview_leftitem_click();
return "";
}
public static String  _label_rightitem_click() throws Exception{
_imageview_rightitem_click();
return "";
}
public static String  _label_wishlist_click() throws Exception{
_button_wishlist_click();
return "";
}
/**
 * Clears the sub-category list, hides the grey placeholder logo and uses the row value to pick a
 * category, then reads its sub_categories. It adds one list row per pair of sub-categories, fills
 * a missing Img from URL and records each URL's Enabled status. Example: four sub-categories give
 * two rows, one for indexes 0 and 1 and one for 2 and 3.
 */
public static String  _listview_categories_itemclick(int _position,Object _value) throws Exception{
int _i = 0;
mostCurrent._customlistview_subcategories._clear();
if (mostCurrent._imageview_gray_logo.getVisible()) { 
mostCurrent._imageview_gray_logo.SetVisibleAnimated((int) (150),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._menuitems.setObject((java.util.List)(mostCurrent._map_main.Get((Object)("categories"))));
// _value is the category index that _activity_create stored with the row.
mostCurrent._map_helper1.setObject((java.util.Map)(mostCurrent._menuitems.Get((int) (BA.ObjectToNumber(_value)))));
mostCurrent._menuitems.setObject((java.util.List)(mostCurrent._map_helper1.Get((Object)("sub_categories"))));
// sub-categories are shown two per row
{
final int step9 = 2;
final int limit9 = (int) (mostCurrent._menuitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
mostCurrent._map_helper1.setObject((java.util.Map)(mostCurrent._menuitems.Get(_i)));
mostCurrent._map_helper2.setObject((java.util.Map)(mostCurrent._menuitems.Get((int) (_i+1))));
// An entry without Img uses its URL as the cache file name for its image.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._map_helper1.ContainsKey((Object)("Img")))) { 
mostCurrent._map_helper1.Put((Object)("Img"),mostCurrent._map_helper1.Get((Object)("URL")));
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._map_helper2.ContainsKey((Object)("Img")))) { 
mostCurrent._map_helper2.Put((Object)("Img"),mostCurrent._map_helper2.Get((Object)("URL")));
 };
// English uses Name and every other language uses ArabicName. URLs become the image tags, and Img
// becomes the cache file name.
if ((mostCurrent._starter._language).equals("en")) { 
mostCurrent._customlistview_subcategories._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createlistitem(BA.ObjectToString(mostCurrent._map_helper1.Get((Object)("Name"))),BA.ObjectToString(mostCurrent._map_helper2.Get((Object)("Name"))),BA.ObjectToString(mostCurrent._map_helper1.Get((Object)("URL"))),BA.ObjectToString(mostCurrent._map_helper2.Get((Object)("URL"))),BA.ObjectToString(mostCurrent._map_helper1.GetDefault((Object)("Enabled"),(Object)("1"))),BA.ObjectToString(mostCurrent._map_helper2.GetDefault((Object)("Enabled"),(Object)("1"))),BA.ObjectToString(mostCurrent._map_helper1.Get((Object)("Img"))),BA.ObjectToString(mostCurrent._map_helper2.Get((Object)("Img")))).getObject()),(Object)(""));
 }else {
mostCurrent._customlistview_subcategories._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createlistitem(BA.ObjectToString(mostCurrent._map_helper1.Get((Object)("ArabicName"))),BA.ObjectToString(mostCurrent._map_helper2.Get((Object)("ArabicName"))),BA.ObjectToString(mostCurrent._map_helper1.Get((Object)("URL"))),BA.ObjectToString(mostCurrent._map_helper2.Get((Object)("URL"))),BA.ObjectToString(mostCurrent._map_helper1.GetDefault((Object)("Enabled"),(Object)("1"))),BA.ObjectToString(mostCurrent._map_helper2.GetDefault((Object)("Enabled"),(Object)("1"))),BA.ObjectToString(mostCurrent._map_helper1.Get((Object)("Img"))),BA.ObjectToString(mostCurrent._map_helper2.Get((Object)("Img")))).getObject()),(Object)(""));
 };
// Status is keyed by URL, the same value stored as the image tag, so the click handlers can find
// it.
mostCurrent._map_categoriesstatus.Put(mostCurrent._map_helper1.Get((Object)("URL")),mostCurrent._map_helper1.GetDefault((Object)("Enabled"),(Object)("1")));
mostCurrent._map_categoriesstatus.Put(mostCurrent._map_helper2.Get((Object)("URL")),mostCurrent._map_helper2.GetDefault((Object)("Enabled"),(Object)("1")));
 }
};
// Scrolls the freshly filled list back to its first row.
mostCurrent._customlistview_subcategories._scrolltoitem((int) (0));
return "";
}
/**
 * Only creates the timer object; its interval and event prefix are set in _activity_create.
 */
public static String  _process_globals() throws Exception{
_timer_exit = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Disables the timer on its tick and clears the counter, so each start gives a single 2000 ms
 * window.
 */
public static String  _timer_exit_tick() throws Exception{
_timer_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_backbuttoncounter = (int) (0);
return "";
}
}
