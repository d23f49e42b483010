// Stand-in for the B4A runtime's Msgbox: keeps the dialogs the app shows so a pausing activity can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	/** Shows the dialog; onDismiss (may be null) runs when it closes, whatever closed it. */
	public static void show(Dialog dialog, Runnable onDismiss) {
		open.add(dialog);
		dialog.setOnDismissListener(d -> {
			open.remove(d);
			if (onDismiss != null)
				onDismiss.run();
		});
		dialog.show();
	}

	/**
	 * includeProgress is ignored in this stub, so progress dialogs close too, unlike the runtime.
	 */
	public static void dismiss(boolean includeProgress) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
	}
}
