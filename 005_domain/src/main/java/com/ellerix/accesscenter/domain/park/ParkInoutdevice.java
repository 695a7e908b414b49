/*
 * Holds one parking-lot entry/exit device record: its lot, code, name, type, status, creation and
 * update audit strings, and integer switches for temporary, unplated and yellow-plate vehicles,
 * fuzzy type, QR-code mode and entry cache length. Lombok supplies the getters, setters and
 * toString, so no value is checked or defaulted here.
 */
package com.ellerix.accesscenter.domain.park;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * 出入口设备信息-sys
 *
 **/
@Setter
@Getter
@ToString
public class ParkInoutdevice implements Serializable {

    /**
     * Every field is a boxed type, so each starts as null until set.
     */
    private Long id; //主键id

    /**
     * 车场Id
     */
    private Long parkId;

    /**
     * 出入口唯一码
     */
    private String inandoutCode;

    /**
     * 出入口名称
     */
    private String inandoutName;

    /**
     * 出入口类型
     */
    private Integer inandoutType;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 创建人
     */
    private String adder;

    /**
     * 修改时间
     */
    private String updateTime;

    /**
     * 修改人员
     */
    private String updateUser;

    /**
     * 是否允许临时车入场
     */
    private Integer isAllowTempcarrun;
    /**
     * 是否允许无牌车入场
     */
    private Integer isAllowNocardrun;
    /**
     * 是否允许黄牌车入场
     */
    private Integer isAllowYellowcarrun;
    /**
     * 是否开启模糊类型
     */
    private Integer isOpenVaguetype;
    /**
     * 模糊类型
     */
    private Integer vaguetype;
    /**
     * 是否开启二维码模式
     */
    private Integer isOpenQrcodetype;
    /**
     * 入场缓存时长
     */
    private Integer cacheExpires;
}
