package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the school-information server that the app talks to (the real one is not
 * available here). It listens on 127.0.0.1, answers every path the app calls (Volley paths under
 * "api/", the Retrofit paths under "handle_insaf_school/" and "handle_students/", and the HR leave
 * paths), reads the query, form, multipart or JSON fields that the app sends, and answers in the
 * JSON envelope that the app parses: {"success", "error", "message", "data", "last_sync_time"}.
 * What the app sends is kept in memory and later reads are answered from it; the data starts
 * from stubs/server/school.json. Missing or bad required fields get HTTP 400 with the same
 * envelope plus "errors": [{"message"}].
 */
public class SchoolServer {

    static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static HttpServer httpServer;
    private static SchoolData data;

    /**
     * Starts the server on 127.0.0.1 at the given port with a fresh copy of the seed data. A
     * server already running is stopped first.
     */
    public static synchronized void start(int port) throws IOException {
        stop();
        data = SchoolData.load();
        final Map<String, Route> routes = new HashMap<>();
        SchoolHandlers.register(routes, data);
        StudentHandlers.register(routes, data);
        StaffHandlers.register(routes, data);
        TransferHandlers.register(routes, data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, routes));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        httpServer = server;
    }

    public static synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
    }

    static String baseUrl() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        start(port);
        System.out.println("School server listening on http://127.0.0.1:" + port);
    }

    interface Route {
        Object handle(Req req);
    }

    /**
     * A reply with its own status code; any other object returned by a route is sent with 200.
     */
    static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /**
     * Thrown by a route for a request that the server refuses (bad or missing fields).
     */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * One uploaded file part.
     */
    static final class Upload {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /**
     * The fields of one request, whichever way they came: query string, form body, multipart
     * text parts, or the top-level members of a JSON body.
     */
    static final class Req {
        final String path;
        final String method;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        Map<String, Object> json;

        Req(String path, String method) {
            this.path = path;
            this.method = method;
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        /**
         * The first of the keys that has a value other than empty or "0".
         */
        String first(String... keys) {
            for (String key : keys) {
                String value = get(key);
                if (!value.isEmpty() && !value.equals("0") && !value.equalsIgnoreCase("null")) {
                    return value;
                }
            }
            return "";
        }

        String require(String key) {
            String value = get(key);
            if (value.isEmpty() || value.equalsIgnoreCase("null")) {
                throw new ApiError(400, "Required parameter missing: " + key);
            }
            return value;
        }

        /**
         * The first of the keys with a value; a request with none of them is refused.
         */
        String requireAny(String... keys) {
            String value = first(keys);
            if (value.isEmpty()) {
                throw new ApiError(400, "Required parameter missing: " + String.join(" or ", keys));
            }
            return value;
        }

        String requireNumber(String... keys) {
            String value = requireAny(keys);
            if (!value.matches("\\d+")) {
                throw new ApiError(400, "Parameter " + keys[0] + " must be a number: " + value);
            }
            return value;
        }

        String requireDate(String key) {
            String value = require(key);
            if (!value.matches("\\d{4}-\\d{2}-\\d{2}.*") && !value.matches("\\d{2}[-/]\\d{2}[-/]\\d{4}.*")) {
                throw new ApiError(400, "Parameter " + key + " must be a date: " + value);
            }
            return value;
        }

        /**
         * A field that carries a JSON array as text, as the app sends lists inside form fields.
         */
        List<Object> jsonArray(String key) {
            String text = require(key);
            try {
                Object parsed = GSON.fromJson(text, Object.class);
                if (parsed instanceof List) {
                    return (List<Object>) parsed;
                }
                if (parsed instanceof Map && ((Map) parsed).get("data") instanceof List) {
                    return (List<Object>) ((Map) parsed).get("data");
                }
            } catch (RuntimeException e) {
                // reported below
            }
            throw new ApiError(400, "Parameter " + key + " must be a JSON list");
        }
    }

    static Map<String, Object> envelope(boolean success, String message, Object payload) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", success);
        body.put("error", !success);
        body.put("message", message);
        body.put("data", payload);
        body.put("last_sync_time", now());
        return body;
    }

    static Map<String, Object> ok(String message, Object payload) {
        return envelope(true, message, payload);
    }

    /**
     * A request that was understood but could not be carried out (unknown record, state that
     * does not allow it): 200 with success false.
     */
    static Map<String, Object> fail(String message) {
        return envelope(false, message, false);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * A one-page PDF holding the given lines, Base64 encoded as the app expects for its
     * downloads.
     */
    static String pdfBase64(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 800 Td (").append(pdfText(title)).append(") Tj ET\n");
        int y = 770;
        for (String line : lines) {
            text.append("BT /F1 11 Tf 50 ").append(y).append(" Td (").append(pdfText(line)).append(") Tj ET\n");
            y -= 16;
            if (y < 40) {
                break;
            }
        }
        String stream = text.toString();
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>");
        objects.add("<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "endstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return Base64.getEncoder().encodeToString(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static void handle(HttpExchange exchange, Map<String, Route> routes) throws IOException {
        int status;
        Object body;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            Route route = routes.get(path);
            if (route == null) {
                throw new ApiError(404, "No such service: " + path);
            }
            Req req = readRequest(exchange, path);
            Object result;
            synchronized (data) {
                result = route.handle(req);
            }
            if (result instanceof Reply) {
                status = ((Reply) result).status;
                body = ((Reply) result).body;
            } else {
                status = 200;
                body = result;
            }
        } catch (ApiError e) {
            status = e.status;
            Map<String, Object> error = envelope(false, e.getMessage(), false);
            List<Object> errors = new ArrayList<>();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("message", e.getMessage());
            errors.add(item);
            error.put("errors", errors);
            body = error;
        } catch (RuntimeException e) {
            status = 500;
            body = envelope(false, "Server error: " + e, false);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Req readRequest(HttpExchange exchange, String path) throws IOException {
        Req req = new Req(path, exchange.getRequestMethod());
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, req.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        contentType = contentType == null ? "" : contentType;
        String lower = contentType.toLowerCase();
        if (lower.startsWith("multipart/")) {
            parseMultipart(body, contentType, req);
        } else if (lower.contains("json") || (body.length > 0 && body[0] == '{')) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                Object parsed;
                try {
                    parsed = GSON.fromJson(text, Object.class);
                } catch (RuntimeException e) {
                    throw new ApiError(400, "Body is not valid JSON");
                }
                if (!(parsed instanceof Map)) {
                    throw new ApiError(400, "Body must be a JSON object");
                }
                req.json = (Map<String, Object>) parsed;
                for (Map.Entry<String, Object> e : req.json.entrySet()) {
                    Object v = e.getValue();
                    req.params.put(e.getKey(), v == null ? "" : (v instanceof String ? (String) v : GSON.toJson(v)));
                }
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Req req) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                boundary = part.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new ApiError(400, "Multipart body without boundary");
        }
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String section : raw.split(java.util.regex.Pattern.quote(delimiter))) {
            if (section.startsWith("--") || section.trim().isEmpty()) {
                continue;
            }
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = section.substring(0, headerEnd);
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            String partType = "";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    partType = line.substring("content-type:".length()).trim();
                }
            }
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                req.files.put(name, new Upload(fileName, partType, bytes));
            } else {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
