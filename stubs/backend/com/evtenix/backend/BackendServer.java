// Stand-in for the consultation app's backend (both of its hosts): serves every endpoint the app
// calls, in memory, with seed data. Loopback only. Start: BackendServer <port>.
package com.evtenix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    private static final List<String> PAGE_FIELDS = List.of("page_index", "page_count", "total_count", "total_pages");

    private final Backend backend = new Backend();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final int requestedPort;
    private HttpServer server;

    public BackendServer(int port) {
        this.requestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("backend stand-in listening on " + s.url());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The code last sent by SMS to this phone for this type (2 register, 3 login, 4 reset, 11 bind), or null. */
    public String lastSmsCode(String phone, int type) {
        return backend.lastSmsCode(phone, type);
    }

    /** The payment provider's notification: the order is paid (status 1 → 2). */
    public void confirmPayment(String orderNo) {
        backend.confirmPayment(orderNo);
    }

    /** Order numbers of the customer with this phone, newest first (empty when unknown). */
    public List<String> orderNumbers(String phone) {
        return backend.orderNumbers(phone);
    }

    /** The order's status 1..7, or 0 when there is no such order. */
    public int orderStatus(String orderNo) {
        return backend.orderStatus(orderNo);
    }

    /** The customer_id of the customer with this phone, or null. */
    public String customerId(String phone) {
        return backend.customerId(phone);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        if (path.contains("/v1/")) {
            path = path.substring(path.indexOf("/v1/"));
        }
        if (path.startsWith("/index/index/")) {
            String title = path.endsWith("agreement") ? "隐私政策" : "用户服务协议";
            send(ex, "text/html", "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                    + title + "</h2><p>本协议说明您使用咨询服务时双方的权利与义务。</p></body></html>");
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", 200);
        envelope.put("status", 0);
        envelope.put("message", "ok");
        try {
            Map<String, Object> params = params(ex);
            Object data = backend.handle(method, path, params, ex.getRequestHeaders().getFirst("X-Access-Token"),
                    ex.getRequestHeaders().getFirst("Host"));
            if (data instanceof Backend.Answer answer) {
                envelope.put("message", answer.message());
                data = answer.data();
            }
            envelope.put("data", data);
            if (data instanceof Map<?, ?> m && m.containsKey("rows")) {
                for (String key : PAGE_FIELDS) {
                    if (m.containsKey(key)) {
                        envelope.put(key, m.get(key));
                    }
                }
            }
        } catch (Backend.Fail f) {
            envelope.put("code", f.code);
            envelope.put("status", 1);
            envelope.put("message", f.getMessage());
        } catch (JsonParseException e) {
            envelope.put("status", 1);
            envelope.put("message", "请求格式错误");
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("status", 1);
            envelope.put("message", "服务器异常");
        }
        System.out.println(method + " " + path + " -> " + envelope.get("code") + "/" + envelope.get("status")
                + " " + envelope.get("message"));
        // image addresses point at this server, as the request named it
        send(ex, "application/json", gson.toJson(envelope).replace("{host}", ex.getRequestHeaders().getFirst("Host")));
    }

    /** Query keys and JSON body keys in one map. */
    private Map<String, Object> params(HttpExchange ex) throws IOException {
        Map<String, Object> params = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            Map<?, ?> json = gson.fromJson(body, Map.class);
            json.forEach((k, v) -> params.put(String.valueOf(k), v));
        }
        return params;
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
