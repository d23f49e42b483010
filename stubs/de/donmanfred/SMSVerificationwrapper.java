// Stand-in for the SMS retriever wrapper: keeps the last SMS the device hands over through the retriever broadcast.
package de.donmanfred;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import anywheresoftware.b4a.BA;

public class SMSVerificationwrapper {
    public static final String ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    private static boolean registered;
    private static String last = "";

    public void Initialize(BA ba, String eventName) {
        if (registered) return;
        registered = true;
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) { String m = i.getStringExtra(EXTRA); if (m != null) last = m; }
        };
        Context ctx = BA.applicationContext;
        IntentFilter f = new IntentFilter(ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ctx.registerReceiver(r, f, Context.RECEIVER_EXPORTED);
        else ctx.registerReceiver(r, f);
    }

    public String getSMSMessage(BA ba) { return last; }
}
