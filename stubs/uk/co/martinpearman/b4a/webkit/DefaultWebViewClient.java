// Stand-in for the webkit extras library's DefaultWebViewClient: a WebViewClient raising page events on a module.
package uk.co.martinpearman.b4a.webkit;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DefaultWebViewClient extends AbsObjectWrapper<WebViewClient> {
    public void Initialize(BA ba, String eventName) {
        String ev = eventName.toLowerCase(BA.cul);
        Object sender = this;
        setObject(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) { ba.raiseEvent(sender, ev + "_pagestarted", url, favicon); }
            @Override public void onPageFinished(WebView view, String url) { ba.raiseEvent(sender, ev + "_pagefinished", url); }
            // the WebResourceRequest variants of these two hand over to the String variants
            @SuppressWarnings("deprecation")
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return Boolean.TRUE.equals(ba.raiseEvent(sender, ev + "_overrideurl", url));
            }
            @SuppressWarnings("deprecation")
            @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ba.raiseEvent(sender, ev + "_receivederror", errorCode, description, failingUrl);
            }
        });
    }
}
