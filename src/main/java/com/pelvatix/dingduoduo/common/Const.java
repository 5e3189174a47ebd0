/*
 * Gathers the app's shared constants: phone-number regexes, date-format patterns, colour strings,
 * string keys for passing data and numeric codes, grouped by topic into static nested classes. No
 * methods are defined. Other code compares its own ints and strings against these values, so the
 * value of a constant, not its name, is what must agree between the side that writes it and the
 * side that reads it. Numeric codes in different groups overlap; for example 3001 appears in
 * TableStatus, BanquetOrderStatus and PlaceOrderStatus, so a bare int has meaning only with the
 * group it is checked against. Most members are static final constants that the Java compiler
 * inlines into the classes that use them, so changing one needs those classes recompiled. The
 * colour strings and the budget array are plain static fields that can be changed at runtime.
 */
package com.pelvatix.dingduoduo.common;

/**
 * 常量类
 */
public class Const {
    /**
     * Uses standard Java date-pattern letters with no separators, so the output is always 14
     * digits: year, month, day, 24-hour hour, minute, second. For hour 9, minute 5 and second 7
     * the last six digits are "090507". The pattern is the same as
     * DateFormaterType.TYPE_FORMATER10.
     */
    public static final String FORMATER1 = "yyyyMMddHHmmss";
    /**
     * Accepts exactly 11 digits: a 1, then one digit from 3 to 9, then nine more. "13912345678"
     * fits, and "12912345678" fails on its second digit. There are no ^ or $ anchors, so
     * String.matches tests the whole input, but Matcher.find would accept these 11 digits anywhere
     * inside a longer string.
     */
    public static final String REGULAR_PHONE = "[1][3456789]\\d{9}";// 验证手机输入是否合法
    /**
     * Adds a second branch of eight digits that start with 6, so "61234567" also passes. With
     * String.matches the whole input must fit one branch entirely, so ten digits, or a 6 followed
     * by more than seven digits, is rejected.
     */
    public static final String REGULAR_PHONE_INTERNATION = "[1][3456789]\\d{9}|[6]\\d{7}";// 验证手机输入是否合法
    public static final String AVATOR_FILE_NAME = "avator.jpg";
    public static final String PHOTO_FILE_NAME = "photo_file_name.jpg";
    /**
     * The base ends in a slash, so a relative path is appended directly. Adding "img/a.jpg" gives
     * a single slash at the join, while a path that starts with "/" would give a double slash.
     */
    public static final String IMAGE_URL_IP = "http://res.sample-app.example/";
    /**
     * Holds only a simple class name with no package, so it equals a class's simple name but never
     * a fully qualified one.
     */
    public static final String CLASS_NAME_ORDER_DETAIL = "OrderDetailActivity";
    /**
     * These six keys, like those in IntentDataTag, are matched by exact string equality. Renaming
     * a constant is harmless, but changing its string makes any value written under the old string
     * unreadable under the new one.
     */
    public static final String EXPRESS_DEPOSIT_MANAGE = "express_deposit_manage";
    public static final String EXPRESS_ORDER_SETTINGS = "express_order_settings";
    public static final String IS_OPEN_MESSAGE_VOICE = "is_open_message_voice";
    public static final String IS_OPEN_TASK_VOICE = "is_open_task_voice";
    public static final String IS_SHOW_GOOD_DAY = "is_show_good_day";
    public static final String IS_AUTO_CHECK_VERSION = "is_auto_check_version";
    /**
     * Display labels with a fixed order of six entries, indices 0 to 5; index 2 gives "2-5万". The
     * array is public, static and not final, and its elements are mutable, so any code can replace
     * or edit entries, and every reader sees the change for the rest of the process.
     */
    public static String[] placeBudgetTypeArray = {"待定", "1-2万", "2-5万", "5-10万", "10-20万", "20万以上"};
    public static final int DEFAULT_YEAR = 2015;

    /**
     * Colours in "#RRGGBB" form with six hex digits and no alpha byte. They are static but not
     * final, so a reassignment anywhere is visible to every later reader.
     */
    public static String colorOccupy = "#C9DA7A";
    public static String colorReserve = "#F7CFC4";
    public static String colorQuery = "#C2DEB4";
    public static String colorLock = "#F5F0E0";
    public static String colorClean = "#B6E2E4";
    public static String colorArrive = "#B0D5E5";

    /**
     * colorEmpty is pure white. colorRemain has the same value as colorReserve, so those two
     * states look identical when shown with these colours.
     */
    public static String colorEmpty = "#FFFFFF";
    public static String colorRemain = "#F7CFC4";

    /**
     * Values run from 0 to 4 with no gaps, so they can also serve as positions in a five-entry
     * list or tab set.
     */
    public static class BanquetBoardType {
        public static final int BOARD_TABLE = 0;
        public static final int BOARD_DATE = 1;
        public static final int BOARD_DAY = 2;
        public static final int BOARD_MONTH = 3;
        public static final int BOARD_YEAR = 4;
    }

    /**
     * Values run from 1 to 5, and none is 0, so an int field left at its default of 0 matches none
     * of them.
     */
    public static class BanquetCheckFrom {
        public static final int CHECK_RESOURCE = 1;
        public static final int CHECK_SALE = 2;
        public static final int CHECK_SHOP = 3;
        public static final int CHECK_GROUP = 4;
        public static final int CHECK_BUSINESS_CANCEL = 5;
    }

    /**
     * 6 is one above the highest BanquetCheckFrom value. If both sets are compared against the
     * same int, they cannot be confused.
     */
    public static class BanquetFrom {
        public static final int BANQUET_QUERY = 6;
    }

    /**
     * Twelve ids from 1 to 12 with no gaps. A new button needs a value not already in this range,
     * or it would be handled as an existing one.
     */
    public static class OrderDetailButtonId {
        public static final int ID_CALL_PHON = 1;
        public static final int ID_CUSTOMER_FILE = 2;
        public static final int ID_SEND_SMS = 3;
        public static final int ID_SEND_TABLE_IMG = 4;
        public static final int ID_SHARE_WECHAT = 5;
        public static final int ID_ORDER_MEMBER = 6;
        public static final int ID_CHECK_MEAL_SMS = 7;
        public static final int ID_PRINT_ORDER = 8;
        public static final int ID_MODIFY_TOTAL_TIME = 9;
        public static final int ID_UNPAY_BILL_LIST = 10;
        public static final int ID_SEND_WECHAT_SMS = 11;
        public static final int ID_SEND_SEND_INVITATION_CARD = 12;
    }

