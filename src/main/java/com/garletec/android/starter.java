/*
 * Runs as the app's starter service. It builds the process-wide BA context once, raises the create
 * and start events, and holds process globals shared with other modules: the config and
 * translation maps and the language and night-mode flags. On create it either loads config.map
 * from internal storage or builds and saves a default one, then reads translation.lang from assets
 * and starts fetching categories.json. Downloads run as resumable state machines. Each call to
 * resume advances a state number, returns while an httpjob is awaited through WaitFor, and is
 * called again with the finished job in result[0]. The language and night-mode switches save
 * config.map and then start the main activity.
 */
package com.garletec.android;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

/**
 * The Android service that hosts the process-level BA. Static fields carry the shared state, so it
 * lives for the whole process rather than for one service instance.
 */
public class starter extends Service{

	/**
	 * Receiver that turns any broadcast into a start request for this service, with the original
	 * intent carried along as the b4a_internal_intent extra.
	 */
	public static class starter_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			// A null broadcast intent still starts the service, just without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Set on every onCreate. The static subs use it to reach module objects such as main and
     * firebasemessaging.
     */
    static starter mostCurrent;
	/**
	 * Created once per process in onCreate and reused on later creations. Every event raise and
	 * resumable sub in this class runs against it, so onCreate must run before any static sub
	 * here.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Passed as the target module when each httpjob here is initialized.
     */
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs process-global
        // initialisation and registers subs; later creations skip this block.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.garletec.android", "com.garletec.android.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Process globals are initialised through the main module's static
                // initializeProcessGlobals, found by reflection. Any failure, including a missing
                // class or method, is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Loads this class's subs by name into processBA; raiseEvent and the htSubs lookup in
            // handleStart depend on this.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A fresh helper is made for each service instance, and processBA.service is repointed at
        // the newest instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garletec.android.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Runs _service_create, which loads config and translations; the hook and the layout
        // waiters run only after it.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback is routed through onStartCommand with zero flags and a zero
		// start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper accepts the runnable, handleStart is left to it and the empty statement
    	// skips the branch below.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// Layouts are not ready yet; run the create and start events once they are.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to restart the service after the process is killed
		// unless new start intents are pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Raises the empty _service_taskremoved handler when the app's task is removed.
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// service_start is raised only if a sub with that name was registered. A sub that declares
    	// a parameter gets the start intent wrapped by the helper; otherwise it is called with no
    	// arguments. _service_start here takes one parameter, so the wrapped branch is used.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        // The destroy event is not raised and processBA is kept, so a later onCreate reuses it.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public categories _categories = null;
public settings _settings = null;
public more_settings _more_settings = null;
public firebasemessaging _firebasemessaging = null;
public uri _uri = null;
/**
 * Current UI language, either ar or en. It is set in _service_create and flipped by
 * _switch_language.
 */
public static String _language = "";
public static anywheresoftware.b4a.objects.StringUtils _stringutils = null;
/**
 * Persisted settings with the keys lang, night_mode and cacheVersion, kept in config.map in
 * internal storage.
 */
public static anywheresoftware.b4a.objects.collections.Map _config = null;
/**
 * Translation table read from translation.lang in assets on create.
 */
public static anywheresoftware.b4a.objects.collections.Map _translation = null;
public static String[] _zoom_array = null;
/**
 * Mirrors the night_mode key of _config and is toggled by _switch_night_mode.
 */
public static boolean _night_mode = false;
public static shared_class _shared = null;
public httputils2service _httputils2service = null;
public static com.garletec.android.fileprovider _provider = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Starts the resumable sub and returns at its first wait, giving the caller nothing to wait on.
 * The map must carry url, image (an ImageView) and imgName.
 */
public static void  _downlaod_image(anywheresoftware.b4a.objects.collections.Map _parameters) throws Exception{
ResumableSub_downlaod_image rsub = new ResumableSub_downlaod_image(null,_parameters);
rsub.resume(processBA, null);
}
/**
 * State 0 starts the download and suspends, and 11 resumes with the finished job. State 1 branches
 * on success, 6 shows and caches the bitmap under catch state 8, 10 releases the job, and -1 ends.
 */
public static class ResumableSub_downlaod_image extends BA.ResumableSub {
public ResumableSub_downlaod_image(com.garletec.android.starter parent,anywheresoftware.b4a.objects.collections.Map _parameters) {
this.parent = parent;
this._parameters = _parameters;
}
com.garletec.android.starter parent;
anywheresoftware.b4a.objects.collections.Map _parameters;
com.garletec.android.httpjob _j = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state: break loops on to the next state, and return either suspends or
    // ends. An exception goes to catchState when that is non-zero; otherwise it is rethrown to the
    // caller of resume.
    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new com.garletec.android.httpjob();
// The job gets an empty name and is tied to this module through starter.getObject().
_j._initialize(processBA,"",starter.getObject());
_j._download(BA.ObjectToString(_parameters.Get((Object)("url"))));
// WaitFor registers this sub for the job's jobdone event, and the return suspends it. The next
// resume arrives with the job in result[0] and lands on state 11.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 1;
_j = (com.garletec.android.httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 10;
// A failed download skips to state 10, so the image view is left untouched and only the job is
// released.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//try
this.state = 9;
// With catchState 8, any exception in the bitmap, view or file steps jumps to the logging state
// instead of escaping resume.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = _j._getbitmap();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The image map value is cast to an ImageView and wrapped. The bitmap is shown through the shared
// helper with contain scaling before the same bitmap is cached.
_shared._setimageview((anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_parameters.Get((Object)("image")))),_bmp,"contain");
// Opens the file imgName in the internal cache directory with append off, replacing any earlier
// copy.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.ObjectToString(_parameters.Get((Object)("imgName"))),anywheresoftware.b4a.keywords.Common.False);
// Saved as PNG; the quality value 100 has no effect because PNG is lossless.
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
// The error is logged and swallowed, and the flow still reaches state 10 and releases the job.
anywheresoftware.b4a.keywords.Common.LogImpl("44325391","error settign the category image",0);
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
;
 if (true) break;

case 10:
this.state = -1;
;
_j._release();
 if (true) break;
            }
}
catch (Exception e) {
if (this.catchState == 0) throw e;
else {
// Recording the exception lets a handler state read it later through LastException.
this.state = this.catchState;
processBA.setLastException(e);}
}
        }
    }
}
/**
 * Starts the categories download and returns at its first wait; nothing is returned to wait on.
 */
