// Stand-in for the B4A runtime's ServiceHelper: a service module's helper, and StarterHelper, which starts the
// starter service before any activity lays out and holds those layouts until starter's Service_Create has run.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static boolean starterRequested;
		private static int pendingStarts;
		private static final ArrayList<Runnable> waitingLayouts = new ArrayList<Runnable>();

		/** True when starter has run: the caller posts its layout wait. Else starter is started and the wait held. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean unused) {
			if (starterCreated)
				return true;
			waitingLayouts.add(waitForLayout);
			if (!starterRequested) {
				starterRequested = true;
				try {
					String cn = processBA.className;
					activity.startService(new Intent(activity, Class.forName(cn.substring(0, cn.lastIndexOf('.')) + ".starter")));
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			return false;
		}

		/** Called at the end of starter's onCreate, after Service_Create: the held layouts go on. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			if (pendingStarts > 0)
				return;
			for (Runnable r : waitingLayouts)
				BA.handler.postDelayed(r, 5);
			waitingLayouts.clear();
		}

		/** Runs the start now once starter has been created; false asks the service to defer it with addWaitForLayout. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			pendingStarts++;
			BA.handler.post(r);
		}

		public static void removeWaitForLayout() {
			pendingStarts--;
			runWaitForLayouts();
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = (Intent) intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(intent);
			return iw;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
