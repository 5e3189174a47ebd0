/*
 * Adds the booker's phone and three text lists (likes, taboos, service requirements) to the
 * inherited customer information, and copies them into the inherited fields on demand. Each list
 * is joined with commas into its inherited string at most once per instance, guarded by a flag
 * that starts true.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.model.mine.CustomerInformationModel;

import java.util.List;

/**
 * 客户管控信息
 */
@lombok.Data
public class CustomerControlInformationModel extends CustomerInformationModel {
    /**
     * 预定人手机号码
     */
    private String bookerTel;
    /**
     * 喜好文字集合
     */
    private List<String> like;
    /**
     * 禁忌文字集合
     */
    private List<String> taboos;
    /**
     * 关注事项文字集合
     */
    private List<String> serviceRequirements;
    /**
     * 初始化喜好字符串标示位  默认为true
     */
    private boolean isInitLikeStr = true;
    /**
     * 初始化禁忌字符串标示位 默认为true
     */
    private boolean isInitTaboosStr = true;
    /**
     * 初始化关注事项字符串标示位 默认为true
     */
    private boolean isInitServiceStr = true;


    /**
     * Passes bookerTel to the inherited setPhone unchanged, null included.
     */
    public void initPhone() {
        setPhone(bookerTel);
    }


    /**
     * Lombok generates no getter here because this method exists; it stays true until initLikeStr
     * first runs.
     */
    public boolean isInitLikeStr() {
        return isInitLikeStr;
    }


    /**
     * 仅首次调用时将喜好集合以逗号拼接后写入父类
     */
    public void initLikeStr() {
        if (isInitLikeStr) {
            // The flag is cleared before the null check, so if like is null on the first call,
            // later calls skip the join even after the list is filled.
            isInitLikeStr = false;
            if (like != null) {
                StringBuilder result = new StringBuilder();
                for (final String item : like) {
                    // A comma goes only before later items, so ["tea", "fish"] gives "tea,fish",
                    // and an empty list gives an empty string.
                    if (result.length() > 0) {
                        result.append(",");
                    }
                    result.append(item);
                }
                super.setLikeStr(result.toString());
            }
        }
    }


    public boolean isInitTaboosStr() {
        return isInitTaboosStr;
    }


    /**
     * Same once-only join as initLikeStr, for taboos into the inherited taboos string.
     */
    public void initTaboosStr() {
        if (isInitTaboosStr) {
            isInitTaboosStr = false;
            if (taboos != null) {
                StringBuilder result = new StringBuilder();
                for (final String item : taboos) {
                    if (result.length() > 0) {
                        result.append(",");
                    }
                    result.append(item);
                }
                super.setTaboosStr(result.toString());
            }
        }
    }


    public boolean isInitServiceStr() {
        return isInitServiceStr;
    }


    /**
     * Same once-only join, for serviceRequirements into the inherited service string.
     */
    public void initServiceStr() {
        if (isInitServiceStr) {
            isInitServiceStr = false;
            if (serviceRequirements != null) {
                StringBuilder result = new StringBuilder();
                for (final String item : serviceRequirements) {
                    if (result.length() > 0) {
                        result.append(",");
                    }
                    result.append(item);
                }
                super.setServiceStr(result.toString());
            }
        }
    }
}
