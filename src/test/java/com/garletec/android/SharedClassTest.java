/*
 * Checks shared_class's subs on their own: translation by starter's language, image scale modes,
 * random strings, status bar color and HMAC-SHA256. It also checks starter's _downloadimage, which
 * succeeds from a cache file already there or from the server and reports false for a missing
 * image. download waits for that sub's "complete" event through Common.WaitFor and returns the
 * first value it carries.
 */
package com.garletec.android;

import static android.widget.ImageView.ScaleType.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The public subs of shared_class; starter's _downloadimage. */
public class SharedClassTest extends AppTest {
	@Test
	public void sharedSubs() throws Exception {
		main m = startApp(new Locale("ar"));
		shared_class s = new shared_class();
		s._initialize(main.processBA);
		// A known word is translated in Arabic and an unknown one comes back unchanged; with
		// starter._language set to en, the English text returns.
		assertEquals("الرئيسية", s._translate("Home"));
		assertEquals("Nope", s._translate("Nope"));
		starter._language = "en";
		assertEquals("Home", s._translate("Home"));
		ImageViewWrapper iv = new ImageViewWrapper();
		iv.setObject(new ImageView(app()));
		BitmapWrapper bm = Common.LoadBitmap(File.getDirAssets(), "icon.png");
		// cover, contain and fill map to CENTER_CROP, CENTER_INSIDE and FIT_XY, and the same
		// bitmap is set each time.
		String[] scale = { "cover", "contain", "fill" };
		ImageView.ScaleType[] type = { CENTER_CROP, CENTER_INSIDE, FIT_XY };
		for (int i = 0; i < 3; i++) {
			s._setimageview(iv, bm, scale[i]);
			assertEquals(type[i], iv.getObject().getScaleType());
			assertSame(bm.getObject(), ((BitmapDrawable) iv.getObject().getDrawable()).getBitmap());
		}
		// A 300-character string uses only the letters A-Z and a-p.
		assertTrue(s._generaterandomstring(300).matches("[A-Za-p]{300}"));
		s._setstatusbarcolor(Color.RED);
		assertEquals(Color.RED, m.getWindow().getStatusBarColor());
		// RFC 4231, test case 2
		assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
				new BigInteger(1, s.generateHashWithHmac256("what do ya want for nothing?", "Jefe".getBytes())).toString(16));
	}

	Object result;

	/** starter's _downloadimage, its result taken by a sub waiting for its completion. */
	Object download(String link) throws Exception {
		// "none" stays only if the completion never reaches waiter, so a missing event shows in
		// the result.
		result = "none";
		BA.ResumableSub waiter = new BA.ResumableSub() {
			public void resume(BA ba, Object[] r) {
				result = r[0];
			}
		};
		// Registers waiter for _downloadimage's "complete" event on starter's BA; settleDownloads
		// then lets the download finish before result is read.
		Common.WaitFor("complete", starter.processBA, waiter, starter._downloadimage(link));
		settleDownloads();
		return result;
	}

	@Test
	public void downloadImageFromCacheServerOrMissing() throws Exception {
		// Creates the starter service so starter.processBA exists for the waits.
		Robolectric.buildService(starter.class).create();
		java.io.File cache = app().getCacheDir();
		// the cache file is named after the link's folder; none.png is not on the server
		Files.copy(app().getAssets().open("icon.png"), new java.io.File(cache, "cached").toPath());
		// A file named "cached" in the cache makes the download succeed even though none.png is
		// not on the server.
		assertEquals(true, download("https://shop.example/API/cached/none.png"));
		assertEquals(true, download("https://shop.example/API/categories/women-tops.png"));
		assertTrue(new java.io.File(cache, "categories").length() > 0);
		// A missing image returns false and leaves no cache file behind.
		assertEquals(false, download("https://shop.example/API/missing/none.png"));
		assertFalse(new java.io.File(cache, "missing").exists());
	}
}
