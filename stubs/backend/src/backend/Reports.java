/*
 * The reports side of the Backend stand-in: the legacy tips list (GET /v1/paycom/tips/) and the
 * energy history (GET /v1/energy-history), both computed from the orders in Backend.orders; and
 * test helpers that put past orders (finished, missed, cancelled) in the driver's history. The
 * earnings and the order history themselves are served by OrderFlow.
 */
package backend;

import static backend.Backend.obj;

import backend.Backend.Call;
import backend.Backend.Driver;
import backend.Backend.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class Reports {

    private final Backend b;

    Reports(Backend b) {
        this.b = b;
        b.route("GET", "/v1/paycom/tips", true, this::tips);
        b.route("GET", "/v1/energy-history", true, this::energyHistory);
    }

    // ---- test helpers ----

    /**
     * A past order of the driver that ended with the status (OrderFlow.FINISHED, MISSED, SKIPPED,
     * CANCELLED, CLIENT_CANCELLED) at the given time; a finished one has the price, the commission
     * at the driver's rate and the client's tip. Returns its id.
     */
    public long pastOrder(long driverId, int status, long price, String payment, long tip, long atMillis) {
        synchronized (b) {
            Driver d = b.driver(driverId);
            JsonObject o = b.orderFlow.newOrder(d.lat + 0.004, d.lon + 0.005, "Amir Temur avenue 15",
                    d.lat + 0.03, d.lon + 0.04, "Chorsu bazaar");
            String time = Backend.time(atMillis);
            o.addProperty("created", time);
            o.addProperty("offered_to", driverId);
            o.addProperty("payment", payment);
            if (status != OrderFlow.MISSED && status != OrderFlow.SKIPPED) {
                o.addProperty("driver_id", driverId);
                o.addProperty("accepted_time", time);
            }
            if (status == OrderFlow.FINISHED) {
                o.addProperty("price", price);
                o.addProperty("commission", Math.round(price * d.commission / 100));
                o.addProperty("finished_time", time);
                o.addProperty("tip", tip);
            }
            o.addProperty("status", status);
            o.getAsJsonArray("history").add(obj("status", status, "time", time));
            return o.get("order_id").getAsLong();
        }
    }

    // ---- REST handlers ----

    /** Tips clients left on the driver's finished orders, newest first. */
    private Reply tips(Call c) {
        if (!String.valueOf(c.driver.id).equals(c.param("driver_id"))) return b.error(c, 403, "permission_denied");
        JsonArray data = new JsonArray();
        for (JsonObject o : newestFirst(c.driver)) {
            if (o.get("status").getAsInt() != OrderFlow.FINISHED || !o.has("tip") || o.get("tip").getAsLong() <= 0) continue;
            JsonObject t = tariff(o);
            data.add(obj("amount", o.get("tip"), "order_id", o.get("order_id"), "tariff_color", t.get("color"),
                    "tariff_name", t.get("name"), "created_at", o.get("finished_time")));
        }
        return b.ok(obj("data", data, "status", "ok"));
    }

    /**
     * The energy each order gave ("+", its increase rate, when finished) or took ("-", its decrease
     * rate, when missed or skipped), newest first, in pages of limit.
     */
    private Reply energyHistory(Call c) {
        if (!String.valueOf(c.driver.id).equals(c.param("driver_id"))) return b.error(c, 403, "permission_denied");
        int page = c.param("page") == null ? 1 : Integer.parseInt(c.param("page"));
        int limit = c.param("limit") == null ? 20 : Integer.parseInt(c.param("limit"));
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject o : newestFirst(c.driver)) {
            for (JsonElement h : o.getAsJsonArray("history")) {
                int status = h.getAsJsonObject().get("status").getAsInt();
                boolean gain = status == OrderFlow.FINISHED, loss = status == OrderFlow.MISSED || status == OrderFlow.SKIPPED;
                if (!gain && !loss) continue;
                JsonObject energy = o.getAsJsonObject("energy"), t = tariff(o);
                entries.add(obj("id", entries.size() + 1, "driver_id", c.driver.id, "order_id", o.get("order_id"),
                        "action", gain ? "+" : "-", "rate", energy.get(gain ? "increase_rate" : "decrease_rate"),
                        "tariff_name", t.get("name"), "tariff_color", t.get("color"),
                        "time", iso(h.getAsJsonObject().get("time").getAsString())));
            }
        }
        JsonArray history = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(entries.size(), page * limit); i++) history.add(entries.get(i));
        return b.ok(obj("count", entries.size(), "history", history));
    }

    // ---- helpers ----

    /** The driver's orders (accepted by or offered to the driver), the latest created first. */
    private List<JsonObject> newestFirst(Driver d) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : b.orders.values()) {
            long driver = o.get("driver_id").getAsLong();
            if ((driver != 0 ? driver : o.get("offered_to").getAsLong()) == d.id) list.add(o);
        }
        list.sort((x, y) -> y.get("created").getAsString().compareTo(x.get("created").getAsString()));
        return list;
    }

    private JsonObject tariff(JsonObject o) {
        for (JsonElement t : b.settings.getAsJsonArray("tariffs")) {
            if (t.getAsJsonObject().get("id").getAsLong() == o.get("tariff_id").getAsLong()) return t.getAsJsonObject();
        }
        return b.settings.getAsJsonArray("tariffs").get(0).getAsJsonObject();
    }

    /** "yyyy-MM-dd HH:mm:ss" (Backend.time) as ISO "yyyy-MM-ddTHH:mm:ss", the form the energy history reads. */
    private static String iso(String time) {
        return time.replace(' ', 'T');
    }
}
