package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import java.util.Locale;
import org.junit.Test;

public class SmsTest extends AppTest {
	/** The phone's SMS retriever hands over an SMS; the watch's timer gets time to tick; returns the page's last JS. */
	private static String sms(String text) {
		app().sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
				.putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", text));
		// The main looper's clock moves on 600 ms, so work and timers that are due by then run
		// before the page's last JS is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		return shadowOf(topWebView()).getLastEvaluatedJavascript();
	}

	/** The page navigates to url and the web engine finishes it. */
	private static void open(String url) {
		topWebView().loadUrl(url);
		finishPage();
	}

	@Test
	public void codeFromTheSmsGoesIntoOtpOnTheLoginPage() {
		startApp(Locale.US);
		open("https://shop.example/en/login");
		// From "<#> Your code is 4821 abc" only 4821 reaches #otp, followed by a change event.
		assertEquals("$('#otp').val('4821'); $('#otp').trigger('change');", sms("<#> Your code is 4821 abc"));
	}

	@Test
	public void noWatchOffTheLoginPageAndSmsWithoutMarkIgnored() {
		startApp(Locale.US);
		finishPage();
		String js = shadowOf(topWebView()).getLastEvaluatedJavascript();
		// Off the login page, the last JS is the same before and after the SMS, so the SMS ran no
		// JS.
		assertEquals(js, sms("<#> Your code is 1234 abc"));
		open("https://shop.example/en/login");
		js = shadowOf(topWebView()).getLastEvaluatedJavascript();
		// On the login page, an SMS without the <#> mark also runs no JS.
		assertEquals(js, sms("Your code is 4821 abc"));
	}
}
