/*
 * Starts the app in the default locale, prints the splash screen's view tree with the URL its top
 * WebView is loading, then finishes that page and prints the shop's view tree. The decor view is
 * then drawn into an ARGB bitmap of its own size and written as a PNG under target, so the screen
 * can be looked at after the run.
 */
package com.garletec.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The app's start command (mvn -q test -Dtest=Launch): starts the app, plays the first page, prints the screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {
	@Test
	public void launch() throws Exception {
		main m = startApp(Locale.getDefault());
		StringBuilder splash = new StringBuilder();
		describe(m.getWindow().getDecorView(), splash, "");
		System.out.println("== splash, loading " + shadowOf(topWebView()).getLastLoadedUrl() + "\n" + splash);
		finishPage();
		settle();
		View root = m.getWindow().getDecorView();
		StringBuilder shop = new StringBuilder();
		describe(root, shop, "");
		System.out.println("== shop\n" + shop);
		// Width and height come from the laid-out root; if either were zero, Bitmap.createBitmap
		// would throw.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/launch.png");
	}

	private static org.robolectric.shadows.ShadowWebView shadowOf(android.webkit.WebView wv) {
		return org.robolectric.Shadows.shadowOf(wv);
	}
}
