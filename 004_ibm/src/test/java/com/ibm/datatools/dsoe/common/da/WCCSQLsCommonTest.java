/*
 * Checks that statement numbers 1001 and 1003 of the common workload catalog give SQL naming the
 * expected tables.
 */
package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WCCSQLsCommonTest {

	@Test
	void statementInfoAndErrorMessageQueriesKeepTheirNumbers() {
		assertTrue(WCCSQLsCommon.getSQL(1001).contains("DSN_WCC_STMT_INFO"));
		assertTrue(WCCSQLsCommon.getSQL(1003).contains("DSN_WCC_ERROR_MESSAGE"));
	}
}
