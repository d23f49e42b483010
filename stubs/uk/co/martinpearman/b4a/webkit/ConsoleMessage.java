// Stand-in for the webkit extras library's ConsoleMessage: a page console message.
package uk.co.martinpearman.b4a.webkit;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ConsoleMessage extends AbsObjectWrapper<android.webkit.ConsoleMessage> {
    public ConsoleMessage(android.webkit.ConsoleMessage m) { setObject(m); }
    public String Message() { return getObject().message(); }
}
