package com.pelvatix.dingduoduo.module.banquet.event;

/**
 * 重新计算金额: a price or count of a ceremony package or facility changed.
 */
public class CalculateMoneyEvent {
}
