// Stand-in for the webkit extras library's DefaultWebChromeClient: only a wrapper around a WebChromeClient.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import anywheresoftware.b4a.AbsObjectWrapper;

public class DefaultWebChromeClient extends AbsObjectWrapper<WebChromeClient> {
}
