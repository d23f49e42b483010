/*
 * Checks the location prompt path. The top WebView's chrome client gets a geolocation request, and
 * the app answers the page's callback with allow true and retain false. It then shows an
 * explanation dialog in the app's language, whose Ok button requests ACCESS_FINE_LOCATION. A grant
 * reloads the page and a denial shows a message. answers records each callback call as "origin
 * allow retain", and prompt checks the latest entry.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LocationTest extends AppTest {
	static final String LOC = Manifest.permission.ACCESS_FINE_LOCATION;
	final ArrayList<String> answers = new ArrayList<>();

	/** The page asks for the location; returns the dialog shown then (null when none). */
	private AlertDialog prompt() {
		WebView wv = topWebView();
		shadowOf(wv).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://shop.example",
				(origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
		settle();
		assertEquals("https://shop.example true false", answers.get(answers.size() - 1));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The explanation's Ok asks Android for the permission, which answers. */
	private void okThenAnswer(AlertDialog d, boolean grant) {
		// The explanation's Ok is its negative button, so this clicks BUTTON_NEGATIVE.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertArrayEquals(new String[] { LOC }, shadowOf(mainCtl.get()).getLastRequestedPermission().requestedPermissions);
		if (grant)
			shadowOf(app()).grantPermissions(LOC);
		// Request code 1, with result 0 or -1, the values of PERMISSION_GRANTED and
		// PERMISSION_DENIED; on a grant the shadow is granted first, so a later permission check
		// agrees with the result.
		mainCtl.get().onRequestPermissionsResult(1, new String[] { LOC }, new int[] { grant ? 0 : -1 });
		settle();
	}

	@Test
	public void explanationThenGrantReloadsThePage() {
		startApp(Locale.US);
		finishPage();
		AlertDialog d = prompt();
		assertTrue(shadowOf(d).getMessage().toString().startsWith("To auto fill your address"));
		okThenAnswer(d, true);
		assertEquals(1, shadowOf(topWebView()).getReloadInvocations());
		ShadowAlertDialog.reset();
		// Once the permission is granted, another request shows no dialog.
		assertNull(prompt());
	}

	@Test
	public void arabicDenialShowsTheMessageInArabic() {
		startApp(new Locale("ar"));
		finishPage();
		AlertDialog d = prompt();
		assertTrue(shadowOf(d).getMessage().toString().startsWith("لملء عنوانك"));
		okThenAnswer(d, false);
		// A denial shows a titled dialog and leaves the page unreloaded.
		assertEquals("الإذن مطلوب", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(0, shadowOf(topWebView()).getReloadInvocations());
	}
}
