/*
 * Five card status codes, 1 to 5, kept as public static Integer constants for other code to
 * compare card status values against.
 */
package com.ellerix.accesscenter.common;

public class CardStatusConstants {
    /**
     * 生效中
     */
    public static final Integer 生效中 = 1;
    /**
     * 待生效
     */
    public static final Integer 待生效 = 2;
    /**
     * 已退费
     */
    public static final Integer 已退费 = 3;
    /**
     * 已过期
     */
    public static final Integer 已过期 = 4;
    /**
     * 冻结
     */
    public static final Integer 冻结 = 5;

}
