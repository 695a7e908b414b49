/*
 * Turns camera reports of vehicles entering and leaving a park into order rows and entry/exit
 * record rows, all inside one transaction. request picks a path by mode: mode 5 takes the
 * direction from the report's vdc_type, and mode 2 finds the direction from the camera's device
 * and its channel. Both paths look up the park by code and store it on the request before calling
 * enter or exit, which read it back from there. enter first runs checkSamePlate against plates
 * already in the park. exit closes the open order and copies its entry record as an exit record,
 * or writes a standalone exit record when no order is found.
 */
package com.ellerix.accesscenter.service.impl;

import com.ellerix.accesscenter.api.AccessOrderService;
import com.ellerix.accesscenter.common.SpecialConstants;
import com.ellerix.accesscenter.dao.device.ParkDeviceDao;
import com.ellerix.accesscenter.dao.order.OrderEnexRecordDao;
import com.ellerix.accesscenter.dao.order.OrderInfoDao;
import com.ellerix.accesscenter.dao.park.ParkDao;
import com.ellerix.accesscenter.dao.park.ParkInoutdeviceDao;
import com.ellerix.accesscenter.domain.device.ParkDevice;
import com.ellerix.accesscenter.domain.order.update.OrderInfoUpdate;
import com.ellerix.accesscenter.domain.park.Park;
import com.ellerix.accesscenter.domain.park.ParkInoutdevice;
import com.ellerix.accesscenter.domain.request.ParkOrderRequest;
import com.ellerix.commonbase.AssertTools;
import com.ellerix.commonbase.CodeTools;
import com.ellerix.commonbase.DateTools;
import com.ellerix.commonbase.ResultTools;
import com.ellerix.commonbase.constants.CodeConstantsEnum;
import com.ellerix.commonbase.constants.PlateTypeEnum;
import com.ellerix.commonbase.domain.OrderEnexRecord;
import com.ellerix.commonbase.domain.OrderInfo;
import com.ellerix.commonbase.domain.response.ObjectResponse;
import com.ellerix.commonbase.exception.ResponseBodyException;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("cameraReportService")
public class CameraReportServiceImpl implements AccessOrderService {

	protected Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private OrderInfoDao orderInfoDao;
	@Autowired
	private OrderEnexRecordDao orderEnexRecordDao;
	@Autowired
	private ParkDao parkDao;
	@Autowired
	private ParkDeviceDao parkDeviceDao;
	@Autowired
	private ParkInoutdeviceDao parkInoutdeviceDao;

