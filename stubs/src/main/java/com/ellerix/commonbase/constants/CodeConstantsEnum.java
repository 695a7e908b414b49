package com.ellerix.commonbase.constants;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: response codes with their messages.
 */
public enum CodeConstantsEnum {

    ERROR("500", "系统错误");

    private final String code;

    private final String msg;

    CodeConstantsEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
