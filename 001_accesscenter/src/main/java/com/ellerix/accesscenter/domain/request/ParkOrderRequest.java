package com.ellerix.accesscenter.domain.request;

import com.ellerix.accesscenter.domain.park.Park;
import lombok.Data;

import java.io.Serializable;

/**
 * Field names keep the device's snake_case keys, so renaming them changes the getter names Lombok
 * generates and the keys callers depend on.
 */
@Data
public class ParkOrderRequest implements Serializable {
    //订单号
    private String orderNum;
    //设备返回的出入场类型 enter/exit
    private String type;
    //事件类型 正常放行 OrderRuleEnum
    private Integer mode;
    //车牌
    private String plate_num;
    //车牌颜色  0-白蓝 1-黄 2-绿 3-黑 4-白
    private String plate_color;
    //车牌值 例: 0x010x00x40x3e0x5a0xa60x0b0x04
    private String plate_val;
    //车牌识别度
    private Integer confidence;
    //车品牌名,例如：HONDA
    private String car_logo;
    //车的颜色值 0白色 1银灰 2灰色 3黑色 4红色 5深蓝 6蓝色 7黄色 8绿色 9棕色 10粉色 11 紫色 1 2咖啡色 13橙色 14其他 15未识别
    private String car_color;
    //车类型 C 小型车 J 中型车 H 大型车 31吉林新版7座及以下 43吉林新版8座及以上
    private String vehicle_type;
    //进出场事件时间戳（毫秒）
    private Long start_time;
    //停车场编号
    private String park_id;
    //相机编号 地磁 00066  视频 00080  人脸 00060
    private String cam_id;
    //相机IP
    private String cam_ip;
    //识别类型 0-视频 1-车牌识别（默认） 2-车卡融合 3-无牌车 4-疑似无牌车
    private Integer vdc_type;
    //是否白名单  0-否，1-是
    private String is_whitelist;
    //触发类型 1-车辆接近 2-车辆经过 3-车辆离开 4-车牌有效
    private String triger_type;
    //图片路径,多个用"|"分割
    private String picture;
    //特写图片
    private String closeup_pic;
    //车场信息
    private Park park;
}
