// Stand-in for the Firebase authentication wrapper: sign-in through a sign-in screen asked for its result.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class FirebaseAuthWrapper {
    /** Action of the sign-in screen asked for; extra "provider" is "google" or "facebook". */
    public static final String ACTION_SIGN_IN = "anywheresoftware.b4a.objects.SIGN_IN";
    /** The one signed-in user, shared with the Facebook stand-in. */
    static User current;
    private BA ba;
    private String ev;

    public void Initialize(BA ba, String eventName) { this.ba = ba; ev = eventName.toLowerCase(BA.cul); }
    public void SignInWithGoogle(BA ba) { signIn(ba, this.ba, ev, "google", this); }
    public void SignOutFromGoogle() { signOut(); }
    public FirebaseUserWrapper getCurrentUser() { FirebaseUserWrapper w = new FirebaseUserWrapper(); w.setObject(current); return w; }

    /** Asks the sign-in screen; OK with extras "name" and "email" signs the user in, anything else is an error. */
    public static void signIn(BA ba, BA target, String ev, String provider, Object sender) {
        ba.startActivityForResult((resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                current = new User(data.getStringExtra("name"), data.getStringExtra("email"));
                FirebaseUserWrapper w = new FirebaseUserWrapper();
                w.setObject(current);
                target.raiseEvent(sender, ev + "_signedin", w);
            } else {
                B4AException e = new B4AException();
                e.setObject(new Exception(provider + " sign-in canceled"));
                target.raiseEvent(sender, ev + "_signerror", e);
            }
        }, new Intent(ACTION_SIGN_IN).putExtra("provider", provider));
    }

    public static void signOut() { current = null; }

    public static class User {
        private final String name, email;
        User(String name, String email) { this.name = name; this.email = email; }
        public String getDisplayName() { return name; }
        public String getEmail() { return email; }
        public void delete() { if (current == this) current = null; }
    }

    public static class FirebaseUserWrapper extends AbsObjectWrapper<User> {
        public String getDisplayName() { return getObject().getDisplayName(); }
        public String getEmail() { return getObject().getEmail(); }
    }
}
