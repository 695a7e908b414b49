/*
 * Drives the camera report service end to end and checks, through JdbcTemplate, the rows it leaves
 * in order_info and order_enex_record. Each test starts from clean.sql and sends requests through
 * the report helper, all for one park code. Mode 5 reports carry the direction in vdc_type (1
 * entry, 2 exit), while mode 2 gets it from the channel bound to the reporting camera.
 */
package com.ellerix.accesscenter.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ellerix.accesscenter.api.AccessOrderService;
import com.ellerix.accesscenter.domain.request.ParkOrderRequest;
import com.ellerix.commonbase.domain.response.ObjectResponse;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;

@SpringBootTest
@Sql("/clean.sql")
class CameraReportServiceTest {
    /**
     * Sent as park_id in every request; the SQL inserts below look this code up in the park table.
     */
    private static final String PARK = "420100_149025421954370";
    @Autowired
    private AccessOrderService cameraReportService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void mode5EntryThenExit() {
        // The entry opens an order with status 1 and the report time as enter time, and writes an
        // entry record with 入口 and type 1.
        assertEquals("200", report(5, 1, "豫B30001", 1000L, null).getCode());
        assertEquals(Map.of("service_status", 1, "enter_time", 1000L),
                jdbc.queryForMap("SELECT service_status, enter_time FROM order_info WHERE plate_num = '豫B30001'"));
        assertEquals(Map.of("enter_no", "入口", "type", 1), jdbc.queryForMap(
                "SELECT enter_no, type FROM order_enex_record WHERE plate_num = '豫B30001' AND create_time IS NOT NULL"));

        // The exit closes the same order with status 2 and writes a type 2 record that carries the
        // entry time 1000 along with exit number 出口 and time 2000.
        assertEquals("200", report(5, 2, "豫B30001", 2000L, null).getCode());
        assertEquals(Map.of("service_status", 2, "exit_time", 2000L),
                jdbc.queryForMap("SELECT service_status, exit_time FROM order_info WHERE plate_num = '豫B30001'"));
        assertEquals(Map.of("enter_time", 1000L, "exit_no", "出口", "exit_time", 2000L), jdbc.queryForMap(
                "SELECT enter_time, exit_no, exit_time FROM order_enex_record WHERE plate_num = '豫B30001' AND record_type = 2"));
    }

    @Test
    void repeatEntryInThisParkOnly() {
        report(5, 1, "豫B30005", 1000L, null);
        // An order for the same plate in park 0 must not be touched by this park's repeat entry.
        jdbc.update("INSERT INTO order_info (order_num, park_id, plate_num, service_status, enter_time) VALUES ('ELSEWHERE', 0, '豫B30005', 1, 0)");
        // A late report for the plate in the park is dropped; a later one marks only this park's order 3.
        report(5, 1, "豫B30005", 900L, null);
        report(5, 1, "豫B30005", 2000L, null);
        // Three rows by id: the first order marked 3, the park 0 order still 1, and a new order at
        // 2000; the report at 900 adds no row.
        assertEquals(List.of("1000:3", "0:1", "2000:1"),
                jdbc.queryForList("SELECT CONCAT(enter_time, ':', service_status) FROM order_info ORDER BY id", String.class));
    }

    @Test
    void mode2FindsDirectionFromChannel() {
        // The channel is an entry (inandout_type 1), and CAM1 is bound to it in the park found by
        // code.
        jdbc.update("INSERT INTO park_inoutdevice (inandout_name, inandout_type) VALUES ('东入口', 1)");
        Long channelId = jdbc.queryForObject("SELECT MAX(id) FROM park_inoutdevice", Long.class);
        jdbc.update("INSERT INTO park_device (park_id, device_no, channel_id) SELECT id, 'CAM1', ? FROM park WHERE park_code = ?",
                channelId, PARK);

        assertEquals("200", report(2, null, "豫B30002", 1000L, "CAM1").getCode());
        // CAM9 has no device row, so its report still answers 200 but creates no order, as the
        // count of one shows.
        assertEquals("200", report(2, null, "豫B30003", 1000L, "CAM9").getCode());
        assertEquals(1, jdbc.queryForObject("SELECT service_status FROM order_info WHERE plate_num = '豫B30002'", Integer.class));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM order_info", Integer.class));
    }

    @Test
    void failedExitLeavesNothingBehind() {
        // O1 is stored as in the park with status 1, but with no entry or exit record row.
        jdbc.update("INSERT INTO order_info (order_num, park_id, plate_num, service_status, enter_time) "
                + "SELECT 'O1', id, '豫B30004', 1, 1000 FROM park WHERE park_code = ?", PARK);

        // The exit answers 500 and O1 keeps status 1.
        assertEquals("500", report(5, 2, "豫B30004", 2000L, null).getCode());
        assertEquals(1, jdbc.queryForObject("SELECT service_status FROM order_info WHERE order_num = 'O1'", Integer.class));
    }

    /**
     * Builds one camera report; startTime is the event time, and park_id carries the park code,
     * not the numeric id.
     */
    private ObjectResponse report(int mode, Integer vdcType, String plateNum, Long startTime, String camId) {
        ParkOrderRequest request = new ParkOrderRequest();
        request.setMode(mode);
        request.setVdc_type(vdcType);
        request.setPlate_num(plateNum);
        request.setStart_time(startTime);
        request.setPark_id(PARK);
        request.setCam_id(camId);
        return cameraReportService.request(request);
    }
}
