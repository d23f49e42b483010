/*
 * An Android service that receives Firebase Cloud Messaging intents and turns each data message
 * into a notification. onCreate sets up the process BA once and raises service_create, whose
 * handler initializes the static _fm wrapper with event prefix "fm". Each start raises
 * service_start, whose handler passes the intent to _fm, which can then raise fm_messagearrived.
 * _subscribetotopics keeps the topic subscription in step with starter._language.
 */
package com.garletec.android;

import android.app.Service;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class firebasemessaging extends Service{
    static firebasemessaging mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so only the first creation in a process builds it and runs the
        // global setup. Later creations only reattach this service.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.garletec.android", "com.garletec.android.firebasemessaging");
            try {
                // A failure to find or run main.initializeProcessGlobals is rethrown unchecked, so
                // creation fails instead of going on without globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
        }
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (firebasemessaging) Create ***");
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	processBA.raiseEvent(null, "service_start", AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent));
		// START_NOT_STICKY: if the process is killed, the system does not recreate the service
		// until a new start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
    }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public Common __c = null;
public static FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public static String  _process_globals() throws Exception{
// _fm must exist before _service_create calls Initialize on it, so this has to run first.
_fm = new FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _service_create() throws Exception{
_fm.Initialize(processBA,"fm");
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
_fm.HandleIntent(_startingintent);
return "";
}
/** Subscribes to the app language's topic and drops the other language's. */
public static String  _subscribetotopics() throws Exception{
_fm.SubscribeToTopic(starter._language);
// Any language other than "ar" drops "ar". For example, "en" subscribes "en" and unsubscribes
// "ar", while "ar" subscribes "ar" and unsubscribes "en".
_fm.UnsubscribeFromTopic((starter._language).equals("ar") ? "en" : "ar");
return "";
}
/** Posts the message's title and body; tapping it opens main on the message's link (Notification_Tag). */
public static String  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
Map _data = _message.GetData();
// A missing title, body or link key defaults to an empty string.
String _title = BA.ObjectToString(_data.GetDefault((Object)("title"),(Object)("")));
String _body = BA.ObjectToString(_data.GetDefault((Object)("body"),(Object)("")));
nb6 _n = new nb6();
_n._initialize(processBA,"default",B4AApplication.getLabelName(),"HIGH")._smallicon(Common.LoadBitmapResize(File.getDirAssets(),"icon.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),false));
_n._bigtextstyle(_title,"",_body);
// The notification id is always 1, so each new message replaces the one shown before.
_n._build(_title,_body,BA.ObjectToString(_data.GetDefault((Object)("link"),(Object)(""))),main.getObject()).Notify((int) (1));
return "";
}
}
