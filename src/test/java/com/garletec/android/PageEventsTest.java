/*
 * Feeds page started, finished and error events to the WebViewClient the app set on the top
 * WebView. It checks the overlay, the payment logos, the page history and the script injected
 * after each page. JsLog replaces the WebView shadow for this class so that every
 * evaluateJavascript call is kept. js() returns them joined and clears the list, so each check
 * sees only the scripts run since the last call.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Page started / finished / error raised through the WebView's real client. */
@Config(shadows = PageEventsTest.JsLog.class)
public class PageEventsTest extends AppTest {
	/** The web engine's record of every script the app ran, not only the last. */
	@Implements(WebView.class)
	public static class JsLog extends ShadowWebView {
		/**
		 * Static, so it gathers the scripts of every WebView and is emptied only by js().
		 */
		static final List<String> all = new ArrayList<>();

		@Implementation
		protected void evaluateJavascript(String s, ValueCallback<String> cb) {
			all.add(s);
			// Passes the call on, so the shadow's last-evaluated script still updates.
			super.evaluateJavascript(s, cb);
		}
	}

	static String js() {
		String s = String.join("\n", JsLog.all);
		JsLog.all.clear();
		return s;
	}

	@Test
	public void pageEventsFromStart() {
		main m = startApp(Locale.US);
		WebView wv = topWebView();
		WebViewClient c = shadowOf(wv).getWebViewClient();
		String home = "https://shop.example/en/", acc = home + "my-account";
		// Starting the home page shows neither the transparent label nor the loading overlay.
		c.onPageStarted(wv, home, null);
		assertFalse(shown(m._label_transparent.getObject()) || shown(m._b4xloading._mbase));
		finishPage();
		assertFalse(shown(m._b4xloading._mbase));
		// A payment step URL goes last into the page history, shows the overlay and, with
		// id_universalpay_system=2, shows that system's logo.
		String pay = home + "order?step=3&id_universalpay_system=2";
		c.onPageStarted(wv, pay, null);
		assertEquals(pay, main._pagehistory.Get(main._pagehistory.getSize() - 1));
		assertTrue(shown(m._label_transparent.getObject()) && shown(m._b4xloading._mbase));
		assertTrue(shown(m._imageview_bankmuscatlogo.getObject()));
		// Clears the log so only the scripts run for the finished page are checked.
		js();
		c.onPageFinished(wv, acc);
		assertFalse(shown(m._label_transparent.getObject()) || shown(m._b4xloading._mbase));
		String s = js();
		// A finished account page gets the two social sign-in calls, checkLogin, a Settings link
		// and the ajax and country callbacks.
		for (String k : new String[] { "JS.CallSub('fb_login'", "JS.CallSub('ggl_login'", "function checkLogin(",
				"settings_Click`,true)\"><span class=\"link-item\"><i class=\"material-icons setting\">settings</i>Settings<",
				"'ajax_finished'", "'lc_finished'" })
			assertTrue(k, s.contains(k));
		// An error (code -2) on a page other than home loads home and shows a toast; an error on
		// home itself loads an inline message instead.
		c.onReceivedError(wv, -2, "net::ERR", acc);
		assertEquals(home, shadowOf(wv).getLastLoadedUrl());
		assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());
		c.onReceivedError(wv, -2, "net::ERR", home);
		assertEquals("<br> Please check your internet connection!", shadowOf(wv).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void pageRules() {
		main m = startApp(new Locale("ar"));
		finishPage();
		WebView wv = topWebView();
		WebViewClient c = shadowOf(wv).getWebViewClient();
		String home = "https://shop.example/ar/";
		// Payment system 1 shows its own logo and hides the other; a step without a system hides
		// the system-1 logo.
		c.onPageStarted(wv, home + "order?step=3&id_universalpay_system=1", null);
		assertTrue(shown(m._imageview_thawanilogo.getObject()));
		assertFalse(shown(m._imageview_bankmuscatlogo.getObject()));
		c.onPageStarted(wv, home + "order?step=3", null);
		assertFalse(shown(m._imageview_thawanilogo.getObject()));
		js();
		// An account page with a query still gets the Settings link, in Arabic.
		c.onPageFinished(wv, home + "my-account?back=1");
		assertTrue(js().contains("</i>الإعدادات</span>"));
		// A product page gets the share button and the pimages_list call but no settings link.
		c.onPageFinished(wv, home + "men/1-shirt.html");
		String s = js();
		assertTrue(s.contains("JS.CallSub(`proshare_Click`,true)") && s.contains("JS.CallSub('pimages_list',true, list)"));
		assertFalse(s.contains("settings_Click"));
		c.onReceivedError(wv, -2, "net::ERR", home + "cart");
		assertEquals(home, shadowOf(wv).getLastLoadedUrl());
		c.onReceivedError(wv, -2, "net::ERR", home);
		assertEquals("<br> يرجى التحقق من اتصالك بالإنترنت!", shadowOf(wv).getLastLoadDataWithBaseURL().data);
	}
}
