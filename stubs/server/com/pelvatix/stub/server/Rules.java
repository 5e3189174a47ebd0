/*
 * Stand-in for the vendor's back end: its rules, all in this one place.
 * Generic: a request must carry the fields its use case always sends (data/_paths.json "always") and
 * those NEED names; a write copies its fields onto the stored objects with the same entity id (ids of
 * different kinds never coincide in the seed data), so the next read shows them, and a delete* path
 * takes those objects out of their lists; pages after the first are empty; list items of another shop
 * are left out (but in group paths); FILTER paths keep the list items matching the request; PICK paths
 * answer an item of a stored list. Per path: the cases below (the SMS code of the marketing screens is 123456).
 */
package com.pelvatix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

final class Rules {
    /** Fields a request must carry besides those its use case always puts; "a.b" is field b of the JSON in a. */
    private static final Map<String, List<String>> NEED = new HashMap<>();
    /** Request fields that list items must match (start<X>/end<X> bound the item field x). */
    private static final Map<String, List<String>> FILTER = new HashMap<>();
    /** Entity ids a write is matched by, first present wins. */
    private static final List<String> IDS = Arrays.asList("orderItemID", "orderID", "placeOrderID", "bookerID", "taskID", "id");
    private static final String TABLES = "getTableOrderList"; // data.resModel.tableStatusList: state of each table per meal
    /** Detail reads answered from a stored list: path -> {list path, list name, request field, item field, answer field}. */
    private static final Map<String, String[]> PICK = new HashMap<>();

    static {
        NEED.put("modifyOrderStatus", Arrays.asList("orderID", "orderOpearStatus"));
        NEED.put("lockTable", Arrays.asList("reqModel.tableID", "reqModel.mealDate", "reqModel.mealTimeTypeID"));
        NEED.put("releaseTable", NEED.get("lockTable"));
        NEED.put("releaseTableList", Arrays.asList("mealDate", "mealTimeTypeID", "tableModels"));
        NEED.put("updateReadStatus", Arrays.asList("reqModel.orderID"));
        FILTER.put(TABLES, Arrays.asList("startMealDate", "endMealDate", "areaID"));
        FILTER.put("getOrderItems", Arrays.asList("mealDate", "mealTimeTypeID"));
        FILTER.put("getReserveOrders", Arrays.asList("mealDate", "mealTimeTypeID"));
        FILTER.put("getUntreatedOrderList", Arrays.asList("mobile"));
        FILTER.put("getPosOrderList", Arrays.asList("userMobile"));
        PICK.put("getOrderItemDetail", new String[]{"getOrderItems", "resModels", "orderItemID", "orderItemID", "resModel"});
        PICK.put("getOrderDetail", new String[]{"getOrderItems", "resModels", "orderID", "orderID", "resModel"});
        PICK.put("getOrderItemList", new String[]{"getOrderItems", "resModels", "orderID", "orderID", "resModels[]"});
        PICK.put("getAllCustomesMsgByPhone", new String[]{"_customers", "resModels", "phone", "phone", "resModel"});
        PICK.put("getCustomesMsgByPhone", PICK.get("getAllCustomesMsgByPhone"));
        PICK.put("getCustomesMsgByID", new String[]{"_customers", "resModels", "id", "id", "bookerInfoBean"});
        PICK.put("getPosOrderDetail", new String[]{"getPosOrderList", "resModelList", "saasOrderKey", "saasOrderKey", "orderPayItem"});
        FILTER.put("listMarketingActivityForMarketing", Arrays.asList("marketingAreaID", "activityStatus"));
        FILTER.put("listActivitiesHaveJoined", Arrays.asList("bookerTel"));
        FILTER.put("listCouponHaveReceived", Arrays.asList("bookerTel"));
        FILTER.put("getBanquetHomeOrderList", Arrays.asList("banquetType"));
        FILTER.put("statFeastPermitPayDeposit", Arrays.asList("statusFlag")); // 1 resource, 2 sales, 3 shop check
        FILTER.put("groupStatFeastPredict", Arrays.asList("flag")); // 5: the group-control audits
        PICK.put("getMarketingActivityDetails", new String[]{"_market", "resModels", "marketingActivityID", "id", "resModel"});
        PICK.put("getTakeoutMarketingActivityDetail", PICK.get("getMarketingActivityDetails"));
        PICK.put("queryCouponDetail", new String[]{"listCouponHaveReceived", "resModels", "itemID", "itemID", "resModel"});
    }

