/*
 * The wallet side of the Backend stand-in: the driver's bank card (added with a token verified by
 * the Payme card service, removed), the balance's transactions (debit-credit), the payment apps a
 * driver tops up with (fallbacks), money transfers between drivers confirmed by an SMS code; and
 * the Payme card service itself (JSON-RPC cards.create, cards.get_verify_code, cards.verify at
 * POST /api/, the path of the app's Payme base URL; the app's PAYME_BASE_URL setting points here).
 */
package backend;

import static backend.Backend.obj;

import backend.Backend.Call;
import backend.Backend.Driver;
import backend.Backend.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Wallet {

    private final Backend b;
    private int nextCardId = 1, nextTransferId = 1;
    /** Each driver's transactions, newest first: {name, time (epoch s), type_amount, amount, type_pay, order_id, comment}. */
    public final Map<Long, List<JsonObject>> transactions = new ConcurrentHashMap<>();
    /** Transfers by id: {transfer_id, sender, receiver, amount, code, done}. */
    public final Map<String, JsonObject> transfers = new ConcurrentHashMap<>();
    /** Payme cards by token: {number, expire, code, verified}. */
    public final Map<String, JsonObject> paymeCards = new ConcurrentHashMap<>();
    /** The payment apps a driver can top up with: provider -> link (the driver id is appended; null: no link). */
    public final Map<String, String> fallbacks = new LinkedHashMap<>(Map.of(
            "payme", "https://payme.uz/fallback/merchant/?driver_id="));
    /** True: the Payme card service's replies come back empty, as a dropped connection leaves them. */
    public volatile boolean paymeDown;

    Wallet(Backend b) {
        this.b = b;
        b.route("POST", "/v2/paycom/drivers/(?<id>\\d+)/cards", true, this::addCard);
        b.route("DELETE", "/v1/paycom/drivers/(?<id>\\d+)/cards", true, this::deleteCard);
        b.route("GET", "/v1/drivers/(?<id>\\d+)/debit-credit", true, this::debitCredit);
        b.route("GET", "/v1/drivers/(?<id>\\d+)/fallbacks", true, c -> {
            JsonArray list = new JsonArray();
            fallbacks.forEach((provider, link) -> list.add(obj("provider", provider, "link", link == null ? null : link + c.driver.id)));
            return b.ok(list);
        });
        b.route("POST", "/v1/drivers/(?<id>\\d+)/money-transfer", true, this::transfer);
        b.route("POST", "/v1/drivers/(?<id>\\d+)/money-transfer-confirm", true, this::confirmTransfer);
        b.route("POST", "/api", false, this::payme);
    }

    /** Tops up the driver's balance through a payment app; returns the new balance. */
    public long topUp(long driverId, long amount, String provider) {
        synchronized (b) {
            Driver d = b.driver(driverId);
            d.balance += amount;
            d.lastFillDate = Backend.time(System.currentTimeMillis());
            record(d, "+", amount, provider, "Top-up", null, provider);
            return d.balance;
        }
    }

    /** The code Payme "sent" for the card token, or null. */
    public String paymeCode(String token) {
        JsonObject card = paymeCards.get(token);
        return card == null ? null : card.get("code").getAsString();
    }

    void record(Driver d, String sign, long amount, String typePay, String name, Long orderId, String comment) {
        transactions.computeIfAbsent(d.id, k -> Collections.synchronizedList(new ArrayList<>())).add(0, obj("name", name,
                "time", System.currentTimeMillis() / 1000, "type_amount", sign, "amount", String.valueOf(amount),
                "type_pay", typePay, "order_id", orderId == null ? null : String.valueOf(orderId), "comment", comment));
    }

    // ---- REST handlers ----

    private Reply addCard(Call c) {
        JsonObject card = paymeCards.get(String.valueOf(c.param("token")));
        if (card == null || !card.get("verified").getAsBoolean()) return b.error(c, 400, "invalid_request");
        String expire = card.get("expire").getAsString();
        c.driver.card = obj("id", nextCardId++, "number", mask(card.get("number").getAsString()),
                "expire", expire.substring(0, 2) + "/" + expire.substring(2), "exists", true, "card_status", "success",
                "holder", (c.driver.firstName + " " + c.driver.lastName).toUpperCase());
        return b.ok(obj("status", "success"));
    }

    private Reply deleteCard(Call c) {
        if (c.driver.card == null) return b.error(c, 404, "not_found");
        c.driver.card = null;
        return b.ok(obj("status", "success"));
    }

    private Reply debitCredit(Call c) {
        List<JsonObject> all = transactions.getOrDefault(c.driver.id, List.of());
        int page = c.param("page") == null ? 1 : Integer.parseInt(c.param("page"));
        int limit = c.param("limit") == null ? 3 : Integer.parseInt(c.param("limit"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(all.size(), page * limit); i++) list.add(all.get(i));
        return b.ok(list);
    }

    private Reply transfer(Call c) {
        JsonObject body = c.json();
        Driver to = body.has("receiver_id") ? b.driver(body.get("receiver_id").getAsLong()) : null;
        if (to == null || to == c.driver) return b.error(c, 400, "driver_not_found");
        long amount = body.has("amount") ? body.get("amount").getAsLong() : 0;
        if (amount <= 0) return b.error(c, 400, "invalid_request");
        if (amount > c.driver.balance) return b.error(c, 400, "transfer_money_limit");
        String id = String.valueOf(nextTransferId++), code = String.format("%05d", b.random.nextInt(100000));
        transfers.put(id, obj("transfer_id", id, "sender", c.driver.id, "receiver", to.id, "amount", amount, "code", code, "done", false));
        b.sms(c.driver.phone, "Money transfer code: " + code);
        return b.ok(obj("code", "sms_sent", "transfer_id", id, "receiver_name", to.firstName + " " + to.lastName, "wait", 120));
    }

    private Reply confirmTransfer(Call c) {
        JsonObject body = c.json();
        JsonObject t = transfers.get(body.has("transfer_id") ? body.get("transfer_id").getAsString() : "");
        if (t == null || t.get("sender").getAsLong() != c.driver.id || t.get("done").getAsBoolean()) return b.error(c, 404, "not_found");
        if (!body.has("code") || body.get("code").getAsInt() != Integer.parseInt(t.get("code").getAsString())) {
            return b.error(c, 400, "permission_denied");
        }
        long amount = t.get("amount").getAsLong();
        Driver to = b.driver(t.get("receiver").getAsLong());
        if (amount > c.driver.balance) return b.error(c, 400, "transfer_money_limit");
        c.driver.balance -= amount;
        to.balance += amount;
        record(c.driver, "-", amount, "transfer", "Transfer to " + to.firstName + " " + to.lastName, null, "ID " + to.id);
        record(to, "+", amount, "transfer", "Transfer from " + c.driver.firstName + " " + c.driver.lastName, null, "ID " + c.driver.id);
        t.addProperty("done", true);
        return b.ok(obj("result", "ok", "transfer_id", t.get("transfer_id")));
    }

    /** The Payme card service: JSON-RPC {"method", "params"}; a refusal is {"error": {message, code, data}}. */
    private Reply payme(Call c) {
        if (paymeDown) return new Reply(200, null, new byte[0], "application/json");
        JsonObject body = c.json(), params = body.has("params") ? body.getAsJsonObject("params") : new JsonObject();
        String method = body.has("method") ? body.get("method").getAsString() : "";
        JsonObject result;
        switch (method) {
            case "cards.create" -> {
                JsonObject card = params.has("card") ? params.getAsJsonObject("card") : new JsonObject();
                String number = card.has("number") ? card.get("number").getAsString().replace(" ", "") : "";
                String expire = card.has("expire") ? card.get("expire").getAsString().replace("/", "") : "";
                // Payme serves UzCard (8600) and Humo (9860) cards of 16 digits.
                if (!number.matches("(8600|9860)\\d{12}")) return paymeError(body, -31300, "Invalid card number", "number");
                int month = expire.matches("\\d{4}") ? Integer.parseInt(expire.substring(0, 2)) : 0;
                int year = month > 0 ? 2000 + Integer.parseInt(expire.substring(2)) : 0;
                java.time.YearMonth now = java.time.YearMonth.now();
                if (month < 1 || month > 12 || java.time.YearMonth.of(year, month).isBefore(now)) {
                    return paymeError(body, -31300, "Invalid card expiry date", "expire");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                paymeCards.put(token, obj("number", number, "expire", expire, "code", "", "verified", false));
                result = obj("card", paymeCard(token));
            }
            case "cards.get_verify_code" -> {
                JsonObject card = paymeCards.get(params.has("token") ? params.get("token").getAsString() : "");
                if (card == null) return paymeError(body, -31400, "Card not found", "token");
                card.addProperty("code", String.format("%06d", b.random.nextInt(1_000_000)));
                // Payme itself texts the verification code to the phone tied to the card and
                // returns that phone masked. This stub sends no message and always returns the
                // same masked phone. It keeps the six-digit code on the stored card, where
                // paymeCode reads it back.
                result = obj("sent", true, "phone", "99890*****67", "wait", 60000);
            }
            case "cards.verify" -> {
                String token = params.has("token") ? params.get("token").getAsString() : "";
                JsonObject card = paymeCards.get(token);
                if (card == null) return paymeError(body, -31400, "Card not found", "token");
                if (card.get("code").getAsString().isEmpty() || !params.has("code")
                        || !card.get("code").getAsString().equals(params.get("code").getAsString())) {
                    return paymeError(body, -31103, "Invalid verification code", "code");
                }
                card.addProperty("verified", true);
                result = obj("card", paymeCard(token));
            }
            default -> {
                return paymeError(body, -32601, "Method not found", "method");
            }
        }
        return b.ok(obj("jsonrpc", "2.0", "id", body.get("id"), "result", result));
    }

    private JsonObject paymeCard(String token) {
        JsonObject card = paymeCards.get(token);
        return obj("number", mask(card.get("number").getAsString()), "expire", card.get("expire"), "token", token,
                "recurrent", true, "verify", card.get("verified"));
    }

    /** data names the field Payme refused ("number", "expire", "code", …). */
    private Reply paymeError(JsonObject body, int code, String message, String data) {
        return b.ok(obj("jsonrpc", "2.0", "id", body.get("id"), "error", obj("message", message, "code", code, "data", data)));
    }

    private static String mask(String number) {
        return number.length() < 10 ? number : number.substring(0, 6) + "******" + number.substring(number.length() - 4);
    }
}
