/*
 * Runs the MyBatis mappers for orders, entry and exit records and parks against the database, with
 * clean.sql executed before each test method. Each test inserts its own rows through the mappers
 * or JdbcTemplate, then checks which rows each query returns, so the expected lists follow from
 * those rows' parks, times, statuses and types. The builder helpers leave unset fields null, and
 * the calls show that null arguments and null fields drop out of a query's conditions.
 */
package com.ellerix.accesscenter.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ellerix.accesscenter.dao.order.OrderEnexRecordDao;
import com.ellerix.accesscenter.dao.order.OrderInfoDao;
import com.ellerix.accesscenter.dao.park.ParkDao;
import com.ellerix.accesscenter.domain.order.update.OrderInfoUpdate;
import com.ellerix.accesscenter.domain.park.Park;
import com.ellerix.commonbase.domain.OrderEnexRecord;
import com.ellerix.commonbase.domain.OrderInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;

@SpringBootTest
@Sql("/clean.sql")
class DaoTest {
    @Autowired
    private OrderInfoDao orderInfoDao;
    @Autowired
    private OrderEnexRecordDao orderEnexRecordDao;
    @Autowired
    private ParkDao parkDao;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void orderQueries() {
        orderInfoDao.insert(order("A", 900L, "豫A11111", 1, 100L, null, 1));
        orderInfoDao.insert(order("B", 900L, "豫B22222", 2, 200L, 300L, 2));
        orderInfoDao.insert(order("C", 901L, "豫A11111", 1, 150L, null, 1));

        // selectById matches on the fields that are set, here park 900 and plate 豫A11111; only A
        // has both, since C has the plate in park 901.
        assertEquals("A", orderInfoDao.selectById(order(null, 900L, "豫A11111", null, null, null, null)).getOrderNum());
        // B is in park 900 but has status 2, so asking for status 1 finds nothing.
        assertNull(orderInfoDao.selectById(order("B", 900L, null, 1, null, null, null)));
        assertEquals("A", orderInfoDao.fuzzyInParkPlate(900L, "%A11111").getOrderNum());
        // B's plate fits this pattern, yet the lookup gives null, as B has status 2.
        assertNull(orderInfoDao.fuzzyInParkPlate(900L, "%B22222"));
        // Only A is in park 900 with status 1.
        assertEquals(1, orderInfoDao.countEnterCar(900L));

        // The time bounds include both ends (A entered at 100, B at 200), and the last argument
        // limits the type to 1, which drops B.
        assertEquals(List.of("A"), nums(orderInfoDao.selectEnterRecords("900", 100L, 200L, null, List.of(1))));
        assertEquals(List.of("A", "B"), nums(orderInfoDao.selectEnterRecords("900", 100L, 200L, null, null)));
        // With no upper bound, only B entered in park 900 at 150 or later; C is in park 901.
        assertEquals(1, orderInfoDao.countEnterRecords("900", 150L, null, null, null));
        // Exit time 300 to 300, type 2 and entry time 200 to 200 single out B.
        assertEquals(List.of("B"), nums(orderInfoDao.selectExitRecords("900", 300L, 300L, null, List.of(2), 200L, 200L)));
        // An entry-time floor of 201 lies above both entry times in park 900 (100 and 200), so
        // nothing is returned.
        assertEquals(0, orderInfoDao.selectExitRecords("900", null, null, null, null, 201L, null).size());
        assertEquals(1, orderInfoDao.countExitRecords("900", null, 300L, "豫B22222", null));
        assertEquals(List.of("B"), nums(orderInfoDao.selectListByParam(900L, null, null, "豫B22222")));

        // A is found by number and park, and only exitTime is set; the next line reads it back.
        orderInfoDao.update(order("A", 900L, null, null, null, 500L, null));
        assertEquals(500L, orderInfoDao.selectById(order("A", 900L, null, null, null, null, null)).getExitTime());

        // updateStatus picks rows by the old order (park 900, plate 豫A11111, status 1) and writes
        // the new status 3, changing one row: A.
        OrderInfoUpdate update = new OrderInfoUpdate();
        update.setOld(order(null, 900L, "豫A11111", 1, null, null, null));
        update.setNeo(order(null, null, null, 3, null, null, null));
        assertEquals(1, orderInfoDao.updateStatus(update));
        // C shares the plate but lies in park 901, so its status stays 1.
        assertEquals(1, orderInfoDao.selectById(order("C", 901L, null, null, null, null, null)).getServiceStatus());
    }

