package com.ibm.datatools.visualexplain.v9.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The statement Visual Explain is launched on (DB2 for LUW V9): comments are taken out (JDBC does not
 * take them) and host variables become parameter markers.
 */
public class VELUWLaunchV9Test {

	@Test
	public void commentsGoAndHostVariablesBecomeMarkers() {
		String sql = "-- orders of a customer\nSELECT * FROM ORDERS O -- all columns\nWHERE O.CUST_ID = :custId AND O.STATUS=:st";
		assertEquals("SELECT * FROM ORDERS O WHERE O.CUST_ID = ? AND O.STATUS=?", VELUWLaunchV9.cleanup(sql));
	}

	@Test
	public void hostVariablesInParenthesesKeepTheRestOfTheStatement() {
		assertEquals("INSERT INTO ORDERS (ID, CUST_ID) VALUES (?,?)",
				VELUWLaunchV9.cleanup("INSERT INTO ORDERS (ID, CUST_ID) VALUES (:id,:custId)"));
	}

	@Test
	public void aColonInAStringLiteralStays() {
		String sql = "SELECT * FROM SHIFTS WHERE START_TIME = '10:30:00' AND STAFF_ID = :id";
		assertEquals("SELECT * FROM SHIFTS WHERE START_TIME = '10:30:00' AND STAFF_ID = ?", VELUWLaunchV9.cleanup(sql));
	}

	@Test
	public void aPlainStatementStaysAsItIs() {
		assertEquals("SELECT 1 FROM SYSIBM.SYSDUMMY1", VELUWLaunchV9.cleanup("SELECT 1 FROM SYSIBM.SYSDUMMY1"));
	}
}
