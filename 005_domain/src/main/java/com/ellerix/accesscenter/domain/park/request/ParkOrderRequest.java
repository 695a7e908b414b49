/*
 * Flat request bean whose @Data annotation generates getters, setters, equals, hashCode and
 * toString over all fields. The boxed Integer and Long fields stay null when unset. No checks tie
 * the fields together.
 */
package com.ellerix.accesscenter.domain.park.request;

import lombok.Data;

@Data
public class ParkOrderRequest {

    private String orderNum;
    private String type ;
    private Integer mode;
    /**
     * Lombok keeps the underscore in accessor names, so this field is read and written through
     * getPlate_num and setPlate_num.
     */
    private String plate_num;
    private String plate_color;
    private String plate_val;
    private Integer confidence;
    private String car_logo;
    private String car_color;
    private String vehicle_type;
    /**
     * Boxed Long, so equals and hashCode treat a missing time as null rather than 0.
     */
    private Long start_time;
    private String park_id;
    private String cam_id;
    private String cam_ip;
    private Integer vdc_type;
    private String is_whitelist ;
    private String triger_type;
    private String picture;
    private String closeup_pic;
}
