package com.pelvatix.dingduoduo.module.order;

import static com.pelvatix.dingduoduo.module.order.ScreenSteps.assertHides;
import static com.pelvatix.dingduoduo.module.order.ScreenSteps.assertShows;
import static com.pelvatix.dingduoduo.module.order.ScreenSteps.tap;
import static com.pelvatix.dingduoduo.module.order.ScreenSteps.tapInRow;
import static org.junit.Assert.assertEquals;


import com.pelvatix.dingduoduo.util.SpUtil;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wine storage, admin of shop 101 against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WineJobsTest {
    static {
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @Before
    public void open() {
        // This is set before login so that the home screen opened by the login already shows the
        // button that tap() finds by its starting text.
        SpUtil.putBoolean("express_deposit_manage", true); // the quick button is switched on
        ScreenSteps.login(phone);
        tap(phone, "寄存管理");
        assertEquals("WineMessageActivity", phone.top().getClass().getSimpleName());
    }

    @After
    public void close() {
        ScreenSteps.closeAll(phone);
    }

    /** A guest's wine by phone (a short number is refused); some is taken out with the SMS code (a wrong one is refused). */
    @Test
    public void takesWineOutWithTheCode() {
        phone.type("et_phone", "138");
        phone.click("tv_search");
        assertShows(phone, "请输入11位手机号");
        phone.type("et_phone", "13800001111");
        phone.click("tv_search");
        assertShows(phone, "周明", "茅台飞天53度", "五粮液52度");
        // Only the searched guest's wine is listed; 拉菲红酒 belongs to the guest of 13800002222, as
        // the second test shows.
        assertHides(phone, "拉菲红酒");
        phone.click("btn_take_wine");
        assertShows(phone, "请勾选要取的酒");
        tapInRow(phone, "rv_wine", "茅台飞天53度", "cb_wine");
        phone.type("et_take_num", "1");
        phone.click("btn_take_wine");
        phone.click("tv_send_code");
        assertShows(phone, "取酒码已发送");
        phone.type("et_take_code", "000000");
        phone.click("确定");
        assertShows(phone, "取酒码错误");
        phone.click("btn_take_wine");
        phone.type("et_take_code", "123456");
        phone.click("确定");
        assertShows(phone, "取酒成功");
        phone.click("rb_take_record");
        // The take record lists the wine just taken along with 剑南春, which this test never takes.
        assertShows(phone, "茅台飞天53度", "剑南春");
    }

    /** Wine is stored for a guest (not without a brand and amount), a record is deleted, the member QR code shows. */
    @Test
    public void storesDeletesAndShowsTheCode() {
        phone.type("et_phone", "13800002222");
        phone.click("tv_search");
        phone.click("btn_add_wine");
        assertEquals("AddWineActivity", phone.top().getClass().getSimpleName());
        phone.click("btn_submit");
        assertShows(phone, "请填写酒的品种和数量");
        phone.type("et_brand", "国窖1573");
        phone.type("et_number", "2");
        phone.type("et_duration", "30");
        phone.click("btn_submit");
        assertEquals("WineMessageActivity", phone.top().getClass().getSimpleName());
        // Back on the list, the new brand shows beside the guest's stored 拉菲红酒, which the next
        // step deletes with the row's icon and the dialog's 确定.
        assertShows(phone, "国窖1573", "拉菲红酒");

        tapInRow(phone, "rv_wine", "拉菲红酒", "iv_delete");
        phone.click("确定");
        assertHides(phone, "拉菲红酒");

        phone.click("tv_qr_code");
        assertShows(phone, "二维码");
    }
}
