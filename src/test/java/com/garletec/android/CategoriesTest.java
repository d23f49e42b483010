/*
 * Opens the categories screen from main and checks what it reads: the live list from the server or
 * the bundled one, images from the download cache, and where each entry leads. row finds a view by
 * its resource name inside panel i, item renders list entry i through the adapter, and loaded
 * reads the top WebView's last URL.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The categories screen, from main's Categories button. */
public class CategoriesTest extends AppTest {
	/** main's Categories button; Android starts what it asked for. */
	static categories open() {
		main.mostCurrent._button_categories.getObject().performClick();
		settle();
		Intent in = shadowOf(app()).getNextStartedActivity();
		assertEquals(categories.class.getName(), in.getComponent().getClassName());
		Robolectric.buildActivity(categories.class, in).setup();
		settle();
		return categories.mostCurrent;
	}

	static View row(int i, String part) {
		// A panel index past the sub-category rows has no view, so row returns null instead of
		// looking inside it.
		View p = (View) categories.mostCurrent._customlistview_subcategories._getpanel(i).getObject();
		return p == null ? null : p.findViewById(app().getResources().getIdentifier(part, "id", app().getPackageName()));
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	static String item(int i) {
		ListView lv = categories.mostCurrent._listview_categories.getObject();
		// Builds entry i from the adapter afresh, so this works without the list having been laid
		// out.
		return text(lv.getAdapter().getView(i, null, lv));
	}

	static void pick(int i) {
		ListView lv = categories.mostCurrent._listview_categories.getObject();
		lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
		settle();
	}

	static boolean shows(ImageView v, String name) throws Exception {
		// Compares pixels with a bundled asset, not drawable identity.
		return ((BitmapDrawable) v.getDrawable()).getBitmap().sameAs(asset(name));
	}

	static String loaded() {
		return shadowOf(topWebView()).getLastLoadedUrl();
	}

	@Test
	public void liveListSubCategoriesImagesAndNavigation() throws Exception {
		startApp(Locale.US);
		settleDownloads();
		categories c = open();
		assertTrue(shows(c._imageview_logo.getObject(), "CatLogo_en.png"));
		// The "(live)" suffix shows that the entry came from the server copy and not from the
		// bundled one.
		assertEquals("Women (live)", item(0));
		assertEquals("Men", item(1));
		pick(0);
		assertEquals("Dresses", text(row(0, "label_leftitem")));
		assertEquals("Deals", text(row(1, "label_rightitem")));
		assertFalse(shown(row(0, "imageview_commingsoon_left")));
		assertTrue(shown(row(1, "imageview_commingsoon_left")));
		settleDownloads();
		// The sub-category image is downloaded into the cache dir under its category's file name.
		assertTrue(new File(app().getCacheDir(), "women-dresses.png").exists());
		assertNotNull(((ImageView) row(0, "imageview_leftitem")).getDrawable());
		c._imageview_leftitem.getObject().performClick(); // Shoes: coming soon
		settle();
		assertEquals("Sorry the category you choose is not available currently", ShadowToast.getTextOfLatestToast());
		c._imageview_rightitem.getObject().performClick(); // Deals
		settle();
		assertEquals("https://shop.example/en/content/12-deals", loaded());
		pick(1);
		assertEquals("Shirts", text(row(0, "label_leftitem")));
		assertNull(row(2, "label_leftitem"));
		// A cell whose entry is the text "NULL" shows neither its label nor its image.
		assertFalse(shown(row(1, "label_rightitem")) || shown(row(1, "imageview_rightitem"))); // "NULL"
		c._label_leftitem.getObject().performClick(); // New arrivals
		settle();
		assertEquals("https://shop.example/en/content/11-new-products", loaded());
		// Both visits from this screen are recorded as "category" in main's page history.
		assertEquals("[category, category]", String.valueOf(main._pagehistory.getObject()));
		c._button_home.getObject().performClick();
		settle();
		assertEquals("https://shop.example/en/", loaded());
	}

	@Test
	public void arabicFromBundledAssetWithCachedImage() throws Exception {
		startApp(new Locale("ar"));
		settleDownloads();
		// With the saved live copy removed, the list falls back to the bundled asset.
		new File(app().getFilesDir(), "categories.json").delete();
		// Seeding the cache with icon.png proves that a cached image is shown instead of being
		// downloaded again.
		Files.copy(app().getAssets().open("icon.png"), new File(app().getCacheDir(), "women-dresses.png").toPath());
		categories c = open();
		assertTrue(shows(c._imageview_logo.getObject(), "CatLogo_ar.png"));
		assertEquals("نساء", item(0));
		pick(0);
		assertEquals("فساتين", text(row(0, "label_leftitem")));
		assertTrue(shows((ImageView) row(0, "imageview_leftitem"), "icon.png"));
	}

	/** On a device main is paused under categories: the navigate call waits, main is asked for, and runs it on resume. */
	@Test
	public void pickWhileMainIsPausedNavigatesOnceMainResumes() throws Exception {
		main m = startApp(Locale.US);
		finishPage();
		android.webkit.WebView wv = topWebView();
		m._button_categories.getObject().performClick();
		settle();
		mainCtl.pause();
		categories c = play(categories.class);
		pick(0);
		c._imageview_rightitem.getObject().performClick(); // Deals
		settle();
		// While main is paused, its WebView still holds the start page.
		assertEquals("https://shop.example/en/", shadowOf(wv).getLastLoadedUrl());
		// The queued call asks Android to bring main back.
		assertEquals(main.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		mainCtl.resume();
		settle();
		assertEquals("https://shop.example/en/content/12-deals", shadowOf(wv).getLastLoadedUrl());
	}
}
