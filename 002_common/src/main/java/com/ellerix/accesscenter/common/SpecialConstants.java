package com.ellerix.accesscenter.common;

/**
 * 车牌号为空的状态
 *
 */
public class SpecialConstants {
    /**
     * 车牌号：未识别
     */
    public static final String NO_PLATE_NUM = "未识别";
    /**
     * 车牌号：无牌车
     */
    public static final String NO_PLATE_NUM2 = "无牌车";
}
