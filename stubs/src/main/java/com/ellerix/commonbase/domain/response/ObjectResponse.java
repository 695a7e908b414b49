package com.ellerix.commonbase.domain.response;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: the answer of a service, a code
 * ("200" on success) and a message.
 */
@Getter
@AllArgsConstructor
public class ObjectResponse {

    private String code;

    private String msg;
}
