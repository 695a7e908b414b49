package com.ellerix.commonbase.domain;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: an entry (record type 1) or exit
 * (record type 2) record of an order.
 */
@Getter
@Setter
@ToString
public class OrderEnexRecord {

    private Long id;
    private String orderNum;
    private Long parkId;
    private String plateNum;
    private Integer recordType;
    private String enterNo;
    private Long enterTime;
    private String exitNo;
    private Long exitTime;
    private Integer type;
    private Integer carType;
    private String createTime;
}
