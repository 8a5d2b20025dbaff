package com.ibm.datatools.project.dev.routines.util;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

/** Each routine is stored in a file named from its SQL name. */
class RoutineFileNameTest {

	@Test
	void delimitedNamesThatDifferAfterADoubledQuoteGetDifferentFileNames() {
		assertNotEquals(RoutinePersistence.equalizeForFileSystem("\"A\"\"B\""),
				RoutinePersistence.equalizeForFileSystem("\"A\"\"C\""));
	}
}
