/*
 * Defines ticket history status codes as string constants, plus a source-retained annotation,
 * TicketHistoryStatus, that the compiler discards and that lists no allowed values.
 */
package com.caldavel.unistyleapp.network.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TicketHistoryStatusEnum {
    @Retention(RetentionPolicy.SOURCE)
    public @interface TicketHistoryStatus {}

    // 已使用
    public static final String USED = "2";

    // 已失效
    public static final String ABOLISHED = "4";

    // 已過期
    public static final String EXPIRED = "5";

    // 已轉贈
    public static final String TRANSFERRED = "6";

}
