/*
 * Three collector type codes, 1 to 3; interface fields are implicitly public, static and final.
 */
package com.ellerix.accesscenter.common;

public interface CollectorType {

    /**
     * 岗亭收费员
     */
    Integer 岗亭收费员 = 1;

    /**
     * 云岗厅收费员
     */
    Integer 云岗厅收费员 = 2;

    /**
     * 中央收费站
     */
    Integer 中央收费站 = 3;

}
