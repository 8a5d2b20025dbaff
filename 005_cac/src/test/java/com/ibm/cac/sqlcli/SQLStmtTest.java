/*
 * Checks that a parameter's precision and scale are read from the two bytes of its SQLDA length.
 */
package com.ibm.cac.sqlcli;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.cac.cacapi.SQLDA;

class SQLStmtTest {
	@Test
	void decimalParameterGivesPrecisionAndScale() {
		SQLDA pmd = new SQLDA(0, (short) 1, (short) 1);
		pmd.getSQLVAR(0).setsqltype((short) 484);
		// Precision 9 goes in the high byte and scale 2 in the low byte: 9 << 8 | 2 = 2306.
		pmd.getSQLVAR(0).setsqllen((short) ((9 << 8) | 2));
		SQLStmt stmt = new SQLStmt();
		stmt.setParameterMetaData(pmd);
		assertEquals(9, stmt.getParameterColumnPrecision(0));
		assertEquals(2, stmt.getParameterColumnScale(0));
	}
}
