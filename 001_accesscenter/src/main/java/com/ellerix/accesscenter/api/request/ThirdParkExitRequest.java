/*
 * Carries the data of one vehicle exit event as a plain mutable bean with the same seven fields as
 * the entry request. Here the order number has no @NotNull mark, so only park code, plate, channel
 * name and time carry it. Setters and getters store and return values unchecked, and type and
 * carType stay null unless set. toString lists all fields through the getters.
 */
package com.ellerix.accesscenter.api.request;

import com.ellerix.commonbase.annotation.NotNull;

public class ThirdParkExitRequest {

    /**车场编号*/
    @NotNull
    private String parkCode;
    /**订单编号*/
    private String outOrderNum;
    /**车牌号*/
    @NotNull
    private String plateNum;
    /**进出口通道名称*/
    @NotNull
    private String channelName;
    /**时间*/
    @NotNull
    private Long enexTime;
    /**类型*/
    private Integer type;
    /**车辆类型*/
    private Integer carType;

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setOutOrderNum(String outOrderNum) {
        this.outOrderNum = outOrderNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setEnexTime(Long enexTime) {
        this.enexTime = enexTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setCarType(Integer carType) {
        this.carType = carType;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getOutOrderNum() {
        return outOrderNum;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getChannelName() {
        return channelName;
    }

    public Long getEnexTime() {
        return enexTime;
    }

    public Integer getType() {
        return type;
    }

    public Integer getCarType() {
        return carType;
    }

    @Override
	public String toString() {
		// Unset fields appear as null in the output, because concatenation renders null references
		// as that text.
		return "ThirdParkExitRequest(parkCode=" + this.getParkCode() + ", outOrderNum=" + this.getOutOrderNum()
				+ ", plateNum=" + this.getPlateNum() + ", channelName=" + this.getChannelName() + ", enexTime="
				+ this.getEnexTime() + ", type=" + this.getType() + ", carType=" + this.getCarType() + ")";
	}


}
