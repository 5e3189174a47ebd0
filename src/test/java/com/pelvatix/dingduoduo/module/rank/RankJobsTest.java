/*
 * Walks the ranking, banquet report, analysis and dashboard screens end to end through Phone. Each
 * test logs in as an account, clicks views by id or by visible text, and matches the screen text,
 * in which visible texts are joined by ' | '. The expected counts, names and amounts are the
 * figures these screens show for these accounts and dates. closeAll() finishes every open activity
 * after each test, so no screen from one test is still open in the next.
 */
package com.pelvatix.dingduoduo.module.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.data.model.rank.TableAnalysisModel;
import com.pelvatix.dingduoduo.module.rank.activity.BanquetDataAnalysisActivity;
import com.pelvatix.dingduoduo.module.rank.activity.DashboardActivity;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Staff and booker ranking, banquet report and analysis, food and banquet dashboards. */
@RunWith(RobolectricTestRunner.class)
public class RankJobsTest {
    static {
        // Started once per class load, before any test logs in.
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @After
    public void closeAll() {
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    private void login(String user) {
        phone.login(user);
    }

    @Test
    public void staffAndBookersAreRanked() {
        login("admin");
        phone.click("rb_rank");
        String sales = phone.screen();
        // The expected row is: rank, the name's first character, full name, phone, order count and
        // sales amount.
        assertTrue(sales, sales.contains("第一名 | 王 | 王芳 | 13900000011 | 12单 ￥12880.0"));
        assertTrue(sales, sales.contains("赵敏"));
        // Clicking by visible text switches to the booker ranking.
        phone.click("客户排行");
        assertTrue(phone.screen().contains("第一名 | 周 | 周明"));
        phone.click("rb_all"); // all time: earlier orders count too
        assertTrue(phone.screen().contains("第一名 | 钱 | 钱伟 | 13800005555 | 11单 ￥16580.0"));
        phone.click("销售额排行");
        // Over all time, 赵敏 leads sales with 22 orders and ￥28780.0.
        assertTrue(phone.screen().contains("第一名 | 赵 | 赵敏 | 13900000013 | 22单 ￥28780.0"));
        phone.click("rb_custom_date");
        // Choosing a custom range reveals the start-date field.
        assertTrue(phone.find("tv_start_date").isShown());
    }

    @Test
    public void anAccountWithoutTheRankRightSeesNoRanking() {
        login("admin2");
        phone.click("rb_rank");
        // admin2 lacks the ranking right, so a toast says so and btn_cover is shown over the list.
        assertEquals("该账号无排行榜权限", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.find("btn_cover").isShown());
    }

    @Test
    public void theBanquetReportOpensTheOrdersOfAType() throws Exception {
        login("admin");
        phone.click("rb_rank");
        phone.click("rb_report");
        assertTrue(phone.screen().contains("婚宴 | 6 | 4 | 1 | 寿宴 | 3 | 2 | 1"));
        // Row 1 is the second type in the report, 寿宴, and tapping it opens that type's order list.
        phone.row("rv_report", 1);
        String orders = phone.screen();
        assertTrue(orders, orders.startsWith("返回 | 寿宴"));
        // The list holds only that type's orders, so 周明 is absent.
        assertFalse(orders, orders.contains("周明"));
        phone.back();
        phone.click("tv_analysis");
        // The shares are of the 11 orders in the range: 7/11 = 63.6% and 4/11 = 36.4%.
        assertTrue(phone.screen().contains("王芳 | 7 | 63.6% | 陈强 | 4 | 36.4%"));
        phone.click("rb_source");
        // 5 of the same 11 orders gives 45.5%.
        assertTrue(phone.screen().contains("老客介绍 | 5 | 45.5%"));
        phone.click("rb_table");
        assertTrue(phone.screen().contains("牡丹厅 | ￥12880 | ￥12380"));
        phone.back();
        phone.click("tv_start_date"); // from a year earlier: last month's orders count too
        // Moves the first wheel back one step before confirming.
        phone.step("wheel 0 -1");
        phone.click("确定");
        phone.click("tv_analysis");
        // With 16 orders: 9/16 = 56.25%, shown as 56.3%; 4/16 = 25.0%; 3/16 = 18.75%, shown as
        // 18.8%.
        assertTrue(phone.screen().contains("王芳 | 9 | 56.3% | 陈强 | 4 | 25.0% | 张经理 | 3 | 18.8%"));
    }

    @Test
    public void theAnalysisSurvivesARotationRightAfterTheTablesArrive() {
        login("admin");
        phone.click("rb_rank");
        phone.click("rb_report");
        phone.click("tv_analysis");
        BanquetDataAnalysisActivity analysis = (BanquetDataAnalysisActivity) phone.top();
        analysis.recreate(); // the phone turns; the tables arrive before the screen is rebuilt
        TableAnalysisModel.ResModel table = new TableAnalysisModel.ResModel();
        table.setTableName("牡丹厅");
        // Calls the table callback straight after recreate() and before settling, so the data
        // lands while the screen is being rebuilt.
        analysis.onTableAnalysis(java.util.Collections.singletonList(table));
        phone.settle(1000);
        // The staff shares still match the run without rotation.
        assertTrue(phone.screen().contains("王芳 | 7 | 63.6% | 陈强 | 4 | 36.4%"));
    }

    @Test
    public void theDashboardsShowTheShopsFigures() {
        login("admin");
        // Opens the dashboard by its visible label.
        phone.click("仪表盘");
        assertTrue(phone.top() instanceof DashboardActivity);
        String food = phone.screen();
        assertTrue(food, food.contains("晚餐 | 3|3桌") && food.contains("午餐 | 1|1桌") && food.contains("客人行程有变")); // this month's order items
        phone.click("rb_banquet");
        assertTrue(phone.screen().contains("3 | 当前商机 | 2 | 新增商机 | 1 | 当前未签约")); // the shop's banquet orders: 商机 88102, 88111, 88117, 待签约 88103 (陈强)
        phone.click("tv_staff");
        // Row 2 of the staff picker is 王芳, as the next line confirms.
        phone.row("select_dialog_listview", 2);
        assertEquals("王芳", ((android.widget.TextView) phone.find("tv_staff")).getText().toString());
        // Filtered to her, the banquet dashboard shows 0 new opportunities.
        assertTrue(phone.screen().contains("新增商机 | 0 | 当前未签约"));
        phone.click("rb_food");
        food = phone.screen(); // 王芳's orders only: her dinners, no lunch
        assertTrue(food, food.contains("晚餐 | 3|3桌") && !food.contains("午餐"));
    }
}
