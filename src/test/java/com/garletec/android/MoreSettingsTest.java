/*
 * Each pass opens settings anew and taps its delivery row, which finishes settings and brings up
 * more_settings in Arabic. It then taps one more_settings row, and that screen finishes with the
 * top WebView loading the row's page under the shop's /ar/ path.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Locale;
import org.junit.Test;

public class MoreSettingsTest extends AppTest {
	@Test
	public void deliveryRowOpensMoreSettingsWhoseRowsOpenShopPages() throws Exception {
		startApp(new Locale("ar"));
		finishPage();
		String[][] rows = { { "label_delivery", "content/1-delivery" }, { "imageview_how_order", "content/6-how-to-order" },
				{ "label_track_order", "guest-tracking" }, { "imageview_bonus", "content/7-bonus" } };
		for (String[] r : rows) {
			settings s = openSettings();
			click(s, "imageview_delivery");
			assertTrue(s.isFinishing());
			more_settings m = play(more_settings.class);
			assertEquals("طريقة الطلب", m._label_how_order.getText());
			click(m, r[0]);
			assertTrue(m.isFinishing());
			assertEquals("https://shop.example/ar/" + r[1], shadowOf(topWebView()).getLastLoadedUrl());
		}
	}
}
