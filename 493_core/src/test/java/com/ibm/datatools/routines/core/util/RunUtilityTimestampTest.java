/*
 * Checks that a DB2 timestamp in dash-and-dot form becomes the JDBC form with a space, colons and
 * nine fraction digits.
 */
package com.ibm.datatools.routines.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import org.junit.jupiter.api.Test;

/** DB2 timestamps of run values turned into the JDBC form. */
class RunUtilityTimestampTest {

    @Test
    void aTimestampWithoutFractionalSecondsIsPadded() {
        // assertTimeoutPreemptively runs the conversion in another thread and fails after five
        // seconds, so a conversion that never returns fails the test instead of hanging it.
        assertEquals("2024-01-02 03:04:05.000000000", assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> RunUtility.convertToJDBCFormat("2024-01-02-03.04.05")));
    }
}
