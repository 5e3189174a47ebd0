/*
 * Walks the manager tab's reports, tasks and customer screens through Phone: every test logs in as
 * admin, taps the manager tab, then moves by view id, row index or visible text and checks the
 * text the screen shows. The expected strings join neighbouring texts with " | ", so a check also
 * pins the order of fields within a row. Screens reached only by intent are started from the
 * current top activity by open. A change made in one step, such as a new memo or a confirmed task,
 * is checked later in the same test.
 */
package com.pelvatix.dingduoduo.module.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.manager.activity.CustomerControlActivity;
import com.pelvatix.dingduoduo.module.manager.activity.CustomerMsgActivity;
import com.pelvatix.dingduoduo.module.manager.activity.HomeTaskActivity;
import com.pelvatix.dingduoduo.module.manager.activity.InvestigateBeforeMealActivity;
import com.pelvatix.dingduoduo.module.manager.activity.ManageOrderMonthReportActivity;
import com.pelvatix.dingduoduo.module.manager.activity.MonthRevenueActivity;
import com.pelvatix.dingduoduo.module.manager.activity.PersonSaleActivity;
import com.pelvatix.dingduoduo.module.manager.activity.SaleSummaryActivity;
import com.pelvatix.dingduoduo.module.manager.activity.WorkerTaskDetailActivity;
import com.pelvatix.dingduoduo.module.manager.activity.WorkerTaskSummaryActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.SDCardUtils;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** The manager tab: order, customer, sales and task reports, tasks, customer control and the customer profile. */
@RunWith(RobolectricTestRunner.class)
public class ManagerJobsTest {
    static {
        // Started at class load, before the phone field below exists.
        Phone.startServer();
    }

    private final Phone phone = new Phone();

