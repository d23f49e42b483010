// Stand-in for the Facebook sign-in wrapper: signs in through the same sign-in screen as the Firebase stand-in.
package anywheresoftware.b4x.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseAuthWrapper;

public class FacebookSdkWrapper {
    private BA ba;
    private String ev;

    public void Initialize2(BA ba, String eventName) { this.ba = ba; ev = eventName.toLowerCase(BA.cul); }
    public void SignIn(BA ba) { FirebaseAuthWrapper.signIn(ba, this.ba, ev, "facebook", this); }
    public void SignOut() { FirebaseAuthWrapper.signOut(); }
}
