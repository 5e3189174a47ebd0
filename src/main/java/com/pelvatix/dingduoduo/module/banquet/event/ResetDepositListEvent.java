package com.pelvatix.dingduoduo.module.banquet.event;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 重置定金列表: the deposits the server answered when it refused a save (code 0017410099100151).
 */
@Getter
@AllArgsConstructor
public class ResetDepositListEvent {
    private List<BanquetOrderDetailResModel.BanquetDepositModel> depositList;
}
