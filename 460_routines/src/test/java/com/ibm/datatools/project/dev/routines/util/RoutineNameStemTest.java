package com.ibm.datatools.project.dev.routines.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The stored procedure and function wizards name a new routine from these stems plus a number: the
 * name must be an ordinary SQL identifier, else the wizard opens with its name refused; the function wizard also
 * holds a function's name to the DB2 definitions' identifier length (8).
 */
class RoutineNameStemTest {

	@Test
	void theDefaultRoutineNamesAreSQLIdentifiers() {
		assertTrue((RoutineResourceLoader.DATATOOLS_PROJECT_DEV_STORED_PROCEDURE + 1).matches("[A-Za-z][A-Za-z0-9_]*"));
		assertTrue((RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF + 1).matches("[A-Za-z][A-Za-z0-9_]{0,7}"));
	}
}
