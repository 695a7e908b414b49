package com.ellerix.commonbase.domain;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: an order, one stay of a vehicle in a
 * park.
 */
@Getter
@Setter
@ToString
public class OrderInfo {

    private Long id;
    private String orderNum;
    private Long parkId;
    private String plateNum;
    //1在场 2已离场 3重复入场 4无单号离场
    private Integer serviceStatus;
    private Long enterTime;
    private Long exitTime;
    private String totalPrice;
    private String paidPrice;
    private String discountPrice;
    private Integer type;
    private Integer carType;
}
