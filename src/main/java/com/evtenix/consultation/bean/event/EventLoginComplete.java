package com.evtenix.consultation.bean.event;

/**
 * 登录完成
 */
public class EventLoginComplete {
}