    @Test
    void entryExitRecordQueries() {
        // O1 has both an entry (type 1) and an exit (type 2) record, O2's plate is 未识别 and O3 is
        // in park 901.
        orderEnexRecordDao.insert(record(1, "O1", 900L, "豫A11111", 100L, null));
        orderEnexRecordDao.insert(record(1, "O2", 900L, "未识别", 200L, null));
        orderEnexRecordDao.insert(record(2, "O1", 900L, "豫A11111", 100L, 300L));
        orderEnexRecordDao.insert(record(1, "O3", 901L, "豫A11111", 150L, null));

        assertEquals(100L, orderEnexRecordDao.selectRecord(1, "O1", 900L).getEnterTime());
        // O2 has no exit record.
        assertNull(orderEnexRecordDao.selectRecord(2, "O2", 900L));
        assertEquals(300L, orderEnexRecordDao.selectById(record(2, "O1", null, null, null, null)).getExitTime());
        // O1's exit record also has enter time 100, yet O1 appears once, so only entry records are
        // listed.
        assertEquals(List.of("O1", "O2"), recordNums(orderEnexRecordDao.selectEnterList(900L, 100L, 200L)));
        // A floor of 101 drops O1, which entered at 100.
        assertEquals(List.of("O2"), recordNums(orderEnexRecordDao.selectEnterList(900L, 101L, null)));
        assertEquals(List.of("O1"), recordNums(orderEnexRecordDao.selectExitList(900L, null, 300L)));
        // The flag flips the plate test: true gives the record whose plate differs from 豫A11111
        // (O2), false the one that equals it (O1); O3 is in another park.
        assertEquals(List.of("O2"), recordNums(orderEnexRecordDao.selectEnterMatchList(900L, null, null, "豫A11111", true)));
        assertEquals(List.of("O1"), recordNums(orderEnexRecordDao.selectEnterMatchList(900L, null, null, "豫A11111", false)));

        // No record type is set, yet the update reaches O1's entry record in park 900, while O3's
        // record in park 901 keeps a null exit number.
        OrderEnexRecord exitNo = record(null, "O1", 900L, null, null, null);
        exitNo.setExitNo("出口");
        orderEnexRecordDao.update(exitNo);
        assertEquals("出口", orderEnexRecordDao.selectRecord(1, "O1", 900L).getExitNo());
        assertNull(orderEnexRecordDao.selectRecord(1, "O3", 901L).getExitNo());
    }

    @Test
    void parkLookups() {
        // Park ids are generated, so the test reads them back by code before using them.
        jdbc.update("INSERT INTO park (park_name, park_code, institution_id, license_type) VALUES "
                + "('光谷停车场', 'T1', 7, 2), ('汉口停车场', 'T2', 8, 2), ('汉阳停车场', 'T3', 8, 1)");
        Park first = parkDao.selectByCode("T1");
        Park second = parkDao.selectByCode("T2");

        assertEquals("光谷停车场", parkDao.selectById(first.getId()).getParkName());
        assertEquals(List.of("T1"), codes(parkDao.selectByName("光谷")));
        // selectByCodes gives the ids as one comma-joined string, here in the order T1, T2.
        assertEquals(first.getId() + "," + second.getId(), parkDao.selectByCodes(new String[] {"T1", "T2"}));
        // T3 also has 汉 in its name, but its id is not in the list, so only T2 is left.
        assertEquals(List.of("T2"), codes(parkDao.selectByParkIdsAndParkName(List.of(first.getId(), second.getId()), "汉")));
        assertEquals(List.of("T2", "T3"), codes(parkDao.selectByInstitutionIds(List.of(8L))));
        // License type 2 matches T1 and T2 but not T3.
        assertEquals(List.of("T1", "T2"), codes(parkDao.selectListByType(2)));
    }

    /**
     * Builds an order with only the given fields set, so it serves both as a row to insert and as
     * a query or update whose null fields are left out.
     */
    private static OrderInfo order(String orderNum, Long parkId, String plateNum, Integer serviceStatus,
                                   Long enterTime, Long exitTime, Integer type) {
        OrderInfo order = new OrderInfo();
        order.setOrderNum(orderNum);
        order.setParkId(parkId);
        order.setPlateNum(plateNum);
        order.setServiceStatus(serviceStatus);
        order.setEnterTime(enterTime);
        order.setExitTime(exitTime);
        order.setType(type);
        return order;
    }

    private static OrderEnexRecord record(Integer recordType, String orderNum, Long parkId, String plateNum,
                                          Long enterTime, Long exitTime) {
        OrderEnexRecord record = new OrderEnexRecord();
        record.setRecordType(recordType);
        record.setOrderNum(orderNum);
        record.setParkId(parkId);
        record.setPlateNum(plateNum);
        record.setEnterTime(enterTime);
        record.setExitTime(exitTime);
        return record;
    }

    private static List<String> nums(List<OrderInfo> orders) {
        return orders.stream().map(OrderInfo::getOrderNum).collect(Collectors.toList());
    }

    private static List<String> recordNums(List<OrderEnexRecord> records) {
        return records.stream().map(OrderEnexRecord::getOrderNum).collect(Collectors.toList());
    }

    private static List<String> codes(List<Park> parks) {
        return parks.stream().map(Park::getParkCode).collect(Collectors.toList());
    }
}
