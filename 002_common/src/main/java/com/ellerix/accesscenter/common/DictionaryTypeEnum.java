/*
 * Ties each dictionary type to an integer code; its one constant, 开闸原因, carries 1.
 */
package com.ellerix.accesscenter.common;

/**
 * 字典类型枚举
 */
public enum DictionaryTypeEnum {

    开闸原因(1);

    private Integer type;

    /**
     * The int parameter is boxed into the field, so getType never returns null.
     */
    DictionaryTypeEnum(int type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
