// Stand-in for the B4A runtime's NotificationWrapper: holds a built android.app.Notification and posts it.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	/** Posts the notification under this id through the NotificationManager. */
	public void Notify(int id) {
		BA.applicationContext.getSystemService(NotificationManager.class).notify(id, getObject());
	}
}
