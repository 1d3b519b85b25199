// A stand-in for the pricing web service, for running and testing the app on this machine.
// It serves the requests the app makes under /pricingws/jsonstore1/ on 127.0.0.1, answers them
// from pricing-data.json and from what was sent, and computes every estimate with its own formula.
package pricingws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a JDK HttpServer on the loopback address that sends every request through handle and
 * answer, which pick a reply from the file name after the fixed prefix and the action query
 * parameter. Lookups, buildings and square prices come from pricing-data.json, read once in the
 * constructor. Calculations are counted per deviceUDID in synchronized state that is cleared when
 * the date changes, and posted opinions are kept in memory. The estimate is built as a table of
 * rounded rows, and calculate sums fixed row positions, so adding or moving a row shifts the
 * ranges it adds up. Request errors and runtime exceptions become plain-text replies with status
 * 400, 404 or 500.
 */
public class PricingWebService {

    private static final String PREFIX = "/pricingws/jsonstore1/";
    private static final String STATUS_FILE = "PricingMobileDefBuildingStatusCRUD.ashx";
    private static final String OPINIONS_FILE = "PricingMobilePricingMobileOpenionsCRUD.ashx";

    private final int dailyLimit;
    private final JsonObject data;
    private final List<JsonObject> opinions = new ArrayList<>();
    private final Map<String, Integer> dailyCounts = new HashMap<>();
    private LocalDate countDate = LocalDate.now();
    private int port;
    private HttpServer server;

    public PricingWebService(int port, int dailyLimit) {
        this.port = port;
        this.dailyLimit = dailyLimit;
        InputStream in = PricingWebService.class.getResourceAsStream("pricing-data.json");
        if (in == null) {
            throw new IllegalStateException("pricing-data.json is not on the class path next to PricingWebService");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read pricing-data.json", e);
        }
    }

    /** Binds 127.0.0.1 only. After stop(), starting again binds the port that was bound first. */
    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int getPort() {
        return port;
    }

    public List<JsonObject> getOpinions() {
        synchronized (opinions) {
            return new ArrayList<>(opinions);
        }
    }

