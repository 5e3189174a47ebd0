/*
 * Stand-in for the vendor's back end: its rules, all in this one place.
 * Generic: a request must carry the fields its use case always sends (data/_paths.json "always") and
 * those NEED names; a write copies its fields (but the entity ids) onto the stored records of the entity
 * it names by id (the objects with that id that are no record of another kind, e.g. not an order's
 * members), so the next read shows them, and a delete* path takes the objects with that id out of
 * their lists; pages after the first are empty; list items of another shop are left out (but in group
 * paths; an item of shop 0, or holding one in its lists, belongs to none); FILTER paths keep the list items matching the request (its
 * period, person, table, phone...), and where the model holds one object that the seed gives as a list of
 * variants, the first variant the request keeps (else the object empty); PICK paths answer an item of a
 * stored list; COUNT paths answer counts of a stored list's items in a state (the shop's unless a group
 * list, kept by the list's FILTER). Per path: the cases below (the SMS code of the marketing screens is 123456).
 */
package com.pelvatix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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
    /**
     * Request fields that list items must match (start<X>/end<X> bound the item field x, "a=b" matches request field a
     * against item field b; an item without the field is matched by the items of its lists, e.g. an order by its tables).
     */
    private static final Map<String, List<String>> FILTER = new HashMap<>();
    /** The FILTER key for the asked period: the item's day, month or year must meet it (see span). */
    private static final String PERIOD = "period";
    /** Entity ids a write is matched by, first present wins. */
    private static final List<String> IDS = Arrays.asList("orderItemID", "orderID", "placeOrderID", "bookerID", "taskID", "id");
    private static final String TABLES = "getTableOrderList"; // data.resModel.tableStatusList: state of each table per meal
    /** Detail reads answered from a stored list: path -> {list path, list name, request field, item field, answer field}. */
    private static final Map<String, String[]> PICK = new HashMap<>();
    /** Counts: path -> {answer field (a.b: field b of its object a), list path, list (a.b), item field, value pattern}; counts into one field add up. */
    private static final Map<String, List<String[]>> COUNT = new HashMap<>();
    /** A banquet order's orderStatus in 商机 (1001, 2001), 锁台 / 待签约 (2002), 签约 (3001, 3002, 3008) and 流失 (1008). */
    private static final String[] BANQUET_STATES = {"[12]001", "2002", "300[128]", "1008"};

    private static void countOf(String path, String field, String list, String names, String item, String pattern) {
        COUNT.computeIfAbsent(path, k -> new ArrayList<>()).add(new String[]{field, list, names, item, pattern});
    }

    static {
        NEED.put("modifyOrderStatus", Arrays.asList("orderID", "orderOpearStatus"));
        NEED.put("lockTable", Arrays.asList("reqModel.tableID", "reqModel.mealDate", "reqModel.mealTimeTypeID"));
        NEED.put("releaseTable", NEED.get("lockTable"));
        NEED.put("releaseTableList", Arrays.asList("mealDate", "mealTimeTypeID", "tableModels"));
        NEED.put("updateReadStatus", Arrays.asList("reqModel.orderID"));
        FILTER.put(TABLES, Arrays.asList("startMealDate", "endMealDate", "areaID"));
        FILTER.put("getOrderItems", Arrays.asList("mealDate", "mealTimeTypeID", "orderStatus"));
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
        // manager tab: a month report's days, the customer filters, a task list's type
        for (String month : new String[]{"getManageFoodOrderMonthReportList", "getManagePlaceOrderMonthReportList", "getManagePlaceBanquetOrderMonthReportList"})
            FILTER.put(month, Arrays.asList("statYear", "statMonth"));
        FILTER.put("getManageCustomerList", Arrays.asList("bookerTypeID", "shopUserID", "groupType"));
        for (String tasks : new String[]{"getMyTaskList", "getMyCreateTaskList"}) FILTER.put(tasks, Arrays.asList("taskType"));
        // online orders: a staff's own ones; the Meituan change of an order
        FILTER.put("getOnlineOrderList", Arrays.asList("userSeviceID"));
        PICK.put("getOrderChangeToMt", new String[]{"_mtChanges", "resModels", "orderID", "orderID", "resModel"});
        FILTER.put("getWineList", Arrays.asList("status", "bookerTel")); // status 1 stored, 2 taken out
        // order detail and dishes: an order's feedback, members and labels; a meal's reserved dishes; a held order; a package
        for (String byOrder : new String[]{"getCustomerFeedBack", "getOrderMemberList", "getOrderTagList"}) FILTER.put(byOrder, Arrays.asList("orderID"));
        FILTER.put("getReserveMenuSummary", Arrays.asList("startMealDate", "endMealDate", "mealTimeTypeID"));
        PICK.put("getReserveOrderItemDetail", new String[]{"getReserveOrders", "resModels", "id", "id", "reserveOrderDTO"});
        // banquet orders: a detail by id from the stored details; the orders booked under a phone
        for (String detail : new String[]{"getBanquetOrderDetail", "getGroupBanquetOrderDetail", "getGroupBanquetOrderDetailEmptyShop", "getHisBanquetOrderDetail"})
            PICK.put(detail, new String[]{"_banquetOrders", "resModels", "id", "id", "resModel"});
        FILTER.put("getBanquetOrderListByPhone", Arrays.asList("bookerTel"));
        PICK.put("getPackageClassifyDetail", new String[]{"_packages", "resModels", "setFoodIDStr", "menuItemIDStr", "resModel"});
        // venues: the board of a day (cells carry their day as arriveDates too); a task order's detail
        FILTER.put("getPlaceOrderList", Arrays.asList("arriveDates"));
        PICK.put("getTaskOrderDetail", new String[]{"getTaskOrderList", "resModels", "id", "id", "resModel"});
        // banquet EO sheets by order id; a preparation confirmed (reqModel id, orderID)
        PICK.put("getBanquetEoOrderDetail", new String[]{"_eoOrders", "resModels", "id", "id", "resModel"});
        NEED.put("modifyPrepareConfirmStatus", Arrays.asList("reqModel.id", "reqModel.orderID"));
        // a banquet order's log (request id) and progress, each seed holding those of every order
        PICK.put("feastorderlog", new String[]{"feastorderlog", "logList", "id", "feastOrderID", "logList[]"});
        PICK.put("getProgress", new String[]{"getProgress", "resModels", "feastOrderID", "feastOrderID", "resModels"});
        // counts on badges and summaries: group leads to receive, banquet audits waiting, online orders waiting, grab orders
        countOf("getGroupBusinessNumber", "feastCount", "getGroupBusinessList", "resModels", "orderStatus", "1001");
        countOf("getStatFeastPermitPayDepositCount", "feastResourceCount", "statFeastPermitPayDeposit", "resModels", "statusFlag", "1");
        String[][] sums = {{"feastResourceCount", "statFeastPermitPayDeposit", "statusFlag", "1"}, {"salesAuditCount", "statFeastPermitPayDeposit", "statusFlag", "2"},
                {"shopAuditCount", "statFeastPermitPayDeposit", "statusFlag", "3"}, {"businessCancelOrderCount", "statFeastPredict", "isApplyCancelOrder", "1"},
                {"groupAuditCount", "groupStatFeastPredict", "groupCheck", "1"}, {"chanceSum", "getBanquetOrderList", "orderStatus", ".*"},
                {"followSum", "getBanquetFollowPlanList", "orderStatus", ".*"}, {"waitSign", "getBanquetOrderList", "orderStatus", "2002"},
                {"waitReady", "getBanquetOrderList", "orderStatus", "300[12]"}};
        for (String[] c : sums) countOf("getBanquetFollowPlanList", "sum." + c[0], c[1], "resModels", c[2], c[3]);
        countOf("getOnlineOrderList", "notBeDealedOrderCount", "getOnlineOrderList", "resModels", "orderStatus", "2001");
        for (String[] c : new String[][]{{"robOrderCount", "200[23]|300\\d"}, {"offerOrderCount", "2003|300\\d"}, {"successOrderCount", "300\\d"}}) // grabbed, priced, agreed
            countOf("getGrabOrderList", "reportBookerMonthDO." + c[0], "getGrabOrderList", "resModel", "orderStatus", c[1]);
        // the day's customer care: patrols, return visits and tracks, all and done
        String day = "getCustomerControlDayReport";
        countOf(day, "resModel.patrolRoomCount", "getCustomerControlPatrolList", "models", "orderID", ".*");
        countOf(day, "resModel.alreadyPatrolRoomCount", "getCustomerControlPatrolList", "models", "isPatrolRoom", "1");
        countOf(day, "resModel.returnVisitCount", "getCustomerControlReturnList", "resModels", "orderID", ".*");
        countOf(day, "resModel.alreadyReturnVisitCount", "getCustomerControlReturnList", "resModels", "isVisit", "1");
        for (String track : new String[]{"One", "Two", "Three"}) {
            countOf(day, "resModel.trackCount", "getCustomerControlTrack" + track + "List", "resModels", "isTrack", ".*");
            countOf(day, "resModel.alreadyTrackCount", "getCustomerControlTrack" + track + "List", "resModels", "isTrack", "1");
        }
        // reads of a period (PERIOD: a date range, a day, a year and its months) and of a person, a table, a phone
        for (String period : new String[]{"getTaskMonthSummary", "getWorkerMonthSummary", "getMonthRevenue", "getSaleYearRank",
                "getBanquetMonthSummary", "getCalendarGooddays", "getBanquetReportList"})
            FILTER.put(period, Arrays.asList(PERIOD));
        FILTER.put("getBanquetMonthBoard", Arrays.asList(PERIOD, "userServiceID"));
        FILTER.put("getBanquetYearMonthBoard", Arrays.asList(PERIOD)); // the year board's month (statYear, statMonth): its tables' days in that month
        FILTER.put("queryScreen", Arrays.asList("tableID")); // an e-door screen: the seed's variant of its table
        FILTER.put("getBanquetDataDay", Arrays.asList(PERIOD, "mealTimeTypeID", "userServiceID"));
        FILTER.put("getOrderStatisticsList", Arrays.asList(PERIOD, "bookerID"));
        for (String sale : new String[]{"getSaleMonthSummary", "getSaleYearSummary", "getSaleDaySummary"}) FILTER.put(sale, Arrays.asList(PERIOD, "userServiceID"));
        for (String board : new String[]{"getFoodDashboard", "getBanquetDashboard"}) FILTER.put(board, Arrays.asList(PERIOD, "userServiceID"));
        FILTER.put("_banquetOrders", Arrays.asList("userServiceID=userSeviceID")); // the banquet dashboard's current 商机, 未签约, 订单 and 流失: the asked person's banquet orders in each state
        String[] kit = {"currentChanceCount", "currentToBeSignedCount", "currentOrderCount", "currentLoseOrderCount"};
        for (int i = 0; i < kit.length; i++) countOf("getBanquetDashboard", "resModel.salesKitModel." + kit[i], "_banquetOrders", "resModels", "orderStatus", BANQUET_STATES[i]);
        FILTER.put("getPersonMonthTarget", Arrays.asList(PERIOD, "userServiceID")); // the order tab's month target card: the asked month's, of the asked person
        FILTER.put("getCustomerControlPatrolList", Arrays.asList("mealDate", "userSeviceID", "orderFollowUser", "orderReceiveUser"));
        for (String control : new String[]{"getCustomerControlReturnList", "getCustomerControlTrackOneList", "getCustomerControlTrackTwoList", "getCustomerControlTrackThreeList"})
            FILTER.put(control, Arrays.asList("shopUserID=userSeviceID"));
        FILTER.put("getWorkerTaskList", Arrays.asList("taskType", "taskStatus", "shopUserID=taskExecuteUserID", PERIOD));
        FILTER.put("getLineUpOrderList", Arrays.asList("mealDate", "mealTimeTypeID", "tableID")); // an order by one of its tables
        for (String member : new String[]{"getMemberLabel", "getMemberDishPreference"}) FILTER.put(member, Arrays.asList("customerMobile"));
        for (String report : new String[]{"getSalesRank", "getBookerRank", "getOrderAnalysis", "getSourceAnalysis", "getTableAnalysis"}) FILTER.put(report, Arrays.asList(PERIOD));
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
            case "modifyOrderStatus": { // the operation is the new status of the order (of its items orderItemIDs where given)
                List<String> items = f.has("orderItemIDs") ? Arrays.asList(f.get("orderItemIDs").getAsString().split(",")) : null;
                each(s.all(), o -> {
                    if (!same(o, "orderID", f) || items != null && !(o.has("id") && items.contains(o.get("id").getAsString()))) return;
                    if (o.has("orderStatus")) o.add("orderStatus", typed(f.get("orderOpearStatus"), o.get("orderStatus")));
                    if (o.has("tableID") && o.has("status")) o.add("status", typed(f.get("orderOpearStatus"), o.get("status")));
                });
                return;
            }
            case "modifyPrepareConfirmStatus": // the department's preparation of the EO sheet is confirmed
                for (JsonElement o : s.list("_eoOrders", shop, "resModels"))
                    if (same(o.getAsJsonObject(), "id", withKey("id", f.get("orderID"))))
                        for (JsonElement d : o.getAsJsonObject().getAsJsonArray("prepareList"))
                            if (same(d.getAsJsonObject(), "id", f)) d.getAsJsonObject().addProperty("confirmStatus", 1);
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
            case "modifyBanquetOrder":
            case "modifyBusinessOrder":
            case "modifyGroupBusiness":
            case "saveClueByGroup":
                saveBanquet(s, path, StubServer.parse(p.get("reqModel")).getAsJsonObject(), shop);
                return;
            case "createPlaceEnquiryOrder": // a venue order: a new one takes its slots on the board, a change goes onto the order
                placeOrder(s, StubServer.parse(p.get("reqModel")).getAsJsonObject(), shop);
                return;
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
                if (path.matches("permitPayDeposit|modStatus")) audited(s, shop, path, f);
                return;
            case "updatePlaceOrderAdministrator": { // the banquet order (placeOrderID) takes its staff, the person in charge named from the staff list
                JsonObject staff = renamed(f, "placeOrderID", "id");
                for (JsonElement u : s.list("getGroupStoreUserServiceList", shop, "resModel", "currentShopUserList"))
                    if (same(u.getAsJsonObject(), "id", withKey("id", f.get("orderFollowUser")))) staff.add("orderFollowUserName", u.getAsJsonObject().get("realName"));
                patch(s, staff, false);
                return;
            }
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
            case "createTask": // a task for each executor, unconfirmed, in the task lists
                for (String user : f.get("executeUserIDs").getAsString().split(",")) {
                    JsonObject task = new JsonObject();
                    task.addProperty("id", 8100 + ++tasks);
                    task.addProperty("shopID", Integer.parseInt(shop));
                    for (String k : new String[]{"taskName", "taskContent"}) task.add(k, f.get(k));
                    task.addProperty("taskType", 9);
                    task.addProperty("taskStatus", 0);
                    task.addProperty("taskCreateDate", Integer.parseInt(f.get("taskExecuteDate").getAsString()));
                    task.addProperty("taskCreateDateStr", f.get("taskExecuteDate").getAsString().replaceFirst("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3"));
                    task.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    task.add("taskCreateUser", s.stored("getPersonalMsg", shop).getAsJsonObject("data").getAsJsonObject("loginUserBean").get("realName"));
                    task.addProperty("taskExecuteUserID", Integer.parseInt(user.trim()));
                    for (JsonElement u : s.list("getExecutorList", shop, "userBeans"))
                        if (u.getAsJsonObject().get("id").getAsString().equals(user.trim())) task.add("taskExecuteUserName", u.getAsJsonObject().get("realName"));
                    task.addProperty("taskExecuteContent", "");
                    task.addProperty("taskExecuteTimeStr", "");
                    addFirst(s.list("getMyTaskList", shop, "resModels"), task);
                }
                return;
            case "updateCheckTime": { // a meal check (1) or return visit (2) by SMS (1) or phone: done, with its time
                JsonObject req = StubServer.parse(p.get("reqModel")).getAsJsonObject();
                boolean check = req.get("actionType").getAsInt() == 1;
                String channel = req.get("channelType").getAsInt() == 1 ? "Sms" : "Telephone";
                String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                for (JsonElement id : req.getAsJsonArray("idList"))
                    each(s.all(), o -> {
                        if (check && o.has("lastVisitStatus") && o.has("orderID") && o.get("orderID").getAsString().equals(id.getAsString())) {
                            o.addProperty("lastVisitStatus", 1);
                            o.addProperty("last" + channel + "CheckMealTime", now);
                        } else if (!check && o.has("isVisit") && o.has("id") && o.get("id").getAsString().equals(id.getAsString())) {
                            o.addProperty("isVisit", 1);
                            o.addProperty("last" + channel + "ActionTimeStr", now);
                        }
                    });
                return;
            }
            case "cancelOrder": { // the chosen order items are cancelled (1003) and their tables are free again
                List<String> ids = Arrays.asList(f.get("orderItemIDs").getAsString().split(","));
                each(s.all(), o -> {
                    if (o.has("orderStatus") && o.has("id") && ids.contains(o.get("id").getAsString())) o.addProperty("orderStatus", 1003);
                });
                for (Iterator<JsonElement> i = s.list(TABLES, shop, "resModel", "tableStatusList").iterator(); i.hasNext(); )
                    if (ids.contains(i.next().getAsJsonObject().get("id").getAsString())) i.remove();
                return;
            }
            case "cancelPreReserveOrder": // a held order is given up (2003)
                each((JsonElement) s.list("getReserveOrders", shop, "resModels"), o -> {
                    if (same(o, "id", f)) o.addProperty("orderStatus", 2003);
                });
                return;
            case "modifyOrderDetail": // reqModel.id is the order: its items take the edits, the people and the deposits (named by their receivers)
            case "openTable": {
                JsonObject req = StubServer.parse(p.get("reqModel")).getAsJsonObject();
                if (req.has("depositList")) each(req.get("depositList"), d -> {
                    for (JsonElement u : s.list("getStoreUserServiceList", shop, "acceptUserBeans"))
                        if (d.has("receiveUserID") && same(u.getAsJsonObject(), "id", withKey("id", d.get("receiveUserID"))))
                            d.add("receiveUserName", u.getAsJsonObject().get("realName"));
                });
                f.add("orderID", f.remove("id"));
                if (f.has("bookTableCount")) f.add("people", f.get("bookTableCount"));
                patch(s, f, false);
                if (req.has("depositList")) orderItems(s, shop).forEach(o -> {
                    if (!same(o, "orderID", f)) return;
                    double sum = 0;
                    for (JsonElement d : req.getAsJsonArray("depositList")) sum += d.getAsJsonObject().get("amount").getAsDouble();
                    o.add("depositList", req.get("depositList").deepCopy());
                    o.addProperty("deposit", sum);
                });
                return;
            }
            case "modifyOrderRequirement": { // the requirement and the order's special labels (its label list is replaced)
                patch(s, f, false);
                JsonArray tags = StubServer.parse(p.get("reqModel")).getAsJsonObject().getAsJsonArray("tagModels");
                JsonArray names = new JsonArray();
                JsonArray orderTags = s.list("getOrderTagList", shop, "resModels");
                for (Iterator<JsonElement> i = orderTags.iterator(); i.hasNext(); ) if (same(i.next().getAsJsonObject(), "orderID", f)) i.remove();
                for (JsonElement t : tags) {
                    JsonObject name = new JsonObject();
                    name.add("name", t.getAsJsonObject().get("name"));
                    names.add(name);
                    JsonObject tag = new JsonObject();
                    tag.addProperty("orderID", f.get("orderID").getAsLong());
                    tag.addProperty("bookerID", f.get("bookerID").getAsInt());
                    tag.add("labelID", t.getAsJsonObject().get("id"));
                    tag.addProperty("shopID", Integer.parseInt(shop));
                    orderTags.add(tag);
                }
                orderItems(s, shop).forEach(o -> {
                    if (same(o, "orderID", f)) o.add("orderTagModels", names.deepCopy());
                });
                return;
            }
            case "changeTable": // the order item moves to the free table
                moveTable(s, shop, f.get("currentOrderItemID"), f.get("exchangeTableID"));
                return;
            case "exchangeTable": // two order items swap their tables
                moveTable(s, shop, f.get("currentOrderItemID"), f.get("exchangeTableID"));
                moveTable(s, shop, f.get("exchangeOrderItemID"), f.get("currentTableID"));
                return;
            case "addTable": { // one more table for the order: a copy of the order item (and its table state) on it
                int id = 71500 + ++orders;
                for (JsonArray list : new JsonArray[]{s.list("getOrderItems", shop, "resModels"), s.list(TABLES, shop, "resModel", "tableStatusList")})
                    for (JsonElement e : list.deepCopy())
                        if (same(e.getAsJsonObject(), "id", renamed(f, "currentOrderItemID", "id"))) {
                            JsonObject c = e.getAsJsonObject();
                            c.addProperty("id", id);
                            if (c.has("orderItemID")) c.addProperty("orderItemID", id);
                            if (c.has("people")) c.addProperty("people", f.get("people").getAsInt());
                            list.add(c);
                            moveTable(s, shop, c.get("id"), f.get("tableID"));
                        }
                List<String> names = new ArrayList<>();
                orderItems(s, shop).forEach(o -> {
                    if (same(o, "orderID", f)) names.add(o.get("tableName").getAsString());
                });
                orderItems(s, shop).forEach(o -> {
                    if (!same(o, "orderID", f)) return;
                    o.addProperty("linkTableNum", names.size());
                    o.addProperty("tableNames", String.join(",", names));
                    JsonArray link = new JsonArray();
                    names.forEach(link::add);
                    o.add("linkTableNames", link);
                });
                return;
            }
            case "modifyCustomerFeedBack": // the feedback's text
                each((JsonElement) s.list("getCustomerFeedBack", shop, "resModels"), o -> {
                    if (same(o, "id", f)) o.add("visitContent", f.get("visitContent"));
                });
                return;
            case "orderMemberSignIn": // the invited member has arrived
                each((JsonElement) s.list("getOrderMemberList", shop, "resModels"), o -> {
                    if (same(o, "id", f)) o.addProperty("signInStatus", 1);
                });
                return;
            case "addTemporaryDishes": // the shop's new temporary dishes
            case "modifyTemporaryDishes": // name and price of a temporary dish
                for (JsonElement e : StubServer.parse(p.get("reqModel")).getAsJsonArray()) {
                    JsonObject dish = e.getAsJsonObject();
                    if (path.startsWith("add")) {
                        dish.addProperty("id", 5900 + ++orders);
                        dish.addProperty("shopID", Integer.parseInt(shop));
                        s.list("getTemporaryDishesList", shop, "resModel").add(dish);
                    } else each((JsonElement) s.list("getTemporaryDishesList", shop, "resModel"), o -> {
                        if (same(o, "id", dish)) dish.entrySet().forEach(x -> o.add(x.getKey(), x.getValue()));
                    });
                }
                return;
            case "modifyNormalOrderPreDishes": // the order's pre-ordered dishes: kept for the dish list, counted on the order
            case "modifyReserveOrderPreDishes": {
                JsonObject menu = StubServer.parse(p.get("updateOrderMenuItem")).getAsJsonObject();
                JsonArray dishes = menu.getAsJsonArray("orderMenuItemList");
                PRE_DISHES.put(menu.get("orderID").getAsString(), dishes);
                each(s.all(), o -> {
                    if (!o.has("totalDishes") || !same(o, path.contains("Reserve") ? "id" : "orderID", renamed(menu, "orderID", path.contains("Reserve") ? "id" : "orderID"))) return;
                    o.addProperty("totalDishes", dishes.size());
                    o.addProperty("isHaveMenu", dishes.size() > 0 ? 1 : 0);
                });
                return;
            }
            case "addCustomerFeedBack": // the patrol of the order's table is done
            case "addServiceEvaluate": // the return visit of the order is evaluated
                if (path.equals("addCustomerFeedBack") && f.has("visitContent")) { // the order's feedback list gets the new one first
                    JsonObject back = new JsonObject();
                    back.addProperty("id", 10900 + ++orders);
                    for (String k : new String[]{"bookerID", "orderID", "visitContent"}) back.add(k, f.get(k));
                    back.addProperty("shopID", Integer.parseInt(shop));
                    back.addProperty("status", 3);
                    back.addProperty("visitTimeStr", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                    addFirst(s.list("getCustomerFeedBack", shop, "resModels"), back);
                }
                if (path.equals("addServiceEvaluate")) evaluated(s, shop, f, StubServer.parse(p.get("reqModel")).getAsJsonObject());
                each(s.all(), o -> {
                    if (!same(o, "orderID", f)) return;
                    if (path.equals("addCustomerFeedBack") && o.has("isPatrolRoom")) o.addProperty("isPatrolRoom", 1);
                    if (path.equals("addServiceEvaluate") && o.has("isEvaluate")) o.addProperty("isEvaluate", 1);
                });
                return;
            case "updateTrackTime": // a prospect called now
                each(s.all(), o -> {
                    if (!same(o, "id", f) || !o.has("isTrack")) return;
                    o.addProperty("isTrack", 1);
                    o.addProperty("lastTelephoneActionTimeStr", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                });
                return;
            case "addCustomerMemo": { // the memo heads the customer's memo list
                JsonObject req = StubServer.parse(p.get("model")).getAsJsonObject();
                LocalDateTime now = LocalDateTime.now();
                JsonObject memo = new JsonObject();
                memo.addProperty("id", 9500 + ++memos);
                memo.addProperty("year", now.getYear());
                memo.addProperty("month", now.getMonthValue());
                memo.addProperty("day", now.getDayOfMonth());
                memo.addProperty("optTime", now.format(DateTimeFormatter.ofPattern("HH:mm")));
                memo.add("optUser", s.stored("getPersonalMsg", shop).getAsJsonObject("data").getAsJsonObject("loginUserBean").get("realName"));
                memo.add("logContent", req.get("content"));
                memo.add("imageModels", req.has("logModuleImage") ? req.get("logModuleImage") : new JsonArray());
                addFirst(s.list("getCustomerMemoList", shop, "logData"), memo);
                return;
            }
            case "deleteCustomerMemo": {
                String ids = "," + p.get("bookerMemoIDs").replaceAll("[\\[\\] ]", "") + ",";
                for (Iterator<JsonElement> i = s.list("getCustomerMemoList", shop, "logData").iterator(); i.hasNext(); )
                    if (ids.contains("," + i.next().getAsJsonObject().get("id").getAsString() + ",")) i.remove();
                return;
            }
            case "addAnniversary": // the anniversary joins the customer's
            case "modifyAnniversary":
            case "deleteAnniversary": {
                JsonObject a = path.equals("deleteAnniversary") ? f : StubServer.parse(p.get("bookerAnniversaryModel")).getAsJsonObject();
                for (JsonElement c : s.list("_customers", shop, "resModels")) {
                    if (!c.getAsJsonObject().get("id").getAsString().equals(a.get("bookerID").getAsString())) continue;
                    JsonArray list = c.getAsJsonObject().getAsJsonArray("bookerAnniversaryModels");
                    for (Iterator<JsonElement> i = list.iterator(); i.hasNext(); ) if (same(i.next().getAsJsonObject(), "id", a)) i.remove();
                    if (path.equals("deleteAnniversary")) continue;
                    if (path.equals("addAnniversary")) a.addProperty("id", 9300 + ++anniversaries);
                    for (String k : new String[]{"anniversaryDate", "anniversaryFlag", "anniversaryTypeID", "bookerID", "relationsID", "id"})
                        a.addProperty(k, a.get(k).getAsInt());
                    list.add(a);
                }
                return;
            }
            case "reply": // the e-door call is answered now, by the user
                for (JsonElement e : s.list("replyList", shop, "replyList")) {
                    JsonObject call = e.getAsJsonObject();
                    if (!same(call, "id", f)) continue;
                    call.addProperty("replyState", 1);
                    call.addProperty("replyTime", now("yyyyMMddHHmmss"));
                    call.addProperty("replyTimeStr", now("yyyy-MM-dd HH:mm"));
                    call.add("replyUserName", s.stored("getPersonalMsg", shop).getAsJsonObject("data").getAsJsonObject("loginUserBean").get("realName"));
                }
                return;
            case "saveScreenSetting": // the screen's setting as saved, answered by queryScreenSetting
                StubServer.parse(p.get("reqModel")).getAsJsonObject().entrySet().forEach(x ->
                        s.stored("queryScreenSetting", shop).getAsJsonObject("data").getAsJsonObject("screenSetting").add(x.getKey(), x.getValue()));
                return;
            case "updateScreenState": // a table's e-door screen is locked (1) or unlocked (0)
                each(s.stored("screenStateList", shop), o -> {
                    if (same(o, "tableID", f) && o.has("screenState")) o.add("screenState", typed(f.get("screenState"), o.get("screenState")));
                });
                return;
            case "callServicer": { // a table's screen calls a waiter: the newest unanswered call, with the table and the order's booker
                JsonObject call = new JsonObject();
                call.addProperty("id", 10400 + ++calls);
                call.addProperty("shopID", Integer.parseInt(shop));
                call.addProperty("tableID", f.get("tableID").getAsInt());
                each(s.stored("screenStateList", shop), o -> {
                    if (same(o, "tableID", f) && o.has("tableName")) call.add("tableName", o.get("tableName"));
                });
                each(s.stored("getOrderItems", shop), o -> {
                    if (!same(o, "orderID", f) || !o.has("bookerName")) return;
                    call.add("bookerName", o.get("bookerName"));
                    call.add("bookerMobile", o.get("bookerTel"));
                    for (String k : new String[]{"mealTimeTypeID", "userSeviceID", "userSeviceName"}) if (o.has(k)) call.add(k, o.get(k));
                });
                call.addProperty("replyState", 0);
                call.addProperty("callTime", now("yyyyMMddHHmmss"));
                call.addProperty("callTimeStr", now("yyyy-MM-dd HH:mm"));
                JsonArray list = new JsonArray();
                list.add(call);
                list.addAll(s.list("replyList", shop, "replyList"));
                s.stored("replyList", shop).getAsJsonObject("data").add("replyList", list);
                return;
            }
            case "addTableToWx": { // the online order is accepted at the table the app holds: held (999) becomes booked
                JsonObject req = StubServer.parse(p.get("reqModel")).getAsJsonObject();
                online(s, shop, req.get("id"), o -> {
                    o.addProperty("orderStatus", 2004);
                    o.add("tableNames", req.get("tableName"));
                    for (String k : new String[]{"mealTime", "mealTimeTypeID"}) o.add(k, req.get(k)); // a switched meal time
                });
                for (JsonElement e : s.list(TABLES, shop, "resModel", "tableStatusList")) {
                    JsonObject t = e.getAsJsonObject();
                    if (same(t, "tableID", req) && same(t, "mealDate", req) && same(t, "mealTimeTypeID", req) && t.get("status").getAsInt() == 999) {
                        t.addProperty("status", 1001);
                        t.add("bookerName", req.get("bookerName"));
                        t.add("bookerTel", req.get("bookerTel"));
                        t.addProperty("orderCount", 1);
                    }
                }
                return;
            }
            case "cancelOrderToWx": // withdrawn (2003) or refused (1003)
            case "rejectOrderToMt":
                online(s, shop, f.get("id"), o -> o.addProperty("orderStatus", path.equals("cancelOrderToWx") ? 2003 : 1003));
                return;
            case "modifyPlaceOrderStatus": // also an order of the grab hall (its id)
                for (JsonElement e : s.list("getGrabOrderList", shop, "resModel"))
                    if (e.getAsJsonObject().get("id").getAsString().equals(f.get("orderID").getAsString()))
                        e.getAsJsonObject().add("orderStatus", typed(f.get("orderStatus"), e.getAsJsonObject().get("orderStatus")));
                patch(s, f, false);
                return;
            case "takeWineList": { // with the take-out code (123456) the amounts leave the stored wine as taken records
                if (!"123456".equals(p.get("captchaCode"))) {
                    refused = "取酒码错误";
                    return;
                }
                String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
                JsonArray wines = s.list("getWineList", shop, "resModels");
                for (JsonElement e : StubServer.parse(p.get("takeWineModels")).getAsJsonArray()) {
                    JsonObject take = e.getAsJsonObject();
                    for (JsonElement w : wines.deepCopy()) {
                        JsonObject wine = w.getAsJsonObject();
                        if (!same(wine, "id", take) || wine.get("status").getAsInt() != 1) continue;
                        double left = wine.get("remainNumber").getAsDouble() - take.get("number").getAsDouble();
                        for (JsonElement x : wines) if (same(x.getAsJsonObject(), "id", take)) x.getAsJsonObject().addProperty("remainNumber", Math.max(0, left));
                        JsonObject record = wine.deepCopy();
                        record.addProperty("id", 9800 + ++wineRecords);
                        record.addProperty("status", 2);
                        record.add("takeNumber", take.get("number"));
                        record.addProperty("takeTime", now.substring(0, 8));
                        record.addProperty("takeTimeHHmmss", now.substring(8));
                        record.add("takeRoom", take.get("room"));
                        record.addProperty("takeBarman", p.getOrDefault("takeBarman", ""));
                        record.addProperty("modUser", p.getOrDefault("modUser", ""));
                        addFirst(wines, record);
                    }
                }
                return;
            }
            case "addWineList": // the guest's wine is stored (1) in full
                for (JsonElement e : StubServer.parse(p.get("reqModels")).getAsJsonArray()) {
                    JsonObject wine = e.getAsJsonObject().deepCopy();
                    String time = wine.get("storeTime").getAsString();
                    wine.addProperty("id", 9800 + ++wineRecords);
                    wine.addProperty("shopID", Integer.parseInt(shop));
                    wine.add("shopName", s.stored("getPersonalMsg", shop).getAsJsonObject("data").getAsJsonObject("loginUserBean").get("shopName"));
                    wine.addProperty("status", 1);
                    wine.add("remainNumber", wine.get("number"));
                    wine.addProperty("takeNumber", -1);
                    wine.addProperty("storeTime", time.substring(0, 8));
                    wine.addProperty("storeTimeHHmmss", time.length() > 8 ? time.substring(8) : "");
                    wine.add("storeRoom", wine.get("room"));
                    addFirst(s.list("getWineList", shop, "resModels"), wine);
                }
                return;
            case "confirmOrderChangeToMt": { // agreed (5): the change goes onto the order unless a table is taken; refused (6): only settled
                JsonObject req = StubServer.parse(p.get("reqModel")).getAsJsonObject();
                JsonObject change = req.getAsJsonObject("outsideChannelUpdateOrder");
                boolean agree = change.get("isAgree").getAsInt() == 5;
                List<String> names = new ArrayList<>();
                for (JsonElement e : req.getAsJsonArray("tableItemModels")) {
                    JsonObject t = e.getAsJsonObject();
                    names.add(t.get("tableName").getAsString());
                    if (agree && taken(s, shop, t.get(t.has("tableID") && t.get("tableID").getAsInt() > 0 ? "tableID" : "id"), change))
                        refused = "【" + t.get("tableName").getAsString() + "】已被占用，请重新选择桌台";
                }
                if (refused != null) return;
                online(s, shop, change.get("id"), o -> {
                    o.addProperty("isAgree", 0);
                    if (!agree) return;
                    for (String k : new String[]{"mealDate", "mealTimeTypeID", "people", "bookerName", "bookerTel", "bookerGender", "requirement", "tableTypeName"})
                        o.add(k, change.get(k));
                    o.addProperty("mealTime", change.get("mealTime").getAsString());
                    o.addProperty("tableNames", String.join(",", names));
                });
                return;
            }
            case "sendAfterMealVisitSms": // a text to the guest: no stored record changes
                return;
            case "savePriceTagSetting": { // the table's price tag shows these dishes
                JsonObject req = StubServer.parse(p.get("reqModel")).getAsJsonObject();
                if (req.has("tableID") && req.has("menuItems")) PRICE_TAGS.put(req.get("tableID").getAsString(), req.getAsJsonArray("menuItems"));
                return;
            }
            default:
                patch(s, f, path.startsWith("delete"));
        }
    }

    /**
     * An audited order leaves the audit list it was audited from: the resource check (statusFlag 1), the sales
     * (whoReviewed 1, statusFlag 2; passed, it goes on to the shop audit, 3) or shop audit (2, 3), or the cancel audit.
     */
    private static void audited(Seeds s, String shop, String path, JsonObject f) {
        boolean cancel = path.equals("modStatus") && f.has("cancelOrderType");
        String who = f.has("whoReviewed") ? f.get("whoReviewed").getAsString() : "";
        String flag = path.equals("permitPayDeposit") ? "1" : who.equals("1") ? "2" : who.equals("2") ? "3" : "";
        if (!cancel && flag.isEmpty()) return;
        for (Iterator<JsonElement> i = s.list(cancel ? "statFeastPredict" : "statFeastPermitPayDeposit", shop, "resModels").iterator(); i.hasNext(); ) {
            JsonObject o = i.next().getAsJsonObject();
            if (!same(o, "id", f) || !cancel && !(o.has("statusFlag") && o.get("statusFlag").getAsString().equals(flag))) continue;
            if (flag.equals("2") && f.has("isNeedSalesAudit") && f.get("isNeedSalesAudit").getAsString().equals("2")) o.addProperty("statusFlag", 3);
            else i.remove();
        }
    }

    /** A return visit's evaluation heads the evaluations (the customer's earlier ones) and the service comments. */
    private static void evaluated(Seeds s, String shop, JsonObject f, JsonObject req) {
        JsonObject base = new JsonObject();
        for (String k : new String[]{"bookerName", "bookerTel", "amount", "beDiscountAmount", "setTableCount"}) if (f.has(k)) base.add(k, f.get(k));
        base.add("money", f.get("amount"));
        List<String> tables = new ArrayList<>();
        if (req.has("tableItemModels")) for (JsonElement t : req.getAsJsonArray("tableItemModels")) tables.add(t.getAsJsonObject().get("tableName").getAsString());
        base.addProperty("mealLocation", String.join(",", tables));
        JsonObject evaluation = new JsonObject();
        evaluation.add("baseInfo", base);
        evaluation.addProperty("commentDate", now("yyyy-MM-dd"));
        for (String k : new String[]{"serviceComment", "environmentComment", "menuItemComment", "complaints", "processingResult", "processingUserName", "leadersOpinions"})
            if (f.has(k)) evaluation.add(k, f.get(k));
        for (String k : new String[]{"isComplaint", "severityLevel"}) if (f.has(k)) evaluation.addProperty(k, f.get(k).getAsInt());
        if (f.has("processingDate")) evaluation.addProperty("processingDate", f.get("processingDate").getAsString());
        addFirst(s.list("getCustomerEvaluationList", shop, "resModels"), evaluation);
        JsonObject comment = new JsonObject();
        comment.add("baseInfo", base.deepCopy());
        comment.addProperty("evaluationTime", now("yyyy-MM-dd HH:mm:ss"));
        if (f.has("serviceComment")) comment.add("serviceEvaluationContent", f.get("serviceComment"));
        if (f.has("visitUserName")) comment.add("regionalAttendant", f.get("visitUserName"));
        addFirst(s.list("getCustomerEvaluationList", shop, "serviceComment"), comment);
    }

    /** Pre-ordered dishes by order (or held order) id, as the last save sent them. */
    private static final Map<String, JsonArray> PRE_DISHES = new HashMap<>();

    static void reset() {
        PRE_DISHES.clear();
        PRICE_TAGS.clear();
    }

    /** The objects of the order item (its record and its table state) take the table's id and name. */
    private static void moveTable(Seeds s, String shop, JsonElement itemID, JsonElement tableID) {
        JsonObject[] table = new JsonObject[1];
        each((JsonElement) s.list("getAllAreaTable", shop, "areaModels"), t -> {
            if (t.has("tableName") && t.get("id").getAsString().equals(tableID.getAsString())) table[0] = t;
        });
        each(s.all(), o -> {
            if (!o.has("tableID") || !o.has("id") || !o.get("id").getAsString().equals(itemID.getAsString())) return;
            o.addProperty("tableID", tableID.getAsInt());
            o.add("tableName", table[0].get("tableName"));
            if (o.has("tableNames")) o.add("tableNames", table[0].get("tableName"));
            if (o.has("linkTableNames")) {
                JsonArray names = new JsonArray();
                names.add(table[0].get("tableName"));
                o.add("linkTableNames", names);
            }
        });
    }

    /** The order items (top level only: their deposits carry the order id too). */
    private static List<JsonObject> orderItems(Seeds s, String shop) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.list("getOrderItems", shop, "resModels")) items.add(e.getAsJsonObject());
        return items;
    }

    /** A copy of the fields with one renamed. */
    private static JsonObject renamed(JsonObject f, String from, String to) {
        JsonObject r = f.deepCopy();
        if (r.has(from)) r.add(to, r.remove(from));
        return r;
    }

    private static void addFirst(JsonArray list, JsonElement e) {
        list.add(e);
        for (int i = list.size() - 1; i > 0; i--) list.set(i, list.get(i - 1));
        list.set(0, e);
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
            case "modifyBanquetOrder": // a changed confirmed deposit: the answer asks to reset the deposits
                if (resetDeposits != null) {
                    String msg = "已确认的定金不能修改，已恢复为门店记录的定金";
                    res.addProperty("code", "0017410099100151");
                    res.addProperty("msg", msg);
                    res.addProperty("message", msg);
                    res.add("chargeItemListReq", resetDeposits);
                }
                break;
            case "getLockTableByResourceAllocation": { // a table another order booked (or sits at) in that meal is taken; a
                // venue (tableID 0: fieldID on mealDate from beginTime to endTime) is taken when a venue order or another banquet
                // holds it (3001 locked, 3002 booked) at an overlapping time that day
                int gray = 0;
                JsonObject own = withKey("placeOrderID", f.get("feastOrderID"));
                JsonArray places = new JsonArray();
                for (JsonElement o : s.list("_placeOrders", shop, "resModels")) places.addAll(o.getAsJsonObject().getAsJsonArray("orderItems"));
                for (JsonElement o : s.list("_banquetOrders", shop, "resModels"))
                    if (!same(o.getAsJsonObject(), "id", withKey("id", f.get("feastOrderID")))) places.addAll(o.getAsJsonObject().getAsJsonArray("placeItemListReq"));
                for (JsonElement e : StubServer.parse(p.get("reqModule")).getAsJsonArray()) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("tableID").getAsInt() == 0) {
                        for (JsonElement x : places) {
                            JsonObject o = x.getAsJsonObject();
                            if (same(o, "fieldID", t) && o.get("arriveDate").getAsString().equals(t.get("mealDate").getAsString())
                                    && o.get("beginTime").getAsInt() < t.get("endTime").getAsInt() && t.get("beginTime").getAsInt() < o.get("endTime").getAsInt()
                                    && o.has("orderStatus") && o.get("orderStatus").getAsString().matches("300[12]")) gray = 1;
                        }
                        continue;
                    }
                    for (JsonElement st : s.list(TABLES, shop, "resModel", "tableStatusList")) {
                        JsonObject o = st.getAsJsonObject();
                        if (same(o, "tableID", t) && same(o, "mealDate", t) && same(o, "mealTimeTypeID", t)
                                && o.get("status").getAsInt() != 999 && !same(o, "placeOrderID", own)) gray = 1; // not a table of this banquet
                    }
                }
                data.getAsJsonObject().addProperty("whetherToGray", gray);
                break;
            }
            case "getMessageList": { // the shop's messages in pages of pageSize
                JsonObject d = data.getAsJsonObject();
                JsonArray own = new JsonArray(), page = new JsonArray();
                d.getAsJsonArray("resModels").forEach(m -> { if (mine(m, shop)) own.add(m); });
                int size = Math.max(1, f.get("pageSize").getAsInt()), no = Math.max(1, f.get("pageNo").getAsInt());
                for (int i = (no - 1) * size; i < Math.min(own.size(), no * size); i++) page.add(own.get(i));
                d.add("resModels", page);
                d.getAsJsonObject("pageInfo").addProperty("pageNo", no);
                d.getAsJsonObject("pageInfo").addProperty("pageCount", Math.max(1, (own.size() + size - 1) / size));
                f.remove("pageNo"); // this page is not emptied below
                break;
            }
            case "getSystemTime": // the server's clock now (a time stored empty stays empty)
                if (!data.getAsJsonObject().get("nowDate").getAsString().isEmpty())
                    data.getAsJsonObject().addProperty("nowDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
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
            case "getManageCustomerList":
            case "getCustomesAnniversaryList": {
                String key = f.has("condition") ? f.get("condition").getAsString() : "";
                JsonArray customers = data.getAsJsonObject().getAsJsonArray(path.endsWith("CustomerList") ? "userBookerBeans" : "resModels");
                for (Iterator<JsonElement> i = customers.iterator(); i.hasNext(); ) {
                    JsonObject c = i.next().getAsJsonObject();
                    if (!(c.get("bookerName").getAsString() + c.get("phone").getAsString()).contains(key)) i.remove();
                }
                break;
            }
            case "getBanquetOrderList": // banquet order lists: key, staff, shops, lead tab and banquet date range
            case "statFeastPermitPayDeposit":
            case "statFeastPredict":
            case "getGroupBusinessList":
            case "groupStatFeastDetermine":
            case "groupStatFeastPredict": {
                String key = f.has("key") ? f.get("key").getAsString() : f.has("condition") ? f.get("condition").getAsString() : "";
                String staff = "," + (f.has("userServiceID") ? f.get("userServiceID").getAsString() : f.has("userSeviceIDStr") ? f.get("userSeviceIDStr").getAsString() : "") + ",";
                boolean byDate = !f.has("queryDateFlag") || f.get("queryDateFlag").getAsString().equals("0");
                String shops = p.containsKey("shopIDList") ? p.get("shopIDList").replaceAll("[\\[\\] ]", "") : "";
                String tab = path.equals("getGroupBusinessList") && f.has("tab") ? f.get("tab").getAsString() : ""; // 0: leads to receive
                JsonArray orders = data.getAsJsonObject().getAsJsonArray("resModels");
                for (Iterator<JsonElement> i = orders.iterator(); i.hasNext(); ) {
                    JsonObject o = i.next().getAsJsonObject();
                    if (!o.has("bookerName") || !o.has("mealDate")) continue;
                    String date = o.get("mealDate").getAsString();
                    if (!(o.get("bookerName").getAsString() + o.get("bookerTel").getAsString()).contains(key)
                            || !staff.equals(",,") && !staff.contains("," + o.get("userSeviceID").getAsString() + ",")
                            || !shops.isEmpty() && !("," + shops + ",").contains("," + o.get("shopID").getAsString() + ",")
                            || !tab.isEmpty() && tab.equals("0") != o.get("orderStatus").getAsString().equals("1001")
                            || byDate && f.has("startDate") && f.get("startDate").getAsString().matches("\\d{8}") && date.compareTo(f.get("startDate").getAsString()) < 0
                            || byDate && f.has("endDate") && f.get("endDate").getAsString().matches("\\d{8}") && date.compareTo(f.get("endDate").getAsString()) > 0)
                        i.remove();
                }
                break;
            }
            case "getTaskYearSummary": // the shop's stored tasks the worker task list keeps (executor shopUserID, the asked year, month or day, statDay;
            case "getTaskMonthDaySummary": // today for getTodayTask) counted by month (year summary), by type (month and day summaries), by executor
            case "getTaskMonthSummary": // (worker summary), on each day of the month (finish rates) or in all (today's tasks; a month summary's sumModel,
            case "getWorkerMonthSummary": // with its fields also as sum<Field>): all, confirmed (status 1-3), finished (2 done, 3 failed), and the rates
            case "getTaskFinishRateList":
            case "getTodayTask": {
                if (path.equals("getTodayTask")) f.addProperty("statDate", now("yyyyMMdd"));
                if (f.has("statDay") && f.get("statDay").getAsInt() > 0)
                    f.addProperty("statDate", String.format("%s%02d%02d", f.get("statYear").getAsString(), f.get("statMonth").getAsInt(), f.get("statDay").getAsInt()));
                String by = path.equals("getTaskYearSummary") ? "statMonth" : path.equals("getWorkerMonthSummary") ? "shopUserID" : path.equals("getTaskFinishRateList") ? "statDay" : "taskType";
                String[] names = {"sumTaskCount", "confirmedTaskCount", "finishedTaskCount", "successTaskCount", "failTaskCount"}, states = {".*", "[123]", "[23]", "2", "3"};
                Map<Integer, int[]> counts = new java.util.TreeMap<>();
                Map<Integer, JsonElement> executors = new HashMap<>();
                if (by.equals("statDay")) for (int d = java.time.YearMonth.of(f.get("statYear").getAsInt(), f.get("statMonth").getAsInt()).lengthOfMonth(); d > 0; d--) counts.put(d, new int[5]);
                int[] all = new int[5];
                for (JsonElement e : s.list("getMyTaskList", shop, "resModels")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!mine(t, shop) || !keep(t, FILTER.get("getWorkerTaskList"), f)) continue;
                    String date = digits(t, "taskCreateDate");
                    int key = by.equals("taskType") ? t.get("taskType").getAsInt() : by.equals("shopUserID") ? t.get("taskExecuteUserID").getAsInt()
                            : Integer.parseInt(by.equals("statMonth") ? date.substring(4, 6) : date.substring(6));
                    executors.put(key, t.get("taskExecuteUserName"));
                    for (int[] n : new int[][]{counts.computeIfAbsent(key, k -> new int[5]), all})
                        for (int i = 0; i < 5; i++) if (t.get("taskStatus").getAsString().matches(states[i])) n[i]++;
                }
                java.util.function.BiFunction<Integer, int[], JsonObject> row = (key, n) -> {
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"statYear", "statMonth", "statDay"}) if (f.has(k)) r.addProperty(k, f.get(k).getAsInt());
                    if (key != null) r.addProperty(by, key);
                    if (key != null && by.equals("shopUserID")) r.add("shopUserName", executors.get(key));
                    for (int i = 0; i < 5; i++) r.addProperty(names[i], n[i]);
                    String[] rates = {"completionRate", "execSuccessRate", "execFailRate"}; // finished / all, done / finished, failed / finished
                    int[][] of = {{2, 0}, {3, 2}, {4, 2}};
                    for (int i = 0; i < 3; i++) {
                        int rate = n[of[i][1]] == 0 ? 0 : 100 * n[of[i][0]] / n[of[i][1]];
                        r.addProperty(rates[i], rate);
                        r.addProperty(rates[i] + "Str", rate + "%");
                    }
                    return r;
                };
                JsonArray rows = new JsonArray();
                counts.forEach((key, n) -> rows.add(row.apply(key, n)));
                JsonObject answer = data.getAsJsonObject(), sum = row.apply(null, all);
                if (path.equals("getTodayTask"))
                    for (String k : new String[]{"sumTaskCount", "confirmTaskCount", "finishTaskCount", "successTaskCount", "failTaskCount"}) answer.add(k, sum.get(k.replaceFirst("(confirm|finish)Task", "$1edTask")));
                else answer.add("resModels", rows);
                if (path.matches("getTaskMonthSummary|getWorkerMonthSummary")) {
                    for (String k : new ArrayList<>(sum.keySet())) if (!k.matches("stat.*|sum.*")) sum.add("sum" + Character.toUpperCase(k.charAt(0)) + k.substring(1), sum.get(k));
                    sum.add("sumAllTaskCount", sum.get("sumTaskCount"));
                    answer.add("sumModel", sum);
                }
                break;
            }
            case "getAllPreOrderDishClassifyList": // an order's saved pre-ordered dishes come back as saved (the methods' price as addPriceValueSum)
                JsonArray saved = f.has("orderID") ? PRE_DISHES.get(f.get("orderID").getAsString()) : null;
                if (saved != null) each(data, dish -> {
                    if (!dish.has("skuIDStr") || !dish.has("menuItemName")) return;
                    for (JsonElement e : saved)
                        if (e.getAsJsonObject().get("skuIDStr").getAsString().equals(dish.get("skuIDStr").getAsString())) {
                            e.getAsJsonObject().entrySet().forEach(x -> dish.add(x.getKey().equals("addPriceTotalValue") ? "addPriceValueSum" : x.getKey(), x.getValue()));
                            dish.remove("skuID");
                        }
                });
                break;
            case "getPersonalMsg": // a login that came through the group account
                if (account.has("groupUserID"))
                    data.getAsJsonObject().getAsJsonObject("loginUserBean").add("groupUserID", account.get("groupUserID"));
                break;
            case "getOnlineOrderList": { // type 1 waiting (2001), 2 accepted (2004-2006), 3 withdrawn or refused
                String type = f.has("type") ? f.get("type").getAsString() : "0";
                String keep = type.equals("1") ? "2001" : type.equals("2") ? "200[456]" : type.equals("3") ? "1003|2003" : ".*";
                for (Iterator<JsonElement> i = data.getAsJsonObject().getAsJsonArray("resModels").iterator(); i.hasNext(); )
                    if (!i.next().getAsJsonObject().get("orderStatus").getAsString().matches(keep)) i.remove();
                break;
            }
            case "kanBanTableList": { // the areas (or the asked one) with each table's state in the asked meal
                JsonArray areas = new JsonArray();
                int total = 0, free = 0, food = 0;
                for (JsonElement a : s.list("getAllAreaTable", shop, "areaModels")) {
                    if (f.has("areaID") && !f.get("areaID").getAsString().matches("0?") && !same(a.getAsJsonObject(), "id", withKey("id", f.get("areaID")))) continue;
                    JsonObject area = a.getAsJsonObject().deepCopy();
                    for (Iterator<JsonElement> i = area.getAsJsonArray("tableBeans").iterator(); i.hasNext(); )
                        if (!mine(i.next(), shop)) i.remove();
                    if (area.getAsJsonArray("tableBeans").size() == 0) continue;
                    for (JsonElement t : area.getAsJsonArray("tableBeans")) {
                        JsonObject table = t.getAsJsonObject();
                        table.add("tableID", table.get("id"));
                        table.addProperty("status", 998);
                        JsonObject state = state(s, shop, table.get("id"), f);
                        if (state != null) state.entrySet().forEach(x -> {
                            if (!x.getKey().matches("id|tableID|tableName")) table.add(x.getKey(), x.getValue());
                        });
                        total++;
                        if (table.get("status").getAsInt() == 998) free++;
                        if (table.get("status").getAsInt() == 1002) food++;
                    }
                    areas.add(area);
                }
                data.getAsJsonObject().add("areas", areas);
                JsonObject sum = new JsonObject();
                sum.addProperty("total", total);
                sum.addProperty("free", free);
                sum.addProperty("food", food);
                data.getAsJsonObject().add("sumModel", sum);
                break;
            }
            case "queryAppScheduleKanBan": { // every table's lunch and dinner each day of the asked span
                JsonArray tables = new JsonArray();
                int booked = 0;
                DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyyMMdd");
                for (JsonElement a : s.list("getAllAreaTable", shop, "areaModels")) {
                    for (JsonElement t : a.getAsJsonObject().getAsJsonArray("tableBeans")) {
                        if (!mine(t, shop)) continue;
                        JsonObject table = new JsonObject();
                        for (String k : new String[]{"id", "tableName", "shopID"}) table.add(k, t.getAsJsonObject().get(k));
                        table.add("tableID", table.get("id"));
                        table.add("areaID", a.getAsJsonObject().get("id"));
                        table.add("areaName", a.getAsJsonObject().get("areaName"));
                        table.addProperty("standardTableCount", 1);
                        JsonArray dates = new JsonArray();
                        for (java.time.LocalDate d = java.time.LocalDate.parse(f.get("startDate").getAsString(), day);
                             !d.isAfter(java.time.LocalDate.parse(f.get("endDate").getAsString(), day)); d = d.plusDays(1)) {
                            JsonObject date = new JsonObject();
                            date.addProperty("mealDate", Integer.parseInt(d.format(day)));
                            JsonArray meals = new JsonArray();
                            for (int meal = 2; meal <= 3; meal++) {
                                JsonObject when = new JsonObject();
                                when.add("mealDate", date.get("mealDate"));
                                when.addProperty("mealTimeTypeID", meal);
                                JsonObject state = state(s, shop, table.get("id"), when);
                                if (state == null) continue;
                                JsonObject slot = new JsonObject();
                                slot.addProperty("mealTimeTypeID", meal);
                                slot.add("orderStatus", state.get("status"));
                                slot.add("orderItemID", state.has("orderItemID") ? state.get("orderItemID") : state.get("id")); // a booking's id is its order item
                                if (state.has("placeOrderID")) slot.add("placeOrderID", state.get("placeOrderID")); // a table a banquet booked
                                slot.add("orderCount", state.has("orderCount") ? state.get("orderCount") : new JsonPrimitive(1));
                                meals.add(slot);
                                booked++;
                            }
                            date.add("mealTypeList", meals);
                            dates.add(date);
                        }
                        table.add("mealDateList", dates);
                        tables.add(table);
                    }
                }
                data.getAsJsonObject().add("resModels", tables);
                JsonObject sum = new JsonObject();
                sum.addProperty("total", tables.size());
                sum.addProperty("totalSetTableCountSum", booked);
                data.getAsJsonObject().add("sumModel", sum);
                break;
            }
            case "getGrabOrderList": { // cmd 1 waiting for a quote (2001), 2 to be priced (2002), 3 priced (2003), 4 all
                String cmd = f.has("cmd") ? f.get("cmd").getAsString() : "4";
                for (Iterator<JsonElement> i = data.getAsJsonObject().getAsJsonArray("resModel").iterator(); i.hasNext(); )
                    if (i.next().getAsJsonObject().get("orderStatus").getAsInt() != 2000 + Integer.parseInt(cmd) && cmd.matches("[123]")) i.remove();
                break;
            }
            case "getGrabPlaceOrderList": // the venue orders with a venue on the asked day
                for (Iterator<JsonElement> i = data.getAsJsonObject().getAsJsonArray("resModels").iterator(); i.hasNext(); ) {
                    boolean on = false;
                    for (JsonElement item : i.next().getAsJsonObject().getAsJsonArray("orderItems"))
                        on |= item.getAsJsonObject().get("arriveDate").getAsString().equals(f.get("placeOrderDate").getAsString());
                    if (!on) i.remove();
                }
                break;
            case "getPlaceOrderDetail": // the stored venue order; an order of the grab hall shows as such
                for (JsonElement e : s.list("_placeOrders", shop, "resModels"))
                    if (e.getAsJsonObject().get("id").getAsString().equals(f.get("orderID").getAsString()))
                        data.getAsJsonObject().add("resModel", e.deepCopy());
                for (JsonElement e : s.list("getGrabOrderList", shop, "resModel"))
                    if (e.getAsJsonObject().get("id").getAsString().equals(f.get("orderID").getAsString()))
                        e.getAsJsonObject().entrySet().forEach(x -> data.getAsJsonObject().getAsJsonObject("resModel").add(x.getKey(), x.getValue()));
                break;
            case "getWineList": // the guest asked for
                data.getAsJsonObject().addProperty("bookerName", "");
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("resModels"))
                    if (f.has("bookerTel") && same(e.getAsJsonObject(), "bookerTel", f))
                        data.getAsJsonObject().add("bookerName", e.getAsJsonObject().get("bookerName"));
                break;
            case "takeWineList":
            case "confirmOrderChangeToMt":
                if (refused != null) {
                    JsonObject error = StubServer.fail(StubServer.BAD_REQUEST, refused);
                    refused = null;
                    res.entrySet().clear();
                    error.entrySet().forEach(x -> res.add(x.getKey(), x.getValue()));
                    return;
                }
                break;
            case "getFreeTableList": { // the shop's tables that nothing holds in the asked meal
                JsonArray free = new JsonArray();
                for (JsonElement a : s.list("getAllAreaTable", shop, "areaModels")) {
                    for (JsonElement e : a.getAsJsonObject().getAsJsonArray("tableBeans")) {
                        JsonObject t = e.getAsJsonObject();
                        if (taken(s, shop, t.get("id"), f)) continue;
                        JsonObject table = new JsonObject();
                        for (String k : new String[]{"id", "tableName", "shopID"}) table.add(k, t.get(k));
                        table.add("tableID", t.get("id"));
                        table.add("areaID", a.getAsJsonObject().get("id"));
                        table.add("areaName", a.getAsJsonObject().get("areaName"));
                        free.add(table);
                    }
                }
                data.getAsJsonObject().add("tableModels", free);
                break;
            }
            case "queryMarketingSharePoster": // the poster of the activity asked for
                for (JsonElement e : s.list("_market", shop, "resModels"))
                    if (same(e.getAsJsonObject(), "id", f))
                        for (String k : new String[]{"sharingTheme", "sharingContent"}) data.getAsJsonObject().add(k, e.getAsJsonObject().get(k));
                break;
            case "getShopOrderSummary": // the day's, month's and meals' bookings: the shop's order items, or its banquets' meals
            case "getBanquetOrderSummary": {
                List<JsonObject> bookings = new ArrayList<>();
                if (path.equals("getShopOrderSummary")) {
                    for (JsonObject o : orderItems(s, shop))
                        if (mine(o, shop) && o.get("orderStatus").getAsInt() != 1003) bookings.add(o);
                } else for (JsonElement e : s.list("_banquetOrders", shop, "resModels")) {
                    if (!mine(e, shop)) continue;
                    for (JsonElement b : e.getAsJsonObject().getAsJsonArray("bookOrderModels")) {
                        JsonObject meal = b.getAsJsonObject().deepCopy();
                        int people = 0;
                        for (JsonElement t : meal.has("tableItemModels") ? meal.getAsJsonArray("tableItemModels") : new JsonArray())
                            people += t.getAsJsonObject().has("people") ? t.getAsJsonObject().get("people").getAsInt() : 0;
                        meal.add("orderID", e.getAsJsonObject().get("id"));
                        meal.addProperty("people", people);
                        bookings.add(meal);
                    }
                }
                summary(data.getAsJsonObject(), bookings, f, shop);
                break;
            }
            case "getFoodDashboard": { // the seed's variant of the period and person (amounts, loss causes, shares; none: an empty one), each meal counted from the
                // order items of the asked dates and person (userSeviceID): orders and tables not cancelled, all orders, tables booked 1001, arrived 1002, kept 1007,
                // done 1006, cancelled orders 1003; the rate lost = cancelled / all orders (%), the loss = the meal's seeded amount per table × cancelled tables;
                // each person's orders not cancelled
                JsonObject board = chosen(data.getAsJsonObject().get("resModel"), s.empty(path).getAsJsonObject().get("resModel"), FILTER.get(path), f).getAsJsonObject();
                Map<String, int[]> n = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
                Map<String, java.util.Set<String>> orders = new java.util.LinkedHashMap<>();
                Map<String, String> staff = new java.util.LinkedHashMap<>();
                for (JsonObject o : orderItems(s, shop)) {
                    String date = digits(o, "mealDate"), meal = o.get("mealTimeTypeID").getAsString(), order = o.get("orderID").getAsString(), user = o.get("userSeviceID").getAsString();
                    boolean cancelled = o.get("orderStatus").getAsInt() == 1003;
                    if (!mine(o, shop) || date.length() != 8 || !keep(o, Arrays.asList(PERIOD, "userServiceID=userSeviceID"), f)) continue;
                    int[] c = n.computeIfAbsent(meal, k -> new int[10]);
                    if (orders.computeIfAbsent(meal, k -> new java.util.HashSet<>()).add(order)) c[0]++;
                    if (orders.computeIfAbsent(meal + cancelled, k -> new java.util.HashSet<>()).add(order)) c[cancelled ? 7 : 1]++;
                    c[cancelled ? 8 : 2]++;
                    int state = Arrays.asList(1001, 1002, 1007, 1006).indexOf(o.get("orderStatus").getAsInt());
                    c[state < 0 ? 9 : state + 3]++; // other states: in no table count of their own
                    if (cancelled) continue;
                    staff.put(user, o.get("userSeviceName").getAsString());
                    orders.computeIfAbsent("user" + user, k -> new java.util.HashSet<>()).add(order);
                }
                JsonArray kits = new JsonArray(), persons = new JsonArray();
                String[] fields = {"sumOrderCount", "orderCount", "tableCount", "bookedTableCount", "customerArriveTableCount", "reserveTableCount", "successTableCount", "cancelOrderCount"};
                for (Map.Entry<String, int[]> e : n.entrySet()) {
                    int[] c = e.getValue();
                    JsonObject kit = new JsonObject();
                    double amount = 0;
                    for (JsonElement k : board.getAsJsonArray("salesKitModels"))
                        if (k.getAsJsonObject().get("mealTimeTypeID").getAsString().equals(e.getKey())) amount = k.getAsJsonObject().get("predictRevenueAmount").getAsDouble();
                    kit.addProperty("mealTimeTypeID", Integer.parseInt(e.getKey()));
                    kit.addProperty("mealTimeTypeName", new String[]{"全天", "早餐", "午餐", "晚餐", "夜宵", "下午茶"}[Integer.parseInt(e.getKey())]);
                    for (int i = 0; i < fields.length; i++) kit.addProperty(fields[i], c[i]);
                    kit.addProperty("fitTableCount", 0);
                    kit.addProperty("loseRate", Math.round(c[7] * 1000.0 / c[0]) / 10.0);
                    kit.addProperty("predictRevenueAmount", amount);
                    kit.addProperty("predictLoseAmount", c[2] == 0 ? 0 : Math.round(amount / c[2] * c[8]));
                    kits.add(kit);
                }
                staff.forEach((id, name) -> {
                    JsonObject person = new JsonObject();
                    person.addProperty("orderCount", orders.get("user" + id).size());
                    person.addProperty("userServiceID", Integer.parseInt(id));
                    person.addProperty("userServiceName", name);
                    persons.add(person);
                });
                board.add("salesKitModels", kits);
                board.add("salesPerformanceOrderCountModels", persons);
                data.getAsJsonObject().add("resModel", board);
                break;
            }
            case "getReserveMenuSummary": { // the saved pre-orders count too, in the meal of their order; a dish once, with its quantities summed
                JsonArray rows = data.getAsJsonObject().getAsJsonObject("menuItemSkuTotalVO").getAsJsonArray("menuItemSkuSumList");
                for (Map.Entry<String, JsonArray> pre : PRE_DISHES.entrySet()) {
                    JsonObject order = null;
                    for (JsonObject o : orderItems(s, shop)) if (o.get("orderID").getAsString().equals(pre.getKey())) order = o;
                    for (JsonElement e : s.list("getReserveOrders", shop, "resModels"))
                        if (order == null && e.getAsJsonObject().get("id").getAsString().equals(pre.getKey())) order = e.getAsJsonObject();
                    if (order != null) for (JsonElement e : pre.getValue()) {
                        JsonObject dish = e.getAsJsonObject().deepCopy();
                        for (String k : new String[]{"mealDate", "mealTimeTypeID", "shopID"}) dish.add(k, order.get(k));
                        rows.add(dish);
                    }
                }
                data.getAsJsonObject().getAsJsonObject("menuItemSkuTotalVO").add("menuItemSkuSumList", summed(rows, "menuItemName", new String[]{"skuQty"}, FILTER.get(path), f, shop));
                break;
            }
            case "queryScreen": { // the asked table's variant; a locked table's screen shows locked; a price tag shows the dishes asked, else those saved for the table
                JsonObject screen = chosen(data, s.empty(path), FILTER.get(path), f).getAsJsonObject(); // the variant the answer keeps below
                each(s.stored("screenStateList", shop), o -> {
                    if (same(o, "tableID", f) && o.has("screenState")) screen.add("screenState", o.get("screenState"));
                });
                JsonElement asked = p.containsKey("electronScreenPriceTag") ? StubServer.parse(p.get("electronScreenPriceTag")).getAsJsonObject().get("menuItem") : null;
                JsonArray tag = asked != null ? asked.getAsJsonArray() : f.has("tableID") ? PRICE_TAGS.get(f.get("tableID").getAsString()) : null;
                if (tag == null) break;
                JsonArray shown = new JsonArray();
                for (JsonElement id : tag)
                    each(s.stored("getAllPreOrderDishClassifyList", shop), dish -> {
                        if (!dish.has("menuItemName") || !same(dish, "menuItemID", id.getAsJsonObject()) || shown.toString().contains("\"menuItemID\":" + dish.get("menuItemID"))) return;
                        JsonObject item = new JsonObject();
                        for (String k : new String[]{"menuItemID", "menuItemName", "skuPrice", "skuUnit"}) item.add(k, dish.get(k));
                        shown.add(item);
                    });
                screen.getAsJsonObject("priceTagContent").add("menuItem", shown);
                break;
            }
            case "getBanquetMonthSummary": { // the asked year's months, last first, each counted from the shop's banquet orders with a meal in it: 商机
                // (order 1001, 2001), 锁台 (2002), 签约 (3001, 3002, 3008), their meals' tables and 空 the month's days without one; the year sums its months
                String[] names = {"opportunityOrderCount", "lockOrderCount", "signOrderCount", "totalSetTableCountSum", "emptyOrderCount"};
                int year = Integer.parseInt("0" + digits(f, "statYear"));
                JsonArray months = new JsonArray();
                JsonObject total = new JsonObject();
                total.addProperty("statYear", year);
                for (int m = 12; m > 0; m--) {
                    int[] n = new int[5];
                    java.util.Set<String> orders = new java.util.HashSet<>(), days = new java.util.HashSet<>();
                    for (JsonElement e : s.list("_banquetOrders", shop, "resModels")) {
                        String status = e.getAsJsonObject().has("orderStatus") ? e.getAsJsonObject().get("orderStatus").getAsString() : "";
                        int state = status.matches(BANQUET_STATES[0]) ? 0 : status.matches(BANQUET_STATES[1]) ? 1 : status.matches(BANQUET_STATES[2]) ? 2 : -1;
                        if (mine(e, shop) && state >= 0) for (JsonElement b : e.getAsJsonObject().getAsJsonArray("bookOrderModels")) {
                            if (!digits(b.getAsJsonObject(), "mealDate").startsWith(String.valueOf(year * 100 + m))) continue;
                            if (orders.add(e.getAsJsonObject().get("id").getAsString())) n[state]++;
                            n[3] += b.getAsJsonObject().has("tableCount") ? Math.max(1, b.getAsJsonObject().get("tableCount").getAsInt()) : 1;
                            days.add(digits(b.getAsJsonObject(), "mealDate"));
                        }
                    }
                    n[4] = java.time.YearMonth.of(year, m).lengthOfMonth() - days.size();
                    JsonObject month = new JsonObject(), sum = new JsonObject();
                    for (int i = 0; i < names.length; i++) {
                        sum.addProperty(names[i], n[i]);
                        total.addProperty(names[i], (total.has(names[i]) ? total.get(names[i]).getAsInt() : 0) + n[i]);
                    }
                    for (JsonObject o : new JsonObject[]{sum, total})
                        for (String k : new String[]{"totalNumberAndTableCountSum", "totalNumberOfTablesSum"}) o.add(k, o.get("totalSetTableCountSum"));
                    sum.addProperty("statMonth", m);
                    month.addProperty("statMonth", year * 100 + m);
                    month.add("sum", sum);
                    months.add(month);
                }
                data.getAsJsonObject().add("resModels", months);
                data.getAsJsonObject().add("sum", total);
                break;
            }
            case "getBanquetDataDay": // the rows of the tables are the asked day's; their banquets are kept by day below
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("resModels"))
                    if (f.has("statDate")) e.getAsJsonObject().add("statDate", typed(f.get("statDate"), e.getAsJsonObject().get("statDate")));
                break;
            case "getBanquetReportList": { // a banquet type once, its counts summed over the months of the asked dates
                JsonArray rows = data.getAsJsonObject().getAsJsonArray("resModels");
                data.getAsJsonObject().add("resModels", summed(rows, "banquetType", new String[]{"totalOrderCount", "successOrderCount", "cancelOrderCount"}, FILTER.get(path), f, shop));
                break;
            }
            case "getSalesRank": // the period's rows summed per person (booker), ranked by amount and by orders, listed by the asked rank (rankType 1: orders)
            case "getBookerRank": {
                boolean sales = path.equals("getSalesRank"), byCount = sales && "1".equals(p.get("rankType"));
                String amount = sales ? "salesAmount" : "consumeAmount", rank = sales ? "salesAmountRank" : "consumeAmountRank";
                JsonArray rows = summed(data.getAsJsonObject().getAsJsonArray("resModels"), "mobile", new String[]{"orderCount", amount}, FILTER.get(path), f, shop);
                if (sales) rows = ranked(rows, byCount ? amount : "orderCount", byCount ? rank : "salesCountRank"); // the rank not asked
                data.getAsJsonObject().add("resModels", ranked(rows, byCount ? "orderCount" : amount, byCount ? "salesCountRank" : rank));
                break;
            }
            case "getOrderAnalysis": // the months of the asked dates summed per person (source, table): each one's share of the orders, a table's average price (amount / tables)
            case "getSourceAnalysis":
            case "getTableAnalysis": {
                boolean tables = path.equals("getTableAnalysis");
                String key = tables ? "tableName" : path.equals("getOrderAnalysis") ? "userSeviceName" : "bookerSource", rate = key.equals("bookerSource") ? "sourceRate" : "orderFormRate";
                JsonArray rows = summed(data.getAsJsonObject().getAsJsonArray("resModels"), key, tables ? new String[]{"saleAmount", "tableCount"} : new String[]{"orderCount"}, FILTER.get(path), f, shop);
                double total = 0;
                for (JsonElement e : rows) total += tables ? 0 : e.getAsJsonObject().get("orderCount").getAsDouble();
                for (JsonElement e : rows) {
                    JsonObject r = e.getAsJsonObject();
                    if (tables) {
                        r.addProperty("saleAvgPrice", Math.round(r.get("saleAmount").getAsDouble() * 100 / r.get("tableCount").getAsDouble()) / 100.0);
                        continue;
                    }
                    double share = Math.round(r.get("orderCount").getAsDouble() * 1000 / total) / 10.0;
                    r.addProperty(rate, share);
                    r.addProperty(rate + "Str", share + "%");
                }
                data.getAsJsonObject().add("resModels", rows);
                break;
            }
            case "generateElectronContract": // the contract is made from the template asked for (electroncFileID)
                for (JsonElement e : s.list("getElectronContractSetting", shop, "files"))
                    if (e.getAsJsonObject().get("id").getAsString().equals(f.get("electroncFileID").getAsString())) {
                        data.getAsJsonObject().addProperty("fileName", e.getAsJsonObject().get("fileName").getAsString() + ".pdf");
                        data.getAsJsonObject().addProperty("fileUrl", "upload/contract-" + f.get("id").getAsString() + "-" + f.get("electroncFileID").getAsString() + ".pdf");
                    }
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
        if (!path.matches("(?i).*group.*|getUserSmsShops")) f.addProperty("shopID", shop); // a shop sees only its own items (a user's shops span shops)
        boolean later = f.has("pageNo") && !f.get("pageNo").getAsString().matches("[01]");
        List<String> keys = concat(new String[]{"shopID"}, FILTER.get(path));
        JsonElement answer = chosen(data, s.empty(path), keys, f);
        res.add("data", answer);
        each(answer, o -> o.entrySet().forEach(x -> {
            if (!x.getValue().isJsonArray()) return;
            for (Iterator<JsonElement> i = x.getValue().getAsJsonArray().iterator(); i.hasNext(); ) {
                JsonElement e = i.next();
                if (later || e.isJsonObject() && !keep(e.getAsJsonObject(), keys, f)) i.remove();
            }
        }));
        Map<String, Integer> counts = new HashMap<>(); // COUNT: the stored list's items in the state (of the shop, unless a group list)
        for (String[] c : COUNT.getOrDefault(path, new ArrayList<>())) {
            List<String> by = concat(c[1].matches("(?i).*group.*") ? new String[0] : new String[]{"shopID"}, FILTER.get(c[1]));
            int n = counts.getOrDefault(c[0], 0);
            for (JsonElement e : s.list(c[1], shop, c[2].split("\\.")))
                if (keep(e.getAsJsonObject(), by, f) && e.getAsJsonObject().has(c[3]) && e.getAsJsonObject().get(c[3]).getAsString().matches(c[4])) n++;
            counts.put(c[0], n);
        }
        counts.forEach((k, n) -> {
            JsonObject o = data.getAsJsonObject();
            String[] names = k.split("\\.");
            for (int i = 0; i < names.length - 1; i++) o = o.getAsJsonObject(names[i]);
            o.addProperty(names[names.length - 1], n);
        });
    }

    /**
     * Where the model holds one object and the seed gives a list of its variants (by period, person, phone), the first
     * variant the request keeps, else the object empty.
     */
    private static JsonElement chosen(JsonElement seed, JsonElement shape, List<String> keys, JsonObject f) {
        if (seed == null || shape == null || !shape.isJsonObject()) return seed;
        if (seed.isJsonArray()) {
            for (JsonElement v : seed.getAsJsonArray())
                if (v.isJsonObject() && keep(v.getAsJsonObject(), keys, f)) return chosen(v, shape, keys, f);
            return shape.deepCopy();
        }
        if (seed.isJsonObject())
            for (String k : new ArrayList<>(seed.getAsJsonObject().keySet()))
                seed.getAsJsonObject().add(k, chosen(seed.getAsJsonObject().get(k), shape.getAsJsonObject().get(k), keys, f));
        return seed;
    }

    /**
     * A booking summary from the bookings (mealDate, mealTimeTypeID, orderID, tableCount (else one table), people, orderStatus): the
     * asked day's (daySummary, by meal in mealTimeSummary and dayOrderStatusSummary) and the asked range's
     * (monthSummary, by day and meal in bookedTableCountVOList). Booked 1001, arrived 1002.
     */
    private static void summary(JsonObject data, List<JsonObject> bookings, JsonObject f, String shop) {
        JsonObject sum = data.getAsJsonObject("resModel");
        String day = digits(f, "mealDate");
        long[] range = span(f, true);
        Map<String, int[]> days = new java.util.TreeMap<>();
        Map<String, java.util.Set<String>> orders = new HashMap<>();
        String[] meals = {"", "breakfast", "lunch", "dinner", "supper", "afterNoonTea"};
        for (JsonObject b : bookings) {
            if (digits(b, "mealDate").length() != 8) continue;
            String date = digits(b, "mealDate"), meal = b.get("mealTimeTypeID").getAsString(), order = b.get("orderID").getAsString();
            int tables = b.has("tableCount") ? Math.max(1, b.get("tableCount").getAsInt()) : 1, people = b.has("people") ? b.get("people").getAsInt() : 0; // an order item is one table
            String status = b.has("orderStatus") ? b.get("orderStatus").getAsString() : "";
            List<String> counts = new ArrayList<>();
            if (date.equals(day)) counts.addAll(Arrays.asList("day", "day" + meal));
            if (range != null && Long.parseLong(date) >= range[0] && Long.parseLong(date) <= range[1]) counts.addAll(Arrays.asList("month", date + meal));
            for (String c : counts) {
                int[] n = days.computeIfAbsent(c, k -> new int[5]);
                if (orders.computeIfAbsent(c, k -> new java.util.HashSet<>()).add(order)) n[0]++;
                n[1] += tables;
                n[2] += people;
                n[3] += status.equals("1001") ? tables : 0;
                n[4] += status.equals("1002") ? tables : 0;
            }
        }
        sum.add("daySummary", counted(sum.getAsJsonObject("daySummary"), days.get("day")));
        sum.add("monthSummary", counted(sum.getAsJsonObject("monthSummary"), days.get("month")));
        for (String list : new String[]{"mealTimeSummary", "dayOrderStatusSummary"})
            for (JsonElement e : sum.has(list) ? sum.getAsJsonArray(list) : new JsonArray()) {
                JsonObject meal = e.getAsJsonObject();
                int[] n = days.getOrDefault("day" + meal.get("mealTimeTypeID").getAsString(), new int[5]);
                if (list.equals("mealTimeSummary")) counted(meal, n);
                JsonObject state = list.equals("mealTimeSummary") ? meal.getAsJsonObject("orderSummary") : meal;
                if (state == null) continue;
                state.addProperty("tableNumOfBooked", n[3]);
                state.addProperty("tableNumOfArrived", n[4]);
                state.addProperty("tableNumOfObligated", 0);
                state.addProperty("tableNumOfFIT", 0);
            }
        JsonArray calendar = new JsonArray();
        for (Map.Entry<String, int[]> d : days.entrySet()) {
            if (!d.getKey().matches("\\d{9}")) continue;
            String date = d.getKey().substring(0, 8);
            JsonObject cell = calendar.size() > 0 && calendar.get(calendar.size() - 1).getAsJsonObject().get("mealDate").getAsString().equals(date)
                    ? calendar.get(calendar.size() - 1).getAsJsonObject() : null;
            if (cell == null) {
                cell = new JsonObject();
                cell.addProperty("mealDate", Integer.parseInt(date));
                cell.addProperty("shopID", Integer.parseInt(shop));
                for (int m = 1; m < meals.length; m++) cell.addProperty(meals[m], 0);
                calendar.add(cell);
            }
            cell.addProperty(meals[Integer.parseInt(d.getKey().substring(8))], d.getValue()[1]);
        }
        data.add("bookedTableCountVOList", calendar);
    }

    /** The counts (orders, tables, people) onto the summary item. */
    private static JsonObject counted(JsonObject item, int[] n) {
        JsonObject o = item != null ? item : new JsonObject();
        o.addProperty("orderNum", n == null ? 0 : n[0]);
        o.addProperty("tableNum", n == null ? 0 : n[1]);
        o.addProperty("people", n == null ? 0 : n[2]);
        return o;
    }

    /** The rows of the shop the request keeps, one per value of key, with the named fields (numbers or their text) summed. */
    private static JsonArray summed(JsonArray rows, String key, String[] sums, List<String> keys, JsonObject f, String shop) {
        Map<String, JsonObject> kept = new java.util.LinkedHashMap<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (!mine(row, shop) || !keep(row, keys, f)) continue;
            JsonObject same = kept.putIfAbsent(row.get(key).getAsString(), row);
            if (same != null)
                for (String k : sums) {
                    BigDecimal n = new BigDecimal(same.get(k).getAsString()).add(new BigDecimal(row.get(k).getAsString()));
                    same.add(k, same.get(k).getAsJsonPrimitive().isNumber() ? new JsonPrimitive(n) : new JsonPrimitive(n.stripTrailingZeros().toPlainString()));
                }
        }
        JsonArray out = new JsonArray();
        kept.values().forEach(out::add);
        return out;
    }

    /** The rows sorted by the field, largest first, each numbered in the rank field. */
    private static JsonArray ranked(JsonArray rows, String by, String rank) {
        List<JsonElement> sorted = new ArrayList<>();
        rows.forEach(sorted::add);
        sorted.sort((a, b) -> Double.compare(b.getAsJsonObject().get(by).getAsDouble(), a.getAsJsonObject().get(by).getAsDouble()));
        JsonArray out = new JsonArray();
        for (JsonElement e : sorted) {
            e.getAsJsonObject().addProperty(rank, out.size() + 1);
            out.add(e);
        }
        return out;
    }

    /** The dishes of each price tag saved (savePriceTagSetting), by table id. */
    private static final Map<String, JsonArray> PRICE_TAGS = new HashMap<>();

    private static int calls; // e-door calls made since start

    private static String now(String pattern) {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern(pattern));
    }

    private static int orders; // orders created since start
    private static int tasks, memos, anniversaries; // tasks, memos and anniversaries added since start
    private static JsonObject created; // the answer to the last createNormalOrder
    private static JsonArray resetDeposits; // the stored deposits, when the last banquet save changed a confirmed one
    private static int banquets; // banquet orders created since start
    private static int placeOrders; // venue orders created since start

    private static void placeOrder(Seeds s, JsonObject req, String shop) {
        JsonObject ref = new JsonObject();
        ref.add("orderID", req.get("id"));
        if (req.get("id").getAsInt() > 0) {
            boolean stored = false;
            for (JsonElement e : s.list("_placeOrders", shop, "resModels"))
                if (same(e.getAsJsonObject(), "id", req)) {
                    stored = true;
                    req.entrySet().forEach(x -> e.getAsJsonObject().add(x.getKey(), x.getValue()));
                }
            if (!stored) { // an order of the grab hall: stored with its first pricing
                req.addProperty("shopID", Integer.parseInt(shop));
                s.list("_placeOrders", shop, "resModels").add(req);
            }
            each(s.all(), o -> {
                if ((same(o, "id", req) || same(o, "orderID", ref)) && o.has("orderStatus")) o.add("orderStatus", req.get("orderStatus"));
            });
            return;
        }
        int id = 9750 + ++placeOrders;
        req.addProperty("id", id);
        req.addProperty("shopID", Integer.parseInt(shop));
        s.list("_placeOrders", shop, "resModels").add(req);
        JsonArray board = s.list("getPlaceOrderList", shop, "placeOrders");
        for (JsonElement e : req.getAsJsonArray("orderItems")) {
            JsonObject item = e.getAsJsonObject(), cell = null;
            for (JsonElement c : board)
                if (same(c.getAsJsonObject(), "fieldID", item) && same(c.getAsJsonObject(), "timeID", item) && same(c.getAsJsonObject(), "arriveDate", item)) cell = c.getAsJsonObject();
            if (cell == null) {
                cell = new JsonObject();
                for (String k : new String[]{"arriveDate", "fieldID", "timeID"}) cell.add(k, item.get(k));
                cell.add("arriveDates", item.get("arriveDate"));
                cell.addProperty("id", id);
                cell.addProperty("orderID", id);
                cell.add("cellOrderList", new JsonArray());
                board.add(cell);
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderID", id);
            for (String k : new String[]{"orderStatus", "bookerName", "subject"}) order.add(k, req.get(k));
            cell.getAsJsonArray("cellOrderList").add(order);
        }
    }

    /**
     * A banquet order save. A confirmed deposit it changes or drops refuses the save (the answer then asks to reset
     * the deposits); otherwise the stored detail takes the request's fields, and an order not stored yet (id 0 for a
     * new one) joins the details and the order list (a group's lead also the group's leads); the rows of the order
     * in those lists show the change.
     */
    private static void saveBanquet(Seeds s, String path, JsonObject req, String shop) {
        resetDeposits = null;
        JsonArray details = s.list("_banquetOrders", shop, "resModels");
        String id = req.has("id") ? req.get("id").getAsString() : "0";
        JsonObject order = null;
        for (JsonElement e : details) if (e.getAsJsonObject().get("id").getAsString().equals(id)) order = e.getAsJsonObject();
        if (order != null && path.equals("modifyBanquetOrder") && order.has("chargeItemListReq")) {
            for (JsonElement k : order.getAsJsonArray("chargeItemListReq")) {
                JsonObject kept = k.getAsJsonObject();
                if (!kept.has("isConfirm") || kept.get("isConfirm").getAsInt() != 1) continue;
                boolean unchanged = false;
                if (req.has("chargeItemListReq"))
                    for (JsonElement n : req.getAsJsonArray("chargeItemListReq"))
                        if (same(n.getAsJsonObject(), "id", kept) && n.getAsJsonObject().get("amount").getAsDouble() == kept.get("amount").getAsDouble())
                            unchanged = true;
                if (!unchanged) {
                    resetDeposits = order.getAsJsonArray("chargeItemListReq").deepCopy();
                    return;
                }
            }
        }
        if (order == null) {
            order = new JsonObject();
            order.addProperty("id", id.matches("0?") ? 88200 + ++banquets : Integer.parseInt(id));
            order.addProperty("shopID", req.has("shopID") && req.get("shopID").getAsInt() != 0 ? req.get("shopID").getAsInt() : Integer.parseInt(shop));
            order.addProperty("orderStatus", path.equals("modifyBanquetOrder") ? 3001 : path.equals("modifyBusinessOrder") ? 2001 : 1001);
            details.add(order);
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "shopID", "orderStatus"}) row.add(k, order.get(k));
            addFirst(s.list("getBanquetOrderList", shop, "resModels"), row);
            if (path.matches("saveClueByGroup|modifyGroupBusiness")) addFirst(s.list("getGroupBusinessList", shop, "resModels"), row.deepCopy());
        }
        for (Map.Entry<String, JsonElement> x : req.entrySet())
            if (!x.getKey().matches("id|orderStatus|shopID")) order.add(x.getKey(), x.getValue());
        for (String list : new String[]{"getBanquetOrderList", "getGroupBusinessList"})
            for (JsonElement e : s.list(list, shop, "resModels")) {
                JsonObject row = e.getAsJsonObject();
                if (!row.get("id").getAsString().equals(order.get("id").getAsString())) continue;
                for (String k : new String[]{"bookerName", "bookerTel", "bookerGender", "bookerCompany", "subject", "banquetType", "banquetTime",
                        "eatType", "waterLabel", "userSeviceID", "userSeviceName", "orderFollowUser", "orderFollowUserName"})
                    if (order.has(k)) row.add(k, order.get(k));
            }
    }
    private static String refused; // why the last confirmOrderChangeToMt or takeWineList was refused
    private static int wineRecords; // wine stored or taken since start

    /** Changes the online order with this id. */
    private static void online(Seeds s, String shop, JsonElement id, Consumer<JsonObject> change) {
        for (JsonElement e : s.list("getOnlineOrderList", shop, "resModels"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) change.accept(e.getAsJsonObject());
    }

    /** True when the table is held, locked, booked or in use in the meal (mealDate, mealTimeTypeID of meal). */
    private static boolean taken(Seeds s, String shop, JsonElement tableID, JsonObject meal) {
        for (JsonElement e : s.list(TABLES, shop, "resModel", "tableStatusList")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("tableID").getAsString().equals(tableID.getAsString()) && same(t, "mealDate", meal) && same(t, "mealTimeTypeID", meal)
                    && t.get("status").getAsString().matches("999|1000|1001|1002|1007")) return true;
        }
        return false;
    }

    /** The state (getTableOrderList) of the table in the meal (mealDate, mealTimeTypeID of meal), the booking before a hold. */
    private static JsonObject state(Seeds s, String shop, JsonElement tableID, JsonObject meal) {
        JsonObject found = null;
        for (JsonElement e : s.list(TABLES, shop, "resModel", "tableStatusList")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("tableID").getAsString().equals(tableID.getAsString()) && same(t, "mealDate", meal) && same(t, "mealTimeTypeID", meal)
                    && t.get("status").getAsInt() != 998 && (found == null || found.get("status").getAsInt() == 999)) found = t;
        }
        return found;
    }

    private static JsonObject withKey(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** A pushed new online order (type 112/113 with the order in mqData.beans) joins the online order list. */
    static void pushed(Seeds s, String json) {
        JsonElement e = StubServer.parse(json);
        if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has("mqData")) return;
        JsonObject m = e.getAsJsonObject();
        if (!m.has("type") || !m.get("type").getAsString().matches("112|113") || !m.getAsJsonObject("mqData").has("beans")) return;
        JsonObject order = m.getAsJsonObject("mqData").getAsJsonObject("beans");
        addFirst(s.list("getOnlineOrderList", order.get("shopID").getAsString(), "resModels"), order.deepCopy());
    }

    /**
     * A new order: an order item per table in getOrderItems (each with its table's people, the user as creator,
     * the create time and the deposit taken by the user), its tables booked (1001) in the meal (a queued order
     * on a busy table adds to the table's order count).
     */
    private static JsonObject book(Seeds s, JsonObject req, String shop) {
        int n = ++orders;
        JsonArray tables = req.getAsJsonArray("tableItemModels");
        JsonObject user = s.stored("getPersonalMsg", shop).getAsJsonObject("data").getAsJsonObject("loginUserBean");
        JsonObject order = new JsonObject();
        order.addProperty("orderID", 70000 + n);
        order.addProperty("shopID", Integer.parseInt(shop));
        order.addProperty("orderStatus", 1001);
        order.addProperty("orderType", 1);
        for (String k : new String[]{"mealDate", "mealTimeTypeID", "bookerName", "bookerTel", "bookerGender", "requirement",
                "deposit", "isSendSms", "userSeviceID", "userSeviceName", "queueType"})
            if (req.has(k)) order.add(k, req.get(k));
        order.addProperty("mealTime", req.has("mealTime") ? req.get("mealTime").getAsString() : "");
        order.add("createUser", user.get("realName"));
        order.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
        JsonArray deposits = new JsonArray();
        if (req.has("deposit") && req.get("deposit").getAsDouble() > 0) {
            JsonObject d = new JsonObject();
            d.addProperty("id", 72000 + n);
            d.add("orderID", order.get("orderID"));
            d.add("amount", req.get("deposit"));
            d.addProperty("payWay", 1);
            d.addProperty("receiptCode", "");
            d.addProperty("receiveDate", Integer.parseInt(now("yyyyMMdd")));
            d.add("receiveUserID", user.get("id"));
            d.add("receiveUserName", user.get("realName"));
            d.addProperty("depositRemark", "");
            deposits.add(d);
        }
        order.add("depositList", deposits);
        List<String> names = new ArrayList<>();
        JsonArray link = new JsonArray();
        for (JsonElement e : tables) {
            names.add(e.getAsJsonObject().get("tableName").getAsString());
            link.add(e.getAsJsonObject().get("tableName"));
        }
        order.addProperty("tableNames", String.join(",", names));
        order.addProperty("linkTableNum", names.size());
        order.add("linkTableNames", link);
        JsonArray items = new JsonArray();
        JsonArray states = s.list(TABLES, shop, "resModel", "tableStatusList");
        for (JsonElement e : tables) {
            JsonObject t = e.getAsJsonObject();
            JsonObject item = order.deepCopy();
            int id = 71000 + (items.size() == 0 ? n : ++orders);
            item.addProperty("id", id);
            item.addProperty("orderItemID", id);
            for (String k : new String[]{"tableID", "tableName", "areaName", "people"}) if (t.has(k)) item.add(k, t.get(k));
            items.add(item);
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
        s.list("getOrderItems", shop, "resModels").addAll(items);
        JsonObject sms = new JsonObject();
        if (req.has("bookerTel")) sms.add("toMobile", req.get("bookerTel"));
        sms.addProperty("shopID", Integer.parseInt(shop));
        sms.addProperty("smsContent", req.has("isSendSms") && req.get("isSendSms").getAsInt() == 1
                ? "尊敬的" + req.get("bookerName").getAsString() + "，您已预订" + String.join("、", names) + "，恭候光临。" : "");
        JsonObject mq = new JsonObject();
        mq.add("orderID", order.get("orderID"));
        mq.add("beans", items.deepCopy());
        mq.add("smsVo", sms);
        return mq;
    }

    private static boolean keep(JsonObject o, List<String> keys, JsonObject f) {
        for (String k : keys) {
            if (k.equals(PERIOD)) {
                long[] want = span(f, true), have = span(o, false);
                if (want != null && have != null && (have[0] > want[1] || want[0] > have[1])) return false;
                continue;
            }
            String[] names = k.split("=", 2);
            String key = names[0].replaceFirst("^(start|end)(.)", "$2");
            String item = names.length > 1 ? names[1] : key.equals(k) ? k : Character.toLowerCase(key.charAt(0)) + key.substring(1);
            if (f.has(names[0]) && !f.get(names[0]).getAsString().matches("0?|-1") && !fitsIn(o, item, names[0], f.get(names[0]))
                    && !(k.equals("shopID") && o.has(item) && o.get(item).getAsString().matches("0?"))) return false; // shop 0: an item of no shop
        }
        return true;
    }

    /** The item's field fits; an item without it fits when it has no list whose items have it or one of those fits (a shopID also when it is 0). */
    private static boolean fitsIn(JsonObject o, String item, String k, JsonElement want) {
        if (o.has(item)) return fits(o.get(item), k, want);
        boolean seen = false;
        for (Map.Entry<String, JsonElement> x : o.entrySet())
            if (x.getValue().isJsonArray())
                for (JsonElement e : x.getValue().getAsJsonArray())
                    if (e.isJsonObject() && e.getAsJsonObject().has(item)) {
                        if (fits(e.getAsJsonObject().get(item), k, want) || k.equals("shopID") && e.getAsJsonObject().get(item).getAsString().matches("0?")) return true;
                        seen = true;
                    }
        return !seen;
    }

    /**
     * The first and last day (yyyyMMdd) of a period, or null: asked, a rank's period (queryType 1 this week from Monday, 2 this
     * month, 3 all time, 4 its dates), a request's date range, day, or year with its month or months; else an item's day,
     * month (yyyyMM) or year with its month.
     */
    private static long[] span(JsonObject o, boolean asked) {
        String type = asked ? digits(o, "queryType") : "";
        if (type.matches("[123]")) {
            java.time.LocalDate today = java.time.LocalDate.now(), from = type.equals("1") ? today.with(java.time.DayOfWeek.MONDAY) : today.withDayOfMonth(1);
            String first = from.format(DateTimeFormatter.BASIC_ISO_DATE), last = (type.equals("1") ? from.plusDays(6) : from.plusMonths(1).minusDays(1)).format(DateTimeFormatter.BASIC_ISO_DATE);
            return type.equals("3") ? null : new long[]{Long.parseLong(first), Long.parseLong(last)};
        }
        String[][] days = asked ? new String[][]{{"startDate", "endDate"}, {"taskCreateDateStart", "taskCreateDateEnd"}, {"mealDate", "mealDate"}, {"statDate", "statDate"}}
                : new String[][]{{"mealDate", "mealDate"}, {"statDate", "statDate"}, {"setDate", "setDate"}, {"taskCreateDate", "taskCreateDate"}};
        for (String[] d : days)
            if (digits(o, d[0]).length() == 8 && digits(o, d[1]).length() == 8) return new long[]{Long.parseLong(digits(o, d[0])), Long.parseLong(digits(o, d[1]))};
        String month = digits(o, "statMonth");
        if (month.length() == 6) return new long[]{Long.parseLong(month) * 100 + 1, Long.parseLong(month) * 100 + 31};
        if (digits(o, "statYear").length() != 4) return null;
        long year = Long.parseLong(digits(o, "statYear")) * 10000;
        String from = month.matches("0?") ? digits(o, "startMonth") : month, to = month.matches("0?") ? digits(o, "endMonth") : month;
        return new long[]{year + (from.matches("0?") ? 1 : Long.parseLong(from)) * 100 + 1, year + (to.matches("0?") ? 12 : Long.parseLong(to)) * 100 + 31};
    }

    /** The digits of a date field ("2026-12-17" and 20261217 both give 20261217), empty where there is none. */
    private static String digits(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString().replaceAll("\\D", "") : "";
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

    /** Copies the write's fields (but the entity ids) onto the stored records with the write's entity id, or deletes the objects with that id from their lists. */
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
                if (delete || !same(o, id, f) || !record(o, id)) return;
                for (Map.Entry<String, JsonElement> x : f.entrySet()) {
                    JsonElement old = o.get(x.getKey());
                    if (old != null && old.isJsonPrimitive() && !IDS.contains(x.getKey())) o.add(x.getKey(), typed(x.getValue(), old));
                }
            });
            return;
        }
    }

    /**
     * True when the object is a record of the entity the id key names: it has no id of its own, or its id is
     * that entity's or a finer one's (an order item or table state of the order), not another kind's (the
     * order's members, feedback or deposits).
     */
    private static boolean record(JsonObject o, String key) {
        if (!o.has("id") || key.equals("id")) return true;
        for (String k : IDS.subList(0, IDS.indexOf(key) + 1))
            if (o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsString().equals(o.get("id").getAsString())) return true;
        return false;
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