    /**
     * Keys for values handed from one screen or component to another. The reader must use the same
     * string the writer used, and within one bundle of values two keys with the same string would
     * overwrite each other. The constant name and its string do not always match:
     * IS_HISTORY_BANQUET stores under "is_detail_banquet".
     */
    public static class IntentDataTag {
        public static final String SEARCH_CONTENT = "search_content";
        public static final String ESCREEN_ACT = "escreen_activity";
        public static final String VISION_UPDATE = "vision_update";
        public static final String APK_URL = "apk_url";
        public static final String USER_ACCOUNT = "user_account";
        public static final String PASSWORD = "password";
        public static final String IS_REFRESH = "is_refresh";
        public static final String UNPAY_BILL = "unpay_bill";
        public static final String UNPAY_BILL_LIST = "unpay_bill_list";
        public static final String IS_HISTORY_BANQUET = "is_detail_banquet";
        public static final String IS_HIDE_POS_CUSTOMER_CONSUME_MESSAGE = "is_hide_pos_customer_consume_message";
        public static final String GRAB_WAIT_BUDGET = "grab_wait_budget";
        public static final String GRAB_ALREADY_BUDGET = "grab_already_budget";
        public static final String GRAB_PLACE_ORDER_LIST = "place_order_list";
        public static final String USER_LOGIN_ACT = "user_login_activity";
        public static final String HOME_ACT = "home_activity";
        public static final String ONLINE_ORDER_ACT = "online_order_activity";
        public static final String ONLINE_ORDER_ITEM = "online_order_item";
        public static final String MANAGE_ORDER_MONTH_ACT = "mange_month_activity";
        public static final String MANAGE_ORDER_TYPE = "manage_order_type";
        public static final String MANAGE_FROM_TYPE = "mange_from_type";
        public static final String MANAGE_RFM_TYPE = "mange_rfm_type";
        public static final String OPERATE_ORDER_TYPE = "operate_order_type";
        public static final String AUTO_LOGIN_HOME_ACT = "auto_login_home_activity";
        public static final String MY_ORDER_MONTH_ACT = "my_month_activity";
        public static final String PERSONAL_MSG_ACT = "personal_msg_activity";
        public static final String MY_CUSTOMER_FRAGMENT = "my_customer_fragment";
        public static final String MY_RESOURCE_FRAGMENT = "my_resource_fragment";
        public static final String MY_ORDER_FRAGMENT = "my_order_fragment";
        public static final String DASHBOARD_TAB_SELECTED_POSITION = "dashboard_tab_selected_position";
        public static final String ORDER_ID = "order_id";
        public static final String TABLE_ID = "table_id";
        public static final String DAY_REPORT_ITEM = "day_report_item";
        public static final String MONTH_REPORT_ITEM = "month_report_item";
        public static final String DAY = "day";
        public static final String MONTH = "month";
        public static final String YEAR = "year";
        public static final String USER_LIST = "user_list";
        public static final String TITLE = "title";
        public static final String WEB_URL = "web_url";
        public static final String IS_SHOW_CALL_WINDOW = "is_show_call_window";
        public static final String RETURN_MODEL = "return_model";
        public static final String DISHES_CLASSIFY_LIST = "dishes_classify_list";
        public static final String DISHES_PACKAGE_MODEL = "dishes_package_model";
        public static final String FEED_BACK_MODEL = "feed_back_model";
        public static final String FEED_BACK_MODEL_INDEX = "feed_back_model_index";
        public static final String ORDER_DETAIL_ACT = "order_detail_activity";
        public static final String ORDER_DETAIL_ITEM = "order_detail_item";
        public static final String ORDER_TABLE_ACT = "order_table_activity";
        public static final String ORDER_QUERY_ACT = "order_query_activity";
        public static final String CUSTOMER_MSG_MODEL = "customer_msg_model";
        public static final String CUSTOMER_NAME = "customer_name";
        public static final String CUSTOMER_PHONE = "customer_phone";
        public static final String CUSTOMER_SEX = "customer_sex";
        public static final String GROUP_ACCOUNT = "group_account";
        public static final String GROUP_ID = "group_id";
        public static final String CUSTOMER_PHONE_HIDE = "customer_phone_hide";
        public static final String CUSTOMER_STATISTICS = "customer_statistics";
        public static final String CUSTOMER_ANNIVERSARY = "customer_anniversary";
        public static final String CUSTOMER_ID = "customer_id";
        public static final String CUSTOMER_HOBBY_TYPE = "customer_hobby_type";
        public static final String MEAL_TIME_TYPE_ID = "meal_time_type_id";
        public static final String ANNIVERSARY_TYPE_LIST = "anniversary_type_list";
        public static final String ANNIVERSARY_RELATION_LIST = "anniversary_relation_list";
        public static final String ADD_ANNIVERSARY = "add_anniversary";
        public static final String MODIFY_ANNIVERSARY = "modify_anniversary";
        public static final String IS_CREATE_BUSINESS = "is_create_business";
        public static final String CHANGE_TABLE_ACT = "change_table_activity";
        public static final String PRE_ORDER_SELECT_DISHES_LIST = "pre_order_select_dishes_list";
        public static final String PRE_ORDER_REQUIREMENT = "pre_order_requirement";
        public static final String PRE_ORDER_DISHES_PRICE_SUM = "pre_order_dishes_price_sum";
        public static final String PRE_ORDER_DISHES_ESTIMATE_PRICE_SUM = "pre_order_dishes_estimate_price_sum";
        public static final String PRE_ORDER_SOURCE = "pre_order_source";
        public static final String PRE_ORDER_DISHES_DETAIL_TYPE_SUM = "pre_order_dishes_detail_type_sum";
        public static final String PRE_ORDER_DISHES_DETAIL_ALL_SUM = "pre_order_dishes_all_sum";
        public static final String CUSTOMER_CLASSIFY = "customer_classify";
        public static final String SHOP_LIST_ACT = "shop_list_activity";
        public static final String SHOP_ID = "shop_id";
        public static final String SHOP_NAME = "shop_name";
        public static final String BANQUET_ORDER_STATUS = "banquet_order_status";
        public static final String IS_MODIFY_BANQUET = "is_modify_banquet";
        public static final String IS_CAN_MODIFY_BANQUET = "is_can_modify_banquet";
        public static final String IS_MODIFY_BANQUET_PREPARE = "is_modify_banquet_prepare";
        public static final String BANQUET_FOOD_FRAGMENT = "banquet_food_fragment";
        public static final String BANQUET_PLACE_FRAGMENT = "banquet_place_fragment";
        public static final String FOOD_ORDER_ID = "food_order_id";
        public static final String PLACE_ORDER_ID = "place_order_id";
        public static final String PLACE_CREATE_ORDER = "place_create_order";
        public static final String DEPOSIT_ONLINE_PAY = "deposit_online_pay";
        public static final String JPUSH_MESSAGE_DATA = "jpush_message_data";
        public static final String COMMON_ID = "common_id";
        public static final String MESSAGE_IS_READ = "message_is_read";
        public static final String MODIFY_GUEST_MODEL = "modify_guest_model";
        public static final String ORDER_MODIFY_PRE_RESERVE_TO_RESERVE = "order_modify_pre_reserve_to_reserve";
        public static final String SELECT_PLACE_ORDER_ID = "select_place_order_id";
        public static final String SELECT_PLACE_LIST = "select_place_list";
        public static final String ORDER_CHANGE_MODEL = "order_change_model";
        public static final String IS_MODIFY_DEPOSIT = "is_modify_deposit";
        public static final String DEPOSIT_MODEL = "deposit_model";
        public static final String BANQUET_SIGN_DEPOSIT_LIST = "banquet_sign_deposit_list";
        public static final String SELECT__SIGN_DEPOSIT_MODEL = "select_sign_deposit_model";
        public static final String IS_MODIFY_GUEST = "is_modify_guest";
        public static final String IS_MODIFY_GIFT = "is_modify_gift";
        public static final String BANQUET_SIGN_PARAMS_MODEL = "banquet_sign_params_model";
        public static final String IS_RESERVE_ORDER = "is_reserve_order";
        /**
         * This key is generic, and the ints stored under it come from whichever code group the
         * sender picked, such as BanquetCheckFrom or BanquetFrom. The receiver must interpret the
         * value with the same group.
         */
        public static final String FROM = "from";
        public static final String BANQUET_ORDER_ID = "banquet_order_id";
        public static final String EVALUATE_DIALOG_TAB_ID = "evaluate_dialog_tab_id";
        public static final String IS_MODIFY_PACKAGE = "is_modify_package";
        public static final String THROWABLE = "throwable";
        public static final String TEMPORARY_DISHES = "temporary_dishes";
        public static final String TABLE_NAME = "table_name";
        public static final String MEAL_DATE = "meal_date";
        public static final String MEAL_PERSON = "meal_person";
        public static final String TABLE_MODEL_LIST = "table_model_list";
        public static final String MEAL_TIME = "meal_time";
        public static final String BANQUET_QUERY_DATE_FLAG = "banquet_query_date_flag";
        public static final String BANQUET_START_DATE = "banquet_start_date";
        public static final String BANQUET_END_DATE = "banquet_end_date";
        public static final String BANQUET_FOLLOW_DATE = "banquet_follow_date";
        public static final String BANQUET_FOLLOW_INDEX = " banquet_follow_index";
        public static final String BANQUET_IS_SHOW_FOLLOW_LIST = "banquet_is_show_follow_list";
        public static final String BANQUET_FOLLOW_LIST_FLAG = " banquet_follow_list_flag";
        public static final String BANQUET_FOLLOW_MODEL = " banquet_follow_model";
        public static final String BANQUET_FOLLOW_STATE = "banquet_follow_state";
        public static final String ORDER_ITEM_ID = "order_item_id";
        public static final String TASK_ID = "task_id";
        public static final String TASK_TYPE = "task_type";
        public static final String BANQUET_IS_TARGER_CUSTOMER = " banquet_is_target_customer";
        public static final String INTENT_MARKETING_AREA_ID = "intent_marketing_area_id";
        public static final String INTENT_MARKETING_ACTIVITY_ID = "intent_marketing_activity_id";
        public static final String INTENT_GROUP_ACCOUNT_PROMOTION_CODE = "intent_group_account_promotion_code";
        public static final String JUMP_FROM = "jump_from";
        public static final String SELECT_CELEBRATE_TIME_MODEL_ID = "select_celebrate_time_model_id";
        public static final String ORDER_POS_OPEN_TABLE = "order_pos_open_table";
        public static final String IMAGE_URL = "image_url";
        public static final String ORDER_STATUS = "order_status";
        public static final String SELECT_ROOM_TIME_MODEL_ID = "select_room_time_model_id";
        public static final String SELECT_TABLE_TIME_LIST = "select_table_time_list";
        public static final String SELECT_CELEBRATE_TIME_LIST = "select_celebrate_time_list";
        public static final String SELECT_ROOM_TIME_LIST = "select_room_time_list";
        public static final String SELECT_GIFT_LIST = "select_gift_list";
        public static final String SELECT_PREPARE_ITEM = "select_prepare_item";
        public static final String BANQUET_CHECK_FROM = "banquet_check_from";
        public static final String BANQUET_TYPE = "banquet_type";
        public static final String BANQUET_CUSTOMER_PHONE = "banquet_customer_phone";
        public static final String BANQUET_CUSTOMER_NAME = "banquet_customer_name";
        public static final String BANQUET_ENTER_SHOP_COUNT = "banquet_enter_shop_count";
        public static final String IS_HIDE_PHONE = "is_hide_phone";
        public static final String SELECT_TABLE_LIST = "select_table_list";
        public static final String IS_ADD_CUSTOMER = "is_add_customer";
        public static final String SELECT_PREPARE_ITEM_USER_SERVICE_LIST = "select_prepare_item_user_service_list";
        public static final String CONTROLPATROL_MODEL = "controlpatrol_model";
        public static final String GUEST_LIST = "guest_list";
        public static final String USER_ID = "user_id";
        public static final String IS_ADD_SUCCESS = "is_add_success";
        public static final String WINE_LIST = "wine_list";
        public static final String BANQUET_SIGN_CONTRACT_MODEL = " banquet_sign_contract_model";
        /**
         * These keys carry an "OrderFragment." prefix instead of the plain lower-case form used
         * above. Senders and receivers must include the prefix exactly.
         */
        public static final String EXTRA_DEFAULT_MEALTIME = "OrderFragment.extra_default_meal_time";
        public static final String EXTRA_PHONE = "OrderFragment.extra_phone";
        public static final String EXTRA_USERNAME = "OrderFragment.extra_username";
        public static final String EXTRA_MEALTIMETYPEID = "OrderFragment.extra_mealtimetypeid";
        public static final String EXTRA_DATE = "OrderFragment.extra_date";
        public static final String EXTRA_WEEK = "OrderFragment.extra_week";
        public static final String IS_GROUP_BUSINESS = "is_group_business";
        public static final String SAAS_ORDER_KEY = "saas_order_key";

