/*
 * Stand-in for the app's own backend, which cannot be had (see README, "Stand-ins under stubs/").
 * A small HTTP(S) server on the JDK's com.sun.net.httpserver with Gson: it answers the app's
 * /rest/... paths, /getDirections.php, the Places and forecast calls and every image path, computed
 * from the seed data in stubs/server/data and from what the app writes while it runs (kept in
 * memory).
 *
 * The host names the app's code uses are mapped to 127.0.0.1 by stubs/hosts, and the server listens
 * on the address they map to; the JVM reads it
 * through -Djdk.net.hosts.file=stubs/hosts and trusts the certificate through
 * -Djavax.net.ssl.trustStore=stubs/server/keystore.p12 -Djavax.net.ssl.trustStorePassword=changeit.
 * Optional: -Dmelvolix.server.dir=<folder holding keystore.p12 and data/> (default stubs/server).
 *
 * keystore.p12 (password "changeit") was made once with (SAN list as in stubs/hosts, plus ip:127.0.0.1):
 *   keytool -genkeypair -alias melvolix-stub -keyalg RSA -keysize 2048 -validity 36500
 *     -dname "CN=Melvolix backend stand-in" -keystore keystore.p12 -storetype PKCS12
 *     -storepass changeit -keypass changeit
 *     -ext SAN=dns:app.travelapp.example,dns:api.travelapp.example,dns:www.travelapp.example,
 *       dns:app.travelguide.example,dns:www.travelguide.example,dns:travelguide.example,
 *       dns:app.tripguide.example,dns:api.tripguide.example,dns:www.tripguide.example,
 *       dns:app.tripplanner.example,dns:api.tripplanner.example,dns:app.travelqa.example,
 *       dns:api.travelqa.example,dns:app.qna-host.example,dns:app.tripreviews.example,
 *       dns:app.tripnotes.example,dns:app.travel-api.example,dns:api.travel-app.example,
 *       dns:www.travel-app.example,dns:app.travel-site.example,dns:app.travelsite.example,
 *       dns:www.travelsite.example,dns:travelsite.example,dns:app.tripsite.example,
 *       dns:api.tripsite.example,dns:www.tripsite.example,dns:api.tripapp.example,
 *       dns:app.travel-guide.example,dns:app.travel-planner.example,dns:app.travel.example,
 *       dns:app.cityguide.example,dns:www.routeplanner.example,dns:app.melvolix.com,
 *       dns:www.melvolix.com,dns:melvolix.com,dns:maps.googleapis.com,dns:maps.google.com,
 *       dns:api.forecast.io,dns:graph.facebook.com,dns:media-cdn.tripadvisor.com,
 *       dns:41.media.tumblr.com,dns:localhost,ip:127.0.0.1
 *   keytool -exportcert -alias melvolix-stub -keystore keystore.p12 -storepass changeit -rfc -file melv.crt
 *   keytool -importcert -noprompt -alias melvolix-stub-trusted -file melv.crt -keystore keystore.p12
 *     -storetype PKCS12 -storepass changeit
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

  static final String STARTED = "melvolix.server.started";
  static final String NAME = "melvolix-stand-in";
  static final String PASSWORD = "changeit";
  static final Gson GSON = new Gson();

  /** A handler for one path; it answers a JsonElement, a String or a Reply. */
  interface Route {
    Object handle(Req req);
  }

  /** A request: method, path, host and the decoded query and form parameters. */
  static class Req {
    String method;
    String path;
    String host;
    String contentType;
    byte[] body;
    final Map<String, String> params = new HashMap<>();

    String get(String name) {
      String value = params.get(name);
      return value == null ? "" : value;
    }

    double getDouble(String name, double fallback) {
      try {
        return Double.parseDouble(get(name).trim());
      } catch (NumberFormatException e) {
        return fallback;
      }
    }

    int getInt(String name, int fallback) {
      try {
        return Integer.parseInt(get(name).trim());
      } catch (NumberFormatException e) {
        return fallback;
      }
    }
  }

  /** An answer with a status other than 200, or another content type. */
  static class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    Reply(int status, String contentType, byte[] body) {
      this.status = status;
      this.contentType = contentType;
      this.body = body;
    }

    static Reply error(int status, String message) {
      JsonObject o = new JsonObject();
      o.addProperty("error", message);
      return new Reply(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }
  }

  static final Map<String, Route> ROUTES = new LinkedHashMap<>();

  /** Registers a handler under the path without ".hdfy"; answer() strips the suffix from a request's path. */
  static void route(String path, Route route) {
    ROUTES.put(path, route);
  }

  /**
   * Starts the server once per JVM, on the address that stubs/hosts gives the app's host names. A
   * port that is already bound counts as started only when this backend answers on it.
   */
  public static synchronized void start() {
    if (System.getProperty(STARTED) != null) {
      return;
    }
    System.setProperty(STARTED, "true");
    Data.load(baseDir());
    UserApi.register();
    ContentApi.register();
    MoreApi.register();
    ExecutorService executor = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "melvolix-backend");
      t.setDaemon(true);
      return t;
    });
    HttpHandler handler = BackendServer::serve;
    InetAddress address = listenAddress();
    try {
      HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
      https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
      https.createContext("/", handler);
      https.setExecutor(executor);
      https.start();
    } catch (BindException e) {
      takeOver("https", address, 443, e);
    } catch (Exception e) {
      throw new IllegalStateException("melvolix backend: cannot listen on 443", e);
    }
    try {
      HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 50);
      http.createContext("/", handler);
      http.setExecutor(executor);
      http.start();
    } catch (BindException e) {
      takeOver("http", address, 80, e);
    } catch (IOException e) {
      throw new IllegalStateException("melvolix backend: cannot listen on 80", e);
    }
  }

  /** Where the app's host names lead (stubs/hosts); the loopback address when they lead nowhere. */
  static InetAddress listenAddress() {
    try {
      return InetAddress.getByName("app.melvolix.com");
    } catch (IOException e) {
      return InetAddress.getLoopbackAddress();
    }
  }

  /** A port already bound is taken as started when this backend (its header) answers there. */
  private static void takeOver(String scheme, InetAddress address, int port, BindException cause) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(scheme + "://app.melvolix.com/").openConnection();
      connection.setConnectTimeout(3000);
      connection.getResponseCode();
      if (NAME.equals(connection.getHeaderField("X-Backend"))) {
        System.err.println("melvolix backend: port " + port + " held by a running backend, taken as started");
        return;
      }
    } catch (IOException e) {
      // nothing of this backend answers there
    }
    throw new IllegalStateException("melvolix backend: cannot listen on " + address.getHostAddress() + ":" + port
        + " (" + cause.getMessage() + "); ports below 1024 need root or CAP_NET_BIND_SERVICE, see README", cause);
  }

  public static void main(String[] args) throws InterruptedException {
    start();
    System.out.println("melvolix backend listening on " + listenAddress().getHostAddress() + ":443 and :80");
    Thread.currentThread().join();
  }

  static File baseDir() {
    return new File(System.getProperty("melvolix.server.dir", "stubs/server"));
  }

  private static SSLContext sslContext() throws Exception {
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(new File(baseDir(), "keystore.p12"))) {
      keyStore.load(in, PASSWORD.toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keyStore, PASSWORD.toCharArray());
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(kmf.getKeyManagers(), null, null);
    return context;
  }

  private static void serve(HttpExchange exchange) throws IOException {
    Reply reply;
    try {
      Req req = read(exchange);
      reply = answer(req);
    } catch (RuntimeException e) {
      e.printStackTrace();
      reply = Reply.error(500, String.valueOf(e));
    }
    exchange.getResponseHeaders().set("Content-Type", reply.contentType);
    exchange.getResponseHeaders().set("Cache-Control", "no-cache");
    exchange.getResponseHeaders().set("X-Backend", NAME);
    exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(reply.body);
    }
  }

  private static Req read(HttpExchange exchange) throws IOException {
    Req req = new Req();
    req.method = exchange.getRequestMethod();
    req.path = exchange.getRequestURI().getRawPath();
    req.host = exchange.getRequestHeaders().getFirst("Host");
    req.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    byte[] chunk = new byte[8192];
    try (InputStream in = exchange.getRequestBody()) {
      int n;
      while ((n = in.read(chunk)) > 0) {
        buffer.write(chunk, 0, n);
      }
    }
    req.body = buffer.toByteArray();
    decodeInto(req.params, exchange.getRequestURI().getRawQuery());
    String type = req.contentType == null ? "" : req.contentType.toLowerCase();
    if (type.startsWith("multipart/")) {
      Multipart.parse(req);
    } else if (req.body.length > 0 && !type.contains("json")) {
      decodeInto(req.params, new String(req.body, StandardCharsets.UTF_8));
    }
    return req;
  }

  static void decodeInto(Map<String, String> params, String form) {
    if (form == null || form.isEmpty()) {
      return;
    }
    for (String pair : form.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      params.put(decode(key), decode(value));
    }
  }

  static String decode(String text) {
    try {
      return URLDecoder.decode(text, "UTF-8");
    } catch (Exception e) {
      return text;
    }
  }

  static Reply answer(Req req) {
    String path = req.path;
    if (isImage(req)) {
      return new Reply(200, "image/png", placeholderPng(path));
    }
    String key = path.endsWith(".hdfy") ? path.substring(0, path.length() - 5) : path;
    Route route = ROUTES.get(key);
    if (route == null && key.startsWith("/forecast/")) {
      route = ROUTES.get("/forecast");
    }
    if (route == null && (key.startsWith("/blog") || key.startsWith("/pages/"))) {
      route = ROUTES.get("/blog");
    }
    if (route == null) {
      return Reply.error(404, "no such path: " + path);
    }
    Object result = route.handle(req);
    if (result instanceof Reply) {
      return (Reply) result;
    }
    String text = result instanceof JsonElement ? result.toString()
        : result instanceof String ? (String) result : GSON.toJson(result);
    String type = text.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
    return new Reply(200, type, text.getBytes(StandardCharsets.UTF_8));
  }

  static boolean isImage(Req req) {
    String p = req.path.toLowerCase();
    return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".webp")
        || p.endsWith(".gif") || p.contains("/staticmap") || p.contains("/images/")
        || p.endsWith("/picture");
  }

  /** A 16x16 PNG of one colour, picked from the path so that pictures of different things differ. */
  static byte[] placeholderPng(String path) {
    int[][] colours = {{0x4f, 0x8f, 0xc0}, {0x6a, 0xa8, 0x4f}, {0xd9, 0x8c, 0x3f}, {0x9b, 0x6f, 0xb8}, {0xc0, 0x5a, 0x5a}};
    int[] c = colours[Math.abs(path.hashCode()) % colours.length];
    int size = 16;
    ByteArrayOutputStream raw = new ByteArrayOutputStream();
    for (int y = 0; y < size; y++) {
      raw.write(0);
      for (int x = 0; x < size; x++) {
        raw.write(c[0]);
        raw.write(c[1]);
        raw.write(c[2]);
      }
    }
    Deflater deflater = new Deflater();
    deflater.setInput(raw.toByteArray());
    deflater.finish();
    ByteArrayOutputStream packed = new ByteArrayOutputStream();
    byte[] buf = new byte[1024];
    while (!deflater.finished()) {
      packed.write(buf, 0, deflater.deflate(buf));
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
    byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
    chunk(png, "IHDR", header);
    chunk(png, "IDAT", packed.toByteArray());
    chunk(png, "IEND", new byte[0]);
    return png.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
    int n = data.length;
    out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    out.write(t, 0, 4);
    out.write(data, 0, n);
    CRC32 crc = new CRC32();
    crc.update(t);
    crc.update(data);
    long v = crc.getValue();
    out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}, 0, 4);
  }
}
