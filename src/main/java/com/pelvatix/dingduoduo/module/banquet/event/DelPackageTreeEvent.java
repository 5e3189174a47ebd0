package com.pelvatix.dingduoduo.module.banquet.event;

import com.pelvatix.data.model.place.BanquetCelebrateListResModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 删除礼仪套餐: the package to take out of its ceremony time.
 */
@Getter
@AllArgsConstructor
public class DelPackageTreeEvent {
    private BanquetCelebrateListResModel.PackageTree packageTree;
}
