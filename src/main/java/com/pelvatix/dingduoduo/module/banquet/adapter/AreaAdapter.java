/*
 * Binds a flat list of area header rows and table cells into a two-type RecyclerView adapter for a
 * banquet table board. setAreaModelList stores the full area list, and filterTableDataByAreaID
 * picks one area or all areas from it, lists each area followed by its tables, and hands that list
 * to setNewData. convert then draws each row: areas show only a name, while table cells are first
 * reset to a neutral look and then colored and filled by status, banquet flags and order presence.
 * The field mColor is shared between convert and getSolidDrawableByColor, so the status switch
 * must run before the banquet type text is colored.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The values each item's getItemType must return so the adapter picks a layout and convert
     * casts it correctly: 1 for an AreaModel header, 2 for a TableModel cell.
     */
    private static final int TYPE_AREA = 1;
    private static final int TYPE_TABLE = 2;

    /**
     * Full, unfiltered area list; filterTableDataByAreaID reads it to build the rows but does not
     * add or remove entries.
     */
    private List<AreaTableModel.AreaModel> mOriginAllAreaData; // 区域集合数据

    /**
     * Placeholder shown in table text fields when the model's value is empty or zero.
     */
    private static String DEFAULT_EMPTY_VALUE = "____";

    /**
     * Color shared by getSolidDrawableByColor, which writes the parsed status color, and convert,
     * which resets it for each table cell and later paints the banquet type text with it.
     */
    private int mColor;

    public AreaAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 1 uses the area header layout and type 2 the table cell layout.
        addItemType(TYPE_AREA, R.layout.item_order_area2);
        addItemType(TYPE_TABLE, R.layout.item_table_state);
    }

    public void setAreaModelList(List<AreaTableModel.AreaModel> areaModelList) {
        // Only stores the reference; the displayed rows change when filterTableDataByAreaID is
        // next called.
        this.mOriginAllAreaData = areaModelList;
    }

    /**
     * 过滤出含有areaID的区域及其包含的桌台的集合
     *
     * @param areaID             区域id
     * @return 过滤后的区域
     */
    public AreaTableModel.AreaModel filterTableDataByAreaID(int areaID) {
        // Rows are collected here and replace the adapter data at the end in every case.
        List<MultiItemEntity> list = new ArrayList<>();

        AreaTableModel.AreaModel filterAreaModel = null;

        // A null or empty source list skips all filtering, so the adapter receives an empty list.
        if (mOriginAllAreaData != null && !mOriginAllAreaData.isEmpty()) {
            //过滤出含有areaID的区域及其包含的桌台
            for (AreaTableModel.AreaModel areaModel : mOriginAllAreaData) {
                // Areas with id 0 or below are skipped, so an areaID of 0 or below never matches
                // here and always goes to the fallback below.
                if (areaModel.getId() > 0) {
                    if (areaID == areaModel.getId()) {
                        filterAreaModel = areaModel;

                        List<AreaTableModel.TableModel> tableItemList = filterAreaModel.getTableBeans();

                        // The area header goes first and its tables follow it, which is the order
                        // the board renders; break stops at the first area with that id.
                        list.add(filterAreaModel);
                        list.addAll(tableItemList);
                        break;
                    }
                }
            }

            // Fallback when no area matched: the first area becomes the return value. Example:
            // areaID 7 with area ids [0, 3, 5] returns area 0 and lists area 3 with its tables,
            // then area 5 with its tables. If the first area's id is not 0, no rows are added.
            if (filterAreaModel == null) {
                filterAreaModel = mOriginAllAreaData.get(0);
                int id = filterAreaModel.getId();
                if (id == 0) { // 所有区域
                    // A first area with id 0 stands for all areas, so every positive-id area is
                    // listed with its tables, while the id-0 entry itself adds no row.
                    for (AreaTableModel.AreaModel areaModel : mOriginAllAreaData) {
                        if (areaModel.getId() > 0) {
                            List<AreaTableModel.TableModel> tableItemList = areaModel.getTableBeans();

                            list.add(areaModel);
                            list.addAll(tableItemList);
                        }
                    }
                }
            }
        }

        // setNewData replaces the adapter's data and refreshes the list.
        setNewData(list);
        // Callers get the matched area, the fallback first area, or null when the source list is
        // null or empty.
        return filterAreaModel;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        Resources res = mContext.getResources();

        // The casts below assume each item's type matches its model class.
        switch (item.getItemType()) {
            case TYPE_AREA:
                // Area headers bind only the area name; no other view in that layout is touched.
                final AreaTableModel.AreaModel areaModel = (AreaTableModel.AreaModel) item;
                //区域名字
                helper.setText(R.id.tv_area, areaModel.getAreaName());
                break;
            case TYPE_TABLE:
                final AreaTableModel.TableModel tableModel = (AreaTableModel.TableModel) item;

                // A table id of 0 is filled from the model's id; this writes into the model, so
                // later readers of the same object see the filled value.
                if (tableModel.getTableID() == 0) {
                    tableModel.setTableID(tableModel.getId());
                }

                //桌台名字
                helper.setText(R.id.tv_table_name, TextFormatUtil.getCharLimitString(tableModel.getTableName(), 16));

                //服务人员
                helper.setGone(R.id.ll_user_service_name, false);
                // Every view from here on is reset before the status logic because the holder is
                // reused for other tables; without the reset a previous table's texts, colors and
                // visibilities would remain.
                helper.setText(R.id.tv_user_service_name, DEFAULT_EMPTY_VALUE);

                //底部背景颜色
                helper.getView(R.id.iv_table_status_back).setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke_table));
                // mColor starts at the default text color for each cell; getSolidDrawableByColor
                // overwrites it whenever a status case sets a background.
                mColor = res.getColor(R.color.b3_text);

                //右上角有几单
                helper.setGone(R.id.tv_order_num, false); //先设置不显示
                helper.setText(R.id.tv_order_num, "");

                //先把基本不显示的view全部隐藏做优化
                helper.setVisible(R.id.ll_receive_person, false);
                helper.setVisible(R.id.ll_follow_person, false);
                helper.setVisible(R.id.ll_order_from, false);
                helper.setVisible(R.id.ll_planer_person, false);
                helper.setVisible(R.id.ll_deposit, false);
                helper.setVisible(R.id.ll_dishes, false);
                helper.setVisible(R.id.ll_ceremony, false);
                // In this adapter library setVisible(false) makes a view invisible but keeps its
                // space, while setGone(false) removes it from layout, so the info rows hide in
                // place while the default count collapses.
                helper.setGone(R.id.tv_table_default_count, false);

                helper.setVisible(R.id.tv_table_count, false);
                helper.setVisible(R.id.tv_customer_info, false);
                helper.setGone(R.id.iv_table_status, false);

                //状态一些初始化
                helper.setText(R.id.tv_top_state, "");
                // Backgrounds are cleared so only the checks near the end decide whether these
                // rows get shading.
                helper.getView(R.id.tv_top_state).setBackground(null);
                helper.getView(R.id.ll_table_info).setBackground(null);
                helper.getView(R.id.ll_order_info).setBackground(null);
                helper.getView(R.id.ll_type).setBackground(null);

                // Order info and type rows start shown; the status check near the end hides them
                // for statuses that carry no order.
                helper.setGone(R.id.ll_order_info, true);
                helper.setGone(R.id.ll_type, true);

                // isBrequet below is true for the query, business, checked and checking statuses,
                // and it gates the banquet-only rows.
                int status = tableModel.getStatus();
                // 宴会相关的状态
                boolean isBrequet = status == Const.TableStatus.STATUS_QUERY
                        || status == Const.TableStatus.STATUS_BANQUET_BUSINESS
                        || status == Const.TableStatus.STATUS_BANQUET_CHECKED
                        || status == Const.TableStatus.STATUS_BANQUET_CHECKING;

                // 这些状态下不关联订单
                if (status == Const.TableStatus.STATUS_COMPLETE || status == Const.TableStatus.STATUS_OCCUPY || status == Const.TableStatus.STATUS_CANCEL) {
                    // Clearing the order ids makes hasOrder false for complete, occupied and
                    // cancelled tables, so their order rows stay hidden; this changes the model
                    // object itself, not just the view.
                    tableModel.setOrderID(0);
                    tableModel.setOrderItemID(0);
                }

                // hasOrder looks at the order item id, not the order id; together with isBrequet
                // it decides which rows show.
                boolean hasOrder = tableModel.getOrderItemID() > 0;


                // The top state strip hides only for occupied tables; for query, arrive and remain
                // it stays visible with the empty text set during the reset.
                helper.setVisible(R.id.tv_top_state, status != Const.TableStatus.STATUS_OCCUPY);
                // Each case sets the background through getSolidDrawableByColor, which also stores
                // that color in mColor; a status with no case keeps the gray stroke background and
                // default color from the reset.
                switch (status) {
                    case Const.TableStatus.STATUS_BANQUET_BUSINESS:
                        helper.setTextColor(R.id.tv_top_state, res.getColor(R.color.banquet_table_state_confirming));
                        helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_confirming);
                        helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorQuery));
                        break;
                    case Const.TableStatus.STATUS_QUERY:
                        helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorQuery));
                        break;
                    // Empty, cancelled, overturned and completed tables all render as empty and
                    // show the standard table count, e.g. a count of 2 shows 2桌.
                    case Const.TableStatus.STATUS_EMPTY:
                    case Const.TableStatus.STATUS_CANCEL:
                    case Const.TableStatus.STATUS_OVERTURN:
                    case Const.TableStatus.STATUS_COMPLETE:
                        //空台
                        helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorEmpty));
                        helper.setGone(R.id.tv_table_default_count, true);
                        helper.setText(R.id.tv_table_default_count, tableModel.getStandardTableCount() + "桌");

                        helper.setTextColor(R.id.tv_top_state, res.getColor(R.color.banquet_table_state_empty));
                        helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_empty);
                        break;
                    case Const.TableStatus.STATUS_OCCUPY://占用
                        helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorOccupy));

                        helper.setGone(R.id.tv_table_default_count, true);
                        helper.setText(R.id.tv_table_default_count, tableModel.getStandardTableCount() + "桌");
                        break;
                    // Locked tables show the lock icon with the empty caption; the later hiding
                    // step skips iv_table_status for this status, so the icon stays.
                    case Const.TableStatus.STATUS_LOCK:
                        //宴会锁台
                        helper.setGone(R.id.iv_table_status, true);
                        helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorLock));
                        helper.setGone(R.id.tv_table_default_count, true);
                        helper.setText(R.id.tv_table_default_count, tableModel.getStandardTableCount() + "桌");
                        helper.setTextColor(R.id.tv_top_state, res.getColor(R.color.banquet_table_state_empty));
                        helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_empty);
                        break;
                    case Const.TableStatus.STATUS_RESERVE:
                        helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorReserve));
                        helper.setTextColor(R.id.tv_top_state, res.getColor(R.color.banquet_table_state_normal));
                        helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_normal_long);
                        break;
                    case Const.TableStatus.STATUS_ARRIVE://已到店
                        helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorArrive));
                        break;
                    case Const.TableStatus.STATUS_REMAIN://余台
                        helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorRemain));
                        break;
                    // Checking and checked both reuse the reserve color for the background and
                    // differ only in caption text and color.
                    case Const.TableStatus.STATUS_BANQUET_CHECKING:  // 查台
                        helper.setTextColor(R.id.tv_top_state, res.getColor(R.color.banquet_table_state_checking));
                        helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_checking);
                        helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorReserve));
                        break;
                    case Const.TableStatus.STATUS_BANQUET_CHECKED:  // 已占台查台
                        helper.setTextColor(R.id.tv_top_state, res.getColor(R.color.banquet_table_state_checked));
                        helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_checked);
                        helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorReserve));
                        break;
                }

                //下面这些字段都没有在上面有状态的时候赋值，下面这些字段初始化清空下，避免Recycleview复用出现错乱的原因
                //服务人员
                if (!isBrequet && !hasOrder) {
                    helper.setVisible(R.id.ll_user_service_name, false);
                } else {
                    helper.setVisible(R.id.ll_user_service_name, true);
                    helper.setText(R.id.tv_user_service_name, TextUtils.isEmpty(tableModel.getUserServiceName()) ?
                            DEFAULT_EMPTY_VALUE : tableModel.getUserServiceName());
                }

                //接待人
                if (!isBrequet && !hasOrder) {
                    helper.setVisible(R.id.ll_receive_person, false);
                } else {
                    helper.setVisible(R.id.ll_receive_person, true);
                    helper.setText(R.id.tv_receive_person, TextUtils.isEmpty(tableModel.getOrderReceiveUserName()) ?
                            DEFAULT_EMPTY_VALUE : tableModel.getOrderReceiveUserName());
                }

                //跟进人
                if (!isBrequet && !hasOrder) {
                    helper.setVisible(R.id.ll_follow_person, false);
                } else {
                    helper.setVisible(R.id.ll_follow_person, true);
                    helper.setText(R.id.tv_follow_person, TextUtils.isEmpty(tableModel.getOrderFollowUserName()) ?
                            DEFAULT_EMPTY_VALUE : tableModel.getOrderFollowUserName());
                }

                //订单来源
                if (!isBrequet) {  //只有宴会来源才显示
                    // Source, planner, supervisor, deposit, menu and ceremony rows show only for
                    // banquet statuses, whatever hasOrder is.
                    helper.setVisible(R.id.ll_order_from, false);
                } else {
                    helper.setVisible(R.id.ll_order_from, true);
                    helper.setText(R.id.tv_order_from, TextUtils.isEmpty(tableModel.getBookerSource()) ?
                            DEFAULT_EMPTY_VALUE : tableModel.getBookerSource());
                }

                //策划人
                if (!isBrequet) {  //只有宴会策划人才显示
                    helper.setVisible(R.id.ll_planer_person, false);
                } else {
                    helper.setVisible(R.id.ll_planer_person, true);
                    if (TextUtils.isEmpty(tableModel.getPlanUserName())) {
                        helper.setText(R.id.tv_planner_person, DEFAULT_EMPTY_VALUE);
                    } else {
                        helper.setText(R.id.tv_planner_person, tableModel.getPlanUserName());
                    }
                }

                //督导
                if (!isBrequet) {  //只有宴会督导才显示
                    // ll_supervisor is not in the reset list above, but both branches here set its
                    // visibility, so every table bind sets it.
                    helper.setVisible(R.id.ll_supervisor, false);
                } else {
                    helper.setVisible(R.id.ll_supervisor, true);
                    if (TextUtils.isEmpty(tableModel.getSupervisorName())) {
                        helper.setText(R.id.tv_supervisor, DEFAULT_EMPTY_VALUE);
                    } else {
                        helper.setText(R.id.tv_supervisor, tableModel.getSupervisorName());
                    }
                }

                //定金
                if (!isBrequet) {  //只有宴会定金才显示
                    helper.setVisible(R.id.ll_deposit, false);
                } else {
                    helper.setVisible(R.id.ll_deposit, true);
                    // A deposit of 0 shows the placeholder rather than a formatted zero.
                    if (tableModel.getDeposit() == 0) {
                        helper.setText(R.id.tv_deposit, DEFAULT_EMPTY_VALUE);
                    } else {
                        helper.setText(R.id.tv_deposit, TextFormatUtil.formatDouble(tableModel.getDeposit()));
                    }

                }

                //菜单
                if (!isBrequet) {  //只有宴会菜单才显示
                    helper.setVisible(R.id.ll_dishes, false);
                } else {
                    // Menu and ceremony show 有 only when the flag is exactly 1; any other value
                    // shows 无.
                    helper.setVisible(R.id.ll_dishes, true);
                    //1：带 其它：不带
                    helper.setText(R.id.tv_dishes, tableModel.getIsContainFoodMenu() == 1 ? "有" : "无");
                }

                //仪式
                if (!isBrequet) {  //只有宴会仪式才显示
                    helper.setVisible(R.id.ll_ceremony, false);
                } else {
                    helper.setVisible(R.id.ll_ceremony, true);
                    helper.setText(R.id.tv_ceremony, tableModel.getIsContainRite() == 1 ? "有" : "无");
                }

                //预订人
                if (!TextUtils.isEmpty(tableModel.getBookerName())) {
                    // The customer line appears only when there is a booker name; otherwise it
                    // stays hidden from the reset.
                    helper.setVisible(R.id.tv_customer_info, true);
                    //按订单分单的不展示预订人手机
                    if (res.getString(R.string.caption_order_separate).equals(tableModel.getBookerName())) {
                        // A booker name equal to the separate-order caption string is shown alone,
                        // without a phone.
                        helper.setText(R.id.tv_customer_info, tableModel.getBookerName());
                    } else {
                        // Other bookers show the name and the last four characters of the phone,
                        // e.g. tel 0125678 gives name/5678; an empty phone leaves name/ with
                        // nothing after it.
                        helper.setText(R.id.tv_customer_info, (tableModel.getBookerName() + "/" + getFormatPhone(tableModel.getBookerTel())));
                    }
                }


                if (tableModel.getOrderCount() > 1) { // 右上角剩余订单数量
                    helper.setGone(R.id.tv_order_num, true);
                    helper.setText(R.id.tv_order_num, String.valueOf(tableModel.getOrderCount()));
                } else {
                    helper.setGone(R.id.tv_order_num, false);
                }

                // The label reads 宴 for banquet statuses and 餐 for other tables with an order.
                if (isBrequet || hasOrder) {
                    helper.setGone(R.id.tv_banquet_or_meal, true);
                    helper.setText(R.id.tv_banquet_or_meal, isBrequet ? "宴" : "餐");
                } else {
                    helper.setGone(R.id.tv_banquet_or_meal, false);
                }

                if (isBrequet || hasOrder) {
                    helper.setGone(R.id.tv_banquet_type, true);
                    helper.setText(R.id.tv_banquet_type, tableModel.getBanquetType());
                    // mColor is this item's status background from the switch above, or the reset
                    // default when its status has no case there.
                    helper.setTextColor(R.id.tv_banquet_type, mColor);
                } else {
                    helper.setGone(R.id.tv_banquet_type, false);
                }

                if (isBrequet || hasOrder) { //预订或使用中
                    // There is no else branch: the reset already hid tv_table_count, so it stays
                    // hidden without a banquet status or order.
                    helper.setVisible(R.id.tv_table_count, true);
                    //设置预订台数  3桌/4桌
                    setTableCount(helper.getView(R.id.tv_table_count), tableModel.getStandardTableCount(),
                            tableModel.getActualTableCount());
                }

                // Empty-like and locked statuses put the board-top shape on the top strip; banquet
                // or order tables also get shaded info rows and a bottom-board shape on the type
                // row. Other statuses keep the null backgrounds from the reset.
                if (status == Const.TableStatus.STATUS_EMPTY || status == Const.TableStatus.STATUS_LOCK || status == Const.TableStatus.STATUS_COMPLETE
                        || status == Const.TableStatus.STATUS_OVERTURN || status == Const.TableStatus.STATUS_CANCEL) {
                    helper.setBackgroundRes(R.id.tv_top_state, R.drawable.shape_bg_table_board_top);
                } else if (isBrequet || hasOrder) {
                    helper.setBackgroundRes(R.id.tv_top_state, R.drawable.shape_bg_table_board_top);

                    helper.setBackgroundColor(R.id.ll_table_info, res.getColor(R.color.transparent_black_5));
                    helper.setBackgroundColor(R.id.ll_order_info, res.getColor(R.color.transparent_white_30));
                    helper.setBackgroundRes(R.id.ll_type, R.drawable.shape_bg_table_board_btm);
                }

                // Statuses without an order hide the order info, type, count and customer rows
                // entirely, overriding anything set above.
                if (status == Const.TableStatus.STATUS_EMPTY || status == Const.TableStatus.STATUS_LOCK ||
                        status == Const.TableStatus.STATUS_OCCUPY || status == Const.TableStatus.STATUS_COMPLETE || status == Const.TableStatus.STATUS_CANCEL) {
                    helper.setGone(R.id.ll_order_info, false);
                    helper.setGone(R.id.ll_type, false);
                    helper.setGone(R.id.tv_table_count, false);
                    helper.setGone(R.id.tv_customer_info, false);

                    // The lock icon shown by the LOCK case survives this step; for the other
                    // statuses here it is made invisible.
                    if (status != Const.TableStatus.STATUS_LOCK) {
                        helper.setVisible(R.id.iv_table_status, false);
                    }
                }

                //零售单标签
                if (!TextUtils.isEmpty(tableModel.getSalesLabelColor())) {
                    // A non-empty label color string draws a round-rect label with corner radius
                    // 30; Color.parseColor throws IllegalArgumentException if the string cannot be
                    // parsed as a color.
                    helper.setGone(R.id.v_sale_label, true);
                    float sr = 30;
                    ShapeDrawable drawable = DrawableUtils.getRoundRectDrawable(sr, Color.parseColor(tableModel.getSalesLabelColor()));
                    helper.getView(R.id.v_sale_label).setBackground(drawable);
                } else {
                    helper.setGone(R.id.v_sale_label, false);
                }
                break;
        }
    }

    /**
     * Besides returning the background, this stores the parsed color in mColor, which convert()
     * later uses as the banquet type text color. Statuses with no case in convert's switch keep
     * the default convert() resets mColor to. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private Drawable getSolidDrawableByColor(String status) {
        // mutate gives this drawable its own state, so setColor below does not recolor other cells
        // built from the same resource. The cast assumes the resource inflates to a
        // GradientDrawable.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_table_query_back).mutate();
        GradientDrawable gradientDrawable = (GradientDrawable) drawable;
        mColor = Color.parseColor(status);
        gradientDrawable.setColor(mColor);
        return drawable;
    }

    /**
     * 3桌/4桌
     *
     * @param textView
     * @param standardTableCount
     * @param actualTableCount
     */
    @SuppressLint("SetTextI18n")
    private void setTableCount(TextView textView, int standardTableCount, int actualTableCount) {
        // On Lollipop and later the text is spanned, with the standard count in the title color
        // and the actual count in red; e.g. 3 and 4 give 3桌/4桌 with 4桌 in red. Older versions get
        // the same text without colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_text_title));
            // Each span covers exactly the piece appended with it, and its exclusive end keeps the
            // next appended piece out, so the two colors do not spill into each other.
            builder.append(standardTableCount + "桌/", blackColorSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan redColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.banquet_table_count_text_red));
            builder.append(actualTableCount + "桌", redColorSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else {
            textView.setText(standardTableCount + "桌/" + actualTableCount + "桌");
        }
    }

    //截取手机号后四位
    private String getFormatPhone(String phone) {
        // Returns the last four characters, the whole string when it is shorter, or an empty
        // string for null or empty input; e.g. 0125678 gives 5678 and 123 gives 123.
        String endPhone = "";
        if (!TextUtils.isEmpty(phone)) {
            //截取后四位数字
            int length = phone.length();
            if (length >= 4) {
                endPhone = phone.substring(length - 4);
            } else {
                endPhone = phone;
            }
        }
        return endPhone;
    }
}
