/*
 * The order side of the Backend stand-in: orders offered to a driver over the websocket
 * (new_order), their status history through PUT /v1/orders/{id}/update-status/ (accepted 1,
 * arrived 5, client_on_board 6, finish 8, cancelled 9; the client's cancel is 10, missed 11,
 * skipped 12), ratings, ETA, delay reasons, chain orders, the client's card balance, the order
 * history and earnings; and the other messages the server pushes, in the form BaseManager reads
 * them. Order records live in Backend.orders (keys listed at newOrder).
 */
package backend;

import static backend.Backend.obj;

import backend.Backend.Call;
import backend.Backend.Driver;
import backend.Backend.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class OrderFlow {

    public static final int OFFERED = 0, ACCEPTED = 1, ARRIVED = 5, ON_BOARD = 6, DRIVING = 7, FINISHED = 8,
            CANCELLED = 9, CLIENT_CANCELLED = 10, MISSED = 11, SKIPPED = 12;
    private static final Map<String, Integer> STATUSES = Map.of("accepted", ACCEPTED, "arrived", ARRIVED,
            "client_on_board", ON_BOARD, "finish", FINISHED, "cancelled", CANCELLED);
    private static final String[] DETAILS = {"waiting_cost", "waiting_time", "pickup_waiting_time", "driving_time",
            "driving_time_cost", "driving_distance", "distance_cost", "promo_cost", "air_conditioner_cost",
            "free_waiting_time", "auto_waiting_time", "country_side_distance", "country_side_cost", "paid_from_bonus",
            "total_cost", "total_client_cost", "real_price"};
    private static final double METRES_PER_SECOND = 30 / 3.6;

    private final Backend b;
    private long nextOrderId = 700001, sequence;
    /** Seconds the driver has to answer an offer (order_waiting_time). */
    public int offerSeconds = 15;
    /** Delay requests a driver may send per order before limit_exceeded. */
    public int delayLimit = 3;
    /** Reasons a driver may give for a delay; one with cancel_order true cancels the order. */
    public final JsonArray delayReasons = new JsonArray();
    /** "information" messages pushed to each driver (the app keeps them as notifications). */
    public final Map<Long, List<String>> notifications = new java.util.concurrent.ConcurrentHashMap<>();

    OrderFlow(Backend b) {
        this.b = b;
        delayReasons.add(reason(1, "traffic_jam", false, "Traffic jam", "Пробка", "Tirbandlik"));
        delayReasons.add(reason(2, "client_not_found", true, "Client is not at the address", "Клиента нет по адресу", "Mijoz manzilda emas"));
        delayReasons.add(reason(3, "car_breakdown", true, "The car broke down", "Машина сломалась", "Mashina buzildi"));
        b.route("PUT", "/v1/orders/(?<order>\\d+)/update-status", true, this::updateStatus);
        b.route("POST", "/v1/drivers/(?<id>\\d+)/orders/(?<order>\\d+)/(?<what>skipped|missed|order-push-confirm)", true, this::answerOffer);
        b.route("POST", "/v1/drivers/(?<id>\\d+)/orders/(?<order>\\d+)/client-rating", true, this::rate);
        b.route("GET", "/v1/drivers/(?<id>\\d+)/eta", true, this::eta);
        b.route("GET", "/v1/drivers/(?<id>\\d+)/delay-reasons", true, c -> b.ok(obj("limit_exceeded", false,
                "reasons", delayReasons, "count", delayReasons.size())));
        b.route("POST", "/v1/drivers/(?<id>\\d+)/delay-request", true, this::delayRequest);
        b.route("POST", "/v1/orders/save-details", true, this::saveDetails);
        b.route("POST", "/v1/orders/taximeter", true, this::taximeter);
        // Whether the driver takes chain orders now: allowed and switched on (the driving screen's switch).
        b.route("GET", "/v1/drivers/(?<id>\\d+)/chain_acceptance", true,
                c -> b.ok(obj("can_accept_chain", c.driver.canAcceptChain && c.driver.chainSwitchedOn ? 1 : 0)));
        b.route("PUT", "/v1/drivers/(?<id>\\d+)/chain-order-status", true, this::chainStatus);
        b.route("GET", "/v1/paycom/orders/(?<order>\\d+)/card-balance", true, this::cardBalance);
        b.route("POST", "/v1/orders/(?<order>\\d+)/payment-type", true, this::paymentType);
        b.route("GET", "/v1/drivers/(?<id>\\d+)/orders-history", true, this::history);
        b.route("GET", "/v3/drivers/(?<id>\\d+)/orders/(?<order>\\d+)", true, this::historyDetails);
        b.route("GET", "/v1/drivers/(?<id>\\d+)/earnings(?<span>/daily|/monthly)?", true, this::earnings);
    }

    // ---- test helpers: orders and the messages the server pushes ----

    /**
     * A new order (toAddress null: no destination): tariff 1, cash, a client. Keys: order_id,
     * driver_id (0 until accepted), offered_to, kazan_to, status, order_type, wave_number, tariff_id,
     * from, to, comment, client, payment ("cash"|"card"), conditioner, fixed_client_price,
     * client_card_balance, energy, created, history [{status, time}]; later offered_time,
     * accepted_time, distance_to_client, distance_before_client_sat, order_details, finish, price,
     * commission, finished_time, client_rating, cancel_reason, delays, confirmed, order_from (4: taximeter),
     * route_points (its stops b to e; else b is to). Tests may change them.
     */
    public JsonObject newOrder(double fromLat, double fromLon, String fromAddress, double toLat, double toLon, String toAddress) {
        synchronized (b) {
            long id = nextOrderId++;
            JsonObject o = obj("order_id", id, "driver_id", 0, "offered_to", 0, "kazan_to", new JsonArray(),
                    "status", OFFERED, "order_type", 1, "wave_number", 0, "tariff_id", 1,
                    "from", address(fromLat, fromLon, fromAddress),
                    "to", toAddress == null ? null : address(toLat, toLon, toAddress), "comment", "",
                    "client", obj("name", "Client", "status", "regular", "trusted", true, "user_pic", "", "phone", "998901112233"),
                    "payment", "cash", "conditioner", false, "fixed_client_price", null, "client_card_balance", 1_000_000,
                    "energy", obj("increase_rate", 2, "decrease_rate", 5),
                    "created", Backend.time(System.currentTimeMillis()), "history", new JsonArray());
            history(o, OFFERED);
            b.orders.put(id, o);
            return o;
        }
    }

    /** Offers a new order near the driver's last position to the driver; returns its id. */
    public long offerOrder(long driverId) {
        Driver d = b.driver(driverId);
        JsonObject o = newOrder(d.lat + 0.004, d.lon + 0.005, "Amir Temur avenue 15", d.lat + 0.03, d.lon + 0.04, "Chorsu bazaar");
        offerOrder(driverId, o.get("order_id").getAsLong());
        return o.get("order_id").getAsLong();
    }

    /** Offers the order to the driver in a new wave (new_order); returns how many connections got it. */
    public int offerOrder(long driverId, long orderId) {
        synchronized (b) {
            JsonObject o = b.orders.get(orderId);
            Driver d = b.driver(driverId);
            JsonObject from = o.getAsJsonObject("from");
            double metres = metres(d.lat, d.lon, from.get("lat").getAsDouble(), from.get("lon").getAsDouble());
            o.addProperty("offered_to", driverId);
            o.addProperty("wave_number", o.get("wave_number").getAsInt() + 1);
            o.addProperty("offered_time", Backend.time(System.currentTimeMillis()));
            o.addProperty("distance_to_pickup", Math.round(metres));
            if (o.get("status").getAsInt() != OFFERED) history(o, OFFERED);
            JsonObject tariff = tariff(o);
            JsonObject job = obj("order_id", orderId, "start_time", o.get("offered_time"), "class", tariff.get("name"),
                    "class_alias", tariff.get("alias"), "description", o.get("comment"), "comment", o.get("comment"),
                    "distance", Math.round(metres), "time", Math.round(metres / METRES_PER_SECOND), "from", from,
                    "to", o.get("to"), "orientir", "", "taxi-tarif", taxiTarif(o), "alert_color", "#FFC107",
                    "air_conditioner", o.get("conditioner"), "energy", o.get("energy"));
            return b.push(driverId, "new_order", "order_id", orderId, "order_wave_number", o.get("wave_number"),
                    "order_waiting_time", offerSeconds, "job", job);
        }
    }

    /**
     * A new order near the driver that the driver has accepted and taken on to the status
     * (ACCEPTED, ARRIVED, ON_BOARD or DRIVING), as the app finds it among the active orders at start.
     */
    public long takenOrder(long driverId, int status) {
        synchronized (b) {
            Driver d = b.driver(driverId);
            JsonObject o = newOrder(d.lat + 0.004, d.lon + 0.005, "Amir Temur avenue 15", d.lat + 0.03, d.lon + 0.04, "Chorsu bazaar");
            o.addProperty("offered_to", driverId);
            o.addProperty("driver_id", driverId);
            o.addProperty("accepted_time", Backend.time(System.currentTimeMillis()));
            o.addProperty("distance_to_pickup", Math.round(metres(d.lat, d.lon, d.lat + 0.004, d.lon + 0.005)));
            for (int s : new int[] {ACCEPTED, ARRIVED, ON_BOARD, DRIVING}) if (s <= status) history(o, s);
            return o.get("order_id").getAsLong();
        }
    }

    /** The client cancels the order (client_cancel to its driver, or to the driver it is offered to). */
    public int cancelByClient(long orderId, String message) {
        synchronized (b) {
            JsonObject o = b.orders.get(orderId);
            history(o, CLIENT_CANCELLED);
            return b.push(driverOf(o), "client_cancel", "order_id", orderId, "message", message);
        }
    }

    /** The server switches chain orders on for the driver during this order (chain_order_enabled). */
    public int enableChain(long driverId, long orderId) {
        b.driver(driverId).canAcceptChain = true;
        b.driver(driverId).chainSwitchedOn = true;
        return b.push(driverId, "chain_order_enabled", "order_id", orderId);
    }

    /** Puts the order on the driver's exchange (kazan_order); the driver may then accept it. */
    public int addKazanOrder(long driverId, long orderId) {
        synchronized (b) {
            JsonObject o = b.orders.get(orderId);
            o.getAsJsonArray("kazan_to").add(driverId);
            JsonObject tariff = tariff(o), from = o.getAsJsonObject("from");
            Driver d = b.driver(driverId);
            double metres = metres(d.lat, d.lon, from.get("lat").getAsDouble(), from.get("lon").getAsDouble());
            long now = System.currentTimeMillis();
            JsonObject order = obj("id", orderId, "create_time", o.get("created"), "expire_time", Backend.time(now + 600_000),
                    "payment_type", o.get("payment"), "time", Math.round(metres / METRES_PER_SECOND / 60), "distance", Math.round(metres),
                    "tariff_alias", tariff.get("alias"), "tariff_name", tariff.get("name"), "tariff_color", "#FFC107",
                    "surge_price", 0, "total_price", predictedPrice(o), "conditioner", o.get("conditioner"),
                    "comment", o.get("comment"), "from", from, "to", o.get("to"));
            return b.push(driverId, "kazan_order", "order", order, "sequence_num", ++sequence);
        }
    }

    /** Takes the order off the driver's exchange (not_actual_kazan_order). */
    public int removeKazanOrder(long driverId, long orderId) {
        synchronized (b) {
            b.orders.get(orderId).getAsJsonArray("kazan_to").remove(new JsonPrimitive(driverId));
            return b.push(driverId, "not_actual_kazan_order", "order_id", orderId, "sequence_num", ++sequence);
        }
    }

    /** The client moves the destination (update_b_point with route_points.b). */
    public int changeBPoint(long orderId, double lat, double lon, String address) {
        synchronized (b) {
            JsonObject o = b.orders.get(orderId);
            o.add("to", address(lat, lon, address));
            return b.push(driverOf(o), "update_b_point", "order_id", orderId, "route_points", obj("b", o.get("to")));
        }
    }

    /** The client asks for the air conditioner (switch_on_air_conditioner). */
    public int switchOnAirConditioner(long orderId) {
        JsonObject o = b.orders.get(orderId);
        o.addProperty("conditioner", true);
        return b.push(driverOf(o), "switch_on_air_conditioner", "order_id", orderId);
    }

    /** The order's payment becomes cash (payment_type_changed_to_cash). */
    public int changePaymentToCash(long orderId) {
        JsonObject o = b.orders.get(orderId);
        o.addProperty("payment", "cash");
        return b.push(driverOf(o), "payment_type_changed_to_cash", "order_id", orderId);
    }

    /** The client's position changed (client_location_changed). */
    public int moveClient(long orderId, double lat, double lon) {
        JsonObject o = b.orders.get(orderId);
        o.add("client_location", obj("lat", lat, "lon", lon));
        return b.push(driverOf(o), "client_location_changed", "order_id", orderId, "lat", lat, "lon", lon);
    }

    /** The client was told the driver is waiting (client_notified). */
    public int notifyClient(long orderId, String message) {
        JsonObject o = b.orders.get(orderId);
        o.addProperty("client_notified", true);
        return b.push(driverOf(o), "client_notified", "order_id", orderId, "message", message);
    }

    /** Demand is high somewhere (surge_notify). */
    public int surgeNotify(long driverId, String message) {
        return b.push(driverId, "surge_notify", "message", message);
    }

    /** A message for the driver (information); kept in notifications. */
    public int inform(long driverId, String message) {
        notifications.computeIfAbsent(driverId, k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(message);
        return b.push(driverId, "information", "message", message);
    }

    /** The driver missed too many orders and may be blocked (block_warning_for_missed_orders). */
    public int warnMissedOrders(long driverId) {
        return b.push(driverId, "block_warning_for_missed_orders");
    }

    /** The server sets the driver free or busy (status "1" / "0"). */
    public int setJobStatus(long driverId, boolean free) {
        b.driver(driverId).jobStatus = free ? 1 : 0;
        return b.push(driverId, "status", "status", free ? "1" : "0");
    }

    void confirmed(long orderId, String type) {
        JsonObject o = b.orders.get(orderId);
        if (o == null) return;
        if (!o.has("confirmed")) o.add("confirmed", new JsonArray());
        o.getAsJsonArray("confirmed").add(type);
    }

    // ---- REST handlers ----

    private Reply updateStatus(Call c) {
        JsonObject o = b.orders.get(Long.parseLong(c.path("order")));
        if (o == null) return b.error(c, 404, "not_found");
        JsonObject body = c.json();
        Integer next = body.has("status") ? STATUSES.get(body.get("status").getAsString()) : null;
        if (next == null) return b.error(c, 400, "invalid_request");
        if (next == ACCEPTED) return accept(c, o, body);
        int status = o.get("status").getAsInt();
        if (o.get("driver_id").getAsLong() != c.driver.id) return b.error(c, 404, "not_found");
        if (status == CLIENT_CANCELLED) {
            if (next == FINISHED) return b.error(c, 400, "order_cancelled");
            JsonObject r = statusReply(o);
            r.addProperty("error_id", "order_cancelled");
            r.addProperty("message", b.message(c, "order_cancelled"));
            r.add("cancel_order_id", o.get("order_id"));
            return b.ok(r);
        }
        if (next == status) return next == FINISHED ? b.error(c, 400, "invalid_request") : b.ok(statusReply(o));
        boolean allowed = switch (next) {
            case ARRIVED -> status == ACCEPTED;
            case ON_BOARD -> status == ACCEPTED || status == ARRIVED;
            case FINISHED -> status == ON_BOARD || status == DRIVING;
            default -> Backend.ACTIVE_ORDER_STATUSES.contains(status); // cancelled
        };
        if (!allowed) return b.error(c, 400, "invalid_request");
        for (String key : List.of("distance_to_client", "distance_before_client_sat")) if (body.has(key)) o.add(key, body.get(key));
        if (next == CANCELLED) o.add("cancel_reason", body.get("status_id"));
        if (next == FINISHED) return finish(c.driver, o, body);
        history(o, next);
        return b.ok(statusReply(o));
    }

    private Reply accept(Call c, JsonObject o, JsonObject body) {
        Driver d = c.driver;
        long id = o.get("order_id").getAsLong();
        int status = o.get("status").getAsInt();
        if (status == ACCEPTED && o.get("driver_id").getAsLong() == d.id) return b.ok(jobAcceptResult(o));
        if (status == CLIENT_CANCELLED) return b.error(c, 400, "order_cancelled");
        boolean offered = o.get("offered_to").getAsLong() == d.id || o.getAsJsonArray("kazan_to").contains(new JsonPrimitive(d.id));
        if (status != OFFERED || !offered) return b.error(c, 400, "order_not_actual");
        boolean busy = false;
        for (JsonObject other : b.orders.values()) {
            busy |= other != o && other.get("driver_id").getAsLong() == d.id
                    && Backend.ACTIVE_ORDER_STATUSES.contains(other.get("status").getAsInt());
        }
        if (busy && !(d.canAcceptChain && d.chainSwitchedOn)) {
            JsonObject r = jobAcceptResult(o);
            r.addProperty("error_id", "chain_order_refused");
            r.addProperty("message", "Chain orders are switched off");
            r.addProperty("cancel_order_id", id);
            return b.ok(r);
        }
        o.addProperty("driver_id", d.id);
        o.addProperty("accepted_time", Backend.time(System.currentTimeMillis()));
        if (body.has("wave_number")) o.add("accepted_wave", body.get("wave_number"));
        history(o, ACCEPTED);
        for (JsonElement other : o.getAsJsonArray("kazan_to").deepCopy()) {
            if (other.getAsLong() != d.id) removeKazanOrder(other.getAsLong(), id);
        }
        return b.ok(jobAcceptResult(o));
    }

    private Reply finish(Driver d, JsonObject o, JsonObject body) {
        long id = o.get("order_id").getAsLong();
        long total = body.has("total_cost") ? body.get("total_cost").getAsLong() : 0;
        long commission = Math.round(total * d.commission / 100);
        boolean card = "card".equals(o.get("payment").getAsString());
        long toBalance = card ? total - commission : -commission;
        d.balance += toBalance;
        b.wallet.record(d, toBalance >= 0 ? "+" : "-", Math.abs(toBalance), card ? "card" : "cash", "Order #" + id, id,
                card ? "Card payment less commission" : "Commission");
        d.energy = Math.min(100, d.energy + o.getAsJsonObject("energy").get("increase_rate").getAsInt());
        o.add("finish", body);
        o.addProperty("price", total);
        o.addProperty("commission", commission);
        o.addProperty("finished_time", Backend.time(System.currentTimeMillis()));
        history(o, FINISHED);
        return b.ok(obj("energy", d.energy, "income", obj("ride_cost", total, "in_cash", card ? 0 : total, "to_card", 0,
                "to_balance", toBalance, "cashless", card)));
    }

    private Reply answerOffer(Call c) {
        JsonObject o = b.orders.get(Long.parseLong(c.path("order")));
        if (o == null || driverOf(o) != c.driver.id && !o.getAsJsonArray("kazan_to").contains(new JsonPrimitive(c.driver.id))) {
            return b.error(c, 404, "not_found");
        }
        String what = c.path("what");
        if (what.equals("order-push-confirm")) {
            confirmed(o.get("order_id").getAsLong(), "new_order");
        } else if (o.get("status").getAsInt() == OFFERED && o.get("offered_to").getAsLong() == c.driver.id) {
            history(o, what.equals("skipped") ? SKIPPED : MISSED);
            c.driver.energy = Math.max(0, c.driver.energy - o.getAsJsonObject("energy").get("decrease_rate").getAsInt());
        }
        return b.ok(obj("result", "ok"));
    }

    private Reply rate(Call c) {
        JsonObject o = b.orders.get(Long.parseLong(c.path("order")));
        if (o == null || o.get("driver_id").getAsLong() != c.driver.id) return b.error(c, 404, "not_found");
        if (o.get("status").getAsInt() != FINISHED) return b.error(c, 400, "invalid_request");
        JsonObject body = c.json();
        int rate = body.has("rate") ? body.get("rate").getAsInt() : 0;
        if (rate < 1 || rate > 5) return b.error(c, 400, "invalid_request");
        o.add("client_rating", body);
        return b.ok(obj("status", "ok"));
    }

    private Reply eta(Call c) {
        double metres = metres(Double.parseDouble(c.param("from_lat")), Double.parseDouble(c.param("from_lon")),
                Double.parseDouble(c.param("to_lat")), Double.parseDouble(c.param("to_lon")));
        long seconds = Math.round(metres / METRES_PER_SECOND);
        return b.ok(obj("distance", Math.round(metres), "eta", seconds, "eta_minute", (seconds + 59) / 60));
    }

    private Reply delayRequest(Call c) {
        JsonObject body = c.json();
        JsonObject o = b.orders.get(body.has("order_id") ? body.get("order_id").getAsLong() : 0);
        if (o == null || o.get("driver_id").getAsLong() != c.driver.id) return b.error(c, 404, "not_found");
        JsonObject reason = null;
        for (JsonElement r : delayReasons) {
            String given = body.has("reason") ? body.get("reason").getAsString() : "";
            if (given.equals(r.getAsJsonObject().get("reason").getAsString()) || given.equals(r.getAsJsonObject().get("id").getAsString())) {
                reason = r.getAsJsonObject();
            }
        }
        if (reason == null) return b.error(c, 400, "invalid_request");
        if (!o.has("delays")) o.add("delays", new JsonArray());
        if (o.getAsJsonArray("delays").size() >= delayLimit) return b.ok(obj("success", false, "message", "Delay limit exceeded"));
        o.getAsJsonArray("delays").add(body);
        if (reason.get("cancel_order").getAsBoolean() && Backend.ACTIVE_ORDER_STATUSES.contains(o.get("status").getAsInt())) {
            o.add("cancel_reason", reason.get("id"));
            history(o, CANCELLED);
        }
        return b.ok(obj("success", true, "message", "Request accepted"));
    }

    /**
     * A taximeter order (order_from 4): the driver takes a client at the place given, so the order
     * starts with the client on board, in the base tariff (the first, always on). The reply is its
     * TariffBorder; a minute of the ride costs what a minute of waiting does.
     */
    private Reply taximeter(Call c) {
        JsonObject body = c.json();
        if (!body.has("driver_id") || body.get("driver_id").getAsLong() != c.driver.id) return b.error(c, 403, "permission_denied");
        if (c.driver.blocked) return b.error(c, 403, "driver_is_blocked");
        JsonObject o = newOrder(body.get("from_lat").getAsDouble(), body.get("from_lon").getAsDouble(), "", 0, 0, null);
        o.addProperty("order_from", 4);
        o.addProperty("offered_to", c.driver.id);
        o.addProperty("driver_id", c.driver.id);
        o.addProperty("accepted_time", Backend.time(System.currentTimeMillis()));
        history(o, ON_BOARD);
        JsonObject t = tariff(o), tarif = taxiTarif(o);
        return b.ok(obj("id", o.get("order_id"), "tariff_id", t.get("id"), "minimal_cost", t.get("minimal_cost"),
                "included_km", t.get("included_kilometers"), "included_time", t.get("included_seconds"),
                "cost_per_km_in", t.get("sum_per_km_city"), "cost_per_km_out", t.get("sum_per_km_country"),
                "cost_per_minute", tarif.get("ojidaniy_minut"), "min_speed_for_wait", tarif.get("min_speed_for_wait"),
                "min_time_for_wait", tarif.get("min_time_for_find")));
    }

    private Reply saveDetails(Call c) {
        JsonObject body = c.json();
        JsonObject o = b.orders.get(body.has("order_id") ? body.get("order_id").getAsLong() : 0);
        if (o == null || o.get("driver_id").getAsLong() != c.driver.id) return b.error(c, 404, "not_found");
        o.add("order_details", body);
        return b.ok(obj("result", "ok"));
    }

    private Reply chainStatus(Call c) {
        JsonObject body = c.json();
        if (!body.has("status")) return b.error(c, 400, "invalid_request");
        boolean on = body.get("status").getAsInt() == 1;
        if (on && !c.driver.canAcceptChain) return b.error(c, 403, "permission_denied");
        c.driver.chainSwitchedOn = on;
        return b.ok(obj("result", on ? "enabled" : "disabled"));
    }

    private Reply cardBalance(Call c) {
        JsonObject o = b.orders.get(Long.parseLong(c.path("order")));
        if (o == null || o.get("driver_id").getAsLong() != c.driver.id) return b.error(c, 404, "not_found");
        long amount = Long.parseLong(c.param("amount"));
        return b.ok(obj("is_enough", o.get("client_card_balance").getAsLong() >= amount, "success", true));
    }

    private Reply paymentType(Call c) {
        JsonObject o = b.orders.get(Long.parseLong(c.path("order")));
        if (o == null || o.get("driver_id").getAsLong() != c.driver.id) return b.error(c, 404, "not_found");
        JsonObject body = c.json();
        if (!body.has("payment_type_id")) return b.error(c, 400, "invalid_request");
        o.addProperty("payment", body.get("payment_type_id").getAsInt() == 1 ? "cash" : "card");
        return b.ok(obj("status", "success"));
    }

    private Reply history(Call c) {
        String status = c.param("status");
        List<Integer> wanted = "finished".equals(status) ? List.of(FINISHED) : "missed".equals(status) ? List.of(MISSED, SKIPPED)
                : "cancelled".equals(status) ? List.of(CANCELLED, CLIENT_CANCELLED) : null;
        if (wanted == null) return b.error(c, 400, "invalid_request");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : b.orders.values()) {
            if (driverOf(o) == c.driver.id && wanted.contains(o.get("status").getAsInt())) list.add(o);
        }
        list.sort((x, y) -> Long.compare(y.get("order_id").getAsLong(), x.get("order_id").getAsLong()));
        int page = c.param("page") == null ? 1 : Integer.parseInt(c.param("page")), size = 10;
        JsonArray orders = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(list.size(), page * size); i++) {
            JsonObject o = list.get(i);
            orders.add(obj("id", o.get("order_id"), "total_cost", o.has("price") ? o.get("price") : new JsonPrimitive(predictedPrice(o)),
                    "tariff_name", tariff(o).get("name"), "order_date", o.has("finished_time") ? o.get("finished_time") : o.get("created")));
        }
        return b.ok(obj("page", page, "total_pages", (list.size() + size - 1) / size, "orders_count", list.size(), "orders", orders));
    }

    private Reply historyDetails(Call c) {
        JsonObject o = b.orders.get(Long.parseLong(c.path("order")));
        if (o == null || driverOf(o) != c.driver.id) return b.error(c, 404, "not_found");
        JsonObject f = o.has("finish") ? o.getAsJsonObject("finish") : new JsonObject();
        long price = o.has("price") ? o.get("price").getAsLong() : 0, commission = o.has("commission") ? o.get("commission").getAsLong() : 0;
        boolean card = "card".equals(o.get("payment").getAsString());
        boolean finished = o.get("status").getAsInt() == FINISHED;
        return b.ok(obj("id", o.get("order_id"), "created_time", o.get("created"), "finished_time", o.get("finished_time"),
                "pickup_address", o.getAsJsonObject("from").get("address"),
                "destination_address", has(o, "to") ? o.getAsJsonObject("to").get("address") : null,
                "tariff_name", tariff(o).get("name"), "payment_type", card ? "cashless" : "cash",
                "distance", f.get("driving_distance"), "distance_suburb", f.get("country_side_distance"),
                "duration", f.get("driving_time"), "waiting", f.get("waiting_time"),
                "energy", finished ? o.getAsJsonObject("energy").get("increase_rate") : null,
                "commission_rate", c.driver.commission, "conditioner", o.get("conditioner"),
                "income", obj("ride_cost", price, "commission_cost", commission, "in_cash", card ? 0 : price, "surge", 0,
                        "to_balance", card ? price - commission : -commission, "to_card", 0, "total", price, "my_bonus", 0)));
    }

    private Reply earnings(Call c) {
        String span = c.match.group("span");
        Predicate<String> in;
        if (span == null) {
            String from = c.param("from_date"), to = c.param("to_date");
            in = day -> day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
        } else if (span.equals("/daily")) {
            String date = c.param("date");
            in = date::equals;
        } else {
            String month = c.param("year_month");
            in = day -> day.startsWith(month);
        }
        long count = 0, total = 0, cash = 0, cashless = 0, commission = 0;
        for (JsonObject o : b.orders.values()) {
            if (o.get("driver_id").getAsLong() != c.driver.id || o.get("status").getAsInt() != FINISHED
                    || !in.test(o.get("finished_time").getAsString().substring(0, 10))) continue;
            long price = o.get("price").getAsLong();
            count++;
            total += price;
            if ("card".equals(o.get("payment").getAsString())) cashless += price; else cash += price;
            commission += o.get("commission").getAsLong();
        }
        return b.ok(obj("finished_orders_count", count, "total_amount", total, "total_cash_amount", cash,
                "total_cashless_amount", cashless, "total_commission_amount", commission, "commission_rate", c.driver.commission));
    }

    // ---- replies and helpers ----

    /** The order as JobAcceptResult (accept reply and GET .../accepted/); a card order is paid through Payme ("payme"). */
    JsonObject jobAcceptResult(JsonObject o) {
        long id = o.get("order_id").getAsLong();
        int status = o.get("status").getAsInt();
        boolean card = "card".equals(o.get("payment").getAsString());
        JsonObject details = o.has("order_details") ? o.getAsJsonObject("order_details").deepCopy() : obj("order_id", id);
        for (String key : DETAILS) if (!details.has(key)) details.addProperty(key, 0);
        if (!details.has("used_fixed_price")) details.addProperty("used_fixed_price", has(o, "fixed_client_price"));
        if (!details.has("client_on_board_time")) details.addProperty("client_on_board_time", timeOf(o, ON_BOARD));
        JsonObject job = obj("taxi-tarif", taxiTarif(o), "order_id", id, "from", o.get("from"), "to", o.get("to"),
                "class", tariff(o).get("name"), "start_time", o.has("accepted_time") ? o.get("accepted_time") : o.get("created"),
                "distance", o.has("distance_to_pickup") ? o.get("distance_to_pickup") : new JsonPrimitive(0),
                "description", o.get("comment"), "time", 0);
        return obj("air_conditioner", obj("percentage", 10, "is_enabled", o.get("conditioner")), "client", o.get("client"),
                "fixed_client_price", o.get("fixed_client_price"),
                "fixed_price_units", has(o, "fixed_client_price") ? obj("cashback_amount", 0, "promo_code_amount", 0,
                        "air_conditioner_amount", 0, "door_to_door_price", 0) : null,
                "payment_type", obj("title", card ? "Card" : "Cash", "alias", card ? "payme" : "cash"),
                "route_points", has(o, "route_points") ? o.get("route_points") : has(o, "to") ? obj("b", o.get("to")) : null, "taxi-tarif", taxiTarif(o),
                "cancel_order_id", 0, "client_bonus", obj("balance", 0, "is_available", false),
                "predicted_price", predictedPrice(o), "job", job, "status_id", status,
                "order_from", o.has("order_from") ? o.get("order_from") : new JsonPrimitive(0), "order_details", details);
    }

    private static JsonObject statusReply(JsonObject o) {
        return obj("status", "success", "data", obj("object", obj("id", o.get("order_id"), "status_id", o.get("status"))),
                "PaymentType", o.get("payment"));
    }

    private JsonObject tariff(JsonObject o) {
        for (JsonElement t : b.settings.getAsJsonArray("tariffs")) {
            if (t.getAsJsonObject().get("id").getAsLong() == o.get("tariff_id").getAsLong()) return t.getAsJsonObject();
        }
        return b.settings.getAsJsonArray("tariffs").get(0).getAsJsonObject();
    }

    /** The order's tariff in the form of TariffOrder ("taxi-tarif"). */
    private JsonObject taxiTarif(JsonObject o) {
        JsonObject t = tariff(o);
        return obj("id", t.get("id"), "air_condition_price_per_km", 200, "door_to_door_price", 0, "driving_cost_per_minute", 0,
                "surge_price", 0, "vgorode", t.get("sum_per_km_city"), "zagorodom", t.get("sum_per_km_country"),
                "minimalka", t.get("minimal_cost"), "vk_min", t.get("included_kilometers"), "ojidaniy_minut", 500,
                "vk_ojidaniy", t.get("included_seconds"), "min_speed_for_wait", 5, "min_time_for_find", 10,
                "conditionerEnabledByDefault", true);
    }

    /** Minimal cost plus the kilometres past the included ones, rounded to 100. */
    private long predictedPrice(JsonObject o) {
        JsonObject t = tariff(o), from = o.getAsJsonObject("from");
        if (!has(o, "to")) return t.get("minimal_cost").getAsLong();
        JsonObject to = o.getAsJsonObject("to");
        double km = metres(from.get("lat").getAsDouble(), from.get("lon").getAsDouble(), to.get("lat").getAsDouble(), to.get("lon").getAsDouble()) / 1000;
        double price = t.get("minimal_cost").getAsLong() + Math.max(0, km - t.get("included_kilometers").getAsDouble()) * t.get("sum_per_km_city").getAsLong();
        return Math.round(price / 100) * 100;
    }

    private static void history(JsonObject o, int status) {
        o.addProperty("status", status);
        o.getAsJsonArray("history").add(obj("status", status, "time", Backend.time(System.currentTimeMillis())));
    }

    private static String timeOf(JsonObject o, int status) {
        String time = "";
        for (JsonElement h : o.getAsJsonArray("history")) {
            if (h.getAsJsonObject().get("status").getAsInt() == status) time = h.getAsJsonObject().get("time").getAsString();
        }
        return time;
    }

    private static long driverOf(JsonObject o) {
        long driver = o.get("driver_id").getAsLong();
        return driver != 0 ? driver : o.get("offered_to").getAsLong();
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static JsonObject address(double lat, double lon, String address) {
        return obj("address", address, "lat", lat, "lon", lon);
    }

    private static JsonObject reason(int id, String reason, boolean cancel, String en, String ru, String uz) {
        return obj("id", id, "reason", reason, "cancel_order", cancel, "name_uz", uz, "name_en", en, "name_ru", ru,
                "description_uz", uz, "description_en", en, "description_ru", ru, "logo", "");
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.toRadians(lat2 - lat1), q = Math.toRadians(lon2 - lon1);
        double a = Math.sin(p / 2) * Math.sin(p / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(q / 2) * Math.sin(q / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }
}
