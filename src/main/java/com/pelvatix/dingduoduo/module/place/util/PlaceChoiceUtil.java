package com.pelvatix.dingduoduo.module.place.util;

import com.pelvatix.data.model.place.PlaceOrderListModel.PlaceOrderModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing venue slots on a venue board (the venue tab, a venue change): the board's cells by venue row, and the
 * chosen slots, which may lie on other days than the one shown.
 */
public final class PlaceChoiceUtil {

    private PlaceChoiceUtil() {
    }

    /**
     * Chooses or unchooses a cell; a slot that has begun today, or a booked one that may not be taken, is refused.
     *
     * @return the hint to show for a refused cell, else 0
     */
    public static int toggle(List<List<PlaceOrderModel>> board, List<PlaceOrderModel> chosen, PlaceOrderModel cell, String date, boolean canOccupied) {
        int now = TimeUtil.getRealNowTimeHourMinute();
        int begin = cell.getPlaceTimeModel().getBeginTime();
        if (TimeUtil.isSystemToday(date) && (now == begin || TimeUtil.comPareTime(now, begin))) {
            return R.string.hint_place_time_passed;
        }
        if (cell.getShowStatus() == Const.PlaceItemShowStatus.STATUS_ALREADY_VERIFY && !canOccupied) {
            return R.string.hint_place_occupied;
        }
        if (cell.isOccupied()) {
            unchoose(board, chosen, cell);
        } else {
            cell.setOccupied(true);
            chosen.add(cell);
        }
        return 0;
    }

    /** Unchooses a slot, and frees its cell when its day is shown. */
    public static void unchoose(List<List<PlaceOrderModel>> board, List<PlaceOrderModel> chosen, PlaceOrderModel model) {
        for (PlaceOrderModel c : new ArrayList<>(chosen)) {
            if (sameSlot(c, model)) {
                chosen.remove(c);
            }
        }
        for (List<PlaceOrderModel> row : board) {
            for (PlaceOrderModel cell : row) {
                if (sameSlot(cell, model)) {
                    cell.setOccupied(false);
                }
            }
        }
    }

    private static boolean sameSlot(PlaceOrderModel a, PlaceOrderModel b) {
        return a.getFieldID() == b.getFieldID() && a.getTimeID() == b.getTimeID() && a.getArriveDate() == b.getArriveDate();
    }

    public static void unchooseAll(List<List<PlaceOrderModel>> board, List<PlaceOrderModel> chosen) {
        for (PlaceOrderModel c : new ArrayList<>(chosen)) {
            unchoose(board, chosen, c);
        }
    }
}
