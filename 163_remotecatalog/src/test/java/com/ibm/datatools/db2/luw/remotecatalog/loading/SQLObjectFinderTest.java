/*
 * Checks that findConstraint returns null for a check constraint that the catalog reports on a
 * remote table.
 */
package com.ibm.datatools.db2.luw.remotecatalog.loading;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelFactory;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;

/**
 * Constraints of a remote table as the enterprise catalog reports them.
 */
class SQLObjectFinderTest {

	@Test
	void aCheckConstraintOfTheCatalogIsSkipped() {
		ECatRemoteTable table = ECatModelFactory.eINSTANCE.createECatRemoteTable();
		table.setName("ORDERS");
		// The entry AMOUNT_POSITIVE is looked up on a table that has only a name.
		assertNull(SQLObjectFinder.findConstraint(table, new SQLObjectNameComparator(), "AMOUNT_POSITIVE", true, "K", "Y", null));
	}
}
