// Stand-in server for the weather and city web service the app's dataremote classes call: a small
// HTTP server on loopback for tests and the start command. It answers from the cities in
// cities.json; the weather is made from each city's base values and its local clock.
package weatherserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * GET /city/search?q=text, /city/locate?lat=..&lon=.., /weather/private?woeid=..,
 * /weather/public?woeid=... Temperatures in °F, wind in mph, visibility in miles, pressure in
 * inches of mercury (private) or mbar (public).
 */
public class WeatherServer {
    static final JSONObject DATA;
    static {
        try (InputStream in = WeatherServer.class.getResourceAsStream("cities.json")) {
            DATA = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx");
    static final DateTimeFormatter BUILD_DATE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy hh:mm a zzz", Locale.US);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    static final String[] COMPASS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    /**
     * When set, /weather/private answers 503, so the app falls back to /weather/public.
     */
    public volatile boolean privateDown;
    final HttpServer server;

    WeatherServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts on the given port of loopback, 0 for a free one.
     */
    public static WeatherServer start(int port) throws IOException {
        return new WeatherServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The base address to give the app as the system property weather.api.url.
     */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body = null;
        try {
            Map<String, String> q = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            switch (exchange.getRequestURI().getPath()) {
                case "/city/search": body = search(param(q, "q")); break;
                case "/city/locate": body = locate(Double.parseDouble(param(q, "lat")), Double.parseDouble(param(q, "lon"))); break;
                case "/weather/private":
                    if (privateDown) status = 503;
                    else body = privateWeather(find(param(q, "woeid")));
                    break;
                case "/weather/public": body = publicWeather(find(param(q, "woeid"))); break;
                default: status = 404;
            }
        } catch (IllegalArgumentException e) {
            status = 400;
        }
        byte[] bytes = body == null ? new byte[0] : JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String param(Map<String, String> q, String name) {
        String value = q.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value.trim();
    }

    static JSONArray places() {
        return DATA.getJSONArray("places");
    }

    static JSONObject find(String woeid) {
        for (int i = 0; i < places().size(); i++) {
            if (places().getJSONObject(i).getString("woeid").equals(woeid)) {
                return places().getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Yahoo-style query reply: one place is an object, several an array, none leaves results
     * empty.
     */
    static JSONObject search(String text) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < places().size(); i++) {
            JSONObject p = places().getJSONObject(i);
            if (p.getString("name").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                boolean country = p.getIntValue("type") == 12;
                found.add(new JSONObject()
                        .fluentPut("woeid", p.getString("woeid")).fluentPut("name", p.getString("name"))
                        .fluentPut("placeTypeName", content(country ? "Country" : "Town").fluentPut("code", country ? 12 : 7))
                        .fluentPut("country", content(p.getString("country")))
                        .fluentPut("admin1", country ? null : content(p.getString("admin1")))
                        .fluentPut("admin2", country ? null : content(p.getString("admin2")))
                        .fluentPut("locality1", country ? null : content(p.getString("name"))));
            }
        }
        JSONObject results = new JSONObject();
        if (found.size() > 0) {
            results.put("place", found.size() == 1 ? found.get(0) : found);
        }
        return new JSONObject().fluentPut("query", new JSONObject().fluentPut("count", found.size()).fluentPut("results", results));
    }

    static JSONObject content(String text) {
        return new JSONObject().fluentPut("content", text);
    }

    /**
     * The town nearest the position, flat.
     */
    static JSONObject locate(double lat, double lon) {
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < places().size(); i++) {
            JSONObject p = places().getJSONObject(i);
            double dx = (p.getDoubleValue("lon") - lon) * Math.cos(Math.toRadians(lat));
            double dy = p.getDoubleValue("lat") - lat;
            if (p.getIntValue("type") != 12 && dx * dx + dy * dy < bestDistance) {
                best = p;
                bestDistance = dx * dx + dy * dy;
            }
        }
        return new JSONObject().fluentPut("city", best.getString("name")).fluentPut("woeid", best.getString("woeid"))
                .fluentPut("qualifiedName", best.getString("name") + ", " + best.getString("admin1") + ", " + best.getString("country"))
                .fluentPut("lat", best.getDoubleValue("lat")).fluentPut("lon", best.getDoubleValue("lon"))
                .fluentPut("country", best.getString("country"));
    }

    /**
     * A number in [-range/2, range/2] fixed by the place and the day.
     */
    static int vary(JSONObject p, int day, int range) {
        return Math.floorMod(p.getString("woeid").hashCode() * 31 + day * 17, range) - range / 2;
    }

    static int code(JSONObject p, ZonedDateTime time) {
        return vary(p, time.getDayOfYear(), 4) == 0 ? 30 : p.getIntValue("code");
    }

    /**
     * The day's mean temperature: low and high of the day are the mean -/+ 9.
     */
    static int dayMean(JSONObject p, ZonedDateTime time) {
        return p.getIntValue("temp") + vary(p, time.getDayOfYear(), 7);
    }

    /**
     * Warmest at 15:00, coldest at 03:00.
     */
    static int temp(JSONObject p, ZonedDateTime time) {
        double hour = time.getHour() + time.getMinute() / 60.0;
        return (int) Math.round(dayMean(p, time) + 9 * Math.sin((hour - 9) * Math.PI / 12));
    }

    static int feelsLike(JSONObject p, ZonedDateTime time) {
        return temp(p, time) - p.getIntValue("wind") / 4;
    }

    static int precipitation(JSONObject p, ZonedDateTime time) {
        return (code(p, time) < 19 ? 70 : 10) + vary(p, time.getDayOfYear(), 11);
    }

    static double pressureInHg(JSONObject p, ZonedDateTime time) {
        return 29.92 + vary(p, time.getDayOfYear(), 9) * 0.03;
    }

    static int windDirection(JSONObject p, ZonedDateTime time) {
        return Math.floorMod(p.getString("woeid").hashCode() + time.getDayOfYear() * 40, 360);
    }

    static double visibility(JSONObject p, ZonedDateTime time) {
        return code(p, time) < 21 ? 4 : 10;
    }

    /**
     * Sunrise and sunset in seconds from local midnight, from the sun's declination on that day.
     */
    static int[] sun(JSONObject p, ZonedDateTime now) {
        double lat = Math.toRadians(p.getDoubleValue("lat"));
        double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + now.getDayOfYear()) / 365);
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, -Math.tan(lat) * Math.tan(declination))))) / 15;
        double noon = 12 + now.getOffset().getTotalSeconds() / 3600.0 - p.getDoubleValue("lon") / 15;
        return new int[]{(int) ((noon - halfDay) * 3600), (int) ((noon + halfDay) * 3600)};
    }

    static JSONObject time(ZonedDateTime time) {
        return new JSONObject().fluentPut("timestamp", ISO.format(time)).fluentPut("weekday", time.getDayOfWeek().getValue() % 7)
                .fluentPut("day", time.getDayOfMonth()).fluentPut("hour", time.getHour());
    }

    static JSONObject privateWeather(JSONObject p) {
        if (p == null) {
            return new JSONObject();
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(p.getString("tz")));
        ZonedDateTime hour = now.truncatedTo(ChronoUnit.HOURS);
        ZonedDateTime today = now.truncatedTo(ChronoUnit.DAYS);
        JSONObject texts = DATA.getJSONObject("texts");
        int code = code(p, now);
        int temp = temp(p, now);
        int dayTemp = dayMean(p, now);
        int direction = windDirection(p, now);
        JSONObject observation = new JSONObject().fluentPut("conditionCode", code).fluentPut("conditionDescription", texts.getString("" + code))
                .fluentPut("barometricPressure", pressureInHg(p, now)).fluentPut("humidity", p.getIntValue("hum"))
                .fluentPut("precipitationProbability", precipitation(p, now)).fluentPut("visibility", visibility(p, now))
                .fluentPut("windDirection", direction).fluentPut("windDirectionCode", COMPASS[Math.round(direction / 45f) % 8])
                .fluentPut("windSpeed", p.getIntValue("wind"))
                .fluentPut("temperature", new JSONObject().fluentPut("now", temp).fluentPut("low", dayTemp - 9)
                        .fluentPut("high", dayTemp + 9).fluentPut("feelsLike", feelsLike(p, now)))
                .fluentPut("observationTime", time(hour)).fluentPut("localTime", time(now));
        JSONArray hourly = new JSONArray();
        JSONArray precipitations = new JSONArray();
        for (int i = 0; i < 24; i++) {
            ZonedDateTime t = hour.plusHours(i);
            hourly.add(new JSONObject().fluentPut("conditionCode", code(p, t)).fluentPut("precipitationProbability", precipitation(p, t))
                    .fluentPut("temperature", new JSONObject().fluentPut("now", temp(p, t))).fluentPut("observationTime", time(t)));
            precipitations.add(new JSONObject().fluentPut("timeSlot", ISO.format(t)).fluentPut("probability", precipitation(p, t)));
        }
        JSONArray daily = new JSONArray();
        for (int i = 0; i < 10; i++) {
            ZonedDateTime t = today.plusDays(i);
            int mean = dayMean(p, t);
            daily.add(new JSONObject().fluentPut("conditionCode", code(p, t)).fluentPut("precipitationProbability", precipitation(p, t))
                    .fluentPut("temperature", new JSONObject().fluentPut("low", mean - 9).fluentPut("high", mean + 9))
                    .fluentPut("observationTime", time(t)));
        }
        int[] sun = sun(p, now);
        JSONObject weather = new JSONObject().fluentPut("observation", observation)
                .fluentPut("forecasts", new JSONObject().fluentPut("hourly", hourly).fluentPut("daily", daily))
                .fluentPut("precipitations", precipitations)
                .fluentPut("sunAndMoon", new JSONObject().fluentPut("sunrise", sun[0]).fluentPut("sunset", sun[1]));
        return new JSONObject().fluentPut("weathers", new JSONArray().fluentAdd(weather))
                .fluentPut("meta", new JSONObject().fluentPut("conditionMap", texts));
    }

    static JSONObject publicWeather(JSONObject p) {
        JSONObject results = new JSONObject();
        if (p != null) {
            ZonedDateTime now = ZonedDateTime.now(ZoneId.of(p.getString("tz")));
            ZonedDateTime today = now.truncatedTo(ChronoUnit.DAYS);
            JSONObject texts = DATA.getJSONObject("texts");
            int[] sun = sun(p, now);
            DateTimeFormatter clock = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
            JSONArray forecast = new JSONArray();
            for (int i = 0; i < 10; i++) {
                ZonedDateTime t = today.plusDays(i);
                int mean = dayMean(p, t);
                forecast.add(new JSONObject().fluentPut("code", code(p, t)).fluentPut("date", DAY.format(t))
                        .fluentPut("day", t.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US))
                        .fluentPut("high", mean + 9).fluentPut("low", mean - 9).fluentPut("text", texts.getString("" + code(p, t))));
            }
            results.put("channel", new JSONObject().fluentPut("lastBuildDate", BUILD_DATE.format(now))
                    .fluentPut("wind", new JSONObject().fluentPut("chill", feelsLike(p, now))
                            .fluentPut("direction", windDirection(p, now)).fluentPut("speed", p.getIntValue("wind")))
                    .fluentPut("atmosphere", new JSONObject().fluentPut("humidity", p.getIntValue("hum"))
                            .fluentPut("pressure", Math.round(pressureInHg(p, now) * 338.64) / 10.0).fluentPut("rising", 0)
                            .fluentPut("visibility", visibility(p, now)))
                    .fluentPut("astronomy", new JSONObject()
                            .fluentPut("sunrise", clock.format(today.plusSeconds(sun[0])).toLowerCase(Locale.ROOT))
                            .fluentPut("sunset", clock.format(today.plusSeconds(sun[1])).toLowerCase(Locale.ROOT)))
                    .fluentPut("item", new JSONObject().fluentPut("forecast", forecast)
                            .fluentPut("condition", new JSONObject().fluentPut("code", code(p, now))
                                    .fluentPut("date", BUILD_DATE.format(now.truncatedTo(ChronoUnit.HOURS)))
                                    .fluentPut("temp", temp(p, now)).fluentPut("text", texts.getString("" + code(p, now))))));
        }
        return new JSONObject().fluentPut("query", new JSONObject().fluentPut("count", p == null ? 0 : 1).fluentPut("results", results));
    }
}
