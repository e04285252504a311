/*
 * The app-settings side of the Backend stand-in: the language a driver chose in the app's
 * settings (PUT /v1/drivers/{id}/update_lang/?lang=), in which the server then writes to that
 * driver.
 */
package backend;

import static backend.Backend.obj;

import backend.Backend.Call;
import backend.Backend.Reply;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Settings {

    /** The languages the server writes in (those of its error messages). */
    static final Set<String> LANGUAGES = Set.of("uz", "ru", "en");

    private final Backend b;
    /** Each driver's chosen language, by driver id; a driver who chose none has no entry. */
    public final Map<Long, String> languages = new ConcurrentHashMap<>();

    Settings(Backend b) {
        this.b = b;
        b.route("PUT", "/v1/drivers/(?<id>\\d+)/update_lang", true, this::updateLanguage);
    }

    private Reply updateLanguage(Call c) {
        String lang = c.param("lang");
        if (lang == null || !LANGUAGES.contains(lang)) return b.error(c, 400, "invalid_request");
        languages.put(c.driver.id, lang);
        return b.ok(obj("result", "ok", "lang", lang));
    }
}
