/*
 * handle merges query and form-body parameters into one map, a body value replacing a query value
 * of the same key, records the request, then dispatches on the path's ending, so /x/getad.php also
 * matches. The data file is reread on every getad.php call, so edits show without a restart.
 * Objects are found by regular expression, so nested braces and non-string values are not read,
 * and a missing field comes out as the text null. The counters and the request log share the
 * instance lock, and a request without the package parameter counts nothing.
 */
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the ads web service (an ad server, not rebuilt): a plain HTTP server on
 * 127.0.0.1 that lists the apps of a data file (stubs/adserver/apps.json, a JSON array of flat
 * objects with string values app_name, package_name and app_icon, the icon's file name in the
 * icons folder beside it), serves those icons, and counts downloads and clicks per package.
 * Every request is recorded for tests.
 *
 * getad.php -> {"success":1,"data":[{"app_name","package_name","app_icon"}...]} (success 0
 * when the file lists no app); updatedownloadcount.php (packagename) and updatecount.php
 * (frompackagename, clickedpackagename) -> {"success":1}; GET icons/NAME.
 */
public class AdServiceStub implements HttpHandler {

    private static final Pattern OBJECT = Pattern.compile("\\{([^}]*)\\}");
    private static final Pattern STRING_FIELD =
            Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final HttpServer server;
    private final File dataFile;
    private final List<String> requests = new ArrayList<String>();
    private final Map<String, Integer> clicks = new HashMap<String, Integer>();
    private final Map<String, Integer> downloads = new HashMap<String, Integer>();

    private AdServiceStub(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts on {@code port} (0 = any free port) with stubs/adserver/apps.json of the working directory. */
    public static AdServiceStub start(int port) throws IOException {
        return start(port, new File("stubs/adserver/apps.json"));
    }

    public static AdServiceStub start(int port, File dataFile) throws IOException {
        return new AdServiceStub(port, dataFile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Each request as "path?form-params" (decoded; just the path when it had none), in order. */
    public synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }

    public synchronized int clickCount(String packageName) {
        Integer count = clicks.get(packageName);
        return count == null ? 0 : count;
    }

    public synchronized int downloadCount(String packageName) {
        Integer count = downloads.get(packageName);
        return count == null ? 0 : count;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
            Map<String, String> params = new LinkedHashMap<String, String>();
            parseForm(query, params);
            parseForm(body, params);
            record(path, params);

            if (path.endsWith("/getad.php")) {
                send(exchange, 200, "application/json", listApps().getBytes("UTF-8"));
            } else if (path.endsWith("/updatedownloadcount.php")) {
                count(downloads, params.get("packagename"));
                send(exchange, 200, "application/json", "{\"success\":1}".getBytes("UTF-8"));
            } else if (path.endsWith("/updatecount.php")) {
                count(clicks, params.get("clickedpackagename"));
                send(exchange, 200, "application/json", "{\"success\":1}".getBytes("UTF-8"));
            } else if (path.startsWith("/icons/") && icon(path).isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon(path).toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes("UTF-8"));
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized void record(String path, Map<String, String> params) {
        StringBuilder entry = new StringBuilder(path);
        String separator = "?";
        for (Map.Entry<String, String> param : params.entrySet()) {
            entry.append(separator).append(param.getKey()).append('=').append(param.getValue());
            separator = "&";
        }
        requests.add(entry.toString());
    }

    private synchronized void count(Map<String, Integer> counts, String packageName) {
        if (packageName != null) {
            Integer count = counts.get(packageName);
            counts.put(packageName, count == null ? 1 : count + 1);
        }
    }

    /** The file of an icons/NAME path, in the icons folder beside the data file. */
    private File icon(String path) {
        File folder = new File(dataFile.getAbsoluteFile().getParentFile(), "icons");
        return new File(folder, new File(path).getName());
    }

    /** The getad.php answer: every app of the data file, its icon as a URL of this server. */
    private String listApps() throws IOException {
        String data = new String(Files.readAllBytes(dataFile.toPath()), "UTF-8");
        StringBuilder apps = new StringBuilder();
        Matcher object = OBJECT.matcher(data);
        while (object.find()) {
            Map<String, String> fields = new HashMap<String, String>();
            Matcher field = STRING_FIELD.matcher(object.group(1));
            while (field.find()) {
                fields.put(field.group(1), field.group(2).replaceAll("\\\\(.)", "$1"));
            }
            apps.append(apps.length() == 0 ? "" : ",")
                    .append("{\"app_name\":").append(quote(fields.get("app_name")))
                    .append(",\"package_name\":").append(quote(fields.get("package_name")))
                    .append(",\"app_icon\":").append(quote(baseUrl() + "icons/" + fields.get("app_icon")))
                    .append('}');
        }
        return "{\"success\":" + (apps.length() == 0 ? 0 : 1) + ",\"data\":[" + apps + "]}";
    }

    private static String quote(String value) {
        return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