public static void  _download_categories_status() throws Exception{
ResumableSub_Download_Categories_Status rsub = new ResumableSub_Download_Categories_Status(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Download_Categories_Status extends BA.ResumableSub {
public ResumableSub_Download_Categories_Status(com.garletec.android.starter parent) {
this.parent = parent;
}
com.garletec.android.starter parent;
com.garletec.android.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new com.garletec.android.httpjob();
_j._initialize(processBA,"download",starter.getObject());
_j._download("https://files.example/API/categories.json");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (com.garletec.android.httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
// Only a successful response overwrites categories.json; on failure the previous file is kept.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Writes the response body as text to categories.json in internal storage, replacing any earlier
// content.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"categories.json",_j._getstring());
 if (true) break;

case 4:
this.state = -1;
;
// Both branches reach this state, so the job is released whether or not it succeeded.
_j._release();
 if (true) break;
            }
        }
    }
}
/**
 * Unlike the two subs above, this returns a wrapper a caller can Wait For. The result is True when
 * the image is in the cache after the call, and False when a needed download failed.
 */
public static Common.ResumableSubWrapper  _downloadimage(String _link) throws Exception{
ResumableSub_DownloadImage rsub = new ResumableSub_DownloadImage(null,_link);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State 1 picks either the cache path (state 3 onward) or the download path (state 23 onward). In
 * the cache path a load failure is caught into state 8, which downloads just as the download path
 * does. States 11 to 17 and 26 to 32 save the bitmap the same way.
 */
public static class ResumableSub_DownloadImage extends BA.ResumableSub {
public ResumableSub_DownloadImage(com.garletec.android.starter parent,String _link) {
this.parent = parent;
this._link = _link;
}
com.garletec.android.starter parent;
String _link;
String _imgname = "";
com.garletec.android.httpjob _j = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _cachedbitmap = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
// The cache file name is the second-to-last path segment of the link.
_imgname = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_link)[anywheresoftware.b4a.keywords.Common.Regex.Split("/",_link).length-2];
_j = new com.garletec.android.httpjob();
_cachedbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_j._initialize(processBA,_link,starter.getObject());
if (true) break;

case 1:
//if
this.state = 36;
// A cache hit needs the file to exist and be non-empty; a zero-byte file counts as missing and is
// downloaded again.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_imgname) && anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_imgname)>0) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//try
this.state = 21;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 21;
this.catchState = 8;
// A successful load returns True at once; the loaded bitmap itself is not returned.
_cachedbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_imgname);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 8:
// The cached file could not be loaded, so download it again.
this.state = 9;
// catchState goes back to 0, so an exception during this re-download or save propagates out of
// resume.
this.catchState = 0;
_j._download(_link);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 37;
return;
case 37:
this.state = 9;
_j = (com.garletec.android.httpjob) result[0];
;
if (true) break;

case 9:
//if
this.state = 20;
if (_j._success) { 
this.state = 11;
}else {
this.state = 19;
}if (true) break;

