/*
 * Turns reservation records and menu summaries into fixed-width text for 58 mm and 80 mm receipt
 * printers. Layout is measured in print columns: getChineseLength counts a string by its GBK byte
 * length, so each ideograph takes two columns and each ASCII character one, and addSpace centers a
 * cell in its column with an optional one-column gap. Long fields are wrapped by
 * getLimitNewLineIndexList, getLimitNewLineString and getLimitNewLineList, which break text into
 * lines no wider than a limit. The batch path first calls transformFoodOrderPrintList to split
 * each record into aligned rows, then getFoodOrderPrintStr to render those rows; the single-record
 * path pairs transformFoodOrderPrint with getFoodOrderPrintStrList.
 */
package com.pelvatix.dingduoduo.module.printer;

import android.text.TextUtils;

import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.ReserveMenuSummaryModel;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DigitalUtil;
import com.pelvatix.dingduoduo.util.PermissionUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.NonNull;

/**
 * 打印格式转化工具类
 */
public class PrintTransFormUtil {


    /**
     * Column widths for 58 mm paper, counted in print columns: one per ASCII character, two per
     * ideograph.
     */
    private final static int CUSTOMER_PHONE_LIMIT_58 = 5;
    private final static int USER_SERVICE_LIMIT_58 = 11;
    private final static int PLACE_NAME_LIMIT_58 = 13;
    private final static int SERVICE_LIMIT_58 = 6;
    private final static int PEOPLE_LIMIT_58 = 4;
    private final static int NAME_LIMIT_58 = 4;
    private final static int TABLE_LIMIT_58 = 6;
    private final static int PHONE_LIMIT_58 = 4;
    private final static int CUSTOMER_NAME_LIMIT_58 = 12;
    private final static int MEETINT_PEOPLE_LIMIT_58 = 4;

    /**
     * Full line width for 58 mm paper; the five batch-row widths plus their gaps add up to exactly
     * this: (6+1)+(4+2)+(4+2)+(4+2)+(6+1) = 32.
     */
    private final static int LINE_LIMIT_58 = 32;


    /**
     * Column widths for 80 mm paper, in the same column units as the 58 mm set.
     */
    private final static int CUSTOMER_PHONE_LIMIT_80 = 11;
    private final static int USER_SERVICE_LIMIT_80 = 18;
    private final static int PLACE_NAME_LIMIT_80 = 18;
    private final static int SERVICE_LIMIT_80 = 8;
    private final static int PEOPLE_LIMIT_80 = 4;
    private final static int TABLE_LIMIT_80 = 9;
    private final static int PHONE_LIMIT_80 = 11;
    private final static int NAME_LIMIT_80 = 8;
    private final static int CUSTOMER_NAME_LIMIT_80 = 15;
    private final static int MEETINT_PEOPLE_LIMIT_80 = 4;

    /**
     * Full line width for 80 mm paper; the batch row gives (9+1)+(8+2)+(11+2)+(4+2)+(8+1) = 48.
     */
    private final static int LINE_LIMIT_80 = 48;
    private final static int MEETING_DATE_LIMIT_80 = 22;
    private final static int MEETING_DATE_LIMIT_58 = 11;

    private final static int PADDING_LIMIT = 1;


    //标题，按整行宽度靠右对齐
    public static String getTtitle(String title, int pageSize) {
        // Centers the title across the whole line with no extra gap; addSpace halves the spare
        // columns with the odd one going right, and a title wider than the line comes back
        // unchanged. Any page size other than 58 gets the 48-column width.
        return addSpace(title, pageSize == PrinterConfigModel.PRINTER_PAGE_SIZE_58 ? LINE_LIMIT_58 : LINE_LIMIT_80, 0, false, false);
    }

    //横线
    public static String getDottedLine(int pageSize) {
        StringBuilder dottedLine = new StringBuilder();
        // Only 58 and 80 produce dashes; any other page size returns an empty string.
        if (pageSize == PrinterConfigModel.PRINTER_PAGE_SIZE_58) {
            for (int i = 0; i < LINE_LIMIT_58; i++) {
                dottedLine.append("-");
            }
        } else if (pageSize == PrinterConfigModel.PRINTER_PAGE_SIZE_80) {
            for (int i = 0; i < LINE_LIMIT_80; i++) {
                dottedLine.append("-");
            }
        }
        return dottedLine.toString();
    }



