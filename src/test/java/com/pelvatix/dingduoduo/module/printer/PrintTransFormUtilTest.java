/*
 * Checks the text rows PrintTransFormUtil builds from reservation records for 58 mm and 80 mm
 * paper, using record() and login() from PrinterManagerTest. rows() turns records into print
 * models, and getFoodOrderPrintStr joins those models into the printed text. login() writes the
 * user into the DataCacheUtil singleton, so the phone cell depends on the user most recently
 * passed to login().
 */
package com.pelvatix.dingduoduo.module.printer;

import static com.pelvatix.dingduoduo.module.printer.PrinterManagerTest.login;
import static com.pelvatix.dingduoduo.module.printer.PrinterManagerTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.util.DigitalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the printed reservation list rests on: paper widths, wrapping, order kinds, phone masking. */
@RunWith(RobolectricTestRunner.class)
public class PrintTransFormUtilTest {
    private static final String TEL = "13812345678";

    /**
     * Index 0 of the result is the header row. Data rows, and any wrapped continuation rows,
     * follow it.
     */
    private static List<FoodOrderPrintModel> rows(int pageSize, ResModelsRecord... records) {
        return PrintTransFormUtil.transformFoodOrderPrintList(Arrays.asList(records), pageSize);
    }

    @Test
    public void rowsFillThePaperWidth58And80() {
        login(1, 1);
        for (int pageSize : new int[]{58, 80}) {
            String str = PrintTransFormUtil.getFoodOrderPrintStr(rows(pageSize, record(1001, 31, "A01", "张三", TEL, 6, "李经理")), pageSize);
            for (String line : str.split("\n")) {
                String cells = line.replace("<HLLFONT-1-1-0>", "");
                // Printer columns are counted in GBK bytes, where a Chinese character takes two
                // and an ASCII character one. So each line, once its font tag is removed, must be
                // exactly 32 bytes on 58 mm paper and 48 bytes on 80 mm paper.
                assertEquals(line, pageSize == 58 ? 32 : 48, cells.getBytes(Charset.forName("GBK")).length);
            }
            assertEquals(pageSize == 58 ? 32 : 48, PrintTransFormUtil.getDottedLine(pageSize).length());
        }
    }

    @Test
    public void paper58PrintsTheLast4DigitsAndWrapsNarrowColumns() {
        // 'A区101包间' is 10 GBK bytes. The table cell breaks after 'A区101' (6 bytes), so the 58 mm
        // column cannot also fit the 2-byte '包', which would make 8.
        List<FoodOrderPrintModel> rows = rows(58, record(1001, 31, "A区101包间", "张三", TEL, 6, "李经理"));
        assertEquals(3, rows.size());   // header + two rows: table and name wrap
        // Only the last four digits of TEL appear on the narrow paper.
        assertEquals("5678", rows.get(1).getBookerTel());
        assertEquals("A区101", rows.get(1).getTableName());
        assertEquals("包间", rows.get(2).getTableName());
    }

    @Test
    public void walkInsAndHeldTablesPrintWithoutBookerOthersAreLeftOut() {
        // Trace: status 1003 with bookerID 0 and status 1007 with bookerID -1 each print a row.
        // Status 1007 with booker 5 and status 1004 are dropped, which leaves the header plus two
        // rows.
        List<FoodOrderPrintModel> rows = rows(80, record(1003, 0, "B1", "x", TEL, 2, "王五"),
                record(1007, -1, "B2", "x", TEL, 3, "王五"), record(1007, 5, "B3", "x", TEL, 3, "王五"), record(1004, 5, "B4", "x", TEL, 3, "王五"));
        assertEquals(3, rows.size());
        assertEquals("散客", rows.get(1).getBookerNameSex());
        // The walk-in row prints an empty phone even though its record carries TEL.
        assertEquals("", rows.get(1).getBookerTel());
        assertEquals("预留", rows.get(2).getBookerNameSex());
    }

    /**
     * Phone cell of the first data row (index 1) on 80 mm paper, for whichever user login() set
     * last.
     */
    private static String tel80() {
        return rows(80, record(1001, 31, "A01", "张三", TEL, 6, "李经理")).get(1).getBookerTel();
    }

    @Test
    public void phoneMaskingFollowsTheShopSettingAndTheUsersRole() {
        // Asserting that the masked form differs from TEL keeps the later equality checks able to
        // tell a shown number from a masked one.
        String hidden = DigitalUtil.phoneHide(TEL);
        assertNotEquals(TEL, hidden);
        login(1, 1);            // protect phones: the group account still sees them
        assertEquals(TEL, tel80());
        login(2, 1);            // protect phones: a shop user doesn't
        assertEquals(hidden, tel80());
        login(3, 2);            // protect others' guests: user 9 isn't the order's service person (7)
        assertEquals(hidden, tel80());
        ResModelsRecord own = record(1001, 31, "A01", "张三", TEL, 6, "李经理");
        // login() gives the user id 9 while record() sets service id 7, so setting 9 here makes
        // the order the user's own.
        own.setUserSeviceID(9); // ...but sees his own guest's number
        assertEquals(TEL, PrintTransFormUtil.transformFoodOrderPrintList(Collections.singletonList(own), 80).get(1).getBookerTel());
    }
}
