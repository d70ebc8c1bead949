package standin;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the navigation SDK's cloud-config service, which can't be reached here. It answers a
 * request for section ids ({@code ids=a;b;c}, none for all) with those sections of the config file
 * {@code cloud-config.json} beside it, and the file's exception-log switch. It listens where the app's
 * setting (manifest meta-data {@code com.zallerix.map.CLOUD_CONFIG_URL}) points, on this machine.
 */
public final class CloudConfigServer {

    private CloudConfigServer() {
    }

    /** Starts the server once per JVM; a second call finds the port taken by the first and returns. */
    public static synchronized void start(Context context) throws Exception {
        URI url = URI.create(context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.zallerix.map.CLOUD_CONFIG_URL"));
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        JSONObject config;
        try (InputStream in = CloudConfigServer.class.getResourceAsStream("cloud-config.json")) {
            config = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server.createContext(url.getPath(), exchange -> answer(exchange, config));
        server.start();
    }

    private static void answer(HttpExchange exchange, JSONObject config) throws IOException {
        String ids = "";
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("ids=")) {
                ids = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
            }
        }
        JSONObject sections = config.getJSONObject("sections");
        Map<String, Object> answered = new LinkedHashMap<>();
        if (ids.isEmpty()) {
            answered.putAll(sections);
        } else {
            for (String id : ids.split(";")) {
                if (sections.containsKey(id)) {
                    answered.put(id, sections.get(id));
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("exception", config.get("exception"));
        reply.put("sections", answered);
        byte[] body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
