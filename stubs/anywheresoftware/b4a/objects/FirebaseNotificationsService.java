// Stand-in for the B4A Firebase messaging library: records topic subscriptions and turns a message handed to the
// app's messaging service as an intent (its extras being the message data) into <event>_messagearrived.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
	public static class FirebaseMessageWrapper {
		/** The topics currently subscribed. */
		public static final java.util.Set<String> topics = new java.util.LinkedHashSet<>();
		private BA ba;
		private String eventName;
		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}
		public void SubscribeToTopic(String topic) {
			topics.add(topic);
		}
		public void UnsubscribeFromTopic(String topic) {
			topics.remove(topic);
		}
		/** Raises messagearrived when the intent carries extras. */
		public void HandleIntent(IntentWrapper intent) {
			Intent in = (Intent) intent.getObject();
			Bundle b = in == null ? null : in.getExtras();
			if (b != null && !b.isEmpty())
				ba.raiseEvent(this, eventName + "_messagearrived", AbsObjectWrapper.ConvertToWrapper(new RemoteMessageWrapper(), b));
		}
	}
	/** A message: its data is the Bundle of the intent's extras. */
	public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
		public Map GetData() {
			Map m = new Map();
			m.Initialize();
			for (String k : getObject().keySet())
				m.Put(k, String.valueOf(getObject().get(k)));
			return m;
		}
	}
}
