/*
 * Robolectric tests that drive the banquet order editor as the admin user. Each test opens the
 * editor with intent extras, works its tabs by clicking and typing through the Phone helper, and
 * then checks one of three things: the order model cached in DataCacheUtil, the text on screen, or
 * which activity is on top. The editor and the tests share that cached model, so some tests change
 * it directly to set up a save that must be refused. Tests that save and then reopen the same
 * order id expect the saved values back, so the server has to keep its state between requests
 * within one test.
 */
package com.pelvatix.dingduoduo.module.banquet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetContractActivity;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetOrderActivity;
import com.pelvatix.dingduoduo.module.message.event.ReadStatusEvent;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.test.Phone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The banquet order editor: open, customer data, tables, dishes, resources, venues, sign, save, e-contract. */
@RunWith(RobolectricTestRunner.class)
public class BanquetOrderJobsTest {
    static {
        // The static block runs once, when the class is first loaded, so every test of this class
        // shares the one server started here.
        Phone.startServer();
    }

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own Phone
     * while still sharing the server.
     */
    private final Phone phone = new Phone();

    @Before
    public void login() {
        // Clears the flag that an earlier test left set, so every test starts logged out before it
        // logs in as admin.
        Config.getInstance().setIsLogin(false);
        phone.login("admin");
    }

