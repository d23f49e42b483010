/*
 * Wraps an Android Switch as a designer custom view that reports user flips to its owner.
 * _initialize stores the callback BA and the event prefix. _designercreateview then creates the
 * switch with a listener that raises the event through that BA, so _initialize must come first.
 * _setvalue and _getvalue write and read the checked state, and _ignore silences the listener
 * while the code itself changes it.
 */
package com.garletec.android;

import android.view.ViewGroup;
import android.widget.Switch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/** Custom view: an on/off switch filling its designer panel; a user flip raises <event>_valuechanged(value). */
public class b4xswitch extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garletec.android.b4xswitch");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }
public BA _callbackba = null;
public Object _mcallback = null;
public String _meventname = "";
public ViewGroup _mbase = null;
public Switch _sw = null;
/**
 * True only while _setvalue runs, which is exactly when the listener must stay silent.
 */
private boolean _ignore = false;
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_callbackba = _ba;
_mcallback = _callback;
_meventname = _eventname;
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = (ViewGroup) _base;
_sw = new Switch(_mbase.getContext());
_sw.setOnCheckedChangeListener((v, checked) -> {
// The event name is lowercased, so prefix "Sw1" gives "sw1_valuechanged". The new checked state is
// its single argument.
if (!_ignore) _callbackba.raiseEvent(this, (_meventname + "_valuechanged").toLowerCase(BA.cul), checked);
});
_mbase.addView(_sw, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
return "";
}
/** Sets the value without raising valuechanged. */
public String  _setvalue(boolean _value) throws Exception{
_ignore = true;
// setChecked calls the listener synchronously when the state changes, which is why _ignore is set
// around it. Setting the value it already has calls nothing.
_sw.setChecked(_value);
_ignore = false;
return "";
}
public boolean  _getvalue() throws Exception{
return _sw.isChecked();
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
