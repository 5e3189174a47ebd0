/*
 * Loads the banquet celebrations offered for a booking date range, seeds each facility's editable
 * count from its server count, and passes the result to the view. It also looks up celebration
 * time entries by id or by overlapping days. requestBanquetCelebrateList starts the use case with
 * an observer and shows loading. The observer hides loading, then either forwards the data or
 * hands the error to ErrorUtil. The single use case field is shared with destroy, which disposes
 * the latest request.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetCelebrateListUseCase;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.ModifyBanquetCelebrateView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;

public class ModifyBanquetCelebratePresenter extends BasePresenter<ModifyBanquetCelebrateView> {
    private GetBanquetCelebrateListUseCase mGetBanquetCelebrateListUseCase;

    public void requestBanquetCelebrateList(int bookStartDate, int bookEndDate) {
        // The earlier use case is disposed before the field is overwritten, because destroy can
        // only reach the instance the field still holds.
        if (mGetBanquetCelebrateListUseCase != null) {
            mGetBanquetCelebrateListUseCase.dispose();
        }
        mGetBanquetCelebrateListUseCase = App.getDingduoduoService().create(GetBanquetCelebrateListUseCase.class);
        GetBanquetCelebrateListUseCase.Params params = new GetBanquetCelebrateListUseCase.Params.Builder()
                .flag(1)
                .startDate(bookStartDate)
                .endDate(bookEndDate)
                .build();
        mGetBanquetCelebrateListUseCase.execute(new GetBanquetCelebrateListObserver(), params);
        // Loading is shown after execute and hidden by the observer in both onNext and onError;
        // onComplete only defers to the base class.
        mView.showLoading();
    }

    private final class GetBanquetCelebrateListObserver extends DefaultObserver<BanquetCelebrateListResModel> {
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
         * A null data block reaches the view as null, not as an empty list, so the view must
         * accept null.
         */
        @Override
        public void onNext(BanquetCelebrateListResModel banquetCelebrateListResModel) {
            mView.hideLoading();

            if (banquetCelebrateListResModel.getData() != null) {
                //对设施数据做处理
                if (banquetCelebrateListResModel.getData().getResModels() != null
                        && !banquetCelebrateListResModel.getData().getResModels().isEmpty()) {
                    for (BanquetCelebrateListResModel.BanquetCelebrateModel celebrate : banquetCelebrateListResModel.getData().getResModels()) {
                        //开始处理设施数量的问题
                        if (celebrate.getFacilityList() != null
                                && !celebrate.getFacilityList().isEmpty()) {
                            for (BanquetCelebrateListResModel.Facility facility : celebrate.getFacilityList()) {
                                // Copies the id into facilityID and the server count into both the
                                // original and the input count, so an untouched facility starts
                                // with equal values, for example 3 and 3.
                                facility.setFacilityID(facility.getId());
                                facility.setFacilityCountOri(facility.getFacilityCount());
                                facility.setFacilityCountInput(facility.getFacilityCount());
                            }
                        }
                    }
                }
                mView.getBanquetCelebrateList(banquetCelebrateListResModel.getData());
            } else {
                mView.getBanquetCelebrateList(null);
            }
        }
    }

    /**
     * Scans the whole list without stopping, so when several entries match, the last one wins;
     * null comes back for a null, empty or unmatched list.
     */
    public BanquetOrderDetailResModel.BanquetCelebrateTimeModel findBanquetCelebrateTimeModelByStartAndEndDate(long startTime, long endTime, ArrayList<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> celebrateTimeModelList) {
        BanquetOrderDetailResModel.BanquetCelebrateTimeModel banquetCelebrateTimeModel = null;
        if (celebrateTimeModelList != null
                && !celebrateTimeModelList.isEmpty()) {
            for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel timeModel : celebrateTimeModelList) {
                if (isCelebrateContainsInDate(startTime, endTime, timeModel, celebrateTimeModelList)) {
                    banquetCelebrateTimeModel = timeModel;
                }
            }
        }
        return banquetCelebrateTimeModel;
    }

    /**
     * startTime, endTime and every stored bound read in the loop are cut to their first eight
     * decimal digits, so later digits are ignored and 123456789012 becomes 12345678. A value with
     * fewer than eight digits makes substring throw StringIndexOutOfBoundsException.
     */
    private boolean isCelebrateContainsInDate(long startTime, long endTime, BanquetOrderDetailResModel.BanquetCelebrateTimeModel celebrateTimeModel, ArrayList<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> celebrateTimeModelList) {
        long startDate = Long.parseLong(String.valueOf(startTime).substring(0, 8));
        long endDate = Long.parseLong(String.valueOf(endTime).substring(0, 8));
        if (celebrateTimeModel != null
                && celebrateTimeModelList != null
                && !celebrateTimeModelList.isEmpty()) {
            for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel timeModel : celebrateTimeModelList) {
                long startTimeEx = Long.parseLong(String.valueOf(celebrateTimeModel.getBookStartDate()).substring(0, 8));
                long endTimeEx = Long.parseLong(String.valueOf(celebrateTimeModel.getBookEndDate()).substring(0, 8));
                // A match needs the requested start day or end day to fall inside the stored range
                // per isInDatePart, or both comPareDateType1 checks to pass: stored start against
                // requested start, and requested end against stored end.
                boolean isStart = TimeUtil.isInDatePart(startDate, startTimeEx, endTimeEx);
                boolean isEnd = TimeUtil.isInDatePart(endDate, startTimeEx, endTimeEx);
                if (isStart
                        || isEnd
                        || (TimeUtil.comPareDateType1(String.valueOf(startTimeEx), String.valueOf(startDate))
                        && TimeUtil.comPareDateType1(String.valueOf(endDate), String.valueOf(endTimeEx)))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first entry whose id equals the given id, or null; neither id nor the list is
     * null-checked here.
     */
    public BanquetOrderDetailResModel.BanquetCelebrateTimeModel getBanquetCelebrateTimeModelByID(String id, ArrayList<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> celebrateTimeModelList) {
        for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel timeModel : celebrateTimeModelList) {
            if (id.equals(timeModel.getId())) {
                return timeModel;
            }
        }
        return null;
    }

    public void addOrRemoveFromList(BanquetCelebrateListResModel.BanquetCelebrateModel selectedItem, ArrayList<BanquetCelebrateListResModel.BanquetCelebrateModel> celebrateModelList) {
    }

    public boolean isCelebrateContainsInSelect(BanquetCelebrateListResModel.BanquetCelebrateModel celebrateModel, ArrayList<BanquetCelebrateListResModel.BanquetCelebrateModel> selectList) {
        return false;
    }

    @Override
    public void setView(ModifyBanquetCelebrateView view) {
        mView = view;
    }

    /**
     * 把订阅解绑，防止内存泄漏
     */
    @Override
    public void destroy() {
        // Disposes the request only if one was ever started, after the base cleanup.
        super.destroy();
        if (mGetBanquetCelebrateListUseCase != null) {
            mGetBanquetCelebrateListUseCase.dispose();
        }
    }

    public void addOrMergeBanquetCelebrateTimeModel(BanquetOrderDetailResModel.BanquetCelebrateTimeModel timeModelSource, ArrayList<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> timeModelTargetList) {
    }
}