	@Override
	@Transactional
	public ObjectResponse request(ParkOrderRequest request) {

		try {
			// Only modes 5 and 2 are handled; any other mode writes nothing and still returns
			// success.
			if (request.getMode() == 5) {
				model5(request);
			} else if (request.getMode() == 2) {
				model2(request);
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.info("<车辆出/入场服务> 处理失败");
			// The exception is caught here, so the transaction is rolled back by hand.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return ResultTools.fail(CodeConstantsEnum.ERROR);
		}
		return ResultTools.success();
	}

	private void model5(ParkOrderRequest request) {

		Park park = parkDao.selectByCode(request.getPark_id());
		if (park == null) {
			logger.info("<车辆入场服务> 车场编号无效，parkcode：{}", request.getPark_id());
			return;
		}
		// enter and exit take the park from the request, so it must be set before either runs.
		request.setPark(park);
		// vdc_type 1 means entry; every other value is treated as an exit.
		if (request.getVdc_type() == 1) {
			enter(request);
		} else {
			exit(request);
		}
	}

	private void model2(ParkOrderRequest request) {

		Park park = parkDao.selectByCode(request.getPark_id());
		if (park == null) {
			logger.info("<车辆出场服务> 车场编号无效，parkcode：{}", request.getPark_id());
			return;
		}
		request.setPark(park);

		ParkDevice deviceQuery = new ParkDevice();
		// The device is matched on park id and camera number together, so the same camera number
		// in another park does not match.
		deviceQuery.setParkId(park.getId().intValue());
		deviceQuery.setDeviceNo(request.getCam_id());
		ParkDevice device = parkDeviceDao.selectById(deviceQuery);
		if (device == null) {
			logger.info("<车辆出场服务> 设备编号无效，deviceNo：{}", request.getCam_id());
			return;
		}
		// The device's channel id is the key of the in/out channel row that decides the direction.
		ParkInoutdevice parkInoutdevice = parkInoutdeviceDao.selectById(Long.valueOf(device.getChannelId()));
		if (parkInoutdevice == null) {
			logger.info("<车辆出场服务> 通道编号无效，deviceNo：{}", device.getChannelId());
			return;
		}
		// inandoutType 1 is an entry channel and anything else is an exit; vdc_type is overwritten
		// so the request carries the resolved direction.
		if (parkInoutdevice.getInandoutType() == 1) {
			request.setVdc_type(1);
			enter(request);
		} else {
			request.setVdc_type(2);
			exit(request);
		}
	}

	private void enter(ParkOrderRequest order) {

		String plateNum = order.getPlate_num();
		Park park = order.getPark();
		Long parkId = park.getId();

		// A report whose entry time is not later than the similar plate already in the park is
		// dropped without a new order.
		try {
			checkSamePlate(plateNum, parkId, order.getStart_time());
		} catch (ResponseBodyException e) {
			// Only error code 405 stops the entry. A ResponseBodyException with any other code is
			// swallowed and the order is still created. Other exception types reach request, which
			// rolls back.
			if (e.getErrCode().equals("405")) { // 异常
				return;
			}
		}

		// 插入订单信息表
		OrderInfo orderInfo = new OrderInfo();
		// A new order number is made for each accepted entry, and status 1 marks the car as in the
		// park.
		String orderNum = CodeTools.GenerateOrderNum();
		orderInfo.setOrderNum(orderNum);
		orderInfo.setPlateNum(order.getPlate_num());
		orderInfo.setParkId(parkId);
		orderInfo.setEnterTime(order.getStart_time());
		orderInfo.setServiceStatus(1);
		orderInfoDao.insert(orderInfo);
		logger.info("<车辆入场服务> 插入订单信息表完成，orderNum：{}", orderNum);

		// 插入订单进出场表
		OrderEnexRecord enexRecord = orderEnexRecordDao.selectRecord(1, orderNum, parkId);
		// The entry record (type 1) is inserted only when none exists yet for this order number
		// and park.
		if (enexRecord == null) {
			OrderEnexRecord orderEnexRecord = new OrderEnexRecord();
			orderEnexRecord.setRecordType(1);
			orderEnexRecord.setOrderNum(orderNum);
			orderEnexRecord.setParkId(parkId);
			orderEnexRecord.setPlateNum(plateNum);
			orderEnexRecord.setEnterNo("入口");
			orderEnexRecord.setEnterTime(order.getStart_time());
			orderEnexRecord.setType(PlateTypeEnum.临时车.getType());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
			orderEnexRecord.setCreateTime(sdf.format(new Date()));
			orderEnexRecordDao.insert(orderEnexRecord);
			logger.info("<端云-车辆入场服务> 插入订单进出场表完成，orderNum：{}", orderNum);
		}
	}

	private void exit(ParkOrderRequest order) {

		Park park = order.getPark();
		String plateNum = order.getPlate_num();
		Long parkId = park.getId();
		// 查询订单信息表
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setPlateNum(order.getPlate_num());
		orderInfo.setParkId(park.getId());
		// The open order is found by plate and park through a probe object.
		OrderInfo orderInfoResult = orderInfoDao.selectById(orderInfo);
		// With no order, an exit record (type 2) is written under a freshly generated order
		// number. Its entry time equals its exit time, so both fields are filled.
		if (orderInfoResult == null) {
			logger.info("<离场服务> 未查询到在场订单，参数：[{},{}]", park.getId(), order.getPlate_num());

			// 插入订单进出场表
			OrderEnexRecord orderEnexRecord = new OrderEnexRecord();
			orderEnexRecord.setRecordType(2);
			orderEnexRecord.setOrderNum(CodeTools.GenerateOrderNum());
			orderEnexRecord.setParkId(parkId);
			orderEnexRecord.setPlateNum(plateNum);
			orderEnexRecord.setExitNo("出口");
			orderEnexRecord.setExitTime(order.getStart_time());
			orderEnexRecord.setEnterTime(order.getStart_time());
			orderEnexRecord.setType(PlateTypeEnum.临时车.getType());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
			orderEnexRecord.setCreateTime(sdf.format(new Date()));
			orderEnexRecordDao.insert(orderEnexRecord);
		} else {
			int serviceStatus = orderInfoResult.getServiceStatus();
			// Status 2 means the car already left, so a repeated exit writes nothing.
			if (serviceStatus == 2) {
				logger.info("<离场服务> 重复离场，重复请求车场{}车辆{}", park.getParkCode(), order.getPlate_num());
			} else {
				// 修改订单主信息 状态-->已离场
				OrderInfo orderInfo_update_para = new OrderInfo();
				orderInfo_update_para.setOrderNum(orderInfoResult.getOrderNum());
				orderInfo_update_para.setParkId(parkId);
				orderInfo_update_para.setServiceStatus(2);
				orderInfo_update_para.setExitTime(order.getStart_time());
				// The update is keyed by order number and park; it sets status 2 and the exit
				// time.
				this.orderInfoDao.update(orderInfo_update_para);
				logger.info("<离场服务> 修改订单主信息完成，orderId：{},platenum:{}", orderInfoResult.getOrderNum(), order.getPlate_num());

				// 更新或者插入订单进出场表
				OrderEnexRecord orderEnexRecord = new OrderEnexRecord();
				orderEnexRecord.setRecordType(1);
				orderEnexRecord.setOrderNum(orderInfoResult.getOrderNum());
				orderEnexRecord.setParkId(parkId);
				// The exit record is built from the order's entry record, so it keeps that
				// record's entry fields.
				OrderEnexRecord orderEnexRecord_result = orderEnexRecordDao.selectById(orderEnexRecord);
				AssertTools.notNull(orderEnexRecord_result, "500", "平台订单数据不完整");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
				orderEnexRecord_result.setCreateTime(sdf.format(new Date()));
				// Clearing the id lets an insert create a new row instead of reusing the entry
				// row's key.
				orderEnexRecord_result.setId(null);
				orderEnexRecord_result.setRecordType(2);
				orderEnexRecord_result.setExitTime(order.getStart_time());
				orderEnexRecord_result.setExitNo("出口");
				// Status 4 updates the existing record row. Statuses 1 and 3 and any other value
				// insert a new exit row.
				if (serviceStatus == 4) {
					this.orderEnexRecordDao.update(orderEnexRecord_result);
					logger.info("<离场服务> 更新订单出入表完成，orderId：{}", orderInfoResult.getOrderNum());
				} else {
					this.orderEnexRecordDao.insert(orderEnexRecord_result);
					logger.info("<离场服务> 插入订单出入表完成，orderId：{}", orderInfoResult.getOrderNum());
				}
			}
		}
	}

	/**
	 * 车牌入场检查
	 * 
	 * @param plateNum
	 * @param parkId
	 * @param currEnterTime
	 *            本次入场时间，用于时间判断
	 */
	private Integer checkSamePlate(String plateNum, Long parkId, Long currEnterTime) {

		// The no-plate marker skips the duplicate check, so every unplated car gets its own order.
		if (plateNum.equals(SpecialConstants.NO_PLATE_NUM))
			return 0;

		// 模糊查询
		String part = plateNum.substring(1, plateNum.length());

		// The pattern matches in-park plates ending with everything after the first character. For
		// example, "X123456" searches "%123456" and also matches "Y123456".
		OrderInfo orderInfo_res = orderInfoDao.fuzzyInParkPlate(parkId, "%" + part);

		// If the car already in the park entered at the same time or later than this report, the
		// report is rejected with 405. For example, a stored time of 1000 and a reported time of
		// 1000 is rejected.
		if (orderInfo_res != null) {
			// 如果入场时间比之前入场时间小，则抛出异常
			if (orderInfo_res.getEnterTime() >= currEnterTime) {
				logger.info("<车辆入场服务异常> 后上报的入场时间比前次小[{}]秒，车牌号：{}",
						orderInfo_res.getEnterTime().longValue() - currEnterTime.longValue(), plateNum);
				throw new ResponseBodyException("405", "后上报的入场时间比前次小");
			}

			logger.info("<车辆入场服务> 重复入场，车牌号：{}", plateNum);
			// 修改订单信息表状态-->重复入场
			OrderInfoUpdate orderInfoUpdate = new OrderInfoUpdate();
			OrderInfo orderInfoNeo = new OrderInfo();
			// neo holds the values to write, and old holds the conditions rows must meet.
			orderInfoNeo.setServiceStatus(3);
			orderInfoUpdate.setNeo(orderInfoNeo);
			OrderInfo orderInfoOld = new OrderInfo();
			orderInfoOld.setServiceStatus(1);
			orderInfoOld.setPlateNum(plateNum);
			orderInfoOld.setParkId(parkId);
			orderInfoUpdate.setOld(orderInfoOld);
			// Marks every status-1 order in this park with this exact plate as 3 (repeat entry). It
			// uses the exact plate, not the fuzzy match.
			int influenceLines = orderInfoDao.updateStatus(orderInfoUpdate);
			// The exit time is set only on the in-memory result and is not saved here.
			orderInfo_res.setExitTime(DateTools.unixTimestamp());

			// Returns the number of rows marked as repeat entry; enter ignores this value.
			return influenceLines;
		}
		return 0;
	}
}
