/*
 * Calls the page-facing subs through the "JS" interface the app registers on the top WebView, as
 * page script would, and checks each effect. The effects covered are the cart badge, image lists
 * and their download, the country, bank-transfer notifications, the settings and share screens,
 * the currency chooser and error messages. State lives in main, starter and the top WebView, so
 * the calls run in order after finishPage, in English in one test and Arabic in the other.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import java.io.File;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

/** The page calls JS.CallSub(name, true, args...) on the top WebView's "JS" interface. */
public class PageCallbacksTest extends AppTest {
	static DefaultJavascriptInterface js() {
		return (DefaultJavascriptInterface) shadowOf(topWebView()).getJavascriptInterface("JS");
	}

	/**
	 * Reads the notification posted with id 9, the one order_details shows.
	 */
	static Notification note() {
		return shadowOf(app().getSystemService(NotificationManager.class)).getNotification(9);
	}

	/**
	 * Two currencies with USD selected (select 1); the chooser checks that item and loads the link
	 * of the one picked.
	 */
	static final String CURR = "[{\"cur\":\"OMR\",\"link\":\"https://shop.example/en/?id_currency=1\",\"select\":0},"
			+ "{\"cur\":\"USD\",\"link\":\"https://shop.example/en/?id_currency=2\",\"select\":1}]";

	@Test
	public void pageCallbacks() throws Exception {
		main m = startApp(Locale.US);
		finishPage();
		// The count arrives wrapped as "(3)": the badge shows 3 without the parentheses, and "(0)"
		// hides it.
		js().CallSub("cart_count", true, "(3)");
		assertTrue(shown(m._button_cart_count.getObject()));
		assertEquals("3", m._button_cart_count.getObject().getText().toString());
		js().CallSub("cart_count", true, "(0)");
		assertFalse(shown(m._button_cart_count.getObject()));
		// The list starts with the "|" separator; the empty leading piece is dropped, leaving two
		// names in starter's zoom array.
		js().CallSub("images_list", true, "|a.jpg|b.jpg");
		assertArrayEquals(new String[] { "a.jpg", "b.jpg" }, starter._zoom_array);
		String prod = "https://shop.example/en/men/1-shirt.html", img = "https://shop.example/API/categories/men-shirts.png";
		// After following a product page, pimages_list also downloads the shop image into a cache
		// file named after its folder, "categories".
		LinksTest.follow(prod);
		js().CallSub("pimages_list", true, "|" + img + "|b.jpg");
		assertArrayEquals(new String[] { img, "b.jpg" }, starter._zoom_array);
		settleDownloads();
		assertTrue(new File(app().getCacheDir(), "categories").length() > 0);
		js().CallSub("lc_finished", true, "OM");
		assertEquals("OM", main._limitcountry);
		js().CallSub("ajax_finished", true, "done");
		// After ajax_finished the app runs script that calls cart_count back with a value read
		// from the document.
		assertTrue(shadowOf(topWebView()).getLastEvaluatedJavascript().startsWith("JS.CallSub('cart_count',true, document"));
		// The amount and the order number are taken from the text after their labels and placed in
		// the notification body.
		js().CallSub("order_details", true, "order value: 12.500 OMR", "order number: 4521");
		assertEquals("Bank Transfer Details", note().extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Transfer Amount: 12.500 OMR\nNarration Reffrence:  4521\nBeneficiary Name :Example Trading LLC\n"
				+ "Account Number :0000000000000000", note().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		js().CallSub("settings_click", true);
		assertEquals(settings.class.getName(), LinksTest.started().getComponent().getClassName());
		// The shared text is the product page followed above, not the home page.
		js().CallSub("proshare_click", true);
		Intent c = LinksTest.started();
		assertEquals(Intent.ACTION_CHOOSER, c.getAction());
		Intent send = c.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(prod, send.getStringExtra(Intent.EXTRA_TEXT));
		js().CallSub("curr_list", true, CURR);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new CharSequence[] { "OMR", "USD" }, shadowOf(d).getItems());
		assertEquals(1, d.getListView().getCheckedItemPosition());
		// Picking the first item loads its link, the id_currency=1 one.
		shadowOf(d).clickOnItem(0);
		settle();
		assertEquals("https://shop.example/en/?id_currency=1", shadowOf(topWebView()).getLastLoadedUrl());
	}

	@Test
	public void callbackRules() throws Exception {
		main m = startApp(new Locale("ar"));
		finishPage();
		// Arabic text with the Arabic decimal separator and a trailing right-to-left mark still
		// yields 12.500 in the body.
		js().CallSub("order_details", true, "قيمة طلبك هي 12٫500 ريال\u200f", "رقم طلبك هو 4521");
		assertEquals("تفاصيل التحويل البنكي", note().extras.getString(Notification.EXTRA_TITLE));
		assertEquals("مبلغ التحويل:  12.500 \nمرجع البيان:  4521\nاسم المستفيد :Example Trading LLC\nرقم الحساب :0000000000000000",
				note().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		String home = shadowOf(topWebView()).getLastLoadedUrl();
		js().CallSub("curr_list", true, CURR);
		// Cancelling the chooser loads nothing: the last URL stays home.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		settle();
		assertEquals(home, shadowOf(topWebView()).getLastLoadedUrl());
		js().CallSub("networkerror", true);
		assertEquals("يرجى التحقق من اتصالك بالإنترنت!", ShadowToast.getTextOfLatestToast());
		js().CallSub("social_login_done", true);
		// social_login_done shows the loading overlay.
		assertTrue(shown(m._b4xloading._mbase));
		js().CallSub("social_login_issue", true);
		assertEquals("حدث خطأ ما. يرجى المحاولة مرة أخرى.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