    /**
     * 就餐记录批量打印
     * @param list 原数据list
     * @param pageSize 页面尺寸
     */
    public static List<FoodOrderPrintModel> transformFoodOrderPrintList(List<ResModelsRecord> list, int pageSize) {
        // Starts with one header row, then gives each reservation, walk-in or held record one or
        // more display rows; a record matching none of isReserve, isCustomer or isRemain adds
        // nothing. Each cell is wrapped to its column width and the record spreads over as many
        // rows as its tallest cell, so the columns line up in getFoodOrderPrintStr.
        List<FoodOrderPrintModel> foodOrderPrintModelList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The header is added inside the loop, so an empty input list yields an empty result
            // with no header; header cells are not wrapped.
            if(i ==0){
                // 添加一个头
                FoodOrderPrintModel foodOrderPrint =new FoodOrderPrintModel();
                foodOrderPrint.setTableName("桌台");
                foodOrderPrint.setBookerNameSex("姓名");
                foodOrderPrint.setBookerTel("电话");
                foodOrderPrint.setPeople("人数");
                foodOrderPrint.setUserSeviceName("接单人");
                foodOrderPrintModelList.add(foodOrderPrint);
            }
            // 订台单、散客、预留才打印
            ResModelsRecord resModelsRecord = list.get(i);
            int orderStatus = resModelsRecord.getOrderStatus();
            int bookerID = resModelsRecord.getBookerID();
            FoodOrderPrintModel foodOrderPrint = null;
            // isReserve is tested first, so status 1002 with bookerID -1 is printed as a
            // reservation and never reaches the later checks.
            if(PrintTransFormUtil.isReserve(orderStatus,bookerID)){
                foodOrderPrint = new FoodOrderPrintModel();
                foodOrderPrint.setTableName(resModelsRecord.getTableName());
                String sex = resModelsRecord.getBookerGender() == 0 ? "(男)" : "(女)";
                foodOrderPrint.setBookerNameSex(resModelsRecord.getBookerName() + sex);
                String tel = resModelsRecord.getBookerTel();
                // On 58 mm paper a number longer than four characters is cut to its last four,
                // e.g. an 11-digit number keeps only its final 4 digits, and the masking rules
                // below are skipped; numbers of four characters or fewer still go through masking.
                if (pageSize == PrinterConfigModel.PRINTER_PAGE_SIZE_58 && tel.length() > 4) {
                    foodOrderPrint.setBookerTel(tel.substring(tel.length() - 4));
                } else {
                    //按保护手机号设置和用户身份决定是否隐藏号码
                    PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
                    int groupType = loginUserBean.getGroupType();
                    switch (loginUserBean.getIsProtectPhone()) {
                        case 0:
                            if (groupType != 1) {
                                //没有桌台权限 不是接单人 没有跟台或接台权限都要隐藏
                                if (PermissionUtil.isHaveTablePermission(resModelsRecord.getLinkTableNames()) ||
                                        loginUserBean.getId() == resModelsRecord.getUserSeviceID() ||
                                        PermissionUtil.isHaveFollowReceptPermission(resModelsRecord.getOrderFollowUser(), resModelsRecord.getOrderReceiveUser())) {
                                    tel = resModelsRecord.getBookerTel();
                                } else {
                                    tel = DigitalUtil.phoneHide(resModelsRecord.getBookerTel());
                                }
                            }
                            break;
                        case 1:
                            if (groupType != 1) {
                                tel = DigitalUtil.phoneHide(tel);
                            }
                            break;
                        case 2:
                            if (groupType == 2 || groupType == 3) {
                                //不是接单人、跟台人或接台人时隐藏
                                int id = loginUserBean.getId();
                                if (resModelsRecord.getUserSeviceID() != id && resModelsRecord.getOrderFollowUser() != id && resModelsRecord.getOrderReceiveUser() != id) {
                                    tel = DigitalUtil.phoneHide(tel);
                                }
                            } else if (groupType == 4) {
                                int bookPlatUserID = loginUserBean.getBookPlatUserID();
                                if (resModelsRecord.getUserSeviceID() != bookPlatUserID && resModelsRecord.getOrderFollowUser() != bookPlatUserID && resModelsRecord.getOrderReceiveUser() != bookPlatUserID) {
                                    tel = DigitalUtil.phoneHide(tel);
                                }
                            }
                            break;
                    }
                    foodOrderPrint.setBookerTel(tel);
                }
                foodOrderPrint.setPeople(String.valueOf(resModelsRecord.getPeople()));
                foodOrderPrint.setUserSeviceName(resModelsRecord.getUserSeviceName());

            }else if(isCustomer(orderStatus,bookerID)){
                foodOrderPrint = new FoodOrderPrintModel();
                foodOrderPrint.setTableName(resModelsRecord.getTableName());
                // Walk-in and held records put a fixed label in the name column and leave the
                // phone blank.
                foodOrderPrint.setBookerNameSex("散客");
                foodOrderPrint.setBookerTel("");
                foodOrderPrint.setPeople(String.valueOf(resModelsRecord.getPeople()));
                foodOrderPrint.setUserSeviceName(resModelsRecord.getUserSeviceName());
            }
            else if(isRemain(orderStatus,bookerID)){
                foodOrderPrint = new FoodOrderPrintModel();
                foodOrderPrint.setTableName(resModelsRecord.getTableName());
                foodOrderPrint.setBookerNameSex("预留");
                foodOrderPrint.setBookerTel("");
                foodOrderPrint.setPeople(String.valueOf(resModelsRecord.getPeople()));
                foodOrderPrint.setUserSeviceName(resModelsRecord.getUserSeviceName());
            }
            if(foodOrderPrint != null){
                List<String> tableNameList;
                // Each cell is wrapped on its own; for example a name cell '张三(男)' at width 4
                // splits into '张三' and '(男)', giving this record two rows.
                String tableName = foodOrderPrint.getTableName();
                if(pageSize == PrinterConfigModel.PRINTER_PAGE_SIZE_58){
                    tableNameList = getLimitNewLineList(tableName,PrintTransFormUtil.TABLE_LIMIT_58);
                }else {
                    tableNameList = getLimitNewLineList(tableName,PrintTransFormUtil.TABLE_LIMIT_80);
                }
                int tableNameSize = tableNameList.size();

                List<String> nameList;
                String name = foodOrderPrint.getBookerNameSex();
                if(pageSize == PrinterConfigModel.PRINTER_PAGE_SIZE_58){
                    nameList = getLimitNewLineList(name,PrintTransFormUtil.NAME_LIMIT_58);
                }else {
                    nameList = getLimitNewLineList(name,PrintTransFormUtil.NAME_LIMIT_80);
                }
                int nameSize = nameList.size();

                List<String> phoneList;
                String phone = foodOrderPrint.getBookerTel();
                if(pageSize == PrinterConfigModel.PRINTER_PAGE_SIZE_58){
                    phoneList = getLimitNewLineList(phone,PrintTransFormUtil.PHONE_LIMIT_58);
                }else {
                    phoneList = getLimitNewLineList(phone,PrintTransFormUtil.PHONE_LIMIT_80);
                }
                int phoneSize = phoneList.size();


                // The people column uses the 58 mm width for both paper sizes; PEOPLE_LIMIT_80 has
                // the same value, 4.
                List<String> peopleList = getLimitNewLineList(foodOrderPrint.getPeople(),PrintTransFormUtil.PEOPLE_LIMIT_58);
                int peopleSize = peopleList.size();


                List<String> serviceList;
                String serviceName = foodOrderPrint.getUserSeviceName();
                if(pageSize == PrinterConfigModel.PRINTER_PAGE_SIZE_58){
                    serviceList = getLimitNewLineList(serviceName,PrintTransFormUtil.SERVICE_LIMIT_58);
                }else {
                    serviceList = getLimitNewLineList(serviceName,PrintTransFormUtil.SERVICE_LIMIT_80);
                }
                int serviceSize = serviceList.size();
                // An empty or null cell still wraps to one blank line, so max ends at least 1 and
                // every kept record yields at least one row.
                int max = 0;
                if(tableNameSize > 0){
                    max = tableNameSize;
                }
                if(nameSize > max){
                    max = nameSize;
                }
                if(phoneSize > max){
                    max = phoneSize;
                }
                if(peopleSize > max){
                    max = peopleSize;
                }
                if(serviceSize > max){
                    max = serviceSize;
                }
                // Shorter cells are filled with empty strings on the later rows, e.g. a two-line
                // name beside one-line cells gives a second row holding only the name's second
                // half.
                for (int j = 0; j < max; j++) {
                    FoodOrderPrintModel model  = new FoodOrderPrintModel();
                    model.setTableName(j < tableNameSize ? tableNameList.get(j):"");
                    model.setBookerNameSex(j < nameSize ? nameList.get(j):"");
                    model.setBookerTel(j < phoneSize ? phoneList.get(j):"");
                    model.setPeople(j < peopleSize ? peopleList.get(j):"");
                    model.setUserSeviceName(j < serviceSize ? serviceList.get(j):"");
                    foodOrderPrintModelList.add(model);
                }
            }
        }
        return foodOrderPrintModelList;
    }

    /**
     * 就餐记录打印
     *
     * @param pageSize   页面尺寸
     */
    public static FoodOrderPrintModel transformFoodOrderPrint(ResModelsRecord resModelsRecord, int pageSize) {
        // Builds one labeled record for a single receipt; every field carries its label so
        // getFoodOrderPrintStrList can print each on its own line or lines.
        FoodOrderPrintModel foodOrderPrint = new FoodOrderPrintModel();
        foodOrderPrint.setTableName("桌号:" + resModelsRecord.getTableName());
        String sex = resModelsRecord.getBookerGender() == 0 ? "(男)" : "(女)";
        foodOrderPrint.setBookerNameSex("客户姓名：" + resModelsRecord.getBookerName() + sex);
        String bookerTel = resModelsRecord.getBookerTel();
        // Compares against the literal 58, the value of PRINTER_PAGE_SIZE_58; the masking switch
        // in the else branch follows the same rules as in transformFoodOrderPrintList.
        if(pageSize == 58 && bookerTel.length() > 4){
            //58mm的打印机只打印号码后4位
            bookerTel = bookerTel.substring(bookerTel.length() - 4);
            foodOrderPrint.setBookerTel("客户电话:" + bookerTel);
        }else {
            //按保护手机号设置和用户身份决定是否隐藏号码
            PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
            int groupType = loginUserBean.getGroupType();
            switch (loginUserBean.getIsProtectPhone()){
                case 0:
                    if(groupType != 1){
                        //没有桌台权限 不是接单人 没有跟台或接台权限都要隐藏
                        if(PermissionUtil.isHaveTablePermission(resModelsRecord.getLinkTableNames())||loginUserBean.getId() == resModelsRecord.getUserSeviceID()
                                ||PermissionUtil.isHaveFollowReceptPermission(resModelsRecord.getOrderFollowUser(),resModelsRecord.getOrderReceiveUser())){
                            bookerTel = resModelsRecord.getBookerTel();
                        }else {
                            bookerTel = DigitalUtil.phoneHide(resModelsRecord.getBookerTel());
                        }
                    }
                    break;
                case 1:
                    if(groupType != 1){
                        bookerTel = DigitalUtil.phoneHide(bookerTel);
                    }
                    break;
                case 2:
                    if(groupType == 2 || groupType == 3){
                        //不是接单人、跟台人或接台人时隐藏
                        int id = loginUserBean.getId();
                        if(resModelsRecord.getUserSeviceID() != id && resModelsRecord.getOrderFollowUser() != id &&resModelsRecord.getOrderReceiveUser() != id ){
                            bookerTel = DigitalUtil.phoneHide(bookerTel);
                        }
                    }else if(groupType == 4){
                        int bookPlatUserID = loginUserBean.getBookPlatUserID();
                        if(resModelsRecord.getUserSeviceID() != bookPlatUserID && resModelsRecord.getOrderFollowUser() != bookPlatUserID &&resModelsRecord.getOrderReceiveUser() != bookPlatUserID ){
                            bookerTel = DigitalUtil.phoneHide(bookerTel);
                        }
                    }
                    break;
            }
            foodOrderPrint.setBookerTel("客户电话：" + bookerTel);
        }
        foodOrderPrint.setPeople("人数：" + resModelsRecord.getPeople() + "人");
        foodOrderPrint.setUserSeviceName(resModelsRecord.getUserSeviceName());
        // mealDate is read as yyyyMMdd digits and shown as month, day and weekday; mealTime is
        // first left-padded to four digits, e.g. 930 becomes 0930, before getMealTimeText turns it
        // into text.
        String mealTime = TimeUtil.getDateTextByFormatTransform(String.valueOf(resModelsRecord.getMealDate()), "yyyyMMdd", "M月d日E") + " "
                + TimeUtil.getMealTimeText(TimeUtil.addZeroLeft(String.valueOf(resModelsRecord.getMealTime()), 4));
        foodOrderPrint.setMealDate("就餐时间：" + mealTime);
        String remark = resModelsRecord.getRequirement();
        // A null requirement becomes empty so tag names can be appended to it.
        if (remark == null) {
            remark = "";
        }
        List<ResModelsRecord.OrderTagModel> orderTagModels = resModelsRecord.getOrderTagModels();
        // Each non-empty tag name is appended after a space, e.g. requirement 'x' with tags 'A'
        // and 'B' gives 'x A B'.
        for (ResModelsRecord.OrderTagModel orderTagModel : orderTagModels) {
            String name = orderTagModel.getName();
            if (!TextUtils.isEmpty(name)) {
                remark += " " + name;
            }
        }
        // The remark is set only when the requirement or the tags supplied text; otherwise the
        // model's remark is left untouched.
        if (!remark.equals("")) {
            foodOrderPrint.setRemark("备注:" + remark);
        }
        return foodOrderPrint;
    }


    /**
     * 将就餐记录转化为打印信息
     */
    public static List<String> getFoodOrderPrintStrList(FoodOrderPrintModel foodOrderPrint, int pageSize) {
        // Print time is taken at the moment of the call. Each field is wrapped to the full line
        // width, 32 for 58 and 48 for any other size, in the fixed order name, phone, table,
        // people, meal time, print time, remark; the taker's name is not included. A null field,
        // such as an unset remark, still adds one empty line.
        String printTime = "打印时间：" + TimeUtil.getSystemRealNowTimeString("yyyy年M月d日 HH:mm:ss");
        List<String> stringList = new ArrayList<>();
        stringList.addAll(getLimitNewLineList(foodOrderPrint.getBookerNameSex(), pageSize == 58 ? LINE_LIMIT_58 : LINE_LIMIT_80));
        stringList.addAll(getLimitNewLineList(foodOrderPrint.getBookerTel(), pageSize == 58 ? LINE_LIMIT_58 : LINE_LIMIT_80));
        stringList.addAll(getLimitNewLineList(foodOrderPrint.getTableName(), pageSize == 58 ? LINE_LIMIT_58 : LINE_LIMIT_80));
        stringList.addAll(getLimitNewLineList(foodOrderPrint.getPeople(), pageSize == 58 ? LINE_LIMIT_58 : LINE_LIMIT_80));
        stringList.addAll(getLimitNewLineList(foodOrderPrint.getMealDate(), pageSize == 58 ? LINE_LIMIT_58 : LINE_LIMIT_80));
        stringList.addAll(getLimitNewLineList(printTime, pageSize == 58 ? LINE_LIMIT_58 : LINE_LIMIT_80));
        stringList.addAll(getLimitNewLineList(foodOrderPrint.getRemark(), pageSize == 58 ? LINE_LIMIT_58 : LINE_LIMIT_80));
        return stringList;
    }

    /**
     * 根据长度生成拆分后的集合
     */
    private static List<String> getLimitNewLineList(String str, int limitNum) {
        String limitNewLineString = getLimitNewLineString(str, limitNum);
        // String.split drops trailing empty pieces but keeps a lone empty string, so "" yields one
        // empty entry; a newline already inside str also starts a new entry.
        String[] splitArray = limitNewLineString.split("\n");
        // Copied into an ArrayList so callers get a modifiable list rather than the fixed-size
        // Arrays.asList view.
        return new ArrayList<>(Arrays.asList(splitArray));
    }

    /**
     * 根据长度生成拆分后的字符串
     */
    private static String getLimitNewLineString(String str, int limitNum) {
        // Null becomes an empty string, which getLimitNewLineList turns into one blank line.
        if (str == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(str);
        List<Integer> limitNewLineIndexList = getLimitNewLineIndexList(str, limitNum);
        // j counts the newlines already inserted, shifting each stored index right by one per
        // earlier insert, and each newline lands just after the character at its stored index.
        // Example: 'abcdef' at width 4 gives index 3, so the newline goes in at position 4, giving
        // 'abcd\nef'.
        for (int i = 0, j = 0; i < limitNewLineIndexList.size(); i++, j++) {
            Integer index = limitNewLineIndexList.get(i);
            stringBuilder.insert(index + 1 + j, "\n");
        }
        return stringBuilder.toString();
    }

    /**
     * 超过最大长度换行的索引
     */
    private static List<Integer> getLimitNewLineIndexList(String str, int maxLength) {
        // Walks the characters keeping a running width num; when a character would push num past
        // maxLength, index i-1 is recorded as the end of the line and num restarts at that
        // character's own width. Example '张三(男)' at 4: widths reach 2 and 4, '(' makes 5 so index
        // 1 is recorded and num becomes 1, then 3 and 4, giving one break after '三'.
        char[] chars = str.toCharArray();
        int num = 0;
        List<Integer> indexList = new ArrayList<>();
        for (int i = 0; i < chars.length; i++) {
            // Width here comes only from isChinese's code range, so wide characters outside it,
            // such as full-width punctuation, count as one column, unlike getChineseLength's GBK
            // count.
            if (isChinese(chars[i])) {
                num += 2;
                if (num > maxLength) {
                    indexList.add(i - 1);
                    num = 2;
                }
            } else {
                num++;
                if (num > maxLength) {
                    indexList.add(i - 1);
                    num = 1;
                }
            }
        }
        return indexList;
    }

    /**
     * 就餐记录批量打印内容
     */
    public static String getFoodOrderPrintStr(List<FoodOrderPrintModel> foodOrderPrintList, int pageSize) {
        StringBuilder builder = new StringBuilder();
        // Each row starts with the font tag and holds five centered cells: the first has a gap
        // only on its right, the last only on its left, the middle three on both sides. A cell
        // wider than its column gets no padding at all and shifts the rest of that row. Page sizes
        // other than 58 and 80 return an empty string.
        if (pageSize == 58) {
            for (FoodOrderPrintModel foodOrderPrint : foodOrderPrintList) {
                builder.append("<HLLFONT-1-1-0>");
                builder.append(addSpace(foodOrderPrint.getTableName(),TABLE_LIMIT_58,1,false,true));
                builder.append(addSpace(foodOrderPrint.getBookerNameSex(),NAME_LIMIT_58,1,true,true));
                builder.append(addSpace(foodOrderPrint.getBookerTel(),PHONE_LIMIT_58,1,true,true));
                builder.append(addSpace(foodOrderPrint.getPeople(),PEOPLE_LIMIT_58,1,true,true));
                builder.append(addSpace(foodOrderPrint.getUserSeviceName(),SERVICE_LIMIT_58,1,true,false));
                builder.append("\n");
            }
        } else if (pageSize == 80) {
            for (FoodOrderPrintModel foodOrderPrint : foodOrderPrintList) {
                builder.append("<HLLFONT-1-1-0>");
                // These literal widths equal the matching *_80 constants.
                builder.append(addSpace(foodOrderPrint.getTableName(), 9,1,false,true));
                builder.append(addSpace(foodOrderPrint.getBookerNameSex(), 8,1,true,true));
                builder.append(addSpace(foodOrderPrint.getBookerTel(), 11,1,true,true));
                builder.append(addSpace(foodOrderPrint.getPeople(), 4,1,true,true));
                builder.append(addSpace(foodOrderPrint.getUserSeviceName(),8,1,true,false));
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * 预点菜汇总
     */
    public static String getBookMenuSumPrintStr(String mealDate, String type, String category,
                                                List<ReserveMenuSummaryModel.MenuItemSkuSum> menuItemSkuSumList) {
        // Builds an 80 mm summary: four labeled header lines, a rule, a column header, one row per
        // item, then a closing rule and the print time, each line prefixed by the font tag.
        StringBuilder builder = new StringBuilder();
        builder.append("<HLLFONT-1-1-0>");
        builder.append("打印标题：" + "预点菜品汇总");
        builder.append("\n");

        builder.append("<HLLFONT-1-1-0>");
        builder.append("就餐日期：" + mealDate);
        builder.append("\n");

        builder.append("<HLLFONT-1-1-0>");
        builder.append("餐别：" + type);
        builder.append("\n");

        builder.append("<HLLFONT-1-1-0>");
        builder.append("菜品类别：" + category);
        builder.append("\n");

        // The rule is always 48 dashes, whatever the printer size.
        String dottedLine = PrintTransFormUtil.getDottedLine(80);
        builder.append("<HLLFONT-1-1-0>");
        builder.append(dottedLine);
        builder.append("\n");

        builder.append("<HLLFONT-1-1-0>");
        // For '全部' a category column is added: 14+1, 10+2, 8+2 and 8+1 give 46 columns; otherwise
        // 16+1, 12+2 and 12+1 give 44. Item rows use the same widths so they align under this
        // header.
        if("全部".equals(category)){
            builder.append(addSpace("菜名", 14,1,false,true));
            builder.append(addSpace("类别", 10,1,true,true));
            builder.append(addSpace("数量/规格", 8,1,true,true));
            builder.append(addSpace("单价", 8,1,true,false));
            builder.append("\n");
        }else {
            builder.append(addSpace("菜名", 16,1,false,true));
            builder.append(addSpace("数量/规格", 12,1,true,true));
            builder.append(addSpace("单价", 12,1,true,false));
            builder.append("\n");
        }

        for (ReserveMenuSummaryModel.MenuItemSkuSum item : menuItemSkuSumList) {
            builder.append("<HLLFONT-1-1-0>");
            if("全部".equals(category)){
                builder.append(addSpace(item.getMenuItemName(), 14,1,false,true));
                builder.append(addSpace(item.getMenuTypeName(), 10,1,true,true));
                // Quantity and unit are joined as qty/unit, e.g. 3 and '份' give '3/份'.
                builder.append(addSpace(item.getSkuQty() + "/" + item.getSkuUnit(), 8,1,true,true));
                builder.append(addSpace(item.getSkuPrice(), 8,1,true,false));
                builder.append("\n");
            }else {
                builder.append(addSpace(item.getMenuItemName(), 16,1,false,true));
                builder.append(addSpace(item.getSkuQty() + "/" + item.getSkuUnit(), 12,1,true,true));
                builder.append(addSpace(item.getSkuPrice(), 12,1,true,false));
                builder.append("\n");
            }
        }

        builder.append("<HLLFONT-1-1-0>");
        builder.append(dottedLine);
        builder.append("\n");

        String printTime = "打印时间：" + TimeUtil.getSystemRealNowTimeString("yyyy年M月d日 HH:mm:ss");
        builder.append("<HLLFONT-1-1-0>");
        builder.append(printTime);
        builder.append("\n");
        return builder.toString();
    }

    /**
     *    居中打印，可在左右额外补边距
     * @param source 源数据
     * @param limit  打印长度
     * @param padding 额外边距
     * @param isPaddingLeft  左边是否加额外边距
     * @param isPaddingRight  右边是否加额外边距
     */
    public static String addSpace(@NonNull String source, int limit , int padding, boolean isPaddingLeft, boolean isPaddingRight) {
        // Width is the GBK byte count. The spare columns are halved with the odd one going right,
        // then padding is added on the requested sides; e.g. '5' at limit 4 padded both sides:
        // delta 3, left 1+1, right 2+1, giving '  5   ', six columns. A source wider than limit
        // comes back unchanged, without padding either. Lombok's @NonNull makes a null source
        // throw NullPointerException.
        int n = getChineseLength(source);
        StringBuilder builder = new StringBuilder();
        builder.append(source);
        if (n <= limit) {
            int delta = limit - n;
            int half = delta / 2;
            int rest = delta - half;
            int leftCount = isPaddingLeft ? half + padding : half;
            int rightCount = isPaddingRight ? rest + padding : rest;
            for (int i = 0; i < leftCount; i++) {
                builder.insert(0, " ");
            }
            for (int i = 0; i < rightCount; i++) {
                builder.append(" ");
            }
        }

        return builder.toString();
    }

    /**
     *    左侧补空格，使内容靠右打印
     * @param source 源数据
     * @param limit  打印长度
     */
    private static String addAllLeftSpace(@NonNull String source, int limit) {
        // Prepends limit minus width spaces, e.g. '12' at 5 becomes '   12'; a source as wide as
        // or wider than limit is returned unchanged.
        int n = getChineseLength(source);
        StringBuilder builder = new StringBuilder();
        builder.append(source);
        if (n < limit) {
            int delta = limit - n;
            for (int i = 0; i < delta; i++) {
                builder.insert(0, " ");
            }
        }
        return builder.toString();
    }

    //获取打印长度 中文2  英文1
    private static int getChineseLength(@NonNull String content) {
        // GBK encodes ASCII as one byte and Chinese characters as two, so the byte count is the
        // printed width, e.g. '人数4' is 5. An empty string gives 0, and so does a runtime without
        // GBK, after the stack trace is printed.
        int ret = 0;
        String str = TextUtils.isEmpty(content) ? "" : content;
        try {
            byte[] bytes = str.getBytes("GBK");
            ret = bytes.length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }




    private static boolean isChinese(char ch) {
        // U+4E00 to U+9FA5 is the main CJK Unified Ideographs range; only these characters count
        // as two columns when wrapping.
        return ch >= 0x4e00 && ch <= 0x9fa5;
    }

    /*
    散客
     */
    private static boolean isCustomer(int orderStatus, int bookerID) {
        // True for status 1002, 1006 or 1003 with bookerID 0. isReserve rejects bookerID 0 for all
        // three statuses, so checking it first never takes these records.
        return (1002 == orderStatus
                || orderStatus == 1006
                || orderStatus == 1003)
                && bookerID == 0;
    }

    /*
    预留
     */
    private static boolean isRemain(int orderStatus, int bookerID) {
        // True for status 1007, 1006 or 1003 with bookerID -1. Status 1002 with -1 is taken by
        // isReserve first, and 1007 with any other bookerID matches none of the three predicates.
        return (1007 == orderStatus
                || orderStatus == 1006
                || orderStatus == 1003)
                && bookerID == -1;
    }

    /*
    预定
     */
    private static boolean isReserve(int orderStatus, int bookerID) {
        // 1001 matches for any bookerID, 1002 for any nonzero one including -1, and 1006 and 1003
        // only for bookerIDs other than 0 and -1; a status outside 1001, 1002, 1003, 1006 and 1007
        // matches none of the predicates.
        return 1001 == orderStatus
                || (1002 == orderStatus && bookerID != 0)
                || (orderStatus == 1006 && bookerID != 0 && bookerID != -1)
                || (orderStatus == 1003 && bookerID != 0  && bookerID != -1);
    }
}
