package com.ellerix.api.domain;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in for the maker's com.ellerix.api library: the envelope of a third-party request.
 */
@Getter
@Setter
public class ApiBaseRequest {

    private String pid;
    private String serviceName;
    private Long timestamp;
    private Object bizContent;
}
