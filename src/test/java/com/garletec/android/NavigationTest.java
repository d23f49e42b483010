/*
 * Checks the footer: a button or label click loads its page in the top WebView and highlights an
 * index. A click on the page already shown loads nothing, and a page start moves the highlight to
 * the matching entry, or to -1 when none matches. loaded reads and clears the shadow's last URL,
 * so each check sees only the loads since the previous call.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The footer's buttons and labels load their pages on the top WebView and highlight their button. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationTest extends AppTest {
	/** The page loaded since the last call (the web engine takes it), null when none. */
	static String loaded() {
		WebView wv = topWebView();
		String u = shadowOf(wv).getLastLoadedUrl();
		// Clearing lastUrl by reflection makes the next call return null unless something loads in
		// between.
		ReflectionHelpers.setField(shadowOf(wv), "lastUrl", null);
		return u;
	}

	@Test
	public void clicksLoadPagesAndPageStartsResyncTheHighlight() throws Exception {
		main m = startApp(Locale.US);
		finishPage();
		String s = "https://shop.example/en/", deals = s + "deals/", account = s + "my-account", cart = s + "cart?action=show";
		// the shop shows its deals under 830-flash-deals: that page start re-syncs the highlight
		Object[][] clicks = { { m._button_wishlist, deals, 2, s + "830-flash-deals" }, { m._button_account, account, 3, account },
				{ m._button_cart, cart, 4, cart }, { m._button_home, s, 0, s }, { m._label_cart, cart, 4, cart },
				{ m._label_deals, deals, 2, deals }, { m._label_account, account, 3, account }, { m._label_home, s, 0, s },
				{ m._button_cart_count, cart, 4, cart } };
		// Each row holds the view clicked, the URL it loads, the index highlighted (home 0, deals
		// 2, account 3, cart 4) and the page then started.
		for (Object[] c : clicks) {
			View v = ((ViewWrapper<?>) c[0]).getObject();
			loaded();
			assertTrue(v.performClick());
			settle();
			assertEquals(c[1], loaded());
			assertEquals(c[2], highlighted(m));
			loadPage((String) c[1]);
			v.performClick();
			settle();
			assertNull(c[1] + " loaded again", loaded());
			loadPage((String) c[3]);
			// Starting the deals URL itself clears the highlight to -1, while the flash-deals page
			// keeps index 2; == works because the rows hold the very same deals string object.
			assertEquals(c[3] == deals ? -1 : c[2], highlighted(m));
		}
		// A page that no footer entry matches clears the highlight.
		loadPage(s + "women-dresses");
		assertEquals(-1, highlighted(m));
	}

	@Test
	public void theShownPageIsMatchedWithoutItsQueryOrLastSlash() throws Exception {
		main m = startApp(Locale.US);
		finishPage();
		String s = "https://shop.example/en/";
		// Each row holds the path started, the view then clicked, the index expected and what that
		// click loads. null means the shown page already matches, so nothing loads. For example,
		// "login?back=my-account" highlights 3, while "my-account/orders" matches nothing (-1), so
		// the account label loads my-account.
		Object[][] pages = { { "login?back=my-account", m._button_account, 3, null }, { "?utm=1", m._button_home, 0, null },
				{ "cart/?step=2", m._button_cart, 4, null }, { "my-account/orders", m._label_account, -1, s + "my-account" } };
		for (Object[] p : pages) {
			loadPage(s + p[0]);
			assertEquals(p[2], highlighted(m));
			loaded();
			((ViewWrapper<?>) p[1]).getObject().performClick();
			assertEquals(p[3], loaded());
		}
	}
}
