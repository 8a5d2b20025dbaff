package com.ibm.datatools.bigsql.containment;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWHadoopTable;

/** A Hadoop table of a Big SQL model holds its columns in the explorers and the DDL generator's element set. */
class LUWHadoopTableContainmentProviderTest {

	@Test
	void aHadoopTableContainsItsColumns() {
		LUWHadoopTable table = LUWFactory.eINSTANCE.createLUWHadoopTable();
		LUWColumn column = LUWFactory.eINSTANCE.createLUWHadoopColumn();
		table.getColumns().add(column);

		assertTrue(new LUWHadoopTableContainmentProvider().getContainedElements(table).contains(column));
	}
}
