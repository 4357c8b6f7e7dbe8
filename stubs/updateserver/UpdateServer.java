/*
 * Stand-in for the vendor's update server (its checkupdate.php), which cannot be had here. It
 * listens on this machine; the app reaches it as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=PORT), so the app's URL stays as it is.
 *
 * Run: java stubs/updateserver/UpdateServer.java PORT LIST NEWEST_VERSION NEWEST_YEAR
 * e.g. java stubs/updateserver/UpdateServer.java 8099 phonelist 1.2.0 2012
 *
 * It answers the posted form (action, list, version, email, ...) with '|'-separated fields:
 * 0 the answer (Yes, No, Download or Error), 3 the year and 4 the version it offers, 8 the
 * download path, 9 an error message.
 */
package updateserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class UpdateServer {
    private final String list;
    private final String newestVersion;
    private final String newestYear;

    UpdateServer(String list, String newestVersion, String newestYear) {
        this.list = list;
        this.newestVersion = newestVersion;
        this.newestYear = newestYear;
    }

    public static void main(String[] args) throws IOException {
        final UpdateServer server = new UpdateServer(args[1], args[2], args[3]);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        http.createContext("/list/downloads/checkupdate.php", exchange -> server.handle(exchange));
        http.start();
        System.out.println("Update server stand-in on port " + args[0] + ", newest " + args[1] + " " + args[2]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        byte[] reply = answer(parse(body.toString("ISO-8859-1").trim())).getBytes("ISO-8859-1");
        exchange.sendResponseHeaders(200, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    static Map<String, String> parse(String form) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "ISO-8859-1"),
                        URLDecoder.decode(pair.substring(equals + 1), "ISO-8859-1"));
            }
        }
        return fields;
    }

    String answer(Map<String, String> form) {
        String action = form.getOrDefault("action", "");
        if (!list.equals(form.get("list"))) {
            return reply("Error", "", "Unknown list: " + form.get("list"));
        }
        if (!action.equals("check") && !action.equals("download")) {
            return reply("Error", "", "Unknown action: " + action);
        }
        if (compareVersions(form.getOrDefault("version", ""), newestVersion) >= 0) {
            return reply("No", "", "");
        }
        if (action.equals("check")) {
            return reply("Yes", "", "");
        }
        String email = form.getOrDefault("email", "");
        if (email.indexOf('@') < 1) {
            return reply("Error", "", "An email address is needed for the download.");
        }
        return reply("Download", "http://www.vendor.example/list/downloads/" + list + "-" + newestVersion + ".jad", "");
    }

    private String reply(String answer, String path, String error) {
        return answer + "|||" + newestYear + "|" + newestVersion + "||||" + path + "|" + error;
    }

    /** Compares dotted version numbers part by part, numerically. */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int n = 0; n < Math.max(left.length, right.length); n++) {
            int l = n < left.length ? number(left[n]) : 0;
            int r = n < right.length ? number(right[n]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
