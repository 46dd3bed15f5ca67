/*
 * Stand-in for the event back end (stubs/): that server can't be had here. It serves one event made
 * from a folder of content on 127.0.0.1, registers devices with the pass key it was started with,
 * and keeps the swipes and swipe data the app pushes.
 *
 * By hand: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=swipeserver.SwipeServer -Dexec.args="8080 PASSKEY stubs/server/event"
 */
package swipeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SwipeServer {
    private final HttpServer server;
    private final String passKey;
    private final File eventFolder;
    private final long eventId;
    private final long virtualReaderId;
    private final String loadPage;
    private final String config;
    private int nextDevice = 1;
    /** Registered MAC addresses. */
    public final List<String> devices = Collections.synchronizedList(new ArrayList<String>());
    /** Rows received by swipe id: [swipe_id, event_id, tag, date]; a row sent again replaces it. */
    public final Map<String, JsonArray> swipes = Collections.synchronizedMap(new LinkedHashMap<String, JsonArray>());
    /** Rows received by data id: [data_id, swipe_id, event_id, type, data, date]. */
    public final Map<String, JsonArray> swipeData = Collections.synchronizedMap(new LinkedHashMap<String, JsonArray>());

    public SwipeServer(int port, String passKey, File eventFolder, long eventId, long virtualReaderId, String loadPage, String config) throws IOException {
        this.passKey = passKey;
        this.eventFolder = eventFolder;
        this.eventId = eventId;
        this.virtualReaderId = virtualReaderId;
        this.loadPage = loadPage;
        this.config = config;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v2/swipeapp/", this::api);
        server.createContext("/files/", this::zip);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/v2/swipeapp/".length());
        Map<String, String> form = form(exchange);
        if (name.equals("register")) {
            String mac = form.get("mac_address");
            if (!passKey.equals(form.get("pass_key"))) {
                error(exchange, 401, "Wrong pass key");
                return;
            }
            if (mac == null || mac.equals("0")) {
                mac = String.format("02-00-00-00-00-%02X", nextDevice++);
            }
            devices.add(mac);
            reply(exchange, 200, Collections.singletonMap("mac_address", mac));
            return;
        }
        if (!authorised(exchange)) {
            error(exchange, 401, "Unknown device or wrong pass key");
        } else if (name.equals("getevents")) {
            reply(exchange, 200, events(form));
        } else if (name.equals("saveswipes")) {
            reply(exchange, 200, Collections.singletonMap("swipes_saved", keep(form.get("swipe_array"), swipes)));
        } else if (name.equals("saveswipedata")) {
            reply(exchange, 200, Collections.singletonMap("swipes_data_saved", keep(form.get("swipe_data_array"), swipeData)));
        } else {
            error(exchange, 404, "No such call: " + name);
        }
    }

    /**
     * update is true when the app's recorded hash differs from the zip's, or its stored events are
     * not exactly this event; remove_events lists the ids it stores that the server doesn't have.
     */
    private Map<String, Object> events(Map<String, String> form) throws IOException {
        String hash = sha1(zipOfEvent());
        List<String> removeEvents = new ArrayList<>();
        boolean stored = false;
        for (String id : form.get("stored_events").replaceAll("[\\[\\]]", "").split(",")) {
            if (id.equals(String.valueOf(eventId))) {
                stored = true;
            } else if (!id.isEmpty()) {
                removeEvents.add(id);
            }
        }
        Map<String, Object> eventData = new LinkedHashMap<>();
        eventData.put("event_id", eventId);
        eventData.put("virtual_reader_id", virtualReaderId);
        eventData.put("zip_file", url() + "/files/" + eventFolder.getName() + "/content.zip");
        eventData.put("load_page", loadPage);
        eventData.put("config", config);
        eventData.put("fileData", new String[0]);
        eventData.put("fileDataHash", sha1(new byte[0]));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hash_value", hash);
        data.put("update", !hash.equals(form.get("recorded_hash")) || !stored || !removeEvents.isEmpty());
        data.put("remove_events", "[" + String.join(",", removeEvents) + "]");
        data.put("interval_regularity", 120);
        data.put("message", "Event " + eventId);
        data.put("event_data", eventData);
        return data;
    }

    private Map<String, Boolean> keep(String rows, Map<String, JsonArray> into) {
        Map<String, Boolean> saved = new LinkedHashMap<>();
        for (JsonElement row : JsonParser.parseString(rows).getAsJsonArray()) {
            String id = row.getAsJsonArray().get(0).getAsString();
            into.put(id, row.getAsJsonArray());
            saved.put(id, true);
        }
        return saved;
    }

    private void zip(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length < 2 || !path[path.length - 2].equals(eventFolder.getName())) {
            send(exchange, 404, new byte[0]);
        } else {
            send(exchange, 200, zipOfEvent());
        }
    }

    /**
     * Entries in name order with a fixed time, so the same content always gives the same bytes.
     */
    private byte[] zipOfEvent() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addToZip(zip, eventFolder, "");
        }
        return bytes.toByteArray();
    }

    private void addToZip(ZipOutputStream zip, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                addToZip(zip, file, prefix + file.getName() + "/");
            } else {
                ZipEntry entry = new ZipEntry(prefix + file.getName());
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
    }

    private boolean authorised(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        String[] credentials = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return credentials.length == 2 && devices.contains(credentials[0]) && passKey.equals(credentials[1]);
    }

    /**
     * The fields of a url-encoded or a multipart form.
     */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> fields = new HashMap<>();
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            Pattern part = Pattern.compile("name=\"([^\"]*)\".*?\r\n\r\n(.*)\r\n$", Pattern.DOTALL);
            for (String piece : body.split(Pattern.quote(boundary))) {
                Matcher matcher = part.matcher(piece);
                if (matcher.find()) {
                    fields.put(matcher.group(1), matcher.group(2));
                }
            }
        } else {
            for (String pair : body.split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) {
                    fields.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
                }
            }
        }
        return fields;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = exchange.getRequestBody().read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        return bytes.toByteArray();
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        Map<String, Object> error = Collections.singletonMap("error", Collections.singletonMap("message", message));
        send(exchange, code, new Gson().toJson(error).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int code, Object data) throws IOException {
        send(exchange, code, new Gson().toJson(Collections.singletonMap("data", data)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        SwipeServer server = new SwipeServer(Integer.parseInt(args[0]), args[1], new File(args[2]), 1, 1, "index.html", "{}");
        System.out.println("Swipe server stand-in on " + server.url());
    }
}
