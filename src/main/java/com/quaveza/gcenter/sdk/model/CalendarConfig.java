package com.quaveza.gcenter.sdk.model;

/**
 * 日历提醒配置，ConfigBeen.CALENDAR_CONFIG的类型（服务端下发，暂无字段被读取）
 */
public class CalendarConfig {
}
