/*
 * Checks that Utilities.constructTimestamp reads both the dashed form with dotted time parts and
 * the JDBC escape form, and keeps only the given number of fraction digits.
 */
package com.ibm.db;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

class UtilitiesTest {

    @Test
    void timestampsOfBothFormsAreCutToThePrecision() {
        assertEquals(Timestamp.valueOf("2024-02-29 13:45:07.123"),
                Utilities.constructTimestamp("2024-02-29-13.45.07.123456", 3));
        // Precision 0 drops the .9 rather than rounding up to 13:45:08.
        assertEquals(Timestamp.valueOf("2024-02-29 13:45:07"),
                Utilities.constructTimestamp("2024-02-29 13:45:07.9", 0));
        assertEquals(Timestamp.valueOf("2024-02-29 13:45:07.123456"),
                Utilities.constructTimestamp("2024-02-29 13:45:07.123456", 6));
    }
}
