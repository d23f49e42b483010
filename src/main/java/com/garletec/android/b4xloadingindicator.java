/*
 * Wraps an Android indeterminate ProgressBar as a designer custom view. _designercreateview
 * stretches the spinner over the base panel it receives, and _show and _hide switch that panel's
 * visibility. _designercreateview must therefore run before either of them, or _mbase is still
 * null.
 */
package com.garletec.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/** Custom view: an indeterminate spinner in its designer panel, shown and hidden with the panel. */
public class b4xloadingindicator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it: the first instance fills it from its BA through
     * loadHtSubs, and later instances reuse it.
     */
    static private HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garletec.android.b4xloadingindicator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }
public ViewGroup _mbase = null;
public ProgressBar _pb = null;
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = (ViewGroup) _base;
_pb = new ProgressBar(_mbase.getContext());
_pb.setIndeterminate(true);
// Position 0,0 with MATCH_PARENT width and height makes the spinner cover the whole panel.
_mbase.addView(_pb, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
return "";
}
public String  _show() throws Exception{
_mbase.setVisibility(View.VISIBLE);
return "";
}
public String  _hide() throws Exception{
// INVISIBLE hides the panel but keeps its space in the parent layout.
_mbase.setVisibility(View.INVISIBLE);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
