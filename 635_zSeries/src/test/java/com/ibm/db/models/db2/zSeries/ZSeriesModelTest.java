/*
 * Checks through the factories and public accessors that the zSeries model keeps containment
 * consistent and that routine extension options act as both of their supertypes. The first test
 * builds a database, instance and table space chain, then moves a partition between containers;
 * the second adds options to a DB2 procedure and reads values set reflectively.
 */
package com.ibm.db.models.db2.zSeries;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Procedure;

class ZSeriesModelTest {

	@Test
	void partitionBelongsToOneTableSpaceOrIndexAtATime() {
		ZSeriesDatabase db = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		ZSeriesDatabaseInstance instance = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();
		db.getDatabaseInstances().add(instance);
		ZSeriesTableSpace ts = ZSeriesFactory.eINSTANCE.createZSeriesTableSpace();
		ts.setDatabaseInstance(instance);
		assertSame(db, ts.getDatabaseInstance().getDatabase());

		ZSeriesPartition partition = ZSeriesFactory.eINSTANCE.createZSeriesPartition();
		ts.getPartitions().add(partition);
		assertSame(ts, partition.getTableSpace());
		ZSeriesIndex index = ZSeriesFactory.eINSTANCE.createZSeriesIndex();
		// An EMF object has one container, so setting the index must take the partition out of the
		// table space's list and clear its back-reference.
		partition.setIndex(index);
		assertTrue(ts.getPartitions().isEmpty());
		assertNull(partition.getTableSpace());
		assertSame(index, partition.getIndex());

		ZSeriesTable table = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		table.setTableSpace(ts);
		assertTrue(ts.getTables().contains(table));
		ZSeriesPartitionKey key = ZSeriesFactory.eINSTANCE.createZSeriesPartitionKey();
		key.setTable(table);
		assertSame(key, table.getPartitionKey());
	}

	@Test
	void routineExtensionOptionsCarryBothSupertypes() {
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		ZSeriesRoutineExtOptions options = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
		proc.getRoutineExtensions().add(options);
		proc.getExtendedOptions().add(ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions());
		// The value is set reflectively through a DB2 package feature, so reading it with getWlm
		// checks that both views agree.
		options.eSet(DB2ModelPackage.Literals.DB2_EXTENDED_OPTIONS__WLM, "WLMENV1");
		options.setCommitOnReturn(true);
		assertEquals("WLMENV1", options.getWlm());
		// Only options went into routine extensions; the extended options list holds a different
		// instance.
		assertSame(DB2ModelPackage.Literals.DB2_ROUTINE__ROUTINE_EXTENSIONS, options.eContainmentFeature());
		assertEquals("UNICODE", ZSeriesFactory.eINSTANCE.convertToString(ZSeriesPackage.Literals.CCSID_TYPE, CCSIDType.UNICODE_LITERAL));

	}
}
