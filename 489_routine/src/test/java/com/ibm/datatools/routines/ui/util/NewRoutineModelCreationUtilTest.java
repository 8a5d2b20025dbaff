package com.ibm.datatools.routines.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2Procedure;

/**
 * The routines UI's create wizards make their stored procedure through NewRoutineModelCreationUtil: with
 * no project or connection (a procedure typed before any is chosen) the procedure has the language, name
 * and source text given, no extended options and no version (not a z/OS native one).
 */
class NewRoutineModelCreationUtilTest {

	@Test
	void aNewProcedureHasTheTypedNameAndSource() {
		String src = "CREATE PROCEDURE SALES.ADD_ORDER (IN ID INTEGER)\nBEGIN\n  INSERT INTO ORDERS VALUES (ID);\nEND"; //$NON-NLS-1$
		NewRoutineModelCreationUtil util = new NewRoutineModelCreationUtil("SQL", (String) null); //$NON-NLS-1$
		DB2Procedure sp = util.createSPContents("SALES.ADD_ORDER", src, false, true); //$NON-NLS-1$

		assertEquals("SQL", sp.getLanguage()); //$NON-NLS-1$
		assertEquals("SALES.ADD_ORDER", sp.getName()); //$NON-NLS-1$
		assertEquals(src, sp.getSource().getBody());
		assertTrue(sp.getExtendedOptions().isEmpty());
		assertNull(sp.getVersion());
	}
}
