// Stand-in for the webkit extras library's DefaultJavascriptInterface: lets a page call the module's subs.
package uk.co.martinpearman.b4a.webkit;

import android.os.Looper;
import android.webkit.JavascriptInterface;
import anywheresoftware.b4a.BA;
import java.util.concurrent.FutureTask;

public class DefaultJavascriptInterface {
    private BA ba;

    public void Initialize(BA ba) { this.ba = ba; }

    @JavascriptInterface public String CallSub(String subName, boolean callUIThread) { return call(subName, callUIThread); }
    @JavascriptInterface public String CallSub(String subName, boolean callUIThread, String a) { return call(subName, callUIThread, a); }
    @JavascriptInterface public String CallSub(String subName, boolean callUIThread, String a, String b) { return call(subName, callUIThread, a, b); }

    private String call(String subName, boolean callUIThread, Object... args) {
        String sub = subName.toLowerCase(BA.cul);
        Object r;
        if (callUIThread && Looper.myLooper() != Looper.getMainLooper()) {
            FutureTask<Object> t = new FutureTask<>(() -> ba.raiseEvent(this, sub, args));
            BA.handler.post(t);
            try { r = t.get(); } catch (Exception e) { throw new RuntimeException(e); }
        } else r = ba.raiseEvent(this, sub, args);
        return r == null ? null : String.valueOf(r);
    }
}
