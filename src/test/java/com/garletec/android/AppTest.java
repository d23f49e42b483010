package com.garletec.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

/** Runs the app as Android would, under Robolectric: the starter service first, then main, and plays the web engine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Set by startApp; tests that never call it leave it null.
	 */
	protected ActivityController<main> mainCtl;

	/** The API stand-in serves stubs/server/files on this machine; the JVM's hosts file points the shop's hosts at it.
	 *  One per JVM, kept in the system properties: each Robolectric sandbox loads the test classes anew. */
	@BeforeClass
	public static void startApi() throws Exception {
		// Port 443 lets https links to the shop's hosts reach the server without a port in the
		// URL.
		if (!System.getProperties().containsKey("api.server"))
			System.getProperties().put("api.server", ApiServer.start(443, Paths.get("stubs/server/files")));
	}

	protected static void stopApi() throws Exception {
		// Removing the property makes the next startApi start a new server. The stored object may
		// come from another sandbox's class loader, so stop is called by reflection instead of a
		// cast. It throws if no server is running.
		Object s = System.getProperties().remove("api.server");
		s.getClass().getMethod("stop").invoke(s);
	}

	/**
	 * Every class holding static state must be listed, or that state carries into the next test.
	 */
	static final Class<?>[] STATEFUL = { main.class, starter.class, categories.class, settings.class, more_settings.class,
			uri.class, firebasemessaging.class, httputils2service.class, anywheresoftware.b4a.BA.class,
			anywheresoftware.b4a.keywords.Common.class, anywheresoftware.b4a.Msgbox.class,
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, anywheresoftware.b4a.objects.FirebaseAuthWrapper.class,
			de.donmanfred.SMSVerificationwrapper.class,
			anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper.class };

	/** Each test is a fresh process: the modules' and the runtime's static state starts over. */
	@Before
	public void freshProcess() throws Exception {
		for (Class<?> c : STATEFUL) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (!Modifier.isStatic(m))
					continue;
				f.setAccessible(true);
				Object v = f.get(null);
				// Final fields can't be reassigned, so only their collections and maps are
				// emptied. Final fields of other types keep their values.
				if (Modifier.isFinal(m)) {
					if (v instanceof Collection)
						((Collection<?>) v).clear();
					else if (v instanceof Map)
						((Map<?, ?>) v).clear();
				} else if (f.getName().equals("isFirst"))
					f.set(null, true);
				else if (f.getType() == boolean.class)
					f.set(null, false);
				else if (f.getType() == int.class)
					f.set(null, 0);
				else if (f.getType() == String.class)
					f.set(null, "");
				else if (!f.getType().isPrimitive())
					f.set(null, null);
			}
		}
		Locale.setDefault(Locale.US);
	}

	@After
	public void resetLocale() {
		Locale.setDefault(Locale.US);
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs what is due on the main looper, letting short delays pass. */
	protected static void settle() {
		// 20 × 10 ms = 200 ms of looper time. Anything posted further ahead stays pending.
		for (int i = 0; i < 20; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** Waits for the app's background work (downloads) and runs what it posts back. */
	protected static void settleDownloads() throws InterruptedException {
		// About 3 s of real time for download threads, with the looper run after each 30 ms sleep.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(30);
			settle();
		}
	}

	/** Android starts the services the app asked for. */
	protected static void startRequestedServices() {
		Intent in;
		while ((in = shadowOf(app()).getNextStartedService()) != null) {
			// Only firebasemessaging is built. Other requested services are taken off the queue
			// and ignored.
			if (in.getComponent().getClassName().equals(firebasemessaging.class.getName()))
				Robolectric.buildService(firebasemessaging.class, in).create().startCommand(0, 1);
		}
		settle();
	}

	/** The app's start: starter created and started, then main set up until its layout is done. */
	protected main startApp(Locale locale) {
		Locale.setDefault(locale);
		Robolectric.buildService(starter.class).create().startCommand(0, 1);
		mainCtl = Robolectric.buildActivity(main.class).setup();
		// setup runs create, start and resume. settle then lets the 5 ms layout polls fire, so
		// main.mostCurrent is set.
		settle();
		startRequestedServices();
		return main.mostCurrent;
	}

	/** Android starts the activity the app asked for next, which must be a cls. */
	protected static <T extends android.app.Activity> T play(Class<T> cls) {
		Intent in = shadowOf(app()).getNextStartedActivity();
		// Fails with a NullPointerException when no activity was asked for.
		org.junit.Assert.assertEquals(cls.getName(), in.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, in).setup().get();
		settle();
		return a;
	}

	/** The account page's Settings entry calls JS.CallSub('settings_click'); Android starts settings. */
	protected static settings openSettings() {
		((uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface) shadowOf(topWebView()).getJavascriptInterface("JS"))
				.CallSub("settings_click", true);
		settle();
		return play(settings.class);
	}

	/** A tap on the module's bound view _id. */
	protected static void click(Object module, String id) throws Exception {
		((View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) module.getClass().getField("_" + id).get(module)).getObject()).performClick();
		settle();
	}

	protected static WebView topWebView() {
		// The last element of the stack is the WebView on top.
		return (WebView) main.mostCurrent._webviewstack.Get(main.mostCurrent._webviewstack.getSize() - 1);
	}

	/** The web engine finishes the page it was asked to load. */
	protected static void finishPage() {
		// Unlike loadPage, this adds no history entry.
		WebView wv = topWebView();
		String url = shadowOf(wv).getLastLoadedUrl();
		shadowOf(wv).getWebViewClient().onPageStarted(wv, url, null);
		shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 100);
		shadowOf(wv).getWebViewClient().onPageFinished(wv, url);
		settle();
	}

	/** The web engine loads url in the top WebView as a new history entry: page started, progress 100, finished. */
	protected static void loadPage(String url) {
		WebView wv = topWebView();
		shadowOf(wv).pushEntryToHistory(url);
		shadowOf(wv).getWebViewClient().onPageStarted(wv, url, null);
		shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 100);
		shadowOf(wv).getWebViewClient().onPageFinished(wv, url);
		settle();
	}

	/** The footer button showing its coloured asset (0 home, 1 categories, 2 deals, 3 account, 4 cart), -1 when all
	 *  show their gray one, -2 for any other picture. Compares pixels: needs @GraphicsMode(NATIVE). */
	protected static int highlighted(main m) throws Exception {
		android.widget.Button[] b = { m._button_home.getObject(), m._button_categories.getObject(),
				m._button_wishlist.getObject(), m._button_account.getObject(), m._button_cart.getObject() };
		String[] n = { "home", "categories", "deals", "profile", "cart" };
		int r = -1;
		for (int i = 0; i < 5; i++) {
			android.graphics.Bitmap bg = ((android.graphics.drawable.BitmapDrawable) b[i].getBackground()).getBitmap();
			if (!asset(n[i] + "_gray.png").sameAs(bg))
				r = r == -1 && i != 1 && asset(n[i] + ".png").sameAs(bg) ? i : -2;
		}
		return r;
	}

	protected static android.graphics.Bitmap asset(String name) throws java.io.IOException {
		return android.graphics.BitmapFactory.decodeStream(app().getAssets().open(name));
	}

	protected static boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	/** Visible views of the window with an id, with their text: what the screen shows. */
	protected static void describe(View v, StringBuilder out, String indent) {
		// A hidden view hides its whole subtree from the description.
		if (!shown(v))
			return;
		// Only views with a positive id are named; their children are described either way.
		if (v.getId() != View.NO_ID && v.getId() > 0) {
			out.append(indent).append(v.getResources().getResourceEntryName(v.getId())).append(" ")
					.append(v.getClass().getSimpleName());
			if (v instanceof android.widget.TextView)
				out.append(" \"").append(((android.widget.TextView) v).getText()).append('"');
			out.append('\n');
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				describe(((ViewGroup) v).getChildAt(i), out, indent + "  ");
	}
}
