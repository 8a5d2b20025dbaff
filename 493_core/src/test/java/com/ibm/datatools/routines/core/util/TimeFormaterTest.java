package com.ibm.datatools.routines.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Elapsed times in the hh:mm:ss form the actual cost of a routine run is shown in. */
class TimeFormaterTest {

    @Test
    void secondsBelowTenArePaddedAndReadBack() {
        assertEquals("01:02:05.5", TimeFormater.formatToExt(3725.5));
        assertEquals(3725.5, TimeFormater.formatToSecs("01:02:05.5"), 0);
    }
}
