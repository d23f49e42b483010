/*
 * Checks push handling: the subscribed topic follows the app language. A message started on the
 * firebasemessaging service posts one notification whose tap intent opens main with the link under
 * "Notification_Tag". main loads that link only when it is a shop page, and without one it stays
 * where it was. Each startService here is followed by startRequestedServices before the checks.
 */
package com.garletec.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper;

public class PushTest extends AppTest {
	@Test
	public void topicsFollowTheLanguage() {
		startApp(Locale.US);
		// The topic set is copied into a list to compare; English subscribes only to "en".
		assertEquals(List.of("en"), List.copyOf(FirebaseMessageWrapper.topics));
		// Toggling the language switch moves the subscription to "ar" once the requested services
		// have run.
		main.mostCurrent._langswitch._sw.toggle();
		settle();
		startRequestedServices();
		assertEquals(List.of("ar"), List.copyOf(FirebaseMessageWrapper.topics));
	}

	@Test
	public void messageNotificationOpensMainOnItsLink() throws Exception {
		String link = "https://shop.example/en/sale.html";
		startApp(Locale.US);
		finishPage();
		app().startService(new Intent(app(), firebasemessaging.class).putExtra("title", "Sale").putExtra("body", "Half price")
				.putExtra("link", link));
		startRequestedServices();
		List<Notification> ns = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(1, ns.size());
		Notification n = ns.get(0);
		assertEquals("Sale", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Half price", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(main.class.getName(), tap.getComponent().getClassName());
		assertEquals(link, tap.getStringExtra("Notification_Tag"));
		// Pausing main, handing it the tap intent and resuming it is how the notification tap
		// reaches the running activity.
		mainCtl.pause().newIntent(tap).resume();
		settle();
		assertEquals(link, shadowOf(topWebView()).getLastLoadedUrl());
	}

	@Test
	public void messageWithoutLinkOpensMainWhereItWas() throws Exception {
		startApp(Locale.US);
		finishPage();
		app().startService(new Intent(app(), firebasemessaging.class).putExtra("title", "Hello"));
		startRequestedServices();
		Notification n = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		mainCtl.pause().newIntent(shadowOf(n.contentIntent).getSavedIntent()).resume();
		settle();
		// Without a link, main keeps showing the English home page it had.
		assertEquals("https://shop.example/en/", shadowOf(topWebView()).getLastLoadedUrl());
		// a link outside the shop, handed to main by another app, is not opened
		mainCtl.pause().newIntent(new Intent(app(), main.class).putExtra("Notification_Tag", "https://other.example/en/")).resume();
		settle();
		assertEquals("https://shop.example/en/", shadowOf(topWebView()).getLastLoadedUrl());
	}
}
