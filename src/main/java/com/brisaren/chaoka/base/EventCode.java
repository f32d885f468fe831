/*
 * Holds int codes for EventBus messages; GO_MY, 0, is the only one.
 */
package com.brisaren.chaoka.base;

/**
 * EventBus
 */
public class EventCode {
    public static final int GO_MY = 0;//跳转我的页面
}
