package com.ibm.datatools.routines.dbservices.profiling.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;

/**
 * The profiling report query: the chosen event elements are summed, but the routine text is
 * selected as it is.
 */
class SqlScriptTest {

	@Test
	void reportSelectsTheRoutineTextUnsummed() throws Exception {
		if (DbservicesPlugin.getTraceManager() == null) {
			DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("dbservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String query = new SqlScript().getSqlScriptForRep("ROWS_READ,TEXT", false); //$NON-NLS-1$

		assertTrue(query.contains("rt.text as text")); //$NON-NLS-1$
		assertFalse(query.contains("SUM(TEXT)")); //$NON-NLS-1$
	}
}
