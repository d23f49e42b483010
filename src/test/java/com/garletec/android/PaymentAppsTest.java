/*
 * Checks the two payment logos. While a payment app's package is not installed, a click opens its
 * store page; once installed, the click launches that app's launcher activity. install registers
 * the package with the shadow package manager and adds a ResolveInfo, so a MAIN/LAUNCHER query for
 * that package resolves to "<package>.Start".
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.view.View;
import java.util.Locale;
import org.junit.Test;

public class PaymentAppsTest extends AppTest {
	static final String BANK = "com.ducont.muscatbank", THAWANI = "com.agstransacat.thawaniwallet";

	private static void install(String pkg) {
		PackageInfo pi = new PackageInfo();
		pi.packageName = pkg;
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = pkg;
		shadowOf(app().getPackageManager()).installPackage(pi);
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = pkg;
		ri.activityInfo.name = pkg + ".Start";
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), ri);
	}

	/** Clicks the logo; returns what Android was asked to start: the app's component or the VIEW link. */
	private static String click(View logo) {
		logo.performClick();
		settle();
		Intent in = shadowOf(app()).getNextStartedActivity();
		// A component means an app was launched; otherwise the VIEW action and its market URI are
		// joined with a space.
		return in.getComponent() != null ? in.getComponent().getClassName() : in.getAction() + " " + in.getData();
	}

	@Test
	public void installedAppIsLaunchedElseItsStorePage() {
		main m = startApp(Locale.US);
		finishPage();
		View bank = m._imageview_bankmuscatlogo.getObject(), thawani = m._imageview_thawanilogo.getObject();
		String js = shadowOf(topWebView()).getLastEvaluatedJavascript();
		assertEquals(Intent.ACTION_VIEW + " market://details?id=" + BANK, click(bank));
		assertEquals(Intent.ACTION_VIEW + " market://details?id=" + THAWANI, click(thawani));
		// The store fallbacks run no script in the page.
		assertEquals(js, shadowOf(topWebView()).getLastEvaluatedJavascript());
		install(BANK);
		install(THAWANI);
		assertEquals(BANK + ".Start", click(bank));
		// Launching the system-2 app first asks the page for its order details.
		assertTrue(shadowOf(topWebView()).getLastEvaluatedJavascript().startsWith("JS.CallSub('order_details'"));
		assertEquals(THAWANI + ".Start", click(thawani));
	}
}
