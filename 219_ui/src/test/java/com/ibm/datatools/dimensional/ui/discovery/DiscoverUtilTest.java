/*
 * Applies two discovered classifications to one bare table, both with the last argument false:
 * first a dimension, then a fact. It expects the fact to replace the dimension rather than sit
 * beside it.
 */
package com.ibm.datatools.dimensional.ui.discovery;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Fact;

/** A second discovery reclassifies a table that the first one classified (not the user). */
class DiscoverUtilTest {

	@Test
	void aDiscoveredClassificationIsReplacedByTheNextDiscovery() {
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		DiscoverUtil.applyClassification(DimensionalPackage.Literals.DIMENSION, orders, false);

		DiscoverUtil.applyClassification(DimensionalPackage.Literals.FACT, orders, false);

		// Index 0 is read, so the earlier dimension must be gone, not kept ahead of the fact.
		assertTrue(orders.getExtensions().get(0) instanceof Fact);
	}
}
