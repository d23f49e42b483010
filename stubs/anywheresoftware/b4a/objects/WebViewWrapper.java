// Stand-in for the B4A runtime's WebViewWrapper: an android.webkit.WebView.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
  public void Initialize(BA ba, String eventName) {
    setObject(new WebView(ba.context));
    innerInitialize(ba, eventName);
  }

  public void setJavaScriptEnabled(boolean enabled) { getObject().getSettings().setJavaScriptEnabled(enabled); }
  public void setZoomEnabled(boolean enabled) { getObject().getSettings().setBuiltInZoomControls(enabled); }
  public void LoadUrl(String url) { getObject().loadUrl(url); }
  public void LoadHtml(String html) { getObject().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null); }
  public String getUrl() { return getObject().getUrl(); }
  public void Back() { getObject().goBack(); }
  public void StopLoading() { getObject().stopLoading(); }
}