        public static final String TABLE_OCCUPY_MESSAGE = "table_occupy_message";
        public static final String TABLE = "table";
        public static final String EXTRA_EXPRESS_ORDER = "OrderFragment.express_order";


        public static final String FREE_TABLE_LIST = "free_table_list";
    }

    /**
     * Codes that tag a request so the returning result can be matched to it. The first block uses
     * 1001 to 1010, and the second block starts at 101 and rises. A code is only useful if the
     * value checked on return equals the value sent.
     */
    public static class JumpRequestCode {
        public static final int REQUEST_PERMISSIONS = 1001;
        public static final int REQUEST_CONTACT_PERMISSION = 1002;
        public static final int REQUEST_SMS_PERMISSION = 1003;
        public static final int REQUEST_CAMERA_SAVE_PERMISSION = 1004;
        public static final int REQUEST_SAVE_PERMISSION = 1005;
        public static final int REQUEST_BLUETOOTH_PERMISSION = 1006;
        public static final int REQUEST_BLUETOOTH_OPEN = 1007;
        public static final int REQUEST_UPDATE_MOBILE = 1008;
        public static final int REQUEST_ALERT_WINDOW_PERMISSIONS = 1009;
        public static final int REQUEST_TO_APP_DETAIL_SET = 1010;

        /**
         * These codes start at 101 and are well below the 1001 block, so the two blocks do not
         * overlap.
         */
        public static final int REQUEST_CONTACT = 101;
        public static final int REQUEST_ORDER_DETAIL = 102;
        public static final int REQUEST_EDIT_REQUIREMENT = 103;
        public static final int REQUEST_CHANGE_TABLE = 104;
        public static final int REQUEST_CUSTOMER_MSG = 105;
        public static final int REQUEST_MODIFY_CUSTOMER_REMEMBER = 106;
        public static final int REQUEST_MODIFY_CUSTOMER_HOBBIES = 107;
        public static final int REQUEST_MODIFY_CUSTOMER_MSG = 108;
        public static final int REQUEST_PERSONAL_TAILOR_MSG = 109;
        public static final int REQUEST_TAKE_PHOTO = 110;
        public static final int REQUEST_SELECT_PHOTO = 111;
        public static final int REQUEST_CROP_PHOTO = 112;
        public static final int REQUEST_CHANGE_AVATOR = 113;
        public static final int REQUEST_FEED_BACK_MSG = 114;
        public static final int REQUEST_CREATE_PLACE_ORDER = 115;
        public static final int REQUEST_SHOP_USER_LIST = 116;
        public static final int REQUEST_ADD_SHOP_USER = 117;
        public static final int REQUEST_CHANGE_PLACE = 118;
        public static final int REQUEST_CHANGE_PLACE_ORDER = 119;

