/*
 * Checks that the category status file is saved from the server by both starter and categories. It
 * also checks that nothing is saved when the server is down and the bundled list is shown instead.
 */
package com.garletec.android;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The category status download from starter's service_create and categories' activity_create. */
public class DownloadTest extends AppTest {
	static File saved() {
		return new File(app().getFilesDir(), "categories.json");
	}

	@Test
	public void starterAndCategoriesSaveTheLiveCopy() throws Exception {
		byte[] live = Files.readAllBytes(Paths.get("stubs/server/files/API/categories.json"));
		Robolectric.buildService(starter.class).create();
		settleDownloads();
		assertArrayEquals(live, Files.readAllBytes(saved().toPath()));
		// Deleted so the second check proves that categories writes the file by itself.
		saved().delete();
		Robolectric.buildActivity(categories.class).setup();
		settleDownloads();
		assertArrayEquals(live, Files.readAllBytes(saved().toPath()));
	}

	@Test
	public void serverDownSavesNothing() throws Exception {
		stopApi();
		try {
			startApp(Locale.US);
			CategoriesTest.open();
			settleDownloads();
			assertFalse(saved().exists());
			// Without a saved copy, the first entry comes from the bundled list and has no
			// "(live)" suffix.
			assertEquals("Women", CategoriesTest.item(0));
		} finally {
			// The server is shared by every test in the JVM, so it is restarted even if an
			// assertion failed.
			startApi();
		}
	}
}
