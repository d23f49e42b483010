/*
 * Keeps a folder named "shared" under the app's internal files directory and turns file names in
 * it into file Uris. _initialize must run before _getfileuri so that _sharedfolder holds the
 * folder's absolute path.
 */
package com.garletec.android;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garletec.android.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }
public String _sharedfolder = "";
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
java.io.File _f = new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirInternal(), "shared");
// mkdirs also creates missing parents and returns false when the folder already exists. That
// result is ignored, so calling _initialize again does no harm.
_f.mkdirs();
_sharedfolder = _f.getAbsolutePath();
return "";
}
/** A file Uri of the file in the shared folder, for the WebView's file chooser. */
public Object  _getfileuri(String _name) throws Exception{
// The name is joined to the folder as given, so "a/b.txt" points into a subfolder "a".
return android.net.Uri.fromFile(new java.io.File(_sharedfolder, _name));
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