        public static final int REQUEST_GRAB_ORDER_OPERATE = 120;
        public static final int REQUEST_PRE_ORDER_DISHES = 121;
        public static final int REQUEST_MODIFY_ORDER = 122;
        public static final int REQUEST_ORDER_TABLE = 123;
        public static final int REQUEST_DISHES_PACKAGE_EDIT = 124;
        public static final int REQUEST_TEMP_DISHES_EDIT = 125;
        public static final int REQUEST_PAY_DEPOSIT = 126;

        public static final int REQUEST_BANQUET_ORDER = 127;
        public static final int REQUEST_CONNECT_PRINTER_FOOD = 128;

        public static final int REQUEST_BANQUET_GUEST = 128;
        public static final int REQUEST_BANQUET_ROOM = 129;
        public static final int REQUEST_BANQUET_CELEBRATE = 130;
        public static final int REQUEST_MODIFY_FOOD_TABLE = 131;
        public static final int REQUEST_MODIFY_FOOD_PACKAGE = 132;
        public static final int REQUEST_MODIFY_FOOD_LIQUOR = 133;
        public static final int REQUEST_MODIFY_FOOD_GIFT = 134;
        public static final int REQUEST_MODIFY_SIGN_DEPOSIT = 135;
        public static final int REQUEST_MODIFY_SIGN_CONTRACT = 136;
        public static final int REQUEST_MODIFY_SIGN_INVOICE = 137;
        public static final int REQUEST_CREATE_BANQUET_ORDER = 138;
        public static final int REQUEST_MODIFY_BANQUET_ORDER = 139;

        public static final int REQUEST_MODIFY_BANQUET_FOLLOW = 140;
        public static final int REQUEST_BANQUET_ORDER_LIST = 141;
        public static final int REQUEST_BANQUET_FOLLOW_LIST = 142;
        public static final int REQUEST_ADD_TABLE = 142;
        public static final int REQUEST_MODIFY_PREPARE = 143;
        public static final int REQUEST_TEMPORARY_DISHES = 144;
        public static final int REQUEST_ADD_WINE = 145;
        public static final int REQUEST_CREATE_TASK = 146;
        public static final int REQUEST_SELECT_TABLE = 147;
        public static final int REQUEST_CHANGE_FAIL_TO_MT = 148;
        public static final int REQUEST_BUSINESS_CANCEL = 149;
        public static final int REQUEST_BUSINESS_APPLY_CANCEL = 150;
        public static final int REQUEST_EVALUATE_DIALOG = 151;
        public static final int REQUEST_CUSTOMER_CONTROL = 152;
        public static final int REQUEST_UNIT_NAME = 153;
        public static final int REQUEST_OPERATE_ORDER = 154;

