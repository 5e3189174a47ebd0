/*
 * Loads banquet rooms for a booking window and keeps the selection and booking-range lists up to
 * date. requestBanquetRoomList starts the use case, and its observer stamps each room with its id
 * and the response's isOpenHotel flag before handing the list to the view. The other methods work
 * on lists the caller owns and match rooms by roomID. isRoomContainsInSelect tests membership and
 * is reused by addOrMergeBanquetRoomTimeModel to skip duplicates, while isRoomContainsInDate
 * checks a room against each time range that overlaps the given days.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetRoomListUseCase;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.ModifyBanquetRoomView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ModifyBanquetRoomPresenter extends BasePresenter<ModifyBanquetRoomView> {
    private GetBanquetRoomListUseCase mGetBanquetRoomListUseCase;

    public void requestBanquetRoomList(String bookStartDate, String bookEndDate) {
        mGetBanquetRoomListUseCase = App.getDingduoduoService().create(GetBanquetRoomListUseCase.class);
        GetBanquetRoomListUseCase.Params params = new GetBanquetRoomListUseCase.Params.Builder()
                .bookStartDate(bookStartDate)
                .bookEndDate(bookEndDate)
                .flag(1)
                .build();
        // Loading is shown after execute and hidden at the start of onNext and in onError.
        mGetBanquetRoomListUseCase.execute(new GetBanquetRoomListObserver(), params);
        mView.showLoading();
    }

    private final class GetBanquetRoomListObserver extends DefaultObserver<BanquetRoomListResModel> {
        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }

        /**
         * Missing data or a missing room list reaches the view as an empty list.
         */
        @Override
        public void onNext(BanquetRoomListResModel banquetRoomListResModel) {
            mView.hideLoading();

            if (banquetRoomListResModel.getData() != null
                    && banquetRoomListResModel.getData().getRoomList() != null) {
                List<BanquetRoomListResModel.BanquetRoomModel> roomList = banquetRoomListResModel.getData().getRoomList();
                for (BanquetRoomListResModel.BanquetRoomModel room : roomList) {
                    // roomID is seeded from id so that the roomID comparisons below work on server
                    // rooms, and each room carries the response-level isOpenHotel flag.
                    room.setRoomID(room.getId());
                    room.setIsOpenHotel(banquetRoomListResModel.getData().getIsOpenHotel());
                }
                mView.getBanquetRoomList(roomList);
            } else {
                mView.getBanquetRoomList(new ArrayList<>());
            }
        }
    }

    /**
     * Returns true on the first selected entry whose roomID equals (==) the given room's; an empty
     * list gives false.
     */
    public boolean isRoomContainsInSelect(BanquetRoomListResModel.BanquetRoomModel roomModel, ArrayList<BanquetRoomListResModel.BanquetRoomModel> selectList) {
        for (BanquetRoomListResModel.BanquetRoomModel selected : selectList) {
            if (roomModel.getRoomID() == selected.getRoomID()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both given times and each stored bound are cut to their first eight decimal digits, so
     * 123456789012 is compared as 12345678; values shorter than eight digits make substring throw.
     */
    public boolean isRoomContainsInDate(long startTime, long endTime, BanquetRoomListResModel.BanquetRoomModel roomModel, ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel> timeModelList) {
        long startDate = Long.parseLong(String.valueOf(startTime).substring(0, 8));
        long endDate = Long.parseLong(String.valueOf(endTime).substring(0, 8));
        for (BanquetOrderDetailResModel.BanquetRoomTimeModel timeModel : timeModelList) {
            long startTimeEx = Long.parseLong(String.valueOf(timeModel.getBookStartDate()).substring(0, 8));
            long endTimeEx = Long.parseLong(String.valueOf(timeModel.getBookEndDate()).substring(0, 8));
            boolean isStart = TimeUtil.isInDatePart(startDate, startTimeEx, endTimeEx);
            boolean isEnd = TimeUtil.isInDatePart(endDate, startTimeEx, endTimeEx);
            // A range counts when the requested start or end day is inside it per isInDatePart, or
            // when both comPareDateType1 checks pass. Only then are its rooms searched, and ranges
            // with a null room list are skipped.
            if (isStart
                    || isEnd
                    || (TimeUtil.comPareDateType1(String.valueOf(startTimeEx), String.valueOf(startDate))
                    && TimeUtil.comPareDateType1(String.valueOf(endDate), String.valueOf(endTimeEx)))) {
                if (timeModel.getRoomListReq() != null) {
                    for (BanquetRoomListResModel.BanquetRoomModel room : timeModel.getRoomListReq()) {
                        if (roomModel.getRoomID() == room.getRoomID()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Merges into every target whose start and end equal the source's exactly, appending only
     * rooms whose roomID is not already there; with no match, the source itself is inserted at
     * index 0, ahead of the existing ranges.
     */
    public void addOrMergeBanquetRoomTimeModel(BanquetOrderDetailResModel.BanquetRoomTimeModel timeModelSource, ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel> timeModelTargetList) {
        boolean isRoomTimeExist = false;
        for (BanquetOrderDetailResModel.BanquetRoomTimeModel timeModelTarget : timeModelTargetList) {
            if (timeModelTarget.getBookStartDate() == timeModelSource.getBookStartDate()
                    && timeModelTarget.getBookEndDate() == timeModelSource.getBookEndDate()) {
                isRoomTimeExist = true;
                // A target with no room list gets an empty one first so the merge can append to
                // it.
                if (timeModelTarget.getRoomListReq() == null) {
                    timeModelTarget.setRoomListReq(new ArrayList<>());
                }
                if (timeModelSource.getRoomListReq() != null) {
                    for (BanquetRoomListResModel.BanquetRoomModel room : timeModelSource.getRoomListReq()) {
                        if (!isRoomContainsInSelect(room, timeModelTarget.getRoomListReq())) {
                            timeModelTarget.getRoomListReq().add(room);
                        }
                    }

                }
            }
        }
        if (!isRoomTimeExist) {
            timeModelTargetList.add(0, timeModelSource);
        }
    }

    /**
     * Returns the first entry whose id equals the given id, or null; id must be non-null.
     */
    public BanquetOrderDetailResModel.BanquetRoomTimeModel getBanquetRoomTimeModelByID(String id, ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel> timeModelList) {
        for (BanquetOrderDetailResModel.BanquetRoomTimeModel timeModel : timeModelList) {
            if (id.equals(timeModel.getId())) {
                return timeModel;
            }
        }
        return null;
    }

    /**
     * A selected room is added unless its roomID is already present; an unselected one removes
     * every entry with that roomID.
     */
    public void addOrRemoveFromList(BanquetRoomListResModel.BanquetRoomModel selectedItem, ArrayList<BanquetRoomListResModel.BanquetRoomModel> selectList) {
        if (selectedItem.isSelected()) {
            boolean isShouldAdd = true;
            for (BanquetRoomListResModel.BanquetRoomModel selectedItemX : selectList) {
                if (selectedItem.getRoomID() == selectedItemX.getRoomID()) {
                    isShouldAdd = false;
                }
            }
            if (isShouldAdd) {
                selectList.add(selectedItem);
            }
        } else {
            // Iterates over a copy because removing from selectList while looping over it would
            // throw ConcurrentModificationException.
            for (BanquetRoomListResModel.BanquetRoomModel selectedItemX : new ArrayList<>(selectList)) {
                if (selectedItem.getRoomID() == selectedItemX.getRoomID()) {
                    selectList.remove(selectedItemX);
                }
            }
        }
    }

    @Override
    public void setView(ModifyBanquetRoomView view) {
        mView = view;
    }

    /**
     * 把订阅解绑，防止内存泄漏
     */
    @Override
    public void destroy() {
        // Disposes only the most recent request, and only if one was started.
        super.destroy();
        if (mGetBanquetRoomListUseCase != null) {
            mGetBanquetRoomListUseCase.dispose();
        }
    }
}