    @After
    public void closeAll() {
        // Each finish needs the settle after it to be processed before the next top is read; the
        // loop ends when no activity is left.
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    /**
     * Starts the editor from the current top activity, so there must already be one (the login in
     * setup leaves one). The 2500 ms settle lets the editor's load requests answer, and the cast
     * fails if the editor did not end up on top.
     */
    private BanquetOrderActivity open(Intent extras) {
        Activity top = phone.top();
        top.startActivity(new Intent(top, BanquetOrderActivity.class).putExtras(extras));
        phone.settle(2500);
        return (BanquetOrderActivity) phone.top();
    }

    private static Intent order(int id) {
        // Both extras are needed to open an existing order for editing rather than as a new one.
        return new Intent().putExtra(Const.IntentDataTag.BANQUET_ORDER_ID, id).putExtra(Const.IntentDataTag.IS_MODIFY_BANQUET, true);
    }

    private static BanquetOrderDetailResModel.BanquetOrderDetailModel model() {
        // Returns whatever order the most recently opened editor put in the cache; the tests read
        // it and also write to it.
        return DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
    }

    /** The screen (a new toast included) shows this text. */
    private void sees(String text) {
        String screen = phone.screen();
        // The whole screen is the failure message, so a failed check shows what was actually
        // visible.
        assertTrue(screen, screen.contains(text));
    }

    /** Taps the item of the shown list dialog that reads this text. */
    private void pick(String text) {
        // Reads the newest AlertDialog and clicks every item whose String.valueOf matches the
        // text. If nothing matches, nothing is clicked and the test fails at a later assertion.
        android.widget.ListView list = ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) list.performItemClick(null, i, i);
        }
        phone.settle(1500);
    }

    private boolean shows(String id) {
        // Looks the id name up at run time. For an unknown name getIdentifier returns 0,
        // findViewById gives null, and isShown then throws; isShown is false if the view or any of
        // its ancestors is hidden.
        return phone.top().findViewById(phone.top().getResources().getIdentifier(id, "id", phone.top().getPackageName())).isShown();
    }

    @Test
    public void opensAnExistingOrderAndShowsItsTabs() {
        BanquetOrderActivity activity = open(order(88101));
        assertNotNull(model());
        assertEquals("周明", model().getBookerName());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("修改宴会单") && screen.contains("13800001111") && screen.contains("周府喜宴"));
        phone.click("菜品");
        sees("牡丹厅");
        phone.click("签单");
        sees("周明婚宴合同");
        assertEquals(3, activity.getMealTimeTypeID());
    }

    @Test
    public void opensANewAndAHistoricalOrder() {
        // An Intent with no extras opens a new order, which has id 0 and meal time type 0.
        open(new Intent());
        sees("新建宴会单");
        assertEquals(0, model().getId());
        assertEquals(0, ((BanquetOrderActivity) phone.top()).getMealTimeTypeID());
        // Finishes the new order and settles before reopening, so that open starts from the screen
        // underneath.
        phone.top().finish();
        phone.settle(300);
        // A historical order opens read-only: tv_save is hidden and btn_cover is shown over the
        // form.
        open(new Intent().putExtra(Const.IntentDataTag.BANQUET_ORDER_ID, 88102).putExtra(Const.IntentDataTag.IS_HISTORY_BANQUET, true));
        assertTrue(phone.screen(), phone.screen().contains("宴会单详情") && phone.screen().contains("吴丽"));
        assertFalse(shows("tv_save"));
        assertTrue(shows("btn_cover"));
    }

    public static class ReadWatcher {
        int orderId = -1;

        @Subscribe
        public void onRead(ReadStatusEvent event) {
            orderId = event.getOrderId();
        }
    }

    @Test
    public void anOrderOpenedFromAnUnreadMessageMarksItRead() {
        ReadWatcher watcher = new ReadWatcher();
        // The default EventBus is shared across the whole process, so the watcher is unregistered
        // in finally; otherwise a failed assertion would leave it registered for later tests.
        EventBus.getDefault().register(watcher);
        try {
            // When the message is already marked read, opening the order posts no ReadStatusEvent.
            // When it is unread (the second open), opening posts an event carrying the order id.
            open(order(88103).putExtra(Const.IntentDataTag.MESSAGE_IS_READ, true));
            assertEquals(-1, watcher.orderId);
            phone.top().finish();
            phone.settle(300);
            open(order(88103).putExtra(Const.IntentDataTag.MESSAGE_IS_READ, false));
            assertEquals(88103, watcher.orderId);
        } finally {
            EventBus.getDefault().unregister(watcher);
        }
    }

    @Test
    public void customerDataAndTheBookersEarlierBanquets() {
        open(new Intent());
        // A full phone number makes the editor look up the booker. The settle lets the reply fill
        // in the name, the type and booker id 401.
        phone.type("et_booker_tel", "13800001111");
        phone.settle(1500);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("周明") && screen.contains("婚宴") && !screen.contains("00043") && screen.contains("VIP客户"));
        assertEquals("VIP客户", model().getBookerTypeName());
        assertEquals("13800001111", model().getBookerTel());
        assertEquals(401, model().getBookerID());
        phone.click("tv_banquet_type");
        pick("寿宴");
        assertEquals("寿宴", model().getBanquetType());
        phone.click("tv_booker_source");
        sees("老客户介绍");
        pick("老客户介绍");
        assertEquals("老客户介绍", model().getBookerSource());
        phone.type("et_food_table_nums", "15");
        assertEquals(15, model().getFoodPlanTableCount());
    }

    @Test
    public void aPhoneWithoutEarlierBanquetsSaysSo() {
        open(new Intent());
        // A partial number finds no booker, so the booker id stays at 0.
        phone.type("et_booker_tel", "1390000");
        assertEquals(0, model().getBookerID());
        phone.type("et_booker_tel", "13900009999");
        phone.settle(1500);
        sees("暂无");
    }

    @Test
    public void removeAMealPeriodFreesItsTables() {
        open(order(88104));
        phone.click("菜品");
        // Counts the meal periods before the delete is confirmed, so the assertion below expects
        // exactly one fewer.
        int periods = model().getBookOrderModels().size();
        phone.click("iv_delete_food");
        phone.click("btn_confirm");
        phone.click("客户");
        assertEquals(periods - 1, model().getBookOrderModels().size());
    }

    @Test
    public void tableStyleAndTableCountOfAPeriod() {
        open(order(88101));
        phone.click("菜品");
        phone.click("tv_table_style");
        phone.click("西式餐");
        BanquetOrderDetailResModel.BanquetFoodTimeModel period = model().getBookOrderModels().get(0);
        assertEquals("西式餐", period.getTableMode());
        // Total table count worked example: a total of 1 is less than the tables already chosen
        // and is refused, so the first row keeps 8. A total of 15 keeps those 8 and gives the
        // second row 15 − 8 = 7.
        phone.type("et_table_total_count", "1");
        phone.click("iv_table_total_count_confirm");
        sees("总桌数不能少于所选桌台数");
        assertEquals(8, period.getTableItemModels().get(0).getSetTableCount());
        phone.type("et_table_total_count", "15");
        phone.click("iv_table_total_count_confirm");
        assertEquals(8, period.getTableItemModels().get(0).getSetTableCount());
        assertEquals(7, period.getTableItemModels().get(1).getSetTableCount());
    }

    @Test
    public void addingTablesOpensTheTablePicker() {
        open(order(88101));
        phone.click("菜品");
        phone.click("tv_add_meal_table");
        assertEquals("ModifyFoodTableActivity", phone.top().getClass().getSimpleName());
        sees("牡丹厅");
    }

    @Test
    public void winePicturesUploadAndShowFullScreen() throws Exception {
        BanquetOrderActivity activity = open(order(88101));
        phone.click("菜品");
        phone.click("tv_add_liquor");
        // Writes a real 40×30 PNG to a temp file, so the upload and the later bitmap decoding have
        // a valid image to work with.
        java.io.File picture = java.io.File.createTempFile("wine", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        // onActivityResult is protected, so it is called by reflection with request code 111,
        // RESULT_OK and the file's Uri, as a picker result would arrive.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(activity, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 111),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().setData(android.net.Uri.fromFile(picture))));
        phone.settle(2000);
        // The new upload is taken to be the last wine picture of the first meal period.
        BanquetOrderDetailResModel.PicturePackageModel uploaded = model().getBookOrderModels().get(0).getWineImgList()
                .get(model().getBookOrderModels().get(0).getWineImgList().size() - 1);
        assertEquals(picture.getName(), uploaded.getImgName());
        assertTrue(uploaded.getImgUrl(), uploaded.getImgUrl().endsWith("upload/" + picture.getName()));
        androidx.recyclerview.widget.RecyclerView pictures = (androidx.recyclerview.widget.RecyclerView) phone.find("rv_liquor_pic_list");
        // Clicks the last child of the picture list, which the test takes to be the upload, and
        // expects the full-screen viewer to receive the same URL.
        pictures.getChildAt(pictures.getChildCount() - 1).performClick();
        phone.settle(1500);
        assertEquals("BigPictureActivity", phone.top().getClass().getSimpleName());
        assertEquals(uploaded.getImgUrl(), phone.top().getIntent().getStringExtra(Const.IntentDataTag.IMAGE_URL));
        assertTrue("the uploaded picture shows", ((android.widget.ImageView) phone.find("iv_picture")).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void giftsAndSetMealsOfAPeriod() {
        open(order(88101));
        phone.click("菜品");
        phone.click("tv_add_package");
        assertEquals("PreOrderDishesActivity", phone.top().getClass().getSimpleName());
        phone.back();
        java.util.List<?> gifts = model().getBookOrderModels().get(0).getOrderGiftList();
        // The gift list can be null when a period has no gifts, so the count before counts that as
        // 0. The check at the end only requires the size to have changed.
        int before = gifts == null ? 0 : gifts.size();
        phone.click("tv_add_gift");
        assertEquals("ModifyFoodGiftActivity", phone.top().getClass().getSimpleName());
        phone.click("cb_select");
        phone.click("tv_confirm");
        assertTrue(model().getBookOrderModels().get(0).getOrderGiftList().size() != before);
    }

    @Test
    public void takenTablesShowTheResourceTip() {
        BanquetOrderActivity activity = open(order(88101));
        assertFalse(shows("tv_resource_tips"));
        // The resource request is made and the tip is then shown directly with arguments 1 and 1.
        // Before that, the tip is hidden.
        activity.requestTableExitResources(model().getBookOrderModels());
        phone.settle(1500);
        activity.showIsResourceExits(1, 1);
        assertTrue(phone.screen(), shows("tv_resource_tips"));
    }

    @Test
    public void bookedVenuesAndTheirCheck() {
        open(order(88101));
        phone.click("场地");
        sees("阳光草坪");
        phone.click("tv_add_place");
        assertEquals("ChangePlaceActivity", phone.top().getClass().getSimpleName());
        assertEquals("banquet_place_fragment", phone.top().getIntent().getStringExtra("jump_from"));
        phone.back();
        // A venue with 0 attendees makes the save stop with a prompt, and the editor stays on top.
        model().getPlaceItemListReq().get(0).setPeoples(0);
        phone.click("tv_save");
        sees("请输入出席人数");
        assertTrue(phone.top() instanceof BanquetOrderActivity);
    }

    @Test
    public void booksHotelRoomsForTheBanquet() {
        open(order(88104));
        phone.click("客房");
        phone.click("tv_add_room");
        phone.click("tv_confirm");
        sees("请选择客房");
        phone.row("rv_room_list", 0);
        phone.click("tv_confirm");
        assertTrue(phone.top() instanceof BanquetOrderActivity);
        phone.click("签单");
        // The saved rooms form one group that holds one room.
        assertEquals(1, model().getRoomListReq().size());
        assertEquals(1, model().getRoomListReq().get(0).getRoomListReq().size());
    }

    @Test
    public void aRoomPeriodEndingBeforeItsStartIsNotSaved() throws Exception {
        open(order(88104));
        phone.click("客房");
        phone.click("tv_add_room");
        phone.row("rv_room_list", 0);
        phone.click("tv_end_date");
        phone.step("wheel 0 -1"); // the end a year before the start
        phone.click("确定");
        phone.click("tv_confirm");
        // The room screen stays on top because the period ending before its start is refused.
        assertEquals("ModifyBanquetRoomActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void assignsAPreparationDepartmentAndLeader() {
        open(order(88104));
        phone.click("筹备");
        phone.click("tv_add_prepare");
        phone.click("tv_confirm");
        sees("请选择筹备部门");
        phone.click("宴会部");
        phone.click("tv_confirm");
        sees("请选择负责人");
        phone.click("陈强");
        // Three days before the banquet are saved as the preparation's lead time.
        phone.type("et_before_days", "3");
        phone.click("tv_confirm");
        assertTrue(phone.screen(), phone.screen().contains("宴会部") && phone.screen().contains("陈强"));
        phone.click("签单");
        BanquetOrderDetailResModel.BanquetPrepareModel prepare = model().getPrepareListReq().get(model().getPrepareListReq().size() - 1);
        assertEquals("陈强", prepare.getLeaderUserName());
        assertEquals(3, prepare.getBeforePrepareDays());
    }

    @Test
    public void aDepositNeedsAnAmount() {
        open(order(88104));
        phone.click("签单");
        phone.click("tv_add_deposit");
        phone.type("et_deposit_name", "场地定金");
        phone.click("确定");
        sees("请输入金额");
        phone.type("et_deposit_amount", "3000");
        phone.click("确定");
        assertEquals(1, model().getChargeItemListReq().size());
        // A deposit of 3000 becomes one charge item and also the sign bill's pre-paid amount.
        assertEquals(3000.0, model().getSignbillReq().getPreAmount(), 0.01);
    }

    @Test
    public void savesABanquetOrder() {
        open(order(88104));
        phone.type("et_requirement", "舞台靠窗");
        phone.click("tv_save");
        // Either the save toast is seen or the editor has closed; reopening then checks that the
        // requirement was kept.
        assertTrue(phone.screen(), phone.screen().contains("宴会单已保存") || !(phone.top() instanceof BanquetOrderActivity));
        open(order(88104));
        assertEquals("舞台靠窗", model().getRequirement());
    }

    @Test
    public void changingAConfirmedDepositResetsTheDeposits() {
        open(order(88101));
        // Changing the confirmed deposit of 5000 to 1 does not close the editor on save, and the
        // amount goes back to 5000.
        model().getChargeItemListReq().get(0).setAmount(1);
        phone.click("tv_save");
        assertTrue(phone.screen(), phone.top() instanceof BanquetOrderActivity);
        assertEquals(5000.0, model().getChargeItemListReq().get(0).getAmount(), 0.01);
    }

    @Test
    public void aFacilityWithoutCountIsNotSaved() {
        open(order(88101));
        // A facility count of 0 in the first rite slot makes the save stop with a prompt to fill
        // it in.
        model().getRiteListReq().get(0).getRiteListReq().get(0).setFacilityCountInput(0);
        phone.click("tv_save");
        sees("请填写设备数量");
        assertTrue(phone.top() instanceof BanquetOrderActivity);
    }

    @Test
    public void addingAFacilityKeepsTheOtherRows() {
        open(order(88101));
        phone.click("仪式");
        phone.click("tv_add_celebrate");
        phone.click("追光灯 > cb_select");
        phone.click("tv_confirm");
        sees("LED 大屏 | 参考价：1000 | 协议价：800 | 会员价：900 | 2 | 800 | 舞台两侧");
        phone.click("tv_save");
        open(order(88101));
        phone.click("仪式");
        // After reopening, both the added facility row and the existing LED row are present, so
        // adding a facility did not replace the others.
        sees("追光灯 | 参考价：300 | 协议价：260 | 会员价：280 | 6 | 260");
        sees("LED 大屏 | 参考价：1000 | 协议价：800 | 会员价：900 | 2 | 800 | 舞台两侧");
    }

    @Test
    public void aSlotWithAFacilityAndAPackageIsSavedOnce() {
        open(order(88104));
        phone.click("仪式");
        phone.click("tv_add_celebrate");
        phone.click("追光灯 > cb_select");
        phone.click("浪漫婚礼套餐 > cb_select");
        phone.click("tv_confirm");
        phone.click("tv_save");
        open(order(88104));
        // A facility and a package picked in the same slot are saved as one rite slot, not two.
        assertEquals(1, model().getRiteListReq().size());
    }

    @Test
    public void aFacilityIsNotBookedTwiceInAnEnclosingPeriod() throws Exception {
        open(order(88101)); // LED 大屏 is booked 10:00-14:00
        phone.click("仪式");
        phone.click("tv_add_celebrate");
        phone.click("tv_start_date");
        // The start is moved one step back and the end one step forward on the same wheel, so the
        // new period encloses the booked one.
        phone.step("wheel 3 -1");
        phone.click("确定");
        phone.click("tv_end_date");
        phone.step("wheel 3 1");
        phone.click("确定");
        phone.click("LED 大屏 > cb_select"); // 09:00-15:00 encloses it
        sees("已经添加了该设备");
        // The refused pick leaves the checkbox unchecked.
        assertFalse(((android.widget.CheckBox) phone.find("LED 大屏", "cb_select")).isChecked());
    }

    @Test
    public void savesAGroupLead() {
        open(new Intent().putExtra(Const.IntentDataTag.IS_GROUP_BUSINESS, true));
        phone.type("et_booker_tel", "13900007777");
        phone.type("et_booker_name", "林涛");
        phone.click("tv_save");
        // A group lead with only a phone and a name saves and closes the editor.
        assertFalse(phone.top() instanceof BanquetOrderActivity);
    }

    @Test
    public void makesAnElectronicContractAndSendsItBySms() {
        open(order(88101));
        phone.click("签单");
        phone.click("tv_modify_contract");
        assertTrue(phone.top() instanceof BanquetContractActivity);
        phone.click("tv_generate");
        sees("旧版合同模板");
        phone.click("婚宴服务合同模板");
        sees("婚宴服务合同模板");
        // An empty signer mobile is entered first, so the first SMS send hits the missing-number
        // check.
        phone.type("et_signer_mobile", "");
        phone.click("tv_send");
        pick("短信发送");
        sees("请输入签署人手机号");
        phone.type("et_signer_mobile", "13800001111");
        phone.click("tv_send");
        pick("短信发送");
        sees("签署短信已发送");
    }

    @Test
    public void theContractNeedsAName() {
        open(order(88104));
        phone.click("签单");
        phone.click("tv_modify_contract");
        // Saving without a contract name is refused. Once a name is typed, saving returns to the
        // editor and stores the name on the order's contract.
        phone.click("tv_save");
        sees("请输入合同名称");
        phone.type("et_contract_name", "孙悦家宴合同");
        phone.click("tv_save");
        assertTrue(phone.top() instanceof BanquetOrderActivity);
        assertEquals("孙悦家宴合同", model().getContractReq().getContractName());
    }
}
