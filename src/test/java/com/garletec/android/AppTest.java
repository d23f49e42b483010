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
	static ApiServer api;
	protected ActivityController<main> mainCtl;

	/** The API stand-in serves stubs/server/files on this machine; the JVM's hosts file points the shop's hosts at it. */
	@BeforeClass
	public static void startApi() throws Exception {
		try {
			if (api == null)
				api = ApiServer.start(443, Paths.get("stubs/server/files"));
		} catch (java.net.BindException e) {
			// another run on this machine serves the same folder
		}
	}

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
		for (int i = 0; i < 20; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** Waits for the app's background work (downloads) and runs what it posts back. */
	protected static void settleDownloads() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Thread.sleep(30);
			settle();
		}
	}

	/** Android starts the services the app asked for. */
	protected static void startRequestedServices() {
		Intent in;
		while ((in = shadowOf(app()).getNextStartedService()) != null) {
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
		settle();
		startRequestedServices();
		return main.mostCurrent;
	}

	protected static WebView topWebView() {
		return (WebView) main.mostCurrent._webviewstack.Get(main.mostCurrent._webviewstack.getSize() - 1);
	}

	/** The web engine finishes the page it was asked to load. */
	protected static void finishPage() {
		WebView wv = topWebView();
		String url = shadowOf(wv).getLastLoadedUrl();
		shadowOf(wv).getWebViewClient().onPageStarted(wv, url, null);
		shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 100);
		shadowOf(wv).getWebViewClient().onPageFinished(wv, url);
		settle();
	}

	protected static boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	/** Visible views of the window with an id, with their text: what the screen shows. */
	protected static void describe(View v, StringBuilder out, String indent) {
		if (!shown(v))
			return;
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