        public static final int REQUEST_INVESTIGATE_BEFORE_MEAL = 155;
        public static final int REQUEST_ADD_MEMO = 156;
        public static final int REQUEST_BANQUET_BOARD_DATA = 157;  // 宴会日期
        public static final int REQUEST_ESCREEN_SELECT_TABLE = 158;   // 电子大屏
        public static final int REQUEST_ELECTRONIC_LARGE_SCREEN = 158;   // 电子大屏
        public static final int REQUEST_EPRICE_TAG_DISHES_SELECT = 159;   // 菜品选择

    }

    /**
     * 0 means not yet checked, so an int left at its default already reads as
     * STATUS_NOT_INVESTIGATION.
     */
    public static class InvestigationStatus {
        public static final int STATUS_NOT_INVESTIGATION = 0;
        public static final int STATUS_QUALIFIED = 1;
        public static final int STATUS_UNQUALIFIED = 2;
    }

    /**
     * The values are not listed in numeric order and are not contiguous; no constant here uses
     * 1004. Code must compare for exact equality, not ranges. 3001 and 3002 equal
     * BanquetOrderStatus.STATUS_BANQUET_WAIT_CONFIRM and STATUS_BANQUET_ALREADY_CONFIRM, and 1001
     * equals BanquetOrderStatus.STATUS_WAIT_RECERVE, so a status must be checked against the group
     * it belongs to.
     */
    public static class TableStatus {
        public static final int STATUS_BANQUET_BUSINESS = 2000;
        public static final int STATUS_BANQUET_CHECKING = 3001;
        public static final int STATUS_BANQUET_CHECKED = 3002;
        public static final int STATUS_QUERY = 997;
        public static final int STATUS_EMPTY = 998;
        public static final int STATUS_OCCUPY = 999;
        public static final int STATUS_LOCK = 1000;
        public static final int STATUS_RESERVE = 1001;
        public static final int STATUS_ARRIVE = 1002;
        public static final int STATUS_CANCEL = 1003;
        public static final int STATUS_PRE_RESERVE = 2001;
        public static final int STATUS_PRE_RESERVE_ARRIVE = 2002;
        public static final int STATUS_PRE_RESERVE_CANCEL = 2003;
        public static final int STATUS_PRE_RESERVE_START = 2004;
        public static final int STATUS_OVERTURN = 1005;
        public static final int STATUS_COMPLETE = 1006;
        public static final int STATUS_REMAIN = 1007;
    }

    /**
     * Six states numbered 1 to 6, a separate scale from the 997 to 3002 codes in TableStatus.
     */
    public static class BanquetTableStatus {
        public static final int STATUS_ING = 1;
        public static final int STATUS_FIGHT = 2;
        public static final int STATUS_LOCK = 3;
        public static final int STATUS_LOCK_DISHES = 4;
        public static final int STATUS_SIGN = 5;
        public static final int STATUS_SIGN_DISHES = 6;
    }

    /**
     * 0, 1 and 2 pick one of three icon shapes. Any other int matches none of them.
     */
    public static class BanquetIconType {
        public static final int TYPE_CIRCLE = 0;
        public static final int TYPE_ANGLE = 1;
        public static final int TYPE_ROUND = 2;
    }

    /**
     * The leading digit groups the codes: 1xxx for 1001 and 1008, 2xxx for 2001 and 2002, and 3xxx
     * for 3001 to 3009. The gaps, such as 1002 to 1007, have no constant here.
     */
    public static class BanquetOrderStatus {
        public static final int STATUS_WAIT_RECERVE = 1001;
        public static final int STATUS_LOSE_BUSINESS = 1008;
        public static final int STATUS_BUSINESS = 2001;
        public static final int STATUS_WAIT_FOLLOW = 2002;
        public static final int STATUS_BANQUET_WAIT_CONFIRM = 3001;
        public static final int STATUS_BANQUET_ALREADY_CONFIRM = 3002;
        public static final int STATUS_BANQUET_FINISHED = 3008;
        public static final int STATUS_BANQUET_CANCEL = 3009;
    }

    /**
     * These names partly repeat PlaceItemShowStatus, but the values differ; STATUS_EMPTY is 2000
     * here and 1 there. Moving a status from one to the other needs an explicit mapping, not a
     * copy of the int.
     */
    public static class PlaceOrderStatus {
        public static final int STATUS_WAIT_VERIFY = 3001;          // "待确认";
        public static final int STATUS_ALREADY_VERIFY = 3002;   //"已占场";
        public static final int STATUS_WAIT_BUDGET = 2002;      //待预算
        public static final int STATUS_ALREADY_BUDGET = 2003;      //已预算
        public static final int STATUS_ALREADY_COMPLETE = 3008;    //"结束",
        public static final int STATUS_ALREADY_CANCEL_PLACE = 2009; //"取消",
        public static final int STATUS_ALREADY_CANCEL = 3009; //"订单取消//取消",
        public static final int STATUS_ENQUIRY = 2001;    //"待审核",
        public static final int STATUS_EMPTY = 2000;    //"空场地",

    }

    /**
     * A small display scale from 1 to 5. STATUS_BOTH_ENQUERY_VERIFY stands for the case where both
     * the enquiry and the wait-verify marks apply at once.
     */
    public static class PlaceItemShowStatus {
        public static final int STATUS_EMPTY = 1;
        public static final int STATUS_ALREADY_VERIFY = 2;
        public static final int STATUS_ENQUIRY = 3;
        public static final int STATUS_WAIT_VERIFY = 4;
        public static final int STATUS_BOTH_ENQUERY_VERIFY = 5;
    }

    /**
     * Message type codes 1 to 3. Sender and handler must use the same values for a message to be
     * routed.
     */
    public static class HandlerMsgType {
        public static final int TYPE_FILLED_DATE = 1;
        public static final int TYPE_RESUME_SELECT = 2;
        public static final int TYPE_NOTIFY_DATA = 3;

    }

