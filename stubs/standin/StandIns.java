package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-ins for the apps' servers, seeded from stubs/seed.txt: an HTTP server on a free loopback
 * port answers the ratings server's /rate, and an HTTPS server the update server's /NAME.xml, with
 * a key for updates.example that the JDK's keytool makes once. start() points the JVM's HTTP proxy
 * setting at the first and its HTTPS proxy setting at a tunnel to the second, so the apps' own URLs
 * (pickup.example, updates.example) reach them, and has the apps' HTTPS connections trust that key.
 */
public class StandIns {
  public final RatingsServer ratings;
  public final UpdateServer updates = new UpdateServer();
  public final int port;
  /**
   * The addresses that the app asked for on the UI thread, whose screen freezes on a device until
   * the answer comes.
   */
  public final List<URI> requestsOnTheUiThread = new CopyOnWriteArrayList<>();
  private final HttpServer server;
  private final HttpsServer secure;
  private final ServerSocket tunnels;
  private final ProxySelector proxies = ProxySelector.getDefault();

  private StandIns() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    port = server.getAddress().getPort();
    // The image downloader's HTTP client ignores the proxy setting: images are fetched directly.
    ratings = new RatingsServer("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
        + port + "/image/");
    for (String line : Files.readAllLines(Paths.get("stubs/seed.txt"))) {
      String[] f = line.split(" \\| ");
      switch (line.startsWith("#") ? "" : f[0]) {
        case "profile":
          ratings.seedProfile(f);
          break;
        case "line":
          ratings.seedLine(f[1], f[2], null, null, f[3], f[4], f[5]);
          break;
        case "advert":
          ratings.seedLine(f[1], "seed-adverts", f[2], (int) Long.parseLong(f[3], 16), f[4], f[5],
              f[6]);
          break;
        case "app":
          updates.seedApp(f);
          break;
        default:
      }
    }
    server.createContext("/rate", exchange -> {
      byte[] body = exchange.getRequestBody().readAllBytes();
      try {
        answer(exchange, 200, ratings.handle(query(exchange), body));
      } catch (RatingsServer.Refused e) {
        answer(exchange, e.status, e.getMessage().getBytes(StandardCharsets.UTF_8));
      } catch (Exception e) {
        answer(exchange, 400, ("bad request: " + e).getBytes(StandardCharsets.UTF_8));
      }
    });
    server.createContext("/image/", exchange -> {
      byte[] image = ratings.images.get(exchange.getRequestURI().getPath().substring(7));
      answer(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image);
    });
    server.start();

    secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    secure.setHttpsConfigurator(new HttpsConfigurator(TLS));
    secure.createContext("/", exchange -> {
      boolean known = exchange.getRequestURI().getPath().endsWith(".xml");
      answer(exchange, known ? 200 : 404, known
          ? updates.answer().getBytes(StandardCharsets.UTF_8) : new byte[0]);
    });
    secure.start();
    tunnels = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    Thread accept = new Thread(() -> {
      while (!tunnels.isClosed()) {
        try {
          Socket app = tunnels.accept();
          Thread tunnel = new Thread(() -> tunnel(app));
          tunnel.setDaemon(true);
          tunnel.start();
        } catch (IOException closed) {
        }
      }
    });
    accept.setDaemon(true);
    accept.start();
  }

  private static final char[] KEY_PASSWORD = "standin".toCharArray();
  private static final SSLContext TLS = tls();

  /** The TLS of updates.example, with a key that keytool makes once into target/. */
  private static SSLContext tls() {
    try {
      Path store = Paths.get("target/standin-updates.p12");
      if (!Files.exists(store)) {
        Process keytool = new ProcessBuilder(
            Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
            "-keystore", store.toString(), "-storetype", "PKCS12",
            "-storepass", new String(KEY_PASSWORD), "-alias", "updates",
            "-dname", "CN=updates.example", "-ext", "SAN=dns:updates.example",
            "-keyalg", "RSA", "-validity", "3650").inheritIO().start();
        if (keytool.waitFor() != 0) {
          throw new IOException("keytool failed");
        }
      }
      KeyStore keys = KeyStore.getInstance("PKCS12");
      try (InputStream in = Files.newInputStream(store)) {
        keys.load(in, KEY_PASSWORD);
      }
      KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
      keyManagers.init(keys, KEY_PASSWORD);
      TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
      trustManagers.init(keys);
      SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
      tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
      return tls;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** Answers an app's CONNECT and joins its connection to the HTTPS server. */
  private void tunnel(Socket app) {
    try (app; Socket target = new Socket(InetAddress.getLoopbackAddress(),
        secure.getAddress().getPort())) {
      InputStream in = app.getInputStream();
      // The CONNECT request's head ends with an empty line.
      for (int c = 0, last = 0; c != -1 && last != 0x0d0a0d0a; last = last << 8 | c) {
        c = in.read();
      }
      // The success reply is sent for any request head, CONNECT or not, and even when the stream
      // ended before the empty line; a real proxy first reads and checks the request.
      app.getOutputStream().write(
          "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
      Thread back = new Thread(() -> {
        try {
          target.getInputStream().transferTo(app.getOutputStream());
          app.shutdownOutput();
        } catch (IOException closed) {
        }
      });
      back.start();
      in.transferTo(target.getOutputStream());
      target.shutdownOutput();
      back.join();
    } catch (IOException | InterruptedException closed) {
    }
  }

  /**
   * Starts fresh stand-ins and points the JVM's HTTP proxy setting at them; the requests that pass
   * the setting on the UI thread are recorded.
   */
  public static StandIns start() throws IOException {
    StandIns standIns = new StandIns();
    System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
    System.setProperty("http.proxyPort", "" + standIns.port);
    System.setProperty("https.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
    System.setProperty("https.proxyPort", "" + standIns.tunnels.getLocalPort());
    HttpsURLConnection.setDefaultSSLSocketFactory(TLS.getSocketFactory());
    ProxySelector.setDefault(new ProxySelector() {
      @Override
      public List<Proxy> select(URI uri) {
        if (Looper.getMainLooper().isCurrentThread()) {
          standIns.requestsOnTheUiThread.add(uri);
        }
        return standIns.proxies.select(uri);
      }

      @Override
      public void connectFailed(URI uri, SocketAddress address, IOException e) {
        standIns.proxies.connectFailed(uri, address, e);
      }
    });
    return standIns;
  }

  public void stop() {
    server.stop(0);
    secure.stop(0);
    try {
      tunnels.close();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    ProxySelector.setDefault(proxies);
  }

  private static Map<String, String> query(HttpExchange exchange) {
    Map<String, String> q = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
          kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    return q;
  }

  private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** Runs the main looper and its clock, with the app's background work, for the time given. */
  public static void runFor(long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    idleUntil(() -> System.currentTimeMillis() > end);
  }

  /** Runs the main looper and its clock, with the app's background work, until the condition holds (10 s at most). */
  public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    shadowOf(Looper.getMainLooper()).idle();
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting for the app");
      }
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
  }
}
