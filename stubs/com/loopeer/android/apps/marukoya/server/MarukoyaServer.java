/*
 * Stand-in for the Marukoya REST server (the app's own backend, which can't be had here) and for the
 * Qiniu upload host. A small in-memory HTTP server (JDK HttpServer + gson, no Android classes), seeded
 * from seed.json beside this file (the seed's images are the placeholder PNGs in files/). It answers in
 * ApiResponse's JSON form (code, message, page, page_size, total_size, data; code 0 is success), knows
 * the account from the account-id and token headers, and keeps its state for its life. ServerData does
 * the work of each endpoint.
 *
 * Start (from the project dir, after a compile):
 *   java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar \
 *        com.loopeer.android.apps.marukoya.server.MarukoyaServer [port]
 * The port defaults to the one in the app's setting (src/main/res/values/api.xml, api_base_url).
 */
package com.loopeer.android.apps.marukoya.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarukoyaServer {

    /** The port of api_base_url in src/main/res/values/api.xml. */
    public static final int DEFAULT_PORT = 8017;

    /**
     * Relative to the working directory, so the file fallback finds the data only when run from
     * the project dir.
     */
    static final String STUB_DIR = "stubs/com/loopeer/android/apps/marukoya/server/";

    private final HttpServer httpServer;
    private final ServerData data;
    private final List<Route> routes = new ArrayList<>();

    private MarukoyaServer(int port) throws IOException {
        // {base} in seed.json becomes this server's own URL, built from the requested port.
        data = new ServerData(readSeed("http://localhost:" + port + "/"));
        // Bound to localhost only, so other machines can't reach it. A backlog of 0 means the
        // system default.
        httpServer = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        addRoutes();
        // One context takes every path, and dispatch picks the route.
        httpServer.createContext("/", this::handle);
    }

    public static MarukoyaServer start(int port) throws IOException {
        MarukoyaServer server = new MarukoyaServer(port);
        server.httpServer.start();
        return server;
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges in progress.
        httpServer.stop(0);
    }

    public String getBaseUrl() {
        return "http://localhost:" + httpServer.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        MarukoyaServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Marukoya server listening on " + server.getBaseUrl());
    }

    /**
     * Routes are tried in the order added, and the first whose method and whole path match wins.
     * products/recommend and products/search come before products/([^/]+) so they aren't taken as
     * product ids. [^/] keeps products/7/comments out of the single-product route.
     */
    private void addRoutes() {
        route("GET", "banners", r -> data.banners());
        route("GET", "categories", r -> data.categories());
        route("GET", "categories/([^/]+)/products", r -> data.categoryProducts(r, r.arg(1)));
        route("GET", "products/recommend", data::recommendedProducts);
        route("GET", "products/search", data::searchProducts);
        route("GET", "products/([^/]+)", r -> data.product(r, r.arg(1)));
        route("GET", "products/([^/]+)/recommendations", r -> data.recommendations(r, r.arg(1)));
        route("GET", "products/([^/]+)/comments", r -> data.productComments(r, r.arg(1)));
        route("POST", "products/([^/]+)/comments", r -> data.sendComment(r, r.arg(1)));
        route("POST", "products/([^/]+)/like", r -> data.like(r, r.arg(1)));
        route("POST", "products/([^/]+)/collect", r -> data.collect(r, r.arg(1)));
        route("POST", "products/([^/]+)/share", r -> data.share(r, r.arg(1)));
        route("GET", "search/hot", r -> data.hotKeywords());
        route("GET", "collections", data::collections);
        route("GET", "comments/mine", data::myComments);
        route("POST", "comments/([^/]+)/delete", r -> data.deleteComment(r, r.arg(1)));
        route("GET", "notices", data::notices);
        route("POST", "account/login", data::login);
        route("GET", "account/profile", data::profile);
        route("POST", "account/profile", data::updateProfile);
        route("POST", "account/punch", data::punch);
        route("POST", "account/phone/code", data::sendPhoneCode);
        route("POST", "account/phone", data::bindPhone);
        route("POST", "account/address", data::updateAddress);
        route("GET", "account/credits", data::creditRecords);
        route("POST", "account/invite", data::enterInviteCode);
        route("GET", "gifts", data::gifts);
        route("POST", "gifts/([^/]+)/redeem", r -> data.redeem(r, r.arg(1)));
        route("GET", "system/upload_token", r -> data.uploadToken());
        route("POST", "system/feedback", data::feedback);
        // the Qiniu form upload posts to the upload host's root
        route("POST", "", data::upload);
        // (.+) allows slashes, so files/a/b.png gives "a/b.png".
        route("GET", "files/(.+)", r -> data.file(r.arg(1)));
        route("GET", "pages/([^/]+)", r -> data.page(r, r.arg(1)));
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Any RuntimeException from a handler becomes an ApiResponse failure with code 500,
            // still on HTTP 200. An IOException goes on to HttpServer.
            reply = Reply.fail(500, "服务器错误");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        // -1 tells HttpExchange there is no body. A length of 0 would mean a chunked body.
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        // Leading and trailing slashes are stripped, so "/banners/" matches "banners", and "/"
        // becomes the empty path of the upload route.
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            // A path that matches only under another method falls through to 404, not 405.
            if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                Request request = new Request(exchange, matcher);
                // Looked up for every request, guest or not. Handlers that need an account call
                // requireAccount.
                request.account = data.findAccount(request.header("account-id"), request.header("token"));
                try {
                    return route.handler.handle(request);
                } catch (Refused refused) {
                    // A refusal is an ApiResponse with its own code, still on HTTP 200.
                    return Reply.fail(refused.code, refused.getMessage());
                }
            }
        }
        // Unlike every other answer, a miss is plain text, not ApiResponse JSON.
        return new Reply(404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    private static String readSeed(String baseUrl) throws IOException {
        return new String(readStubFile("seed.json"), StandardCharsets.UTF_8).replace("{base}", baseUrl);
    }

    /** A data file beside this class (seed.json, files/...): from the classpath, else from the project dir; null if none. */
    static byte[] readStubFile(String name) throws IOException {
        // The classpath copy wins over the file in STUB_DIR.
        InputStream in = MarukoyaServer.class.getResourceAsStream(name);
        if (in == null) {
            File file = new File(STUB_DIR + name);
            if (!file.isFile()) return null;
            in = new FileInputStream(file);
        }
        try (InputStream stream = in) {
            return readAll(stream);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read gives -1 at the end of the stream, and never 0 with a non-empty buffer, so this
        // stops only at the end.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    interface Handler {
        Reply handle(Request request) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** A refused request: answered as ApiResponse with this code and message. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters (query, form or JSON body, multipart fields), files and account. */
    static class Request {
        private final HttpExchange exchange;
        private final Matcher matcher;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        ServerData.Account account;

        Request(HttpExchange exchange, Matcher matcher) throws IOException {
            this.exchange = exchange;
            this.matcher = matcher;
            // Query parameters go in first, so a body parameter of the same name replaces them.
            parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = header("Content-Type");
            // Without a content type or a body, only the query parameters count.
            if (type == null || body.length == 0) {
                return;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/json")) {
                // The body must be a JSON object. Arrays, objects and null values are skipped;
                // numbers and booleans are kept as their text, e.g. true as "true".
                JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        params.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            } else if (type.startsWith("multipart/form-data")) {
                // Takes everything after boundary= with quotes removed: boundary="xyz" gives xyz.
                // Any other content type leaves the body unread.
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        String arg(int group) {
            return matcher.group(group);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        /**
         * A missing or empty value gives the default. Other text that is not a number throws
         * NumberFormatException, which handle answers as a 500.
         */
        int intParam(String name, int defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        /** The caller's account; refuses a guest, and an account-id whose token doesn't match. */
        ServerData.Account requireAccount() {
            if (account == null) {
                // The message tells a missing account-id header apart from one whose account
                // wasn't found.
                throw new Refused(401, header("account-id") == null ? "请先登录" : "登录已失效，请重新登录");
            }
            return account;
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            // A pair without '=' gives the name with an empty value. A repeated name keeps its
            // last value.
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode(name), decode(value));
            }
        }

        private static String decode(String s) {
            try {
                // URLDecoder also turns '+' into a space. UTF-8 is always present, so this catch
                // is not expected to run.
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Each part is "--boundary", CRLF, headers, a blank line, the content, then CRLF before
         * the next delimiter. The closing "--boundary--" has no delimiter after it, so the loop
         * ends there.
         */
        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, headersStart);
                if (next < 0) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                // The content runs from after the blank line to the CRLF before the next
                // delimiter. With headers ending at 36 and the next delimiter at 47, content is 47
                // - 2 - 40 = 5 bytes.
                byte[] content = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                // A part with filename= goes to files as raw bytes, any other to params as UTF-8
                // text. A part without name= is dropped.
                if (name.find()) {
                    if (headers.contains("filename=")) {
                        files.put(name.group(1), content);
                    } else {
                        params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                start = next;
            }
        }

        /**
         * A plain byte-by-byte search. It gives -1 when the pattern is absent or longer than what
         * is left.
         */
        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** An HTTP answer. */
    static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8",
                    ServerData.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonElement data, String message) {
            JsonObject response = new JsonObject();
            response.addProperty("code", 0);
            response.addProperty("message", message);
            response.add("data", data);
            return json(200, response);
        }

        static Reply ok(JsonElement data) {
            return ok(data, "");
        }

        static Reply page(List<? extends JsonElement> items, Request request) {
            // Without paging parameters the client gets page 1 of 10.
            return page(items, request.intParam("page", 1), request.intParam("page_size", 10));
        }

        /** The whole list as one page. */
        static Reply all(List<? extends JsonElement> items) {
            // The size is at least 1, so an empty list still reports page_size 1, not 0.
            return page(items, 1, Math.max(items.size(), 1));
        }

        /**
         * Page 3 of size 20 over 45 items gives indexes 40 to 44, which is 5 items. A page past
         * the end gives empty data but still the full total_size.
         */
        private static Reply page(List<? extends JsonElement> items, int page, int size) {
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
                data.add(items.get(i));
            }
            JsonObject response = new JsonObject();
            response.addProperty("code", 0);
            response.addProperty("message", "");
            response.addProperty("page", page);
            response.addProperty("page_size", size);
            response.addProperty("total_size", items.size());
            response.add("data", data);
            return json(200, response);
        }

        /**
         * Always HTTP 200 and no data field. Clients tell success from failure by code alone.
         */
        static Reply fail(int code, String message) {
            JsonObject response = new JsonObject();
            response.addProperty("code", code);
            response.addProperty("message", message);
            return json(200, response);
        }
    }
}
