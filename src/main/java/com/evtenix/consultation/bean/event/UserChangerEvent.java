package com.evtenix.consultation.bean.event;

/**
 * 改变登录状态
 */
public class UserChangerEvent {
}
