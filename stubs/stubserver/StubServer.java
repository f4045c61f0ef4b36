// Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback (the JDK's
// HttpServer) that speaks the app's protocol. POST /api takes the form fields "module" (the request
// code) and "params" (JSON DES-encrypted with YOUR_REQUEST_KEY); POST /upload takes the same two
// fields plus "file" as multipart; GET /<path> serves data/www/<path> (uploads under files/uploads/).
// Every answer is JSON DES-encrypted with YOUR_DES_KEY, shaped like the bean its caller parses:
// data/answers/<module>.json, kept in memory so that the calls that change something change what later
// calls answer. In an answer file:
// - "{{name}}" in a string is a field of the request, or "id" (a new id for this request), "base" (this
//   server's address), "now" (yyyy-MM-dd HH:mm:ss), "today" (yyyy-MM-dd), "now+<field>" (now plus that
//   field's hours), "account" (the account that the request's session logged in, else the first of
//   accounts.json; "account.mobile" is its field), and for an upload "filepath", "filename",
//   "filesize" and "filetype" (1 picture, 2 sound, 3 other);
//   {"_from": code, "path": p, ...} is a copy of what p names in the kept answer of that code, with
//   the other fields set over it;
//   {"_each": field, "item": template} is the template filled for each element of a list the request
//   sends (an element naming an uploaded file carries that upload's fields); {"_count": code, "path":
//   p, "where": {field: template}} is the number of items of that list in the kept answer of that code
//   whose fields have those values.
// - A path is field names joined by ".", where "key=value" picks the first item of a list whose key
//   has that value ("" is the answer itself); a key "a/b" is a path in the item (the item whose list a
//   holds an item whose b has that value).
// - "_changes": {"list": code, "path": p, "op": "add"|"remove"|"set", "when": {field: value},
//   "key": field, "param": request field, "item": template, "field": name, "value": template}, applied
//   to the kept answer of that code when the request has the "when" values and is answered with
//   result "0": "add" adds the item to the list (first where "first" is true); "remove" drops and
//   "set" changes the list's items whose key is the request's param (all items where no key is
//   given); "set" on an object sets its field. With "if": a condition (below), a change is applied
//   only when it holds.
// - A condition {"from": code, "path": p, "key": field, "value": template} holds when p names an
//   item of that code's kept answer whose field has the value.
// - "_pick": a template (usually "_from"), or a list of them of which the first that names something
//   counts, whose fields are set over the answer, which answers an error, changing nothing, when it
//   names nothing; "_refuse": conditions, each with an "error", of
//   which the first that holds is answered as result "1" with its error, changing nothing; "_echo":
//   fields that the request's non-empty values replace; "_filter": {"path": p, "key": field or
//   [fields], "value": template, "prefix"|"contains": true, "all": value} keeps the items of a list
//   whose key (one of them) is, begins with or contains the value, all of them where the value is
//   empty or "all"; "_page": {"path": p, "page": field, "size": field or number, "first": number}
//   keeps the request's page of a list (pages of size items, the first numbered "first").
// Other fields that begin with "_" hold data for these and are not sent. Login (1001) checks the
// account against data/accounts.json (kept as the answer "accounts", so registrations can add to
// it); a stored password is the hash the app sends, or the plain one, which is hashed as the app
// hashes it. Each session's account is kept in the answer "sessions" ({"sessionid", "loginname"}
// items), which login and registrations add to. A code with no answer file answers result "1" and an error.
// Start it by hand: java -cp <classes + gson> stubserver.StubServer [port]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
    /** The salt that the app's login adds to a password before it sends its MD5. */
    public static final String PASSWORD_SALT = "YOUR_SALT";
    /** The client's setting (SimpleApiClient.BASE_URL_PROPERTY) that start() points at this server. */
    public static final String BASE_URL_PROPERTY = "ygtx.baseUrl";

    private static final java.util.regex.Pattern TEMPLATE = java.util.regex.Pattern.compile("\\{\\{([\\w.]+(?:\\+\\w+)?)}}");

    private static StubServer running;

    private final HttpServer http;
    private final File uploadDir;
    private final Map<String, JsonObject> answers = new HashMap<>();
    /** Every file uploaded, by the path its answer gave: its fields as the upload's request had them. */
    private final Map<String, JsonObject> uploads = new HashMap<>();
    private int lastId = 90000;
    /** The last request the app sent: its code and its decrypted params. */
    private volatile String lastModule;
    private volatile JsonObject lastParams;
    /** Requests being answered now, and when the last one was answered. */
    private final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswered;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api", counted(this::handleApi));
        http.createContext("/upload", counted(this::handleUpload));
        http.createContext("/", counted(this::handleFile));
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
        uploads.clear();
        answers.put("accounts", load("accounts.json"));
        answers.put("sessions", new JsonParser().parse("{\"sessions\": []}").getAsJsonObject());
        lastModule = null;
        lastParams = null;
    }

    /** True when no request is being answered and none was answered for the given time. */
    public boolean quiet(long millis) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    private com.sun.net.httpserver.HttpHandler counted(com.sun.net.httpserver.HttpHandler handler) {
        return exchange -> {
            answering.incrementAndGet();
            try {
                handler.handle(exchange);
            } finally {
                lastAnswered = System.currentTimeMillis();
                answering.decrementAndGet();
            }
        };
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

    /**
     * Answers one request of the app: its code and its decrypted params (for an upload, the saved
     * file's fields too).
     */
    synchronized JsonObject dispatch(String module, JsonObject params, JsonObject upload) {
        lastModule = module;
        lastParams = params;
        if ("1001".equals(module)) {
            return login(params);
        }
        JsonObject kept = answer(module);
        if (kept == null) {
            return error("1", "未知的请求: " + module);
        }
        JsonObject context = upload == null ? new JsonObject() : upload;
        params.entrySet().forEach(field -> context.add(field.getKey(), field.getValue()));
        context.addProperty("id", ++lastId);
        context.addProperty("base", baseUrl());
        String now = time(0);
        context.addProperty("now", now);
        context.addProperty("today", now.substring(0, 10));
        JsonElement session = find(answer("sessions"), "sessions.sessionid=" + string(params, "sessionid"), context);
        JsonElement account = session == null ? null : find(answer("accounts"), "accounts.loginname=" + string(session.getAsJsonObject(), "loginname"), context);
        context.add("account", account != null ? account : answer("accounts").getAsJsonArray("accounts").get(0));
        if (upload != null) {
            uploads.put(string(context, "filepath"), context);
        }
        JsonObject answer = kept.deepCopy();
        if (answer.has("_pick") && pick(answer.get("_pick"), context) == null) {
            return error("1", "没有找到: " + module);
        }
        for (JsonElement refuse : answer.has("_refuse") ? answer.getAsJsonArray("_refuse") : new JsonArray()) {
            if (holds(refuse.getAsJsonObject(), context)) {
                return error("1", text(fill(refuse.getAsJsonObject().get("error"), context)));
            }
        }
        JsonElement changes = kept.get("_changes");
        if (changes != null && "0".equals(string(kept, "result"))) {
            for (JsonElement change : changes.getAsJsonArray()) {
                apply(change.getAsJsonObject(), context);
            }
        }
        JsonObject picked = answer.has("_pick") ? pick(answer.get("_pick"), context) : null;
        if (picked != null) {
            picked.entrySet().forEach(field -> answer.add(field.getKey(), field.getValue()));
        }
        if (answer.has("_echo")) {
            for (JsonElement name : answer.getAsJsonArray("_echo")) {
                if (!string(context, name.getAsString()).isEmpty()) {
                    answer.add(name.getAsString(), context.get(name.getAsString()));
                }
            }
        }
        if (answer.has("_filter")) {
            for (JsonElement element : answer.getAsJsonArray("_filter")) {
                JsonObject filter = element.getAsJsonObject();
                JsonArray keys = oneOrMany(filter.get("key"));
                String wanted = text(fill(filter.get("value"), context));
                boolean prefix = filter.has("prefix") && filter.get("prefix").getAsBoolean();
                boolean contains = filter.has("contains") && filter.get("contains").getAsBoolean();
                if (wanted.isEmpty() || wanted.equals(string(filter, "all"))) {
                    continue;
                }
                JsonArray items = find(answer, filter.get("path").getAsString(), context).getAsJsonArray();
                for (int i = items.size() - 1; i >= 0; i--) {
                    boolean matches = false;
                    for (JsonElement key : keys) {
                        String value = string(items.get(i).getAsJsonObject(), key.getAsString());
                        matches |= prefix ? value.startsWith(wanted) : contains ? value.contains(wanted) : value.equals(wanted);
                    }
                    if (!matches) {
                        items.remove(i);
                    }
                }
            }
        }
        if (answer.has("_page")) {
            JsonObject page = answer.getAsJsonObject("_page");
            JsonArray items = find(answer, page.get("path").getAsString(), context).getAsJsonArray();
            int size = Integer.parseInt(page.get("size").getAsJsonPrimitive().isNumber() ? page.get("size").getAsString() : string(context, page.get("size").getAsString()));
            int from = (Integer.parseInt(string(context, page.get("page").getAsString())) - page.get("first").getAsInt()) * size;
            JsonArray pageItems = new JsonArray();
            for (int i = Math.max(from, 0); i < items.size() && i < from + size; i++) {
                pageItems.add(items.get(i));
            }
            replaceItems(items, pageItems);
        }
        answer.keySet().removeIf(name -> name.startsWith("_"));
        return fill(answer, context).getAsJsonObject();
    }

    private void apply(JsonObject change, JsonObject context) {
        if (change.has("if") && !holds(change.getAsJsonObject("if"), context)) {
            return;
        }
        if (change.has("when")) {
            for (Map.Entry<String, JsonElement> when : change.getAsJsonObject("when").entrySet()) {
                if (!when.getValue().getAsString().equals(string(context, when.getKey()))) {
                    return;
                }
            }
        }
        JsonElement target = find(answer(change.get("list").getAsString()), change.get("path").getAsString(), context);
        if (target == null) {
            return;
        }
        String op = change.get("op").getAsString();
        if (target.isJsonObject()) {
            target.getAsJsonObject().add(change.get("field").getAsString(), fill(change.get("value"), context));
            return;
        }
        JsonArray items = target.getAsJsonArray();
        if ("add".equals(op)) {
            JsonArray added = new JsonArray();
            added.add(fill(change.get("item"), context));
            if (change.has("first") && change.get("first").getAsBoolean()) {
                added.addAll(items);
                replaceItems(items, added);
            } else {
                items.addAll(added);
            }
            return;
        }
        String wanted = change.has("key") ? string(context, change.get("param").getAsString()) : null;
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (wanted != null && !wanted.equals(string(item, change.get("key").getAsString()))) {
                continue;
            }
            if ("remove".equals(op)) {
                items.remove(i);
            } else {
                item.add(change.get("field").getAsString(), fill(change.get("value"), context));
            }
        }
    }

    /** What a "_pick" names: its template filled, or the first of a list of templates that names an object. */
    private JsonObject pick(JsonElement templates, JsonObject context) {
        for (JsonElement choice : oneOrMany(templates)) {
            JsonElement picked = fill(choice, context);
            if (picked.isJsonObject()) {
                return picked.getAsJsonObject();
            }
        }
        return null;
    }

    /** A value that may be one element or a list of them, as a list. */
    private static JsonArray oneOrMany(JsonElement value) {
        if (value.isJsonArray()) {
            return value.getAsJsonArray();
        }
        JsonArray one = new JsonArray();
        one.add(value);
        return one;
    }

    /** Makes a kept list hold these items instead (gson's JsonArray has no clear()). */
    private static void replaceItems(JsonArray items, JsonArray with) {
        while (items.size() > 0) {
            items.remove(0);
        }
        items.addAll(with);
    }

    /** Whether a condition (see the top of this file) holds. */
    private boolean holds(JsonObject condition, JsonObject context) {
        JsonElement item = find(answer(condition.get("from").getAsString()), condition.get("path").getAsString(), context);
        return item != null && item.isJsonObject()
                && text(fill(condition.get("value"), context)).equals(string(item.getAsJsonObject(), condition.get("key").getAsString()));
    }

    /** What a path names in an answer: see the top of this file. */
    private JsonElement find(JsonElement target, String path, JsonObject context) {
        for (String name : path.isEmpty() ? new String[0] : path.split("\\.(?![^{}]*}})")) {
            if (target == null || target.isJsonNull()) {
                return null;
            }
            int eq = name.indexOf('=');
            if (eq < 0) {
                target = target.getAsJsonObject().get(name);
                continue;
            }
            String wanted = text(fill(new JsonPrimitive(name.substring(eq + 1)), context));
            String key = name.substring(0, eq);
            JsonElement found = null;
            for (JsonElement item : target.getAsJsonArray()) {
                if (key.contains("/") ? find(item, key.replace('/', '.') + "=" + wanted, context) != null
                        : wanted.equals(string(item.getAsJsonObject(), key))) {
                    found = item;
                    break;
                }
            }
            target = found;
        }
        return target;
    }

    private JsonElement fill(JsonElement template, JsonObject context) {
        if (template.isJsonArray()) {
            JsonArray filled = new JsonArray();
            template.getAsJsonArray().forEach(element -> filled.add(fill(element, context)));
            return filled;
        }
        if (template.isJsonObject()) {
            JsonObject object = template.getAsJsonObject();
            JsonObject filled = new JsonObject();
            if (object.has("_each")) {
                JsonArray each = new JsonArray();
                JsonElement elements = context.get(object.get("_each").getAsString());
                for (JsonElement element : elements == null || !elements.isJsonArray() ? new JsonArray() : elements.getAsJsonArray()) {
                    JsonObject inner = context.deepCopy();
                    JsonObject upload = uploads.get(string(element.getAsJsonObject(), "filepath"));
                    if (upload != null) {
                        upload.entrySet().forEach(field -> inner.add(field.getKey(), field.getValue()));
                    }
                    element.getAsJsonObject().entrySet().forEach(field -> inner.add(field.getKey(), field.getValue()));
                    each.add(fill(object.get("item"), inner));
                }
                return each;
            }
            if (object.has("_count")) {
                int count = 0;
                for (JsonElement item : find(answer(object.get("_count").getAsString()), object.get("path").getAsString(), context).getAsJsonArray()) {
                    boolean matches = true;
                    for (Map.Entry<String, JsonElement> where : object.getAsJsonObject("where").entrySet()) {
                        matches &= text(fill(where.getValue(), context)).equals(string(item.getAsJsonObject(), where.getKey()));
                    }
                    count += matches ? 1 : 0;
                }
                return new JsonPrimitive(count);
            }
            if (object.has("_from")) {
                JsonElement found = find(answer(object.get("_from").getAsString()), object.get("path").getAsString(), context);
                if (found == null || !found.isJsonObject()) {
                    return found == null ? JsonNull.INSTANCE : fill(found, context);
                }
                filled = fill(found, context).getAsJsonObject();
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (object.has("_from") && ("_from".equals(entry.getKey()) || "path".equals(entry.getKey()))) {
                    continue;
                }
                filled.add(entry.getKey(), fill(entry.getValue(), context));
            }
            return filled;
        }
        if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()) {
            String text = template.getAsString();
            java.util.regex.Matcher name = TEMPLATE.matcher(text);
            if (name.matches()) {
                JsonElement value = lookup(context, name.group(1));
                return value == null ? JsonNull.INSTANCE : value.deepCopy();
            }
            StringBuffer filled = new StringBuffer();
            for (name.reset(); name.find(); ) {
                name.appendReplacement(filled, java.util.regex.Matcher.quoteReplacement(text(lookup(context, name.group(1)))));
            }
            return new JsonPrimitive(name.appendTail(filled).toString());
        }
        return template;
    }

    /** A template's value: what a path names in the context, or "now+field", now plus that field's hours. */
    private JsonElement lookup(JsonObject context, String name) {
        int plus = name.indexOf('+');
        if (plus < 0) {
            return find(context, name, context);
        }
        String hours = string(context, name.substring(plus + 1));
        return new JsonPrimitive(time(hours.isEmpty() ? 0 : Long.parseLong(hours)));
    }

    private static String time(long hoursFromNow) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + hoursFromNow * 3600_000L));
    }

    private JsonObject login(JsonObject params) {
        String name = string(params, "loginname");
        String password = string(params, "password");
        for (JsonElement element : answer("accounts").getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("loginname").getAsString().equals(name)) {
                String stored = account.get("password").getAsString();
                if (!stored.equals(password) && !md5(stored + PASSWORD_SALT).equals(password)) {
                    break;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("result", "0");
                String sessionId = UUID.randomUUID().toString().replace("-", "");
                answer.addProperty("sessionid", sessionId);
                answer.addProperty("usertype", account.get("usertype").getAsString());
                answer.addProperty("mobile", account.get("mobile").getAsString());
                JsonObject session = new JsonObject();
                session.addProperty("sessionid", sessionId);
                session.add("loginname", account.get("loginname"));
                answer("sessions").getAsJsonArray("sessions").add(session);
                return answer;
            }
        }
        JsonObject answer = error("-1", "用户名或密码错误");
        answer.addProperty("errorcode", "10011001");
        return answer;
    }

    /** Changes an account's password (as the app's password change would): old logins are refused. */
    public synchronized void setPassword(String loginName, String passwordHash) {
        for (JsonElement element : answer("accounts").getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("loginname").getAsString().equals(loginName)) {
                account.addProperty("password", passwordHash);
            }
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject error(String result, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("error", message);
        return answer;
    }

    private static String string(JsonObject object, String name) {
        return text(object.get(name));
    }

    private static String text(JsonElement value) {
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
        JsonObject upload = null;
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
                String partType = headers.toLowerCase(java.util.Locale.ROOT);
                upload = new JsonObject();
                upload.addProperty("filepath", "files/uploads/" + saved.getName());
                upload.addProperty("filename", new File(fileName).getName());
                upload.addProperty("filesize", String.valueOf(content.length));
                upload.addProperty("filetype", partType.contains("image/") ? "1" : partType.contains("audio/") ? "2" : "3");
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        answer(exchange, dispatch(fields.get("module"), decryptParams(fields.get("params")), upload));
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] bytes = null;
        if (path.startsWith("files/uploads/")) {
            File file = new File(uploadDir, new File(path).getName());
            if (file.isFile()) {
                bytes = Files.readAllBytes(file.toPath());
            }
        } else if (!path.contains("..")) {
            InputStream in = StubServer.class.getResourceAsStream("data/www/" + path);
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
