package com.ibm.datatools.routine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.common.util.DB2Version;

import org.junit.jupiter.api.Test;

/**
 * The templates a new routine wizard offers are those of the context of its connection's database, its
 * routine type and language: a context registered as the plug-in reads it (databaseContext,
 * routineTypeContext, languageContext) is found under the database context of the connection's version.
 */
class RegisteredContextTest {

	@Test
	void aConnectionsDatabaseNamesTheContextOfItsTemplates() {
		assertEquals(RegisteredContext.DATABASE_CONTEXT_DB2ZOS, RegisteredContext.getDatabaseContext(new DB2Version("DB2 UDB zSeries", "10"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(RegisteredContext.DATABASE_CONTEXT_DB2LUW, RegisteredContext.getDatabaseContext(new DB2Version("DB2 UDB", "V10.5"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertNull(RegisteredContext.getDatabaseContext(null));

		RegisteredContext registered = new RegisteredContext("db2luw", "sp", "sql", null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String wizardsContext = RegisteredContext.getDatabaseContext(new DB2Version("DB2 UDB", "V10.5")) + '_' //$NON-NLS-1$ //$NON-NLS-2$
				+ RegisteredContext.ROUTINETYPE_CONTEXT_SP + '_';
		assertTrue(registered.toString().startsWith(wizardsContext));
		assertEquals(RegisteredContext.generateContext("db2luw", "sp", "sql"), registered.toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
