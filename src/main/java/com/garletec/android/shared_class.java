package com.garletec.android;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class shared_class extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private HashMap<String, Method> htSubs;
    /**
     * The first instance loads the sub table by reflection and caches it in the static htSubs;
     * later instances reuse it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garletec.android.shared_class");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode calls _class_globals through reflection; otherwise the event is raised
        // through BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", shared_class.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public com.garletec.android.main _main = null;
public com.garletec.android.starter _starter = null;
public com.garletec.android.categories _categories = null;
public com.garletec.android.settings _settings = null;
public com.garletec.android.more_settings _more_settings = null;
public com.garletec.android.firebasemessaging _firebasemessaging = null;
public com.garletec.android.uri _uri = null;
public com.garletec.android.httputils2service _httputils2service = null;
/**
 * Returns a string of exactly _length letters, built by rejection: Rnd(65, 123) yields 65..122 and
 * only 65..90 (A..Z) and 97..112 (a..p) are kept, so 42 of 58 draws count. A _length of zero or
 * less returns "" at once, since the loop only runs while the string is shorter.
 */
public String  _generaterandomstring(int _length) throws Exception{
String _pass = "";
int _r = 0;
 //BA.debugLineNum = 37;BA.debugLine="Sub GenerateRandomString(length As Int) As String";
 //BA.debugLineNum = 38;BA.debugLine="Dim pass As String = \"\"";
_pass = "";
 //BA.debugLineNum = 40;BA.debugLine="Do Until pass.Length = length";
while (_pass.length() < _length) {
 //BA.debugLineNum = 41;BA.debugLine="Dim r = Rnd(65, 123) As Int";
_r = anywheresoftware.b4a.keywords.Common.Rnd((int) (65),(int) (123));
 //BA.debugLineNum = 42;BA.debugLine="If r >= 65 And r <= 90 Or r >= 97 And r <= 112 Th";
if ((_r>=65 && _r<=90) || (_r>=97 && _r<=112)) { 
 //BA.debugLineNum = 43;BA.debugLine="pass = pass & Chr(r)";
_pass = _pass+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_r));
 };
 }
;
 //BA.debugLineNum = 46;BA.debugLine="Return pass";
if (true) return _pass;
 //BA.debugLineNum = 47;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Unknown scale strings match no case, so the bitmap is set but the ImageView keeps its current
 * scale type.
 */
public String  _setimageview(anywheresoftware.b4a.objects.ImageViewWrapper _imgv,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm,String _scale) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
 //BA.debugLineNum = 17;BA.debugLine="Sub SetImageView (imgv As ImageView, bm As Bitmap,";
 //BA.debugLineNum = 18;BA.debugLine="Dim jo As JavaObject";
_jo = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 19;BA.debugLine="jo = imgv";
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _imgv.getObject());
 //BA.debugLineNum = 20;BA.debugLine="jo.RunMethod(\"setImageBitmap\", Array(bm))";
_jo.RunMethod("setImageBitmap",new Object[]{(java.lang.Object)(_bm.getObject())});
 //BA.debugLineNum = 21;BA.debugLine="Select scale";
switch (BA.switchObjectToInt(_scale,"cover","contain","fill")) {
// "cover" fills the view and crops the overflow.
case 0:
 //BA.debugLineNum = 23;BA.debugLine="jo.RunMethod(\"setScaleType\", Array(\"CENTER_CROP\"))";
_jo.RunMethod("setScaleType",new Object[]{(java.lang.Object)("CENTER_CROP")});
 break;
// "contain" shows the whole image, shrinking but never enlarging it.
case 1:
 //BA.debugLineNum = 25;BA.debugLine="jo.RunMethod(\"setScaleType\", Array(\"CENTER_INSIDE";
_jo.RunMethod("setScaleType",new Object[]{(java.lang.Object)("CENTER_INSIDE")});
 break;
// "fill" stretches both axes independently, ignoring aspect ratio.
case 2:
 //BA.debugLineNum = 27;BA.debugLine="jo.RunMethod(\"setScaleType\", Array(\"FIT_XY\"))";
_jo.RunMethod("setScaleType",new Object[]{(java.lang.Object)("FIT_XY")});
 break;
}
;
 //BA.debugLineNum = 29;BA.debugLine="End Sub";
