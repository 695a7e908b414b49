/*
 * Records vehicle entry and exit events pushed by an outside parking system as orders and
 * entry/exit records. execute parses a JSON envelope and sends each item to enter or exit
 * according to the service name, then folds batch results into one response. enter rejects a
 * repeated order number, moves any open order with a similar plate in the same park to status 3,
 * then inserts an order and a type 1 record. exit finds an open order by order number or by plate,
 * closes it and copies its entry record as a type 2 record. If no order is found, exit stores a
 * lone exit record instead.
 */
package com.ellerix.accesscenter.service.impl;

import com.ellerix.accesscenter.api.ThirdParkService;
import com.ellerix.accesscenter.api.request.ThirdParkEnterRequest;
import com.ellerix.accesscenter.api.request.ThirdParkExitRequest;
import com.ellerix.accesscenter.common.SpecialConstants;
import com.ellerix.accesscenter.dao.order.OrderEnexRecordDao;
import com.ellerix.accesscenter.dao.order.OrderInfoDao;
import com.ellerix.accesscenter.dao.park.ParkDao;
import com.ellerix.accesscenter.domain.order.update.OrderInfoUpdate;
import com.ellerix.accesscenter.domain.park.Park;
import com.ellerix.api.domain.ApiBaseRequest;
import com.ellerix.commonbase.AssertTools;
import com.ellerix.commonbase.CodeTools;
import com.ellerix.commonbase.DataChangeTools;
import com.ellerix.commonbase.ResultTools;
import com.ellerix.commonbase.domain.OrderEnexRecord;
import com.ellerix.commonbase.domain.OrderInfo;
import com.ellerix.commonbase.domain.response.ObjectResponse;
import com.ellerix.commonbase.util.ResponseUtils;
import com.ellerix.commonbase.validator.Validator;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ThirdParkServiceImpl implements ThirdParkService {
    private static final Logger log = LoggerFactory.getLogger(ThirdParkServiceImpl.class);
    @Autowired
    private OrderInfoDao orderInfoDao;
    @Autowired
    private OrderEnexRecordDao orderEnexRecordDao;
    @Autowired
    private ParkDao parkDao;

    @Override
    public ObjectResponse execute(String jsonPara) {
        log.info("<第三方车场接入> 参数：{}", jsonPara);
        // A null parse result is answered with "400" before any field is read.
        ApiBaseRequest apiBaseRequest = DataChangeTools.gson2bean(jsonPara, ApiBaseRequest.class);
        if (apiBaseRequest == null)
            return ResponseUtils.returnErrorResponse("400");
        String serviceName = apiBaseRequest.getServiceName();
        Object bizContent = apiBaseRequest.getBizContent();
        // The business content is turned back into JSON so it can be parsed again as a list of the
        // concrete request type for the chosen service.
        String json = DataChangeTools.bean2gson(bizContent);
        // Counts failed items in a batch. Only one branch runs, so the two branches never share
        // the count.
        int failCs = 0;
        if ("enter".equals(serviceName)) {
            List<ThirdParkEnterRequest> list = DataChangeTools.gson2List(json, ThirdParkEnterRequest.class);
            if (list == null)
                return ResponseUtils.returnErrorResponse("400");
            // A single item returns its own response, so its specific code and message reach the
            // caller. A batch answers "500" only when every item failed: with 3 items and 2
            // failures it succeeds, with 3 failures it is "500". An empty list also gives "500",
            // since 0 equals 0.
            if (list.size() == 1)
                return enter(list.get(0));
            for (ThirdParkEnterRequest thirdParkEnterRequest : list) {
                if (!ResultTools.isSuccess(enter(thirdParkEnterRequest)))
                    failCs++;
            }
            log.info("<入场接口> 共{}条记录，失败{}条", list.size(), failCs);
            if (list.size() == failCs)
                return ResponseUtils.returnErrorResponse("500");
            return ResponseUtils.returnSuccessResponse();
        } else if ("exit".equals(serviceName)) {
            List<ThirdParkExitRequest> list = DataChangeTools.gson2List(json, ThirdParkExitRequest.class);
            if (list == null)
                return ResponseUtils.returnErrorResponse("400");
            if (list.size() == 1)
                return exit(list.get(0));
            for (ThirdParkExitRequest thirdParkExitRequest : list) {
                if (!ResultTools.isSuccess(exit(thirdParkExitRequest)))
                    failCs++;
            }
            log.info("<离场接口> 共{}条记录，失败{}条", list.size(), failCs);
            if (list.size() == failCs)
                return ResponseUtils.returnErrorResponse("500");
            return ResponseUtils.returnSuccessResponse();
        } else {
            // Any other service name, including a missing one, gets "404".
            return ResponseUtils.returnErrorResponse("404");
        }
    }

    /**
     * Returns "400" for a request that fails validation or names an unregistered park code.
     * Returns "405" when the order number already exists in that park; otherwise it returns
     * success after both inserts.
     */
    private ObjectResponse enter(ThirdParkEnterRequest thirdParkEnterRequest) {
        if (!Validator.validate(thirdParkEnterRequest))
            return ResponseUtils.returnErrorResponse("400");
        String plateNum = thirdParkEnterRequest.getPlateNum();
        String parkCode = thirdParkEnterRequest.getParkCode();
        String orderNum = thirdParkEnterRequest.getOutOrderNum();

        //获取车场信息
        Park park = parkDao.selectByCode(parkCode);
        if (park == null) {
            log.info("<车辆离场服务> 车场编号不存在，parkCode：{}", parkCode);
            return ResponseUtils.returnErrorResponse("400", "车场编号未注册");
        }

        OrderInfo orderInfoPara = new OrderInfo();
        orderInfoPara.setOrderNum(thirdParkEnterRequest.getOutOrderNum());
        orderInfoPara.setParkId(park.getId());
        // The probe carries both the order number and the park id, so the same external order
        // number is rejected only within the same park.
        OrderInfo orderInfoResult = orderInfoDao.selectById(orderInfoPara);
        if (orderInfoResult != null) {
            log.info("<车辆入场服务> 订单号重复了，orderNum：{}", orderNum);
            return ResponseUtils.returnErrorResponse("405", "订单号不能重复");
        }

        // Runs before the insert, so the order being created cannot be among the orders it matches
        // and moves to status 3.
        checkSamePlate(plateNum, park.getId());

        OrderInfo orderInfo = new OrderInfo();
        // Copies properties with matching names. The lines that follow set the fields whose names
        // differ: the event time becomes the enter time, the external order number becomes the
        // order number, and the park id is added.
        BeanUtils.copyProperties(thirdParkEnterRequest, orderInfo);
        orderInfo.setEnterTime(thirdParkEnterRequest.getEnexTime());
        orderInfo.setOrderNum(orderNum);
        orderInfo.setParkId(park.getId());
        orderInfoDao.insert(orderInfo);
        log.info("<车辆入场服务> 插入订单信息表完成，orderNum：{}", orderNum);

        OrderEnexRecord orderEnexRecord = new OrderEnexRecord();
        BeanUtils.copyProperties(thirdParkEnterRequest, orderEnexRecord);
        // Type 1 marks an entry record. exit later looks up this type to build the matching exit
        // record.
        orderEnexRecord.setRecordType(1);
        orderEnexRecord.setParkId(park.getId());
        orderEnexRecord.setEnterNo(thirdParkEnterRequest.getChannelName());
        orderEnexRecord.setOrderNum(orderNum);
        orderEnexRecord.setEnterTime(thirdParkEnterRequest.getEnexTime());
        orderEnexRecordDao.insert(orderEnexRecord);
        log.info("<车辆入场服务> 插入订单进出场表完成，orderNum：{}", orderNum);

        return ResponseUtils.returnSuccessResponse();
    }

    /**
     * Returns "400" on failed validation or an unknown park, and "405" when the found order
     * already has status 2. Every other path ends in success.
     */
    private ObjectResponse exit(ThirdParkExitRequest thirdParkExitRequest) {
        if (!Validator.validate(thirdParkExitRequest))
            return ResponseUtils.returnErrorResponse("400");

        String plateNum = thirdParkExitRequest.getPlateNum();
        String parkCode = thirdParkExitRequest.getParkCode();
        //获取车场信息
        Park park = parkDao.selectByCode(parkCode);
        if (park == null) {
            log.info("<车辆离场服务> 车场编号不存在，parkCode：{}", parkCode);
            return ResponseUtils.returnErrorResponse("400", "车场编号未注册");
        }


        String orderNum = thirdParkExitRequest.getOutOrderNum();
        // An exit that carries an order number closes the order with status 2. An exit found only
        // by plate closes it with status 4 and may match only an order still at status 1.
        int serviceStatus = 2;
        OrderInfo orderInfoResult=null;
        if (orderNum == null) {
            serviceStatus = 4;
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setPlateNum(plateNum);
            orderInfo.setParkId(park.getId());
            orderInfo.setServiceStatus(1);
            orderInfoResult = orderInfoDao.selectById(orderInfo);
        } else {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setOrderNum(orderNum);
            orderInfo.setParkId(park.getId());
            orderInfoResult = orderInfoDao.selectById(orderInfo);
        }

        // With no order to close, only a type 2 record is written. A generated order number fills
        // in when none was given, so the record always carries one.
        if (orderInfoResult == null) {
            OrderEnexRecord orderEnexRecord = new OrderEnexRecord();
            BeanUtils.copyProperties(thirdParkExitRequest, orderEnexRecord);
            orderEnexRecord.setParkId(park.getId());
            orderEnexRecord.setRecordType(2);
            orderEnexRecord.setExitNo(thirdParkExitRequest.getChannelName());
            orderEnexRecord.setExitTime(thirdParkExitRequest.getEnexTime());
            if (orderNum == null) {
                orderNum = CodeTools.GenerateOrderNum();
            }
            orderEnexRecord.setOrderNum(orderNum);
            orderEnexRecordDao.insert(orderEnexRecord);
            log.info("<车辆离场服务> 单独保存出场记录完成，orderNum：{}", orderNum);
            return ResponseUtils.returnSuccessResponse();
        }

        // Only status 2 counts as a repeat push. An order already at 3 or 4 is updated again.
        if (orderInfoResult.getServiceStatus().equals(2)) {
            log.info("<车辆离场服务> 重复推送了，orderNum：{}", orderInfoResult.getOrderNum());
            return ResponseUtils.returnErrorResponse("405");
        }

        // Taken from the stored order, because the plate lookup path had no order number from the
        // request.
        orderNum = orderInfoResult.getOrderNum();
        //修改订单ServiceStatus
        OrderInfo orderInfo_update_para = new OrderInfo();
        orderInfo_update_para.setOrderNum(orderNum);
        orderInfo_update_para.setParkId(park.getId());
        orderInfo_update_para.setServiceStatus(serviceStatus);

        orderInfo_update_para.setExitTime(thirdParkExitRequest.getEnexTime());
        // Prices are written as zero strings because these exits carry no charge data.
        orderInfo_update_para.setTotalPrice("0.00");
        orderInfo_update_para.setPaidPrice("0.00");
        orderInfo_update_para.setDiscountPrice("0.00");
        // Type and car type overwrite stored values only when the request supplies them. The same
        // rule applies to the copied record below.
        if (thirdParkExitRequest.getType() != null)
            orderInfo_update_para.setType(thirdParkExitRequest.getType());
        if (thirdParkExitRequest.getCarType() != null)
            orderInfo_update_para.setCarType(thirdParkExitRequest.getCarType());
        orderInfoDao.update(orderInfo_update_para);
        log.info("<离场服务> 修改订单主信息完成，orderNum：{}", orderNum);
        //查询入场数据
        OrderEnexRecord orderEnexRecord = new OrderEnexRecord();
        orderEnexRecord.setRecordType(1);
        orderEnexRecord.setOrderNum(orderNum);
        orderEnexRecord.setParkId(park.getId());
        // The order is updated before this lookup, so a missing entry record is reported through
        // AssertTools with "500" after the order has already changed.
        OrderEnexRecord orderEnexRecord_result = orderEnexRecordDao.selectById(orderEnexRecord);
        AssertTools.notNull(orderEnexRecord_result, "500", "平台订单数据不完整");
        // Clearing id and creation time keeps the entry row's identity out of the new exit row
        // built from its other fields.
        orderEnexRecord_result.setCreateTime(null);
        orderEnexRecord_result.setId(null);
        orderEnexRecord_result.setRecordType(2);
        orderEnexRecord_result.setExitNo(thirdParkExitRequest.getChannelName());
        orderEnexRecord_result.setExitTime(thirdParkExitRequest.getEnexTime());
        if (thirdParkExitRequest.getType() != null)
            orderEnexRecord_result.setType(thirdParkExitRequest.getType());
        if (thirdParkExitRequest.getCarType() != null)
            orderEnexRecord_result.setCarType(thirdParkExitRequest.getCarType());

        orderEnexRecordDao.insert(orderEnexRecord_result);
        log.info("<离场服务> 插入订单出入表完成，orderNum：{}", orderNum);
        return ResponseUtils.returnSuccessResponse();
    }

    /**
     * The two special no-plate values skip the similarity search, because unrelated plateless
     * vehicles would all match one another.
     */
    private void checkSamePlate(String plateNum, Long parkId) {
        if (plateNum.equals(SpecialConstants.NO_PLATE_NUM))
            return;
        if (plateNum.equals(SpecialConstants.NO_PLATE_NUM2))
            return;
        // Drops the first character, so the search matches any plate ending in the same remaining
        // characters. For a plate of length 7, part has 6 characters and the pattern is "%" plus
        // those 6. An empty plate never gets here: Validator refuses it with "400".
        String part = plateNum.substring(1, plateNum.length());
        // Only one result is examined, and its stored plate drives the status change.
        OrderInfo orderInfo_res = orderInfoDao.fuzzyInParkPlate(parkId, "%" + part);
        if (orderInfo_res != null) {
            //若已有相似车牌在场，则将其在场订单状态改为3
            log.info("<车辆入场服务> 重复入场，当前车牌号：{}，已在场车牌号：{}", plateNum, orderInfo_res.getPlateNum());
            // OrderInfoUpdate pairs the new values (neo, status 3) with the match criteria (old)
            // that select which rows change.
            OrderInfoUpdate orderInfoUpdate = new OrderInfoUpdate();
            OrderInfo orderInfoNeo = new OrderInfo();
            orderInfoNeo.setServiceStatus(3);
            orderInfoUpdate.setNeo(orderInfoNeo);
            OrderInfo orderInfoOld = new OrderInfo();
            orderInfoOld.setServiceStatus(1);
            // Only status 1 orders in this park carrying the matched plate are moved to 3. The
            // match uses that stored plate, not the incoming one.
            orderInfoOld.setPlateNum(orderInfo_res.getPlateNum());
            orderInfoOld.setParkId(parkId);

            orderInfoUpdate.setOld(orderInfoOld);
            orderInfoDao.updateStatus(orderInfoUpdate);
        }
    }
}
