/*
 * Checks that a factory-made iSeries table accepts a data partition key through a storage-table
 * feature and counts as a DB2 table, and that a character set subtype string resolves to its
 * shared constant.
 */
package com.ibm.db.models.db2.iSeries;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelPackage;

class ISeriesModelTest {

	@Test
	void tableCarriesStorageFeaturesOfItsSecondSupertype() {
		ISeriesTable table = ISeriesFactory.eINSTANCE.createISeriesTable();
		ISeriesDataPartitionKey key = ISeriesFactory.eINSTANCE.createISeriesDataPartitionKey();
		table.eSet(ISeriesPackage.Literals.I_SERIES_STORAGE_TABLE__DATA_PARTITION_KEY, key);
		assertSame(key, table.getDataPartitionKey());
		// Because the table becomes the key's container, the feature must be a containment.
		assertSame(table, key.eContainer());
		assertTrue(DB2ModelPackage.Literals.DB2_TABLE.isSuperTypeOf(table.eClass()));
		ISeriesCharacterSet cs = ISeriesFactory.eINSTANCE.createISeriesCharacterSet();
		cs.setSubtype(ISeriesCharacterSetSubtype.get("FOR_MIXED_DATA"));
		assertSame(ISeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL, cs.getSubtype());
	}
}
