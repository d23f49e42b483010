/*
 * Drives main's back key through the screens and checks each step. The order it follows is: close
 * an extra WebView, go back in the page history, warn with a toast, then exit. Each press goes
 * through back() and then lets queued work run.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;
import java.time.Duration;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The back key on main. */
public class BackKeyTest extends AppTest {
	static final String S = "https://shop.example/en/";

	/**
	 * Fails the test unless main reports the key as handled.
	 */
	void back() {
		assertTrue(mainCtl.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		settle();
	}

	@Test
	public void goesBackClosesTheExtraWebViewThenExitsOnTheSecondPress() {
		main m = startApp(Locale.US);
		loadPage(S);
		m._button_account.getObject().performClick();
		loadPage(S + "my-account");
		WebView first = topWebView();
		// A link followed from the account page returns true and pushes a second WebView on top.
		assertTrue(shadowOf(first).getWebViewClient().shouldOverrideUrlLoading(first, S + "dress.html"));
		WebView extra = topWebView();
		assertNotSame(first, extra);
		shadowOf(extra).getWebViewClient().onPageStarted(extra, S + "dress.html", null);
		assertTrue(m._label_transparent.getVisible());
		// The first press only removes the extra WebView; the first view's history is left
		// untouched.
		back();
		assertFalse(m._label_transparent.getVisible());
		assertSame(first, topWebView());
		assertNull(extra.getParent());
		assertEquals(0, shadowOf(first).getGoBackInvocations());
		back();
		assertEquals(1, shadowOf(first).getGoBackInvocations());
		shadowOf(first).getWebViewClient().onPageStarted(first, S, null);
		// Once the previous page starts again, the page history holds only the start page.
		assertEquals(java.util.List.of(S), main._pagehistory.getObject());
		assertNull(ShadowToast.getLatestToast());
		back();
		assertEquals("Press Back button again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(m.isFinishing());
		back();
		assertTrue(m.isFinishing());
	}

	@Test
	public void aCategoryEntryReopensCategoriesAndTheExitCountResetsAfterTwoSeconds() {
		main m = startApp(Locale.US);
		loadPage(S);
		m._button_categories.getObject().performClick();
		categories c = play(categories.class);
		ListView lv = c._listview_categories.getObject();
		lv.getOnItemClickListener().onItemClick(lv, null, 0, 0);
		((android.view.View) c._customlistview_subcategories._getpanel(0).GetView(0).getObject()).performClick();
		settle();
		loadPage(shadowOf(topWebView()).getLastLoadedUrl());
		back();
		play(categories.class);
		back();
		// Waiting 2.1 s, past the two-second window, makes the next press count as a first press
		// again. So a second toast appears instead of an exit.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		back();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(m.isFinishing());
		// Keys other than back are reported as not handled.
		assertFalse(mainCtl.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}
}
