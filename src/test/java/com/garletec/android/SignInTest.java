/*
 * Checks the sign-in paths: a page call to ggl_login or fb_login starts the sign-in screen for a
 * result, and that result decides what script runs in the page. A success with an email calls
 * checkLogin with the email and the name in Base64. A missing email or a cancel runs nothing, and
 * main's auth user is left uninitialized in every case. signIn returns the page's last evaluated
 * script once the result is handled.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.*;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

public class SignInTest extends AppTest {
	/** The page's button asks for the sign-in screen, which answers with code and data; returns the page's last JS. */
	private String signIn(String sub, int code, Intent data) {
		((DefaultJavascriptInterface) shadowOf(topWebView()).getJavascriptInterface("JS")).CallSub(sub, true);
		settle();
		// Main's shadow records startActivityForResult calls, so the sign-in screen's intent is
		// read from there.
		Intent screen = shadowOf(mainCtl.get()).getNextStartedActivityForResult().intent;
		assertEquals("anywheresoftware.b4a.objects.SIGN_IN", screen.getAction());
		// receiveResult hands the code and data back to main as if the screen had finished.
		shadowOf(mainCtl.get()).receiveResult(screen, code, data);
		settle();
		return shadowOf(topWebView()).getLastEvaluatedJavascript();
	}

	private static String b64(String s) {
		// NO_WRAP keeps the Base64 on one line, as in the expected checkLogin call.
		return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
	}

	@Test
	public void googleSignInLogsIntoThePageAndDropsTheUser() {
		startApp(Locale.US);
		finishPage();
		String js = signIn("ggl_login", Activity.RESULT_OK, new Intent().putExtra("name", "Ana Lee").putExtra("email", "ana@x.om"));
		assertEquals("checkLogin('0','" + b64("ana@x.om") + "','" + b64("Ana Lee") + "');", js);
		assertFalse(main._auth.getCurrentUser().IsInitialized());
		// Pausing and resuming main does not run checkLogin again.
		mainCtl.pause().resume();
		settle();
		assertFalse(shadowOf(topWebView()).getLastEvaluatedJavascript().startsWith("checkLogin"));
	}

	@Test
	public void facebookWithoutEmailAndCancelledRunNothingInThePage() {
		startApp(Locale.US);
		finishPage();
		String before = shadowOf(topWebView()).getLastEvaluatedJavascript();
		assertEquals(before, signIn("fb_login", Activity.RESULT_OK, new Intent().putExtra("name", "Ana Lee")));
		// Without an email the app shows an "Oops!" dialog; it is dismissed before the next
		// sign-in.
		assertEquals("Oops!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertFalse(main._auth.getCurrentUser().IsInitialized());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		assertEquals(before, signIn("ggl_login", Activity.RESULT_CANCELED, null));
		// A cancel writes a line under the B4A log tag.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("google sign-in canceled")));
		assertFalse(main._auth.getCurrentUser().IsInitialized());
	}
}
