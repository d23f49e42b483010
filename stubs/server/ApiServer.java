// Stand-in for the shop's API host (files.example / shop.example /API/...): a small HTTPS server on this machine
// serving files from a folder. The hostnames reach it through -Djdk.net.hosts.file (stubs/server/hosts) and its
// self-signed certificate through -Djavax.net.ssl.trustStore (stubs/server/truststore.jks).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {
  private final HttpsServer server;

  private ApiServer(HttpsServer server) { this.server = server; }

  /** Serves GET /<path> as root/<path> on 127.0.0.1:port, TLS key from server.p12 (or -Dapi.keystore). */
  public static ApiServer start(int port, Path root) throws Exception {
    char[] pw = "changeit".toCharArray();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(Path.of(System.getProperty("api.keystore", "stubs/server/server.p12")))) {
      ks.load(in, pw);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, pw);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    s.setHttpsConfigurator(new HttpsConfigurator(ssl));
    Path base = root.toAbsolutePath().normalize();
    s.createContext("/", ex -> serve(ex, base));
    s.start();
    return new ApiServer(s);
  }

  private static void serve(HttpExchange ex, Path base) throws java.io.IOException {
    String p = ex.getRequestURI().getPath();
    Path f = base.resolve(p.substring(1)).normalize();
    byte[] body = null;
    if (ex.getRequestMethod().equals("GET") && !p.contains("..") && f.startsWith(base) && Files.isRegularFile(f))
      body = Files.readAllBytes(f);
    if (body == null) {
      ex.sendResponseHeaders(404, -1);
    } else {
      ex.getResponseHeaders().set("Content-Type", type(f.getFileName().toString().toLowerCase()));
      ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
      try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
    ex.close();
  }

  private static String type(String n) {
    if (n.endsWith(".json")) return "application/json; charset=utf-8";
    if (n.endsWith(".png")) return "image/png";
    if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
    if (n.endsWith(".gif")) return "image/gif";
    if (n.endsWith(".webp")) return "image/webp";
    return "application/octet-stream";
  }

  public void stop() { server.stop(0); }

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
    Path root = Path.of(args.length > 1 ? args[1] : "stubs/server/files");
    start(port, root);
    System.out.println("ApiServer on 127.0.0.1:" + port + " serving " + root.toAbsolutePath());
  }
}
