// Stand-in for the generated share-helper class "intentid": shares a text through ACTION_SEND.
package b4a.example;

import android.content.Intent;
import anywheresoftware.b4a.BA;

public class intentid {
    private BA ba;

    public String _initialize(BA ba) { this.ba = ba; return ""; }

    public String _v6(String text, boolean chooser) {
        Intent i = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        if (chooser) i = Intent.createChooser(i, null);
        ba.getContext().startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return "";
    }
}
