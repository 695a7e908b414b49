/*
 * Mutable serializable park record: Lombok generates a getter and setter for every field, and
 * there is no constructor logic or validation, so any field may be null or unset.
 */
package com.ellerix.accesscenter.domain.park;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Setter
@Getter
public class Park implements Serializable {

    private Long  id;
    private String parkName;
    private String parkCode;
    private String key;
    private String lat;
    private String lng;
    private Integer totalPark;
    private String address;
    /**
     * Primitive int fields like this one, totalExit and totalEnter default to 0 when unset,
     * whereas boxed fields such as totalPark stay null.
     */
    private int cityAreaId;
    private String telphone;
    private String city;
    private int totalExit;
    private int totalEnter;
    private String provinceName;
    private String districtName;
    private String status;
    private String institutionName;
    private String parkProperty;

}
