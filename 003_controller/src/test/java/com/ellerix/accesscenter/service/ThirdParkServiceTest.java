/*
 * Sends third-party JSON envelopes through ThirdParkService.execute, and two GET endpoints through
 * MockMvc, then checks the response codes and the stored rows. Each envelope names a service
 * (enter or exit) and carries a bizContent array of car events built by record. The tests cover
 * batch entry, repeat entry by a similar plate, exit with and without an order number, and the
 * 400, 404 and 405 answers.
 */
package com.ellerix.accesscenter.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ellerix.accesscenter.api.ThirdParkService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
@Sql("/clean.sql")
class ThirdParkServiceTest {
    private static final String PARK = "420100_149025421954370";
    @Autowired
    private ThirdParkService thirdParkService;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private MockMvc mockMvc;

    @Test
    void enterBatch() {
        // Both records of one batch are stored; O2's order takes enter time 110, and O1's entry
        // record takes channelName as its enter number.
        assertEquals("200", call("enter", record(PARK, "O1", "豫A10001", 100) + "," + record(PARK, "O2", "豫A10002", 110)));
        assertEquals(Map.of("service_status", 1, "enter_time", 110L), jdbc.queryForMap(
                "SELECT service_status, enter_time FROM order_info WHERE order_num = 'O2' AND plate_num = '豫A10002'"));
        assertEquals(Map.of("record_type", 1, "enter_no", "入口", "enter_time", 100L), jdbc.queryForMap(
                "SELECT record_type, enter_no, enter_time FROM order_enex_record WHERE order_num = 'O1'"));

        // A plate like one still in the park marks that order 3, and not the same plate's order in another park.
        jdbc.update("INSERT INTO order_info (order_num, park_id, plate_num, service_status) VALUES ('ELSEWHERE', 0, '豫A10001', 1)");
        // 鄂A10001 differs from O1's 豫A10001 only in its first character, yet O1 becomes 3, while
        // the same plate's order in park 0 stays 1.
        assertEquals("200", call("enter", record(PARK, "O3", "鄂A10001", 120)));
        assertEquals(3, status("O1"));
        assertEquals(1, status("ELSEWHERE"));
        assertEquals(1, status("O3"));
    }

    @Test
    void exitWithAndWithoutOrderNumber() {
        call("enter", record(PARK, "O1", "豫A10001", 100) + "," + record(PARK, "O2", "豫A10002", 110));

        // type and carType from the exit event land on the order, and total_price is cast to text
        // so it compares as 0.00.
        assertEquals("200", call("exit", "{\"parkCode\":\"" + PARK + "\",\"outOrderNum\":\"O1\",\"plateNum\":\"豫A10001\","
                + "\"channelName\":\"出口\",\"enexTime\":200,\"type\":2,\"carType\":1}"));
        assertEquals(Map.of("service_status", 2, "exit_time", 200L, "total_price", "0.00", "type", 2, "car_type", 1),
                jdbc.queryForMap("SELECT service_status, exit_time, CAST(total_price AS CHAR) total_price, type, car_type "
                        + "FROM order_info WHERE order_num = 'O1'"));
        assertEquals(Map.of("enter_no", "入口", "enter_time", 100L, "exit_no", "出口", "exit_time", 200L), jdbc.queryForMap(
                "SELECT enter_no, enter_time, exit_no, exit_time FROM order_enex_record WHERE order_num = 'O1' AND record_type = 2"));

        // Without outOrderNum the exit still succeeds, but it marks O2 with status 4 instead of 2.
        assertEquals("200", call("exit", "{\"parkCode\":\"" + PARK + "\",\"plateNum\":\"豫A10002\",\"channelName\":\"出口\",\"enexTime\":210}"));
        assertEquals(4, status("O2"));
    }

    @Test
    void endpoints() throws Exception {
        mockMvc.perform(get("/testEnter")).andExpect(jsonPath("$.code").value("200"));
        // The second identical call is refused with 405, and status below finds exactly one order
        // 200203abcd12, still in status 1.
        mockMvc.perform(get("/testEnter")).andExpect(jsonPath("$.code").value("405"));
        assertEquals(1, status("200203abcd12"));

        mockMvc.perform(get("/testExit")).andExpect(jsonPath("$.code").value("200"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM order_enex_record WHERE plate_num = '豫Q000011' "
                + "AND record_type = 2 AND exit_no = '出口'", Integer.class));
    }

    @Test
    void errors() {
        assertEquals("400", thirdParkService.execute("not json").getCode());
        // A missing outOrderNum and enexTime, an empty plate and an unknown park code each give
        // 400.
        assertEquals("400", call("enter", "{\"parkCode\":\"" + PARK + "\",\"plateNum\":\"豫A10001\"}"));
        assertEquals("400", call("enter", record(PARK, "O1", "", 100)));
        assertEquals("400", call("enter", record("nowhere", "O1", "豫A10001", 100)));
        // An unknown service name, or an envelope with no service name, gives 404.
        assertEquals("404", call("pay", record(PARK, "O1", "豫A10001", 100)));
        assertEquals("404", thirdParkService.execute("{\"bizContent\":[]}").getCode());

        call("enter", record(PARK, "O1", "豫A10001", 100));
        // Reusing order number O1 for an entry gives 405 even with a different plate, and a second
        // exit of O1 also gives 405.
        assertEquals("405", call("enter", record(PARK, "O1", "豫A10009", 100)));
        call("exit", record(PARK, "O1", "豫A10001", 200));
        assertEquals("405", call("exit", record(PARK, "O1", "豫A10001", 300)));
    }

    /**
     * Wraps the records in an envelope with a fixed pid and timestamp; the records must already be
     * comma-joined JSON objects.
     */
    private String call(String serviceName, String records) {
        return thirdParkService.execute("{\"pid\":\"saas\",\"serviceName\":\"" + serviceName + "\",\"timestamp\":1,"
                + "\"bizContent\":[" + records + "]}").getCode();
    }

    /**
     * One car event; channelName is always 入口, so exits built here carry that name too.
     */
    private static String record(String parkCode, String orderNum, String plateNum, long enexTime) {
        return "{\"parkCode\":\"" + parkCode + "\",\"outOrderNum\":\"" + orderNum + "\",\"plateNum\":\"" + plateNum
                + "\",\"channelName\":\"入口\",\"enexTime\":" + enexTime + "}";
    }

    /**
     * queryForObject throws when no row or more than one row matches, so this also checks that the
     * order number is unique.
     */
    private int status(String orderNum) {
        return jdbc.queryForObject("SELECT service_status FROM order_info WHERE order_num = ?", Integer.class, orderNum);
    }
}
