package com.ibm.datatools.visualexplain.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The statement Visual Explain is launched on (DB2 for LUW): host variables become parameter markers.
 */
public class VELUWLaunchTest {

	@Test
	public void hostVariablesInParenthesesKeepTheRestOfTheStatement() {
		assertEquals("INSERT INTO ORDERS (ID, CUST_ID) VALUES (?,?)",
				VELUWLaunch.cleanup("INSERT INTO ORDERS (ID, CUST_ID) VALUES (:id,:custId)", false));
	}
}