    static boolean isRead(String path) {
        return path.matches("(get|query|list|is|request|kanBan|feastorderlog|replyList|screenStateList|groupList|groupStat|statFeast|checkTakeOrder|defaultSetting).*");
    }

    static String missing(String path, Map<String, String> p, String[] always) {
        for (String name : concat(always, NEED.get(path))) {
            int dot = name.indexOf('.');
            String v = p.get(dot < 0 ? name : name.substring(0, dot));
            if (v == null || v.isEmpty()) return name;
            if (dot < 0) continue;
            JsonElement e = StubServer.parse(v);
            if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has(name.substring(dot + 1))) return name;
        }
        return null;
    }

    static void write(Seeds s, String path, Map<String, String> p, String shop) {
        JsonObject f = fields(p);
        switch (path) {
            case "modifyOrderStatus": // the operation is the order's new status
                each(s.all(), o -> {
                    if (same(o, "orderID", f) && o.has("orderStatus")) o.add("orderStatus", typed(f.get("orderOpearStatus"), o.get("orderStatus")));
                    if (same(o, "orderID", f) && o.has("tableID") && o.has("status")) o.add("status", typed(f.get("orderOpearStatus"), o.get("status")));
                });
                return;
            case "lockTable":
            case "releaseTable":
            case "releaseTableList": {
                JsonArray states = s.list(TABLES, shop, "resModel", "tableStatusList");
                JsonElement tables = path.equals("releaseTableList") ? StubServer.parse(p.get("tableModels")) : null;
                for (JsonElement t : tables != null ? tables.getAsJsonArray() : single(f)) {
                    JsonObject lock = t.getAsJsonObject().deepCopy();
                    lock.add("mealDate", f.get("mealDate"));
                    lock.add("mealTimeTypeID", f.get("mealTimeTypeID"));
                    lock.addProperty("shopID", shop);
                    for (Iterator<JsonElement> i = states.iterator(); i.hasNext(); ) {
                        JsonObject o = i.next().getAsJsonObject();
                        if (same(o, "tableID", lock) && same(o, "mealDate", lock) && same(o, "mealTimeTypeID", lock)
                                && o.has("status") && o.get("status").getAsInt() == 999) i.remove();
                    }
                    lock.addProperty("status", 999); // held while a booking is made
                    if (path.equals("lockTable")) states.add(lock);
                }
                return;
            }
            case "createNormalOrder":
                created = book(s, StubServer.parse(p.get("reqModel")).getAsJsonObject(), shop);
                return;
            case "updateReadStatus":
            case "updateAllReadStatus":
                for (JsonElement m : s.list("getMessageList", shop, "resModels"))
                    if (path.equals("updateAllReadStatus") && mine(m, shop) || same(m.getAsJsonObject(), "orderID", f)
                            && (!f.has("orderType") || same(m.getAsJsonObject(), "orderType", f)))
                        m.getAsJsonObject().addProperty("isRead", 1);
                return;
            case "receiveGroupBusiness": // the lead becomes the shop's (2001)
            case "permitPayDeposit": // the deposit is allowed (1) or refused (2)
            case "applyCancelOrder": // a cancel request waits for its audit
            case "modStatus": // an audited cancel request is done
                each(s.all(), o -> {
                    if (!same(o, "id", f) || !o.has("bookerName")) return;
                    if (path.equals("receiveGroupBusiness")) o.addProperty("orderStatus", 2001);
                    if (path.equals("permitPayDeposit")) o.addProperty("isPermitPayDeposit", f.get("confirmStatus").getAsInt());
                    if (path.equals("applyCancelOrder")) o.addProperty("isApplyCancelOrder", 1);
                    if (path.equals("modStatus") && f.has("cancelOrderType")) o.addProperty("isApplyCancelOrder", 0);
                });
                patch(s, f, false);
                return;
            case "confirmTask":
                each(s.all(), o -> {
                    if (same(o, "id", f) && o.has("taskStatus")) o.addProperty("taskStatus", 1);
                });
                return;
            case "joinActivity": // the customer joins: the activity and its tickets go to the customer's records
                if (!smsCodeOk(f)) return;
                for (JsonElement e : s.list("_market", shop, "resModels")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!a.get("id").getAsString().equals(f.get("marketingActivityID").getAsString())) continue;
                    JsonObject joined = a.deepCopy();
                    joined.add("bookerTel", f.get("bookerTel"));
                    joined.remove("eventDetailList");
                    s.list("listActivitiesHaveJoined", shop, "resModels").add(joined);
                    for (JsonElement t : a.getAsJsonArray("eventDetailList")) {
                        JsonObject ticket = t.getAsJsonObject().deepCopy();
                        ticket.add("bookerTel", f.get("bookerTel"));
                        s.list("listCouponHaveReceived", shop, "resModels").add(ticket);
                    }
                }
                return;
            default:
                patch(s, f, path.startsWith("delete"));
        }
    }

    /** The SMS code the stand-in "sends" to a customer's phone is always 123456. */
    private static boolean smsCodeOk(JsonObject f) {
        return f.has("verifyCode") && "123456".equals(f.get("verifyCode").getAsString());
    }

    static void read(Seeds s, String path, Map<String, String> p, String shop, JsonObject res, JsonObject account) {
        JsonObject f = fields(p);
        JsonElement data = res.get("data");
        switch (path) {
            case "lockTable":
            case "releaseTable": { // the changed table's new state
                JsonObject t = new JsonObject();
                t.add("tableID", f.get("tableID"));
                t.addProperty("status", path.equals("lockTable") ? 999 : 998);
                JsonArray list = new JsonArray();
                list.add(t);
                JsonObject mq = new JsonObject();
                mq.add("mealDate", f.get("mealDate"));
                mq.add("mealTimeTypeID", f.get("mealTimeTypeID"));
                mq.add("tableStatus", list);
                data.getAsJsonObject().add("mqData", mq);
                break;
            }
            case "createNormalOrder": // the new order, its tables and the SMS to the booker
                data.getAsJsonObject().add("mqData", created);
                break;
            case "getMessageCount": {
                int n = 0;
                for (JsonElement m : s.list("getMessageList", shop, "resModels"))
                    if (m.getAsJsonObject().get("isRead").getAsInt() == 0 && mine(m, shop)) n++;
                data.getAsJsonObject().addProperty("count", n);
                break;
            }
            case "getAllAreaTable": // each table's state in the asked meal, from the table states
                each(data, t -> {
                    if (!t.has("tableName") || !t.has("id")) return;
                    t.addProperty("status", 998);
                    for (JsonElement e : s.list(TABLES, shop, "resModel", "tableStatusList")) {
                        JsonObject o = e.getAsJsonObject();
                        if (o.get("tableID").getAsString().equals(t.get("id").getAsString()) && same(o, "mealDate", f)
                                && same(o, "mealTimeTypeID", f))
                            o.entrySet().forEach(x -> {
                                if (!x.getKey().matches("id|tableID|tableName")) t.add(x.getKey(), x.getValue());
                            });
                    }
                });
                break;
            case "getPosOrderList": // the caller's phone comes as a one-item JSON list
                f.addProperty("userMobile", StubServer.parse(p.get("userMobileList")).getAsJsonArray().get(0).getAsString());
                break;
            case "checkSmsVerifyCode":
            case "joinActivity":
                if (!smsCodeOk(f)) {
                    JsonObject error = StubServer.fail(StubServer.BAD_REQUEST, "验证码错误");
                    res.entrySet().clear();
                    error.entrySet().forEach(x -> res.add(x.getKey(), x.getValue()));
                    return;
                }
                break;
            case "getMyCustomerList": // the search text matches a customer's name or phone
            case "getCustomesAnniversaryList": {
                String key = f.has("condition") ? f.get("condition").getAsString() : "";
                JsonArray customers = data.getAsJsonObject().getAsJsonArray(path.equals("getMyCustomerList") ? "userBookerBeans" : "resModels");
                for (Iterator<JsonElement> i = customers.iterator(); i.hasNext(); ) {
                    JsonObject c = i.next().getAsJsonObject();
                    if (!(c.get("bookerName").getAsString() + c.get("phone").getAsString()).contains(key)) i.remove();
                }
                break;
            }
            case "getBanquetOrderList": // banquet order lists: key, staff and banquet date range
            case "statFeastPermitPayDeposit":
            case "statFeastPredict":
            case "getGroupBusinessList":
            case "groupStatFeastDetermine":
            case "groupStatFeastPredict": {
                String key = f.has("key") ? f.get("key").getAsString() : f.has("condition") ? f.get("condition").getAsString() : "";
                String staff = "," + (f.has("userServiceID") ? f.get("userServiceID").getAsString() : f.has("userSeviceIDStr") ? f.get("userSeviceIDStr").getAsString() : "") + ",";
                boolean byDate = !f.has("queryDateFlag") || f.get("queryDateFlag").getAsString().equals("0");
                JsonArray orders = data.getAsJsonObject().getAsJsonArray("resModels");
                for (Iterator<JsonElement> i = orders.iterator(); i.hasNext(); ) {
                    JsonObject o = i.next().getAsJsonObject();
                    if (!o.has("bookerName") || !o.has("mealDate")) continue;
                    String date = o.get("mealDate").getAsString();
                    if (!(o.get("bookerName").getAsString() + o.get("bookerTel").getAsString()).contains(key)
                            || !staff.equals(",,") && !staff.contains("," + o.get("userSeviceID").getAsString() + ",")
                            || byDate && f.has("startDate") && f.get("startDate").getAsString().matches("\\d{8}") && date.compareTo(f.get("startDate").getAsString()) < 0
                            || byDate && f.has("endDate") && f.get("endDate").getAsString().matches("\\d{8}") && date.compareTo(f.get("endDate").getAsString()) > 0)
                        i.remove();
                }
                break;
            }
            case "getPersonalMsg": // a login that came through the group account
                if (account.has("groupUserID"))
                    data.getAsJsonObject().getAsJsonObject("loginUserBean").add("groupUserID", account.get("groupUserID"));
                break;
            default:
                String[] pick = PICK.get(path);
                if (pick == null || !f.has(pick[2])) break;
                JsonArray found = new JsonArray();
                for (JsonElement e : s.list(pick[0], shop, pick[1]))
                    if (e.getAsJsonObject().has(pick[3]) && e.getAsJsonObject().get(pick[3]).getAsString().equals(f.get(pick[2]).getAsString()))
                        found.add(e.deepCopy());
                String to = pick[4].replace("[]", "");
                if (pick[4].endsWith("[]")) data.getAsJsonObject().add(to, found);
                else if (found.size() > 0) data.getAsJsonObject().add(to, found.get(0));
                else data.getAsJsonObject().remove(to);
        }
        if (!path.matches("(?i).*group.*")) f.addProperty("shopID", shop); // a shop sees only its own items
        boolean later = f.has("pageNo") && !f.get("pageNo").getAsString().matches("[01]");
        List<String> keys = concat(new String[]{"shopID"}, FILTER.get(path));
        each(data, o -> o.entrySet().forEach(x -> {
            if (!x.getValue().isJsonArray()) return;
            for (Iterator<JsonElement> i = x.getValue().getAsJsonArray().iterator(); i.hasNext(); ) {
                JsonElement e = i.next();
                if (later || e.isJsonObject() && !keep(e.getAsJsonObject(), keys, f)) i.remove();
            }
        }));
    }

    private static int orders; // orders created since start
    private static JsonObject created; // the answer to the last createNormalOrder

    /**
     * A new order: an order item in getOrderItems, its tables booked (1001) in the meal (a queued order
     * on a busy table adds to the table's order count) and the meal's counts in getShopOrderSummary.
     */
    private static JsonObject book(Seeds s, JsonObject req, String shop) {
        int n = ++orders;
        JsonArray tables = req.getAsJsonArray("tableItemModels");
        JsonObject item = new JsonObject();
        item.addProperty("id", 71000 + n);
        item.addProperty("orderID", 70000 + n);
        item.addProperty("orderItemID", 71000 + n);
        item.addProperty("shopID", Integer.parseInt(shop));
        item.addProperty("orderStatus", 1001);
        item.addProperty("orderType", 1);
        for (String k : new String[]{"mealDate", "mealTimeTypeID", "bookerName", "bookerTel", "bookerGender", "requirement",
                "deposit", "isSendSms", "userSeviceID", "userSeviceName", "queueType"})
            if (req.has(k)) item.add(k, req.get(k));
        item.addProperty("mealTime", req.has("mealTime") ? req.get("mealTime").getAsString() : "");
        int people = 0;
        List<String> names = new ArrayList<>();
        JsonArray states = s.list(TABLES, shop, "resModel", "tableStatusList");
        for (JsonElement e : tables) {
            JsonObject t = e.getAsJsonObject();
            people += t.has("people") ? t.get("people").getAsInt() : 0;
            names.add(t.get("tableName").getAsString());
            JsonObject state = null;
            for (Iterator<JsonElement> i = states.iterator(); i.hasNext(); ) {
                JsonObject o = i.next().getAsJsonObject();
                if (!same(o, "tableID", t) || !same(o, "mealDate", req) || !same(o, "mealTimeTypeID", req)) continue;
                if (o.get("status").getAsInt() == 999) i.remove(); // the hold ends with the booking
                else state = o;
            }
            if (state != null) { // queued on a busy table
                state.addProperty("orderCount", state.get("orderCount").getAsInt() + 1);
                continue;
            }
            state = new JsonObject();
            state.add("id", item.get("orderItemID"));
            state.add("orderItemID", item.get("orderItemID"));
            state.addProperty("shopID", Integer.parseInt(shop));
            state.add("mealDate", req.get("mealDate"));
            state.add("mealTimeTypeID", req.get("mealTimeTypeID"));
            state.add("tableID", t.get("tableID"));
            state.add("tableName", t.get("tableName"));
            state.addProperty("status", 1001);
            state.add("orderID", item.get("orderID"));
            for (String k : new String[]{"bookerGender", "bookerName", "bookerTel"}) if (req.has(k)) state.add(k, req.get(k));
            state.add("people", t.get("people"));
            state.add("bookPeople", t.get("people"));
            state.addProperty("orderCount", 1);
            if (req.has("userSeviceID")) state.add("userServiceID", req.get("userSeviceID"));
            if (req.has("userSeviceName")) state.add("userServiceName", req.get("userSeviceName"));
            states.add(state);
        }
        item.addProperty("people", people);
        item.addProperty("tableNames", String.join(",", names));
        item.addProperty("tableName", names.isEmpty() ? "" : names.get(0));
        s.list("getOrderItems", shop, "resModels").add(item);
        count(s.stored("getShopOrderSummary", shop).getAsJsonObject("data").getAsJsonObject("resModel"), req, tables.size(), people);
        JsonObject sms = new JsonObject();
        if (req.has("bookerTel")) sms.add("toMobile", req.get("bookerTel"));
        sms.addProperty("shopID", Integer.parseInt(shop));
        sms.addProperty("smsContent", req.has("isSendSms") && req.get("isSendSms").getAsInt() == 1
                ? "尊敬的" + req.get("bookerName").getAsString() + "，您已预订" + String.join("、", names) + "，恭候光临。" : "");
        JsonObject mq = new JsonObject();
        mq.add("orderID", item.get("orderID"));
        JsonArray beans = new JsonArray();
        beans.add(item.deepCopy());
        mq.add("beans", beans);
        mq.add("smsVo", sms);
        return mq;
    }

    /** Adds a booking to the summary's day, month and meal counts. */
    private static void count(JsonObject summary, JsonObject req, int tables, int people) {
        for (String k : new String[]{"daySummary", "monthSummary"}) add(summary.getAsJsonObject(k), tables, people);
        JsonArray meals = summary.getAsJsonArray("mealTimeSummary");
        for (JsonElement e : meals != null ? meals : new JsonArray())
            if (same(e.getAsJsonObject(), "mealTimeTypeID", req)) {
                add(e.getAsJsonObject(), tables, people);
                JsonObject st = e.getAsJsonObject().getAsJsonObject("orderSummary");
                if (st != null) st.addProperty("tableNumOfBooked", st.get("tableNumOfBooked").getAsInt() + tables);
            }
    }

    private static void add(JsonObject o, int tables, int people) {
        if (o == null) return;
        o.addProperty("orderNum", o.get("orderNum").getAsInt() + 1);
        o.addProperty("tableNum", o.get("tableNum").getAsInt() + tables);
        o.addProperty("people", o.get("people").getAsInt() + people);
    }

    private static boolean keep(JsonObject o, List<String> keys, JsonObject f) {
        for (String k : keys) {
            String key = k.replaceFirst("^(start|end)(.)", "$2");
            String item = key.equals(k) ? k : Character.toLowerCase(key.charAt(0)) + key.substring(1);
            if (f.has(k) && !f.get(k).getAsString().matches("0?") && o.has(item) && !fits(o.get(item), k, f.get(k))) return false;
        }
        return true;
    }

    private static boolean fits(JsonElement v, String k, JsonElement want) {
        try {
            if (k.startsWith("start")) return v.getAsDouble() >= want.getAsDouble();
            if (k.startsWith("end")) return v.getAsDouble() <= want.getAsDouble();
        } catch (RuntimeException e) {
            return true;
        }
        return v.getAsString().equals(want.getAsString());
    }

    /** Copies the write's fields onto every stored object with the same entity id, or deletes those objects from their lists. */
    private static void patch(Seeds s, JsonObject f, boolean delete) {
        for (String id : IDS) {
            if (!f.has(id) || f.get(id).getAsString().matches("0?")) continue;
            each(s.all(), o -> {
                if (delete) o.entrySet().forEach(x -> {
                    if (x.getValue().isJsonArray())
                        for (Iterator<JsonElement> i = x.getValue().getAsJsonArray().iterator(); i.hasNext(); ) {
                            JsonElement e = i.next();
                            if (e.isJsonObject() && same(e.getAsJsonObject(), id, f)) i.remove();
                        }
                });
                if (delete || !same(o, id, f)) return;
                for (Map.Entry<String, JsonElement> x : f.entrySet()) {
                    JsonElement old = o.get(x.getKey());
                    if (old != null && old.isJsonPrimitive() && !x.getKey().equals(id)) o.add(x.getKey(), typed(x.getValue(), old));
                }
            });
            return;
        }
    }

    private static JsonElement typed(JsonElement v, JsonElement old) {
        try {
            if (old.getAsJsonPrimitive().isNumber()) return new JsonPrimitive(new BigDecimal(v.getAsString()));
        } catch (NumberFormatException ignored) {
        }
        return v;
    }

    /** The request's fields: form fields plus the fields of form fields holding a JSON object. */
    private static JsonObject fields(Map<String, String> p) {
        JsonObject f = new JsonObject();
        for (Map.Entry<String, String> x : p.entrySet()) {
            JsonElement e = x.getValue() != null && x.getValue().startsWith("{") ? StubServer.parse(x.getValue()) : null;
            if (e != null && e.isJsonObject()) {
                e.getAsJsonObject().entrySet().forEach(y -> {
                    if (y.getValue().isJsonPrimitive()) f.add(y.getKey(), y.getValue());
                });
            } else if (x.getValue() != null) {
                f.addProperty(x.getKey(), x.getValue());
            }
        }
        return f;
    }

    private static boolean same(JsonObject o, String key, JsonObject f) {
        return o.has(key) && f.has(key) && o.get(key).isJsonPrimitive()
                && o.get(key).getAsString().equals(f.get(key).getAsString());
    }

    private static boolean mine(JsonElement o, String shop) {
        return !o.getAsJsonObject().has("shopID") || o.getAsJsonObject().get("shopID").getAsString().equals(shop);
    }

    private static JsonArray single(JsonObject f) {
        JsonObject t = new JsonObject();
        t.add("tableID", f.get("tableID"));
        if (f.has("tableName")) t.add("tableName", f.get("tableName"));
        JsonArray a = new JsonArray();
        a.add(t);
        return a;
    }

    /** Visits every JSON object inside the given trees. */
    private static void each(Iterable<? extends JsonElement> trees, Consumer<JsonObject> c) {
        for (JsonElement e : trees) each(e, c);
    }

    private static void each(JsonElement e, Consumer<JsonObject> c) {
        if (e == null) return;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) each(x, c);
        if (e.isJsonObject()) {
            c.accept(e.getAsJsonObject());
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) each(x.getValue(), c);
        }
    }

    private static List<String> concat(String[] a, List<String> b) {
        List<String> r = new ArrayList<>(Arrays.asList(a));
        if (b != null) r.addAll(b);
        return r;
    }
}
