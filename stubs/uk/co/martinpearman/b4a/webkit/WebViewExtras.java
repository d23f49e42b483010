// Stand-in for the webkit extras library's WebViewExtras: script, history, progress and settings calls on a WebView.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.AbsObjectWrapper;

public class WebViewExtras extends AbsObjectWrapper<WebView> {
    public void Initialize(Object webView) { setObject((WebView) webView); }
    public void ExecuteJavascript(String js) { getObject().evaluateJavascript(js, null); }
    public boolean CanGoback() { return getObject().canGoBack(); }
    public void Reload() { getObject().reload(); }
    public int GetProgress() { return getObject().getProgress(); }
    public String getUrl() { return getObject().getUrl(); }
    public String GetOriginalUrl() { return getObject().getOriginalUrl(); }
    public Settings GetSettings() { return new Settings(getObject().getSettings()); }
    public void SetWebViewClient(WebViewClient c) { getObject().setWebViewClient(c); }
    public void SetWebChromeClient(WebChromeClient c) { getObject().setWebChromeClient(c); }
    public void AddJavascriptInterface(DefaultJavascriptInterface jsi, String name) { getObject().addJavascriptInterface(jsi, name); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }

    public static class Settings {
        private final WebSettings s;
        Settings(WebSettings s) { this.s = s; }
        public void SetUserAgentString(String v) { s.setUserAgentString(v); }
        @SuppressWarnings("deprecation") public void SetSaveFormData(boolean v) { s.setSaveFormData(v); }
        @SuppressWarnings("deprecation") public void SetSavePassword(boolean v) { s.setSavePassword(v); }
        public void SetDOMStorageEnabled(boolean v) { s.setDomStorageEnabled(v); }
        public void SetAllowFileAccess(boolean v) { s.setAllowFileAccess(v); }
        public void SetAllowContentAccess(boolean v) { s.setAllowContentAccess(v); }
        // The application cache was removed from the platform (API 33); nothing to set, so this does nothing.
        public void SetAppCacheEnabled(boolean v) { }
        public void SetSupportZoom(boolean v) { s.setSupportZoom(v); }
        public void SetUseWideViewPort(boolean v) { s.setUseWideViewPort(v); }
        @SuppressWarnings("deprecation") public void SetRenderPriority(String v) { s.setRenderPriority(WebSettings.RenderPriority.valueOf(v)); }
        public void SetGeolocationEnabled(boolean v) { s.setGeolocationEnabled(v); }
        public void SetTextZoom(int v) { s.setTextZoom(v); }
    }
}
