/*
 * Checks that a shop link opened from outside lands in main's WebView. This holds whether main is
 * already running or has to be started first. Both tests build the screen from the same VIEW
 * intent after checking that the manifest resolves it.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DeepLinkTest extends AppTest {
	static final String LINK = "https://shop.example/en/some-product.html";

	private static Intent view(String link) {
		// A browsable VIEW intent, the kind a browser sends when a link is tapped.
		return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
	}

	/** Android picks the activity by the manifest's intent filter and starts it. */
	private static uri openLink() {
		assertEquals(uri.class.getName(), app().getPackageManager().resolveActivity(view(LINK), 0).activityInfo.name);
		// Links to other hosts are not matched by the intent filter at all.
		assertNull(app().getPackageManager().resolveActivity(view("https://other.example/x.html"), 0));
		uri u = Robolectric.buildActivity(uri.class, view(LINK)).setup().get();
		settle();
		return u;
	}

	@Test
	public void linkOpensInRunningMain() {
		startApp(Locale.US);
		finishPage();
		uri u = openLink();
		assertTrue(u.isFinishing());
		// With main already running, no activity start is needed and the link is loaded in place.
		assertNull(shadowOf(app()).getNextStartedActivity());
		assertEquals(LINK, shadowOf(topWebView()).getLastLoadedUrl());
		// an outside link sent to this screen by name is not opened
		Robolectric.buildActivity(uri.class, view("https://other.example/x.html").setClass(app(), uri.class)).setup();
		settle();
		assertEquals(LINK, shadowOf(topWebView()).getLastLoadedUrl());
	}

	@Test
	public void linkStartsMainWhenItDoesNotRun() {
		uri u = openLink();
		// In a fresh process the screen first asks for the starter service; the link waits until
		// it has run.
		Intent in = shadowOf(app()).getNextStartedService();
		assertEquals(starter.class.getName(), in.getComponent().getClassName());
		Robolectric.buildService(starter.class, in).create().startCommand(0, 1);
		settle();
		assertTrue(u.isFinishing());
		// Only after the starter has run is main started, and it then loads the queued link.
		play(main.class);
		assertEquals(LINK, shadowOf(topWebView()).getLastLoadedUrl());
	}
}
