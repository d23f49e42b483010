/*
 * Holds one download request and its result. _initialize names the job and its target module, and
 * _download stores the link and hands the job to httputils2service. When the request ends, that
 * service fills _data, _success and _errormessage and raises jobdone. _getstring and _getbitmap
 * then decode _data, and _release drops it.
 */
package com.garletec.android;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garletec.android.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }
public String _jobname = "";
/**
 * True exactly when the finished request produced a body, that is, when _data is non-null.
 */
public boolean _success = false;
public String _errormessage = "";
public Object _tag = null;
/** The module (a Class with a static processBA, e.g. starter.class) that gets jobdone. */
public Object _target = null;
public String _link = "";
/** The downloaded body, set by httputils2service when the job completes. */
public byte[] _data = null;
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
_jobname = _name;
this._target = _target;
return "";
}
public String  _download(String _link) throws Exception{
this._link = _link;
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
// Decodes as UTF-8. Call it only after a successful job: with _data null, the String constructor
// throws.
return new String(_data, java.nio.charset.StandardCharsets.UTF_8);
}
public CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
android.graphics.Bitmap _b = android.graphics.BitmapFactory.decodeByteArray(_data, 0, _data.length);
// decodeByteArray returns null for bytes that are not a supported image, and that null becomes
// this exception.
if (_b == null) throw new Exception("Error loading bitmap.");
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _b);
}
public String  _release() throws Exception{
_data = null;
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