    /**
     * Seventeen codes from 1 to 17 with no gaps. This is a wider scale than OrderRequestType and
     * OperateOrderType, and the same number means different things in each; 3 is
     * ORDER_TYPE_SEPARATE here but TYPE_CANCEL in OperateOrderType.
     */
    public static class OrderType {
        public static final int ORDER_TYPE_RESERVE = 1;
        public static final int ORDER_TYPE_RESERVE_SMS = 2;
        public static final int ORDER_TYPE_SEPARATE = 3;
        public static final int ORDER_TYPE_PRE_RESERVE = 4;
        public static final int ORDER_TYPE_REMAIN = 5;
        public static final int ORDER_TYPE_CHANGE = 6;
        public static final int ORDER_TYPE_EXCHANGE = 7;
        public static final int ORDER_TYPE_SINGLE_CANCEL = 8;
        public static final int ORDER_TYPE_MORE_CANCEL = 9;
        // 以下前面继续是分开取消，后面是整桌取消
        public static final int ORDER_TYPE_SEPARATOR_CANCEL = 10;
        public static final int ORDER_TYPE_PRE_RESERVE_CANCEL = 11;
        public static final int ORDER_TYPE_CHANGE_REQUIREMENT = 12;
        public static final int ORDER_TYPE_CHANGE_PRE_REQUIREMENT = 13;
        public static final int ORDER_TYPE_SINGLE_ARRIVE = 14;
        public static final int ORDER_TYPE_MORE_ARRIVE = 15;
        public static final int ORDER_TYPE_SINGLE_OVERTURN = 16;
        public static final int ORDER_TYPE_MORE_OVERTURN = 17;

    }

    /**
     * Three operations numbered 1 to 3. OrderType has separate single and multi variants for
     * arrive, overturn and cancel, while here each has one value.
     */
    public static class OperateOrderType {
        public static final int TYPE_ARRIVE = 1;
        public static final int TYPE_OVERTURN = 2;
        public static final int TYPE_CANCEL = 3;
    }

    /**
     * The values jump from 7 to 12, so 8 to 11 have no constant here.
     */
    public static class OrderRequestType {
        public static final int ORDER_REQUEST_TYPE_RESERVE = 1;
        public static final int ORDER_REQUEST_TYPE_REVERT = 2;
        public static final int ORDER_REQUEST_TYPE_MODIFY = 3;
        public static final int ORDER_REQUEST_TYPE_CHANGE = 4;
        public static final int ORDER_REQUEST_TYPE_EXCHANGE = 5;
        public static final int ORDER_REQUEST_TYPE_CANCEL = 6;
        public static final int ORDER_REQUEST_TYPE_SEPARATOR = 7;
        public static final int ORDER_REQUEST_TYPE_UPDATE_MENUITEM = 12;
    }


    /**
     * Two values, 0 and 1, so the type can also serve as an index into a two-entry list or tab
     * set.
     */
    public static class ManageOrderType {
        public static final int TYPE_FOOD = 0;
        public static final int TYPE_PLACE = 1;

    }

    public static class BonusType {
        public static final int TYPE_DETAIL = 0;
        public static final int TYPE_RANKING = 1;
    }

    /**
     * Seven methods from 1 to 7. TYPE_PAY_IN_CARD is 2 and TYPE_PAY_CARD is 7, so these two
     * similar names are separate codes and must not be swapped.
     */
    public static class PayWayType {
        public static final int TYPE_PAY_IN_CASH = 1;
        public static final int TYPE_PAY_IN_CARD = 2;
        public static final int TYPE_PAY_WECHAT = 3;
        public static final int TYPE_PAY_ALIPAY = 4;
        public static final int TYPE_PAY_TRANSFER = 5;
        public static final int TYPE_PAY_BANK = 6;
        public static final int TYPE_PAY_CARD = 7;
    }

    /**
     * Four states from 1 to 4. None is 0, so a default int matches no status.
     */
    public static class FeedBackStatus {
        public static final int STATUS_CONFIRM = 1;
        public static final int STATUS_NOT_ATTACH = 2;
        public static final int STATUS_WAIT = 3;
        public static final int STATUS_CANCEL = 4;
    }

    /**
     * Five kinds from 0 to 4. An int left at its default of 0 reads as TYPE_DISHES.
     */
    public static class DishesType {
        public static final int TYPE_DISHES = 0;
        public static final int TYPE_PACKAGE = 1;
        public static final int TYPE_TEMP_PACKAGE = 2;
        public static final int TYPE_NO_EDIT_TEMP_PACKAGE = 3;
        public static final int TYPE_TEMP_DISHES = 4;
    }

    /**
     * Male is 0, so an int left at its default reads as male unless it is set.
     */
    public static class SexType {
        public static final int SEX_MALE = 0;
        public static final int SEX_FEMALE = 1;
    }

    /**
     * The last three constants reuse values of the first four: LABEL_COMMENT equals LABEL_LIKE at
     * 0, LABEL_SERVICE equals LABEL_HATE at 1, and LABEL_REMARK equals LABEL_RETURN at 3. The same
     * int means different labels depending on which of the two sets the caller uses, and the
     * second set has no value 2.
     */
    public static class LabelType {
        public static final int LABEL_LIKE = 0;
        public static final int LABEL_HATE = 1;
        public static final int LABEL_PLACE = 2;
        public static final int LABEL_RETURN = 3;
        public static final int LABEL_COMMENT = 0;
        public static final int LABEL_SERVICE = 1;
        public static final int LABEL_REMARK = 3;
    }

    /**
     * 0 stands for all sources, so a filter left at the default int selects everything rather than
     * one source.
     */
    public static class CustomerFromType {
        public static final int CUSTOMER_FROM_ALL = 0;       // 全部
        public static final int CUSTOMER_FROM_IN = 1;        // 店内
        public static final int CUSTOMER_FROM_OUT = 2;       // 线上
        public static final int CUSTOMER_FROM_RESERVE = 3;   // 到店
        public static final int CUSTOMER_FROM_IN_OTHER = 4;  // 线下
    }

    /**
     * 0 is the untagged bucket, and 1 to 3 are the tagged states.
     */
    public static class CustomerRfmType {
        public static final int CUSTOMER_RFM_NO_TAG = 0;  // 其他
        public static final int CUSTOMER_RFM_ACTIVE = 1;  // 活跃
        public static final int CUSTOMER_RFM_SLEEP = 2;   // 睡眠
        public static final int CUSTOMER_RFM_LOSE = 3;    // 沉睡
    }

