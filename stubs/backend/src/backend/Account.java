/*
 * The driver's account in the Backend stand-in: profile details, priority (computed from the
 * driver's record), photo control (types, uploads, records whose status a reviewer decides),
 * face-id checks and self-employment through the tax service (soliq), online registration
 * (catalogues, the application, its photos), stories, the support phone, the "on the map"
 * diagnostics check and uploaded logs / bug reports.
 */
package backend;

import static backend.Backend.obj;

import backend.Backend.Application;
import backend.Backend.Call;
import backend.Backend.Driver;
import backend.Backend.Part;
import backend.Backend.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Account {

    private static final String[] CAMERA_TYPES = {"passport_front", "passport_back", "license_front", "license_back",
            "tech_passport_front", "tech_passport_back", "car_outer_front", "car_outer_back", "car_outer_right",
            "car_outer_left", "car_inner_luggage", "car_inner_front_seat", "car_inner_back_seat", "driver_selfie_photo"};

    private final Backend b;
    private int nextApplicationId = 1, nextRecordId = 1, nextStoryId = 1, nextFileId = 1;
    public String supportPhone = "998712005555";
    /** When set, the car details fail as behind a broken gateway: 502 with a blank body. */
    public volatile boolean carInfoDown;
    /** A driver is "on the map" while its last driver-tracking is this recent. */
    public long onMapMillis = 5 * 60_000;
    /** Photo-control types by id: {id, name, alias, allowed_to_order, check_time_interval_days, object_names}. */
    public final Map<Integer, JsonObject> photoControlTypes = new LinkedHashMap<>();
    /** Each driver's photo-control state by type id: {status, comment}; absent = approved. */
    public final Map<Long, Map<Integer, JsonObject>> photoControl = new ConcurrentHashMap<>();
    /** Photo-control records by id, as the app sent them. */
    public final Map<Integer, JsonObject> photoControlRecords = new ConcurrentHashMap<>();
    /** Face-id keys issued by the face checks -> driver id. */
    public final Map<String, Long> faceIdKeys = new ConcurrentHashMap<>();
    /** Tax-service SMS codes by "pinfl:phone". */
    public final Map<String, String> soliqCodes = new ConcurrentHashMap<>();
    /** Stories {id, icon, title, is_active, cta_text, cta_url, details, sub_stories, redirect_animation}. */
    public final List<JsonObject> stories = Collections.synchronizedList(new ArrayList<>());
    /** Stories each driver viewed, and each driver's reaction ("like"/"dislike") per sub-story. */
    public final Map<Long, Set<Integer>> viewedStories = new ConcurrentHashMap<>();
    public final Map<Long, Map<Integer, String>> reactions = new ConcurrentHashMap<>();
    /** Uploaded logs and bug reports: {kind, query, files:[{name, file, size}]}. */
    public final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    private final JsonArray regions = new JsonArray(), manufacturers = new JsonArray(), models = new JsonArray(),
            colors = new JsonArray(), fuelTypes = new JsonArray(), soliqRegions = new JsonArray();

    Account(Backend b) {
        this.b = b;
        photoControlTypes.put(1, obj("id", 1, "name", "Photo control", "alias", "photo_control", "allowed_to_order", false,
                "check_time_interval_days", 30, "object_names", objects("Front", "car_outer_front", "Back", "car_outer_back",
                        "Left side", "car_outer_left", "Right side", "car_outer_right", "Front seats", "car_inner_front_seat",
                        "Back seats", "car_inner_back_seat", "Luggage", "car_inner_luggage")));
        photoControlTypes.put(2, obj("id", 2, "name", "Selfie", "alias", "face_id", "allowed_to_order", false,
                "check_time_interval_days", 7, "object_names", objects("Selfie", "driver_selfie_photo")));
        String[] regionNames = {"Tashkent", "Tashkent region", "Samarkand", "Bukhara", "Fergana", "Andijan", "Namangan"};
        for (int i = 0; i < regionNames.length; i++) regions.add(obj("id", i + 1, "name", regionNames[i]));
        String[][] cars = {{"Chevrolet", "Cobalt", "Nexia", "Lacetti", "Malibu", "Spark", "Tracker", "Onix"},
                {"Hyundai", "Elantra", "Sonata", "Accent"}, {"Kia", "K5", "Rio", "Sportage"},
                {"Toyota", "Camry", "Corolla"}, {"BYD", "Han", "Song Plus"}, {"Lada", "Granta", "Vesta"}};
        int modelId = 1;
        for (String[] car : cars) {
            manufacturers.add(obj("manufacturer", car[0]));
            for (int i = 1; i < car.length; i++) models.add(obj("id", modelId++, "name", car[i], "manufacturer", car[0]));
        }
        String[][] colorNames = {{"White", "Белый", "Oq", "#FFFFFF"}, {"Black", "Чёрный", "Qora", "#000000"},
                {"Silver", "Серебристый", "Kumush", "#C0C0C0"}, {"Grey", "Серый", "Kulrang", "#808080"},
                {"Blue", "Синий", "Ko'k", "#1E3A8A"}, {"Red", "Красный", "Qizil", "#B91C1C"}};
        for (int i = 0; i < colorNames.length; i++) {
            colors.add(obj("id", i + 1, "name_en", colorNames[i][0], "name_ru", colorNames[i][1], "name_uz", colorNames[i][2],
                    "hex_code", colorNames[i][3]));
        }
        String[][] fuels = {{"Benzin", "Бензин"}, {"Metan", "Метан"}, {"Propan", "Пропан"}, {"Elektr", "Электро"}};
        for (int i = 0; i < fuels.length; i++) fuelTypes.add(obj("id", i + 1, "name_uz", fuels[i][0], "name_ru", fuels[i][1]));
        String[][] soliq = {{"26", "Toshkent shahri", "Тошкент шаҳри", "Город Ташкент"}, {"27", "Toshkent viloyati", "Тошкент вилояти", "Ташкентская область"}};
        for (String[] r : soliq) {
            soliqRegions.add(obj("code", Integer.parseInt(r[0]), "name", r[1], "nameUz", r[2], "nameRu", r[3], "nameLatn", r[1]));
        }
        addStory("Welcome", "Accept orders, earn and keep your rating high.", "Top up your balance in the wallet tab.");

        // profile
        b.route("GET", "/v2/drivers/(?<id>\\d+)/personal-info", true, c -> b.ok(obj("first_name", c.driver.firstName,
                "last_name", c.driver.lastName, "patronymic", c.driver.patronymic, "passport_number", c.driver.passportNumber,
                "pinfl", c.driver.pinfl, "registration_date", c.driver.registered)));
        b.route("GET", "/v2/drivers/(?<id>\\d+)/car-info", true, c -> carInfoDown ? new Reply(502, null, " ".getBytes(), "text/plain")
                : b.ok(obj("car_name", c.driver.carName,
                "car_plate", c.driver.carPlate, "car_color", c.driver.carColor, "car_year", c.driver.carYear)));
        b.route("GET", "/v2/drivers/(?<id>\\d+)/taxi-park-info", true, c -> b.ok(obj("taxi_park_name", c.driver.taxiPark,
                "taxi_park_phone", c.driver.taxiParkPhone, "address", c.driver.taxiParkAddress)));
        // priority
        b.route("GET", "/v1/drivers/(?<id>\\d+)/priority-status", true, this::priorityStatus);
        b.route("GET", "/v1/drivers/(?<id>\\d+)/(?<alias>branding|rating|car-year|energy|level|trusted-driver|license)-priority",
                true, c -> b.ok(priority(c.driver, c.path("alias").replace('-', '_'))));
        b.route("GET", "/v1/drivers/(?<id>\\d+)/level-info", true, c -> {
            JsonArray factors = new JsonArray();
            for (JsonElement f : priority(c.driver, "level").getAsJsonArray("factors")) {
                JsonObject o = f.getAsJsonObject();
                factors.add(obj("name", o.get("name"), "description", o.get("description"), "priority_bonus", o.get("priority_bonus")));
            }
            return b.ok(obj("name", "Levels", "factors", factors));
        });
        // photo control and face id
        b.route("GET", "/v1/photo-control/(?<id>\\d+)/status", true, this::photoControlStatus);
        b.route("GET", "/v1/photo-control/types/(?<type>\\d+)", true, c -> {
            JsonObject t = photoControlTypes.get(Integer.parseInt(c.path("type")));
            return t == null ? b.error(c, 404, "not_found") : b.ok(t);
        });
        b.route("POST", "/v1/identification/(?<id>\\d+)/photo-control", true, this::photoControlUpload);
        b.route("POST", "/v1/photo-control/records", true, this::photoControlRecord);
        b.route("POST", "/v1/drivers/(?<id>\\d+)/face-id/verify", true, this::verifySelfie);
        b.route("POST", "/v1/face-id/verify", true, this::verifyFace);
        // self-employment (tax service)
        b.route("GET", "/v1/soliq/regions", true, c -> b.ok(soliqRegions));
        b.route("GET", "/v1/soliq/districts", true, this::districts);
        b.route("GET", "/v1/soliq/villages", true, this::villages);
        b.route("POST", "/v1/soliq/send-sms", true, this::soliqSendSms);
        b.route("POST", "/v1/soliq/check-sms", true, c -> soliqCodeOk(c.json()) ? b.ok(obj("result", "ok")) : b.error(c, 400, "soliq_error"));
        b.route("POST", "/v1/soliq/set/self-employment", true, this::setSelfEmployment);
        // online registration (no token yet)
        b.route("GET", "/v1/regions", false, c -> b.ok(regions));
        b.route("GET", "/v1/cars/manufacturers", false, c -> page(c, "manufacturers", manufacturers, "manufacturer", null));
        b.route("GET", "/v1/cars/models", false, c -> page(c, "models", models, "name", c.param("manufacturer")));
        b.route("GET", "/v1/cars/colors", false, c -> page(c, "colors", colors, null, null));
        b.route("GET", "/v1/cars/fuel-types", false, c -> page(c, "types", fuelTypes, null, null));
        b.route("POST", "/v1/driver-register", false, this::createApplication);
        b.route("POST", "/v1/driver-register/(?<app>\\d+)/photos", false, this::uploadApplicationPhoto);
        b.route("DELETE", "/v1/driver-register/(?<app>\\d+)/photos", false, this::deleteApplicationPhoto);
        b.route("POST", "/v1/driver-register/(?<app>\\d+)/photo-control", false, this::submitApplicationPhotos);
        // stories
        b.route("GET", "/v1/story-redirects/driver/(?<id>\\d+)", true, this::storyRedirects);
        b.route("GET", "/v1/users/(?<id>\\d+)/stories/detailed", true, this::storiesDetailed);
        b.route("GET", "/v1/users/(?<id>\\d+)/stories/(?<story>\\d+)", true, this::viewStory);
        b.route("PUT", "/v1/sub-stories/(?<sub>\\d+)/(?<what>like|dislike|retract-like|retract-dislike)", true, this::react);
        // support, diagnostics, logs
        b.route("GET", "/v1/drivers/(?<id>\\d+)/support-contact", true, c -> b.ok(obj("phone_number", supportPhone)));
        b.route("GET", "/v1/drivers/(?<id>\\d+)/status", true, c -> System.currentTimeMillis() - c.driver.lastSeen <= onMapMillis
                ? b.ok(obj("type", null, "message", "ok")) : b.error(c, 400, "driver_not_on_map"));
        b.route("POST", "/v1/upload-log-file", false, c -> report(c, "log"));
        b.route("POST", "/v1/bug-report", false, c -> report(c, "bug"));
    }

    // ---- test helpers ----

    /** Sets a driver's photo-control state for a type: approved, not_found (required), rejected, checking, in_queue. */
    public void setPhotoControl(long driverId, int typeId, String status, String comment) {
        photoControl.computeIfAbsent(driverId, k -> new ConcurrentHashMap<>()).put(typeId, obj("status", status, "comment", comment));
    }

    /**
     * Decides a registration application: approved makes the phone a driver (names and car from
     * the form), otherwise it is rejected with the comment. Returns the new driver or null.
     */
    public Driver decideApplication(String phone, boolean approved, String comment) {
        synchronized (b) {
            Application a = b.applications.get(phone);
            a.status = approved ? "approved" : "rejected";
            a.comment = comment;
            if (!approved) return null;
            JsonObject f = a.form;
            Driver d = b.addDriver(phone, text(f, "first_name", "Driver"), text(f, "last_name", ""));
            d.patronymic = text(f, "patronymic", "");
            d.carPlate = text(f, "vehicle_registration_plate", d.carPlate);
            d.licenseNumber = text(f, "driver_license_number", d.licenseNumber);
            d.passportNumber = text(f, "passport_number", d.passportNumber);
            d.pinfl = text(f, "pinfl", d.pinfl);
            d.carYear = Integer.parseInt(text(f, "car_year", String.valueOf(d.carYear)));
            for (JsonElement m : models) {
                if (f.has("car_model_id") && m.getAsJsonObject().get("id").getAsInt() == f.get("car_model_id").getAsInt()) {
                    d.carName = m.getAsJsonObject().get("manufacturer").getAsString() + " " + m.getAsJsonObject().get("name").getAsString();
                }
            }
            for (JsonElement col : colors) {
                if (f.has("car_color_id") && col.getAsJsonObject().get("id").getAsInt() == f.get("car_color_id").getAsInt()) {
                    d.carColor = col.getAsJsonObject().get("name_en").getAsString();
                }
            }
            return d;
        }
    }

    /** Adds an active story whose sub-stories show the texts; returns its id. */
    public int addStory(String title, String... texts) {
        synchronized (b) {
            int id = nextStoryId++;
            JsonArray subs = new JsonArray();
            for (int i = 0; i < texts.length; i++) {
                int subId = id * 100 + i + 1;
                subs.add(obj("id", subId, "story_id", id, "title", title, "description", texts[i], "text_position", "bottom",
                        "content_type", "text", "content_url", "", "show_duration_seconds", 5,
                        "details", obj("title", title, "description", texts[i], "text_position", "bottom", "sub_story_id", subId)));
            }
            stories.add(obj("id", id, "icon", "", "title", title, "is_active", true, "cta_text", null, "cta_url", null,
                    "details", obj("title", title, "description", texts.length > 0 ? texts[0] : "", "text_position", "bottom", "story_id", id),
                    "sub_stories", subs, "redirect_animation", ""));
            return id;
        }
    }

    // ---- priority ----

    private JsonObject priority(Driver d, String alias) {
        long finished = b.orders.values().stream().filter(o -> o.get("driver_id").getAsLong() == d.id
                && o.get("status").getAsInt() == OrderFlow.FINISHED).count();
        JsonObject general = b.settings.getAsJsonObject("general");
        return switch (alias) {
            case "branding" -> head("Branding", d.branded ? 10 : 0, 10, d.branded ? "Your car is branded" : "Your car is not branded",
                    factor("Branded car", 10), factor("No branding", 0));
            case "rating" -> head("Rating", d.rating >= 4.9 ? 10 : d.rating >= 4.7 ? 5 : 0, 10, "Your rating is " + d.rating,
                    factor("4.9 and higher", 10, "description", "Top rating"), factor("4.7 to 4.9", 5, "description", "Good rating"),
                    factor("Below 4.7", 0, "description", "Raise your rating"));
            case "car_year" -> head("Car year", d.carYear >= 2020 ? 10 : d.carYear >= 2015 ? 5 : 0, 10, "Your car is of " + d.carYear,
                    factor("2020 and newer", 10), factor("2015 to 2019", 5), factor("Older than 2015", 0));
            case "energy" -> head("Energy", d.energy >= general.get("energy_green_threshold").getAsInt() ? 10
                            : d.energy >= general.get("energy_yellow_threshold").getAsInt() ? 5 : 0, 10, "Your energy is " + d.energy,
                    factor("Green energy", 10, "description", "70 and more"), factor("Yellow energy", 5, "description", "40 to 69"),
                    factor("Red energy", 0, "description", "Below 40"));
            case "level" -> {
                JsonObject h = head("Level", Math.min(15, d.rank * 5), 15, "Level " + d.rank,
                        factor("Bronze", 5, "description", "Level 1", "logo_type", "bronze"),
                        factor("Silver", 10, "description", "Level 2", "logo_type", "silver"),
                        factor("Gold", 15, "description", "Level 3", "logo_type", "gold"));
                h.addProperty("current_crystals", finished);
                yield h;
            }
            case "trusted_driver" -> obj("name", "Trusted driver", "current_priority_bonus", finished >= 100 ? 10 : 0,
                    "max_priority_bonus", 10, "driver_fullname", d.firstName + " " + d.lastName, "description", "Finish 100 orders",
                    "factors", List.of(obj("goal", "100 orders", "achieved", finished + " orders", "is_activated", finished >= 100,
                            "done_percentage", Math.min(100f, finished))));
            default -> obj("name", "License", "current_priority_bonus", d.licenseActive ? 10 : 0, "max_priority_bonus", 10,
                    "description", d.licenseActive ? "Your license is active until " + d.licenseExpires : "Your license is not active");
        };
    }

    private Reply priorityStatus(Call c) {
        int overall = 0, max = 0;
        JsonArray owned = new JsonArray(), ownable = new JsonArray();
        for (String alias : List.of("branding", "rating", "level", "trusted_driver", "license", "car_year", "energy")) {
            JsonObject p = priority(c.driver, alias);
            int current = p.get("current_priority_bonus").getAsInt(), top = p.get("max_priority_bonus").getAsInt();
            overall += current;
            max += top;
            (current > 0 ? owned : ownable).add(obj("alias", alias, "name", p.get("name"), "current_priority_bonus", current,
                    "max_priority_bonus", top));
        }
        return b.ok(obj("overall_priority", overall, "max_priority", max, "owned_priorities", owned, "ownable_priorities", ownable));
    }

    private static JsonObject head(String name, int current, int max, String description, JsonObject... factors) {
        return obj("name", name, "current_priority_bonus", current, "max_priority_bonus", max, "min_priority_bonus", 0,
                "description", description, "factors", List.of(factors));
    }

    private static JsonObject factor(String name, int bonus, Object... more) {
        JsonObject f = obj(more);
        f.addProperty("name", name);
        f.addProperty("priority_bonus", bonus);
        return f;
    }

    // ---- photo control, face id ----

    private Reply photoControlStatus(Call c) {
        Map<Integer, JsonObject> state = photoControl.getOrDefault(c.driver.id, Map.of());
        JsonArray statuses = new JsonArray();
        boolean valid = true;
        for (JsonObject t : photoControlTypes.values()) {
            JsonObject s = state.getOrDefault(t.get("id").getAsInt(), obj("status", "approved", "comment", ""));
            valid &= s.get("status").getAsString().equals("approved");
            statuses.add(obj("name", t.get("name"), "status", s.get("status"), "comment", s.get("comment"),
                    "photo_control_type_id", t.get("id"), "name_alias", t.get("alias")));
        }
        return b.ok(obj("is_valid", valid, "count", statuses.size(), "statuses", statuses));
    }

    private Reply photoControlUpload(Call c) {
        Part file = c.file();
        if (file == null || c.param("type") == null) return b.error(c, 400, "invalid_request");
        String name = b.storeFile(file.bytes(), file.fileName());
        return b.ok(obj("id", nextFileId++, "name", name, "size", file.bytes().length, "content_type", "image/jpeg",
                "path", "files/" + name, "classification", c.param("type"), "link", b.baseUrl() + "files/" + name,
                "owner_id", c.driver.id, "owner_type", "driver", "folder_id", 1));
    }

    private Reply photoControlRecord(Call c) {
        JsonObject body = c.json();
        int type = body.has("photo_control_type_id") ? body.get("photo_control_type_id").getAsInt() : 0;
        JsonArray objects = body.has("objects") ? body.getAsJsonArray("objects") : new JsonArray();
        if (!photoControlTypes.containsKey(type) || objects.isEmpty()) return b.error(c, 400, "invalid_request");
        int id = nextRecordId++;
        body.addProperty("driver_id", c.driver.id);
        photoControlRecords.put(id, body);
        setPhotoControl(c.driver.id, type, "in_queue", "");
        return b.ok(obj("id", id));
    }

    /** The face matches when the PINFL is the driver's; a match issues a face_id_key. */
    private Reply verifyFace(Call c) {
        if (c.file() == null) return b.error(c, 400, "invalid_request");
        Driver d = c.driver;
        if (!d.pinfl.equals(c.param("pinfl"))) {
            return b.ok(obj("success", false, "code", 1, "message", "The face does not match the person with this PINFL"));
        }
        String key = UUID.randomUUID().toString();
        faceIdKeys.put(key, d.id);
        return b.ok(obj("success", true, "code", 0, "message", "ok", "face_id_key", key, "data", obj("bithDate", d.birthDate,
                "docNumber", d.passportNumber.replaceAll("\\D", ""), "docSeria", d.passportNumber.replaceAll("\\d", ""))));
    }

    /** Self-identification of photo control: a face that matches passes the driver's selfie control. */
    private Reply verifySelfie(Call c) {
        Reply reply = verifyFace(c);
        if (reply.body().getAsJsonObject().has("face_id_key")) {
            for (JsonObject t : photoControlTypes.values()) {
                if (t.get("alias").getAsString().equals("face_id")) setPhotoControl(c.driver.id, t.get("id").getAsInt(), "approved", "");
            }
        }
        return reply;
    }

    // ---- self-employment ----

    private Reply districts(Call c) {
        int region = Integer.parseInt(c.param("region_code"));
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 2 && region >= 26 && region <= 27; i++) {
            String name = (region == 26 ? "Tumani " : "Shahar ") + i;
            list.add(obj("code", region * 100 + i, "name", name, "nameUz", name, "nameRu", name, "nameLatn", name,
                    "ns10Code", region, "ns11Code", i, "soato", 1726000 + region * 100 + i));
        }
        return b.ok(list);
    }

    private Reply villages(Call c) {
        int soato = Integer.parseInt(c.param("soato_code"));
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            String name = "Mahalla " + (soato % 100) + "-" + i;
            list.add(obj("code", soato * 10 + i, "name", name, "name_uz_cyrl", name, "nameRu", name, "name_uz_latn", name,
                    "soato", soato, "sector", i));
        }
        return b.ok(list);
    }

    private Reply soliqSendSms(Call c) {
        JsonObject body = c.json();
        String pinfl = text(body, "personalNum", ""), phone = text(body, "phoneNumber", "");
        if (!pinfl.matches("\\d{14}") || !phone.matches("\\+?998\\d{9}")) return b.error(c, 400, "soliq_error");
        // The app's code field takes five digits.
        String code = String.format("%05d", b.random.nextInt(100_000));
        soliqCodes.put(pinfl + ":" + phone, code);
        b.sms(phone, "Soliq code: " + code);
        return b.ok(obj("result", "ok"));
    }

    private boolean soliqCodeOk(JsonObject body) {
        String code = soliqCodes.get(text(body, "personalNum", "") + ":" + text(body, "phoneNumber", ""));
        return code != null && code.equals(text(body, "confirmCode", null));
    }

    private Reply setSelfEmployment(Call c) {
        JsonObject body = c.json();
        Long faceOf = faceIdKeys.get(text(body, "faceIdKey", ""));
        if (!soliqCodeOk(body) || faceOf == null || faceOf != c.driver.id) return b.error(c, 400, "soliq_error");
        c.driver.selfEmployed = true;
        soliqCodes.remove(text(body, "personalNum", "") + ":" + text(body, "phoneNumber", ""));
        return b.ok(obj("result", "ok"));
    }

    // ---- online registration ----

    /** A page (from 1, 10 a page) of the catalogue, filtered by search on the key and by manufacturer. */
    private Reply page(Call c, String listName, JsonArray all, String key, String manufacturer) {
        String search = c.param("search") == null ? "" : c.param("search").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (key != null && !o.get(key).getAsString().toLowerCase().contains(search)) continue;
            if (manufacturer != null && !manufacturer.isEmpty() && !o.get("manufacturer").getAsString().equalsIgnoreCase(manufacturer)) continue;
            found.add(o);
        }
        int page = c.param("page") == null ? 1 : Integer.parseInt(c.param("page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i >= 0 && i < Math.min(found.size(), page * 10); i++) list.add(found.get(i));
        return b.ok(obj("count", found.size(), listName, list));
    }

    private Reply createApplication(Call c) {
        JsonObject form = c.json();
        String phone = text(form, "phone_number", "").replace("+", "");
        if (!phone.matches("998\\d{9}")) return b.error(c, 400, "invalid_phone_number");
        if (text(form, "first_name", "").isBlank() || text(form, "last_name", "").isBlank()) return b.error(c, 400, "invalid_request");
        Application a = new Application(nextApplicationId++, "in_photo_control", "");
        a.form = form;
        b.applications.put(phone, a);
        return b.ok(obj("id", a.id));
    }

    private Application application(Call c) {
        int id = Integer.parseInt(c.path("app"));
        for (Application a : b.applications.values()) if (a.id == id) return a;
        return null;
    }

    private Reply uploadApplicationPhoto(Call c) {
        Application a = application(c);
        Part file = c.file();
        String type = c.param("type");
        if (a == null) return b.error(c, 404, "not_found");
        if (file == null || !List.of(CAMERA_TYPES).contains(type)) return b.error(c, 400, "invalid_request");
        String name = b.storeFile(file.bytes(), file.fileName());
        a.photos.put(type, name);
        return b.ok(obj("name", name, "link", b.baseUrl() + "files/" + name));
    }

    private Reply deleteApplicationPhoto(Call c) {
        Application a = application(c);
        String type = c.param("type"), name = c.param("name");
        if (a == null || type == null || name == null || !name.equals(a.photos.get(type))) return b.error(c, 404, "not_found");
        a.photos.remove(type);
        b.files.remove(name);
        return b.ok(obj("result", "ok"));
    }

    private Reply submitApplicationPhotos(Call c) {
        Application a = application(c);
        if (a == null) return b.error(c, 404, "not_found");
        JsonObject body = c.json();
        for (String type : CAMERA_TYPES) if (text(body, type, "").isEmpty()) return b.error(c, 400, "invalid_request");
        a.form.add("photos", body);
        a.status = "in_queue";
        return b.ok(obj("result", "ok"));
    }

    // ---- stories ----

    private Reply storyRedirects(Call c) {
        JsonArray list = new JsonArray();
        Set<Integer> viewed = viewedStories.getOrDefault(c.driver.id, Set.of());
        for (JsonObject s : stories) {
            if (s.get("is_active").getAsBoolean() && !viewed.contains(s.get("id").getAsInt()) && !text(s, "redirect_animation", "").isEmpty()) {
                list.add(obj("story_id", s.get("id"), "redirect_animation", s.get("redirect_animation")));
            }
        }
        return b.ok(list);
    }

    private Reply storiesDetailed(Call c) {
        JsonArray list = new JsonArray();
        Set<Integer> viewed = viewedStories.getOrDefault(c.driver.id, Set.of());
        for (JsonObject s : stories) {
            if (!s.get("is_active").getAsBoolean()) continue;
            JsonObject o = s.deepCopy();
            o.remove("redirect_animation");
            o.addProperty("is_viewed", viewed.contains(s.get("id").getAsInt()));
            list.add(o);
        }
        return b.ok(list);
    }

    private Reply viewStory(Call c) {
        int id = Integer.parseInt(c.path("story"));
        for (JsonObject s : stories) {
            if (s.get("id").getAsInt() != id) continue;
            viewedStories.computeIfAbsent(c.driver.id, k -> Collections.synchronizedSet(new HashSet<>())).add(id);
            JsonObject o = s.deepCopy();
            o.remove("redirect_animation");
            return b.ok(o);
        }
        return b.error(c, 404, "not_found");
    }

    private Reply react(Call c) {
        int sub = Integer.parseInt(c.path("sub"));
        boolean known = false;
        for (JsonObject s : stories) {
            for (JsonElement e : s.getAsJsonArray("sub_stories")) known |= e.getAsJsonObject().get("id").getAsInt() == sub;
        }
        if (!known) return b.error(c, 404, "not_found");
        Map<Integer, String> mine = reactions.computeIfAbsent(c.driver.id, k -> new ConcurrentHashMap<>());
        String what = c.path("what");
        if (what.startsWith("retract-")) mine.remove(sub, what.substring(8)); else mine.put(sub, what);
        return b.ok(obj("result", "ok", "reaction", mine.get(sub)));
    }

    // ---- logs ----

    private Reply report(Call c, String kind) {
        JsonArray files = new JsonArray();
        for (Part p : c.parts()) {
            if (p.fileName() == null) continue;
            files.add(obj("name", p.name(), "file", b.storeFile(p.bytes(), p.fileName()), "size", p.bytes().length));
        }
        if (files.isEmpty()) return b.error(c, 400, "invalid_request");
        JsonObject query = new JsonObject();
        c.query.forEach(query::addProperty);
        reports.add(obj("kind", kind, "query", query, "files", files));
        return b.ok(obj("status", "success", "data", String.valueOf(reports.size())));
    }

    // ---- helpers ----

    private static JsonArray objects(String... nameAndType) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < nameAndType.length; i += 2) list.add(obj("name", nameAndType[i], "camera_type", nameAndType[i + 1]));
        return list;
    }

    private static String text(JsonObject o, String key, String otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : otherwise;
    }
}