case 11:
this.state = 12;
_bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// The downloaded bitmap is rewrapped as a B4X bitmap before it is written out.
_bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_j._getbitmap().getObject()));
_os = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_os = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_imgname,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
//if
this.state = 17;
// The extension test ignores case. photo.PNG is saved as PNG; any other ending, including no
// extension, is saved as JPEG at quality 100.
if (_link.toLowerCase().endsWith(".png")) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
_bmp.WriteToStream((java.io.OutputStream)(_os.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
 if (true) break;

case 16:
this.state = 17;
_bmp.WriteToStream((java.io.OutputStream)(_os.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
 if (true) break;

case 17:
this.state = 20;
_os.Close();
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 19:
this.state = 20;
_j._release();
// Logs the text of the last recorded exception after releasing the job, then returns False.
anywheresoftware.b4a.keywords.Common.LogImpl("44587543",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 20:
this.state = 21;
;
 if (true) break;

case 21:
this.state = 36;
this.catchState = 0;
;
 if (true) break;

case 23:
this.state = 24;
// With no usable cache file, the image is downloaded straight away; the states that follow mirror
// states 9 to 19.
_j._download(_link);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 38;
return;
case 38:
this.state = 24;
_j = (com.garletec.android.httpjob) result[0];
;
if (true) break;

case 24:
//if
this.state = 35;
if (_j._success) { 
this.state = 26;
}else {
this.state = 34;
}if (true) break;

case 26:
this.state = 27;
_bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_j._getbitmap().getObject()));
_os = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_os = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_imgname,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 27:
//if
this.state = 32;
if (_link.toLowerCase().endsWith(".png")) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
_bmp.WriteToStream((java.io.OutputStream)(_os.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
 if (true) break;

case 31:
this.state = 32;
_bmp.WriteToStream((java.io.OutputStream)(_os.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
 if (true) break;

case 32:
this.state = 35;
_os.Close();
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 34:
this.state = 35;
_j._release();
anywheresoftware.b4a.keywords.Common.LogImpl("44587561",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = -1;
;
 if (true) break;
            }
}
catch (Exception e) {
if (this.catchState == 0) throw e;
else {
this.state = this.catchState;
processBA.setLastException(e);}
}
        }
    }
}
/**
 * Returns the text of Locale.getDefault(), for example ar_EG or en_US, through a static JavaObject
 * call with no arguments.
 */
public static String  _get_language() throws Exception{
JavaObject _locale = null;
_locale = new JavaObject();
_locale.InitializeStatic("java.util.Locale");
if (true) return BA.ObjectToString(_locale.RunMethod("getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return "";
}
/**
 * Always returns True for any application error.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Left empty; each job above is awaited through WaitFor inside its own resumable sub.
 */
public static void  _jobdone(com.garletec.android.httpjob _job) throws Exception{
}
/**
 * Resets every process global to a new or empty value. _service_create later initialises the maps
 * and helpers that need processBA.
 */
public static String  _process_globals() throws Exception{
_language = "";
_config = new anywheresoftware.b4a.objects.collections.Map();
_translation = new anywheresoftware.b4a.objects.collections.Map();
// A zero-length array, so the fill that follows sets nothing.
_zoom_array = new String[(int) (0)];
java.util.Arrays.fill(_zoom_array,"");
_night_mode = false;
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_shared = new shared_class();
_provider = new com.garletec.android.fileprovider();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Helpers and maps are initialised first because the config branch below writes into _config.
 */
public static String  _service_create() throws Exception{
_shared._initialize(processBA);
_config.Initialize();
_translation.Initialize();
_provider._initialize(processBA);
// An existing config.map replaces the empty map wholesale. Missing keys fall back to en and False.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"config.map")) { 
_config = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"config.map");
_language = BA.ObjectToString(_config.GetDefault((Object)("lang"),(Object)("en")));
_night_mode = BA.ObjectToBoolean(_config.GetDefault((Object)("night_mode"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 }else {
// Without saved config, the device locale picks the language: any locale text containing ar, such
// as ar_EG, gives ar, and everything else gives en. The defaults, with cacheVersion 1, are saved
// at once, so the next start takes the branch above.
if (_get_language().contains("ar")) { 
_language = "ar";
 }else {
_language = "en";
 };
_config.Put((Object)("lang"),(Object)(_language));
_config.Put((Object)("night_mode"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_config.Put((Object)("cacheVersion"),(Object)(1));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"config.map",_config);
 };
// Topic subscription is queued to run later in the firebasemessaging module rather than called
// directly.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
_translation = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"translation.lang");
// The categories download starts last and carries on after this sub returns.
_download_categories_status();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Toggles between ar and en; any value other than ar, the empty string included, becomes ar. The
 * new language is saved before the optional exit, and the main activity is started afterwards.
 */
public static String  _switch_language(boolean _refresh) throws Exception{
if ((_language).equals("ar")) { 
_language = "en";
 }else {
_language = "ar";
 };
_config.Put((Object)("lang"),(Object)(_language));
// SubscribeToTopics is queued again after the language changes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"config.map",_config);
// With _refresh true the app is exited before main is started; with false, main is just started.
if (_refresh) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();};
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
/**
 * Flips night mode and saves it to config.map, then calls ExitApplication and starts the main
 * activity.
 */
public static String  _switch_night_mode() throws Exception{
_night_mode = anywheresoftware.b4a.keywords.Common.Not(_night_mode);
_config.Put((Object)("night_mode"),(Object)(_night_mode));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"config.map",_config);
anywheresoftware.b4a.keywords.Common.ExitApplication();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
}
