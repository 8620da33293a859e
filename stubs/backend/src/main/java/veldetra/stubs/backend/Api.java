/*
 * Stand-in for the courier app's backend (the HTTP API the app reaches through Retrofit), used by
 * the tests and by the README's start command. This file holds the state, seeded from
 * backend-data.json and kept in memory for the server's life, and computes every answer from the
 * request and that state. JSON keys follow the app's DTOs (@SerializedName) and request classes.
 */
package veldetra.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.DoubleStream;

final class Api {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long HOUR = 3_600_000L;

    /** host: the request's Host header (host:port), which the picture addresses are built from. */
    record Call(String method, String path, String host, String auth, Map<String, String> params, String body) {}

    private record Req(JsonObject user, JsonObject in, Call call, String token) {
        String field(String name) {
            return call.params().getOrDefault(name, "");
        }

        String userNo() {
            return str(user, "no");
        }
    }

    private record Route(String method, boolean open, Handler handler) {}

    private record Token(String userNo, long expires) {}

    private record Otp(String code, long expires) {}

    private interface Handler {
        JsonObject run(Req r);
    }

    /** An answer other than success: HTTP 401/403/4xx, or HTTP 200 with result false (status 200). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }

        JsonObject body() {
            return obj("result", false, "message", getMessage(), "code", String.valueOf(status == 200 ? 400 : status));
        }
    }

    private final JsonObject data;
    private final long start;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> cons = new LinkedHashMap<>();
    private final Map<String, JsonObject> statuses = new LinkedHashMap<>();
    private final Map<String, JsonObject> cities = new HashMap<>();
    private final Map<String, JsonObject> states = new HashMap<>();
    private final Map<String, JsonObject> services = new HashMap<>();
    private final Map<Integer, JsonObject> windows = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final List<JsonObject> support = new ArrayList<>();
    private final List<JsonObject> manifests = new ArrayList<>();
    private final Map<String, byte[]> pictures = new HashMap<>();

    Api(JsonObject data, long now) {
        this.data = data;
        // Seeded times count from here: the start, or 06:00 today if earlier, so "today" seeds stay today.
        this.start = Math.max(now, LocalDate.now().atTime(6, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        for (JsonElement e : data.getAsJsonArray("users")) users.put(str(e.getAsJsonObject(), "no"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("statuses")) statuses.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("cities")) cities.put(str(e.getAsJsonObject(), "no"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("states")) states.put(str(e.getAsJsonObject(), "no"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("services")) services.put(str(e.getAsJsonObject(), "no"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("timeWindows")) windows.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("time", start + Math.round(num(t, "at") * HOUR));
            transactions.add(t);
        }
        JsonObject book = data.getAsJsonObject("addresses");
        for (JsonElement e : data.getAsJsonArray("consignments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String no = str(c, "no");
            c.add("sender", book.getAsJsonObject(str(c, "from")).deepCopy());
            c.add("receiver", book.getAsJsonObject(str(c, "to")).deepCopy());
            long due = start + Math.round(num(c, "due") * HOUR);
            c.addProperty("dueAt", due);
            c.addProperty("createdAt", due - 24 * HOUR);
            if (c.has("done")) c.addProperty("doneAt", start + Math.round(num(c, "done") * HOUR));
            List<String> pieces = new ArrayList<>();
            for (int i = 1; i <= Math.max(1, (int) num(c, "pieces")); i++) pieces.add(no + String.format("%02d", i));
            c.add("pieces", tree(pieces));
            c.add("price", price(str(party(c, "sender"), "city"), str(party(c, "receiver"), "city"), str(c, "service"),
                    num(c, "weight"), 0, 0, 0, num(c, "value"), num(c, "cod"), pieces.size(), 0, 0, 0));
            cons.put(no, c);
            String sheet = str(c, "sheet");
            if (!isFinal(c) && (sheet.equals("runsheet") || sheet.equals("return_sheet"))) sendPod(c);
        }
        routes();
    }

    private void routes() {
        open("/login", this::login);
        open("/send_otp", this::sendOtp);
        open("/verify_otp", this::verifyOtp);
        open("/refresh_token", this::refreshToken);
        open("/version", this::version);
        post("/logout", this::logout);
        post("/update_token", this::updateToken);
        post("/changePassword", this::changePassword);
        post("/updateProfilePic", this::updateProfilePic);
        for (String sheet : List.of("pickup_sheet", "runsheet", "return_sheet", "nsd_sheet")) post("/" + sheet, this::sheet);
        routes.put("/pickupNotification", new Route("GET", false, this::pickupNotification));
        post("/fetch_cn", this::fetchCn);
        post("/updateFromVendor", this::updateFromVendor);
        post("/search_consignee", this::searchConsignee);
        post("/get_quote", this::getQuote);
        post("/pickup_request", this::pickupRequest);
        post("/update_status", this::updateStatus);
        // The app's splash downloads the status lists before anyone has logged in.
        open("/status_list", this::statusList);
        post("/resendPOD", this::resendPod);
        post("/load_expected_data", this::loadExpectedData);
        post("/check_cn", this::checkCn);
        post("/update_status_multi", this::updateStatusMulti);
        post("/fetchReports", this::fetchReports);
        post("/fetchDriverCredit", r -> ok("اعتبار شما", obj("amount", r.user().get("credit").getAsLong())));
        post("/fetchMessages", this::fetchMessages);
        post("/fetchDriverTransaction", this::fetchTransactions);
        post("/requestForSettleDriver", this::withdraw);
        post("/sendSupportMessage", this::sendSupportMessage);
        post("/get_city", r -> ok("", obj("city", list("cities", c -> obj("state_no", str(c, "state"), "no", str(c, "no"),
                "name", str(c, "name"), "land_time", str(c, "land"), "air_time", str(c, "air"))))));
        post("/get_state", r -> ok("", obj("state", list("states", s -> obj("no", str(s, "no"), "name", str(s, "name"))))));
        post("/fetch_agent", r -> ok("", obj("user", list("agents", a -> obj("user_no", str(a, "no"), "full_name", str(a, "fullName"),
                "user_name", str(a, "userName"), "email", str(a, "email"), "city_no", str(a, "city"),
                "city_name", str(cities.get(str(a, "city")), "name"))))));
        post("/my_customer", this::customers);
        post("/fetch_driver", r -> ok("", obj("user", users.values().stream().map(u -> obj("user_no", str(u, "no"),
                "full_name", str(u, "fullName"), "user_name", str(u, "userName"), "email", str(u, "email"),
                "status", bool(u, "enabled") ? "0" : "1")).toList())));
        post("/fetch_shipping_method", r -> ok("", obj("service", list("services", s -> obj("no", str(s, "no"), "name", str(s, "name"))))));
        post("/fetchTimeDifferenceList", r -> ok("", list("timeDifferences", t -> obj("id", t.get("id").getAsInt(), "name", str(t, "name")))));
        post("/getBoxSize", r -> ok("", list("boxes", b -> obj("id", str(b, "id"), "size", str(b, "size"), "title", str(b, "title"),
                "weight", str(b, "weight"), "volume", obj("width", str(b, "width"), "length", str(b, "length"), "height", str(b, "height"))))));
        post("/fetchTimeWindowList", r -> ok("", list("timeWindows", w -> obj("id", w.get("id").getAsInt(), "name", str(w, "name"),
                "start", str(w, "start"), "end", str(w, "end"), "typeId", w.get("typeId").getAsInt()))));
        post("/fetchContent", r -> ok("", list("contents", c -> obj("name", str(c, "name"), "no", str(c, "no")))));
        post("/fetchRoutePolyline", this::fetchRoute);
        post("/add_geo", r -> addPosition(r, "track"));
        post("/aro", r -> addPosition(r, "arrivals"));
        post("/disable_enable", this::disableEnable);
    }

    private void open(String path, Handler h) {
        routes.put(path, new Route("POST", true, h));
    }

    private void post(String path, Handler h) {
        routes.put(path, new Route("POST", false, h));
    }

    JsonObject handle(Call call) {
        Route route = routes.get(call.path());
        if (route == null) throw new Fail(404, "مسیر یافت نشد: " + call.path());
        if (!route.method().equals(call.method())) throw new Fail(405, "روش درخواست مجاز نیست: " + call.method());
        JsonObject in = input(call);
        synchronized (this) {
            String token = bearer(call.auth());
            JsonObject user = route.open() ? null : authorize(token);
            return route.handler().run(new Req(user, in, call, token));
        }
    }

    synchronized String lastSms(String mobile) {
        return sms.get(mobile);
    }

    /** The JPEG bytes of an uploaded picture, or null. */
    synchronized byte[] picture(String name) {
        return pictures.get(name);
    }

