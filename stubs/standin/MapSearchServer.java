package standin;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the map web service's search, which can't be reached here. It answers the search SDK's
 * requests from the place list {@code places.tsv} beside it: input tips ({@code /v3/assistant/inputtips})
 * are the places whose name or address holds the keyword, those of the requested city first (only those
 * with {@code citylimit=true}); a place look-up by id ({@code /v3/place/detail}) is the place with that id.
 *
 * <p>The SDK always calls {@code https://restsdk.amap.com}; the JVM is pointed here by settings, not by
 * code: {@code -Djdk.net.hosts.file} maps that host to 127.0.0.1, {@code -Djavax.net.ssl.trustStore}
 * trusts this server's certificate and {@code -Dstandin.keystore} gives the server that certificate
 * (both made at build time by {@code src/build/standin-certs.sh}).
 */
public final class MapSearchServer {

    private static final int PORT = 443;

    private MapSearchServer() {
    }

    /** Starts the server once per JVM; a second call finds the port taken by the first and returns. */
    public static synchronized void start() throws Exception {
        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        List<String[]> places = loadPlaces();
        server.createContext("/v3/assistant/inputtips", exchange -> answer(exchange, places));
        server.createContext("/v3/place/detail", exchange -> detail(exchange, places));
        server.start();
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("standin.keystore.password", "standin").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static List<String[]> loadPlaces() throws IOException {
        List<String[]> places = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MapSearchServer.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("#") && !line.isEmpty()) {
                    places.add(line.split("\t", -1));
                }
            }
        }
        return places;
    }

    private static void answer(HttpExchange exchange, List<String[]> places) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String keyword = form.getOrDefault("keywords", "").toLowerCase(Locale.ROOT);
        String city = form.getOrDefault("city", "");
        boolean cityLimit = "true".equals(form.get("citylimit"));
        List<Map<String, Object>> inCity = new ArrayList<>();
        List<Map<String, Object>> elsewhere = new ArrayList<>();
        for (String[] place : places) {
            String name = place[1];
            String address = place[6];
            if (keyword.isEmpty() || !(name.toLowerCase(Locale.ROOT).contains(keyword)
                    || address.toLowerCase(Locale.ROOT).contains(keyword))) {
                continue;
            }
            boolean cityMatches = !city.isEmpty() && (place[3].equals(city) || place[2].contains(city));
            if (cityMatches) {
                inCity.add(tip(place));
            } else if (!cityLimit || city.isEmpty()) {
                elsewhere.add(tip(place));
            }
        }
        inCity.addAll(elsewhere);
        send(exchange, "tips", inCity);
    }

    private static void detail(HttpExchange exchange, List<String[]> places) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (query != null) {
            form.putAll(parseForm(query));
        }
        List<Map<String, Object>> pois = new ArrayList<>();
        for (String[] place : places) {
            if (!place[0].isEmpty() && place[0].equals(form.get("id"))) {
                Map<String, Object> poi = tip(place);
                poi.put("adname", place[2]);
                pois.add(poi);
            }
        }
        send(exchange, "pois", pois);
    }

    /** A successful answer listing {@code items} under {@code listName}. */
    private static void send(HttpExchange exchange, String listName, List<Map<String, Object>> items) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "1");
        reply.put("count", String.valueOf(items.size()));
        reply.put("info", "OK");
        reply.put("infocode", "10000");
        reply.put(listName, items);
        byte[] body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> tip(String[] place) {
        Map<String, Object> tip = new LinkedHashMap<>();
        tip.put("id", place[0]);
        tip.put("name", place[1]);
        tip.put("district", place[2]);
        tip.put("adcode", place[3]);
        tip.put("location", place[4].isEmpty() ? "" : place[4] + "," + place[5]);
        tip.put("address", place[6]);
        tip.put("typecode", place[7]);
        return tip;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
