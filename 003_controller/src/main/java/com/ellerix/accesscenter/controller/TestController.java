/*
 * Exposes two HTTP endpoints that each build one park enter or exit record, wrap it in an
 * ApiBaseRequest, serialize it with bean2gson and pass the text to thirdParkService.execute,
 * returning that service's ObjectResponse unchanged. The serviceName on the wrapper ("enter" or
 * "exit") matches the record type placed in bizContent.
 */
package com.ellerix.accesscenter.controller;

import com.ellerix.accesscenter.api.request.ThirdParkEnterRequest;
import com.ellerix.accesscenter.api.request.ThirdParkExitRequest;
import com.ellerix.accesscenter.service.impl.ThirdParkServiceImpl;
import com.ellerix.api.domain.ApiBaseRequest;
import com.ellerix.commonbase.DataChangeTools;
import com.ellerix.commonbase.DateTools;
import com.ellerix.commonbase.domain.response.ObjectResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TestController {
    @Autowired
    private ThirdParkServiceImpl thirdParkService;

    @RequestMapping("/testEnter")
    public ObjectResponse executeReport(HttpServletResponse response) throws IOException {
        ApiBaseRequest apiBaseRequest = new ApiBaseRequest();
        apiBaseRequest.setPid("saas");
        apiBaseRequest.setServiceName("enter");
        // The envelope timestamp and the record's enexTime are both read at call time, so each
        // request carries the current Unix time.
        apiBaseRequest.setTimestamp(DateTools.unixTimestamp());
        List<ThirdParkEnterRequest> list = new ArrayList<>();
        // The loop runs once with i = 12, so the list holds a single record whose outOrderNum is
        // "200203abcd12"; widening the bounds would batch several records.
        for(int i=12;i<13;i++) {
            ThirdParkEnterRequest thirdParkEnterRequest = new ThirdParkEnterRequest();
            thirdParkEnterRequest.setParkCode("420100_149025421954370");
            thirdParkEnterRequest.setEnexTime(DateTools.unixTimestamp());
            // The plate is fixed, so extra iterations would repeat the same vehicle with different
            // order numbers.
            thirdParkEnterRequest.setPlateNum("豫Q000010");
            thirdParkEnterRequest.setOutOrderNum("200203abcd" + i);
            thirdParkEnterRequest.setChannelName("入口");
            list.add(thirdParkEnterRequest);
        }
        apiBaseRequest.setBizContent(list);
        // bizContent must be set before serialization, because bean2gson converts the bean as it
        // stands at this moment.
        return thirdParkService.execute(DataChangeTools.bean2gson(apiBaseRequest));
    }

    @RequestMapping("/testExit")
    public ObjectResponse exit(HttpServletResponse response) throws IOException {
        ApiBaseRequest apiBaseRequest = new ApiBaseRequest();
        apiBaseRequest.setPid("saas");
        apiBaseRequest.setServiceName("exit");
        apiBaseRequest.setTimestamp(DateTools.unixTimestamp());
        List<ThirdParkExitRequest> list = new ArrayList<>();
        // The loop runs once with i = 11, giving plate "豫Q000011", which differs from the
        // "豫Q000010" plate sent by /testEnter.
        for(int i=11;i<12;i++) {
            ThirdParkExitRequest thirdParkExitRequest = new ThirdParkExitRequest();
            thirdParkExitRequest.setParkCode("420100_149025421954370");
            thirdParkExitRequest.setEnexTime(DateTools.unixTimestamp());
            thirdParkExitRequest.setPlateNum("豫Q0000" + i);
            thirdParkExitRequest.setChannelName("出口");
            list.add(thirdParkExitRequest);
        }
        apiBaseRequest.setBizContent(list);
        return thirdParkService.execute(DataChangeTools.bean2gson(apiBaseRequest));
    }
}
