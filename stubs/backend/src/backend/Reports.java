/*
 * The reports side of the Backend stand-in: the legacy tips list (GET /v1/paycom/tips/), the legacy
 * daily, weekly and monthly reports (POST /v1/drivers/{id}/report/, .../report/weekly/,
 * .../report/monthly/) and the energy history (GET /v1/energy-history), all computed from the
 * orders in Backend.orders; and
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
import java.time.LocalDate;
import java.time.Month;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Reports {

    private final Backend b;

    Reports(Backend b) {
        this.b = b;
        b.route("GET", "/v1/paycom/tips", true, this::tips);
        b.route("GET", "/v1/energy-history", true, this::energyHistory);
        b.route("POST", "/v1/drivers/(?<id>\\d+)/report", true, this::report);
        b.route("POST", "/v1/drivers/(?<id>\\d+)/report/weekly", true, this::weeklyReport);
        b.route("POST", "/v1/drivers/(?<id>\\d+)/report/monthly", true, this::monthlyReport);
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

    /**
     * The report of a day ("from") or of the days from "from" to "to" (OrderDailyReportResult): the
     * driver's finished orders with their sums, tips and driving time, and how many of the driver's
     * orders were cancelled and missed (or skipped) then.
     */
    private Reply report(Call c) {
        JsonObject body = c.json();
        String from = body.get("from").getAsString(), to = body.has("to") ? body.get("to").getAsString() : from;
        long finished = 0, cancelled = 0, missed = 0, total = 0, cash = 0, cashless = 0, tips = 0, driving = 0;
        JsonArray orders = new JsonArray();
        for (JsonObject o : newestFirst(c.driver)) {
            String day = day(o);
            if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            int status = o.get("status").getAsInt();
            if (status == OrderFlow.CANCELLED || status == OrderFlow.CLIENT_CANCELLED) cancelled++;
            if (status == OrderFlow.MISSED || status == OrderFlow.SKIPPED) missed++;
            if (status != OrderFlow.FINISHED) continue;
            long price = o.get("price").getAsLong();
            finished++;
            total += price;
            if ("card".equals(o.get("payment").getAsString())) cashless += price; else cash += price;
            if (o.has("tip")) tips += o.get("tip").getAsLong();
            driving += finish(o, "driving_time");
            JsonObject t = tariff(o);
            orders.add(obj("id", o.get("order_id").getAsString(), "total_cost", price, "order_date", o.get("finished_time"),
                    "distance", finish(o, "driving_distance"), "tariff_title", t.get("name"), "tariff_color", t.get("color"),
                    "interest_rate", String.valueOf(Math.round(c.driver.commission))));
        }
        return b.ok(obj("status", true, "interest_rate", Math.round(c.driver.commission),
                "finished_orders_count", String.valueOf(finished), "cancelled_orders_count", cancelled,
                "missed_orders_sum", missed, "total_cost_sum", total, "total_cash_amount", String.valueOf(cash),
                "total_noncash_amount", String.valueOf(cashless), "total_tips", tips, "total_driving_time", driving,
                "orders", orders));
    }

    /** The days from "from" to "to" (OrderWeeklyReportResult): the sum of each day's finished orders and the totals. */
    private Reply weeklyReport(Call c) {
        JsonObject body = c.json();
        LocalDate from = LocalDate.parse(body.get("from").getAsString()), to = LocalDate.parse(body.get("to").getAsString());
        long count = 0, total = 0, driving = 0;
        JsonArray days = new JsonArray();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            long sum = 0;
            for (JsonObject o : finished(c.driver, day.toString())) {
                count++;
                sum += o.get("price").getAsLong();
                driving += finish(o, "driving_time");
            }
            total += sum;
            days.add(obj("date", day.toString(), "sum", String.valueOf(sum)));
        }
        return b.ok(obj("success", true, "total_cost_sum", String.valueOf(total), "finished_orders_count", String.valueOf(count),
                "total_driving_time", driving, "week_range_amount", days));
    }

    /**
     * The month ("year", "month" by its English name; OrderReportResult): a row for each day with
     * finished orders, their rides and sums paid in cash and by card (corp).
     */
    private Reply monthlyReport(Call c) {
        JsonObject body = c.json();
        String name = body.get("month").getAsString();
        YearMonth month = YearMonth.of(body.get("year").getAsInt(), Month.valueOf(name.toUpperCase(Locale.ENGLISH)));
        JsonArray rows = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            int cashRides = 0, cashSum = 0, corpRides = 0, corpSum = 0;
            for (JsonObject o : finished(c.driver, month.atDay(d).toString())) {
                int price = o.get("price").getAsInt();
                if ("card".equals(o.get("payment").getAsString())) { corpRides++; corpSum += price; } else { cashRides++; cashSum += price; }
            }
            if (cashRides + corpRides == 0) continue;
            rows.add(obj("day_of_month", String.valueOf(d), "cash_rides", cashRides, "cash_sum", cashSum, "corp_rides", corpRides,
                    "corp_sum", corpSum, "total_rides", cashRides + corpRides, "total_sum", cashSum + corpSum));
        }
        return b.ok(obj("success", true, "month", name, "driver_id", String.valueOf(c.driver.id), "orders", rows));
    }

    // ---- helpers ----

    /** The driver's orders finished on the day (yyyy-MM-dd). */
    private List<JsonObject> finished(Driver d, String day) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : newestFirst(d)) {
            if (o.get("status").getAsInt() == OrderFlow.FINISHED && day(o).equals(day)) list.add(o);
        }
        return list;
    }

    /** The day (yyyy-MM-dd) the order took its last status. */
    private static String day(JsonObject o) {
        JsonArray history = o.getAsJsonArray("history");
        return history.get(history.size() - 1).getAsJsonObject().get("time").getAsString().substring(0, 10);
    }

    /** A number the app sent with the order's finish (0 when it was not finished through the app). */
    private static long finish(JsonObject o, String key) {
        return o.has("finish") && o.getAsJsonObject("finish").has(key) ? o.getAsJsonObject("finish").get(key).getAsLong() : 0;
    }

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
