/*
 * Carries one ceremony period to BanquetCelebrateFragment, which reopens the period editor with
 * that period's id.
 */
package com.pelvatix.dingduoduo.module.banquet.event;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 修改礼仪项目: the ceremony time to edit.
 */
@Getter
@AllArgsConstructor
public class ModifyProjectEvent {
    private BanquetOrderDetailResModel.BanquetCelebrateTimeModel celebrateTimeModel;
}
