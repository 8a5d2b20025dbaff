/*
 * Checks that the default table organization section filter accepts an LUW database model only
 * when its version string is after V10.1. It rejects V10.1, V9.7 and an object that is not a
 * database, an LUW table.
 */
package com.ibm.datatools.db2.luw.ui.properties.database;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;

class LUWDatabaseDefaultTableOrganizationSectionFilterTest {

	/**
	 * Builds a detached LUW database model whose only attribute set is the given version string.
	 */
	private static LUWDatabase database(String version) {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setVersion(version);
		return db;
	}

	@Test
	void defaultTableOrganizationShowsForLUWDatabasesAfterVersion10_1() {
		LUWDatabaseDefaultTableOrganizationSectionFilter filter = new LUWDatabaseDefaultTableOrganizationSectionFilter();
		assertTrue(filter.select(database("V10.5")));
		assertFalse(filter.select(database("V10.1")));
		assertFalse(filter.select(database("V9.7")));
		assertFalse(filter.select(LUWFactory.eINSTANCE.createLUWTable()));
	}
}
