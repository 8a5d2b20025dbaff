/*
 * Pins the exact string results of Utility's name, option and package-owner helpers, and the
 * result of SQLAttribute.isNativeSQL, each for a single input.
 */
package com.ibm.datatools.routines.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * Names made unique by a count, build options split around the TEST option, and native SQL
 * procedures on DB2 for z/OS after version 9.
 */
class UtilityNamesAndOptionsTest {

    @Test
    void aDelimitedNameKeepsItsLastCharacterBeforeTheCount() {
        // The count goes inside the delimiters: "ABC" with 1 gives "ABC1" with the closing quote
        // after the count.
        assertEquals("\"ABC1\"", Utility.concatName("\"ABC\"", 1, true, '"'));
    }

    @Test
    void aLongNameIsCutToTheMaximumLengthBeforeItsCount() {
        // The sixteen-letter name is cut to seven letters so that, with the count 1, the result is
        // eight characters long.
        assertEquals("ABCDEFG1", Utility.concatName("ABCDEFGHIJKLMNOP", 1, false, '"'));
    }

    @Test
    void theOptionsAfterTestStaySeparatedByCommas() {
        // TEST(X) is taken out into parts[1], and the options on both sides of it are joined again
        // with commas in parts[0].
        String[] parts = Utility.getOptionParts("A(1),TEST(X),B(2),C(3)");

        assertEquals("A(1),B(2),C(3)", parts[0]);
        assertEquals("TEST(X)", parts[1]);
    }

    @Test
    void extraSpacesInThePackageOptionDoNotKeepTheOldOwner() {
        // Despite the double space, OLD is replaced by NEW; the result begins and ends with a
        // space.
        assertEquals(" PACKAGE OWNER NEW B ", Utility.concatPackageOwner("PACKAGE OWNER  OLD B", "NEW"));
    }

    @Test
    void anSQLProcedureIsNativeOnALaterVersionInConversionMode() {
        DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
        proc.setLanguage("SQL");

        // Version 11.1 of the zSeries product with language SQL is expected to count as native.
        assertTrue(SQLAttribute.isNativeSQL(proc, new DB2Version("DB2 UDB zSeries", 11, 1, 0)));
    }

    @Test
    void aProcedureWithoutALanguageIsNotNative() {
        DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();

        // The language is left unset, on the same version.
        assertFalse(SQLAttribute.isNativeSQL(proc, new DB2Version("DB2 UDB zSeries", 11, 1, 0)));
    }
}
