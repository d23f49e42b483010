/*
 * Checks both ways of switching language. Each must write the new language to config.map, leave
 * the message topics set to it alone, and restart main so that it loads the shop's page in that
 * language. restartedIn runs the shared checks after either trigger.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.util.Locale;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

/** The language switch from main's splash switch and from settings' language row. */
public class LanguageSwitchTest extends AppTest {
	/** config.map and the topics follow the new language; Android starts main again, which opens in it. */
	static void restartedIn(String lang) throws Exception {
		settle();
		// The choice is read back from config.map in the internal dir, where it is kept between
		// starts.
		assertEquals(lang, File.ReadMap(File.getDirInternal(), "config.map").Get("lang"));
		Intent in = shadowOf(app()).getNextStartedActivity();
		assertEquals(main.class.getName(), in.getComponent().getClassName());
		startRequestedServices();
		// Only after the requested services run is the topic set expected to hold just the new
		// language.
		assertEquals(Set.of(lang), FirebaseMessageWrapper.topics);
		Robolectric.buildActivity(main.class, in).setup();
		settle();
		assertEquals("https://shop.example/" + lang + "/", shadowOf(topWebView()).getLastLoadedUrl());
	}

	@Test
	public void splashSwitchEnToAr() throws Exception {
		main m = startApp(Locale.US);
		assertEquals(Set.of("en"), FirebaseMessageWrapper.topics);
		m._langswitch._sw.performClick();
		// The switch finishes the current main before a new one is started.
		assertTrue(m.isFinishing());
		restartedIn("ar");
	}

	@Test
	public void settingsRowArToEn() throws Exception {
		startApp(new Locale("ar"));
		((DefaultJavascriptInterface) shadowOf(topWebView()).getJavascriptInterface("JS")).CallSub("settings_click", true);
		settle();
		Robolectric.buildActivity(settings.class, shadowOf(app()).getNextStartedActivity()).setup();
		settle();
		settings.mostCurrent._label_language.getObject().performClick();
		restartedIn("en");
	}
}