return "";
}
/**
 * Does nothing on SDK 20 and below, where Window.setStatusBarColor does not exist. The translucent
 * status flag is cleared before the color is set.
 */
public String  _setstatusbarcolor(int _c) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
 //BA.debugLineNum = 50;BA.debugLine="Sub SetStatusBarColor(c As Int)";
 //BA.debugLineNum = 51;BA.debugLine="If Phone.SdkVersion > 20 Then";
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>android.os.Build.VERSION_CODES.KITKAT_WATCH) { 
 //BA.debugLineNum = 52;BA.debugLine="Dim jo As JavaObject";
_jo = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 53;BA.debugLine="jo.InitializeContext";
_jo.InitializeContext(ba);
 //BA.debugLineNum = 54;BA.debugLine="Dim window As JavaObject = jo.RunMethod(\"getWind";
_window = new anywheresoftware.b4j.object.JavaObject();
_window = _jo.RunMethodJO("getWindow",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLineNum = 55;BA.debugLine="window.RunMethod(\"addFlags\", Array(0x80000000))";
_window.RunMethod("addFlags",new Object[]{(java.lang.Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
 //BA.debugLineNum = 56;BA.debugLine="window.RunMethod(\"clearFlags\", Array(67108864))";
_window.RunMethod("clearFlags",new Object[]{(java.lang.Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
 //BA.debugLineNum = 57;BA.debugLine="window.RunMethod(\"setStatusBarColor\", Array(c))";
_window.RunMethod("setStatusBarColor",new Object[]{(java.lang.Object)(_c)});
 //BA.debugLineNum = 60;BA.debugLine="Dim decorView As JavaObject = window.RunMethod(\"g";
_window.RunMethodJO("getDecorView",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
 //BA.debugLineNum = 66;BA.debugLine="End Sub";
return "";
}
/**
 * Only when starter._language is "ar" is the map consulted; a missing key returns the input
 * unchanged. A stored value is read back as ISO-8859-1 bytes and decoded as UTF-8, so text kept as
 * Latin-1 characters comes back as proper Arabic; the value is looked up and converted twice.
 */
public String  _translate(String _text) throws Exception{
 //BA.debugLineNum = 31;BA.debugLine="Sub Translate(Text As String) As String";
 //BA.debugLineNum = 32;BA.debugLine="If language = \"ar\" Then";
if ((starter._language).equals("ar")) {
 //BA.debugLineNum = 33;BA.debugLine="If translation.Get(Text) = Null Then";
if (starter._translation.Get((Object)(_text))== null) {
 //BA.debugLineNum = 34;BA.debugLine="Return Text";
if (true) return _text;
 }else {
 //BA.debugLineNum = 36;BA.debugLine="Return BytesToString(translation.Get(Text).ToSt";
if (true) return anywheresoftware.b4a.keywords.Common.BytesToString(BA.ObjectToString(starter._translation.Get((Object)(_text))).getBytes("ISO-8859-1"),(int) (0),BA.ObjectToString(starter._translation.Get((Object)(_text))).getBytes("ISO-8859-1").length,"UTF-8");
 };
 }else {
 //BA.debugLineNum = 38;BA.debugLine="Return Text";
if (true) return _text;
 };
 //BA.debugLineNum = 40;BA.debugLine="End Sub";
return "";
}
/**
 * No sub is dispatched here; the sender is stored and SubNotFound returned for every name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * The message is encoded with the platform default charset, so non-ASCII text can hash differently
 * across devices.
 */
public byte[] generateHashWithHmac256(String message, byte[] key) throws NoSuchAlgorithmException, InvalidKeyException
{
String algorithm = "HmacSHA256";
return hmac(algorithm,key, message.getBytes());
}
/**
 * The key spec uses the same algorithm name as the Mac; an empty key makes SecretKeySpec throw
 * IllegalArgumentException.
 */
public static byte[] hmac(String algo, byte[] key, byte[] message) throws NoSuchAlgorithmException, InvalidKeyException
{
Mac hmac = Mac.getInstance(algo);
hmac.init(new SecretKeySpec(key, algo));
return hmac.doFinal(message);
}
public String _class_globals() throws Exception{
 //BA.debugLineNum = 2;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 9;BA.debugLine="End Sub";
return "";
}
}
