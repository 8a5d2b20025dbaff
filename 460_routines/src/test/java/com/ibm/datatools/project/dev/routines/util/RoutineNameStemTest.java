package com.ibm.datatools.project.dev.routines.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The stored procedure and function wizards name a new routine from these stems plus a number: the
 * name must be an ordinary SQL identifier, else the wizard opens with its name refused.
 */
class RoutineNameStemTest {

	@Test
	void theDefaultRoutineNamesAreSQLIdentifiers() {
		assertTrue((RoutineResourceLoader.DATATOOLS_PROJECT_DEV_STORED_PROCEDURE + 1).matches("[A-Za-z][A-Za-z0-9_]*"));
		assertTrue((RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF + 1).matches("[A-Za-z][A-Za-z0-9_]*"));
	}
}
