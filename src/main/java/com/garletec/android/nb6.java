/*
 * Builds one notification step by step. _initialize creates the channel on API 26 and later,
 * together with the Notification.Builder. _smallicon and _bigtextstyle add to that builder and
 * return this so that calls chain, and _build sets title, text and tap intent and returns the
 * built notification wrapped for Notify. Every later step uses _nb, so _initialize must come
 * first.
 */
package com.garletec.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/** Notification builder: channel, small icon, big text style, content intent opening an activity. */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garletec.android.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }
public Notification.Builder _nb = null;
public nb6  _initialize(BA _ba,String _channelid,String _channelname,String _importance) throws Exception{
innerInitialize(_ba);
Context _ctx = BA.applicationContext;
if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
// Only "HIGH" and "LOW" are recognized; any other string, for example "MEDIUM", gives the default
// importance. Before API 26 the importance is not used at all.
int _imp = _importance.equals("HIGH") ? NotificationManager.IMPORTANCE_HIGH : _importance.equals("LOW") ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_DEFAULT;
_ctx.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(_channelid, _channelname, _imp));
_nb = new Notification.Builder(_ctx, _channelid);
} else {
_nb = new Notification.Builder(_ctx);
}
return this;
}
public nb6  _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception{
_nb.setSmallIcon(android.graphics.drawable.Icon.createWithBitmap(_icon.getObject()));
return this;
}
public nb6  _bigtextstyle(String _title,String _summary,String _text) throws Exception{
_nb.setStyle(new Notification.BigTextStyle().setBigContentTitle(_title).setSummaryText(_summary).bigText(_text));
return this;
}
/** _activity is the module Class to open; the intent carries Notification_Tag = _tag. */
public NotificationWrapper  _build(String _title,String _text,String _tag,Object _activity) throws Exception{
Intent _in = new Intent(BA.applicationContext, (Class<?>) _activity);
// _tag must be non-null, because hashCode is called on it below.
_in.putExtra("Notification_Tag", _tag);
// If the activity is already on top, it gets the intent through onNewIntent instead of a new
// instance starting. CLEAR_TOP closes any activities above an existing instance.
_in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
// The request code is the tag's hash, so notifications with different tags get separate
// PendingIntents. The same tag reuses one, and FLAG_UPDATE_CURRENT replaces its extras with the
// latest tag.
PendingIntent _pi = PendingIntent.getActivity(BA.applicationContext, _tag.hashCode(), _in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
// setAutoCancel removes the notification once it is tapped.
_nb.setContentTitle(_title).setContentText(_text).setContentIntent(_pi).setAutoCancel(true);
return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), _nb.build());
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