    // ---------------------------------------------------------------- auth

    private static String bearer(String header) {
        if (header == null || header.isBlank()) return null;
        return header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : header.trim();
    }

    private JsonObject authorize(String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || t.expires() < System.currentTimeMillis()) throw new Fail(401, "توکن نامعتبر یا منقضی است");
        return users.get(t.userNo());
    }

    private JsonObject signIn(Req r, JsonObject user, String message) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        long now = System.currentTimeMillis();
        tokens.put(token, new Token(str(user, "no"), now + data.get("tokenSeconds").getAsLong() * 1000));
        user.addProperty("lastLogin", now);
        return ok(message, obj("user", userDto(user, token, r.call().host())));
    }

    private JsonObject userDto(JsonObject u, String token, String host) {
        JsonObject city = cities.get(str(u, "city"));
        JsonObject state = states.get(str(city, "state"));
        String pic = str(u, "profilePic");
        return obj("city_name", str(city, "name"), "city_no", str(u, "city"), "full_name", str(u, "fullName"),
                "last_login", u.has("lastLogin") ? dateTime(u.get("lastLogin").getAsLong()) : "",
                "region_name", str(state, "name"), "region_no", str(state, "no"), "status", bool(u, "enabled") ? "0" : "1",
                "token", token, "user_code", str(u, "userCode"), "user_name", str(u, "userName"), "user_no", str(u, "no"),
                "access_level", str(u, "accessLevel"), "mobile", str(u, "mobile"), "national_code", str(u, "nationalCode"),
                "agent_no", str(u, "agent"), "profilePic", pictures.containsKey(pic) ? "http://" + host + "/pictures/" + pic : pic);
    }

    private JsonObject login(Req r) {
        JsonObject given = r.in().has("user") && r.in().get("user").isJsonObject() ? r.in().getAsJsonObject("user") : r.in();
        JsonObject user = users.values().stream().filter(u -> str(u, "userName").equals(str(given, "userName"))).findFirst().orElse(null);
        if (user == null || !str(user, "password").equals(str(given, "password")))
            throw new Fail(403, "نام کاربری یا رمز عبور اشتباه است");
        return signIn(r, user, "ورود با موفقیت انجام شد");
    }

    private JsonObject sendOtp(Req r) {
        String mobile = digitsOf(str(r.in(), "phoneNumber"));
        if (byMobile(mobile) == null) throw new Fail(403, "این شماره موبایل ثبت نشده است");
        String code = digits(4);
        long seconds = data.get("otpSeconds").getAsLong();
        otps.put(mobile, new Otp(code, System.currentTimeMillis() + seconds * 1000));
        text(mobile, "کد ورود شما به اپلیکیشن: " + code);
        return ok("کد تایید ارسال شد", obj("phoneNumber", mobile, "expiresIn", seconds));
    }

    private JsonObject verifyOtp(Req r) {
        String mobile = digitsOf(str(r.in(), "phoneNumber"));
        Otp otp = otps.get(mobile);
        if (otp == null || otp.expires() < System.currentTimeMillis() || !otp.code().equals(digitsOf(str(r.in(), "otpCode"))))
            throw new Fail(403, "کد وارد شده اشتباه یا منقضی است");
        otps.remove(mobile);
        return signIn(r, byMobile(mobile), "ورود با موفقیت انجام شد");
    }

    private JsonObject refreshToken(Req r) {
        Token t = r.token() == null ? null : tokens.get(r.token());
        // 403, not 401: a refused refresh is a failed sign-in, and a 401 here would send OkHttp's authenticator round again.
        if (t == null) throw new Fail(403, "نشست شما به پایان رسیده است؛ دوباره وارد شوید");
        return signIn(r, users.get(t.userNo()), "توکن تمدید شد");
    }

    private JsonObject logout(Req r) {
        tokens.remove(r.token());
        return ok("از حساب کاربری خارج شدید");
    }

    private JsonObject updateToken(Req r) {
        String token = str(r.in(), "token");
        if (token.isBlank()) throw refuse("توکن اعلان خالی است");
        r.user().addProperty("fcmToken", token);
        return ok("توکن اعلان ثبت شد");
    }

    private JsonObject changePassword(Req r) {
        if (!str(r.user(), "password").equals(str(r.in(), "currentPassword"))) throw new Fail(403, "رمز عبور فعلی اشتباه است");
        String password = str(r.in(), "password");
        if (password.isBlank() || !password.equals(str(r.in(), "confirmPassword")))
            throw refuse("رمز عبور جدید با تکرار آن یکسان نیست");
        r.user().addProperty("password", password);
        return ok("رمز عبور با موفقیت تغییر کرد");
    }

    private JsonObject updateProfilePic(Req r) {
        String file = str(r.in(), "file");
        if (file.isBlank()) throw refuse("تصویری ارسال نشده است");
        byte[] jpeg = Base64.getMimeDecoder().decode(file);
        // A new name for each upload, so an image loader's cache never shows the old picture.
        String name = r.userNo() + "-" + (pictures.size() + 1) + ".jpg";
        pictures.put(name, jpeg);
        r.user().addProperty("profilePic", name);
        return ok("تصویر پروفایل به‌روز شد");
    }

    private JsonObject disableEnable(Req r) {
        String status = str(r.in(), "status");
        if (!status.equals("0") && !status.equals("1")) throw refuse("وضعیت نامعتبر است");
        r.user().addProperty("enabled", status.equals("0"));
        return ok(status.equals("0") ? "وضعیت شما فعال شد" : "وضعیت شما غیرفعال شد");
    }

    private JsonObject version(Req r) {
        int latest = data.get("latestVersion").getAsInt();
        boolean current = num(r.in(), "versionCode") >= latest;
        return obj("result", current, "message", current ? "نسخه برنامه به‌روز است" : "نسخه جدید برنامه منتشر شده است؛ لطفاً به‌روزرسانی کنید",
                "code", "200", "objects", obj("version", latest, "url", str(data, "downloadUrl")));
    }

    private JsonObject byMobile(String mobile) {
        return users.values().stream().filter(u -> !mobile.isBlank() && str(u, "mobile").equals(mobile)).findFirst().orElse(null);
    }

    /** The SMS gateway: remembers the last text per number and writes it to the log. */
    private void text(String mobile, String message) {
        sms.put(mobile, message);
        System.err.println("[backend-stub sms] " + mobile + ": " + message);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---------------------------------------------------------------- consignments

    private JsonObject sheet(Req r) {
        String sheet = r.call().path().substring(1);
        return consAnswer(cons.values().stream().filter(c -> sheet.equals(str(c, "sheet"))
                && r.userNo().equals(str(c, "courier")) && !isFinal(c)).toList(), "");
    }

    private JsonObject pickupNotification(Req r) {
        String agent = str(r.user(), "agent");
        return consAnswer(cons.values().stream().filter(c -> str(c, "sheet").equals("announcement")
                && agent.equals(str(c, "agent"))).toList(), "");
    }

    private JsonObject consAnswer(List<JsonObject> list, String message) {
        List<JsonObject> sorted = list.stream().sorted(Comparator.comparingLong(c -> c.get("dueAt").getAsLong())).toList();
        Set<Integer> diffs = new TreeSet<>(), wins = new TreeSet<>();
        for (JsonObject c : sorted) {
            diffs.add(timeDiff(c.get("dueAt").getAsLong()));
            wins.add((int) num(c, "window"));
        }
        return ok(message, obj("cons", sorted.stream().map(this::conDto).toList(),
                "timeDiff", obj("timeDiffGroups", diffs, "timeWindowGroups", wins)));
    }

    private JsonObject find(String code) {
        if (code.isBlank()) return null;
        for (JsonObject c : cons.values()) {
            if (str(c, "sheet").equals("announcement")) continue;
            if (str(c, "no").equals(code) || str(c, "reference").equals(code) || pieces(c).contains(code)) return c;
        }
        return null;
    }

    private JsonObject fetchCn(Req r) {
        JsonObject c = find(str(r.in(), "trackCode"));
        if (c == null) return obj("result", false, "message", "مرسوله‌ای با این شماره یافت نشد", "code", "404",
                "objects", obj("cons", new JsonArray(), "timeDiff", obj("timeDiffGroups", new JsonArray(), "timeWindowGroups", new JsonArray())));
        return consAnswer(List.of(c), "");
    }

    private JsonObject updateFromVendor(Req r) {
        JsonObject c = find(str(r.in(), "trackCode"));
        if (c == null) return fetchCn(r);
        boolean stale = bool(c, "needVendorUpdate");
        c.addProperty("needVendorUpdate", false);
        if (stale) c.addProperty("vendorUpdatedAt", System.currentTimeMillis());
        return consAnswer(List.of(c), stale ? "اطلاعات مرسوله از فروشنده به‌روز شد" : "اطلاعات مرسوله به‌روز است");
    }

    private JsonObject statusList(Req r) {
        String type = str(r.in(), "type");
        String group = str(r.in(), "group");
        List<JsonObject> list = statuses.values().stream().filter(s -> !type.isEmpty() ? type.equals(str(s, "type"))
                : group.isEmpty() || group.equals(str(s, "group"))).toList();
        return ok("", obj("status", list.stream().map(s -> obj("id", str(s, "id"), "code", str(s, "code"),
                "persian_short", str(s, "short"), "persian_note", s.has("note") ? str(s, "note") : str(s, "short"),
                "english_note", str(s, "en"), "is_final", bool(s, "final") ? "1" : "0", "attach_required", bool(s, "attach"))).toList()));
    }

    private JsonObject updateStatus(Req r) {
        JsonObject order = r.in().has("orderStatus") ? r.in().getAsJsonObject("orderStatus") : r.in();
        JsonObject c = cons.get(str(order, "consignmentNo"));
        if (c == null) throw refuse("مرسوله یافت نشد");
        JsonObject status = statuses.get(str(order, "status"));
        if (status == null) throw refuse("وضعیت نامعتبر است: " + str(order, "status"));
        if (!r.userNo().equals(str(c, "courier"))) throw refuse("این مرسوله به شما تخصیص داده نشده است");
        if (isFinal(c) || isNegative(c)) throw refuse("وضعیت این مرسوله دیگر قابل تغییر نیست");
        if (!strings(status, "sheets").contains(str(c, "sheet"))) throw refuse("ثبت «" + str(status, "short") + "» برای این مرسوله مجاز نیست");
        String signature = r.field("signature"), documents = r.field("scanned_documents");
        if (bool(status, "attach") && documentCount(documents) == 0) throw refuse("برای این وضعیت پیوست تصویر الزامی است");
        String receiver = str(order, "nameOfOtpReceiver");
        String code = str(status, "code");
        if (str(c, "service").equals("4") && (code.equals("OK") || code.equals("RO")) && signature.isBlank()
                && !str(c, "pod").equals(digitsOf(receiver))) throw refuse("کد تحویل نادرست است");
        apply(c, status, r.userNo(), null, null, signature, documents, receiver, order.get("geo"));
        return ok("وضعیت مرسوله ثبت شد: " + str(status, "short"));
    }

    private JsonObject resendPod(Req r) {
        JsonObject c = cons.get(str(r.in(), "consignment_no"));
        if (c == null) throw refuse("مرسوله یافت نشد");
        if (!str(c, "service").equals("4")) throw refuse("این مرسوله تحویل با کد ندارد");
        if (isFinal(c) || !Set.of("runsheet", "return_sheet").contains(str(c, "sheet"))) throw refuse("این مرسوله در حال تحویل نیست");
        sendPod(c);
        return ok("کد تحویل دوباره برای مشتری ارسال شد");
    }

    /** Delivery codes (4 digits, to the receiver) and return codes (3 digits, to the sender) of service 4. */
    private void sendPod(JsonObject c) {
        if (!str(c, "service").equals("4")) return;
        boolean back = str(c, "sheet").equals("return_sheet");
        String code = digits(back ? 3 : 4);
        c.addProperty("pod", code);
        text(str(party(c, back ? "sender" : "receiver"), "mobile"), "کد تحویل مرسوله " + str(c, "no") + ": " + code);
    }

    private void apply(JsonObject c, JsonObject status, String by, String driver, String agent,
                       String signature, String documents, String receiver, JsonElement geo) {
        long now = System.currentTimeMillis();
        String code = str(status, "code");
        c.addProperty("status", code);
        if (agent != null && data.getAsJsonArray("agents").asList().stream().anyMatch(a -> str(a.getAsJsonObject(), "no").equals(agent)))
            c.addProperty("agent", agent);
        if (code.equals("PU")) c.addProperty("pickedBy", by);
        if (bool(status, "final")) c.addProperty("doneAt", now);
        if (!signature.isBlank()) c.addProperty("signature", signature);
        if (documentCount(documents) > 0) c.addProperty("documents", documents);
        if (!receiver.isBlank()) c.addProperty("receiverName", receiver);
        if (!c.has("history")) c.add("history", new JsonArray());
        c.getAsJsonArray("history").add(obj("status", code, "at", now, "by", by, "geo", geo));
        if (status.has("sheet")) {
            String sheet = str(status, "sheet");
            if (!sheet.isEmpty() && driver != null) c.addProperty("courier", driver);
            moveTo(c, sheet);
        }
    }

    private void moveTo(JsonObject c, String sheet) {
        boolean changed = !sheet.equals(str(c, "sheet"));
        c.addProperty("sheet", sheet);
        JsonObject window = windows.get((int) num(c, "window"));
        int type = windowType(sheet);
        if (type > 0 && (window == null || window.get("typeId").getAsInt() != type)) {
            int from = window != null ? minutes(str(window, "start"))
                    : zoned(System.currentTimeMillis()).toLocalTime().toSecondOfDay() / 60;
            windows.values().stream().filter(w -> w.get("typeId").getAsInt() == type)
                    .min(Comparator.comparingInt(w -> Math.abs(minutes(str(w, "start")) - from)))
                    .ifPresent(w -> c.addProperty("window", w.get("id").getAsInt()));
        }
        if (changed && (sheet.equals("runsheet") || sheet.equals("return_sheet"))) sendPod(c);
    }

    private JsonObject searchConsignee(Req r) {
        String tel = digitsOf(str(r.in(), "tel"));
        if (tel.length() < 4) throw refuse("حداقل چهار رقم از شماره را وارد کنید");
        String role = str(r.in(), "dir").equals("1") ? "receiver" : "sender";
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject c : cons.values()) {
            JsonObject p = party(c, role);
            if (!str(p, "mobile").contains(tel) && !str(p, "phone").contains(tel)) continue;
            JsonObject city = cities.get(str(p, "city"));
            found.putIfAbsent(str(p, "mobile") + "|" + str(p, "address"), obj("code", str(p, "code"), "company", str(p, "company"),
                    "contact", str(p, "name"), "address", str(p, "address"), "telephone", str(p, "phone"), "email", str(p, "email"),
                    "postcode", str(p, "postcode"), "mobile", str(p, "mobile"), "city", str(p, "city"),
                    "city_name", str(city, "name"), "region", str(city, "state")));
        }
        return ok(found.isEmpty() ? "نشانی‌ای با این شماره یافت نشد" : "", obj("address", found.values()));
    }

    private JsonObject getQuote(Req r) {
        JsonObject o = r.in().has("order") ? r.in().getAsJsonObject("order") : r.in();
        JsonObject price = price(str(o, "origin"), str(o, "destination"), str(o, "method"), num(o, "weight"), num(o, "length"),
                num(o, "width"), num(o, "height"), num(o, "value"), num(o, "cod"), (int) Math.max(1, num(o, "items_count")),
                num(o, "packing"), num(o, "extra_service"), num(o, "Extra_to"));
        return ok("", obj("order", obj("origin", str(o, "origin"), "destination", str(o, "destination"), "method", str(o, "method"),
                "service", str(services.get(str(o, "method")), "name"), "price", price)));
    }

    /** Tariff: service base (first kg) + per further kg of the larger of real and volumetric weight, by distance. */
    private JsonObject price(String origin, String destination, String service, double weight, double length, double width,
                            double height, double value, double cod, int pieces, double packing, double extra, double extraTo) {
        JsonObject svc = services.get(service), from = cities.get(origin), to = cities.get(destination), p = data.getAsJsonObject("pricing");
        if (svc == null) throw refuse("نوع سرویس نامعتبر است");
        if (from == null || to == null) throw refuse("شهر مبدأ یا مقصد نامعتبر است");
        if (weight <= 0) throw refuse("وزن مرسوله باید بیشتر از صفر باشد");
        if (DoubleStream.of(value, cod, packing, extra, extraTo, length, width, height).anyMatch(v -> v < 0))
            throw refuse("مقادیر منفی مجاز نیست");
        double chargeable = Math.max(weight, length * width * height / num(p, "volumeDivisor"));
        long kg = (long) Math.ceil(chargeable);
        double factor = origin.equals(destination) ? num(p, "sameCity")
                : str(from, "state").equals(str(to, "state")) ? num(p, "sameState") : num(p, "otherState");
        long transport = Math.round((num(svc, "base") + num(svc, "perKg") * (kg - 1)) * factor + num(p, "perPiece") * (pieces - 1));
        long insurance = Math.round(value * num(p, "insuranceRate"));
        long codFee = cod > 0 ? Math.max(Math.round(num(p, "codMin")), Math.round(cod * num(p, "codRate"))) : 0;
        long subtotal = transport + insurance + codFee + Math.round(packing) + Math.round(extra) + Math.round(extraTo);
        long vat = Math.round(subtotal * num(p, "vatRate"));
        return obj("chargeableWeight", chargeable, "transport", transport, "insurance", insurance, "cod", codFee,
                "packing", Math.round(packing), "extraService", Math.round(extra), "extraTo", Math.round(extraTo),
                "vat", vat, "totalCost", subtotal + vat);
    }

    private JsonObject pickupRequest(Req r) {
        JsonObject in = r.in(), cn = object(in, "cn");
        JsonObject sender = newParty(object(in, "sender"), "فرستنده"), receiver = newParty(object(in, "receiver"), "گیرنده");
        List<String> pieces = strings(object(in, "awb"), "packageModel");
        for (String piece : pieces)
            if (find(piece) != null || Collections.frequency(pieces, piece) > 1) throw refuse("بارکد تکراری است: " + piece);
        String no = String.valueOf(cons.keySet().stream().mapToLong(Long::parseLong).max().orElse(1000000) + 1);
        if (pieces.isEmpty()) {
            int count = (int) Math.max(1, num(cn, "assigned_pieces"));
            for (int i = 1; i <= count; i++) pieces.add(no + String.format("%02d", i));
        }
        JsonObject price = price(str(sender, "city"), str(receiver, "city"), str(cn, "service"), num(cn, "weight"), num(cn, "length"),
                num(cn, "width"), num(cn, "height"), num(cn, "value"), num(cn, "inv_value"), pieces.size(), num(cn, "packing"),
                num(cn, "extra_service") + num(cn, "Extra_from"), num(cn, "Extra_to"));
        long now = System.currentTimeMillis();
        String content = String.join("، ", strings(cn, "content"));
        JsonObject c = obj("no", no, "sheet", "pickup_sheet", "courier", r.userNo(), "agent", str(r.user(), "agent"), "status", "PD",
                "service", str(cn, "service"), "window", 0, "createdAt", now,
                "dueAt", now + Math.max(24, (long) num(cities.get(str(receiver, "city")), "land")) * HOUR,
                "sender", sender, "receiver", receiver, "weight", num(cn, "weight"), "value", num(cn, "value"), "cod", num(cn, "inv_value"),
                "terms", str(cn, "payment_term").equals("2") ? 2 : 1, "extraFrom", num(cn, "Extra_from"), "extraTo", num(cn, "Extra_to"),
                "content", content, "note", str(cn, "note"), "reference", str(cn, "reference"), "box", str(cn, "box_id"),
                "items", tree(List.of(List.of(content, pieces.size()))), "pieces", pieces, "price", price);
        moveTo(c, "pickup_sheet");
        cons.put(no, c);
        apply(c, statuses.get("PU"), r.userNo(), null, null, r.field("signature"), r.field("scanned_documents"), "", null);
        String reference = str(cn, "reference");
        if (!reference.isBlank()) cons.values().removeIf(a -> str(a, "sheet").equals("announcement")
                && (reference.equals(str(a, "reference")) || reference.equals(str(a, "no"))));
        return ok("مرسوله " + no + " ثبت شد");
    }

    private JsonObject newParty(JsonObject p, String role) {
        if (str(p, "person").isBlank() || str(p, "mobile").isBlank()) throw refuse("نام و موبایل " + role + " الزامی است");
        if (!cities.containsKey(str(p, "city_no"))) throw refuse("شهر " + role + " نامعتبر است");
        JsonObject geo = object(p, "GEO");
        return obj("code", str(p, "code"), "name", str(p, "person"), "nationalCode", str(p, "national_code"),
                "company", str(p, "company_name"), "phone", str(p, "telephone"), "email", str(p, "email"), "mobile", str(p, "mobile"),
                "address", str(p, "address"), "city", str(p, "city_no"), "postcode", str(p, "postcode"),
                "lat", str(geo, "lat"), "lng", str(geo, "lng"));
    }

    // ---------------------------------------------------------------- manifest

    private JsonObject statusOf(String idOrCode) {
        return statuses.values().stream().filter(s -> str(s, "id").equals(idOrCode) || str(s, "code").equals(idOrCode))
                .findFirst().orElseThrow(() -> refuse("وضعیت نامعتبر است: " + idOrCode));
    }

    private List<JsonObject> expected(String agent, JsonObject status) {
        List<String> from = strings(status, "from");
        return cons.values().stream().filter(c -> agent.equals(str(c, "agent")) && !str(c, "sheet").equals("announcement")
                && from.contains(str(c, "status"))).toList();
    }

    private JsonObject loadExpectedData(Req r) {
        List<JsonObject> list = expected(str(r.in(), "agent"), statusOf(str(r.in(), "status")));
        return ok(list.size() + " مرسوله در انتظار ثبت است", obj("cn", list.stream().map(c -> str(c, "no")).toList()));
    }

    private JsonObject checkCn(Req r) {
        String cn = str(r.in(), "cn");
        JsonObject status = statusOf(str(r.in(), "status"));
        JsonObject c = expected(str(r.in(), "agent"), status).stream()
                .filter(x -> str(x, "no").equals(cn) || pieces(x).contains(cn)).findFirst().orElse(null);
        if (c == null) {
            String why = find(cn) == null ? "مرسوله یافت نشد" : "این مرسوله برای «" + str(status, "short") + "» در انتظار نیست";
            return obj("result", false, "message", why, "code", "200", "objects", obj("color", "E53935", "package", new JsonArray()));
        }
        List<String> pack = new ArrayList<>(List.of(str(c, "no")));
        pack.addAll(pieces(c));
        return ok("مرسوله " + str(c, "no") + " تایید شد", obj("color", "2E7D32", "package", pack));
    }

    private JsonObject updateStatusMulti(Req r) {
        JsonObject order = r.in().has("order") ? r.in().getAsJsonObject("order") : r.in();
        JsonObject status = statusOf(str(order, "status"));
        List<String> numbers = strings(order, "consignment_no");
        String driver = str(order, "driver"), agent = str(order, "agent_no");
        String signature = r.field("signature"), documents = r.field("scanned_documents");
        if (numbers.isEmpty()) throw refuse("فهرست مرسولات خالی است");
        if (!str(status, "sheet").isEmpty() && !users.containsKey(driver)) throw refuse("راننده نامعتبر است");
        if (bool(status, "attach") && documentCount(documents) == 0) throw refuse("برای این وضعیت پیوست تصویر الزامی است");
        List<String> from = strings(status, "from");
        List<String> success = new ArrayList<>(), errors = new ArrayList<>();
        for (String no : numbers) {
            JsonObject c = cons.get(no);
            boolean allowed = c != null && !isFinal(c) && !str(c, "sheet").equals("announcement") && (status.has("from")
                    ? from.contains(str(c, "status"))
                    : strings(status, "sheets").contains(str(c, "sheet")) && str(c, "courier").equals(driver) && !isNegative(c));
            if (!allowed) {
                errors.add(no);
                continue;
            }
            apply(c, status, r.userNo(), driver, agent, signature, documents, "", null);
            success.add(no);
        }
        String id = "";
        if (!success.isEmpty()) {
            id = "MF-" + (manifests.size() + 1001);
            manifests.add(obj("id", id, "status", str(status, "code"), "driver", driver, "agent", agent, "cons", success,
                    "by", r.userNo(), "at", System.currentTimeMillis()));
        }
        String message = errors.isEmpty() ? success.size() + " مرسوله ثبت شد (" + id + ")"
                : errors.size() + " مرسوله ثبت نشد" + (success.isEmpty() ? "" : "؛ " + success.size() + " مرسوله ثبت شد");
        return obj("result", errors.isEmpty(), "message", message, "code", "200",
                "objects", obj("success", success, "error", errors, "runsheet", id));
    }

    // ---------------------------------------------------------------- reports, wallet, messages

    private JsonObject fetchReports(Req r) {
        if (!r.in().has("fromDate") || !r.in().has("toDate")) throw refuse("بازه تاریخ مشخص نیست");
        long from = (long) num(r.in(), "fromDate"), to = (long) num(r.in(), "toDate");
        int onTime = 0, delay = 0, returned = 0, cancelled = 0;
        for (JsonObject c : cons.values()) {
            if (!r.userNo().equals(str(c, "courier")) || !c.has("doneAt")) continue;
            long done = c.get("doneAt").getAsLong();
            if (done < from || done > to) continue;
            switch (str(statuses.get(str(c, "status")), "outcome")) {
                case "delivered" -> {
                    if (done <= c.get("dueAt").getAsLong()) onTime++;
                    else delay++;
                }
                case "returned" -> returned++;
                case "cancelled" -> cancelled++;
                default -> { }
            }
        }
        return ok("", obj("total", String.valueOf(onTime + delay + returned + cancelled), "ontime", String.valueOf(onTime),
                "return", String.valueOf(returned), "delay", String.valueOf(delay), "cancel", String.valueOf(cancelled)));
    }

    private JsonObject fetchTransactions(Req r) {
        long from = (long) num(r.in(), "dateFrom"), to = r.in().has("dateTo") ? (long) num(r.in(), "dateTo") : Long.MAX_VALUE;
        return ok("", transactions.stream().filter(t -> str(t, "user").equals(r.userNo()))
                .filter(t -> t.get("time").getAsLong() >= from && t.get("time").getAsLong() <= to)
                .sorted(Comparator.comparingLong((JsonObject t) -> t.get("time").getAsLong()).reversed())
                .map(t -> obj("type", t.get("type").getAsInt(), "date", dateTime(t.get("time").getAsLong()),
                        "value", t.get("value").getAsLong(), "desc", str(t, "desc"))).toList());
    }

    private JsonObject withdraw(Req r) {
        double amount = num(r.in(), "amount");
        long credit = r.user().get("credit").getAsLong();
        if (amount <= 0 || amount != Math.floor(amount)) throw refuse("مبلغ درخواستی نامعتبر است");
        if (amount > credit) throw refuse("مبلغ درخواستی بیشتر از اعتبار شماست");
        r.user().addProperty("credit", credit - (long) amount);
        transactions.add(obj("user", r.userNo(), "type", 2, "value", (long) amount, "desc", "درخواست تسویه",
                "time", System.currentTimeMillis()));
        return ok("درخواست تسویه ثبت شد؛ اعتبار باقی‌مانده: " + (credit - (long) amount));
    }

    private JsonObject fetchMessages(Req r) {
        return ok("", data.getAsJsonArray("messages").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(m -> str(m, "to").equals("all") || str(m, "to").equals(r.userNo()))
                .sorted(Comparator.comparingDouble((JsonObject m) -> num(m, "at")).reversed())
                .map(m -> obj("id", m.get("id").getAsInt(), "date", dateTime(start + Math.round(num(m, "at") * HOUR)),
                        "from", str(m, "from"), "title", str(m, "title"), "color", str(m, "color"))).toList());
    }

    private JsonObject sendSupportMessage(Req r) {
        String title = str(r.in(), "title"), body = str(r.in(), "body");
        if (title.isBlank() || body.isBlank()) throw refuse("عنوان و متن پیام الزامی است");
        support.add(obj("id", support.size() + 1, "user", r.userNo(), "title", title, "body", body, "at", System.currentTimeMillis()));
        return ok("پیام شما ثبت شد؛ شماره پیگیری " + support.size());
    }

    private JsonObject customers(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("addresses").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            if (str(a, "userName").isEmpty()) continue;
            list.add(obj("user_no", str(a, "code"), "user_name", str(a, "userName"), "full_name", str(a, "name"),
                    "company_name", str(a, "company"), "telephone", str(a, "phone"), "email", str(a, "email"), "mobile", str(a, "mobile"),
                    "address", str(a, "address"), "city_no", str(a, "city"), "region_no", str(cities.get(str(a, "city")), "state"),
                    "payment_method", str(a, "payment")));
        }
        return ok("", obj("customer", list));
    }

    // ---------------------------------------------------------------- location

    private JsonObject addPosition(Req r, String kind) {
        double[] point = point(str(r.in(), "geo"));
        if (!r.user().has(kind)) r.user().add(kind, new JsonArray());
        JsonArray list = r.user().getAsJsonArray(kind);
        list.add(obj("lat", point[0], "lng", point[1], "accuracy", str(r.in(), "accuracy"), "speed", str(r.in(), "speed"),
                "provider", str(r.in(), "provider"), "version", str(r.in(), "versionNumber"), "at", System.currentTimeMillis()));
        while (list.size() > 500) list.remove(0);
        return ok("موقعیت ثبت شد");
    }

    private JsonObject fetchRoute(Req r) {
        double[] a = point(str(r.in(), "origin")), b = point(str(r.in(), "destination"));
        double meters = haversine(a, b);
        long seconds = Math.round(meters / (num(data, "routeSpeedKmh") / 3.6));
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        String distance = meters < 1000 ? Math.round(meters) + " متر" : String.format("%.1f کیلومتر", meters / 1000);
        String duration = minutes >= 60 ? minutes / 60 + " ساعت و " + minutes % 60 + " دقیقه" : minutes + " دقیقه";
        JsonObject leg = obj("distance", obj("value", String.valueOf(Math.round(meters)), "text", distance),
                "duration", obj("value", String.valueOf(seconds), "text", duration),
                "steps", List.of(obj("polyline", polyline(a, b), "name", "مسیر مستقیم تا مقصد")));
        return ok("", obj("legs", List.of(leg)));
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            if (parts.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180) return new double[] {lat, lng};
        } catch (RuntimeException ignored) {
            // falls through to the refusal
        }
        throw refuse("مختصات نامعتبر است: " + latLng);
    }

    private static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** Encoded polyline format (1e5 precision, zig-zag deltas in 5-bit chunks). */
    private static String polyline(double[]... points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[] {lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- consignment JSON

    private JsonObject conDto(JsonObject c) {
        JsonObject status = statuses.get(str(c, "status")), price = c.getAsJsonObject("price");
        JsonObject sender = party(c, "sender"), receiver = party(c, "receiver");
        String sheet = str(c, "sheet"), no = str(c, "no");
        boolean pickup = windowType(sheet) == 2;
        JsonObject window = windows.get((int) num(c, "window"));
        String range = window == null ? "" : str(window, "start") + "-" + str(window, "end");
        String courier = str(users.get(str(c, "courier")), "fullName");
        long cod = (long) num(c, "cod"), total = price.get("totalCost").getAsLong();
        int terms = c.has("terms") ? (int) num(c, "terms") : 1;
        List<JsonObject> details = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("items")) {
            JsonArray item = e.getAsJsonArray();
            details.add(obj("name", item.get(0).getAsString(), "oId", no, "pId", no + String.format("%02d", details.size() + 1),
                    "qty", item.get(1).getAsString(), "reason", new JsonArray()));
        }
        long created = c.get("createdAt").getAsLong(), due = c.get("dueAt").getAsLong();
        return obj("color", str(status, "color"), "COD", String.valueOf(cod),
                "CityFrom", str(cities.get(str(sender, "city")), "name"), "CityTo", str(cities.get(str(receiver, "city")), "name"),
                "CityFromNo", str(sender, "city"), "CityToNo", str(receiver, "city"), "note", str(c, "note"), "ConsignmentNo", no,
                "Content", str(c, "content"), "DeliveryMan", pickup ? "" : courier, "ETA", zoned(due).toLocalTime().toString().substring(0, 5),
                "pickup_range", pickup ? range : "", "delivery_range", pickup ? "" : range,
                "Extra_From", (int) num(c, "extraFrom"), "Extra_To", (int) num(c, "extraTo"), "Fuel_Charge", 0,
                "Insurance", price.get("insurance").getAsInt(), "InvoiceNo", "INV-" + no, "isPickup", pickup,
                "item", pieces(c), "item_detail", details, "Negative", isNegative(c), "Packing", price.get("packing").getAsInt(),
                "Payable", String.valueOf(cod + (terms == 2 ? total : 0)), "needVendorUpdate", bool(c, "needVendorUpdate"),
                "PickupDate", jalali(created), "PickupDateG", zoned(created).toLocalDate().toString(),
                "PickupMan", c.has("pickedBy") ? str(users.get(str(c, "pickedBy")), "fullName") : pickup ? courier : "",
                "Receiver", partyDto(receiver), "Reference", str(c, "reference"), "replace", false,
                "return", sheet.equals("return_sheet"), "Sender", partyDto(sender),
                "Service_Charge", String.valueOf(price.get("transport").getAsLong()), "ServiceType", str(c, "service"),
                "state", switch (sheet) {
                    case "pickup_sheet" -> 1;
                    case "runsheet" -> 2;
                    case "return_sheet" -> 3;
                    case "nsd_sheet" -> 4;
                    default -> 0;
                },
                "Status", str(c, "status"), "TermsOfPayment", terms, "Total", (double) total,
                "Transport", price.get("transport").getAsInt(), "VAT", price.get("vat").getAsInt(),
                "Value", plain(num(c, "value")), "Weight", plain(num(c, "weight")),
                "timeDiffId", timeDiff(due), "timeWindowId", (int) num(c, "window"));
    }

    private static JsonObject partyDto(JsonObject p) {
        return obj("Address", str(p, "address"), "Email", str(p, "email"), "FullName", str(p, "name"), "code", str(p, "code"),
                "nationalCode", str(p, "nationalCode"), "postalCode", str(p, "postcode"),
                "GEO", obj("lat", str(p, "lat"), "lng", str(p, "lng")), "Mobile", str(p, "mobile"), "Phone", str(p, "phone"));
    }

    private static JsonObject party(JsonObject c, String role) {
        return c.getAsJsonObject(role);
    }

    private static List<String> pieces(JsonObject c) {
        return strings(c, "pieces");
    }

    private boolean isFinal(JsonObject c) {
        return bool(statuses.get(str(c, "status")), "final");
    }

    private boolean isNegative(JsonObject c) {
        JsonObject s = statuses.get(str(c, "status"));
        return s != null && s.has("type");
    }

    /** Time-difference ids of the data file: 1 overdue (due before today), 2 due today, 3 due later. */
    private static int timeDiff(long due) {
        int cmp = zoned(due).toLocalDate().compareTo(LocalDate.now());
        return cmp < 0 ? 1 : cmp == 0 ? 2 : 3;
    }

    /** Time-window typeId of each sheet, as the app's ConsignmentType ids. */
    private static int windowType(String sheet) {
        return switch (sheet) {
            case "runsheet" -> 1;
            case "pickup_sheet", "announcement" -> 2;
            case "return_sheet" -> 3;
            case "nsd_sheet" -> 4;
            default -> 0;
        };
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static int documentCount(String documents) {
        if (documents == null || documents.isBlank()) return 0;
        try {
            JsonElement e = JsonParser.parseString(documents);
            return e.isJsonArray() ? e.getAsJsonArray().size() : 1;
        } catch (RuntimeException notJson) {
            return 1;
        }
    }

    // ---------------------------------------------------------------- dates

    private static ZonedDateTime zoned(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault());
    }

    private static String dateTime(long millis) {
        return jalali(millis) + " " + zoned(millis).toLocalTime().toString().substring(0, 5);
    }

    /** Solar Hijri (Jalali) date yyyy/MM/dd of the Gregorian day. */
    private static String jalali(long millis) {
        LocalDate d = zoned(millis).toLocalDate();
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = d.getYear(), gy2 = d.getMonthValue() > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + d.getDayOfMonth()
                + monthStart[d.getMonthValue() - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonObject input(Call call) {
        String raw = call.params().containsKey("input") ? call.params().get("input") : call.body();
        if (raw == null || raw.isBlank()) return new JsonObject();
        try {
            return JsonParser.parseString(raw).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "ورودی JSON نامعتبر است");
        }
    }

    private List<JsonObject> list(String key, Function<JsonObject, JsonObject> mapper) {
        return data.getAsJsonArray(key).asList().stream().map(e -> mapper.apply(e.getAsJsonObject())).toList();
    }

    static JsonObject ok(String message) {
        return obj("result", true, "message", message, "code", "200");
    }

    static JsonObject ok(String message, Object objects) {
        JsonObject o = ok(message);
        o.add("objects", tree(objects));
        return o;
    }

    static Fail refuse(String message) {
        return new Fail(200, message);
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], tree(keysAndValues[i + 1]));
        return o;
    }

    private static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(tree(x)));
            return a;
        }
        throw new IllegalArgumentException("not JSON: " + v);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject object(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static boolean bool(JsonObject o, String key) {
        return str(o, key).equals("true");
    }

    private static List<String> strings(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
        else if (e != null && e.isJsonPrimitive() && !e.getAsString().isBlank()) out.add(e.getAsString());
        return out;
    }

    /** A number sent as a JSON number or a string (Persian digits and thousands separators allowed); blank is 0. */
    private static double num(JsonObject o, String key) {
        String s = digitsOf(str(o, key)).replace(",", "").replace("٬", "").trim();
        if (s.isEmpty()) return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw refuse("مقدار «" + key + "» عددی نیست");
        }
    }

    private static String digitsOf(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) {
            if (ch >= '۰' && ch <= '۹') sb.append((char) ('0' + ch - '۰'));
            else if (ch >= '٠' && ch <= '٩') sb.append((char) ('0' + ch - '٠'));
            else sb.append(ch);
        }
        return sb.toString().trim();
    }

    private static String plain(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
