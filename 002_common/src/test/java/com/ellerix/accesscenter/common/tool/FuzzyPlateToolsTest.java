/*
 * Checks that fuzzyCharacter turns the first character into % and then swaps each window of the
 * given width for one %, once for each position.
 */
package com.ellerix.accesscenter.common.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class FuzzyPlateToolsTest {

    @Test
    void everyWindowOnceAtItsOwnPlace() {
        assertEquals(List.of("%345", "%Q%45", "%Q1%5", "%Q12%"), FuzzyPlateTools.fuzzyCharacter("豫Q12345", 3));
        // The repeated zeros still give five distinct results, one for each window position, with
        // no window listed twice.
        assertEquals(List.of("%0010", "%Q%010", "%Q0%10", "%Q00%0", "%Q000%"),
                FuzzyPlateTools.fuzzyCharacter("豫Q000010", 3));
    }
}
