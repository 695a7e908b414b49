package com.ellerix.accesscenter.domain.device;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 车场设备信息
 */
@Setter
@Getter
@ToString
public class ParkDevice {

    /**
     * 车场Id
     */
    private Integer parkId;

    /**
     * 设备编号
     */
    private String deviceNo;

    /**
     * 所属出入口Id
     */
    private Integer channelId;
}
