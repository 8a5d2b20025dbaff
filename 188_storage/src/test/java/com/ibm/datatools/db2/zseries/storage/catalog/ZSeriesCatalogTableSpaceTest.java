/*
 * Tests ZSeriesCatalogTableSpace in two cases. In the first, an anonymous subclass adds one
 * partition from getPartitions when the list is empty, and eIsSet on the partitions feature must
 * then report true. In the second, loadMaxPartitions reads MAXPARTITIONS from an H2 SYSTABLESPACE.
 * It must pick the row that matches both the table space name and the name of the table space's
 * database instance.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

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
				// The partition is added only while the list is empty, so repeated calls keep
				// exactly one.
				if (partitions.isEmpty()) {
					partitions.add(ZSeriesFactory.eINSTANCE.createZSeriesPartition()); // the catalog's one partition
				}
				return partitions;
			}
		};
		assertTrue(tableSpace.eIsSet(ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Partitions()));
	}

	@Test
	void maxPartitionsComeFromTheTableSpaceOfItsOwnDatabase() throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:zosmaxparts;DB_CLOSE_DELAY=-1", "sa", "")) {
			try (Statement s = connection.createStatement()) {
				s.execute("CREATE SCHEMA SYSIBM");
				s.execute("CREATE TABLE SYSIBM.SYSTABLESPACE (NAME VARCHAR(24), DBNAME VARCHAR(24), MAXPARTITIONS INT)");
				// Both rows are named TS1 and differ only in DBNAME. Matching DBB is the only way
				// to get 20 rather than 10.
				s.execute("INSERT INTO SYSIBM.SYSTABLESPACE VALUES ('TS1', 'DBA', 10), ('TS1', 'DBB', 20)");
			}
			ZSeriesDatabase database = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
			database.setVersion("V9 (New-Function Mode)");
			ZSeriesDatabaseInstance instance = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();
			instance.setName("DBB");
			database.getDatabaseInstances().add(instance);
			ZSeriesCatalogTableSpace tableSpace = new ZSeriesCatalogTableSpace();
			tableSpace.setName("TS1");
			// Linking the instance supplies DBB, the database name the lookup filters on.
			tableSpace.setDatabaseInstance(instance);

			ZSeriesCatalogTableSpace.loadMaxPartitions(connection, tableSpace);
			assertEquals(20, tableSpace.getMaxPartitions());
		}
	}
}
