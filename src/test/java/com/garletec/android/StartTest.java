/*
 * Tests the app's first start and a restart in a new process. It checks that the splash is chosen
 * from the device locale and that the language is written to config.map. It also checks that the
 * logo's gray cover moves with the first page's load progress, and that the shop view with its
 * footer buttons and labels appears once loading ends. splash checks the splash state and returns
 * the main activity, progress feeds a load percentage through the WebView's chrome client, and
 * shop checks the state once the splash is gone. The Arabic test also checks that a saved language
 * outlasts a restart.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The starter, then main's splash, the first page's progress, and the shop with its footer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
	/**
	 * Reads through a UTF-8 reader instead of Properties.load(InputStream), which assumes
	 * ISO-8859-1, so Arabic values from translation.lang match the label texts.
	 */
	static Properties read(InputStream in) throws IOException {
		Properties p = new Properties();
		p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		return p;
	}

	static void progress(int p) {
		WebView wv = topWebView();
		// Calls the chrome client the app registered directly, because Robolectric's WebView does
		// no real loading, then settles so the app's reaction runs.
		shadowOf(wv).getWebChromeClient().onProgressChanged(wv, p);
		settle();
	}

	/** Splash for the language, one WebView on its home, the gray cover moved by progress 50. */
	main splash(Locale l, String lang, String slogan, int dir) throws Exception {
		main m = startApp(l);
		assertEquals(lang, read(new FileInputStream(new File(app().getFilesDir(), "config.map"))).getProperty("lang"));
		assertTrue(m._imageview_logo.getVisible() && m._label_slogan.getVisible() && m._pnllangswitch.getVisible());
		assertTrue(asset("start_logo_" + lang + ".png")
				.sameAs(((BitmapDrawable) m._imageview_logo.getObject().getDrawable()).getBitmap()));
		assertEquals(slogan, m._label_slogan.getText());
		assertEquals(lang.equals("en"), m._langswitch._getvalue());
		assertEquals(1, m._webviewstack.getSize());
		assertEquals("https://shop.example/" + lang + "/", shadowOf(topWebView()).getLastLoadedUrl());
		progress(50);
		// dir is 1 in English and -1 in Arabic. At progress 50 the cover's left edge sits half a
		// logo width to that side of the logo's left, within one pixel. For example, a logo at
		// left 100 with width 200 puts the cover at 200 in English and at 0 in Arabic.
		assertEquals(m._imageview_logo.getLeft() + dir * m._imageview_logo.getWidth() / 2.0, m._label_logogray.getLeft(), 1);
		assertFalse(m._label_footer.getVisible());
		return m;
	}

	static void shop(main m, String... labels) throws Exception {
		assertFalse(m._imageview_logo.getVisible() || m._label_slogan.getVisible() || m._pnllangswitch.getVisible()
				|| m._label_logogray.getVisible());
		assertTrue(m._webviewcont.getVisible() && m._label_footer.getVisible() && m._label_footer2.getVisible());
		anywheresoftware.b4a.objects.ViewWrapper<?>[] v = { m._button_home, m._button_categories, m._button_wishlist,
				m._button_account, m._button_cart, m._label_home, m._label_categories, m._label_deals, m._label_account,
				m._label_cart };
		// The first five entries are buttons and are only checked for visibility; the last five
		// are labels whose text must match labels in order, so v[5] is compared with labels[0].
		for (int i = 0; i < 10; i++) {
			assertTrue(v[i].getVisible());
			if (i > 4)
				assertEquals(labels[i - 5], ((android.widget.TextView) v[i].getObject()).getText().toString());
		}
		assertEquals(0, highlighted(m));
	}

	@Test
	public void startsInEnglishOnTheLocale() throws Exception {
		main m = splash(Locale.US, "en", "Affordable Fashion!", 1);
		Properties c = read(new FileInputStream(new File(app().getFilesDir(), "config.map")));
		assertEquals("false", c.getProperty("night_mode"));
		assertEquals("1", c.getProperty("cacheVersion"));
		// In English, reaching 100 alone is expected to end the splash; the Arabic test instead
		// reaches the shop through an onPageFinished call.
		progress(100);
		shop(m, "Home", "Categories", "Deals", "Account", "Cart");
	}

	@Test
	public void startsInArabicAndASecondStartKeepsTheSavedLanguage() throws Exception {
		Properties t = read(app().getAssets().open("translation.lang"));
		main m = splash(new Locale("ar", "OM"), "ar", t.getProperty("Affordable Fashion!"), -1);
		WebView wv = topWebView();
		shadowOf(wv).getWebViewClient().onPageFinished(wv, "https://shop.example/ar/");
		settle();
		shop(m, t.getProperty("Home"), t.getProperty("Categories"), t.getProperty("Deals"), t.getProperty("Account"),
				t.getProperty("Cart"));
		// The second start uses a US locale, yet the splash and config.map must still show ar, so
		// the language comes from the saved config rather than from the locale.
		freshProcess();
		splash(Locale.US, "ar", t.getProperty("Affordable Fashion!"), -1);
	}
}
