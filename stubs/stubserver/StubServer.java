// Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback (the JDK's
// HttpServer) that speaks the app's protocol. POST /api takes the form fields "module" (the request
// code) and "params" (JSON DES-encrypted with YOUR_REQUEST_KEY); POST /upload takes the same two
// fields plus "file" as multipart; GET /files/... serves a file. Every answer is JSON DES-encrypted
// with YOUR_DES_KEY, shaped like the bean its caller parses: data/answers/<module>.json, kept in
// memory so that the calls that change something change what later calls list: an answer file may
// hold "_changes", a list of {"list": code, "path": "a.b", "op": "add"|"remove"|"set", "key": field,
// "param": request field, "item": template, "field": name, "value": template} applied to the kept
// answer of that other code ("{{name}}" in a template is the request's field, "{{id}}" a new id).
// Login (1001) checks
// the account against data/accounts.json. A code with no answer file answers result "1" and an error.
// Start it by hand: java -cp <classes + gson> stubserver.StubServer [port]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import app.codec.DesCipher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final String REQUEST_KEY = "YOUR_REQUEST_KEY";
    public static final String ANSWER_KEY = "YOUR_DES_KEY";
    /** The client's setting (SimpleApiClient.BASE_URL_PROPERTY) that start() points at this server. */
    public static final String BASE_URL_PROPERTY = "ygtx.baseUrl";

    private static StubServer running;

    private final HttpServer http;
    private final File uploadDir;
    private final Map<String, JsonObject> answers = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private JsonArray accounts;
    private int lastId = 90000;
    /** The last request the app sent: its code and its decrypted params. */
    private volatile String lastModule;
    private volatile JsonObject lastParams;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api", this::handleApi);
        http.createContext("/upload", this::handleUpload);
        http.createContext("/files/", this::handleFile);
        http.setExecutor(Executors.newCachedThreadPool());
        uploadDir = Files.createTempDirectory("stubserver-uploads").toFile();
        reset();
        http.start();
    }

    /**
     * Starts the server once per JVM and points the app's client at it: on the port of the client's
     * setting where one is set, else on a free port.
     */
    public static synchronized StubServer start() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        return start(baseUrl == null ? 0 : java.net.URI.create(baseUrl).getPort());
    }

    public static synchronized StubServer start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (java.net.BindException e) {
                // taken, e.g. by this server in another Robolectric sandbox of the same JVM
                running = start(0);
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            System.setProperty(BASE_URL_PROPERTY, running.baseUrl());
        }
        return running;
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Drops every change and session: the data files answer again as they are. */
    public synchronized void reset() {
        answers.clear();
        sessions.clear();
        accounts = load("accounts.json").getAsJsonArray("accounts");
        lastModule = null;
        lastParams = null;
    }

    public String lastModule() {
        return lastModule;
    }

    public JsonObject lastParams() {
        return lastParams;
    }

    /** The answer the server keeps for a code (changes made through it stay until reset()). */
    public synchronized JsonObject answer(String module) {
        JsonObject answer = answers.get(module);
        if (answer == null && StubServer.class.getResource("data/answers/" + module + ".json") != null) {
            answer = load("answers/" + module + ".json");
            answers.put(module, answer);
        }
        return answer;
    }

    /** Answers one request of the app: its code and its decrypted params. */
    synchronized JsonObject dispatch(String module, JsonObject params, String fileUrl) {
        lastModule = module;
        lastParams = params;
        if ("1001".equals(module)) {
            return login(params);
        }
        JsonObject answer = answer(module);
        if (answer == null) {
            return error("1", "未知的请求: " + module);
        }
        answer = answer.deepCopy();
        JsonElement changes = answer.remove("_changes");
        if (changes != null) {
            for (JsonElement change : changes.getAsJsonArray()) {
                apply(change.getAsJsonObject(), params);
            }
        }
        if (fileUrl != null) {
            answer.addProperty("url", fileUrl);
        }
        return answer;
    }

    private void apply(JsonObject change, JsonObject params) {
        JsonElement target = answer(change.get("list").getAsString());
        for (String name : change.get("path").getAsString().split("\\.")) {
            target = target.getAsJsonObject().get(name);
        }
        JsonArray items = target.getAsJsonArray();
        String op = change.get("op").getAsString();
        if ("add".equals(op)) {
            items.add(fill(change.get("item"), params));
            return;
        }
        String key = change.get("key").getAsString();
        String wanted = string(params, change.get("param").getAsString());
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (!wanted.equals(string(item, key))) {
                continue;
            }
            if ("remove".equals(op)) {
                items.remove(i);
            } else {
                item.add(change.get("field").getAsString(), fill(change.get("value"), params));
            }
        }
    }

    private JsonElement fill(JsonElement template, JsonObject params) {
        if (template.isJsonObject()) {
            JsonObject filled = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : template.getAsJsonObject().entrySet()) {
                filled.add(entry.getKey(), fill(entry.getValue(), params));
            }
            return filled;
        }
        if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()) {
            String text = template.getAsString();
            if ("{{id}}".equals(text)) {
                return new com.google.gson.JsonPrimitive(++lastId);
            }
            if (text.startsWith("{{") && text.endsWith("}}")) {
                JsonElement value = params.get(text.substring(2, text.length() - 2));
                return value == null ? com.google.gson.JsonNull.INSTANCE : value;
            }
        }
        return template;
    }

    private JsonObject login(JsonObject params) {
        String name = string(params, "loginname");
        String password = string(params, "password");
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("loginname").getAsString().equals(name)) {
                if (!account.get("password").getAsString().equals(password)) {
                    break;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("result", "0");
                String sessionId = UUID.randomUUID().toString().replace("-", "");
                answer.addProperty("sessionid", sessionId);
                answer.addProperty("usertype", account.get("usertype").getAsString());
                answer.addProperty("mobile", account.get("mobile").getAsString());
                sessions.put(sessionId, account);
                return answer;
            }
        }
        JsonObject answer = error("-1", "用户名或密码错误");
        answer.addProperty("errorcode", "10011001");
        return answer;
    }

    /** Changes an account's password (as the app's password change would): old logins are refused. */
    public synchronized void setPassword(String loginName, String passwordHash) {
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("loginname").getAsString().equals(loginName)) {
                account.addProperty("password", passwordHash);
            }
        }
    }

    private static JsonObject error(String result, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("error", message);
        return answer;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject load(String name) {
        InputStream in = StubServer.class.getResourceAsStream("data/" + name);
        if (in == null) {
            throw new IllegalStateException("stub server data missing: " + name);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject decryptParams(String params) {
        String json = params == null ? "" : DesCipher.decrypt(params, REQUEST_KEY);
        return json.isEmpty() ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        answer(exchange, dispatch(form.get("module"), decryptParams(form.get("params")), null));
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> fields = new HashMap<>();
        String fileUrl = null;
        // body: --boundary CRLF headers CRLF CRLF content CRLF --boundary ... --boundary--
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersStart = start + boundary.length() + 2;
            int next = text.indexOf(boundary, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            String headers = text.substring(headersStart, headersEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                File saved = new File(uploadDir, UUID.randomUUID() + "-" + new File(fileName).getName());
                Files.write(saved.toPath(), content);
                fileUrl = baseUrl() + "files/uploads/" + saved.getName();
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        answer(exchange, dispatch(fields.get("module"), decryptParams(fields.get("params")), fileUrl));
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = null;
        if (path.startsWith("uploads/")) {
            File file = new File(uploadDir, new File(path).getName());
            if (file.isFile()) {
                bytes = Files.readAllBytes(file.toPath());
            }
        } else if (!path.contains("..")) {
            InputStream in = StubServer.class.getResourceAsStream("data/files/" + path);
            if (in != null) {
                bytes = readAll(in);
            }
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = java.net.URLConnection.guessContentTypeFromName(path);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int at = headers.indexOf(key);
        if (at < 0) {
            key = ";" + name + "=\"";
            at = headers.indexOf(key);
        }
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static void answer(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] bytes = DesCipher.encrypt(new Gson().toJson(answer), ANSWER_KEY).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