    /**
     * Sort keys 0 to 3, so an unset int sorts by CUSTOMER_SORT_RECENT_EAT.
     */
    public static class CustomerSortType {
        public static final int CUSTOMER_SORT_RECENT_EAT = 0;  // 最近到店
        public static final int CUSTOMER_SORT_WHOLE_TABLES = 1; // 累计到店
        public static final int CUSTOMER_SORT_COST_AVG = 2;     // 人均消费
        public static final int CUSTOMER_SORT_COST_RATE = 3;    // 消费占比
    }

    /**
     * The values 0 and 1 match the first two LabelType values, but 2 here is
     * CUSTOMER_HOBBY_SERVICE while LabelType's 2 is LABEL_PLACE, so the two scales differ from the
     * third value on.
     */
    public static class CustomerHobbyType {
        public static final int CUSTOMER_HOBBY_LOVE = 0;     // 喜欢
        public static final int CUSTOMER_HOBBY_HATE = 1;     // 忌讳
        public static final int CUSTOMER_HOBBY_SERVICE = 2;     // 饮食禁忌
    }

    /**
     * Twelve channel codes from 1 to 12 with no gaps. None is 0, so an unset int matches no
     * source.
     */
    public static class OrderSource {
        public static final int SOURCE_RESERVE_TABLE = 1;    //'到店订台',
        public static final int SOURCE_THIRD_CHANNEL = 2; //'第三方渠道',
        public static final int SOURCE_APP = 3; //'轻App',
        public static final int SOURCE_SELF_SUPPORT = 4; //'微餐厅',
        public static final int SOURCE_WECHAT = 5;//'微信',
        public static final int SOURCE_THIRD = 6;//'网上订座系统',
        public static final int SOURCE_SMART_PHONE = 7;//'手机巡台系统',
        public static final int SOURCE_IPAD = 8;//'点餐系统',
        public static final int SOURCE_MEITUAN = 9;//'美团',
        public static final int SOURCE_BAIDU = 10;//'百度',
        public static final int SOURCE_GAODE = 11;//'高德',
        public static final int SOURCE_ZHIFUBAO = 12;//'支付宝',

    }

    /**
     * MemberType and DishesSource number the same-named systems differently: TYPE_PELVATIX is 0
     * here, but SOURCE_PELVATIX is 1 in DishesSource, and TYPE_TIANCAI is 1 here but
     * SOURCE_TIANCAI is 2 there. Passing one code where the other is expected selects the wrong
     * system.
     */
    public static class MemberType {
        public static final int TYPE_PELVATIX = 0;     // 华辣辣
        public static final int TYPE_TIANCAI = 1;     // 天财
        public static final int TYPE_RONGGUANJIA = 2;     // 容管家

    }

    /**
     * 0 is SOURCE_DINGDUODUO, so an unset int reads as that source.
     */
    public static class DishesSource {
        public static final int SOURCE_DINGDUODUO = 0;     // 点多多
        public static final int SOURCE_PELVATIX = 1;     // 华辣辣
        public static final int SOURCE_TIANCAI = 2;     // 天财
    }

    /**
     * Four result kinds from 0 to 3. An unset int reads as TYPE_SUCCESS.
     */
    public static class DialogType {
        public static final int TYPE_SUCCESS = 0;
        public static final int TYPE_WARNING = 1;
        public static final int TYPE_FAILED = 2;
        public static final int TYPE_NET_ERROR = 3;
    }

    /**
     * A two-level flag: 0 for none and 1 for own.
     */
    public static class PermissionType {
        public static final int NONE = 0;
        public static final int OWN = 1;
    }

    /**
     * Patterns in standard Java date letters: yyyy year, MM month, dd day, HH 24-hour hour, mm
     * minute, ss second, E day-of-week text. The day-of-week text depends on the formatter's
     * locale. TYPE_FORMATER12 and TYPE_FORMATER_SP17 hold the same string, as do TYPE_FORMATER13
     * and TYPE_FORMATER_SP10.
     */
    public static class DateFormaterType {
        public static final String TYPE_FORMATER1 = "yyyy";
        public static final String TYPE_FORMATER2 = "MM";
        public static final String TYPE_FORMATER3 = "dd";
        public static final String TYPE_FORMATER4 = "HH";
        public static final String TYPE_FORMATER5 = "mm";
        public static final String TYPE_FORMATER6 = "E";
        public static final String TYPE_FORMATER7 = "yyyyMM";
        public static final String TYPE_FORMATER8 = "yyyyMMdd";
        public static final String TYPE_FORMATER9 = "yyyyMMddHHmm";
        public static final String TYPE_FORMATER10 = "yyyyMMddHHmmss";
        public static final String TYPE_FORMATER11 = "HHmm";
        public static final String TYPE_FORMATER12 = "yyyy/MM/dd";
        public static final String TYPE_FORMATER13 = "yyyy.MM.dd";

        /**
         * Non-ASCII characters such as 年 are not pattern letters and are written out as they are.
         * A single M or d drops zero padding, so the third month's fifth day gives "3月5日" here but
         * "03月05日" with SP2.
         */
        public static final String TYPE_FORMATER_SP1 = "yyyy年M月d日";
        public static final String TYPE_FORMATER_SP2 = "yyyy年MM月dd日";
        /**
         * E puts the locale's day-of-week text right after 日, followed by exactly two spaces
         * before the time. Parsing with this pattern expects that same layout.
         */
        public static final String TYPE_FORMATER_SP3 = "yyyy年M月d日E  HH:mm";
        public static final String TYPE_FORMATER_SP3_1 = "yyyy年M月d日 HH:mm";
        public static final String TYPE_FORMATER_SP4 = "yyyy-MM-dd HH:mm:ss";
        /**
         * Digits are not pattern letters, so ".0" is a literal suffix. Formatting always ends in
         * ".0" regardless of milliseconds, and parsing requires the input to end in ".0".
         */
        public static final String TYPE_FORMATER_SP5 = "yyyy-MM-dd HH:mm:ss.0";
        public static final String TYPE_FORMATER_SP6 = "HH:mm";
        public static final String TYPE_FORMATER_SP7 = "yyyy/MM/dd/HH:mm";
        public static final String TYPE_FORMATER_SP8 = "M月d日";
        public static final String TYPE_FORMATER_SP9 = "MM/dd";
        public static final String TYPE_FORMATER_SP10 = "yyyy.MM.dd";
        public static final String TYPE_FORMATER_SP11 = "yyyy-MM-dd";
        public static final String TYPE_FORMATER_SP12 = "M月d日E";
        public static final String TYPE_FORMATER_SP13 = "yyyy/MM/dd HH:mm";
        public static final String TYPE_FORMATER_SP14 = "M月d日HH:mm";
        public static final String TYPE_FORMATER_SP15 = "yyyy-MM-dd HH:mm";
        public static final String TYPE_FORMATER_SP16 = "yyyy年M月d日 HH:mm:ss";

