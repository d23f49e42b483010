/*
 * Opens the settings screen and taps its rows. The language row switches starter._language between
 * en and ar and brings main back on that language's home page. Page rows finish settings and load
 * a shop page in main, outside rows start VIEW intents, and the currency row asks the page for
 * currencies. Labels are read from the settings fields after each opening.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.Locale;
import org.junit.Test;

public class SettingsTest extends AppTest {
	@Test
	public void languageRowSwitchesLanguageAndLabelsFollow() throws Exception {
		startApp(Locale.US);
		settings s = openSettings();
		// In English the language row offers the other language.
		assertEquals("Arabic", s._label_language.getText());
		assertEquals("Contact Us", s._label_contactus.getText());
		click(s, "label_language");
		assertTrue(s.isFinishing());
		assertEquals("ar", starter._language);
		// After the switch main is played again and loads the Arabic home page.
		play(main.class);
		assertEquals("https://shop.example/ar/", shadowOf(topWebView()).getLastLoadedUrl());
		s = openSettings();
		String[] ar = { s._label_language.getText(), s._label_whatsapp.getText(), s._label_contactus.getText(),
				s._label_aboutus.getText(), s._label_delivery.getText(), s._label_terms.getText(),
				s._label_rateus.getText(), s._label_curr.getText(), s._follow_lbl.getText() };
		assertArrayEquals(new String[] { "الإنجليزية", "واتساب", "اتصل بنا", "من نحن", "التوصيل", "الشروط والأحكام",
				"قيّم التطبيق", "العملة", "تابعنا" }, ar);
		// The row's image answers too: it switches back to en and starts main.
		click(s, "imageview_language");
		assertEquals("en", starter._language);
		assertEquals(main.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pageRowsOpenShopPagesInMain() throws Exception {
		startApp(new Locale("ar"));
		finishPage();
		String[][] rows = { { "label_contactus", "contact-us" }, { "imageview_aboutus", "content/4-about-us" },
				{ "label_terms", "content/3-terms-and-conditions-of-use" } };
		for (String[] r : rows) {
			settings s = openSettings();
			click(s, r[0]);
			assertTrue(s.isFinishing());
			assertEquals("https://shop.example/ar/" + r[1], shadowOf(topWebView()).getLastLoadedUrl());
		}
	}

	@Test
	public void outsideRowsOpenViewIntents() throws Exception {
		startApp(Locale.US);
		settings s = openSettings();
		String[][] rows = { { "imageview_whatsapp", "https://wa.me/0000000000" },
				{ "label_rateus", "market://details?id=com.garletec.android" },
				{ "imageview_facebook", "https://www.facebook.com/shopexample" },
				{ "imageview_instagram", "https://www.instagram.com/shopexample" } };
		// The same settings screen is clicked for all four rows, each giving a VIEW intent with
		// the row's URI.
		for (String[] r : rows) {
			click(s, r[0]);
			Intent in = shadowOf(app()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, in.getAction());
			assertEquals(r[1], in.getDataString());
		}
	}

	@Test
	public void currencyRowAsksThePageForCurrencies() throws Exception {
		startApp(Locale.US);
		finishPage();
		settings s = openSettings();
		click(s, "label_curr");
		assertTrue(s.isFinishing());
		// The currency row finishes settings and runs script in the page that calls curr_list
		// back.
		assertTrue(shadowOf(topWebView()).getLastEvaluatedJavascript().contains("JS.CallSub('curr_list'"));
	}
}
