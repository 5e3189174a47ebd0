/*
 * Extends the JPush library's common service and adds or overrides nothing.
 */
package com.pelvatix.dingduoduo.base.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
