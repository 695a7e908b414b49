/*
 * Holds one parking lot's identity codes, coordinates, capacity, contact, region names, status and
 * organisation as a mutable Serializable bean. Each setter stores its argument unchanged and each
 * getter returns the field, so no value is checked, defaulted or converted. ParkOrderRequest
 * carries an instance in its park field.
 */
package com.ellerix.accesscenter.domain.park;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and instances serialized with the earlier shape will then fail
 * to deserialize.
 */
public class Park implements Serializable {
    /**
     * Boxed Long, so it stays null until setId is called.
     */
    private Long id;
    //停车场名称
    private String parkName;
    //停车场编号
    private String parkCode;
    //停车场唯一编号
    private String key;
    //纬度
    private String lat;
    //经度
    private String lng;
    //总车位数
    private Integer totalPark;
    //停车场地址
    private String address;
    //城市id
    private int cityAreaId;
    //联系电话
    private String telphone;
    //市区名称
    private String city;
    //总出口数量
    private int totalExit;
    //总入口数量
    private int totalEnter;
    //省份名
    private String provinceName;
    //区县名
    private String districtName;
    //状态 1:正常 4:异常 0:暂停
    private String status;
    //机构名称
    private String institutionName;
    //停车场性质
    private String parkProperty;

    public void setId(Long id) {
        this.id = id;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Latitude and longitude are kept as text exactly as passed, so callers that need numbers must
     * parse them and handle null or malformed values.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * totalPark is boxed and can be null. cityAreaId, totalExit and totalEnter are primitive ints
     * that default to 0, so for those an unset value cannot be told apart from a real zero.
     */
    public void setTotalPark(Integer totalPark) {
        this.totalPark = totalPark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityAreaId(int cityAreaId) {
        this.cityAreaId = cityAreaId;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTotalExit(int totalExit) {
        this.totalExit = totalExit;
    }

    public void setTotalEnter(int totalEnter) {
        this.totalEnter = totalEnter;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * Status codes are strings, so compare them with equals against "1", "4" or "0" rather than as
     * numbers.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public void setParkProperty(String parkProperty) {
        this.parkProperty = parkProperty;
    }

    public Long getId() {
        return id;
    }

    public String getParkName() {
        return parkName;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getKey() {
        return key;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public Integer getTotalPark() {
        return totalPark;
    }

    public String getAddress() {
        return address;
    }

    public int getCityAreaId() {
        return cityAreaId;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getCity() {
        return city;
    }

    public int getTotalExit() {
        return totalExit;
    }

    public int getTotalEnter() {
        return totalEnter;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getStatus() {
        return status;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getParkProperty() {
        return parkProperty;
    }
}