    @After
    public void closeAll() {
        // Finishes and settles until no activity is left, so the next test starts with an empty
        // stack.
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    /**
     * Logs in as admin and selects the manager tab; returns whatever activity is then on top.
     */
    private Activity managerTab() {
        phone.login("admin");
        phone.click("rb_manager");
        return phone.top();
    }

    /**
     * Sets the screen class on the caller's intent, which changes that intent, and starts it from
     * the top activity; extras such as customer_id must already be on it. The new top is returned
     * after 1500 ms.
     */
    private Activity open(Class<?> screen, Intent extras) {
        Activity home = phone.top();
        home.startActivity(extras.setClass(home, screen));
        phone.settle(1500);
        return phone.top();
    }

    /** Asserts the screen shows every part, telling what it shows when not. */
    private void see(String... parts) {
        // Reads the screen once, so every part is checked against the same snapshot; a failure
        // quotes the whole screen.
        String screen = phone.screen();
        for (String part : parts) assertTrue("no \"" + part + "\" on " + screen, screen.contains(part));
    }

    private void notSee(String part) {
        String screen = phone.screen();
        assertFalse("\"" + part + "\" on " + screen, screen.contains(part));
    }

    /**
     * Counts non-overlapping occurrences by splitting on the quoted text: limit -1 keeps trailing
     * empty pieces, so "a（公历）b（公历）" splits into three pieces and gives 2, where the default limit
     * would drop the last empty piece and give 1. An empty text gives one piece and 0.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void orderReportsByYearAndMonth() {
        managerTab();
        // The current year's view opens with February's totals.
        see("2月 | 合计消费 (27600元) | 18单 | 22桌");
        phone.click("宴会订单");
        see("2月 | 8单");
        // Row 1 is January; its report lists only January days, so no February 12 entry.
        phone.row("rv_month", 1);
        assertTrue(phone.top() instanceof ManageOrderMonthReportActivity);
        see("1月12日 | 2单");
        notSee("2月12日");
        phone.back();
        // Each tap moves one year back: the previous year still has December orders, the one
        // before has none.
        phone.click("iv_pre_year");
        see("12月 | 14单");
        phone.click("iv_pre_year");
        see("暂无数据");
    }

    @Test
    public void customersAreFilteredAndSearched() {
        managerTab();
        phone.click("客户管理");
        see("周明", "吴丽");
        phone.click("tv_filter");
        // Right-hand row 2 is the agreement-customer class: the label shows it and only its
        // customers remain.
        phone.row("rv_filter_right", 2);
        String shown = phone.screen();
        assertTrue(shown.contains("客户分类：协议客户") && shown.contains("郑刚"));
        assertFalse(shown.contains("周明"));
        phone.click("tv_filter");
        // A pick in the left column together with the same right row narrows the list to 吴丽.
        phone.row("rv_filter_left", 1);
        phone.row("rv_filter_right", 2);
        see("吴丽");
        notSee("周明");
        phone.click("tv_filter");
        // Clearing the filter makes both searches run over all customers: an unknown name finds
        // nothing, a partial phone number finds only 周明.
        phone.click("tv_filter_clear");
        phone.type("et_search", "没有这个人");
        phone.click("tv_search");
        see("暂无数据");
        phone.type("et_search", "1380000111");
        phone.click("tv_search");
        see("周明");
        notSee("吴丽");
    }

    @Test
    public void salesTargetsRankSummaryDaysAndMonthRevenue() {
        managerTab();
        phone.click("销售目标管理");
        // Percentages drop the fraction: 19560 of a 48000 target is 40.75% and shows 40%; the year
        // before, 576000 of 480000 shows 120%.
        see("王芳 | 年占比：17%       48000元 | 已完成：40%       19560元");
        phone.click("iv_pre_year");
        see("王芳 | 年占比：50%       480000元 | 已完成：120%       576000元");
        phone.click("iv_next_year");
        // Row 2 of the ranking opens 陈强's summary; his month row 0 opens the month detail.
        phone.row("rv_person_sale_rank", 2);
        assertTrue(phone.top() instanceof SaleSummaryActivity);
        see("员工 | 陈强");
        phone.row("rv_sale_month", 0);
        assertTrue(phone.top() instanceof PersonSaleActivity);
        // 5600 of 20000 is 28%; the daily target 645.2 matches 20000 spread over 31 days, 645.16
        // rounded to one decimal.
        see("目标20000元，已完成5600元（28%）", "5日 营收3280元 目标645.2元");
        phone.back();
        phone.click("年度汇总");
        see("营收", "20000 | 占门店目标7% | 5600 | 已完成28%");
        phone.click("tv_user");
        // Choosing another user switches the year summary to that user's target and share.
        phone.click("王芳");
        see("48000 | 占门店目标17% | 19560 | 已完成40%");
        phone.back();
        phone.click("ccv_month_target");
        assertTrue(phone.top() instanceof MonthRevenueActivity);
        see("月收入规划", "营收目标");
    }

    @Test
    public void workerTaskSummaryAndWorkingTheTaskList() {
        managerTab();
        phone.click("任务管理");
        // Four tasks with one completed gives the 25% rate; two are confirmed.
        see("25% | 任务数 | 已确认 | 已完成 | 4 | 2 | 1");
        phone.click("按员工");
        // Per employee: 王芳 has two tasks, one completed, shown as 1/50%.
        see("张经理 | 任务数 1 | 0 已确认", "王芳 | 任务数 2 | 1 已确认 | 1/50% 已完成");
        phone.row("rv_task_or_worker", 0);
        assertTrue(phone.top() instanceof WorkerTaskSummaryActivity);
        see("张经理", "宴会跟进流程 | 1 | 0 | 0 | 0%");
        phone.row("rv_task_summary", 0);
        assertTrue(phone.top() instanceof WorkerTaskDetailActivity);
        see("郑刚宴会跟进");
        // The task is confirmed first, then its result is edited; the typed result shows on the
        // detail.
        phone.click("确认领取任务");
        phone.click("编辑执行结果");
        phone.type("et_execute_content", "已与郑总确认年会菜单");
        phone.click("确定");
        see("执行结果 | 已与郑总确认年会菜单");
        phone.back();
        phone.click("tv_user");
        // Row 1 of the user dialog switches the summary to 王芳, whose tasks differ from 张经理's.
        phone.row("select_dialog_listview", 1);
        see("王芳", "生日提醒 | 1 | 0 | 0 | 0%", "餐前核餐 | 1 | 1 | 1 | 100% | 1 | 100%");
        notSee("宴会跟进流程");
        // In the previous year 王芳 has no before-meal check task.
        phone.click("上一年");
        notSee("餐前核餐");
    }

    @Test
    public void myTasksCreateAssignConfirmAndDelete() {
        managerTab();
        open(HomeTaskActivity.class, new Intent());
        see("周明生日问候");
        phone.click("tv_right");
        phone.type("et_task_name", "包厢备菜检查");
        phone.click("tv_commit");
        // A task with a name but no executor is refused; picking row 0 in the executor dialog lets
        // the commit through.
        assertEquals("请选择执行人", ShadowToast.getTextOfLatestToast());
        phone.click("tv_executor");
        phone.row("select_dialog_listview", 0);
        phone.click("确定");
        phone.click("tv_commit");
        assertTrue(phone.top() instanceof HomeTaskActivity);
        // The new task is listed under the created-by-me tab, where it is deleted after a
        // confirmation.
        phone.click("我创建的");
        assertTrue(phone.screen().contains("包厢备菜检查 | 临时任务") || phone.screen().contains("包厢备菜检查"));
        phone.click("删除任务");
        phone.click("确定");
        notSee("包厢备菜检查");
    }

    @Test
    public void aTaskMessageIsMarkedRead() {
        managerTab();
        // Lets the unread count load before it is noted.
        phone.settle(1000);
        int unread = DataCacheUtil.getInstance().getMessageNum();
        // Opening with task_id 801 marks that task message read; after going back the count must
        // be one lower.
        open(HomeTaskActivity.class, new Intent().putExtra("task_id", 801));
        phone.back();
        phone.settle(1000);
        assertEquals(unread - 1, DataCacheUtil.getInstance().getMessageNum());
    }

    @Test
    public void customerControlReportsAndLists() {
        managerTab();
        phone.click("iv_customer_report");
        see("王芳 | 6 | 7");
        // Row 0 of the report list opens the customer control screen.
        phone.row("rv_customer_list", 0);
        assertTrue(phone.top() instanceof CustomerControlActivity);
        notSee("最近一次呼出");
        // A phone meal check marks the row checked and adds a last-call line that was absent
        // before.
        phone.click("电话核餐");
        see("已核餐", "最近一次呼出");
        phone.click("巡台");
        phone.type("et_dialog_input", "客人对包厢满意");
        phone.click("确定");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        phone.click("inc_tab_two");
        phone.click("短信回访");
        phone.click("确定");
        see("最近一次短信");
        phone.click("回访记录");
        phone.click("cb_complaint");
        phone.click("tv_commit");
        // Ticking complaint makes the complaint text required.
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());
        phone.type("et_complaint", "上菜慢");
        phone.click("tv_commit");
        assertTrue(phone.top() instanceof CustomerControlActivity);
        see("已回访");
        phone.click("回访记录"); // the evaluation is among the earlier ones
        see("上菜慢");
        phone.back();

        phone.click("inc_tab_three");
        phone.click("二级跟踪");
        notSee("已跟踪");
        // A phone track marks the row tracked; picking row 0 and then the first dialog option
        // saves a note.
        phone.click("电话跟踪");
        see("已跟踪");
        phone.row("rv_customer_control", 0);
        phone.row("select_dialog_listview", 0);
        phone.type("et_dialog_input", "年会意向明确");
        phone.click("确定");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        phone.back();
        phone.click("管客月报");
        see("VIP客户", "60%");
        // Calendar months start at 0, hence the +1; the screen opened for day 28 of this month and
        // user 1011 shows that day.
        java.util.Calendar now = java.util.Calendar.getInstance();
        open(CustomerControlActivity.class, new Intent().putExtra("year", now.get(java.util.Calendar.YEAR))
                .putExtra("month", now.get(java.util.Calendar.MONTH) + 1).putExtra("day", 28).putExtra("user_id", 1011));
        see("| 28 |");
    }

    @Test
    public void beforeMealInvestigationWithAPhoto() throws Exception {
        managerTab();
        phone.click("iv_customer_report");
        phone.row("rv_customer_list", 0);
        phone.click("餐前调查");
        Activity form = phone.top();
        assertTrue(form instanceof InvestigateBeforeMealActivity);
        // An unqualified result needs an explanation before it can be committed.
        phone.click("rb_unqualified");
        phone.click("tv_commit");
        assertEquals("不合格时请填写调查说明", ShadowToast.getTextOfLatestToast());
        // The photo file is written into the app image directory before the result arrives, so the
        // form finds a file under that name.
        File photo = new File(SDCardUtils.getAppImageDirectoryPath(), "photo_file_name.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // the camera (request 110) took the photo
        ReflectionHelpers.callInstanceMethod(form, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, 110),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK), ReflectionHelpers.ClassParameter.from(Intent.class, null));
        // onActivityResult is protected, so it is called by reflection; afterwards the image
        // list's adapter counts two items.
        phone.settle(1500);
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.rv_image_list)).getAdapter().getItemCount());
        phone.type("et_investigation", "菜单已与客人确认");
        phone.click("tv_commit");
        assertTrue(phone.top() instanceof CustomerControlActivity);
        see("餐前调查结果：不合格；菜单已与客人确认");
    }

    @Test
    public void customerProfileMemosEvaluationsStatisticsAndAnniversaries() {
        managerTab();
        // Opens the profile of customer 402 directly by intent.
        open(CustomerMsgActivity.class, new Intent().putExtra("customer_id", 402).putExtra("message_is_read", false));
        see("吴丽");
        phone.click("tv_classify");
        // Row 2 of the class dialog sets the agreement-customer class.
        phone.row("select_dialog_listview", 2);
        see("客户分类 | 协议客户");

        phone.click("tv_memo");
        // An empty memo is refused: it needs text or a picture.
        phone.click("tv_commit");
        assertEquals("请填写备忘内容或添加图片", ShadowToast.getTextOfLatestToast());
        phone.type("et_memo", "客人想订下月的包厢");
        phone.click("tv_commit");
        see("客人想订下月的包厢");
        // The list also holds an earlier memo, which is deleted after a confirmation.
        see("生日宴送了长寿面");
        phone.click("删除");
        phone.click("确定");
        notSee("生日宴送了长寿面");
        phone.back();

        phone.click("tv_evaluation");
        // Either of two evaluations may show first, so either text passes; the complaint tab then
        // shows complaints.
        assertTrue(phone.screen().contains("请提前备好菜单") || phone.screen().contains("已与客人电话确认"));
        phone.click("投诉");
        see("投诉");
        phone.back();

        phone.click("tv_statistics");
        see("共5桌", "牡丹厅");
        phone.back();

        // Anniversaries are counted by their solar and lunar calendar marks before one is added.
        int anniversaries = count(phone.screen(), "（公历）") + count(phone.screen(), "（农历）");
        phone.click("tv_add_anniversary");
        phone.click("tv_commit");
        // A type must be chosen; with row 0 picked the commit returns to the profile with one more
        // anniversary.
        assertEquals("请选择纪念日类型", ShadowToast.getTextOfLatestToast());
        phone.row("rv_anniversary_type", 0);
        phone.click("tv_commit");
        assertTrue(phone.top() instanceof CustomerMsgActivity);
        assertEquals(anniversaries + 1, count(phone.screen(), "（公历）") + count(phone.screen(), "（农历）"));
    }
}
