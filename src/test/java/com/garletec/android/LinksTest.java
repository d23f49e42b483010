/*
 * Drives the top WebView's own WebViewClient with URLs and checks what the app does with each.
 * Shop pages open a new stacked WebView, sharing and store links start activities, and other links
 * are left to the page. follow is the shared entry point, and other tests use it too. started
 * takes one started activity at a time from the application's shadow, returning null when none is
 * left.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import java.util.Locale;
import org.junit.Test;

/** Links a page follows, through the top WebView's own client. */
public class LinksTest extends AppTest {
	/**
	 * Returns shouldOverrideUrlLoading's answer, true meaning the app took the link; settle() runs
	 * before returning, so callers check state only after it.
	 */
	static boolean follow(String url) {
		WebView wv = topWebView();
		boolean r = shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url);
		settle();
		return r;
	}

	@Test
	public void htmlLinkOpensStackedWebViewKeepingThree() {
		main m = startApp(Locale.US);
		finishPage();
		WebView home = topWebView();
		// %d is filled with 1, 2 and 3, giving three distinct product pages of the same shop.
		String p = "https://shop.example/en/men/%d-shirt.html";
		assertTrue(follow(String.format(p, 1)));
		WebView first = topWebView();
		assertNotSame(home, first);
		assertEquals(String.format(p, 1), shadowOf(first).getLastLoadedUrl());
		assertSame(m._webviewcont.getObject(), first.getParent());
		assertTrue(follow(String.format(p, 2)));
		assertTrue(follow(String.format(p, 3)));
		// After three follows the stack still holds three views: home stays at index 0, the first
		// product view is detached (its parent is null), and index 1 holds page 2 under page 3 on
		// top.
		assertEquals(3, m._webviewstack.getSize());
		assertEquals(3, m._webviewexstack.getSize());
		assertSame(home, m._webviewstack.Get(0));
		assertNull(first.getParent());
		assertEquals(String.format(p, 3), shadowOf(topWebView()).getLastLoadedUrl());
		assertEquals(String.format(p, 2), shadowOf((WebView) m._webviewstack.Get(1)).getLastLoadedUrl());
	}

	static Intent started() {
		return shadowOf(app()).getNextStartedActivity();
	}

	@Test
	public void linkRules() {
		startApp(Locale.US);
		finishPage();
		while (started() != null) ;
		String here = topWebView().getUrl();
		// Each share link is answered with a chooser wrapping ACTION_SEND whose text is the
		// current page's URL, not the link itself.
		for (String s : new String[] { "https://www.facebook.com/sharer.php?u=a", "http://twitter.com/intent/tweet?text=a",
				"https://wa.me/?text=a" }) {
			assertTrue(follow(s));
			Intent c = started();
			assertEquals(Intent.ACTION_CHOOSER, c.getAction());
			Intent send = c.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals(here, send.getStringExtra(Intent.EXTRA_TEXT));
		}
		assertTrue(follow("whatsapp://send?text=hi"));
		Intent v = started();
		assertEquals(Intent.ACTION_VIEW, v.getAction());
		assertEquals("whatsapp://send?text=hi", v.getDataString());
		assertTrue(follow("https://shop.example/update"));
		assertEquals("market://details?id=com.garletec.android", started().getDataString());
		// The sign-in host is taken (true), and the assertNull below shows that neither it nor the
		// three links the page keeps started anything.
		assertTrue(follow("https://accounts.google.com/o/oauth2/auth"));
		for (String s : new String[] { "https://shop.example/en/cart?action=show", "https://other.example/a.html",
				"https://www.facebook.com/shopexample" })
			assertFalse(follow(s));
		assertNull(started());
		assertEquals(here, shadowOf(topWebView()).getLastLoadedUrl());
		// None of the followed links pushed a WebView: the top still shows the home page and the
		// stack holds one view.
		assertEquals(1, main.mostCurrent._webviewstack.getSize());
		assertTrue(follow("intent://mapi/#Intent;scheme=https;S.browser_fallback_url=https://mapinxt1.example/m?q=1;end"));
		assertEquals("https://mapinxt1.example/m?q=1", shadowOf(topWebView()).getLastLoadedUrl());
	}
}
