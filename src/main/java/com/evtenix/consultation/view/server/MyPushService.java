/*
 * Subclasses JPush's common service without changes, inheriting all its behavior.
 */
package com.evtenix.consultation.view.server;

import cn.jpush.android.service.JCommonService;

public class MyPushService extends JCommonService {
}
