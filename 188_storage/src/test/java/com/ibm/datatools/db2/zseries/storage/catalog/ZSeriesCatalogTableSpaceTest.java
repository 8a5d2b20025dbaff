package com.ibm.datatools.db2.zseries.storage.catalog;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.Test;

/**
 * Whether a catalog table space has partitions (what a copy of it into a model asks) is answered with its partitions
 * read from the catalog.
 */
class ZSeriesCatalogTableSpaceTest {

	@Test
	void thePartitionsAreReadBeforeTheyAreFoundSet() {
		ZSeriesCatalogTableSpace tableSpace = new ZSeriesCatalogTableSpace() {
			public EList getPartitions() {
				EList partitions = super.getPartitions();
				if (partitions.isEmpty()) {
					partitions.add(ZSeriesFactory.eINSTANCE.createZSeriesPartition()); // the catalog's one partition
				}
				return partitions;
			}
		};
		assertTrue(tableSpace.eIsSet(ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Partitions()));
	}
}
