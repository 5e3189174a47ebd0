/*
 * Carries one ceremony period to BanquetCelebrateFragment, which removes the equal entry from its
 * list and redraws every card.
 */
package com.pelvatix.dingduoduo.module.banquet.event;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 删除礼仪项目: the ceremony time to remove.
 */
@Getter
@AllArgsConstructor
public class DelProjectEvent {
    private BanquetOrderDetailResModel.BanquetCelebrateTimeModel celebrateTimeModel;
}
