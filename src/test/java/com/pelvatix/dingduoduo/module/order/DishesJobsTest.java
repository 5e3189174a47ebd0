/*
 * Robolectric tests for pre-ordered dishes and packages, temporary dishes, the reserved-dish
 * totals, and picking a company or contact on an order. Login, teardown and the helpers for
 * opening an order, tapping inside a row, reading a view's text and checking the screen are static
 * methods of OrderDetailJobsTest, shared through imports. Most tests open an order detail for
 * today and move on from its buttons. Two tests start a screen directly with a hand-built intent
 * or call an activity method with hand-built models. PhoneData is a content provider registered
 * under the contacts and call-log authorities that returns fixed rows.
 */
package com.pelvatix.dingduoduo.module.order;

import static com.pelvatix.dingduoduo.module.order.OrderDetailJobsTest.assertShows;
import static com.pelvatix.dingduoduo.module.order.OrderDetailJobsTest.openDetail;
import static com.pelvatix.dingduoduo.module.order.OrderDetailJobsTest.tapInRow;
import static com.pelvatix.dingduoduo.module.order.OrderDetailJobsTest.text;
import static com.pelvatix.dingduoduo.module.order.OrderDetailJobsTest.today;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.activity.BookMenuItemSumActivity;
import com.pelvatix.dingduoduo.module.order.activity.DishesPackageEditActivity;
import com.pelvatix.dingduoduo.module.order.activity.PreOrderDishesActivity;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Pre-ordered dishes and packages, temporary dishes, reserved-dish totals, company and contacts. */
@RunWith(RobolectricTestRunner.class)
public class DishesJobsTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @Before
    public void loggedIn() {
        OrderDetailJobsTest.login(phone);
    }

    @After
    public void closeAll() {
        OrderDetailJobsTest.closeAll(phone);
    }

    /**
     * Counts all adapter items of the named RecyclerView, not only the rows on screen, so
     * scrolled-out rows are included.
     */
    private int rows(String list) {
        return ((RecyclerView) phone.find(list)).getAdapter().getItemCount();
    }

    /** Dishes with a cooking method and a package with chosen items are saved on the order; a third hot dish is refused. */
    @Test
    public void choosesDishesAndPackages() {
        openDetail(phone, Integer.parseInt(today()), 3, 3101);
        phone.click("预点菜");
        assertEquals("PreOrderDishesActivity", phone.top().getClass().getSimpleName());
        assertShows(phone, "招牌菜");
        // Two add taps give the fish 2 portions.
        tapInRow(phone, "rv_dishes", "松鼠鳜鱼", "iv_add_dishes");
        tapInRow(phone, "rv_dishes", "松鼠鳜鱼", "iv_add_dishes");
        // Two cooking methods are picked, at +10 and +15. The 50 below matches 2 portions × (10 +
        // 15).
        tapInRow(phone, "rv_dishes", "松鼠鳜鱼", "bt_make_method");
        phone.click("做法");
        phone.click("清蒸\n+10");
        phone.click("红烧\n+15");
        phone.click("确定");
        assertShows(phone, "做法加价￥50");
        // Adding a package opens its editor, titled with the package name.
        tapInRow(phone, "rv_dishes", "商务套餐", "iv_add_dishes");
        assertEquals("商务套餐", text(phone, "tv_title"));
        assertShows(phone, "扬州炒饭");
        tapInRow(phone, "elv_package", "松鼠鳜鱼", "iv_add_dishes");
        tapInRow(phone, "elv_package", "东坡肉", "iv_add_dishes");
        // The package allows 2 picks, so the third is refused with the limit message and 0 remain
        // out of 2.
        tapInRow(phone, "elv_package", "蟹粉豆腐", "iv_add_dishes");
        assertShows(phone, "菜品总量已达上限");
        assertShows(phone, "还可0份（已选2/2）");
        phone.click("btn_submit");
        assertEquals("PreOrderDishesActivity", phone.top().getClass().getSimpleName());
        // Three portions in all: 2 of the fish and 1 package.
        assertShows(phone, "已选3份");
        phone.click("保存");
        // The saved order counts 2 dishes, the fish and the package, not the 3 portions.
        assertShows(phone, "预点菜：2道");
        phone.click("预点菜"); // reopened, the dishes come back as saved
        assertShows(phone, "做法加价￥50");
    }

    /** In a package's 选菜 dialog, a dish taken out at one and picked again counts once. */
    @Test
    public void picksAPackageDishAgain() {
        // Only the id and name are set on the package. It is passed straight in as an intent
        // extra, without going through an order.
        PreOrderDishesClassifyDetailModel pkg = new PreOrderDishesClassifyDetailModel();
        pkg.setMenuItemIDStr("5401");
        pkg.setMenuItemName("商务套餐");
        App.getContext().startActivity(new Intent(App.getContext(), DishesPackageEditActivity.class)
                .putExtra(Const.IntentDataTag.DISHES_PACKAGE_MODEL, pkg)
                .putExtra(Const.IntentDataTag.PRE_ORDER_SOURCE, Const.DishesSource.SOURCE_TIANCAI)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle(2000);
        phone.click("选菜");
        tapInRow(phone, "rv_dishes", "松鼠鳜鱼", "iv_add_dishes");
        tapInRow(phone, "rv_dishes", "松鼠鳜鱼", "iv_delete_dishes");
        tapInRow(phone, "rv_dishes", "松鼠鳜鱼", "iv_add_dishes");
        // getChildAt(0) is the fish's row because the fish is the first row laid out. A count of 1
        // after add, delete and add shows the removed pick was not counted twice.
        TextView num = ((RecyclerView) phone.find("rv_dishes")).getChildAt(0).findViewById(R.id.tv_dishes_num);
        assertEquals("1", String.valueOf(num.getText()));
        assertShows(phone, "还可1份（已选1/2）");
    }

    /** A category that comes without a dish list is listed beside one whose dish was ordered. */
    @Test
    public void listsACategoryWithoutDishes() {
        openDetail(phone, Integer.parseInt(today()), 3, 3103);
        phone.click("预点菜");
        // The empty category never gets a dish list set, while the other holds one fish with
        // quantity 1. Both are handed to the activity directly, as if they had been loaded.
        PreOrderDishesClassifyModel empty = new PreOrderDishesClassifyModel();
        empty.setMenuTypeName("时令菜");
        PreOrderDishesClassifyDetailModel fish = new PreOrderDishesClassifyDetailModel();
        fish.setMenuItemName("松鼠鳜鱼");
        fish.setSkuIDStr("510101");
        fish.setSkuQty(1);
        PreOrderDishesClassifyModel house = new PreOrderDishesClassifyModel();
        house.setMenuTypeName("招牌菜");
        house.setMenuItemList(new ArrayList<>(Arrays.asList(fish)));
        ((PreOrderDishesActivity) phone.top()).getPreOrderDishesClassifyList(Arrays.asList(empty, house));
        phone.settle(300);
        assertShows(phone, "时令菜");
        assertShows(phone, "已选1份");
    }

    /** Temporary dishes are changed (an empty price is refused), deleted, added and picked. */
    @Test
    public void managesTemporaryDishes() {
        openDetail(phone, Integer.parseInt(today()), 3, 3103);
        phone.click("预点菜");
        phone.click("临时菜");
        assertShows(phone, "寿桃");
        tapInRow(phone, "rv_temporary_dishes", "长寿面", "iv_modify");
        // An empty price is refused with a message. The edit is then saved with price 20.
        phone.type("et_dishes_price", "");
        phone.click("确定");
        assertShows(phone, "请输入菜品价格");
        phone.type("et_dishes_price", "20");
        phone.click("确定");
        // Deleting 寿桃 and confirming leaves one temporary dish.
        tapInRow(phone, "rv_temporary_dishes", "寿桃", "iv_delete");
        phone.click("确定");
        assertEquals(1, rows("rv_temporary_dishes"));
        tapInRow(phone, "rv_temporary_dishes", "长寿面", "ll_item");
        phone.click("保存");
        assertEquals("PreOrderDishesActivity", phone.top().getClass().getSimpleName());
        // One portion of 长寿面 at the new price of 20.
        assertShows(phone, "已选1份，共￥20");
        phone.click("临时菜");
        phone.click("新增临时菜");
        phone.type("et_dishes_name", "红烧狮子头");
        phone.type("et_dishes_unit", "份");
        phone.type("et_dishes_price", "48");
        phone.type("et_dishes_num", "2");
        phone.click("保存");
        // The new dish adds 2 × 48 = 96 to the 20 already chosen, giving 116 over 1 + 2 = 3
        // portions.
        assertShows(phone, "已选3份，共￥116");
    }

    /** The reserved-dish totals by day, meal and category; an empty day can't be printed, printing needs a printer. */
    @Test
    public void showsAndPrintsTheReservedDishTotals() {
        App.getContext().startActivity(new Intent(App.getContext(), BookMenuItemSumActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle(2000);
        // Today's totals start with 4 rows. Each radio choice below narrows or changes the list.
        assertEquals(4, rows("rv_menu_sum"));
        OrderDetailJobsTest.checkRadio(phone, "rg_category", "酒水");
        assertEquals(1, rows("rv_menu_sum"));
        OrderDetailJobsTest.checkRadio(phone, "rg_meal_type", "晚餐");
        assertEquals(3, rows("rv_menu_sum"));
        phone.click("后一天");
        // The next day has nothing reserved, so printing is refused with a message.
        assertEquals(0, rows("rv_menu_sum"));
        phone.click("打印");
        assertShows(phone, "当天没有预点的菜品");
        phone.click("前一天");
        // With the printer marked as disconnected, printing opens the printer connection screen.
        com.pelvatix.dingduoduo.util.DataCacheUtil.getInstance().setBluePrinterConnect(false);
        phone.click("打印");
        assertEquals("PrinterConnectActivity", phone.top().getClass().getSimpleName());
    }

    /** The company comes from the agreement units, the guest from the phone's contacts or call log. */
    @Test
    public void picksTheCompanyAndAContact() {
        // The permissions are granted and PhoneData is registered under both authorities, so the
        // app's contact and call-log queries return its fixed rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
        Robolectric.setupContentProvider(PhoneData.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneData.class, CallLog.AUTHORITY);
        openDetail(phone, Integer.parseInt(today()), 3, 3103);
        phone.click("修改订单");
        phone.click("协议单位");
        // Three agreement units are listed. The search text leaves one, and tapping it fills the
        // company field.
        assertEquals(3, rows("rv_company"));
        phone.type("et_search", "郑氏");
        assertEquals(1, rows("rv_company"));
        tapInRow(phone, "rv_company", "浙江郑氏贸易", null);
        assertEquals("浙江郑氏贸易", text(phone, "et_company"));
        phone.click("通讯录");
        // Two contacts are listed, and searching 李 leaves one. The call log also has two rows, and
        // tapping a number fills the phone field.
        assertEquals(2, rows("rv_contact"));
        phone.type("et_search", "李");
        assertEquals(1, rows("rv_contact"));
        phone.click("通话记录");
        assertEquals(2, rows("rv_contact"));
        tapInRow(phone, "rv_contact", "13933334444", null);
        assertEquals("13933334444", text(phone, "et_phone"));
    }

    /** A picked contact with no customer record takes none of the old booker's anniversaries. */
    @Test
    public void picksAContactWithoutARecord() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
        Robolectric.setupContentProvider(PhoneData.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneData.class, CallLog.AUTHORITY);
        openDetail(phone, Integer.parseInt(today()), 3, 3101);
        phone.click("修改订单");
        // The existing booker of order 3101 has 2 anniversaries.
        assertEquals(2, rows("rv_anniversary"));
        phone.click("通讯录");
        tapInRow(phone, "rv_contact", "李华", null);
        // The contact's number 139-3333-4444 lands in the phone field without dashes. Because that
        // number has no customer record, the anniversary list is emptied.
        assertEquals("13933334444", text(phone, "et_phone"));
        assertEquals(0, rows("rv_anniversary"));
    }

    /** The phone's contacts and call log. */
    public static class PhoneData extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The authority decides the result: the call-log authority gets call rows, and any
            // other authority gets contact rows. Projection, selection, arguments and sort order
            // are ignored.
            if (uri.getAuthority().equals(CallLog.AUTHORITY)) {
                MatrixCursor c = new MatrixCursor(new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                        CallLog.Calls.DURATION, CallLog.Calls.TYPE});
                // The first call has no cached name. Its number is 李华's contact number without
                // dashes, and it is an hour newer than the second call.
                c.addRow(new Object[]{"", "13933334444", System.currentTimeMillis(), 60, CallLog.Calls.INCOMING_TYPE});
                c.addRow(new Object[]{"王小明", "13911112222", System.currentTimeMillis() - 3600000, 30, CallLog.Calls.OUTGOING_TYPE});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.SORT_KEY_ALTERNATIVE});
            // The dashed form is what the contact picker reads, so the test can see it written to
            // the phone field as plain digits.
            c.addRow(new Object[]{"139-3333-4444", "李华", "L"});
            c.addRow(new Object[]{"13911112222", "王小明", "W"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The provider only serves queries: the type is null and the write methods change
            // nothing and report 0 rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