        public static final String TYPE_FORMATER_SP17 = "yyyy/MM/dd";
        /**
         * Same as SP8 except the day ends in 号 rather than 日, so strings from one pattern do not
         * parse with the other.
         */
        public static final String TYPE_FORMATER_SP18 = "M月d号";
        public static final String TYPE_FORMATER_SP19 = "MM月dd日";
        public static final String TYPE_FORMATER_SP20 = "yyyy年M月";
        /**
         * Uses dashes with no padding, e.g. "…-3-5", while SP11 gives "…-03-05". When parsing, a
         * single-letter field also accepts two digits.
         */
        public static final String TYPE_FORMATER_SP21 = "yyyy-M-d";
    }

    /**
     * Two modes, 0 and 1. An unset int starts in MODE_CALENDAR.
     */
    public static class ShowMode {
        public static final int MODE_CALENDAR = 0;
        public static final int MODE_BOOKING = 1;
    }

    /**
     * 0 means all meal periods rather than a specific one, so a filter left at 0 covers every
     * period from 1 to 5.
     */
    public static class MealtimeType {
        public static final int TYPE_ALL = 0;           // 全部
        public static final int TYPE_BREAKFAST = 1;           // 早餐
        public static final int TYPE_LUNCH = 2;     // 午餐
        public static final int TYPE_DINNER = 3;       // 晚餐
        public static final int TYPE_SUPPER = 4;      // 夜宵 ,
        public static final int TYPE_AFTERNOON_TEA = 5;  // 下午茶

    }

    /**
     * The values skip 2 and 17, so an incoming type of 2 or 17 matches no constant here and falls
     * through to whatever default the receiver has.
     */
    public static class JPushType {
        public static final int TYPE_CREATE_ORDER = 1;
        public static final int TYPE_CUSTOMER_RETURN = 3;
        public static final int TYPE_MEAL_REMIND = 4;
        public static final int TYPE_CREATE_FOOD_ORDER = 5;
        public static final int TYPE_MODIFY_FOOD_ORDER = 6;
        public static final int TYPE_CANCEL_FOOD_ORDER = 7;
        public static final int TYPE_CREATE_BANQUET_ORDER = 8;
        public static final int TYPE_MODIFY_BANQUET_ORDER = 9;
        public static final int TYPE_CANCEL_BANQUET_ORDER = 10;
        public static final int TYPE_CREATE_FOLLOW = 11;
        public static final int TYPE_MODIFY_FOLLOW = 12;
        public static final int TYPE_REMAIND_FOLLOW = 13;
        public static final int TYPE_ANNIVERSARY_REMIND = 14;
        public static final int TYPE_CREATE_CUSTOMER = 15;
        public static final int TYPE_TASK = 16;
        public static final int TYPE_SLEEP_CUSTOMER = 18;
        public static final int TYPE_APPLY_CANCEL_BANQUET = 19;
    }

    /**
     * Two ranges: 1 to 14 with no gaps, then codes from 100 up to 304 with gaps. Equality checks
     * are required, because a range test such as "below 100" would take in only the first block.
     */
    public static class WebPushType {
        public static final int TYPE_OCCUPY = 1;
        public static final int TYPE_CANCEL_OCCUPY = 2;
        public static final int TYPE_RESERVE = 3;
        public static final int TYPE_ARRIVE = 4;
        public static final int TYPE_CANCEL = 5;
        public static final int TYPE_OVERTURN = 6;
        public static final int TYPE_CHANGE = 7;
        public static final int TYPE_EXCHANGE = 8;
        public static final int TYPE_ADD_TABLE = 9;
        public static final int TYPE_MODIFY_ORDER = 10;
        public static final int TYPE_ADD_CALL = 11;
        public static final int TYPE_MODIFY_SET = 12;
        public static final int TYPE_MISS_CALL = 13;
        public static final int TYPE_MODIFY_CALL = 14;
        public static final int TYPE_SUBMIT_REMAIN = 100;
        public static final int TYPE_ADD_TABLE_REMAIN = 101;
        public static final int TYPE_CANCEL_REMAIN = 102;
        public static final int TYPE_PERSONAL_TAILOR = 105;
        public static final int TYPE_CUSTOMER_RETURN = 106;
        public static final int TYPE_POS_OPEN_TABLE = 108;
        public static final int TYPE_NORMAL_PRE_ORDER = 110;
        public static final int TYPE_RESERVE_PRE_ORDER = 111;
        public static final int TYPE_ORDER_POS_OPEN_TABLE = 117;
        public static final int TYPE_PREVIOUS_MEAL_TYPE_BOOK = 148;
        public static final int TYPE_INVITATION = 153;
        public static final int TYPE_POS_ERROR = 304;
    }


    /**
     * 1 to 4 are contiguous, and TYPE_ESCREEN jumps to 12. Code that loops or indexes over 1 to 4
     * never reaches it.
     */
    public static class GroupType {
        public static final int TYPE_SUPER = 1;
        public static final int TYPE_HIGH = 2;
        public static final int TYPE_MANAGE = 3;
        public static final int TYPE_RESERVE = 4;
        public static final int TYPE_ESCREEN = 12;
    }

    /**
     * Two kinds of screen, 1 and 2. None is 0, so an unset int matches neither.
     */
    public static class EScreen {
        public static final int E_DOOR = 1;
        public static final int E_PRICE_TAG = 2;
    }

    /**
     * Codes are spread out (10, 22, 40, 42, 111) and carry no order or amount. They only identify
     * the gift kind and must be compared with exact equality.
     */
    public static class GiftType {
        public final static int MONEY = 10;
        public final static int DELIVERY = 22;
        public final static int RECHARGE = 40;
        public final static int SCORE = 42;
        public final static int DISCOUNT = 111;
    }

}
