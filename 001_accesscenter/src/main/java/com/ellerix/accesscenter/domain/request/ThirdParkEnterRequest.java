/*
 * Carries a third-party vehicle entry event. The lot code, external order number, plate, channel
 * and event time are marked @NotNull, while plate type and vehicle size are optional Integer
 * codes.
 */
package com.ellerix.accesscenter.domain.request;

import com.ellerix.commonbase.annotation.NotNull;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 方法DTO
 */
@Getter
@Setter
@ToString
public class ThirdParkEnterRequest {
    @NotNull
    private String parkCode;

    @NotNull
    private String outOrderNum;

    @NotNull
    private String plateNum;

    @NotNull
    private String channelName;

    @NotNull
    private Long enexTime;

    //车辆类型1蓝牌 2 黄牌 3绿牌 4白黑
    private Integer type;

    //大小车类型 0-小车 1-大车
    private Integer carType;
}
