// Stand-in for the pet backend (the server behind pet/api/PetApi and pet/api/ChatStreamApi, plus
// the config-centre and event-push paths of app/config5/PrisaviaConfig and app/report/EventReporter).
// A local HTTP server with in-memory state computed from the requests; no other host is involved.
// Run: start() (free local port) + baseUrl(), and point the app at it with the system property
// network.NetworkModule.BASE_URL_PROPERTY ("pet.api.base_url"); or main(), which prints the URL.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The pet server, answering every path of PetApi and ChatStreamApi.
 * <p>
 * Every JSON answer is HTTP 200 with {"code", "msg", "data"}; code 0 is success. Codes used:
 * 1006 the request needs a login and carries no valid "AuthToken" header, 2002 wrong SMS code,
 * 10002 already received / signed / owned, 10003 not enough coins (props "1001"), 10001 unknown
 * reward sign, 10004 task not finished, 1001 bad or unknown parameter.
 * <p>
 * Accounts: user/code makes a 6-digit code per phone and logs it; user/login with that code gives
 * the phone's token (one per phone, a new account starts with {@value #START_COINS} coins and the
 * finished new-user and login tasks). Rewards (task/award/receive, task/daily/signIn) need a sign
 * from video/start, used once. A chat message costs {@value #CHAT_COST} coins.
 * <p>
 * chat/stream answers text/event-stream: the reply is built from the message and sent in several
 * events, each a line {@code data: {"choices":[{"index":0,"delta":{"role":"assistant","content":
 * "..."},"finishReason":null}]}} and a blank line; the last choice has finishReason "stop", then
 * {@code data: [DONE]}. Without a token or with too few coins it answers JSON (1006 / 10003)
 * instead, as ResponseConverter expects.
 * <p>
 * Files: /files/pets/{id}.zip (frame folders, see StubImages; sent chunked), /files/images/{name}.png,
 * /files/uploads/{id} (what the app uploaded). Web pages: /pages/{name}.html (see PAGES).
 * <p>
 * Pet JSON (PetDetailBean): id, name, petType (1 catalogue, 2 DIY), groupId, imageUrl, thumbUrl,
 * zipUrl, price, locked, petStatus (-1 locked, 0 owned, 1 in use), tags, characters, author.
 * Chat message JSON (ChatItem): id, role ("user" / "assistant"), content, petId, createTime.
 */
public class PetStubServer {
    public static final String ITEM_COIN = "1001";
    public static final int START_COINS = 20;
    public static final int CHAT_COST = 2;
    /** Between two events of chat/stream, long enough for a client to show each chunk. */
    public static final int STREAM_PAUSE_MS = 150;
    public static final int NEW_USER_COIN = 100;
    public static final int ORNAMENT_PRICE = 30;
    /** The coins of each day of a sign-in round (the sign screen shows nine days, the last one big). */
    public static final int[] SIGN_COINS = {10, 15, 20, 25, 30, 40, 50, 60, 100};

    static final int CODE_OK = 0;
    static final int CODE_BAD_PARAM = 1001;
    static final int CODE_NO_LOGIN = 1006;
    static final int CODE_WRONG_SMS = 2002;
    static final int CODE_BAD_SIGN = 10001;
    static final int CODE_ALREADY = 10002;
    static final int CODE_NO_COINS = 10003;
    static final int CODE_NOT_FINISHED = 10004;

    public static final String UPLOAD_EMAIL = "feedback@stub.local";
    /** Page file name -> title of the pages under /pages/. */
    public static final Map<String, String> PAGES = Map.of(
            "agreement.html", "User agreement",
            "privacy.html", "Privacy policy",
            "kid-privacy.html", "Children privacy policy",
            "shake.html", "Magic expression",
            "upload-explain.html", "Upload notes",
            "about.html", "About");

    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Gson gson = new Gson();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    // ---- state ----
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Set<String> signs = new HashSet<>();
    private int signRoundDays = SIGN_COINS.length;
    private final Map<String, Pet> pets = new LinkedHashMap<>();
    private final Map<String, String> groups = new LinkedHashMap<>();
    private final Map<String, Body> bodies = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Map<String, Object>> confs = new LinkedHashMap<>();
    private List<Map<String, Object>> extraBanners = new ArrayList<>();
    private final List<String> complaints = new ArrayList<>();
    private final List<JsonObject> eventBatches = new ArrayList<>();
    private final List<JsonObject> requestBodies = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private int assistantTurn;

    public PetStubServer() {
        groups.put("g1", "萌宠");
        groups.put("g2", "奇幻");
        addPet(new Pet("p1001", "小橘猫", 1, "g1", 0, "可爱 粘人", "爱睡懒觉的小橘猫", "官方"));
        addPet(new Pet("p1002", "柴犬", 1, "g1", 30, "忠诚 活泼", "喜欢散步的柴犬", "官方"));
        addPet(new Pet("p1003", "兔兔", 1, "g1", 60, "安静 温柔", "胆小又温柔的兔子", "官方"));
        addPet(new Pet("p2001", "小龙", 1, "g2", 100, "神秘 勇敢", "会喷小火苗的龙", "官方"));
        addPet(new Pet("p2002", "独角兽", 1, "g2", 80, "梦幻 善良", "彩虹色的独角兽", "官方"));
        // A group longer than one page of the app's list (40).
        groups.put("g3", "星星");
        for (int i = 1; i <= 45; i++) {
            addPet(new Pet(String.format("p3%03d", i), "星星" + i, 1, "g3", 10, "闪亮", "第" + i + "颗星星", "官方"));
        }
        bodies.put("b1", new Body("b1", "圆圆", 0));
        bodies.put("b2", new Body("b2", "方方", 20));
        confs.put("qq_group", map("key", "stub-qq-group-key", "number", "123456789"));
        confs.put("app_update", map("versionCode", 102, "versionName", "1.0.2", "force", false));
        confs.put("pet_chat", map("enable", true));
        confs.put("upload_email", map("email", UPLOAD_EMAIL));
        confs.put("advertisement", map("enable", true));
    }

    // ---- lifecycle ----

    /**
     * Starts on a free port of the loopback address.
     */
    public synchronized PetStubServer start() throws IOException {
        return start(0);
    }

    public synchronized PetStubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "pet-stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        log("listening on " + baseUrl);
        return this;
    }

    /**
     * "http://127.0.0.1:port", without a trailing slash.
     */
    public String baseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        PetStubServer stub = new PetStubServer().start(port);
        System.out.println(stub.baseUrl());
    }

    // ---- helpers for tests ----

    /**
     * The code last sent to the phone by user/code, or null.
     */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * The coins of the account of this phone; -1 without an account.
     */
    public synchronized int coins(String phone) {
        User user = usersByPhone.get(phone);
        return user == null ? -1 : user.coins;
    }

    /**
     * What complaint/submit received, each as "type: content".
     */
    public synchronized List<String> complaints() {
        return new ArrayList<>(complaints);
    }

    public synchronized void setCoins(String phone, int coins) {
        User user = usersByPhone.get(phone);
        if (user != null) {
            user.coins = coins;
        }
    }

    /**
     * The id of the pet the account of this phone has in use, or null.
     */
    public synchronized String petInUse(String phone) {
        User user = usersByPhone.get(phone);
        return user == null ? null : user.inUse;
    }

    /**
     * The name of the pet in use by the account of this phone, or null.
     */
    public synchronized String inUsePetName(String phone) {
        User user = usersByPhone.get(phone);
        Pet pet = user == null || user.inUse == null ? null : pets.get(user.inUse);
        return pet == null ? null : pet.name;
    }

    /**
     * Replaces the value of one remote config code (for example "advertisement" -> {"enable": false}).
     */
    public synchronized void putConf(String confCode, Map<String, Object> value) {
        confs.put(confCode, value);
    }

    /** How many days of a round the sign list holds (SIGN_COINS.length until set). */
    public synchronized void setSignRoundDays(int days) {
        signRoundDays = days;
    }

    /** Banners that /home/info sends after its own three (an empty list sends none). */
    public synchronized void putBanners(List<Map<String, Object>> banners) {
        extraBanners = new ArrayList<>(banners);
    }

    /**
     * The event batches received at an event push path ("/central/open/v1/event/push" or
     * ".../event/ad/push"), oldest first, each with its "path" added.
     */
    public synchronized List<JsonObject> eventBatches(String path) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject batch : eventBatches) {
            if (path.equals(batch.get("path").getAsString())) {
                list.add(batch);
            }
        }
        return list;
    }

    /**
     * The JSON (or form) bodies of every request received, oldest first, each with its "path" added.
     */
    public synchronized List<JsonObject> requestBodies() {
        return new ArrayList<>(requestBodies);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(exchange, path);
                return;
            }
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/pages/")) {
                servePage(exchange, path);
                return;
            }
            Req req = readRequest(exchange);
            synchronized (this) {
                JsonObject body = req.json.deepCopy();
                body.addProperty("path", path);
                requestBodies.add(body);
            }
            if ("/project/pet/v1/chat/stream".equals(path)) {
                chatStream(exchange, req);
                return;
            }
            Object data;
            int code = CODE_OK;
            String msg = "success";
            try {
                data = route(path, req);
            } catch (ApiError e) {
                data = null;
                code = e.code;
                msg = e.getMessage();
            } catch (NotFound e) {
                sendBytes(exchange, 404, "application/json; charset=utf-8",
                        gson.toJson(map("code", 404, "msg", "no such path: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> body = map("code", code, "msg", msg, "message", msg);
            if (data != null) {
                body.put("data", data);
            }
            sendBytes(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Also reached when the client goes away during a stream; then the reply cannot be sent.
            log("error: " + e);
            try {
                sendBytes(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    private Req readRequest(HttpExchange exchange) throws IOException {
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Req req = new Req();
        req.token = exchange.getRequestHeaders().getFirst("AuthToken");
        req.headers = exchange.getRequestHeaders();
        req.raw = raw;
        if (StubMultipart.isMultipart(contentType)) {
            req.parts = StubMultipart.parse(contentType, raw);
            req.json = new JsonObject();
            for (StubMultipart.Part part : req.parts.values()) {
                if (part.filename == null) {
                    req.json.addProperty(part.name, part.text());
                }
            }
        } else {
            JsonElement parsed = raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            req.json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            req.parts = Collections.emptyMap();
        }
        return req;
    }

    private void sendBytes(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/files/pets/") && name.endsWith(".zip")) {
            String id = name.substring(0, name.length() - 4);
            // Made on request, so sent chunked, with no Content-Length.
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(StubImages.petZip(id));
            }
        } else if (path.startsWith("/files/images/") && name.endsWith(".png")) {
            sendBytes(exchange, 200, "image/png", StubImages.picture(name.substring(0, name.length() - 4), 240));
        } else {
            Upload upload;
            synchronized (this) {
                upload = uploads.get(name);
            }
            if (path.startsWith("/files/uploads/") && upload != null) {
                sendBytes(exchange, 200, upload.contentType, upload.data);
            } else {
                sendBytes(exchange, 404, "text/plain", new byte[0]);
            }
        }
        exchange.close();
    }

    /**
     * The app's web pages (config.AppUrls): /pages/{name}.html, a small HTML page with its title.
     */
    private void servePage(HttpExchange exchange, String path) throws IOException {
        String title = PAGES.get(path.substring("/pages/".length()));
        if (title == null) {
            sendBytes(exchange, 404, "text/plain", new byte[0]);
        } else {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1><p>" + title + " of the desktop pet app.</p></body></html>";
            sendBytes(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        exchange.close();
    }

    private Object route(String path, Req req) throws ApiError, NotFound {
        synchronized (this) {
            switch (path) {
                case "/central/open/v1/user/code": return userCode(req);
                case "/central/open/v1/user/login": return userLogin(req);
                case "/central/open/v1/user/deprecate": return userDeprecate(req);
                case "/project/pet/v1/user/info": return userInfo(req);
                case "/project/pet/v1/props": return props(req);
                case "/project/pet/v1/confs": return confList(req);
                case "/central/open/v1/conf/objects": return confList(checkSigned(req));
                case "/central/open/v1/event/push":
                case "/central/open/v1/event/ad/push": return eventPush(path, req);
                case "/project/pet/v1/home/info": return homeInfo();
                case "/project/pet/v1/pet/group/info/page": return petGroupPage(req);
                case "/project/pet/v1/pet/info": return petInfo(req);
                case "/project/pet/v1/pet/inUse": return petInUse(req);
                case "/project/pet/v1/pet/buy": return petBuy(req);
                case "/project/pet/v1/pet/operate": return petOperate(req);
                case "/project/pet/v1/pet/pick": return petPick(req);
                case "/project/pet/v1/chat/list/page": return chatListPage(req);
                case "/project/pet/v1/chat/page": return chatPage(req);
                case "/project/pet/v1/chat/config": return chatConfig();
                case "/project/pet/v1/chat/assistant/reply": return assistantReply(req);
                case "/project/pet/v1/task/info": return taskInfo(req);
                case "/project/pet/v1/task/award/check": return taskAwardCheck(req);
                case "/project/pet/v1/task/award/receive": return taskAwardReceive(req);
                case "/project/pet/v1/task/initiate": return taskInitiate(req);
                case "/project/pet/v1/task/newUser/award": return map("coin", NEW_USER_COIN);
                case "/project/pet/v1/task/daily/signIn/info": return signInInfo(req);
                case "/project/pet/v1/task/daily/signIn": return signIn(req);
                case "/project/pet/v1/complaint/submit": return complaint(req);
                case "/project/pet/v1/video/start": return videoStart(req);
                case "/project/pet/v1/video/end": return videoEnd(req);
                case "/project/pet/v1/ornament/info": return ornamentInfo(req);
                case "/project/pet/v1/ornament/buy": return ornamentBuy(req);
                case "/project/pet/v1/diy/body/list": return diyBodyList();
                case "/project/pet/v1/diy/body/config": return diyBodyConfig(req);
                case "/project/pet/v1/diy/body/seg": return diyBodySeg(req);
                case "/project/pet/v1/diy/pet/buy": return diyPetBuy(req);
                default: throw new NotFound();
            }
        }
    }

    // ---- account ----

    private Object userCode(Req req) throws ApiError {
        String phone = req.str("phone");
        if (phone == null || phone.isEmpty()) {
            throw new ApiError(CODE_BAD_PARAM, "手机号不能为空");
        }
        String code = String.format("%06d", (int) (Math.random() * 1_000_000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return null;
    }

    private Object userLogin(Req req) throws ApiError {
        String phone = req.str("phone");
        String code = req.str("code");
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            throw new ApiError(CODE_WRONG_SMS, "验证码错误");
        }
        smsCodes.remove(phone);
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User(phone, "u" + ids.incrementAndGet(), UUID.randomUUID().toString().replace("-", ""));
            usersByPhone.put(phone, user);
            usersByToken.put(user.token, user);
            log("new account " + user.userId + " for " + phone);
        }
        return map("authToken", user.token);
    }

    private Object userDeprecate(Req req) throws ApiError {
        User user = requireUser(req);
        usersByPhone.remove(user.phone);
        usersByToken.remove(user.token);
        return null;
    }

    private Object userInfo(Req req) {
        User user = user(req);
        Map<String, Object> info = map("loginStatus", user == null ? 0 : 1,
                "channelName", req.str("channelName"),
                "deviceId", req.str("androidId"));
        if (user != null) {
            info.put("userId", user.userId);
            info.put("ssid", user.ssid);
            info.put("phone", user.phone);
        }
        return info;
    }

    private Object props(Req req) throws ApiError {
        User user = requireUser(req);
        return map("ssid", user.ssid, "props", user.props());
    }

    private Object confList(Req req) {
        List<Object> list = new ArrayList<>();
        JsonArray codes = req.json.has("confCodes") && req.json.get("confCodes").isJsonArray()
                ? req.json.getAsJsonArray("confCodes") : new JsonArray();
        for (JsonElement code : codes) {
            Map<String, Object> value = confs.get(code.getAsString());
            if (value != null) {
                list.add(map("confCode", code.getAsString(), "value", value));
            }
        }
        return map("list", list);
    }

    /**
     * An event batch (EventBatch: "di" device id, "os", "es" the events, "cp" common properties,
     * "ft" sent time) is kept as sent; the answer counts its events.
     */
    private Object eventPush(String path, Req req) throws ApiError {
        if (!req.json.has("es") || !req.json.get("es").isJsonArray()) {
            throw new ApiError(CODE_BAD_PARAM, "no events");
        }
        JsonObject batch = req.json.deepCopy();
        batch.addProperty("path", path);
        eventBatches.add(batch);
        return map("count", batch.getAsJsonArray("es").size());
    }

    /**
     * The config centre's signature (sign.SignConfig V1): header Sign is the hex HMAC-SHA256, keyed
     * with the app key's secret, of AppKey, Timestamp, Nonce and the body joined by newlines. The
     * one app known here has key "" and secret "".
     */
    private Req checkSigned(Req req) throws ApiError {
        String appKey = req.headers.getFirst("AppKey");
        String timestamp = req.headers.getFirst("Timestamp");
        String nonce = req.headers.getFirst("Nonce");
        String sign = req.headers.getFirst("Sign");
        if (!"".equals(appKey) || timestamp == null || nonce == null || sign == null) {
            throw new ApiError(CODE_BAD_PARAM, "unsigned request");
        }
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(new byte[1], "HmacSHA256"));
            String text = appKey + "\n" + timestamp + "\n" + nonce + "\n" + new String(req.raw, StandardCharsets.UTF_8);
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            if (!hex.toString().equals(sign)) {
                throw new ApiError(CODE_BAD_PARAM, "bad sign");
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return req;
    }

    // ---- pets ----

    private Object homeInfo() {
        List<Object> banners = new ArrayList<>();
        banners.add(map("id", "banner-task", "url", baseUrl + "/files/images/banner-task.png", "skipType", 1));
        banners.add(map("id", "banner-face", "url", baseUrl + "/files/images/banner-face.png", "skipType", 2));
        banners.add(map("id", "banner-shake", "url", baseUrl + "/files/images/banner-shake.png", "skipType", 3));
        banners.addAll(extraBanners);
        List<Object> petGroups = new ArrayList<>();
        for (Map.Entry<String, String> group : groups.entrySet()) {
            petGroups.add(map("id", group.getKey(), "name", group.getValue()));
        }
        return map("banners", banners, "petGroups", petGroups);
    }

    private Object petGroupPage(Req req) {
        String groupId = req.str("id") != null ? req.str("id") : req.str("groupId");
        User user = user(req);
        List<Object> all = new ArrayList<>();
        for (Pet pet : pets.values()) {
            if (pet.groupId != null && pet.groupId.equals(groupId)) {
                all.add(petJson(pet, user));
            }
        }
        return map("count", all.size(), "list", page(all, req.integer("page", 1), req.integer("pageSize", 20)));
    }

    private Object petInfo(Req req) throws ApiError {
        return map("pet", petJson(requirePet(req.str("petId")), user(req)));
    }

    private Object petInUse(Req req) throws ApiError {
        User user = requireUser(req);
        Pet pet = user.inUse == null ? null : pets.get(user.inUse);
        return pet == null ? map() : map("pet", petJson(pet, user));
    }

    private Object petBuy(Req req) throws ApiError {
        User user = requireUser(req);
        Pet pet = requirePet(req.str("id"));
        if (user.owns(pet)) {
            throw new ApiError(CODE_ALREADY, "已拥有该宠物");
        }
        user.spend(pet.price);
        user.owned.add(pet.id);
        return map("pet", petJson(pet, user), "props", user.props(), "changes", map(ITEM_COIN, -pet.price));
    }

    private Object petOperate(Req req) throws ApiError {
        User user = requireUser(req);
        Pet pet = requirePet(req.str("id"));
        int type = req.integer("type", 0);
        if (type == 1) {
            if (!user.owns(pet)) {
                throw new ApiError(CODE_BAD_PARAM, "宠物未解锁");
            }
            user.inUse = pet.id;
        } else if (type == 2) {
            if (pet.id.equals(user.inUse)) {
                user.inUse = null;
            }
        } else {
            throw new ApiError(CODE_BAD_PARAM, "type 只能是 1 或 2");
        }
        return null;
    }

    private Object petPick(Req req) throws ApiError {
        User user = requireUser(req);
        Task task = Task.PICK_UP;
        user.progress(task, 1);
        return map("finish", user.progressOf(task) >= task.maxNum);
    }

    private Pet requirePet(String id) throws ApiError {
        Pet pet = id == null ? null : pets.get(id);
        if (pet == null) {
            throw new ApiError(CODE_BAD_PARAM, "宠物不存在");
        }
        return pet;
    }

    private Map<String, Object> petJson(Pet pet, User user) {
        boolean owned = user != null ? user.owns(pet) : pet.price == 0;
        int status = !owned ? -1 : (user != null && pet.id.equals(user.inUse) ? 1 : 0);
        return map("id", pet.id, "name", pet.name, "petType", pet.petType, "groupId", pet.groupId,
                "imageUrl", pet.imageUrl != null ? pet.imageUrl : baseUrl + "/files/images/" + pet.id + ".png",
                "thumbUrl", pet.imageUrl != null ? pet.imageUrl : baseUrl + "/files/images/" + pet.id + "-thumb.png",
                "zipUrl", pet.zipUrl != null ? pet.zipUrl : baseUrl + "/files/pets/" + pet.id + ".zip",
                "price", pet.price, "locked", !owned, "petStatus", status,
                "tags", pet.tags, "characters", pet.characters, "author", pet.author);
    }

    private void addPet(Pet pet) {
        pets.put(pet.id, pet);
    }

    // ---- chat ----

    /**
     * The user's pets (the free ones and those bought or made), each with its last message if any;
     * the pets chatted with come first, latest chat first.
     */
    private Object chatListPage(Req req) throws ApiError {
        User user = requireUser(req);
        List<Pet> mine = new ArrayList<>();
        for (Pet pet : pets.values()) {
            if (user.owns(pet)) {
                mine.add(pet);
            }
        }
        mine.sort((a, b) -> Long.compare(lastChatTime(user, b), lastChatTime(user, a)));
        List<Object> all = new ArrayList<>();
        for (Pet pet : mine) {
            List<Message> chat = user.chats.get(pet.id);
            Message message = chat == null || chat.isEmpty() ? null : last(chat);
            all.add(map("petId", pet.id, "petInfo", petJson(pet, user),
                    "content", message == null ? null : message.content,
                    "chatTime", message == null ? null : message.timeText()));
        }
        return map("count", all.size(), "list", page(all, req.integer("page", 1), req.integer("pageSize", 20)));
    }

    private static long lastChatTime(User user, Pet pet) {
        List<Message> chat = user.chats.get(pet.id);
        return chat == null || chat.isEmpty() ? 0 : last(chat).time;
    }

    /**
     * Newest first. With "id", the messages older than that message; otherwise page "page".
     */
    private Object chatPage(Req req) throws ApiError {
        User user = requireUser(req);
        List<Message> history = user.chats.getOrDefault(req.str("petId"), Collections.emptyList());
        List<Object> newestFirst = new ArrayList<>();
        String before = req.str("id");
        boolean older = before == null || before.isEmpty();
        for (int i = history.size() - 1; i >= 0; i--) {
            Message message = history.get(i);
            if (older) {
                newestFirst.add(message.json());
            } else if (message.id.equals(before)) {
                older = true;
            }
        }
        int pageSize = req.integer("pageSize", 20);
        List<Object> list = before == null || before.isEmpty()
                ? page(newestFirst, req.integer("page", 1), pageSize)
                : newestFirst.subList(0, Math.min(pageSize, newestFirst.size()));
        return map("list", list);
    }

    private Object chatConfig() {
        return map("topics", Arrays.asList("你叫什么名字？", "今天心情怎么样？", "给我讲个笑话吧"));
    }

    private Object assistantReply(Req req) {
        String[] lines = {"今天也要开心哦！", "陪我玩一会儿吧～", "我有点饿了……", "你在忙什么呀？"};
        return map("content", lines[assistantTurn++ % lines.length]);
    }

    private void chatStream(HttpExchange exchange, Req req) throws IOException {
        List<String> pieces;
        synchronized (this) {
            User user = user(req);
            String content = req.str("content");
            String petId = req.str("petId");
            int code = CODE_OK;
            String msg = null;
            if (user == null) {
                code = CODE_NO_LOGIN;
                msg = "请先登录";
            } else if (content == null || content.isEmpty()) {
                code = CODE_BAD_PARAM;
                msg = "内容不能为空";
            } else if (user.coins < CHAT_COST) {
                code = CODE_NO_COINS;
                msg = "金币不足";
            }
            if (code != CODE_OK) {
                sendBytes(exchange, 200, "application/json; charset=utf-8",
                        gson.toJson(map("code", code, "msg", msg)).getBytes(StandardCharsets.UTF_8));
                exchange.close();
                return;
            }
            user.coins -= CHAT_COST;
            user.progress(Task.CHAT, 1);
            Pet pet = petId == null ? null : pets.get(petId);
            String reply = (pet != null ? pet.name : "我") + "听到你说「" + content + "」啦！我会一直陪着你。";
            List<Message> history = user.chats.computeIfAbsent(petId == null ? "" : petId, k -> new ArrayList<>());
            history.add(new Message("m" + ids.incrementAndGet(), "user", content, petId));
            history.add(new Message("m" + ids.incrementAndGet(), "assistant", reply, petId));
            pieces = split(reply, 4);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; i < pieces.size(); i++) {
                Map<String, Object> delta = map("role", "assistant", "content", pieces.get(i));
                Map<String, Object> choice = map("index", 0, "delta", delta, "finishReason",
                        i == pieces.size() - 1 ? "stop" : null);
                writeEvent(out, gson.toJson(map("choices", Collections.singletonList(choice))));
                try {
                    Thread.sleep(STREAM_PAUSE_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            writeEvent(out, "[DONE]");
        } finally {
            exchange.close();
        }
    }

    private static void writeEvent(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static List<String> split(String text, int codePoints) {
        List<String> pieces = new ArrayList<>();
        int[] cps = text.codePoints().toArray();
        for (int i = 0; i < cps.length; i += codePoints) {
            pieces.add(new String(cps, i, Math.min(codePoints, cps.length - i)));
        }
        return pieces;
    }

    // ---- tasks, sign-in, rewards ----

    private Object taskInfo(Req req) {
        User user = user(req);
        List<Object> accumulate = new ArrayList<>();
        List<Object> daily = new ArrayList<>();
        for (Task task : Task.values()) {
            (task.daily ? daily : accumulate).add(taskJson(task, user));
        }
        return map("accumulateTasks", accumulate, "dailyTasks", daily);
    }

    /**
     * The finished, not yet received tasks of one check category (1 login, 2 chat, 3 pick-up, 4 new
     * user).
     */
    private Object taskAwardCheck(Req req) throws ApiError {
        User user = requireUser(req);
        int category = req.integer("type", 0);
        List<Object> tasks = new ArrayList<>();
        for (Task task : Task.values()) {
            if (task.checkCategory == category && user.progressOf(task) >= task.maxNum && !user.received(task)) {
                tasks.add(taskJson(task, user));
            }
        }
        return map("tasks", tasks);
    }

    private Object taskAwardReceive(Req req) throws ApiError {
        User user = requireUser(req);
        Task task = Task.of(req.integer("type", 0));
        if (task == null || task == Task.SIGN_IN) {
            throw new ApiError(CODE_BAD_PARAM, "任务不存在");
        }
        if (task == Task.WATCH_VIDEO) {
            if (user.progressOf(task) >= task.maxNum) {
                throw new ApiError(CODE_ALREADY, "今日奖励已领完");
            }
            useSign(req.str("sign"));
            user.progress(task, 1);
            if (user.progressOf(task) >= task.maxNum) {
                user.receive(task);
            }
        } else {
            if (user.received(task)) {
                throw new ApiError(CODE_ALREADY, "奖励已领取");
            }
            if (user.progressOf(task) < task.maxNum) {
                throw new ApiError(CODE_NOT_FINISHED, "任务未完成");
            }
            useSign(req.str("sign"));
            user.receive(task);
        }
        user.coins += task.coin;
        return map("props", user.props(), "changes", map(ITEM_COIN, task.coin));
    }

    private Object taskInitiate(Req req) throws ApiError {
        User user = requireUser(req);
        Task task = Task.of(req.integer("type", 0));
        if (task == null || task.checkCategory != 0 || task.daily) {
            throw new ApiError(CODE_BAD_PARAM, "任务不存在");
        }
        user.progress(task, task.maxNum);
        return null;
    }

    private Object signInInfo(Req req) throws ApiError {
        User user = requireUser(req);
        // "receive": today's sign-in reward can still be had.
        return map("list", signList(user), "receive", !user.signedToday());
    }

    private Object signIn(Req req) throws ApiError {
        User user = requireUser(req);
        if (user.signedToday()) {
            throw new ApiError(CODE_ALREADY, "今日已签到");
        }
        useSign(req.str("sign"));
        user.signDays = user.currentSignDays() + 1;
        user.lastSign = LocalDate.now();
        int coin = SIGN_COINS[user.signDays - 1];
        user.coins += coin;
        return map("receive", false, "list", signList(user), "props", user.props(), "changes", map(ITEM_COIN, coin));
    }

    private List<Object> signList(User user) {
        int days = user.currentSignDays();
        List<Object> list = new ArrayList<>();
        for (int day = 1; day <= signRoundDays; day++) {
            list.add(map("day", day, "signIn", day <= days, "coin", SIGN_COINS[day - 1]));
        }
        return list;
    }

    private Object videoStart(Req req) throws ApiError {
        requireUser(req);
        String sign = UUID.randomUUID().toString();
        signs.add(sign);
        return map("sign", sign);
    }

    private Object videoEnd(Req req) throws ApiError {
        User user = requireUser(req);
        useSign(req.str("sign"));
        return map("props", user.props(), "changes", map());
    }

    private void useSign(String sign) throws ApiError {
        if (sign == null || !signs.remove(sign)) {
            throw new ApiError(CODE_BAD_SIGN, "奖励凭证无效");
        }
    }

    private Object complaint(Req req) throws ApiError {
        requireUser(req);
        String content = req.str("content");
        if (content == null || content.isEmpty()) {
            throw new ApiError(CODE_BAD_PARAM, "内容不能为空");
        }
        complaints.add(req.integer("type", 0) + ": " + content);
        log("complaint " + complaints.get(complaints.size() - 1));
        return null;
    }

    private Object ornamentInfo(Req req) {
        User user = user(req);
        return map("buy", user != null && user.ornament, "price", ORNAMENT_PRICE);
    }

    private Object ornamentBuy(Req req) throws ApiError {
        User user = requireUser(req);
        if (user.ornament) {
            throw new ApiError(CODE_ALREADY, "已解锁");
        }
        user.spend(ORNAMENT_PRICE);
        user.ornament = true;
        return map("props", user.props(), "changes", map(ITEM_COIN, -ORNAMENT_PRICE));
    }

    // ---- DIY ----

    private Object diyBodyList() {
        List<Object> list = new ArrayList<>();
        for (Body body : bodies.values()) {
            List<Object> cnf = new ArrayList<>();
            for (String action : Arrays.asList("default", "goleft")) {
                for (int frame = 1; frame <= StubImages.ACTIONS.get(action); frame++) {
                    cnf.add(map("picPath", action + "/" + frame + ".png", "picInfo",
                            map("point", "30,8", "angel", "0", "imgWidth", 36, "imgHeight", 36)));
                }
            }
            list.add(map("id", body.id, "name", body.name,
                    "imageUrl", baseUrl + "/files/images/" + body.id + ".png",
                    "fullImageUrl", baseUrl + "/files/images/" + body.id + "-full.png",
                    "cnf", gson.toJson(cnf), "price", body.price,
                    "zipUrl", baseUrl + "/files/pets/" + body.id + ".zip"));
        }
        return map("list", list);
    }

    private Object diyBodyConfig(Req req) throws ApiError {
        Body body = bodies.get(req.str("id"));
        if (body == null) {
            throw new ApiError(CODE_BAD_PARAM, "形象不存在");
        }
        return map("bubbles", Arrays.asList("你好呀", "今天也要开心", "摸摸我"),
                "tag", map("options", Arrays.asList("可爱", "调皮", "安静", "勇敢"), "min", 1, "max", 3),
                "character", map("options", Arrays.asList("粘人", "独立", "话痨"), "min", 1, "max", 2),
                "price", body.price);
    }

    private Object diyBodySeg(Req req) throws ApiError {
        requireUser(req);
        StubMultipart.Part file = req.parts.get("file");
        if (file == null) {
            throw new ApiError(CODE_BAD_PARAM, "缺少图片");
        }
        return map("imageUrl", store(file, "image/png"));
    }

    private Object diyPetBuy(Req req) throws ApiError {
        User user = requireUser(req);
        Body body = bodies.get(req.str("id"));
        StubMultipart.Part image = req.parts.get("imageFile");
        StubMultipart.Part zip = req.parts.get("zipFile");
        String name = req.str("petName");
        if (body == null || image == null || zip == null || name == null || name.isEmpty()) {
            throw new ApiError(CODE_BAD_PARAM, "参数不完整");
        }
        user.spend(body.price);
        Pet pet = new Pet("d" + ids.incrementAndGet(), name, 2, null, 0,
                joinJsonList(req.str("tags")), joinJsonList(req.str("characters")), user.phone);
        pet.imageUrl = store(image, "image/png");
        pet.zipUrl = store(zip, "application/zip");
        addPet(pet);
        user.owned.add(pet.id);
        return map("pet", petJson(pet, user), "props", user.props(), "changes", map(ITEM_COIN, -body.price));
    }

    private String store(StubMultipart.Part part, String defaultType) {
        String id = "f" + ids.incrementAndGet();
        uploads.put(id, new Upload(part.contentType != null ? part.contentType : defaultType, part.data));
        return baseUrl + "/files/uploads/" + id;
    }

    private static String joinJsonList(String json) {
        if (json == null) {
            return "";
        }
        try {
            List<String> items = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                items.add(e.getAsString());
            }
            return String.join(" ", items);
        } catch (RuntimeException e) {
            return json;
        }
    }

    // ---- common ----

    private User user(Req req) {
        return req.token == null ? null : usersByToken.get(req.token);
    }

    private User requireUser(Req req) throws ApiError {
        User user = user(req);
        if (user == null) {
            throw new ApiError(CODE_NO_LOGIN, "请先登录");
        }
        return user;
    }

    private Map<String, Object> taskJson(Task task, User user) {
        int progress = user == null ? 0 : Math.min(user.progressOf(task), task.maxNum);
        boolean finish = user != null && user.received(task);
        if (task == Task.SIGN_IN && user != null) {
            progress = user.signedToday() ? 1 : 0;
            finish = user.signedToday();
        }
        return map("type", task.type, "name", task.title, "function", task.function,
                "iconUrl", baseUrl + "/files/images/task-" + task.function + ".png",
                "maxNum", task.maxNum, "progress", progress, "finish", finish,
                "coin", task.coin, "style", task.style);
    }

    private static List<Object> page(List<Object> all, int page, int pageSize) {
        if (page < 1) {
            page = 1;
        }
        if (pageSize < 1) {
            pageSize = 20;
        }
        int from = (page - 1) * pageSize;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static Message last(List<Message> messages) {
        return messages.get(messages.size() - 1);
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static void log(String message) {
        System.out.println("[PetStubServer] " + message);
    }

    // ---- model ----

    private static final class Req {
        String token;
        com.sun.net.httpserver.Headers headers;
        byte[] raw;
        JsonObject json;
        Map<String, StubMultipart.Part> parts;

        String str(String key) {
            JsonElement e = json.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int integer(String key, int defValue) {
            try {
                String s = str(key);
                return s == null ? defValue : Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
    }

    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class NotFound extends Exception {
    }

    /**
     * Task types double as ids in TaskItem.type. checkCategory is the type task/award/check asks for.
     */
    enum Task {
        NEW_USER(1001, "新人奖励", "new_user", NEW_USER_COIN, 1, 1, false, 4),
        LOGIN(1002, "登录账号", "login", 50, 1, 1, false, 1),
        JOIN_QQ(1004, "加入QQ群", "join_qq", 20, 1, 1, false, 0),
        GOOD_REPUTATION(1005, "好评鼓励", "good_reputation", 20, 1, 1, false, 0),
        SIGN_IN(2001, "每日签到", "sign_in", 0, 1, 1, true, -1),
        WATCH_VIDEO(2002, "观看视频", "watch_video", 30, 3, 2, true, -1),
        CHAT(2003, "和宠物聊天", "chat", 20, 3, 1, true, 2),
        PICK_UP(2004, "把宠物放到桌面", "pick_up", 20, 1, 1, true, 3);

        final int type;
        final String title;
        final String function;
        final int coin;
        final int maxNum;
        final int style;
        final boolean daily;
        final int checkCategory;

        Task(int type, String title, String function, int coin, int maxNum, int style, boolean daily, int checkCategory) {
            this.type = type;
            this.title = title;
            this.function = function;
            this.coin = coin;
            this.maxNum = maxNum;
            this.style = style;
            this.daily = daily;
            this.checkCategory = checkCategory;
        }

        static Task of(int type) {
            for (Task task : values()) {
                if (task.type == type) {
                    return task;
                }
            }
            return null;
        }
    }

    private static final class User {
        final String phone;
        final String userId;
        final String token;
        final String ssid = UUID.randomUUID().toString();
        int coins = START_COINS;
        final Set<String> owned = new HashSet<>();
        String inUse;
        boolean ornament;
        int signDays;
        LocalDate lastSign;
        final Map<Task, Integer> progress = new HashMap<>();
        final Set<Task> received = new HashSet<>();
        LocalDate day = LocalDate.now();
        final Map<String, List<Message>> chats = new LinkedHashMap<>();

        User(String phone, String userId, String token) {
            this.phone = phone;
            this.userId = userId;
            this.token = token;
            progress.put(Task.NEW_USER, 1);
            progress.put(Task.LOGIN, 1);
        }

        Map<String, Integer> props() {
            return Collections.singletonMap(ITEM_COIN, coins);
        }

        boolean owns(Pet pet) {
            return pet.price == 0 || owned.contains(pet.id);
        }

        void spend(int price) throws ApiError {
            if (coins < price) {
                throw new ApiError(CODE_NO_COINS, "金币不足");
            }
            coins -= price;
        }

        /**
         * Daily tasks start again each day.
         */
        private void rollDay() {
            LocalDate today = LocalDate.now();
            if (!today.equals(day)) {
                for (Task task : Task.values()) {
                    if (task.daily) {
                        progress.remove(task);
                        received.remove(task);
                    }
                }
                day = today;
            }
        }

        int progressOf(Task task) {
            rollDay();
            return progress.getOrDefault(task, 0);
        }

        void progress(Task task, int steps) {
            progress.put(task, progressOf(task) + steps);
        }

        boolean received(Task task) {
            rollDay();
            return received.contains(task);
        }

        void receive(Task task) {
            rollDay();
            received.add(task);
        }

        boolean signedToday() {
            return LocalDate.now().equals(lastSign);
        }

        /**
         * The running streak: kept while the last sign-in was today or yesterday, and a full round
         * starts over the next day.
         */
        int currentSignDays() {
            LocalDate today = LocalDate.now();
            if (today.equals(lastSign)) {
                return signDays;
            }
            if (today.minusDays(1).equals(lastSign) && signDays < SIGN_COINS.length) {
                return signDays;
            }
            return 0;
        }
    }

    private static final class Pet {
        final String id;
        final String name;
        final int petType;
        final String groupId;
        final int price;
        final String tags;
        final String characters;
        final String author;
        String imageUrl;
        String zipUrl;

        Pet(String id, String name, int petType, String groupId, int price, String tags, String characters, String author) {
            this.id = id;
            this.name = name;
            this.petType = petType;
            this.groupId = groupId;
            this.price = price;
            this.tags = tags;
            this.characters = characters;
            this.author = author;
        }
    }

    private static final class Body {
        final String id;
        final String name;
        final int price;

        Body(String id, String name, int price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }
    }

    private static final class Upload {
        final String contentType;
        final byte[] data;

        Upload(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final class Message {
        final String id;
        final String role;
        final String content;
        final String petId;
        final long time = System.currentTimeMillis();

        Message(String id, String role, String content, String petId) {
            this.id = id;
            this.role = role;
            this.content = content;
            this.petId = petId;
        }

        String timeText() {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()).format(TIME_FORMAT);
        }

        Map<String, Object> json() {
            return map("id", id, "role", role, "content", content, "petId", petId, "createTime", time);
        }
    }
}
