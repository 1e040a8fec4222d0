/*
 * Stand-in (stubs/) for the SDK's backend server, which cannot be had here: a small HTTP server
 * on 127.0.0.1 built on the JDK's own server, doing the work for real in memory for the run. It
 * answers the form posts under /gamesdk/ with the envelope {"code","msg","data"}, checks every
 * request's appId and signature (as RequestUtils.signParams makes it) and the accessToken where
 * one is sent (unknown: 920, past its expiry: 925), and keeps accounts (passwords arrive RSA-encrypted with its pwd_key), tokens,
 * orders and events. It also serves the logos the config names (a placeholder image) and the pay
 * page of web orders, which is the payment gateway's stand-in and leaves the order unpaid. The
 * apps and the platform config come from a data file, stubs/backend.json, that a run may swap.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

import org.json.JSONObject;

public class BackendServer {
    static final int GUEST = 0, GOOGLE = 5, CUSTOM = 10;

    private final HttpServer server;
    private final KeyPair keyPair;
    public final String baseUrl;
    public final JSONObject apps;
    /** The platform config; a test may change it before the SDK's next init. */
    public final JSONObject platformConfig;
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Each token's accessExpire, in seconds; a test may move it into the past. */
    public final Map<String, Long> tokenExpiry = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    public final List<JSONObject> events = new ArrayList<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);

    public BackendServer(int port, Path dataFile) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        JSONObject data = new JSONObject(Files.readString(dataFile).replace("{base}", baseUrl));
        apps = data.getJSONObject("apps");
        platformConfig = data.getJSONObject("platformConfig");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        server.createContext("/gamesdk/", this::api);
        server.createContext("/img/", exchange -> reply(exchange, 200, "image/png",
                Files.readAllBytes(Paths.get("stubs/img/placeholder.png"))));
        server.createContext("/pay/", exchange -> reply(exchange, 200, "text/html", ("<html><body>"
                + "<p>Payment gateway stand-in: order " + exchange.getRequestURI().getPath().substring(5)
                + " stays unpaid.</p><button onclick=\"AndroidtoJs.finish()\">Close</button></body></html>")
                .getBytes(StandardCharsets.UTF_8)));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        JSONObject envelope;
        try {
            Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String method = exchange.getRequestURI().getPath().substring("/gamesdk/".length());
            envelope = handle(method, params);
        } catch (Exception e) {
            envelope = failure(900, "internal error: " + e);
        }
        reply(exchange, 200, "application/json", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject handle(String method, Map<String, String> params) throws Exception {
        String secret = apps.optString(params.getOrDefault("appId", ""), null);
        if (secret == null || !sign(params, secret).equals(params.get("signature"))) {
            return failure(999, "invalid signature");
        }
        JSONObject user = null;
        if (params.containsKey("accessToken")) {
            String userId = tokens.get(params.get("accessToken"));
            user = userId == null ? null : users.get(userId);
            if (user == null) return failure(920, "unauthorized request, need login.");
            if (tokenExpiry.get(params.get("accessToken")) < System.currentTimeMillis() / 1000) {
                return failure(925, "invalid access token or access token expired, need login");
            }
        }
        boolean needsUser = method.startsWith("user.") || method.startsWith("order.new") || method.equals("auth.unauthorize")
                || method.equals("order.confirm") || method.equals("order.query");
        if (needsUser && user == null) return failure(920, "unauthorized request, need login.");

        switch (method) {
            case "app.platform_config":
                return success(platformConfig);
            case "auth.custom_account.pwd_key":
                return success(Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
            case "auth.custom_account.sign_up_quick": {
                String password = UUID.randomUUID().toString().substring(0, 12);
                JSONObject guest = newUser(GUEST).put("username", "guest" + sequence.incrementAndGet()).put("password", password);
                return success(new JSONObject().put("username", guest.getString("username"))
                        .put("password", Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8))));
            }
            case "auth.custom_account.register": {
                if (byField("username", params.get("username")) != null) return failure(996, "username already exists");
                JSONObject account = newUser(CUSTOM).put("username", params.get("username")).put("password", decrypt(params.get("password")));
                return success(account.getString("userId"));
            }
            case "auth.group.authorize_custom": {
                JSONObject account = byField("username", params.get("username"));
                if (account == null) return failure(927, "username not found");
                if (!account.getString("password").equals(decrypt(params.get("password")))) return failure(928, "password not match");
                String guestId = tokens.get(params.getOrDefault("guestAccessToken", ""));
                JSONObject guest = guestId == null ? null : users.get(guestId);
                if (guest != null && guest != account && guest.getInt("thirdType") == GUEST) {
                    users.remove(account.getString("userId"));
                    guest.put("username", account.getString("username")).put("password", account.getString("password")).put("thirdType", CUSTOM);
                    account = guest;
                }
                return success(login(account));
            }
            case "auth.authorize_guest": {
                JSONObject guest = byField("deviceId", params.get("uniqDeviceId"));
                if (guest == null) guest = newUser(GUEST).put("deviceId", params.get("uniqDeviceId"));
                return success(login(guest));
            }
            case "auth.group.authorize_google": {
                String idToken = params.getOrDefault("idToken", "");
                // In this stub the idToken is not verified. Any value that starts with "gsi." is
                // accepted, and the account is keyed by the text after its last dot. A real Google
                // ID token is instead a signed JWT whose subject is the "sub" claim in its
                // payload.
                if (!idToken.startsWith("gsi.")) return failure(999, "invalid parameter");
                String subject = idToken.substring(idToken.lastIndexOf('.') + 1);
                JSONObject account = byField("googleSub", subject);
                if (account == null) account = newUser(GOOGLE).put("googleSub", subject);
                return success(login(account));
            }
            case "user.me":
                return success(new JSONObject().put("userId", user.getString("userId"))
                        .put("nickname", user.optString("username", "Player " + user.getString("userId")))
                        .put("photoUrl", baseUrl + "/img/avatar.png").put("gender", "").put("age", "")
                        .put("thirdType", String.valueOf(user.getInt("thirdType"))).put("thirdUid", thirdUid(user)));
            case "auth.unauthorize":
                tokens.remove(params.get("accessToken"));
                return success("");
            case "user.delete_self":
                String deleted = user.getString("userId");
                users.remove(deleted);
                tokens.values().removeIf(deleted::equals);
                return success("");
            case "user.bind_device":
                user.put("pushToken", params.get("pushToken"));
                return success("");
            case "user.login_role":
                user.put("gameZoneId", params.get("gameZoneId")).put("gameRoleId", params.get("gameRoleId"));
                return success("");
            case "order.query_sku_p_ch":
                return success(platformConfig.getJSONObject("payment").getJSONArray("method"));
            case "order.new":
            case "order.new_payby":
            case "order.new_xsolla":
            case "order.new_razer_gold":
            case "order.new_pix":
            case "order.new_soopay":
            case "order.new_third": {
                JSONObject order = new JSONObject().put("orderId", "ord" + sequence.incrementAndGet())
                        .put("orderRef", "ref" + UUID.randomUUID().toString().substring(0, 8))
                        .put("status", "-1").put("createTime", String.valueOf(System.currentTimeMillis()))
                        .put("userId", user.getString("userId"));
                for (String key : new String[]{"channel", "orderChannel", "env", "sku", "amount", "currency", "desc", "cpOrderId", "gameZoneId", "gameRoleId"}) {
                    if (params.containsKey(key)) order.put(key, params.get(key));
                }
                orders.put(order.getString("orderId"), order);
                if (method.equals("order.new")) return success(order.getString("orderId"));
                String page = baseUrl + "/pay/" + order.getString("orderId");
                return success(new JSONObject().put("orderId", order.getString("orderId")).put("orderRef", order.getString("orderRef"))
                        .put(method.equals("order.new_third") ? "payUrl" : "tokenUrl", page));
            }
            case "order.confirm": {
                JSONObject order = orders.get(params.get("orderId"));
                if (order == null) return failure(997, "resource not exists");
                if (order.has("confirmed")) return failure(255002, "order already confirmed");
                order.put("confirmed", true).put("status", params.get("status"));
                if (params.containsKey("orderRef")) order.put("orderRef", params.get("orderRef"));
                if (params.containsKey("orderToken")) order.put("orderToken", params.get("orderToken"));
                if ("1".equals(params.get("status"))) order.put("payTime", String.valueOf(System.currentTimeMillis()));
                return success("");
            }
            case "order.query": {
                JSONObject order = orders.get(params.get("orderId"));
                return order == null ? failure(997, "resource not exists") : success(order);
            }
            case "event.up": {
                JSONObject event = new JSONObject().put("name", params.get("name"))
                        .put("properties", new JSONObject(params.getOrDefault("properties", "{}")));
                if (user != null) event.put("userId", user.getString("userId"));
                synchronized (events) {
                    events.add(event);
                }
                return success("");
            }
            default:
                return failure(997, "resource not exists");
        }
    }

    private JSONObject newUser(int thirdType) throws Exception {
        JSONObject user = new JSONObject().put("userId", String.valueOf(sequence.incrementAndGet())).put("thirdType", thirdType);
        users.put(user.getString("userId"), user);
        return user;
    }

    private JSONObject byField(String field, String value) {
        for (JSONObject user : users.values()) {
            if (value != null && value.equals(user.optString(field, null))) return user;
        }
        return null;
    }

    private static String thirdUid(JSONObject user) {
        return user.optString("username", user.optString("googleSub", user.optString("deviceId")));
    }

    private JSONObject login(JSONObject user) throws Exception {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.getString("userId"));
        tokenExpiry.put(token, System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
        return new JSONObject().put("userId", user.getString("userId")).put("accessToken", token)
                .put("refreshToken", UUID.randomUUID().toString())
                .put("accessExpire", tokenExpiry.get(token))
                .put("openId", thirdUid(user)).put("thirdType", user.getInt("thirdType"));
    }

    private String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    /** The signature RequestUtils.signParams makes: the sorted "k=v" pairs, the secret, MD5 in hex. */
    static String sign(Map<String, String> params, String secret) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getKey().equals("signature")) continue;
            if (text.length() > 0) text.append('&');
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((text + secret).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new TreeMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static JSONObject success(Object data) throws Exception {
        return new JSONObject().put("code", 0).put("msg", "success").put("data", data);
    }

    private static JSONObject failure(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
