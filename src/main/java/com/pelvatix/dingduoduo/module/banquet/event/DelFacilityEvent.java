package com.pelvatix.dingduoduo.module.banquet.event;

import com.pelvatix.data.model.place.BanquetCelebrateListResModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 删除礼仪设施: the facility to take out of its ceremony time.
 */
@Getter
@AllArgsConstructor
public class DelFacilityEvent {
    private BanquetCelebrateListResModel.Facility facility;
}