    /**
     * The estimate for one calculate or calculatevirtual body: land rows 1 to 9, building rows 11
     * to 14, the sea-view row (if any) and the "other" row add up to it. Bad numbers count as 0.
     */
    public JsonObject calculate(JsonObject sent) {
        double share = number(sent, "QuotasNumber") / 2400;
        double landArea = number(sent, "LandArea");
        double squarePrice = number(sent, "SquarePrice");
        double land = landArea * squarePrice * share;
        double streets = number(sent, "StreetCountMain") + number(sent, "StreetCountSub");
        double electricity = number(sent, "Electricity");
        double type = number(sent, "Bulidingtype");
        boolean built = number(sent, "Bulidingstatus") == 2;
        boolean seaView = "1".equals(text(sent, "NewValue")) || "1".equals(text(sent, "SeaViewFlag"));
        double age = buildingAge(sent);
        double building = built ? number(sent, "BulidingArea") * number(sent, "BuildingPrice") * share : 0;
        double finishing = finishingRate(sent, "BuildingFinishing", 0.04) + finishingRate(sent, "WallBuildingFinishing", 0.02)
                + finishingRate(sent, "CentralAirconditioning", 0.02) + finishingRate(sent, "SwimmingPool", 0.01);

        JsonArray rows = new JsonArray();
        String title = "قيمة الأرض";
        addRow(rows, title, "", 0);
        addRow(rows, title, "المساحة × سعر المتر × نسبة الحصة", land);
        addRow(rows, title, "الشوارع الرئيسية الإضافية", land * 0.05 * Math.max(number(sent, "StreetCountMain") - 1, 0));
        addRow(rows, title, "الشوارع الفرعية", land * 0.02 * Math.max(number(sent, "StreetCountSub"), 0));
        addRow(rows, title, "المساحة المحيطة", Math.max(number(sent, "AreaAround"), 0) * squarePrice * share * 0.25);
        addRow(rows, title, "توفر الكهرباء", electricity == 1 ? land * 0.03 : electricity == 2 ? land * -0.05 : 0);
        addRow(rows, title, "استعمال الأرض حسب نوع المبنى", land * (type == 2 ? 0.10 : type == 3 ? 0.05 : type == 4 ? 0.08 : 0));
        addRow(rows, title, "مواقف السيارات", land * 0.01 * Math.max(number(sent, "CarsCount"), 0));
        addRow(rows, title, "خصم عدم وجود شارع", streets <= 0 ? land * -0.10 : 0);
        addRow(rows, title, "خصم المساحة الكبيرة", landArea > 1000 ? land * -0.05 : 0);
        title = "قيمة المبنى";
        addRow(rows, title, "", 0);
        addRow(rows, title, "مساحة البناء × سعر المتر × نسبة الحصة", building);
        addRow(rows, title, "التشطيبات", building * finishing);
        addRow(rows, title, "الأدوار المتبقية", building * 0.03 * Math.max(number(sent, "FloorAvailableCount"), 0));
        addRow(rows, title, "الإهلاك حسب عمر المبنى", -building * Math.min(age * 0.015, 0.6));
        if (seaView) {
            addRow(rows, "الإطلالة البحرية", "", 0);
            addRow(rows, "الإطلالة البحرية", text(sent, "NewTitle").isEmpty() ? "إطلالة بحرية" : text(sent, "NewTitle"), land * 0.15);
        }
        addRow(rows, "تعديلات أخرى", "", 0);
        addRow(rows, "تعديلات أخرى", "تكلفة إزالة المبنى القديم", built && age >= 40 ? -number(sent, "BulidingArea") * 150 * share : 0);

        // Title rows hold 0, so rows 15 to the last add the sea view (if any) and the other row.
        BigDecimal estimate = sum(rows, 1, 9).add(sum(rows, 11, 14)).add(sum(rows, 15, rows.size() - 1));
        addRow(rows, "القيمة التقديرية", "مجموع القيم أعلاه", estimate.doubleValue());
        addRow(rows, "رسوم البيع", "1% من القيمة التقديرية", estimate.doubleValue() * 0.01);

        JsonObject result = new JsonObject();
        result.addProperty("result", "OK");
        result.addProperty("details", "");
        result.addProperty("esitmateValue", estimate);
        result.addProperty("esitmateValueDown", round(estimate.doubleValue() * 0.9));
        result.addProperty("esitmateValueUp", round(estimate.doubleValue() * 1.1));
        result.add("receiptTable", rows);
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            body = answer(exchange).toString();
        } catch (RequestError e) {
            status = e.status;
            body = e.getMessage();
        } catch (RuntimeException e) {
            status = 500;
            body = "stand-in failed: " + e;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(HttpExchange exchange) throws RequestError {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(PREFIX)) {
            throw new RequestError(404, "unknown path " + path);
        }
        String file = path.substring(PREFIX.length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String action = required(query, "action");
        if (file.equals(STATUS_FILE)) {
            switch (action) {
                case "syncuserdata":
                    return wrap(data.getAsJsonObject("lookups").deepCopy());
                case "GetPriceEquationData":
                    return priceEquationData(required(query, "BuildingNo"), required(query, "PinNo"));
                case "getprices":
                    return wrap(prices(required(query, "squarid")));
                case "calculate":
                case "calculatevirtual":
                    String device = required(query, "deviceUDID");
                    JsonObject sent = readBody(exchange);
                    if (!countCalculation(device)) {
                        JsonObject limit = new JsonObject();
                        limit.addProperty("result", "LIMIT");
                        limit.addProperty("details", "تم تجاوز الحد اليومي وهو " + dailyLimit + " عملية تسعير");
                        return wrap(limit);
                    }
                    return wrap(calculate(sent));
                case "graphcalc":
                    return wrap(graph(readBody(exchange)));
                default:
                    break;
            }
        } else if (file.equals(OPINIONS_FILE)) {
            if (action.equals("insert")) {
                JsonObject opinion = readBody(exchange);
                synchronized (opinions) {
                    opinions.add(opinion);
                }
                return wrap(object("result", new JsonPrimitive("OK")));
            }
        } else {
            throw new RequestError(404, "unknown file " + file);
        }
        throw new RequestError(404, "unknown action " + action + " for " + file);
    }

    /** Counts one calculation for the device today; false once it has made dailyLimit of them. */
    private synchronized boolean countCalculation(String device) {
        if (!LocalDate.now().equals(countDate)) {
            dailyCounts.clear();
            countDate = LocalDate.now();
        }
        int used = dailyCounts.getOrDefault(device, 0);
        dailyCounts.put(device, Math.min(used + 1, dailyLimit));
        return used < dailyLimit;
    }

    private JsonObject priceEquationData(String buildingNo, String pinNo) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("buildings")) {
            JsonObject building = element.getAsJsonObject();
            if ((!buildingNo.equals("null") && text(building, "bulidingNumber").equals(buildingNo.trim()))
                    || (!pinNo.equals("null") && text(building, "pinNo").equals(pinNo.trim()))) {
                found.add(building.deepCopy());
            }
        }
        return object("priceEquationData", found);
    }

    private JsonObject prices(String squareId) {
        JsonArray items = new JsonArray();
        JsonObject price = squarePrice(squareId.trim());
        if (price != null) {
            JsonObject item = new JsonObject();
            item.addProperty("landPrice", text(price, "landPrice"));
            item.addProperty("buildingPrice", text(price, "buildingPrice"));
            items.add(item);
        }
        return object("items", items);
    }

    /** The estimate as calculate() gives it, with the land area sent in square meters and feet. */
    private JsonObject graph(JsonObject sent) {
        double estimate = calculate(sent).get("esitmateValue").getAsDouble();
        double area = number(sent, "LandArea");
        JsonObject price = squarePrice(text(sent, "PrcSquareId").isEmpty() ? text(sent, "Square") : text(sent, "PrcSquareId"));
        JsonObject item = new JsonObject();
        item.addProperty("cityName", text(sent, "City"));
        item.addProperty("regionName", text(sent, "Region"));
        item.addProperty("districtName", text(sent, "District"));
        item.addProperty("squareName", text(sent, "Square"));
        item.addProperty("buildingType", typeName(text(sent, "Bulidingtype")));
        item.addProperty("finalEstimatedPrice", estimate);
        item.addProperty("areaPerMeter", area);
        item.addProperty("areaPerFoot", area / 0.0929);
        item.addProperty("priceAvg", area > 0 ? round(estimate / area) : BigDecimal.ZERO);
        // The square's land price from the data (or the price sent) over the whole area.
        item.addProperty("lastPrice", round((price != null ? number(price, "landPrice") : number(sent, "SquarePrice")) * area));
        item.addProperty("lastDate", LocalDate.now().toString());
        JsonArray items = new JsonArray();
        items.add(item);
        return object("items", items);
    }

    private JsonObject squarePrice(String squareId) {
        for (JsonElement element : data.getAsJsonArray("squarePrices")) {
            if (text(element.getAsJsonObject(), "squareId").equals(squareId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private String typeName(String typeId) {
        for (JsonElement type : data.getAsJsonObject("lookups").getAsJsonArray("type")) {
            if (text(type.getAsJsonObject(), "id").equals(typeId)) {
                return text(type.getAsJsonObject(), "descrAr");
            }
        }
        return "";
    }

    /** Years since Bulidingdate (MM/dd/yyyy) or, without a date, BuildingAge. */
    private static double buildingAge(JsonObject sent) {
        String date = text(sent, "Bulidingdate");
        if (!date.isEmpty()) {
            try {
                int year = LocalDate.parse(date, DateTimeFormatter.ofPattern("MM/dd/yyyy")).getYear();
                return Math.max(LocalDate.now().getYear() - year, 0);
            } catch (DateTimeParseException e) {
                // falls back to BuildingAge
            }
        }
        return Math.max(number(sent, "BuildingAge"), 0);
    }

    /** Finishing position 1 (excellent) adds 3 × rate, 2 adds 2 × rate, 3 adds rate, 0 nothing. */
    private static double finishingRate(JsonObject sent, String key, double rate) {
        double position = number(sent, key);
        return position >= 1 && position <= 3 ? rate * (4 - position) : 0;
    }

    private static void addRow(JsonArray rows, String title, String statement, double value) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("statement", statement);
        row.addProperty("value", round(value));
        rows.add(row);
    }

    private static BigDecimal sum(JsonArray rows, int from, int to) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (int i = from; i <= to; i++) {
            total = total.add(rows.get(i).getAsJsonObject().get("value").getAsBigDecimal());
        }
        return total;
    }

    private static BigDecimal round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || !element.isJsonPrimitive() ? "" : element.getAsString().trim();
    }

    /** A sent number; empty or unparsable text counts as 0. */
    private static double number(JsonObject object, String key) {
        try {
            double value = Double.parseDouble(text(object, key));
            return Double.isNaN(value) || Double.isInfinite(value) ? 0 : value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject wrap(JsonObject result) {
        return object("result", result);
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static String required(Map<String, String> query, String key) throws RequestError {
        String value = query.get(key);
        if (value == null || value.isEmpty()) {
            throw new RequestError(400, "missing parameter " + key);
        }
        return value;
    }

    private static Map<String, String> query(String raw) throws RequestError {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new RequestError(400, "bad query: " + e.getMessage());
        }
        return params;
    }

    private static JsonObject readBody(HttpExchange exchange) throws RequestError {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            if (body.isJsonObject()) {
                return body.getAsJsonObject();
            }
        } catch (IOException | JsonParseException e) {
            // answered below
        }
        throw new RequestError(400, "the body is not a JSON object");
    }

    private static class RequestError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        RequestError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int limit = args.length > 1 ? Integer.parseInt(args[1]) : 100;
        PricingWebService service = new PricingWebService(port, limit);
        service.start();
        System.out.println("Pricing web service stand-in at http://127.0.0.1:" + service.getPort() + PREFIX
                + " (daily limit " + limit + ")");
    }
}
