package com.ibm.datatools.dsws.tooling.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A procedure's parameters are counted from its parameter list alone, whatever its types and body hold. */
class StoredProcedureParameterCountTest {

	@Test
	void quotedDefaultTypeLengthAndBodyCountNoExtraParameters() {
		assertEquals(2, DSWSToolingUI.getStoredProcedureParameterCount(
				"CREATE PROCEDURE P(IN A INT DEFAULT 'x,y', IN B DECIMAL(5,2)) BEGIN SET B = ABS(A); END")); //$NON-NLS-1$
	}
}
