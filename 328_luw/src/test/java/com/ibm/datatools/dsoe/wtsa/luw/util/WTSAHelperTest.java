/*
 * Checks that isStmtUsingCursor recognises two forms of cursor use: a positioned update with WHERE
 * CURRENT OF a cursor, and a cursor declaration ending FOR UPDATE.
 */
package com.ibm.datatools.dsoe.wtsa.luw.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSAStatementImpl;

import org.junit.jupiter.api.Test;

class WTSAHelperTest {

	@Test
	void aPositionedUpdateAndACursorDeclaredForUpdateUseACursor() {
		WTSAStatementImpl update = new WTSAStatementImpl();
		update.setText("UPDATE S.T SET A = 1 WHERE CURRENT OF C1");
		assertTrue(WTSAHelper.isStmtUsingCursor(update));

		WTSAStatementImpl declare = new WTSAStatementImpl();
		declare.setText("DECLARE C1 CURSOR FOR SELECT A FROM S.T FOR UPDATE");
		assertTrue(WTSAHelper.isStmtUsingCursor(declare));
	}
}
