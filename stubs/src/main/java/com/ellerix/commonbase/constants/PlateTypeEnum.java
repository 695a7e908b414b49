package com.ellerix.commonbase.constants;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: the kinds of plate an order is kept
 * under.
 */
public enum PlateTypeEnum {

    临时车(1);

    private final Integer type;

    PlateTypeEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
