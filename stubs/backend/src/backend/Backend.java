/*
 * Stands in for the taxi dispatch backend that the driver app calls: its REST API (served at the
 * root of the app's base URL, CommonPrefModel.baseUrl) and its driver websocket /ws/v1
 * (CommonPrefModel.SOCKET_HOST, see DriverSocket). Drivers, one-time codes, tokens, orders,
 * balances and settings live in memory; each reply is computed from the request and that state.
 * Paths and JSON field names follow the app's Retrofit interfaces and response models. The order
 * flow, the wallet and the driver's account (profile, priority, photo control, self-employment,
 * registration, stories) are served by OrderFlow, Wallet and Account, reachable as orderFlow,
 * wallet and account.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** A registered driver. Fields are the driver's record on the server; tests may change them. */
    public static final class Driver {
        public final long id;
        public final String phone;
        public String firstName, lastName, photo = "", patronymic = "";
        public String passportNumber = "AA1234567", pinfl = "31234567890123", birthDate = "1990-01-01";
        public String carName = "Chevrolet Cobalt", carPlate = "01 A 123 BC", carColor = "White";
        public int carYear = 2020;
        public String taxiPark = "City Taxi Park", licenseNumber = "AF1234567";
        public String taxiParkPhone = "998712000000", taxiParkAddress = "Tashkent, Amir Temur street 1";
        public long taxiLicenseNumber = 1234567, taxiLicensePrice = 370000;
        public String licenseExpires = "2030-01-01 12:00:00", registered;
        public double rating = 5.0, commission = 10.0;
        public long balance;
        public String lastFillDate;
        public int energy = 100, rank = 1, priority = 0, jobStatus;
        public boolean blocked, selfEmployed = true, licenseActive = true, branded;
        /** Chain orders: the server allows them and the driver switched them on (both: can_accept_chain). */
        public boolean canAcceptChain = true, chainSwitchedOn;
        /** The last position the app sent over the websocket (driver-tracking), and when. */
        public double lat = 41.311, lon = 69.279;
        public long lastSeen;
        public final List<JsonObject> track = Collections.synchronizedList(new ArrayList<>());
        public String blockReason, pushToken;
        public JsonObject card;
        public final Set<Long> enabledTariffs = new LinkedHashSet<>();

        Driver(long id, String phone, String firstName, String lastName) {
            this.id = id;
            this.phone = phone;
            this.firstName = firstName;
            this.lastName = lastName;
            this.registered = time(System.currentTimeMillis());
        }
    }

    /** A registration application of a phone that is not a driver yet. */
    public static final class Application {
        public final int id;
        public String status, comment;
        /** The CreateDriverRequest as sent, and the uploaded photos: type -> file name. */
        public JsonObject form = new JsonObject();
        public final Map<String, String> photos = new ConcurrentHashMap<>();

        public Application(int id, String status, String comment) {
            this.id = id;
            this.status = status;
            this.comment = comment;
        }
    }

    /** Order statuses that LaunchScreenActivity restores as active (accepted, arrived, on board, driving). */
    static final Set<Integer> ACTIVE_ORDER_STATUSES = Set.of(1, 5, 6, 7);
    static final int OTP_SECONDS = 120;

    private static final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();

    public final Map<String, Driver> drivers = new ConcurrentHashMap<>();
    public final Map<String, Application> applications = new ConcurrentHashMap<>();
    /** Orders by id; each holds "driver_id", "status", "order_type" and the rest of its JobAcceptResult. */
    public final Map<Long, JsonObject> orders = new ConcurrentHashMap<>();
    /** General settings, error codes, tariff catalogue, geozone and version info. */
    public final JsonObject settings = new JsonObject();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> otps = new ConcurrentHashMap<>(); // phone -> {code, sentAtMillis}
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    /** Files uploaded by the app (photos, logs), served back at /files/{name}. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<Long, List<String>> socketMessages = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Route> routes = new ArrayList<>();
    private long nextDriverId = 1001;
    public final OrderFlow orderFlow;
    public final Wallet wallet;
    public final Account account;
    public final Settings appSettings;
    public final Reports reports;
    /** When set, saving the tariffs fails as behind a broken gateway: 502 with a blank body. */
    public volatile boolean tariffsDown;
    /** When set, the job status reply leaves out server_time. */
    public volatile boolean noServerTime;

    private HttpServer http;
    private DriverSocket socket;

    public Backend() {
        JsonObject mode = new JsonObject();
        mode.add("MODE_1", tracking(5, 10));
        mode.add("MODE_2", tracking(10, 30));
        mode.add("MODE_3", tracking(30, 60));
        settings.add("general", obj(
                "energy_yellow_threshold", 40, "energy_green_threshold", 70,
                "waiting_time_settings", obj("arrived_min_waiting_time_switchoff", 3,
                        "driving_min_waiting_time_switchoff", 3),
                "fixedprice_recalculate_price", 1000,
                "time_mode_settings", obj("day_mode_hour", "07:00", "night_mode_hour", "19:00"),
                "tracking_settings", mode));
        settings.add("error_codes", obj(
                "unauthorized", lang("Authorization required", "Требуется авторизация", "Avtorizatsiya talab qilinadi"),
                "permission_denied", lang("Access denied", "Доступ запрещён", "Ruxsat yo'q"),
                "invalid_phone_number", lang("Invalid phone number", "Неверный номер телефона", "Telefon raqami noto'g'ri"),
                "sms_code_incorrect", lang("Incorrect code", "Неверный код", "Kod noto'g'ri"),
                "driver_not_registered", lang("Driver is not registered", "Водитель не зарегистрирован", "Haydovchi ro'yxatdan o'tmagan"),
                "driver_is_blocked", lang("Driver is blocked", "Водитель заблокирован", "Haydovchi bloklangan"),
                "not_found", lang("Not found", "Не найдено", "Topilmadi"),
                "invalid_request", lang("Invalid request", "Неверный запрос", "So'rov noto'g'ri"),
                "order_cancelled", lang("The client cancelled the order", "Клиент отменил заказ", "Mijoz buyurtmani bekor qildi"),
                "order_not_actual", lang("The order is no longer available", "Заказ уже не актуален", "Buyurtma endi dolzarb emas"),
                "driver_not_found", lang("Driver not found", "Водитель не найден", "Haydovchi topilmadi"),
                "transfer_money_limit", lang("Insufficient balance", "Недостаточно средств", "Mablag' yetarli emas"),
                "driver_not_on_map", lang("The driver is not on the map", "Водитель не на карте", "Haydovchi xaritada emas"),
                "soliq_error", lang("Tax service refused the request", "Налоговая служба отклонила запрос", "Soliq xizmati so'rovni rad etdi")));
        JsonArray tariffs = new JsonArray();
        tariffs.add(tariff(1, "Start", "start", 9000, 2, 300, 1800, 2000));
        tariffs.add(tariff(2, "Comfort", "comfort", 11000, 2, 300, 2200, 2500));
        tariffs.add(tariff(3, "Delivery", "delivery", 12000, 3, 300, 2500, 3000));
        settings.add("tariffs", tariffs);
        settings.add("geozone", obj("id", 1, "geojson", "{\"type\":\"MultiPolygon\",\"coordinates\":[[[[69.10,41.20],"
                + "[69.40,41.20],[69.40,41.42],[69.10,41.42],[69.10,41.20]]]]}"));
        settings.add("update_info", obj("stable_version", "6.2.1", "force_update", false, "date", 0, "checksum", 0,
                "description", "", "url", "https://play.google.com/store/apps/details?id=com.zenvinia.mytaxidriver"));

        route("POST", "/v1/driver-register/(?<phone>[^/]+)", false, this::sendCode);
        route("GET", "/v1/driver-register/(?<phone>[^/]+)/status", false, this::registrationStatus);
        route("POST", "/v1/token", false, this::token);
        route("PUT", "/v1/drivers/(?<id>\\d+)/logout", true, this::logout);
        route("GET", "/v1/drivers/(?<id>\\d+)/general-settings", true, this::generalSettings);
        route("GET", "/v1/error-messages", true, c -> ok(settings.get("error_codes")));
        route("POST", "/v1/drivers/(?<id>\\d+)/update-push-token", true, this::updatePushToken);
        route("GET", "/v1/drivers/(?<id>\\d+)/tariffs", true, c -> ok(obj("tariffs", tariffsOf(c.driver))));
        route("POST", "/v1/drivers/(?<id>\\d+)/tariffs", true, this::saveTariffs);
        route("GET", "/v1/drivers/(?<id>\\d+)/geozone", true, c -> ok(settings.get("geozone")));
        route("GET", "/v1/drivers/(?<id>\\d+)/active-orders", true, this::activeOrders);
        route("GET", "/v1/drivers/(?<id>\\d+)/orders/(?<order>\\d+)/accepted", true, this::acceptedOrder);
        route("PUT", "/v1/drivers/(?<id>\\d+)/job_status", true, this::jobStatus);
        route("GET", "/v1/drivers/(?<id>\\d+)/legal-status", true, this::legalStatus);
        route("GET", "/v1/drivers/(?<id>\\d+)/rank", true,
                c -> ok(obj("rank", c.driver.rank, "energy", c.driver.energy, "priority", c.driver.priority)));
        route("GET", "/v2/drivers/(?<id>\\d+)", true, this::driverInfo);
        route("GET", "/v2/drivers/(?<id>\\d+)/main-profile", true, this::mainProfile);
        route("GET", "/v1/drivers/(?<id>\\d+)/balance", true,
                c -> ok(obj("balance", String.valueOf(c.driver.balance), "last_fill_date", c.driver.lastFillDate)));
        route("GET", "/v1/drivers/(?<id>\\d+)/update-info", true, this::updateInfo);
        route("GET", "/v1/self-employed/(?<id>\\d+)/status", true, this::selfEmployed);
        route("GET", "/v1/drivers/(?<id>\\d+)/self-employed-status", true, this::selfEmployed);
        route("GET", "/v2/paycom/drivers/(?<id>\\d+)/cards", true,
                c -> ok(obj("status", c.driver.card == null ? "not_found" : "active", "card", c.driver.card)));
        route("GET", "/files/(?<name>[^/]+)", false, this::file);
        orderFlow = new OrderFlow(this);
        wallet = new Wallet(this);
        account = new Account(this);
        appSettings = new Settings(this);
        reports = new Reports(this);
    }

    // ---- lifecycle and state access ----

    /** Starts REST on 127.0.0.1:port (0 = a free port) and the websocket on a free port. */
    public synchronized Backend start(int port) throws IOException, InterruptedException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        socket = new DriverSocket(this);
        socket.startAndWait();
        return this;
    }

    public synchronized void stop() throws InterruptedException {
        if (http != null) http.stop(0);
        if (socket != null) socket.stop(1000);
        http = null;
        socket = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for CommonPrefModel.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The value for CommonPrefModel.SOCKET_HOST. */
    public String socketUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + DriverSocket.PATH;
    }

    public synchronized Driver addDriver(String phone, String firstName, String lastName) {
        Driver d = new Driver(nextDriverId++, phone, firstName, lastName);
        d.balance = 50000;
        for (JsonElement t : settings.getAsJsonArray("tariffs")) d.enabledTariffs.add(t.getAsJsonObject().get("id").getAsLong());
        drivers.put(phone, d);
        return d;
    }

    public Driver driver(long id) {
        for (Driver d : drivers.values()) if (d.id == id) return d;
        return null;
    }

    /** The last one-time code sent to the phone, or null. */
    public String lastOtp(String phone) {
        String[] otp = otps.get(phone);
        return otp == null ? null : otp[0];
    }

    void sms(String phone, String text) {
        sms.put(phone, text);
    }

    /** The text of the last SMS sent to the phone (what the SMS retriever would receive), or null. */
    public String lastSms(String phone) {
        return sms.get(phone);
    }

    /** The driver that an access token was issued to, or null. */
    public Long driverIdOf(String accessToken) {
        return accessToken == null ? null : tokens.get(accessToken.trim());
    }

    /** Messages the driver's app sent over the websocket, oldest first. */
    public List<String> socketMessages(long driverId) {
        return new ArrayList<>(socketMessages.getOrDefault(driverId, List.of()));
    }

    /**
     * Keeps a message the driver's app sent and returns the reply (no "mess_type": BaseManager
     * matches replies to its requests in order, so every request gets one). driver-tracking
     * moves the driver and is answered with the server time StatusJsonResult reads; push-confirm
     * is noted on the order it names.
     */
    synchronized String onSocketMessage(long driverId, String message) {
        socketMessages.computeIfAbsent(driverId, k -> Collections.synchronizedList(new ArrayList<>())).add(message);
        try {
            JsonObject m = JsonParser.parseString(message).getAsJsonObject();
            Driver d = driver(driverId);
            String method = m.has("m") ? m.get("m").getAsString() : "";
            if (method.equals("driver-tracking") || (method.isEmpty() && m.has("lat"))) {
                JsonArray lat = m.get("lat").isJsonArray() ? m.getAsJsonArray("lat") : null;
                for (int i = 0; lat != null && i < lat.size(); i++) {
                    JsonObject point = new JsonObject();
                    for (String key : List.of("lat", "lon", "gpstime", "speed", "angle", "accuracy")) {
                        JsonElement v = m.get(key);
                        point.add(key, v != null && v.isJsonArray() && i < v.getAsJsonArray().size() ? v.getAsJsonArray().get(i) : JsonNull.INSTANCE);
                    }
                    d.track.add(point);
                    d.lat = point.get("lat").getAsDouble();
                    d.lon = point.get("lon").getAsDouble();
                }
                if (lat == null) {
                    d.lat = m.get("lat").getAsDouble();
                    d.lon = m.get("lon").getAsDouble();
                }
                d.lastSeen = System.currentTimeMillis();
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sszzz");
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return gson.toJson(obj("result", "ok", "time", f.format(new Date())));
            }
            if (method.equals("push-confirm")) orderFlow.confirmed(m.get("order_id").getAsLong(), m.get("type").getAsString());
            return gson.toJson(obj("result", "ok"));
        } catch (RuntimeException e) {
            return gson.toJson(obj("result", "error", "message", String.valueOf(e)));
        }
    }

    /** Sends a JSON message to the driver's open websocket connections; returns how many got it. */
    public int pushToDriver(long driverId, String json) {
        return socket.push(driverId, json);
    }

    /** The dispatcher sets the driver free (1) or busy (0) and tells the driver's app over the socket ("status"). */
    public int changeJobStatus(Driver d, int status) {
        d.jobStatus = status;
        return push(d.id, "status", "status", String.valueOf(status));
    }

    /** Ends the driver's sessions, as a login on another phone does: the tokens stop working and the socket closes. */
    public void endSessions(Driver d) {
        tokens.values().removeIf(id -> id == d.id);
        socket.close(d.id);
    }

    /** Pushes a server message {"mess_type": type, ...kv} to the driver; returns how many connections got it. */
    int push(long driverId, String type, Object... kv) {
        JsonObject m = obj("mess_type", type);
        obj(kv).entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
        return pushToDriver(driverId, gson.toJson(m));
    }

    /** "METHOD /path" of every REST request received, oldest first. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Keeps an uploaded file and returns its name; it is served at baseUrl() + "files/" + name. */
    String storeFile(byte[] bytes, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, bytes);
        return name;
    }

    /** "yyyy-MM-dd HH:mm:ss" in the JVM's zone, the form DateUtil.parseTime reads. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    // ---- REST handlers ----

    private Reply file(Call c) {
        byte[] bytes = files.get(c.path("name"));
        if (bytes == null) return error(c, 404, "not_found");
        String name = c.path("name");
        return new Reply(200, null, bytes, name.endsWith(".zip") ? "application/zip"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
    }

    private Reply sendCode(Call c) {
        String phone = c.path("phone");
        if (!phone.matches("998\\d{9}")) return error(c, 400, "invalid_phone_number");
        String provider = c.param("provider_type");
        provider = provider == null || provider.isEmpty() ? "sms" : provider;
        if (!provider.equals("sms") && !provider.equals("telegram")) return error(c, 400, "invalid_request");
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(phone, new String[] {code, String.valueOf(System.currentTimeMillis())});
        sms.put(phone, "<#> Your code: " + code);
        System.out.println("otp " + phone + " " + code + " via " + provider);
        return ok(obj("phone_number", phone, "provider_type", provider, "code_length", 4, "expires_in", OTP_SECONDS));
    }

    private Reply token(Call c) {
        String phone = c.param("phone_number"), code = c.param("sms_code");
        String[] otp = phone == null ? null : otps.get(phone);
        if (otp == null || code == null || !otp[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(otp[1]) > OTP_SECONDS * 1000L) {
            return error(c, 400, "sms_code_incorrect");
        }
        otps.remove(phone);
        Driver d = drivers.get(phone);
        if (d == null) return error(c, 400, "driver_not_registered");
        String access = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, d.id);
        JsonObject active = null;
        for (JsonObject o : ordersOf(d)) active = obj("order_id", o.get("order_id"), "status_id", o.get("status"));
        JsonObject update = settings.getAsJsonObject("update_info");
        return ok(obj("access_token", access, "refresh_token", UUID.randomUUID().toString().replace("-", ""),
                "token_type", "Bearer", "expires_in", 86400, "id", d.id,
                "driver", obj("first_name", d.firstName, "last_name", d.lastName, "photo", d.photo, "phone", d.phone,
                        "update_info", update),
                "active_order", active));
    }

    private Reply registrationStatus(Call c) {
        Application a = applications.get(c.path("phone"));
        if (a == null) return error(c, 404, "not_found");
        return ok(obj("id", a.id, "status", a.status, "comment", a.comment));
    }

    private Reply logout(Call c) {
        tokens.remove(c.token);
        c.driver.jobStatus = 0;
        return ok(obj("result", "ok"));
    }

    private Reply generalSettings(Call c) {
        JsonObject s = settings.getAsJsonObject("general").deepCopy();
        s.addProperty("fcm_token_exists", c.driver.pushToken != null);
        return ok(s);
    }

    private Reply updatePushToken(Call c) {
        JsonElement token = c.json().get("token");
        if (token == null || !token.isJsonPrimitive() || token.getAsString().isBlank()) return error(c, 400, "invalid_request");
        c.driver.pushToken = token.getAsString();
        return ok(obj("result", "ok"));
    }

    private Reply saveTariffs(Call c) {
        if (tariffsDown) return new Reply(502, null, " ".getBytes(StandardCharsets.UTF_8), "text/plain");
        JsonElement list = c.json().get("tariffs");
        if (list == null || !list.isJsonArray()) return error(c, 400, "invalid_request");
        Set<Long> known = new LinkedHashSet<>();
        for (JsonElement t : settings.getAsJsonArray("tariffs")) known.add(t.getAsJsonObject().get("id").getAsLong());
        Set<Long> enabled = new LinkedHashSet<>(c.driver.enabledTariffs);
        for (JsonElement e : list.getAsJsonArray()) {
            long id = e.getAsJsonObject().get("tariff_id").getAsLong();
            if (!known.contains(id)) return error(c, 404, "not_found");
            if (e.getAsJsonObject().get("is_enabled").getAsInt() == 1) enabled.add(id); else enabled.remove(id);
        }
        c.driver.enabledTariffs.clear();
        c.driver.enabledTariffs.addAll(enabled);
        return ok(obj("result", "ok", "message", "Tariffs saved", "tariffs", tariffsOf(c.driver)));
    }

    private Reply activeOrders(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject o : ordersOf(c.driver)) {
            list.add(obj("order_id", o.get("order_id"), "status", o.get("status"), "order_type", o.get("order_type")));
        }
        return ok(list);
    }

    private Reply acceptedOrder(Call c) {
        JsonObject o = orders.get(Long.parseLong(c.path("order")));
        if (o == null || o.get("driver_id").getAsLong() != c.driver.id) return error(c, 404, "not_found");
        return ok(orderFlow.jobAcceptResult(o));
    }

    private Reply jobStatus(Call c) {
        String status = c.param("status");
        if (status == null || !status.matches("[01]")) return error(c, 400, "invalid_request");
        if (c.driver.blocked && status.equals("1")) return error(c, 400, "driver_is_blocked");
        c.driver.jobStatus = Integer.parseInt(status);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sszzz");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject reply = obj("server_time", f.format(new Date()), "status", c.driver.jobStatus,
                "is_self_employed", c.driver.selfEmployed);
        if (noServerTime) reply.remove("server_time");
        return ok(reply);
    }

    private Reply legalStatus(Call c) {
        Driver d = c.driver;
        return ok(obj("legal_status", d.selfEmployed && d.licenseActive, "commission", d.commission,
                "self_employment", obj("is_self_employed", d.selfEmployed),
                "license", obj("license_active", d.licenseActive),
                "block_status", obj("is_blocked", d.blocked, "block_reason", d.blockReason)));
    }

    private Reply driverInfo(Call c) {
        Driver d = c.driver;
        return ok(obj("id", d.id, "name", d.firstName, "last_name", d.lastName, "phone", d.phone,
                "license_num", d.licenseNumber, "car_year", String.valueOf(d.carYear), "order_radius", "3",
                "date_reg", d.registered, "car_health", "good", "car_model", d.carName, "car_number", d.carPlate,
                "rating", String.valueOf(d.rating), "car_color", d.carColor, "profile_pic", d.photo,
                "license_expire_date", d.licenseExpires, "balance", obj("balance", d.balance, "success", true),
                "payments", List.of(obj("title", "Cash", "alias", "cash"), obj("title", "Card", "alias", "card")),
                "percent_rate", (int) d.commission));
    }

    private Reply mainProfile(Call c) {
        Driver d = c.driver;
        return ok(obj("car_name", d.carName, "car_plate", d.carPlate, "driver_id", String.valueOf(d.id),
                "energy", d.energy, "full_name", d.firstName + " " + d.lastName, "phone_number", d.phone,
                "photo", d.photo, "rating", d.rating, "taxi_park_name", d.taxiPark,
                "license", obj("is_active", d.licenseActive, "end_date", d.licenseExpires,
                        "licence_number", d.taxiLicenseNumber, "license_price", d.taxiLicensePrice),
                "self_employed_status", obj("is_active", d.selfEmployed, "reg_date", d.registered)));
    }

    private Reply updateInfo(Call c) {
        JsonObject u = settings.getAsJsonObject("update_info");
        String version = c.header("APP-VERSION");
        boolean older = version != null && compareVersions(version, u.get("stable_version").getAsString()) < 0;
        return ok(obj("force_update", older && u.get("force_update").getAsBoolean(), "url", older ? u.get("url") : null));
    }

    private Reply selfEmployed(Call c) {
        return ok(obj("is_self_employed", c.driver.selfEmployed,
                "warning_message", c.driver.selfEmployed ? null : "Register as self-employed to keep receiving orders"));
    }

    // ---- helpers ----

    private List<JsonObject> ordersOf(Driver d) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (o.get("driver_id").getAsLong() == d.id && ACTIVE_ORDER_STATUSES.contains(o.get("status").getAsInt())) list.add(o);
        }
        // The first accepted is the active order, a later one its chain order.
        list.sort(java.util.Comparator.comparing((JsonObject o) -> o.has("accepted_time") ? o.get("accepted_time").getAsString() : "")
                .thenComparing(o -> o.get("order_id").getAsLong()));
        return list;
    }

    private JsonArray tariffsOf(Driver d) {
        JsonArray list = new JsonArray();
        for (JsonElement e : settings.getAsJsonArray("tariffs")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("is_enabled", d.enabledTariffs.contains(t.get("id").getAsLong()) ? 1 : 0);
            list.add(t);
        }
        return list;
    }

    private static JsonObject tariff(long id, String name, String alias, int minimal, int km, int seconds,
                                     int perKmCity, int perKmCountry) {
        // The first tariff is the base one (always on); the driver switches the others (is_controlled).
        return obj("id", id, "name", name, "alias", alias, "is_controlled", id == 1 ? 0 : 1, "isMain", id == 1, "is_enabled", 1,
                "minimal_cost", minimal, "included_kilometers", km, "included_seconds", seconds,
                "included_waiting_cost", 0, "sum_per_km_city", perKmCity, "sum_per_km_country", perKmCountry);
    }

    private static JsonObject tracking(int requestSeconds, int sendSeconds) {
        return obj("maxrecords", 500, "mingps", 0, "max_save_time", sendSeconds, "max_distance", 20, "max_angle", 30,
                "gps_request_time", requestSeconds, "max_gps_listening_time", 30, "sendtime", sendSeconds);
    }

    private static JsonObject lang(String en, String ru, String uz) {
        return obj("en", en, "ru", ru, "uz", uz);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** A JSON object from key/value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE : gson.toJsonTree(v));
        }
        return o;
    }

    Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    /** An error reply {"error": {"type", "message"}}, the message in the APP-LANGUAGE of the request. */
    Reply error(Call c, int status, String type) {
        return new Reply(status, obj("error", obj("type", type, "message", message(c, type), "code", status)));
    }

    /** The text of an error type in the APP-LANGUAGE of the request. */
    String message(Call c, String type) {
        JsonObject texts = settings.getAsJsonObject("error_codes").getAsJsonObject(type);
        String language = c.header("APP-LANGUAGE");
        return texts == null ? type
                : texts.has(language == null ? "" : language) ? texts.get(language).getAsString() : texts.get("ru").getAsString();
    }

    // ---- routing ----

    interface Handler {
        Reply handle(Call c) throws Exception;
    }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {}

    /** A JSON reply, or raw bytes of the given content type. */
    record Reply(int status, JsonElement body, byte[] bytes, String type) {
        Reply(int status, JsonElement body) {
            this(status, body, null, null);
        }
    }

    /** One part of a multipart body. */
    record Part(String name, String fileName, byte[] bytes) {}

    final class Call {
        final HttpExchange exchange;
        final Matcher match;
        final Map<String, String> query;
        final String body;
        final byte[] raw;
        String token;
        Driver driver;

        Call(HttpExchange exchange, Matcher match, byte[] raw) {
            this.exchange = exchange;
            this.match = match;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.query = form(exchange.getRequestURI().getRawQuery());
        }

        /** The parts of a multipart/form-data body. */
        List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            String type = header("Content-Type");
            if (type == null || !type.contains("boundary=")) return parts;
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split(Pattern.quote(boundary))) {
                int head = chunk.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = chunk.substring(0, head), data = chunk.substring(head + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                Matcher n = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(headers);
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                parts.add(new Part(n.find() ? n.group(1) : "", f.find() ? f.group(1) : null, data.getBytes(StandardCharsets.ISO_8859_1)));
            }
            return parts;
        }

        /** The first part of a multipart body that carries a file, or null. */
        Part file() {
            for (Part p : parts()) if (p.fileName() != null) return p;
            return null;
        }

        String path(String name) {
            return URLDecoder.decode(match.group(name), StandardCharsets.UTF_8);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            JsonElement e = body.isBlank() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** A request parameter from the query, a form body or a JSON body, in that order. */
        String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) return form(body).get(name);
            if (!body.isBlank() && body.trim().startsWith("{")) {
                JsonElement v = json().get(name);
                return v == null || v.isJsonNull() ? null : v.getAsString();
            }
            return null;
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path + "/?"), auth, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getRawPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        requests.add(method + " " + path);
        Reply reply = null;
        try {
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (!r.method.equals(method) || !m.matches()) continue;
                Call c = new Call(exchange, m, body);
                if (r.auth) {
                    String auth = c.header("Authorization");
                    c.token = auth == null ? null : auth.substring(auth.lastIndexOf(' ') + 1);
                    Long id = driverIdOf(c.token);
                    if (id == null) { reply = error(c, 401, "unauthorized"); break; }
                    c.driver = driver(id);
                    if (r.path.pattern().contains("(?<id>") && Long.parseLong(m.group("id")) != id) {
                        reply = error(c, 403, "permission_denied");
                        break;
                    }
                }
                synchronized (this) {
                    reply = r.handler.handle(c);
                }
                break;
            }
            if (reply == null) {
                System.err.println("backend: not served: " + method + " " + path);
                reply = new Reply(404, obj("error", obj("type", "not_found", "message", method + " " + path, "code", 404)));
            }
        } catch (Exception e) {
            reply = new Reply(400, obj("error", obj("type", "invalid_request", "message", String.valueOf(e), "code", 400)));
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.bytes != null ? reply.type : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Starts the stand-in: {@code Backend [port] [phone[:first:last]]...}; each phone becomes a
     * registered driver. Prints the base URL and the socket URL, then each code it "sends".
     */
    public static void main(String[] args) throws Exception {
        Backend b = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i < args.length; i++) {
            String[] p = args[i].split(":");
            Driver d = b.addDriver(p[0], p.length > 1 ? p[1] : "Driver", p.length > 2 ? p[2] : p[0].substring(p[0].length() - 4));
            System.out.println("driver " + d.id + " " + d.phone);
        }
        System.out.println("baseUrl " + b.baseUrl());
        System.out.println("socketUrl " + b.socketUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try { b.stop(); } catch (InterruptedException ignored) { }
        }));
        Thread.currentThread().join();
    }
}
