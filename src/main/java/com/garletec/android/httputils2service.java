package com.garletec.android;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Runs httpjob downloads off the main thread and raises jobdone on the job's target module. */
public class httputils2service {
/**
 * Cached pool: one thread per concurrent download, with idle threads reused.
 */
public static java.util.concurrent.ExecutorService _pool = null;
public static String  _process_globals() throws Exception{
_pool = java.util.concurrent.Executors.newCachedThreadPool();
return "";
}
public static void  _submitjob(final httpjob _job) throws Exception{
// The link is read on the calling thread, before the task runs.
final String _link = _job._link;
_pool.execute(() -> {
byte[] _data = null;
String _error = "";
try {
HttpURLConnection _c = (HttpURLConnection) new URL(_link).openConnection();
_c.setConnectTimeout(30000);
_c.setReadTimeout(30000);
int _code = _c.getResponseCode();
// Any 2xx counts as success; e.g. 204 reads an empty body and still succeeds.
if (_code / 100 == 2) {
try (InputStream _in = _c.getInputStream()) { _data = _in.readAllBytes(); }
} else {
InputStream _es = _c.getErrorStream();
_error = _es == null ? "" : new String(_es.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
// With no error body, the message falls back to the status line, e.g. "HTTP 404 Not Found".
if (_error.isEmpty()) _error = "HTTP " + _code + " " + _c.getResponseMessage();
}
_c.disconnect();
} catch (Exception e) {
_error = e.toString();
}
final byte[] _d = _data;
final String _e = _error;
// The job's fields are written only in _complete, on the main thread.
BA.handler.post(() -> _complete(_job, _d, _e));
});
}
/** On the main thread: fills the job and raises jobdone (sender and argument the job) on the target's processBA. */
static void _complete(httpjob _job, byte[] _data, String _error) {
_job._data = _data;
// Success means a body was read; a non-2xx status or an exception leaves _data null.
_job._success = _data != null;
_job._errormessage = _error;
try {
// _target must be a Class with a public static processBA field; a reflective failure is rethrown
// unchecked.
BA _ba = (BA) ((Class<?>) _job._target).getField("processBA").get(null);
_ba.raiseEvent(_job, "jobdone", _job);
} catch (ReflectiveOperationException e) {
throw new RuntimeException(e);
}
}
}
