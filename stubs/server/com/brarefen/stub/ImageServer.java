package com.brarefen.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the image search and image hosts the app calls (image.baidu.com, img0/1/2.baidu.com):
 * an HTTPS server on 127.0.0.1:443 over a folder of pictures, one sub-folder per keyword.
 * <ul>
 * <li>{@code /search/acjson?...&word=W&pn=OFFSET&rn=COUNT} answers
 * {@code {"data":[{"hoverURL":...,"fromPageTitleEnc":...}]}} for the files of folder W sorted by
 * name, from OFFSET, at most COUNT; the title is the file name without extension, the hoverURL
 * {@code https://image.baidu.com/<keyword>/<file name>} (URL-encoded). An unknown keyword gives an
 * empty list.</li>
 * <li>Any other path is cut at its first '&amp;', URL-decoded and resolved under the root (so
 * {@code /it/u=1,2&fm=253...} serves {@code root/it/u=1,2}); 404 when there is no such file.</li>
 * </ul>
 * The server key is read from the PKCS12 key store at system property {@code stub.serverKeystore}
 * (password changeit).
 */
public class ImageServer {
    private static final String IMAGE_HOST = "https://image.baidu.com/";

    private final Path root;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ImageServer(Path root) throws Exception {
        this.root = root;
        server = listen();
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /**
     * An HTTPS server, not yet started, on the stand-in's address and port with its certificate.
     */
    public static HttpsServer listen() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.serverKeystore"))) {
            keyStore.load(in, password);
        }
        // not ("TLS", "SunJSSE"): inside Robolectric Conscrypt comes first and those handshakes fail
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keyStore, password);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), null, null);
        // stub.address lets runs side by side use other loopback addresses (with a hosts file to match)
        HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        return server;
    }

    /**
     * Starts serving the pictures under root.
     */
    public static ImageServer start(Path root) throws Exception {
        ImageServer imageServer = new ImageServer(root);
        imageServer.server.start();
        return imageServer;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            if (rawPath.equals("/search/acjson")) {
                search(exchange);
            } else {
                file(exchange, rawPath);
            }
        } finally {
            exchange.close();
        }
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String word = query.getOrDefault("word", "");
        int offset = Integer.parseInt(query.getOrDefault("pn", "0"));
        int count = Integer.parseInt(query.getOrDefault("rn", "30"));

        List<Map<String, String>> data = new ArrayList<>();
        Path folder = root.resolve(word);
        if (!word.isEmpty() && Files.isDirectory(folder)) {
            for (String name : listFiles(folder).stream().skip(offset).limit(count).collect(Collectors.toList())) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("hoverURL", IMAGE_HOST + URLEncoder.encode(word, StandardCharsets.UTF_8)
                        + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8));
                int dot = name.lastIndexOf('.');
                item.put("fromPageTitleEnc", dot > 0 ? name.substring(0, dot) : name);
                data.add(item);
            }
        }
        byte[] body = new Gson().toJson(Collections.singletonMap("data", data)).getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "application/json; charset=utf-8", body);
    }

    private static List<String> listFiles(Path folder) throws IOException {
        try (Stream<Path> files = Files.list(folder)) {
            return files.filter(Files::isRegularFile)
                    .map(p -> p.getFileName().toString())
                    .sorted()
                    .collect(Collectors.toList());
        }
    }

    private void file(HttpExchange exchange, String rawPath) throws IOException {
        int amp = rawPath.indexOf('&');
        String path = URLDecoder.decode(amp >= 0 ? rawPath.substring(0, amp) : rawPath, StandardCharsets.UTF_8);
        Path file = root.resolve(path.substring(1));
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(body));
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        }
        send(exchange, 200, type != null ? type : "application/octet-stream", body);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
