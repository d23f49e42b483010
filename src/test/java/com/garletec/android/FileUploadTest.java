/*
 * Plays a page's file request in main's WebView. It checks the chooser intent, copies the picked
 * content into the provider's shared folder and hands its Uri to the page, and checks that a
 * cancel hands null.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Locale;
import org.junit.Test;

public class FileUploadTest extends AppTest {
	/**
	 * Each value the app passes to the page's file callback, in order; a null entry means nothing
	 * was chosen.
	 */
	final ArrayList<Uri[]> handed = new ArrayList<>();

	/** The page asks for a file; returns the chooser screen Android was asked to show. */
	private Intent choose() {
		WebView wv = topWebView();
		// The file callback is handed_add, so whatever the app delivers lands in handed.
		assertTrue(shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, handed::add, null));
		settle();
		Intent chooser = shadowOf(mainCtl.get()).getNextStartedActivityForResult().intent;
		// The chooser wraps the real request as EXTRA_INTENT; the wrapped request must ask for
		// content.
		Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		return chooser;
	}

	@Test
	public void chosenFileIsCopiedAndHandedToThePageCancelHandsNull() throws Exception {
		startApp(Locale.US);
		finishPage();
		Uri pick = Uri.parse("content://media/external/images/media/7");
		// The bytes include 0xff and 0, so a copy that treats the data as text would not match.
		byte[] bytes = { 1, 2, 3, (byte) 0xff, 0 };
		shadowOf(app().getContentResolver()).registerInputStream(pick, new ByteArrayInputStream(bytes));
		shadowOf(mainCtl.get()).receiveResult(choose(), Activity.RESULT_OK, new Intent().setData(pick));
		settle();
		File copy = new File(starter._provider._sharedfolder, "FileSelected.jpg");
		assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
		assertEquals(1, handed.get(0).length);
		// The handed Uri must open to the same bytes as the copy, not merely exist.
		assertArrayEquals(bytes, app().getContentResolver().openInputStream(handed.get(0)[0]).readAllBytes());
		shadowOf(mainCtl.get()).receiveResult(choose(), Activity.RESULT_CANCELED, null);
		settle();
		assertEquals(2, handed.size());
		// A cancelled chooser still calls the callback, with null.
		assertNull(handed.get(1));
	}
}
