/*
 * Stand-in for the app's remote switch (config) server, which cannot be had here. It answers the
 * two POSTs that MyApplication sends, /appliance/getAdSwitch and /appliance/getAdCheckSwitch,
 * from its own table of switches, looked up by the posted fields:
 * "appAppliance/versionManager/channelManager" for the ad switch and
 * "appAppliance/versionManager/channelManager/checkType" for the check switch. A switch found
 * answers {"code":200,"data":{"status":"1" or "0"}}; an unknown one answers 404.
 *
 * Run: java configserver.SwitchServer PORT KEY=STATUS..., e.g.
 *   SwitchServer 8001 dym/12.3.0/huawei=1 dym/12.3.0/huawei/check_001=0
 */
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SwitchServer {
    private final Map<String, String> switches;
    private final HttpServer server;

    /** Listens on the loopback address; port 0 takes a free one. */
    public SwitchServer(int port, Map<String, String> switches) throws IOException {
        this.switches = switches;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/appliance/getAdSwitch", exchange -> answer(exchange, false));
        server.createContext("/appliance/getAdCheckSwitch", exchange -> answer(exchange, true));
        server.start();
    }

    /** The address to hand the app as its "switch.server" setting. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean check) throws IOException {
        int code = 405;
        JsonObject reply = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject posted = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8), JsonObject.class);
            String key = field(posted, "appAppliance") + "/" + field(posted, "versionManager") + "/"
                    + field(posted, "channelManager") + (check ? "/" + field(posted, "checkType") : "");
            String status = switches.get(key);
            code = status == null ? 404 : 200;
            if (status != null) {
                JsonObject data = new JsonObject();
                data.addProperty("status", status);
                reply.add("data", data);
            } else {
                reply.addProperty("msg", "no switch " + key);
            }
        }
        reply.addProperty("code", code);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String field(JsonObject posted, String name) {
        return posted != null && posted.has(name) && !posted.get(name).isJsonNull() ? posted.get(name).getAsString() : "";
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> switches = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            switches.put(pair[0], pair[1]);
        }
        SwitchServer server = new SwitchServer(Integer.parseInt(args[0]), switches);
        System.out.println("switch server at " + server.address() + " with " + switches);
    }
}
