package com.ibm.datatools.sqltools.data.db2.luw;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.MaintenanceType;

import org.junit.jupiter.api.Test;

/** The table data of DB2 LUW: which tables' data can be edited. */
class LUWTableDataTest {

	private final LUWTableEditabilityPropertyTester tester = new LUWTableEditabilityPropertyTester();

	private boolean editable(Object table) {
		return tester.test(table, "editability", new Object[0], null);
	}

	@Test
	void tablesAliasesAndUserMaintainedQueryTablesAreEditableNicknamesNot() {
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		assertTrue(editable(table));
		assertFalse(editable(LUWFactory.eINSTANCE.createLUWNickname()));

		DB2Alias alias = DB2ModelFactory.eINSTANCE.createDB2Alias();
		alias.setAliasedTable(table);
		assertTrue(editable(alias));
		alias.setAliasedTable(LUWFactory.eINSTANCE.createLUWNickname());
		assertFalse(editable(alias));

		LUWMaterializedQueryTable mqt = LUWFactory.eINSTANCE.createLUWMaterializedQueryTable();
		mqt.setMaintainedBy(MaintenanceType.SYSTEM_LITERAL);
		assertFalse(editable(mqt));
		mqt.setMaintainedBy(MaintenanceType.USER_LITERAL);
		assertTrue(editable(mqt));
	}
}
