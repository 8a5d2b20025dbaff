/*
 * Drives MQTPrimaryKey.setInPrimaryKey on a column-organized MQT maintained by replication in a
 * V10.5 database. The first column added creates a primary key named after the table and makes
 * that column not nullable. Later columns join in the order they are added, and removing the last
 * member removes the key itself.
 */
package com.ibm.datatools.db2.luw.ui.properties.column;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.MaintenanceType;

/**
 * The columns of a column-organized MQT maintained by replication (DB2 10.5) go into its primary
 * key, made with the first column and dropped with the last.
 */
class MQTPrimaryKeyTest {

	@BeforeAll
	static void platform() throws Exception {
		Platform.start();
	}

	@Test
	@SuppressWarnings("unchecked")
	void columnsJoinAndLeaveTheMQTPrimaryKey() {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setVendor("DB2 UDB"); //$NON-NLS-1$
		db.setVersion("V10.5"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		LUWMaterializedQueryTable mqt = LUWFactory.eINSTANCE.createLUWMaterializedQueryTable();
		mqt.setName("SALES_BY_REGION"); //$NON-NLS-1$
		// Column organization, the database version and REPLICATION maintenance are all set before
		// the first call; setInPrimaryKey is exercised only with this combination.
		mqt.setOrganizeBy(DB2TableOrganization.COLUMN_LITERAL);
		schema.getTables().add(mqt);
		LUWColumn region = LUWFactory.eINSTANCE.createLUWColumn();
		LUWColumn year = LUWFactory.eINSTANCE.createLUWColumn();
		// The first column starts nullable, so the test can see setInPrimaryKey clear the flag.
		region.setNullable(true);
		mqt.getColumns().add(region);
		mqt.getColumns().add(year);

		mqt.setMaintainedBy(MaintenanceType.REPLICATION_LITERAL);

		MQTPrimaryKey.setInPrimaryKey(region, true);
		// Worked example: the table SALES_BY_REGION gets the key SALES_BY_REGION_PK.
		assertEquals("SALES_BY_REGION_PK", mqt.getPrimaryKey().getName()); //$NON-NLS-1$
		assertFalse(region.isNullable());
		MQTPrimaryKey.setInPrimaryKey(year, true);
		assertEquals(Arrays.asList(region, year), mqt.getPrimaryKey().getMembers());

		// Removing region, the first member, leaves year as the only member; the key survives
		// until its last column leaves.
		MQTPrimaryKey.setInPrimaryKey(region, false);
		assertEquals(Arrays.asList(year), mqt.getPrimaryKey().getMembers());
		MQTPrimaryKey.setInPrimaryKey(year, false);
		assertNull(mqt.getPrimaryKey());
	}
}
