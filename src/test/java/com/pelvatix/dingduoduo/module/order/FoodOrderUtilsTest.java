/*
 * These tests check FoodOrderUtils' static helpers against a FrontModel and a logged-in user that
 * setUp registers in the DataCacheUtil singleton, which is where the helpers read shop and user
 * state. Each test then changes those cached objects and checks what a helper returns.
 * refreshShopSetting writes settings into the cached FrontModel by name. The meal-name helpers
 * read the cached meal types, and getPrivatePhone decides from the user's protect flag, group type
 * and id whether to mask a number.
 */
package com.pelvatix.dingduoduo.module.order;

import static org.junit.Assert.assertEquals;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The order tab's rules in FoodOrderUtils: shop settings pushed by name, meal names, hidden booker phones. */
@RunWith(RobolectricTestRunner.class)
public class FoodOrderUtilsTest {
    private final FrontModel front = new FrontModel();
    private final PersonalMsgModel.LoginUserBean user = new PersonalMsgModel.LoginUserBean();

    @Before
    public void setUp() {
        // The registration replaces whatever an earlier test left in the singleton, so each test
        // starts from an empty FrontModel and user.
        DataCacheUtil.getInstance().setFrontModel(front);
        DataCacheUtil.getInstance().setLoginUserBean(user);
        // Id 7 and group type 2 are the values the phone-masking test's arguments and expectations
        // are built around.
        user.setId(7);
        user.setGroupType(2);
    }

    /**
     * Builds one name/value record in the shape refreshShopSetting receives from the shop
     * settings.
     */
    private static FrontModel.ShopSettingRecord setting(String name, String value) {
        FrontModel.ShopSettingRecord record = new FrontModel.ShopSettingRecord();
        record.setName(name);
        record.setValue(value);
        return record;
    }

    @Test
    public void shopSettingsChangeTheCachedShopByName() {
        // The four records cover four cases. " 1 " shows the value is trimmed before it is parsed,
        // and "x" does not parse so its field stays 0. An unknown name is ignored, and the
        // string-typed setting is stored as given.
        FoodOrderUtils.refreshShopSetting(Arrays.asList(setting("isOpenLineUpMode", " 1 "), setting("queueOrderNum", "x"),
                setting("noSuchSetting", "1"), setting("isNeedFeastTableArea", "201,202")));
        assertEquals(1, front.getIsOpenLineUpMode());
        assertEquals(0, front.getQueueOrderNum()); // not a number: left as it was
        assertEquals("201,202", front.getIsNeedFeastTableArea());
    }

    @Test
    public void mealNamesComeFromTheShopThenTheDefaults() {
        FrontModel.MealtimeType type = new FrontModel.MealtimeType();
        type.setMealtimeTypeID(3);
        type.setMealTimeTypeName("正餐");
        List<FrontModel.MealtimeType> types = new ArrayList<>();
        types.add(type);
        front.setMealtimeTypes(types);
        // Id 3 is found in the shop's own list, while the single-name variant falls back to
        // built-in defaults: 5 yields one character and 9 has no default, so it yields "".
        assertEquals("正餐", FoodOrderUtils.getMealTimeTypeName(3));
        assertEquals("茶", FoodOrderUtils.getMealTimeTypeNameSingle(5));
        assertEquals("", FoodOrderUtils.getMealTimeTypeNameSingle(9));
    }

    @Test
    public void bookerPhonesAreHiddenByTheShopsRule() {
        String phone = "13912345678";
        // With flag 1 the number is masked even though the user's id 7 is the first id passed:
        // "13912345678" becomes "139****5678".
        user.setIsProtectPhone(1);
        assertEquals("139****5678", FoodOrderUtils.getPrivatePhone(phone, 7, 0, 0));
        user.setIsProtectPhone(2);
        assertEquals(phone, FoodOrderUtils.getPrivatePhone(phone, 0, 7, 0)); // the user follows the order
        // Under flag 2, ids that do not include 7 give the masked form.
        assertEquals("139****5678", FoodOrderUtils.getPrivatePhone(phone, 1, 2, 3));
        // Changing only the group type from 2 to 1 shows the full number for the same ids that
        // were masked a line earlier.
        user.setGroupType(1);
        assertEquals(phone, FoodOrderUtils.getPrivatePhone(phone, 1, 2, 3));
    }
}
